/*
 * Constructs ImeiOrAndroidIdGenerator instances. The TelephonyManager provider is handed over
 * unresolved, so the generator obtains the manager only inside generate(). The AndroidIdGenerator
 * is resolved on every get(), and create is a static shortcut for the constructor.
 */
package com.dordalix.sdk.model;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This class is a factory for creating ImeiOrAndroidIdGenerator instances.
 */
public final class ImeiOrAndroidIdGenerator_Factory implements Factory<ImeiOrAndroidIdGenerator> {

    private final Provider<TelephonyManager> telephonyManagerProvider;
    private final Provider<AndroidIdGenerator> androidIdGeneratorProvider;

    public ImeiOrAndroidIdGenerator_Factory(Provider<TelephonyManager> telephonyManagerProvider,
                                            Provider<AndroidIdGenerator> androidIdGeneratorProvider) {
        // Null checks apply only when assertions are enabled.
        assert telephonyManagerProvider != null;
        this.telephonyManagerProvider = telephonyManagerProvider;
        assert androidIdGeneratorProvider != null;
        this.androidIdGeneratorProvider = androidIdGeneratorProvider;
    }

    @Override
    public ImeiOrAndroidIdGenerator get() {
        // Each call builds a new generator around whatever AndroidIdGenerator the provider
        // returns.
        return new ImeiOrAndroidIdGenerator(telephonyManagerProvider, androidIdGeneratorProvider.get());
    }

    public static Factory<ImeiOrAndroidIdGenerator> create(Provider<TelephonyManager> telephonyManagerProvider,
                                                           Provider<AndroidIdGenerator> androidIdGeneratorProvider) {
        return new ImeiOrAndroidIdGenerator_Factory(telephonyManagerProvider, androidIdGeneratorProvider);
    }
}
