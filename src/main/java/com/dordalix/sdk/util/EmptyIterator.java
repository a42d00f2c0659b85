/*
 * Shared result with no elements: hasNext is false, next returns null, size is 0, and close and
 * remove do nothing.
 */
package com.dordalix.sdk.util;

import java.util.Collections;
import java.util.List;

public class EmptyIterator implements ResultIterable<Object> {
    private static final Object[] EMPTY_ARRAY = new Object[0];
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    private EmptyIterator() {
    }

    /**
     * The unchecked cast holds for any element type because no element is ever produced.
     */
    public static <E> ResultIterable<E> empty() {
        return (ResultIterable<E>) INSTANCE;
    }

    public Object[] toArray() {
        return EMPTY_ARRAY;
    }

    public List<Object> toList() {
        return Collections.emptyList();
    }

    public int size() {
        return 0;
    }

    public void close() {
    }

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }

    public void remove() {
    }
}
