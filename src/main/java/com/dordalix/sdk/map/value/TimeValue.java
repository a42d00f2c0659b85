/*
 * Holds an immutable millisecond count as a long, fixed at construction.
 */
package com.dordalix.sdk.map.value;

public class TimeValue {
	private final long millis;

	public TimeValue(long millis) {
		this.millis = millis;
	}
}
