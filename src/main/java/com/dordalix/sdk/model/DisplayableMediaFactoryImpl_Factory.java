/*
 * Constructs DisplayableMediaFactoryImpl instances. Each get() resolves the Application and
 * ResourceFactory from their providers, so each call yields a new factory built from whatever
 * those providers return. create is a static shortcut for the constructor.
 */
package com.dordalix.sdk.model;

import android.app.Application;

import com.dordalix.sdk.resource.ResourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is a factory for creating DisplayableMediaFactoryImpl instances.
 */
public final class DisplayableMediaFactoryImpl_Factory implements Factory<DisplayableMediaFactoryImpl> {

    private final Provider<Application> applicationProvider;
    private final Provider<ResourceFactory> resourceManagerProvider;

    public DisplayableMediaFactoryImpl_Factory(Provider<Application> applicationProvider,
                                               Provider<ResourceFactory> resourceManagerProvider) {
        // The asserts reject null providers only when assertions are enabled; otherwise the null
        // shows up at get().
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert resourceManagerProvider != null;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public DisplayableMediaFactoryImpl get() {
        return new DisplayableMediaFactoryImpl(applicationProvider.get(), resourceManagerProvider.get());
    }

    public static Factory<DisplayableMediaFactoryImpl> create(Provider<Application> applicationProvider,
                                                              Provider<ResourceFactory> resourceManagerProvider) {
        return new DisplayableMediaFactoryImpl_Factory(applicationProvider, resourceManagerProvider);
    }
}
