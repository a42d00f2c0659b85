/*
 * Supplies the EventBus by calling the module's provideEventBus on every get(), with no input of
 * its own.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

/**
 * Hands out the application-wide EventBus of the module.
 */
public final class EventBusFactory implements Factory<EventBus> {
  private final SdkApplicationModule module;

  public EventBusFactory(SdkApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // A null bus from the module is turned into a NullPointerException here instead of being
    // handed to subscribers.
    return Preconditions.checkNotNull(module.provideEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(SdkApplicationModule module) {
    return new EventBusFactory(module);
  }
}
