/*
 * Dagger factory that builds a new WebPageFragmentFactoryImpl on each get call. It hands over the
 * provider itself, not one fragment, so the impl can draw a fragment for each later request.
 */
package com.dordalix.sdk.fragment;

import com.dordalix.sdk.web.WebPageFragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WebPageFragmentFactoryImpl_Factory implements Factory<WebPageFragmentFactoryImpl> {
    private final Provider<WebPageFragment> webPageFragmentProvider;

    public WebPageFragmentFactoryImpl_Factory(Provider<WebPageFragment> webPageFragmentProvider) {
        // Only evaluated when assertions are enabled.
        assert webPageFragmentProvider != null;
        this.webPageFragmentProvider = webPageFragmentProvider;
    }

    @Override
    public WebPageFragmentFactoryImpl get() {
        return new WebPageFragmentFactoryImpl(webPageFragmentProvider);
    }

    public static Factory<WebPageFragmentFactoryImpl> create(Provider<WebPageFragment> webPageFragmentProvider) {
        return new WebPageFragmentFactoryImpl_Factory(webPageFragmentProvider);
    }
}
