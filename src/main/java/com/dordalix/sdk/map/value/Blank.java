/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.dordalix.sdk.map.value;

public class Blank {
}
