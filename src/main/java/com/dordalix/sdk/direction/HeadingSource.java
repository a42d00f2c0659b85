/*
 * Produces heading updates for an attached listener, between start and stop.
 */
package com.dordalix.sdk.direction;

public interface HeadingSource {
	void stop();

	void attach(HeadingListener listener);

	void start();
}
