/*
 * Provides one shared instance; its private constructor prevents creating any other.
 */
package com.dordalix.sdk.map.value;

public class Sentinel {

	public static final Sentinel INSTANCE = new Sentinel();

	private Sentinel() {
	}

}
