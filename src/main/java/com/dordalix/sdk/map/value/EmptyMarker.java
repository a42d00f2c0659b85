/*
 * Holds one shared instance; the private constructor prevents making others.
 */
package com.dordalix.sdk.map.value;

public class EmptyMarker {

	public static final EmptyMarker INSTANCE = new EmptyMarker();

	private EmptyMarker() {
	}

}
