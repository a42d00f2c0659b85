/*
 * Adapts an in-memory collection to ResultIterable. A live iterator over the collection serves
 * hasNext and next, and reset replaces that iterator so iteration starts again from the first
 * element. toArray drains the same iterator, while size and toList read the collection directly
 * and ignore how far iteration has gone. Removal is not supported and close does nothing.
 */
package com.dordalix.sdk.util;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class CollectionIterator<E> implements ResultIterable<E> {
    private final Collection<? extends E> items;
    private Iterator<? extends E> iterator;
    private int position;
    private final Class<E> type;

    public <T extends E> CollectionIterator(Class<E> type, T... values) {
        this(type, Arrays.asList(values));
    }

    public CollectionIterator(Class<E> type, Collection<? extends E> items) {
        this.type = type;
        this.items = items;
        this.iterator = items.iterator();
        this.position = items.isEmpty() ? -1 : 0;
        reset();
    }

    public void reset() {
        this.iterator = this.items.iterator();
        this.position = this.items.isEmpty() ? -1 : 0;
    }

    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    public E next() {
        this.position++;
        return this.iterator.next();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public int size() {
        return this.items.size();
    }

    public E[] toArray() {
        int i = 0;
        // Array.newInstance creates an array whose runtime element type is the given class, so it
        // can be returned as E[]. Its length is the full size, but it is filled only from the
        // current iterator position onward.
        E[] result = (E[]) Array.newInstance(this.type, size());
        while (hasNext()) {
            result[i] = next();
            i++;
        }
        return result;
    }

    public List<E> toList() {
        return new ArrayList(this.items);
    }

    public void close() {
    }
}
