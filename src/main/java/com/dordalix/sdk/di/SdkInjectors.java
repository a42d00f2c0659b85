/*
 * Keeps one injector per context, keyed by the context left after unwrapping, and builds one on a
 * cache miss. An Activity gets an injector from a component derived from its Application's
 * injector. Every other context maps to the application context, whose component class is named in
 * a string resource and assembled by reflection. Public methods lock the class, so the Activity
 * path can re-enter getInjector for the Application on the same thread.
 */
package com.dordalix.sdk.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import dagger.Module;

public abstract class SdkInjectors {

    /**
     * Strong keys: an entry and its context stay reachable until removeInjector is called for it.
     */
    private static final Map<Context, Injector> injectorCache = new HashMap<Context, Injector>();

    private SdkInjectors() {}

    public static synchronized Injector getInjector( final Context ctx ) {
        final Context context = unwrapContext( ctx );
        final Injector injector = injectorCache.get( context );
        if ( injector != null ) {
            return injector;
        }
        return createInjector( context );
    }

    /**
     * For example, a ContextThemeWrapper around an Activity stops at the Activity. A Service, a
     * wrapper that is neither, is unwrapped to its base and then mapped to the application
     * context.
     */
    private static Context unwrapContext(final Context base) {
        Context ctx = base;
        while ( ctx instanceof ContextWrapper ) {
            if ( ctx instanceof Application || ctx instanceof Activity ) {
                // application and activity contexts are used as they are
                return ctx;
            }
            final ContextWrapper ctxWrapper = (ContextWrapper) ctx;
            ctx = ctxWrapper.getBaseContext();
        }
        // use the app context for anything else, like service contexts
        return ctx.getApplicationContext();
    }

    /**
     * Unwraps the same way getInjector does so the key matches; a key not in the cache is ignored.
     */
    public static synchronized void removeInjector(Context context) {
        context = unwrapContext(context);
        injectorCache.remove(context);
    }

    private static Injector createInjector( final Context context ) {
        final DaggerInjector injector;
        if ( context instanceof Activity ) {
            final Activity activity = (Activity) context;
            final DaggerInjector activityInjector = getActivityInjector( activity );
            injector = new DaggerInjector( activityInjector.createActivityComponent( activity ) );
        } else {
            // A fresh loader is made per call, so its reflective lookups are redone for each
            // application-level build.
            final ReflectiveInjectorLoader injectorLoader = new ReflectiveInjectorLoader();
            injector = injectorLoader.buildInjector( context );
        }
        return cacheInjector( context, injector );
    }

    private static DaggerInjector cacheInjector(final Context ctx, final DaggerInjector injector) {
        // Stored before afterPropertiesSet, so a lookup of the same context made during that call
        // on this thread returns this injector rather than building another.
        injectorCache.put( ctx, injector );
        injector.afterPropertiesSet();
        return injector;
    }

    private static DaggerInjector getActivityInjector( final Activity activity ) {
        // Every cache entry comes from cacheInjector, so this cast holds.
        return (DaggerInjector) getInjector( activity.getApplication() );
    }

    private static final class ReflectiveInjectorLoader {
        private Method builderMethod;
        private Method componentMethod;
        private Class<?> builderClass;
        private Class<?> componentClass;
        private Map<Method, Constructor> moduleSetters = new HashMap<Method, Constructor>( 8 );

        public DaggerInjector buildInjector( final Context context ) {
            try {
                if ( builderMethod == null ) {
                    final String componentName = getComponentName( context );
                    componentClass = Class.forName( componentName );
                    // Needs a no-argument method named builder; it is later invoked with a null
                    // target, so it must be static.
                    builderMethod = componentClass.getDeclaredMethod( "builder" );
                    builderClass = builderMethod.getReturnType();

                    for ( Method candidate : builderClass.getDeclaredMethods() ) {
                        final Class<?>[] parameterTypes = candidate.getParameterTypes();
                        final int parameterCount = parameterTypes.length;
                        // The build method is a no-argument method whose return type the component
                        // class is assignable to.
                        if ( parameterCount == 0 && candidate.getReturnType().isAssignableFrom( componentClass ) ) {
                            componentMethod = candidate;
                        } else if ( parameterCount == 1 ) {
                            final Class<?> setterType = parameterTypes[0];
                            if ( setterType.isAnnotationPresent( Module.class ) ) {
                                for ( Constructor ctor : setterType.getDeclaredConstructors() ) {
                                    final Class<?>[] ctorTypes = ctor.getParameterTypes();
                                    // Only constructors taking one parameter that accepts this
                                    // context qualify; if several do, the last one seen wins.
                                    if ( ctorTypes.length == 1 && ctorTypes[0].isInstance( context ) ) {
                                        moduleSetters.put( candidate, ctor );
                                    }
                                }
                            }
                        }
                    }
                }
                return instantiateComponent( context );
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        private DaggerInjector instantiateComponent(final Context context) throws ClassNotFoundException,
                InstantiationException, IllegalAccessException, IllegalArgumentException,
                InvocationTargetException {
            final Object builder = builderMethod.invoke( null );
            // HashMap order is unspecified, so setters run in no fixed order, each with a new
            // module built from the context.
            for ( Map.Entry<Method, Constructor> entry : moduleSetters.entrySet() ) {
                entry.getKey().invoke( builder, entry.getValue().newInstance( context ) );
            }
            return new DaggerInjector( componentMethod.invoke( builder ) );
        }

        private String getComponentName( final Context context ) {
            final Resources res = context.getResources();
            final int resId = res.getIdentifier( "application_component", "string", context.getPackageName() );
            // getIdentifier returns 0 when the resource is absent.
            if ( resId <= 0 ) {
                throw new IllegalStateException( "Resource 'application_component' must define a fully qualified class name!" );
            }
            return res.getString( resId );
        }
    }
}
