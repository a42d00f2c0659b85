package com.dordalix.sdk.toast;

public interface ToastHelper {

	/**
	 * @param resId
	 *            A resource ID to define the string to display
	 * @param length
	 *         	  How long to display the message. Either {@link Toast#LENGTH_SHORT} or
     *            {@link Toast#LENGTH_LONG}
	 */
	public void showToast(int resId, int length);

	/**
	 * @param message
	 *            The string to show in the toast
	 * @param length
	 *         	  How long to display the message. Either {@link Toast#LENGTH_SHORT} or
     *            {@link Toast#LENGTH_LONG}
	 */
	public void showToast(String message, int length);

}
