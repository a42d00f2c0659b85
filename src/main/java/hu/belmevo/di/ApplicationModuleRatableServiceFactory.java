/*
 * Supplies a RatableService by obtaining a RemoteService from its provider and handing it to
 * ApplicationModule.provideRatableService, which returns the service callers receive. create()
 * builds the factory from the module and that provider.
 */
package hu.belmevo.di;

import com.dordalix.sdk.rating.service.RatableService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.remote.RemoteService;
import javax.inject.Provider;

public final class ApplicationModuleRatableServiceFactory implements Factory<RatableService> {

    private final ApplicationModule module;

    /**
     * Holds a Provider of RemoteService; the RemoteService is fetched only when newInstance()
     * runs, once per call.
     */
    private final Provider<RemoteService> remoteServiceProvider;

    public ApplicationModuleRatableServiceFactory(final ApplicationModule module,
            final Provider<RemoteService> remoteServiceProvider) {
        assert module != null;
        this.module = module;
        assert remoteServiceProvider != null;
        this.remoteServiceProvider = remoteServiceProvider;
    }

    @Override
    public RatableService get() {
        return newInstance();
    }

    public RatableService newInstance() {
        // A null return from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideRatableService(remoteServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link RatableService}.
     */
    public static Factory<RatableService> create(final ApplicationModule module,
            final Provider<RemoteService> remoteServiceProvider) {
        return new ApplicationModuleRatableServiceFactory(module, remoteServiceProvider);
    }

}
