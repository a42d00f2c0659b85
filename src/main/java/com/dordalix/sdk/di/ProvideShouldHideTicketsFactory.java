/*
 * Builds the should-hide-tickets Condition from two graph inputs, a CitySelection and a
 * SettingsStore, which are passed to SdkApplicationModule. Both come from providers held since
 * construction and are fetched again on each get().
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.condition.Condition;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideShouldHideTicketsFactory implements Factory<Condition> {
    private final SdkApplicationModule module;
    private final Provider<CitySelection> cityProvider;
    private final Provider<SettingsStore> sdkSettingsProvider;

    public ProvideShouldHideTicketsFactory(SdkApplicationModule module, Provider<CitySelection> cityProvider, Provider<SettingsStore> sdkSettingsProvider) {
        assert module != null;
        this.module = module;
        assert cityProvider != null;
        this.cityProvider = cityProvider;
        assert sdkSettingsProvider != null;
        this.sdkSettingsProvider = sdkSettingsProvider;
    }

    @Override
    public Condition get() {
        // Java evaluates arguments left to right, so cityProvider.get() runs before
        // sdkSettingsProvider.get(). The module then receives both values and must return a
        // non-null Condition, or NullPointerException is thrown.
        return Preconditions.checkNotNull(module.provide_SHOULD_HIDE_TICKETS(cityProvider.get(), sdkSettingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Condition> create(SdkApplicationModule module, Provider<CitySelection> cityProvider, Provider<SettingsStore> sdkSettingsProvider) {
        return new ProvideShouldHideTicketsFactory(module, cityProvider, sdkSettingsProvider);
    }
}
