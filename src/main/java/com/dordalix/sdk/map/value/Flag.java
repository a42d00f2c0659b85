/*
 * Offers exactly two shared Flag instances, TRUE and FALSE; the private constructor allows no
 * others.
 */
package com.dordalix.sdk.map.value;

public class Flag {

	public static final Flag TRUE = new Flag(true);

	public static final Flag FALSE = new Flag(false);

	private final boolean value;

	private Flag(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return value;
	}

}
