/*
 * Supplies AppSettings by taking a SettingsImpl from its provider and passing it to
 * ApplicationModule.provideSettings, which returns the AppSettings callers receive. get() forwards
 * to newInstance(), and create() builds the factory from the module and provider.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.settings.SettingsImpl;
import javax.inject.Provider;

public final class ApplicationModuleSettingsFactory implements Factory<AppSettings> {

    private final ApplicationModule module;

    private final Provider<SettingsImpl> settingsImplProvider;

    public ApplicationModuleSettingsFactory(final ApplicationModule module,
            final Provider<SettingsImpl> settingsImplProvider) {
        assert module != null;
        this.module = module;
        assert settingsImplProvider != null;
        this.settingsImplProvider = settingsImplProvider;
    }

    @Override
    public AppSettings get() {
        return newInstance();
    }

    public AppSettings newInstance() {
        // The SettingsImpl is fetched on every call before the module runs; a null from the module
        // throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideSettings(settingsImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link AppSettings}.
     */
    public static Factory<AppSettings> create(final ApplicationModule module,
            final Provider<SettingsImpl> settingsImplProvider) {
        return new ApplicationModuleSettingsFactory(module, settingsImplProvider);
    }

}
