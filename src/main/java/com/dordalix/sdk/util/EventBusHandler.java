/*
 * State that routes message objects to its own event methods by argument type. At construction it
 * collects every public method, inherited ones included, whose name starts with onEvent and that
 * takes one parameter. processMessage hands a non-null message.obj to each collected method whose
 * parameter type accepts it. It defers to the parent state only when no handler ran without
 * throwing.
 */
package com.dordalix.sdk.util;

import android.os.Message;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public abstract class EventBusHandler extends com.statemachine.android.internal.util.State {
    final List<Method> listeners = new LinkedList();

    public EventBusHandler() {
        registerHandlers();
    }

    private void registerHandlers() {
        // getClass() returns the runtime subclass, so that subclass's handlers are found even
        // though this runs in the base constructor. getMethods returns public members only.
        for (Method method : getClass().getMethods()) {
            registerIfHandler(method);
        }
    }

    private void registerIfHandler(Method method) {
        if (method.getName().startsWith("onEvent") && method.getParameterTypes().length == 1) {
            method.setAccessible(true); // the handler states are often private classes
            this.listeners.add(method);
        }
    }

    @Override
    public boolean processMessage(Message message) {
        Object obj = message.obj;
        return (obj != null && dispatch(obj)) || super.processMessage(message);
    }

    private boolean dispatch(Object obj) {
        boolean dispatched = false;
        for (Method method : this.listeners) {
            if (accepts(method, obj)) {
                try {
                    invokeHandler(method, obj);
                    dispatched = true;
                } catch (Throwable t) {
                    Log.e(getName(), "Failed to invoke " + method.getName(), t);
                }
            }
        }
        return dispatched;
    }

    private boolean accepts(Method method, Object obj) {
        return method.getParameterTypes()[0].isInstance(obj);
    }

    private void invokeHandler(Method method, Object... params) throws Throwable {
        try {
            method.invoke(this, params);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
