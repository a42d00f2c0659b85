/*
 * Derives a support FragmentManager from the Activity given by its provider, through the module,
 * on every get() call.
 */
package com.dordalix.sdk.di;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentManagerFactory implements Factory<FragmentManager> {

    private final SdkActivityModuleBase module;
    private final Provider< Activity > activityProvider;
    @Override
    public FragmentManager get() {
        return createFragmentManager();
        }

    public FragmentManagerFactory(SdkActivityModuleBase module, Provider< Activity > activityProvider) {
        assert module != null;
        this.module = module;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public FragmentManager createFragmentManager() {
        // Throws NullPointerException when the module yields null, so callers never receive a null
        // manager from this factory.
        return Preconditions.checkNotNull(module.provideFragmentManager(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory per call; two calls with the same arguments give distinct but
     * equivalent factories.
     */
    public static Factory< FragmentManager > create(SdkActivityModuleBase module, Provider< Activity > activityProvider) {
        return new FragmentManagerFactory(module, activityProvider);
    }
}
