/*
 * Cancelable prompt offering to resume a tour; the positive button posts EmptyState.INSTANCE on
 * the event bus, and the other buttons post nothing.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.content.DialogInterface;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.guide.events.EmptyState;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ResumeTourDialog extends ConfirmationDialogFragment implements DialogInterface.OnClickListener {
    
    @Inject
    EventBus eventBus;

    public ResumeTourDialog() {
        super();
        setMessageResId(R.string.resume_tour_dialog_desc);
        setTitleResId(R.string.resume_tour_dialog_title);
    }
    
    @Override
    protected void onPositive() {
        eventBus.post(EmptyState.INSTANCE);
    }
    
}
