/*
 * Supplies an org.gallara.packet.KeyPacket by obtaining a ServerKeyProvider from its provider and
 * handing it to ApplicationModule.providePGPKey. The type is written fully qualified throughout.
 * get() forwards to newInstance(), and create() builds the factory from the module and provider.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.copyprotection.ServerKeyProvider;
import javax.inject.Provider;

public final class ApplicationModulePgpKeyFactory
        implements
        Factory<org.gallara.packet.KeyPacket> {

    private final ApplicationModule module;

    private final Provider<ServerKeyProvider> serverKeyProvider;

    public ApplicationModulePgpKeyFactory(final ApplicationModule module,
            final Provider<ServerKeyProvider> serverKeyProvider) {
        assert module != null;
        this.module = module;
        assert serverKeyProvider != null;
        this.serverKeyProvider = serverKeyProvider;
    }

    @Override
    public org.gallara.packet.KeyPacket get() {
        return newInstance();
    }

    public org.gallara.packet.KeyPacket newInstance() {
        // The ServerKeyProvider is fetched anew on each call before the module runs, and a null
        // KeyPacket from the module is rejected with a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(module.providePGPKey(serverKeyProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link org.gallara.packet.KeyPacket}.
     */
    public static Factory<org.gallara.packet.KeyPacket> create(final ApplicationModule module,
            final Provider<ServerKeyProvider> serverKeyProvider) {
        return new ApplicationModulePgpKeyFactory(module, serverKeyProvider);
    }

}
