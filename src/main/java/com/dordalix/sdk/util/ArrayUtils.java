/*
 * Static helpers for checked casts and for wrapping an object in a dynamic proxy that exposes only
 * one interface.
 */
package com.dordalix.sdk.util;

import java.lang.reflect.Proxy;

/**
 * Type helpers.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static <T> T cast(Object object, Class<T> type) {
        // Class.cast throws ClassCastException on a mismatch and passes null through unchanged.
        return type.cast(object);
    }

    /**
     * A proxy that implements only the given interface and forwards every call to the target, so
     * the target's other types are not reachable through it.
     */
    public static <T> T createProxy(Object target, Class<T> type) {
        // The proxy is defined in the interface's class loader.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                new DelegatingInvocationHandler<>(target)));
    }
}
