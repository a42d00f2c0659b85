/*
 * Base for controllers that show one dialog fragment under a fixed tag and keep an integer state
 * across activity recreation by listening on an event bus. The constructor subscribes the
 * controller. A BundleEvent writes the state under the tag and then calls saveState. An
 * ExtrasEvent reads the state back and then calls restoreState. A ResetEvent unsubscribes it.
 * Subclasses override the two empty hooks to store more than the integer.
 */
package com.dordalix.sdk.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dordalix.sdk.event.BundleEvent;
import com.dordalix.sdk.event.ExtrasEvent;
import com.dordalix.sdk.event.ResetEvent;
import com.dordalix.sdk.fragment.FragmentHelper;

import de.greenrobot.event.EventBus;

public abstract class EventActivityController {
  protected int state;
  protected final String tag;
  protected final Activity activity;
  protected final FragmentHelper fragmentHelper;
  private final EventBus eventBus;

  protected EventActivityController(Activity activity, FragmentHelper fragmentHelper, EventBus eventBus,
      String tag) {
    this.activity = activity;
    this.fragmentHelper = fragmentHelper;
    this.eventBus = eventBus;
    this.tag = tag;
    state = 0;

    // Subscribing here means events can reach the object as soon as it is constructed, and it
    // stays subscribed until a ResetEvent arrives.
    eventBus.register(this);
  }

  protected void dismiss() {
    fragmentHelper.removeFragmentByTag(tag);
  }

  protected void showDialog(DialogFragment instance) {
    fragmentHelper.replaceFragmentWithTag(tag, instance);
  }

  public void onEventMainThread(BundleEvent bundleEvent) {
    Bundle bundle = bundleEvent.getExtras();
    // The tag doubles as the bundle key, so controllers that share one bundle need distinct tags.
    bundle.putInt(tag, state);
    saveState(bundle);
  }

  public void onEventMainThread(ResetEvent event) {
    eventBus.unregister(this);
  }

  public void onEventMainThread(ExtrasEvent extrasEvent) {
    Bundle bundle = extrasEvent.getExtras();
    if (bundle != null) {
      // Bundle.getInt returns 0 for a missing key, so a bundle without this tag's entry resets
      // state to 0.
      state = bundle.getInt(tag);
      restoreState(bundle);
    }
  }

  protected void restoreState(Bundle bundle) {
  }

  protected void saveState(Bundle bundle) {
  }
}
