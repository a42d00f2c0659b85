/*
 * A serializable action that runs against whichever Android activity is passed to it.
 */
package com.dordalix.sdk.controller;

import android.app.Activity;

import java.io.Serializable;

public interface ActivityCommand extends Serializable {

  public void execute(Activity activity);
}
