/*
 * Supplies an SKReverseGeocoderManager from ApplicationModule.provideSKReverseGeocoderManager,
 * which takes no arguments, so the module is the only stored dependency. get() forwards to
 * newInstance().
 */
package hu.belmevo.di;

import com.skobbler.ngx.reversegeocode.SKReverseGeocoderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModuleReverseGeocoderManagerFactory implements
        Factory<SKReverseGeocoderManager> {

    private final ApplicationModule module;

    public ApplicationModuleReverseGeocoderManagerFactory(final ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SKReverseGeocoderManager get() {
        return newInstance();
    }

    public SKReverseGeocoderManager newInstance() {
        // Whether callers share one manager depends on the module method, since nothing is cached
        // here; a null return throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideSKReverseGeocoderManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link SKReverseGeocoderManager}.
     */
    public static Factory<SKReverseGeocoderManager> create(final ApplicationModule module) {
        return new ApplicationModuleReverseGeocoderManagerFactory(module);
    }

}
