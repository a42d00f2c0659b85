/*
 * Supplies a String binding by getting a PreferredCurrencyProvider from its provider and returning
 * what ApplicationModule.providePreferredCurrencyCode derives from it. create() builds the factory
 * from the module and that provider.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.purchase.PreferredCurrencyProvider;
import javax.inject.Provider;

public final class ApplicationModulePreferredCurrencyCodeFactory implements Factory<String> {

    private final ApplicationModule module;

    private final Provider<PreferredCurrencyProvider> preferredCurrencyProvider;

    public ApplicationModulePreferredCurrencyCodeFactory(final ApplicationModule module,
            final Provider<PreferredCurrencyProvider> preferredCurrencyProvider) {
        assert module != null;
        this.module = module;
        assert preferredCurrencyProvider != null;
        this.preferredCurrencyProvider = preferredCurrencyProvider;
    }

    /**
     * get() forwards to newInstance(), so the code is recomputed on every call rather than cached
     * here.
     */
    @Override
    public String get() {
        return newInstance();
    }

    public String newInstance() {
        // A null code from the module is rejected with a NullPointerException carrying the message
        // below, so callers never receive a null String.
        return Preconditions.checkNotNull(
                module.providePreferredCurrencyCode(preferredCurrencyProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link String}.
     */
    public static Factory<String> create(final ApplicationModule module,
            final Provider<PreferredCurrencyProvider> preferredCurrencyProvider) {
        return new ApplicationModulePreferredCurrencyCodeFactory(module,
                preferredCurrencyProvider);
    }

}
