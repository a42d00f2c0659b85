/*
 * Shows Android toasts through the Application passed to the constructor, so no activity is held;
 * both overloads call Toast.makeText with it and show the result at once.
 */
package com.dordalix.sdk.toast;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import javax.inject.Inject;

public class ToastHelperImpl implements ToastHelper {

	private final Context context;

	@Inject
	public ToastHelperImpl(Application application) {
		context = application;
	}

	@Override
	public void showToast(int message, int length) {
		Toast.makeText(context, message, length).show();
	}

	@Override
	public void showToast(String message, int length) {
		Toast.makeText(context, message, length).show();
	}
}
