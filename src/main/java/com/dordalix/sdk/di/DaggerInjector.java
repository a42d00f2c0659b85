/*
 * Finds component methods by their shape at run time instead of by name: a one-argument method
 * whose name starts with "inject" for injection, a no-argument method found by its return type for
 * lookups, and a method taking an @Module class for the activity component. Inject lookups are
 * cached per class in a synchronized map. Every call goes through invoke, which rethrows the
 * component's own unchecked failures unchanged.
 */
package com.dordalix.sdk.di;

import android.app.Activity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import dagger.Module;

/**
 * Injector over a generated Dagger component, which it drives by reflection: instances are handed
 * to the component's one-argument inject methods, getInstance calls its no-argument getters, and
 * an activity component is made through the component method that takes an activity module.
 */
public class DaggerInjector implements Injector {

    private final Object component;
    /**
     * Maps each class asked about to its chosen inject method, with null for classes that have
     * none, so a failed search is not repeated.
     */
    private final Map<Class<?>, Method> injectMethods = new HashMap<Class<?>, Method>();

    public DaggerInjector(final Object component) {
        this.component = component;
    }

    /**
     * Injects the component into itself when it has such an inject method, which creates its eager
     * singletons.
     */
    public void afterPropertiesSet() {
        // The search uses the component's runtime class, so a method such as inject(SomeComponent)
        // matches when the component is of that type.
        final Method selfInject = findInjectMethod(component.getClass());
        if (selfInject != null) {
            invoke(selfInject, component);
        }
    }

    /**
     * Builds the subcomponent of the given activity from the component method that takes a module
     * constructed from an Activity.
     */
    public Object createActivityComponent(final Activity activity) {
        for (Method method : component.getClass().getMethods()) {
            final Class<?>[] parameterTypes = method.getParameterTypes();
            // getMethods lists only public methods. A method qualifies when the class of its
            // single parameter carries Dagger's @Module annotation.
            if (parameterTypes.length != 1 || !parameterTypes[0].isAnnotationPresent(Module.class)) {
                continue;
            }
            for (Constructor<?> ctor : parameterTypes[0].getConstructors()) {
                final Class<?>[] ctorTypes = ctor.getParameterTypes();
                // getConstructors also lists only public constructors. isInstance lets a
                // constructor declared for FragmentActivity accept a subclass of it. The first
                // matching method and constructor win, and a constructor that fails is wrapped in
                // IllegalStateException.
                if (ctorTypes.length == 1 && ctorTypes[0].isInstance(activity)) {
                    try {
                        return invoke(method, ctor.newInstance(activity));
                    } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException("Cannot create " + parameterTypes[0].getName(), e);
                    }
                }
            }
        }
        throw new IllegalStateException(component.getClass().getName() + " has no activity component");
    }

    @Override
    public <T> T getInstance(final Class<T> clazz) {
        for (Method method : component.getClass().getMethods()) {
            // Methods inherited from Object are skipped; without that check,
            // getInstance(String.class) would return toString() and getInstance(Class.class) would
            // return getClass(). The first match in getMethods order wins, so when two getters
            // both fit, the result depends on that order.
            if (method.getParameterTypes().length == 0 && clazz.isAssignableFrom(method.getReturnType())
                    && method.getDeclaringClass() != Object.class) {
                return clazz.cast(invoke(method));
            }
        }
        throw new IllegalArgumentException(component.getClass().getName() + " provides no " + clazz.getName());
    }

    @Override
    public void inject(final Object instance) {
        // A null instance fails with a NullPointerException at getClass, before any lookup runs.
        final Method method = findInjectMethod(instance.getClass());
        if (method == null) {
            throw new IllegalArgumentException(component.getClass().getName() + " cannot inject " + instance.getClass().getName());
        }
        invoke(method, instance);
    }

    /**
     * The inject method whose parameter is the closest supertype of the given class, so a subclass
     * without a method of its own is injected as its parent.
     */
    private synchronized Method findInjectMethod(final Class<?> type) {
        // containsKey is used instead of get because a cached null means "no inject method" and
        // must not start a new scan.
        if (injectMethods.containsKey(type)) {
            return injectMethods.get(type);
        }
        Method best = null;
        for (Method method : component.getClass().getMethods()) {
            final Class<?>[] parameterTypes = method.getParameterTypes();
            if (!method.getName().startsWith("inject") || parameterTypes.length != 1
                    || !parameterTypes[0].isAssignableFrom(type)) {
                continue;
            }
            // A candidate replaces the current best when its parameter type is a subtype of the
            // best one's, so the most specific method wins. Example: for ChildActivity with
            // inject(Activity) and inject(BaseActivity), where BaseActivity extends Activity,
            // either listing order ends on inject(BaseActivity); between unrelated interfaces the
            // first one listed is kept.
            if (best == null || best.getParameterTypes()[0].isAssignableFrom(parameterTypes[0])) {
                best = method;
            }
        }
        injectMethods.put(type, best);
        return best;
    }

    private Object invoke(final Method method, final Object... args) {
        try {
            // setAccessible is applied on every call so that public methods of a non-public
            // component class can still be invoked.
            method.setAccessible(true);
            return method.invoke(component, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unwrapping the InvocationTargetException lets runtime exceptions and errors thrown
            // inside the component reach callers as they were thrown; only checked causes get
            // wrapped.
            final Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
