/*
 * Iterates the live referents behind a collection of references. Any reference already cleared is
 * skipped and removed from the backing collection.
 */
package com.dordalix.sdk.util;

import java.lang.ref.Reference;
import java.util.Iterator;

public class ReferenceIterator<E> implements Iterator<E> {
    private E current;
    private final Iterator<? extends Reference<E>> iterator;

    public ReferenceIterator(Iterator<? extends Reference<E>> iterator) {
        this.iterator = iterator;
        advance();
    }

    private void advance() {
        this.current = null;
        while (this.current == null && this.iterator.hasNext()) {
            this.current = this.iterator.next().get();
            if (this.current == null) {
                this.iterator.remove();
            }
        }
    }

    public boolean hasNext() {
        // current doubles as a look-ahead buffer: null means nothing has been fetched yet, so a
        // referent found here is held until next hands it out.
        if (this.current == null) {
            advance();
        }
        return this.current != null;
    }

    public E next() {
        // When no live referent remains, next returns null rather than throwing.
        if (this.current == null) {
            advance();
        }
        E c = this.current;
        this.current = null;
        return c;
    }

    public void remove() {
        // Acts on the backing iterator, which stays on the element returned by next until hasNext looks ahead.
        if (this.current != null) {
            throw new IllegalStateException();
        }
        this.iterator.remove();
    }
}
