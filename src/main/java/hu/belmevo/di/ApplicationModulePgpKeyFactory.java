package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.copyprotection.ServerKeyProvider;
import javax.inject.Provider;

/**
 * Supplies the key value that the module builds from a ServerKeyProvider, fetched from its
 * provider on every get().
 */
public final class ApplicationModulePgpKeyFactory
        implements
        Factory<org.a.d.f> {

    private final ApplicationModule module;

    private final Provider<ServerKeyProvider> serverKeyProvider;

    public ApplicationModulePgpKeyFactory(final ApplicationModule module,
            final Provider<ServerKeyProvider> serverKeyProvider) {
        // Enforced only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert serverKeyProvider != null;
        this.serverKeyProvider = serverKeyProvider;
    }

    @Override
    public org.a.d.f get() {
        return newInstance();
    }

    public org.a.d.f newInstance() {
        // If the module yields no key, this throws NullPointerException instead of returning null.
        return Preconditions.checkNotNull(module.providePGPKey(serverKeyProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link org.a.d.f}.
     */
    public static Factory<org.a.d.f> create(final ApplicationModule module,
            final Provider<ServerKeyProvider> serverKeyProvider) {
        return new ApplicationModulePgpKeyFactory(module, serverKeyProvider);
    }

}
