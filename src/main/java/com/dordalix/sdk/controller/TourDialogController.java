/*
 * Shows a break or fork dialog for each tour item posted on the main bus, replacing any earlier
 * dialog under one fixed tag. The tour bus drives its subscription to the main bus. A SyncEvent
 * registers it there as sticky, so a pending TourSource is delivered straight away. A ClearEvent
 * unregisters it from the main bus.
 */
package com.dordalix.sdk.controller;

import android.support.v4.app.DialogFragment;

import com.dordalix.sdk.event.ClearEvent;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.BreakDialog;
import com.dordalix.sdk.fragment.dialogs.ForkDialog;
import com.dordalix.sdk.guide.events.TourSource;
import com.dordalix.sdk.tour.model.BreakCommand;
import com.dordalix.sdk.tour.model.ForkItem;
import com.dordalix.sdk.tour.model.TourItem;

import de.greenrobot.event.EventBus;

public class TourDialogController {
  private static final String TAG = TourDialogController.class.getCanonicalName();
  private final FragmentHelper fragmentHelper;
  private final EventBus eventBus;

  public TourDialogController(FragmentHelper fragmentHelper, EventBus eventBus, EventBus tourEventBus) {
    this.fragmentHelper = fragmentHelper;
    this.eventBus = eventBus;

    tourEventBus.register(this);
  }

  public void onEvent(SyncEvent syncEvent) {
    eventBus.registerSticky(this);
  }

  public void onEvent(ClearEvent event) {
    eventBus.unregister(this);
  }

  public void onEventMainThread(TourSource tourSource) {
    TourItem item = tourSource.getSource();

    if (item instanceof BreakCommand) {
      showBreakDialog((BreakCommand) item);
    }
    else {
      // Any item that is not a BreakCommand must be a ForkItem for this cast to succeed.
      showForkDialog((ForkItem) item);
    }

    // Removing the sticky event stops the same dialog from being shown again on the next sticky
    // registration.
    eventBus.removeStickyEvent(tourSource);
  }

  protected void showBreakDialog(BreakCommand command) {
    showDialog(new BreakDialog().setTitle(command.getText()).setPositiveButton(command.getButtonText()));
  }

  protected void showForkDialog(ForkItem forkItem) {
    showDialog(ForkDialog.fromTourNode(forkItem));
  }

  /**
   * The fixed tag means at most one dialog from this controller is in place; each new one replaces
   * the last.
   */
  protected void showDialog(DialogFragment instance) {
    fragmentHelper.replaceFragmentWithTag(TAG, instance);
  }

}
