/*
 * Maps each primitive type to a default value: zero for the integral types, false for boolean, and
 * NaN for float and double. Any other class, boxed types included, finds no entry and yields null.
 * As an invocation handler, it answers every proxied call with the default for the method's return
 * type.
 */
package com.dordalix.sdk.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DefaultValues implements InvocationHandler {
    private static final Map<Class<?>, Object> DEFAULTS = new HashMap();

    static {
        DEFAULTS.put(Integer.TYPE, 0);
        DEFAULTS.put(Boolean.TYPE, false);
        DEFAULTS.put(Byte.TYPE, (byte) 0);
        DEFAULTS.put(Short.TYPE, (short) 0);
        DEFAULTS.put(Long.TYPE, 0L);
        DEFAULTS.put(Float.TYPE, Float.valueOf(Float.NaN));
        DEFAULTS.put(Double.TYPE, Double.valueOf(Double.NaN));
    }

    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object proxy, Method method, Object[] objects) throws Throwable {
        return defaultFor(method);
    }

    public static <T> T defaultFor(Class<T> cls) {
        return (T) DEFAULTS.get(cls);
    }

    public static Object defaultFor(Method method) {
        return defaultFor(method.getReturnType());
    }
}
