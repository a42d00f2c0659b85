/*
 * Supplies a RemoteService by getting a RemoteServiceImpl from its provider and passing it to
 * ApplicationModule.provideRemoteService. Callers receive the module's return value typed as
 * RemoteService, after a null check.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.remote.RemoteServiceImpl;
import javax.inject.Provider;

/**
 * Binds RemoteServiceImpl as the UNRESTRICTED RemoteService, which the restricted binding guards.
 */
public final class ApplicationModuleRemoteServiceFactory implements Factory<RemoteService> {

    private final ApplicationModule module;

    /**
     * Provides the concrete RemoteServiceImpl input; it is read once per newInstance() call and
     * nothing is kept between calls.
     */
    private final Provider<RemoteServiceImpl> remoteServiceImplProvider;

    public ApplicationModuleRemoteServiceFactory(final ApplicationModule module,
            final Provider<RemoteServiceImpl> remoteServiceImplProvider) {
        assert module != null;
        this.module = module;
        assert remoteServiceImplProvider != null;
        this.remoteServiceImplProvider = remoteServiceImplProvider;
    }

    @Override
    public RemoteService get() {
        return newInstance();
    }

    public RemoteService newInstance() {
        // checkNotNull throws a NullPointerException with the message below if the module returns
        // null, so get() never returns null.
        return Preconditions.checkNotNull(module.provideRemoteService(remoteServiceImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link RemoteService}.
     */
    public static Factory<RemoteService> create(final ApplicationModule module,
            final Provider<RemoteServiceImpl> remoteServiceImplProvider) {
        return new ApplicationModuleRemoteServiceFactory(module, remoteServiceImplProvider);
    }

}
