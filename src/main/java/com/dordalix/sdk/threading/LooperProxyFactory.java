/*
 * Invocation handler that moves every call onto the looper thread and answers the caller at once
 * with a default value. On that thread a ProxyCallTask looks for a ResultCallback argument.
 * Without one it calls the target method with the same signature. With one it drops that argument,
 * calls the target method taking the remaining parameters, and posts the return value or the
 * thrown Throwable to the callback thread.
 */
package com.dordalix.sdk.threading;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dordalix.sdk.util.DefaultValues;
import com.dordalix.sdk.util.DelegatingInvocationHandler;
import com.dordalix.sdk.util.Marker;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Creates proxies whose calls run on a looper thread; results are passed to a
 * {@link ResultCallback} argument on the callback thread.
 */
public class LooperProxyFactory<A extends Marker, S extends Marker> extends DelegatingInvocationHandler<S> {
    /**
     * looperHandler runs target calls; callbackHandler only runs callback deliveries.
     */
    private final Handler looperHandler;
    private final Handler callbackHandler;
    private static final String TAG = LooperProxyFactory.class.getCanonicalName();

    private LooperProxyFactory(S source, Looper loopThread, Looper callbackThread) {
        super(source);
        this.looperHandler = new Handler(loopThread);
        this.callbackHandler = new Handler(callbackThread);

    }

    /**
     * The proxy uses the source's class loader and implements the given interfaces; the cast to A
     * is unchecked, so A must be one of those interfaces.
     */
    public static <A extends Marker, S extends Marker> A createProxy(Looper loopThread, Looper callbackThread, S source, Class<?>... interfaces) {
        return (A) Proxy.newProxyInstance(source.getClass().getClassLoader(), interfaces, new LooperProxyFactory<A, S>(source, loopThread, callbackThread));
    }

    public static <A extends Marker, S extends Marker> A createMainProxy(Looper loopThread, S source, Class<?>... interfaces) {
        return createProxy(loopThread, Looper.getMainLooper(), source, interfaces);
    }


    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        // Each call gets a new task, so the callback state of two calls is never shared.
        looperHandler.post(new ProxyCallTask(method, objects));
        return DefaultValues.defaultFor(method);
    }

    private class ProxyCallTask implements Runnable {
        private ResultCallback callback;
        private final Object[] args;
        private final String methodName;
        private final Class<?>[] paramTypes;
        private int callbackIndex;
        private Object[] filteredArgs;
        private Class<?>[] filteredTypes;


        public ProxyCallTask(Method m, Object[] args) {
            methodName = m.getName();
            paramTypes = m.getParameterTypes();
            this.args = args;
        }

        @Override
        public void run() {
            try {
                // Failures on the direct path, including a missing method, are only logged, since
                // the caller has already returned.
                extractCallback();
                if (callback == null) {
                    invokeDirect();
                } else {
                    invokeWithCallback();
                }
            } catch (Throwable t) {
                Log.e(TAG, "Unhandled exception", t);
            }

        }

        /**
         * callbackIndex counts the arguments before the first ResultCallback; any later callback
         * stays an ordinary argument.
         */
        private void extractCallback() {
            if (args != null) {
                for (Object arg : args) { // find callback
                    if (ResultCallback.class.isInstance(arg)) {
                        callback = (ResultCallback)arg;
                        break;
                    }
                    callbackIndex++;
                }
            }
        }

        private void invokeDirect() throws Throwable {
            Method m = findMethod(paramTypes);
            invokeOnTarget(m, args);
        }

        /**
         * Any Throwable from filtering, lookup or the call becomes the delivered result, so the
         * callback still runs when the lookup fails.
         */
        private void invokeWithCallback() {
            Object returnValue = null;
            try {
                filterArgs();
                Method m = findFilteredMethod();
                returnValue = invokeOnTarget(m, filteredArgs);
            } catch (Throwable t) {
                returnValue = t;
            }
            deliverResult(returnValue);
        }

        /**
         * For load("x", cb), callbackIndex is 1, filteredArgs is ["x"] and filteredTypes is
         * [String], so the target needs load(String). When the callback is the only argument both
         * arrays stay null, which getMethod treats as no parameters.
         */
        private void filterArgs() {
            int argCount = args.length;
            if (argCount > 1) { // there is a callback and other arguments
                filteredArgs = new Object[argCount - 1];
                filteredTypes = new Class[filteredArgs.length];
                for (int i = 0, j = 0; i < argCount; i++) {
                    if (i == callbackIndex) continue; // skip callback
                    filteredArgs[j] = args[i];
                    filteredTypes[j] = paramTypes[i];
                    j++;
                }
            }
        }

        private Method findFilteredMethod() throws NoSuchMethodException {
            return findMethod(filteredTypes);
        }

        /**
         * getMethod finds only public methods, matched by name and exact parameter types on the
         * target's runtime class, declared or inherited.
         */
        private Method findMethod(Class<?>[] types) throws NoSuchMethodException {
            return target.getClass().getMethod(methodName, types);
        }

        /**
         * Posted to the callback thread, so onResult never runs on the looper thread unless both
         * loopers are the same.
         */
        private void deliverResult(final Object finalValue) {
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(finalValue);
                }
            });
        }

    }
}
