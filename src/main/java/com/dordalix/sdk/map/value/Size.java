/*
 * Holds an immutable int width and height fixed at construction.
 */
package com.dordalix.sdk.map.value;

public class Size {

	private final int width;

	private final int height;

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}

}
