/*
 * Download error variant that only changes the title and message, keeping the retry and cancel
 * behaviour.
 */
package com.dordalix.sdk.fragment.dialogs;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

public class NotEnoughSpaceDialog extends DownloadErrorDialog {
    
    public NotEnoughSpaceDialog() {
        setMessageResId(R.string.free_some_space);
        setTitleResId(R.string.not_enough_space);
    }
    
}
