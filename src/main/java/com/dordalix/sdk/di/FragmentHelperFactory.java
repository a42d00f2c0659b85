/*
 * Creates a FragmentHelper on every get() call from the FragmentManager its provider yields, via
 * the module; nothing is cached here.
 */
package com.dordalix.sdk.di;

import android.support.v4.app.FragmentManager;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentHelperFactory implements Factory<FragmentHelper> {

    private final SdkActivityModuleBase module;
    private final Provider< FragmentManager > fragmentManagerProvider;
    @Override
    public FragmentHelper get() {
        return createFragmentHelper();
        }

    /**
     * Both arguments must be non-null; the asserts only check this when assertions are enabled.
     */
    public FragmentHelperFactory(SdkActivityModuleBase module, Provider< FragmentManager > fragmentManagerProvider) {
        assert module != null;
        this.module = module;
        assert fragmentManagerProvider != null;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    public FragmentHelper createFragmentHelper() {
        // The manager provider is consulted before the module method runs, so a failure there
        // surfaces before any helper is built.
        return Preconditions.checkNotNull(module.provideFragmentHelper(fragmentManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory< FragmentHelper > create(SdkActivityModuleBase module, Provider< FragmentManager > fragmentManagerProvider) {
        return new FragmentHelperFactory(module, fragmentManagerProvider);
    }
}
