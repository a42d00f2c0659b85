/*
 * Proxy handler that forwards each call to a fixed target. Subclasses can change the target or the
 * arguments through the protected invokeOn and invokeOnTarget hooks.
 */
package com.dordalix.sdk.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DelegatingInvocationHandler<T> implements InvocationHandler {
    protected final T target;

    public DelegatingInvocationHandler(T target) {
        this.target = target;
    }

    protected Object invokeOn(Method method, Object target, Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return invokeOnTarget(method, args);
    }

    protected Object invokeOnTarget(Method method, Object... args) throws Throwable {
        return invokeOn(method, this.target, args);
    }
}
