/*
 * Stand-in for the Firebase Realtime Database client (not available): the value at a location at
 * one moment; it does not change when the tree changes later.
 */
package com.google.firebase.database;

import java.util.List;

/**
 * Lacks Firebase's getChildren(), hasChild() and getRef().
 */
public class DataSnapshot {

    private final String key;

    /** Plain tree data (see MemoryTree); never changed in place. */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** Null, a String, Long, Double, Boolean, or a Map of these (a copy the caller may change). */
    public Object getValue() {
        // Never a List here; Firebase can return a List for a map keyed 0, 1, 2.
        return ValueMapper.copy(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return ValueMapper.fromPlain(value, valueType);
    }

    public String getKey() {
        return key;
    }

    public DataSnapshot child(String path) {
        List<String> keys = MemoryTree.split(path);
        return new DataSnapshot(keys.isEmpty() ? key : MemoryTree.lastKey(keys), MemoryTree.valueAt(value, keys));
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
