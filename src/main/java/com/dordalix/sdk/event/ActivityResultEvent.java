package com.dordalix.sdk.event;

import android.content.Intent;

/**
 * An event to notify listeners of the onActivityResult() event from an Activity.
 *
 */
public class ActivityResultEvent {
  /**
   * The fields have no getters, so subscribers can only react to the event's type.
   */
  private int requestCode;
  private int resultCode;
  private Intent data;

  /**
   * Constructor.
   *
   * @param requestCode The integer request code originally supplied to startActivityForResult() to
   *        allow identifying who this result came from.
   * @param resultCode The integer result code returned by the child activity through its
   *        setResult().
   * @param data An Intent, which can return result data to the caller (various data can be attached
   *        to Intent "extras").
   */
  public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }
}
