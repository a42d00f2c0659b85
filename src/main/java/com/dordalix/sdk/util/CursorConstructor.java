/*
 * Builds instances of a class through its declared one-argument Cursor constructor, which is
 * looked up once and made accessible so non-public constructors also work. A class without that
 * constructor fails at construction with IllegalArgumentException.
 */
package com.dordalix.sdk.util;

import android.database.Cursor;

import java.lang.reflect.Constructor;

import org.springframework.util.ReflectionUtils;

public class CursorConstructor<T> {
    private final Constructor<T> constructor;

    public CursorConstructor(Class<T> cls) {
        try {
            this.constructor = cls.getDeclaredConstructor(new Class[]{Cursor.class});
            ReflectionUtils.makeAccessible(this.constructor);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public T create(Cursor cursor) {
        try {
            return this.constructor.newInstance(new Object[]{cursor});
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
