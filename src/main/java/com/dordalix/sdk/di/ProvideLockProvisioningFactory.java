/*
 * Supplies a java.util.concurrent.locks.Lock from provide_LOCK_PROVISIONING(). Whether callers
 * share one Lock instance depends entirely on the module.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.locks.Lock;

public final class ProvideLockProvisioningFactory implements Factory<Lock> {
    private final SdkApplicationModule module;

    public ProvideLockProvisioningFactory(SdkApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Lock get() {
        // This factory adds no caching, so each get() reaches the module. A null Lock throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provide_LOCK_PROVISIONING(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Lock> create(SdkApplicationModule module) {
        return new ProvideLockProvisioningFactory(module);
    }
}
