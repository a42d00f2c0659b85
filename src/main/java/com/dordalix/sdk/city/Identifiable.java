/*
 * Gives an object a numeric id; City returns its city id here.
 */
package com.dordalix.sdk.city;

public interface Identifiable {
    public long getId();
}
