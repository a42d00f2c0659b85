/*
 * Iterator that also gives a size, array and list copies, and closing.
 */
package com.dordalix.sdk.util;

import java.util.Iterator;
import java.util.List;

public interface ResultIterable<T> extends Iterator<T> {
    void close();

    int size();

    T[] toArray();

    List<T> toList();
}
