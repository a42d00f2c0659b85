/*
 * Supplies an SKRouteManager from ApplicationModule.provideSKRouteManager, which takes no
 * arguments; the module is the only dependency held.
 */
package hu.belmevo.di;

import com.skobbler.ngx.routing.SKRouteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModuleRouteManagerFactory implements Factory<SKRouteManager> {

    private final ApplicationModule module;

    public ApplicationModuleRouteManagerFactory(final ApplicationModule module) {

        assert module != null;
        this.module = module;
    }

    @Override
    public SKRouteManager get() {
        return newInstance();
    }

    public SKRouteManager newInstance() {
        // Nothing is cached, so each get() calls the module again; a null return throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideSKRouteManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link SKRouteManager}.
     */
    public static Factory<SKRouteManager> create(final ApplicationModule module) {
        return new ApplicationModuleRouteManagerFactory(module);
    }

}
