/*
 * Wraps a GeoPoint and delegates equality, hash code and text form to it, so two holders are equal
 * exactly when their points are equal.
 */
package com.dordalix.sdk.tour.value;

import com.dordalix.sdk.model.GeoPoint;

public class ValueHolder {

    private final GeoPoint value;

    public ValueHolder(GeoPoint value) {
        this.value = value;
    }

    public GeoPoint getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueHolder && ((ValueHolder) o).getValue().equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
