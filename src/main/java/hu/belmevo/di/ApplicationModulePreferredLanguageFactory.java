/*
 * Supplies PreferredLanguage by taking a PreferredLanguageImpl from its provider and passing it to
 * ApplicationModule.providePreferredLanguage, which returns the interface-typed value callers
 * receive. get() forwards to newInstance(), where the provider lookup, the module call and the
 * null check happen in that order.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apploader.PreferredLanguageImpl;
import javax.inject.Provider;

public final class ApplicationModulePreferredLanguageFactory implements Factory<PreferredLanguage> {

    private final ApplicationModule module;

    private final Provider<PreferredLanguageImpl> preferredLanguageProvider;

    public ApplicationModulePreferredLanguageFactory(final ApplicationModule module,
            final Provider<PreferredLanguageImpl> preferredLanguageProvider) {
        // These asserts are skipped unless assertions are enabled, so a null here normally shows
        // up later as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert preferredLanguageProvider != null;
        this.preferredLanguageProvider = preferredLanguageProvider;
    }

    @Override
    public PreferredLanguage get() {
        return newInstance();
    }

    public PreferredLanguage newInstance() {
        return Preconditions.checkNotNull(
                module.providePreferredLanguage(preferredLanguageProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link PreferredLanguage}.
     */
    public static Factory<PreferredLanguage> create(final ApplicationModule module,
            final Provider<PreferredLanguageImpl> preferredLanguageProvider) {
        return new ApplicationModulePreferredLanguageFactory(module, preferredLanguageProvider);
    }

}
