/*
 * Exposes the FragmentOperations binding by handing the FragmentHelper from its provider to the
 * module, which returns the object seen through that interface.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.FragmentOperations;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentHelperInterfaceFactory implements Factory<FragmentOperations> {

    private final SdkActivityModuleBase module;
    private final Provider< FragmentHelper > fragmentHelperProvider;
    @Override
    public FragmentOperations get() {
        return createFragmentHelperInterface();
        }

    public FragmentHelperInterfaceFactory(SdkActivityModuleBase module, Provider< FragmentHelper > fragmentHelperProvider) {
        assert module != null;
        this.module = module;
        assert fragmentHelperProvider != null;
        this.fragmentHelperProvider = fragmentHelperProvider;
    }

    public FragmentOperations createFragmentHelperInterface() {
        // Each call fetches the helper again; whether that is a new object depends on the provider
        // given, since this class keeps no copy.
        return Preconditions.checkNotNull(module.provideFragmentHelperInterface(fragmentHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; it adds nothing over the constructor and returns the same factory type.
     */
    public static Factory< FragmentOperations > create(SdkActivityModuleBase module, Provider< FragmentHelper > fragmentHelperProvider) {
        return new FragmentHelperInterfaceFactory(module, fragmentHelperProvider);
    }
}
