/*
 * Non-cancelable alert that posts EmptyTourSession.INSTANCE on the event bus when the user clicks
 * a button.
 */
package com.dordalix.sdk.fragment.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.dordalix.sdk.tour.value.EmptyTourSession;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class BreakDialog extends AlertDialogFragment {
    
    @Inject
    EventBus eventBus;
    
    public BreakDialog() {
        super();
        setCancelable(false);
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        eventBus.post(EmptyTourSession.INSTANCE);
    }
    
}
