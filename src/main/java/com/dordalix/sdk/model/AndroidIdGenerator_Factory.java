/*
 * Constructs AndroidIdGenerator instances, pulling a ContentResolver from the held provider on
 * every get(), so each call returns a new generator; create is a static shortcut for the
 * constructor.
 */
package com.dordalix.sdk.model;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is a factory for creating AndroidIdGenerator instances.
 */
public final class AndroidIdGenerator_Factory implements Factory<AndroidIdGenerator> {

    private final Provider<ContentResolver> contentResolverProvider;

    public AndroidIdGenerator_Factory(Provider<ContentResolver> contentResolverProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider is accepted
        // and fails later, in get().
        assert contentResolverProvider != null;
        this.contentResolverProvider = contentResolverProvider;
    }

    @Override
    public AndroidIdGenerator get() {
        return new AndroidIdGenerator(contentResolverProvider.get());
    }

    public static Factory<AndroidIdGenerator> create(Provider<ContentResolver> contentResolverProvider) {
        return new AndroidIdGenerator_Factory(contentResolverProvider);
    }
}
