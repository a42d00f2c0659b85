/*
 * Immutable long wrapper usable as a map key; two keys are equal exactly when their long values
 * match, and equal keys share a hash.
 */
package com.dordalix.sdk.tour.value;

import org.springframework.util.ObjectUtils;

public class LongKey {

    private final long key;

    public LongKey(long key) {
        this.key = key;
    }

    public long getKey() {
        return key;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongKey && ((LongKey) o).key == key;
    }
}
