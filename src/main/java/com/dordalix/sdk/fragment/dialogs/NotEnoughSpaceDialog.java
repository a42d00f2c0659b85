package com.dordalix.sdk.fragment.dialogs;

import com.dordalix.sdk.AppResources.AppStrings;

/**
 * Keeps the retry and cancel behaviour and replaces only the texts.
 */
public class NotEnoughSpaceDialog extends DownloadErrorDialog {
    
    public NotEnoughSpaceDialog() {
        setMessageResId(AppStrings.free_some_space);
        setTitleResId(AppStrings.not_enough_space);
    }
    
}
