/*
 * Turns the decorated map view delegate from its provider into the MapViewBinder binding by way of
 * the module. Every get() repeats both steps and returns whatever non-null object the module
 * gives.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.map.DecoratedMapViewDelegateImpl;
import com.dordalix.sdk.map.MapViewBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GenericMapViewDelegateFactory implements Factory<MapViewBinder> {

    private final SdkActivityModuleBase module;
    /**
     * Held as a Provider rather than a value, so the delegate is requested only when get() runs.
     */
    private final Provider< DecoratedMapViewDelegateImpl > decoratedMapViewDelegateProvider;
    @Override
    public MapViewBinder get() {
        return createGenericMapViewDelegate();
        }

    public GenericMapViewDelegateFactory(SdkActivityModuleBase module, Provider< DecoratedMapViewDelegateImpl > decoratedMapViewDelegateProvider) {
        assert module != null;
        this.module = module;
        assert decoratedMapViewDelegateProvider != null;
        this.decoratedMapViewDelegateProvider = decoratedMapViewDelegateProvider;
    }

    public MapViewBinder createGenericMapViewDelegate() {
        // The delegate is obtained before the module is called, and a null module result ends in
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideGenericMapViewDelegate(decoratedMapViewDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory< MapViewBinder > create(SdkActivityModuleBase module, Provider< DecoratedMapViewDelegateImpl > decoratedMapViewDelegateProvider) {
        return new GenericMapViewDelegateFactory(module, decoratedMapViewDelegateProvider);
    }
}
