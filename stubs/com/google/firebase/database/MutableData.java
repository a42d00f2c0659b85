/*
 * Stand-in for the Firebase Realtime Database client (not available): the working copy a
 * transaction handler reads and changes; the tree takes it over when the handler succeeds.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.List;

/**
 * Lacks getValue(Class), getKey() and getChildren() of Firebase's MutableData.
 */
public class MutableData {

    /** The working copy of the transaction's location, shared by this data and its children. */
    private static final class WorkingCopy {
        Object value;
    }

    private final WorkingCopy copy;

    private final List<String> path;

    MutableData(Object value) {
        this(new WorkingCopy(), Collections.<String>emptyList());
        copy.value = value;
    }

    private MutableData(WorkingCopy copy, List<String> path) {
        this.copy = copy;
        this.path = path;
    }

    public MutableData child(String path) {
        return new MutableData(copy, MemoryTree.append(this.path, path));
    }

    public Object getValue() {
        return ValueMapper.copy(MemoryTree.valueAt(copy.value, path));
    }

    public void setValue(Object value) {
        copy.value = MemoryTree.setAt(copy.value, path, 0, ValueMapper.toPlain(value, System.currentTimeMillis()));
    }

    /** The whole working copy, as plain tree data. */
    Object rootValue() {
        return copy.value;
    }
}
