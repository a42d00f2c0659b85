/*
 * Supplies the TelephonyManager by giving the Context from its provider to the Android module on
 * each get(); the module's result must be non-null.
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelephonyManagerFactory implements Factory<TelephonyManager> {

    private final AndroidModule module;
    private final Provider< Context > contextProvider;
    @Override
    public TelephonyManager get() {
        return createTelephonyManager();
        }

    public TelephonyManagerFactory(AndroidModule module, Provider< Context > contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public TelephonyManager createTelephonyManager() {
        // Any null from the module becomes a NullPointerException with this message rather than a
        // null binding.
        return Preconditions.checkNotNull(module.provideTelephonyManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor; both arguments are stored, not read, until get() runs.
     */
    public static Factory< TelephonyManager > create(AndroidModule module, Provider< Context > contextProvider) {
        return new TelephonyManagerFactory(module, contextProvider);
    }
}
