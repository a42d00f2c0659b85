/*
 * Empty interface; implementing it adds a type and no methods.
 */
package com.dordalix.sdk.util;

public interface Marker {
}
