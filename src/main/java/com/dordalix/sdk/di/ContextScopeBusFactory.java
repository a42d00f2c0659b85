/*
 * Supplies an EventBus by asking the activity module for it on each get(), and turns a null result
 * into a NullPointerException.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;

public final class ContextScopeBusFactory implements Factory<EventBus> {

    private final SdkActivityModuleBase module;
    @Override
    public EventBus get() {
        return createContextScopeBus();
        }

    public ContextScopeBusFactory(SdkActivityModuleBase module) {
        // The assert runs only when assertions are enabled; otherwise a null module fails later,
        // on the first get().
        assert module != null;
        this.module = module;
    }

    public EventBus createContextScopeBus() {
        return Preconditions.checkNotNull(module.provideContextScopeBus(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory< EventBus > create(SdkActivityModuleBase module) {
        return new ContextScopeBusFactory(module);
    }
}
