/*
 * Invocation handler that gives every proxied call to an executor as a ProxyCallRunnable and
 * returns at once with DefaultValues' value for the method, so the caller never sees the target's
 * real result and failures are only logged.
 */
package com.dordalix.sdk.threading;

import com.dordalix.sdk.util.DefaultValues;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

final class ExecutorProxyHandler implements InvocationHandler {
    final Executor executor;
    final Object target;

    ExecutorProxyHandler(Executor executor, Object target) {
        this.executor = executor;
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        executor.execute(new ProxyFactory.ProxyCallRunnable(target, method, args));
        return DefaultValues.defaultFor(method);
    }
}
