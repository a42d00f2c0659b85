/*
 * Dagger Factory that builds a ViatorImpl from providers. get() resolves the client, API URL and
 * terms URL at that moment but passes the currency and key providers through unchanged, so those
 * two are read per request. Each get() constructs a new instance, and this class does no caching.
 */
package com.dordalix.viatorsdk;

import com.dordalix.sdk.remote.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViatorImpl_Factory implements Factory<ViatorImpl> {

    @Override
    public ViatorImpl get() {
        return new ViatorImpl(clientProvider.get(), currencyCodeProvider, apiUrlProvider.get(), apiKeyProvider, termsUrlProvider.get());
    }

    /**
     * Static equivalent of the public constructor.
     */
    public static Factory<ViatorImpl> create(Provider<RestClient> clientProvider, Provider<String> currencyCodeProvider, Provider<String> apiUrlProvider, Provider<String> apiKeyProvider, Provider<String> termsUrlProvider) {
        return new ViatorImpl_Factory(clientProvider, currencyCodeProvider, apiUrlProvider, apiKeyProvider, termsUrlProvider);
    }

    public ViatorImpl_Factory(Provider<RestClient> clientProvider, Provider<String> currencyCodeProvider, Provider<String> apiUrlProvider, Provider<String> apiKeyProvider, Provider<String> termsUrlProvider) {
        // These asserts reject null providers only when the JVM runs with assertions enabled.
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert currencyCodeProvider != null;
        this.currencyCodeProvider = currencyCodeProvider;
        assert apiUrlProvider != null;
        this.apiUrlProvider = apiUrlProvider;
        assert apiKeyProvider != null;
        this.apiKeyProvider = apiKeyProvider;
        assert termsUrlProvider != null;
        this.termsUrlProvider = termsUrlProvider;
    }

    private final Provider<RestClient> clientProvider;
    private final Provider<String> currencyCodeProvider;
    private final Provider<String> apiUrlProvider;
    private final Provider<String> apiKeyProvider;
    private final Provider<String> termsUrlProvider;
}
