/*
 * Provides a NotificationManager by taking a Context from its provider and handing it to
 * AndroidModule, rejecting a null manager. The module and provider are both required at
 * construction and reused for every get().
 */
package com.dordalix.sdk.di;

import android.app.NotificationManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideNotificationManagerFactory implements Factory<NotificationManager> {
    private final AndroidModule module;
    private final Provider<Context> contextProvider;

    public ProvideNotificationManagerFactory(AndroidModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManager get() {
        // The Context is fetched on each call, so each provision uses whatever the Context
        // provider returns at that moment.
        return Preconditions.checkNotNull(module.provideNotificationManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationManager> create(AndroidModule module, Provider<Context> contextProvider) {
        return new ProvideNotificationManagerFactory(module, contextProvider);
    }
}
