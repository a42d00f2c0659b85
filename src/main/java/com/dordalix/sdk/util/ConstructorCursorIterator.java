/*
 * Cursor iterator that turns each row into an object by calling the element type's Cursor-taking
 * constructor through CursorConstructor. The cursor closes at the end unless told otherwise.
 */
package com.dordalix.sdk.util;

import android.database.Cursor;

public class ConstructorCursorIterator<T> extends CursorIterator<T> {
    private final CursorConstructor<T> mapper;

    public ConstructorCursorIterator(Cursor cursor, Class<T> type) {
        this(cursor, type, true);
    }

    public ConstructorCursorIterator(Cursor cursor, Class<T> type, boolean closeOnFinish) {
        super(cursor, type, closeOnFinish);
        this.mapper = new CursorConstructor<>(type);
    }

    protected T readRow(Cursor cursor) {
        return this.mapper.create(cursor);
    }
}
