/*
 * Builds a new FollowMeModelImpl on each get() call, taking the EventBus from the provider at that
 * moment, so any sharing of the model rests on how this factory is scoped.
 */
package com.dordalix.sdk.map.model;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class FollowMeModelImpl_Factory implements Factory<FollowMeModelImpl> {
  private final Provider<EventBus> eventBusProvider;

  public FollowMeModelImpl_Factory(Provider<EventBus> eventBusProvider) {  
    // The assert only runs when assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public FollowMeModelImpl get() {    return new FollowMeModelImpl(eventBusProvider.get());  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<FollowMeModelImpl> create(Provider<EventBus> eventBusProvider) {    return new FollowMeModelImpl_Factory(eventBusProvider);  }
}
