/*
 * Dagger factory that builds a new FragmentHelper on each get call, using the FragmentManager its
 * provider returns at that moment.
 */
package com.dordalix.sdk.fragment;

import android.support.v4.app.FragmentManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FragmentHelper_Factory implements Factory<FragmentHelper> {
    private final Provider<FragmentManager> fragmentManagerProvider;

    public FragmentHelper_Factory(Provider<FragmentManager> fragmentManagerProvider) {
        // Only evaluated when assertions are enabled.
        assert fragmentManagerProvider != null;
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    @Override
    public FragmentHelper get() {
        return new FragmentHelper(fragmentManagerProvider.get());
    }

    public static Factory<FragmentHelper> create(Provider<FragmentManager> fragmentManagerProvider) {
        return new FragmentHelper_Factory(fragmentManagerProvider);
    }
}
