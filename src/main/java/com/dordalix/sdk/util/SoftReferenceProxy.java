/*
 * Proxy whose target is held only softly, so the proxy itself does not keep the target alive. Each
 * call reads the reference afresh. While the target lives, the call is forwarded and the target's
 * exceptions are unwrapped. After the collector clears it, the call returns DefaultValues' default
 * for the return type: zero, false or NaN for primitives, and null otherwise.
 */
package com.dordalix.sdk.util;

import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class SoftReferenceProxy<T> implements InvocationHandler {
    private final SoftReference<T> reference;

    public static <T> T proxyFor(T target, Class<?>... interfaces) {
        return proxyFor(new SoftReference<>(target), interfaces);
    }

    public static <T> T proxyFor(SoftReference<T> reference, Class<?>... interfaces) {
        return new SoftReferenceProxy<>(reference).createProxy(interfaces);
    }

    private T createProxy(Class<?>... interfaces) {
        // The proxy is defined in this class's loader, which must be able to see the given
        // interfaces.
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), interfaces, this);
    }

    public SoftReferenceProxy(SoftReference<T> reference) {
        this.reference = reference;
    }

    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return invokeOrDefault(this.reference.get(), method, args);
    }

    private Object invokeOrDefault(T t, Method method, Object[] args) throws IllegalAccessException, Throwable {
        Object invoke;
        try {
            if (t != null) {
                invoke = method.invoke(t, args);
            } else {
                invoke = defaultValue(method);
            }
            return invoke;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private Object defaultValue(Method method) {
        return DefaultValues.defaultFor(method);
    }

    public static <T> T unwrap(T object) {
        // Proxy.getInvocationHandler rejects an object that is not a proxy with
        // IllegalArgumentException. A null object, or a proxy with another handler, yields null.
        InvocationHandler handler = handlerOf(object);
        return handler instanceof SoftReferenceProxy ? (T) ((SoftReferenceProxy) handler).reference.get() : null;
    }

    private static <T> InvocationHandler handlerOf(T object) {
        if (object != null) {
            return Proxy.getInvocationHandler(object);
        }
        return null;
    }
}
