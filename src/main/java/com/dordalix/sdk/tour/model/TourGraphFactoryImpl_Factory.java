/*
 * Creates TourGraphFactoryImpl instances. get passes the builder provider itself, so each later
 * cache miss gets its own TourGraphBuilder. The event bus is resolved at once, because the
 * constructor registers with it.
 */
package com.dordalix.sdk.tour.model;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TourGraphFactoryImpl_Factory implements Factory<TourGraphFactoryImpl> {
  private final Provider<TourGraphBuilder> builderProvider;
  private final Provider<EventBus> eventBusProvider;

  public TourGraphFactoryImpl_Factory(Provider<TourGraphBuilder> builderProvider, Provider<EventBus> eventBusProvider) {
    // These checks run only when assertions are enabled.
    assert builderProvider != null;
    this.builderProvider = builderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TourGraphFactoryImpl get() {
    return new TourGraphFactoryImpl(builderProvider, eventBusProvider.get());
  }

  public static Factory<TourGraphFactoryImpl> create(Provider<TourGraphBuilder> builderProvider, Provider<EventBus> eventBusProvider) {
    return new TourGraphFactoryImpl_Factory(builderProvider, eventBusProvider);
  }

  public static TourGraphFactoryImpl newTourGraphFactoryImpl(Provider<TourGraphBuilder> builderProvider, EventBus eventDispatcher) {
    return new TourGraphFactoryImpl(builderProvider, eventDispatcher);
  }
}
