/*
 * Cursor iterator that yields one plain value per row from column 0 via CursorValueReader, with a
 * null column giving the default value.
 */
package com.dordalix.sdk.util;

import android.database.Cursor;

public class ValueCursorIterator<T> extends CursorIterator<T> {
    private CursorValueReader<T> reader;

    public ValueCursorIterator(Cursor cursor, Class<T> type) {
        // With no default given, DefaultValues supplies one: zero, false or NaN for primitive
        // classes, and null for boxed and other classes.
        this(cursor, type, DefaultValues.defaultFor(type));
    }

    public ValueCursorIterator(Cursor cursor, Class<T> type, boolean closeOnFinish) {
        this(cursor, type, DefaultValues.defaultFor(type), closeOnFinish);
    }

    public ValueCursorIterator(Cursor cursor, Class<T> type, T defaultValue) {
        this(cursor, type, defaultValue, true);
    }

    public ValueCursorIterator(Cursor cursor, Class<T> type, T defaultValue, boolean closeOnFinish) {
        super(cursor, type, closeOnFinish);
        this.reader = new CursorValueReader<>(type, defaultValue);
    }

    protected T readRow(Cursor cursor) {
        return this.reader.read(cursor);
    }
}
