/*
 * Builds the web page view client on each get() by pulling a value from the client provider and
 * handing it to the module. The module's return value is what callers receive.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.web.BelmeVoWebViewClient;
import com.dordalix.sdk.web.WebPageViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Adapts the injected BelmeVoWebViewClient into the WebPageViewClient binding through the
 * module's provider method.
 */
public final class CustomWebViewClientFactory implements Factory<WebPageViewClient> {

    private final SdkActivityModuleBase module;
    private final Provider< BelmeVoWebViewClient > webViewClientProvider;
    @Override
    public WebPageViewClient get() {
        return createCustomWebViewClient();
        }

    public CustomWebViewClientFactory(SdkActivityModuleBase module, Provider< BelmeVoWebViewClient > webViewClientProvider) {
        assert module != null;
        this.module = module;
        assert webViewClientProvider != null;
        this.webViewClientProvider = webViewClientProvider;
    }

    public WebPageViewClient createCustomWebViewClient() {
        // The provider is asked once per call, so whether the client is reused depends on how that
        // provider is scoped. A null from the module throws NullPointerException with the given
        // message.
        return Preconditions.checkNotNull(module.provideCustomWebViewClient(webViewClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory< WebPageViewClient > create(SdkActivityModuleBase module, Provider< BelmeVoWebViewClient > webViewClientProvider) {
        return new CustomWebViewClientFactory(module, webViewClientProvider);
    }
}
