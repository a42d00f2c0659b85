/*
 * Supplies an SKNavigationManager straight from ApplicationModule.provideSKNavigationManager,
 * which takes no arguments, so the module is the only dependency held and get() simply forwards to
 * newInstance().
 */
package hu.belmevo.di;

import com.skobbler.ngx.navigation.SKNavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModuleNavigationManagerFactory implements
        Factory<SKNavigationManager> {

    private final ApplicationModule module;

    public ApplicationModuleNavigationManagerFactory(final ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SKNavigationManager get() {
        return newInstance();
    }

    public SKNavigationManager newInstance() {
        // A null from the module is turned into a NullPointerException with this message instead
        // of being handed to the caller.
        return Preconditions.checkNotNull(module.provideSKNavigationManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a factory for {@link SKNavigationManager}.
     */
    public static Factory<SKNavigationManager> create(final ApplicationModule module) {
        return new ApplicationModuleNavigationManagerFactory(module);
    }

}
