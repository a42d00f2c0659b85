/*
 * Builds Online instances for dependency injection from two providers, asking each provider again
 * on every get call, so each Online receives whatever the providers return at that moment.
 */
package hu.belmevo.log.pocket;

import com.dordalix.sdk.network.InternetAvailable;

import dagger.internal.Factory;

import hu.belmevo.network.NetworkRestriction;

import javax.inject.Provider;

public final class Online_Factory implements Factory<Online> {

    private final Provider<InternetAvailable> internetAvailableProvider;
    private final Provider<NetworkRestriction> networkRestrictionProvider;

    public Online_Factory(final Provider<InternetAvailable> internetAvailableProvider,
            final Provider<NetworkRestriction> networkRestrictionProvider) {
        // These assert checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later, in get.
        assert internetAvailableProvider != null;
        this.internetAvailableProvider = internetAvailableProvider;
        assert networkRestrictionProvider != null;
        this.networkRestrictionProvider = networkRestrictionProvider;
    }

    @Override
    public Online get() {
        return new Online(internetAvailableProvider.get(), networkRestrictionProvider.get());
    }

    /**
     * Static entry point that only wraps the two providers in a new factory.
     */
    public static Factory<Online> create(final Provider<InternetAvailable> internetAvailableProvider,
            final Provider<NetworkRestriction> networkRestrictionProvider) {
        return new Online_Factory(internetAvailableProvider, networkRestrictionProvider);
    }

}
