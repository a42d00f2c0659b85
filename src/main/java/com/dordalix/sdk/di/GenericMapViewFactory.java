/*
 * Produces a GenericMapView from the MapViewBinder its provider returns, passing it through the
 * module on each get(). The binder is fetched anew every time.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.view.GenericMapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GenericMapViewFactory implements Factory<GenericMapView> {

    private final SdkActivityModuleBase module;
    /**
     * The binder provider is only read inside createGenericMapView, never in the constructor.
     */
    private final Provider< MapViewBinder > genericMapViewDelegateProvider;
    @Override
    public GenericMapView get() {
        return createGenericMapView();
        }

    public GenericMapViewFactory(SdkActivityModuleBase module, Provider< MapViewBinder > genericMapViewDelegateProvider) {
        assert module != null;
        this.module = module;
        assert genericMapViewDelegateProvider != null;
        this.genericMapViewDelegateProvider = genericMapViewDelegateProvider;
    }

    public GenericMapView createGenericMapView() {
        // A null from the module throws NullPointerException carrying this message instead of
        // returning null to the caller.
        return Preconditions.checkNotNull(module.provideGenericMapView(genericMapViewDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory< GenericMapView > create(SdkActivityModuleBase module, Provider< MapViewBinder > genericMapViewDelegateProvider) {
        return new GenericMapViewFactory(module, genericMapViewDelegateProvider);
    }
}
