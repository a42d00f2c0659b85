/*
 * Reads a single value from column 0 of the cursor's current row by reflectively calling the
 * matching Cursor getter. It returns a fixed default when that column is null. The getter is
 * chosen once, from the value class, in the constructor.
 */
package com.dordalix.sdk.util;

import android.database.Cursor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.springframework.util.StringUtils;

public class CursorValueReader<T> {
    private final T defaultValue;
    private final Method method;

    /**
     * Integer.class is special-cased because its simple name would give getInteger. Otherwise, for
     * example, Long.class and long.class both become getLong, int.class becomes getInt, and
     * String.class becomes getString.
     */
    protected static String columnGetterName(Class<?> cls) {
        if (Integer.class == cls) {
            return "getInt";
        }
        return "get" + StringUtils.capitalize(cls.getSimpleName());
    }

    protected static Method findGetter(Class<?> cls) throws NoSuchMethodException {
        return Cursor.class.getMethod(columnGetterName(cls), new Class[]{Integer.TYPE});
    }

    public CursorValueReader(Class<T> cls) {
        this(cls, DefaultValues.defaultFor(cls));
    }

    public CursorValueReader(Class<T> cls, T defaultValue) {
        this.defaultValue = defaultValue;
        try {
            this.method = findGetter(cls);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public T read(Cursor cursor) {
        if (cursor.isNull(0)) {
            return this.defaultValue;
        }
        return readValue(cursor);
    }

    protected T readValue(Cursor cursor) {
        try {
            return (T) this.method.invoke(cursor, new Object[]{Integer.valueOf(0)});
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
