/*
 * Proxy handler that forwards calls to a target only while the condition reports not satisfied.
 * Once isSatisfied returns true, every call through the proxy throws IllegalStateException instead
 * of reaching the target. The condition is checked again on each call.
 */
package com.dordalix.sdk.util;

import com.dordalix.sdk.condition.Condition;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class GuardedInvocationHandler<T> implements InvocationHandler {
    private final Condition condition;
    private final T target;

    public static <T> T newProxy(T target, Condition condition, Class<?>... interfaces) {
        // The proxy is defined in the target's class loader and implements only the interfaces
        // given, not every interface the target has.
        return (T) Proxy.newProxyInstance(target.getClass().getClassLoader(), interfaces, new GuardedInvocationHandler<>(target, condition));
    }

    public GuardedInvocationHandler(T target, Condition condition) {
        this.target = target;
        this.condition = condition;
    }

    @Override // java.lang.reflect.InvocationHandler
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (!this.condition.isSatisfied()) {
            try {
                return method.invoke(this.target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } else {
            throw new IllegalStateException();
        }
    }
}
