/*
 * Receives the single outcome of a proxied call, a value or Throwable.
 */
package com.dordalix.sdk.threading;

public interface ResultCallback {
	void onResult(Object obj);
}
