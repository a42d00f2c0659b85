/*
 * Callback interface with a single no-argument change notification.
 */
package com.dordalix.sdk.rating;

public interface RatingListener {
	
	void onChanged();
	
}
