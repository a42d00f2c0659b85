/*
 * Holds an immutable enabled flag fixed when the Toggle is constructed.
 */
package com.dordalix.sdk.map.value;

public class Toggle {

	private final boolean enabled;

	public Toggle(boolean enabled) {
		this.enabled = enabled;
	}

}
