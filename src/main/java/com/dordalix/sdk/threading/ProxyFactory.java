/*
 * A call made on the handler's own thread reaches the target at once and returns its real result.
 * A call from any other thread is posted as a ProxyCallRunnable and returns DefaultValues' value
 * for the method. ExecutorProxyHandler also uses ProxyCallRunnable as the task it gives its
 * executor.
 */
package com.dordalix.sdk.threading;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dordalix.sdk.util.DefaultValues;
import com.dordalix.sdk.util.DelegatingInvocationHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Contains factory methods for creating dynamic proxy objects with method calls delivered
 * asynchronously on required thread through handler.
 *
 */
public class ProxyFactory {

    /**
     * Bound to the main looper whichever thread loads the class.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final String TAG = ProxyFactory.class.getCanonicalName();

    public static <T> T createProxy(Handler handler, T object, Class<?>... interfaces) {
        return (T) Proxy.newProxyInstance(object.getClass().getClassLoader(), interfaces, new HandlerProxyHandler<T>(object, handler));
    }

    public static <T> T createMainProxy(T object, Class<?>... interfaces) {
        return createProxy(MAIN_HANDLER, object, interfaces);
    }

    private static final class HandlerProxyHandler<T> extends DelegatingInvocationHandler<T> {
        private final Handler handler;

        private HandlerProxyHandler(T target, Handler handler) {
            super(target);
            this.handler = handler;
        }

        /**
         * A thread without a looper gets null from myLooper and so never counts as the handler
         * thread.
         */
        private boolean isOnHandlerThread() {
            return handler.getLooper() == Looper.myLooper();
        }

        private Object postInvocation(Method method, Object[] args) {
            handler.post(new ProxyCallRunnable(target, method, args));
            return DefaultValues.defaultFor(method);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (isOnHandlerThread()) {
                // Direct call on the handler thread, so the target's real result is returned.
                return super.invoke(proxy, method, args);
            } else {
                return postInvocation(method, args);
            }
        }
    }

    static final class ProxyCallRunnable implements Runnable {
        private final Object target;
        private final Method method;
        private final Object[] args;

        ProxyCallRunnable(Object target, Method method, Object[] args) {
            this.target = target;
            this.method = method;
            this.args = args;
        }

        @Override
        public void run() {
            try {
                // Failures are only logged with the method and arguments; nothing reaches the
                // original caller.
                method.invoke(target, args);
            } catch (Throwable t) {
                Log.e(TAG, describeCall(method, args), t);
            }
        }

        private String describeCall(Method method, Object[] args) {
            return "Failed to call " + method + " args: " + Arrays.toString(args);
        }

    }


}
