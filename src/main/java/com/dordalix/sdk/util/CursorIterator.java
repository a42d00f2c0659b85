/*
 * Base iterator over cursor rows; subclasses only decide, in readRow, how one row becomes an
 * element. The cursor is kept one step ahead: the constructor moves to the first row, and next
 * reads the current row before advancing, so hasNext just reports the last move. When the rows run
 * out and closeOnFinish is set, the cursor is closed and dropped at once.
 */
package com.dordalix.sdk.util;

import android.database.Cursor;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public abstract class CursorIterator<T> implements ResultIterable<T> {
    private boolean closeOnFinish;
    private final int count;
    private Cursor cursor;
    private boolean hasMore;
    protected final Class<T> type;

    public CursorIterator(Cursor cursor, Class<T> type, boolean closeOnFinish) {
        this.cursor = cursor;
        this.type = type;
        this.closeOnFinish = closeOnFinish;
        // The row count is captured once here, so size stays fixed even after the cursor is
        // closed.
        this.count = cursor.getCount();
        advance();
    }

    public CursorIterator(Cursor cursor, Class<T> type) {
        this(cursor, type, true);
    }

    private void advance() {
        this.hasMore = this.cursor.moveToNext();
        if (!this.hasMore && this.closeOnFinish) {
            this.cursor.close();
            this.cursor = null;
        }
    }

    public boolean hasNext() {
        return this.hasMore;
    }

    public T next() {
        T t = readRow(this.cursor);
        advance();
        return t;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    protected void finalize() throws Throwable {
        if (this.closeOnFinish) {
            close();
        }
        super.finalize();
    }

    public int size() {
        return this.count;
    }

    public void close() {
        if (this.cursor != null) {
            this.cursor.close();
            this.cursor = null;
        }
    }

    protected abstract T readRow(Cursor cursor);

    public T[] toArray() {
        int i = 0;
        // The array is sized to the full count but filled only from rows not yet consumed.
        // Draining it closes the cursor when closeOnFinish is set.
        T[] result = (T[]) Array.newInstance(this.type, size());
        while (hasNext()) {
            result[i] = next();
            i++;
        }
        return result;
    }

    public List<T> toList() {
        List<T> list = new ArrayList<>(size());
        while (hasNext()) {
            list.add(next());
        }
        return list;
    }
}
