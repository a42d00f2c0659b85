/*
 * Supplies a PoiRepository by fetching a PoiHolderSource from its provider and passing it to
 * ApplicationModule.providePoiContext, which returns the repository.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.poi.PoiRepository;
import javax.inject.Provider;

public final class ApplicationModulePoiContextFactory implements Factory<PoiRepository> {

    private final ApplicationModule module;

    /**
     * Yields the PoiHolderSource input to the module method; the returned PoiRepository comes from
     * the module, not from this provider.
     */
    private final Provider<PoiHolderSource> poiContextProvider;

    public ApplicationModulePoiContextFactory(final ApplicationModule module,
            final Provider<PoiHolderSource> poiContextProvider) {
        assert module != null;
        this.module = module;
        assert poiContextProvider != null;
        this.poiContextProvider = poiContextProvider;
    }

    @Override
    public PoiRepository get() {
        return newInstance();
    }

    public PoiRepository newInstance() {
        // If providePoiContext returns null, checkNotNull throws a NullPointerException with the
        // message below instead of returning it.
        return Preconditions
                .checkNotNull(module.providePoiContext(poiContextProvider.get()),
                        "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link PoiRepository}.
     */
    public static Factory<PoiRepository> create(final ApplicationModule module,
            final Provider<PoiHolderSource> poiContextProvider) {
        return new ApplicationModulePoiContextFactory(module, poiContextProvider);
    }

}
