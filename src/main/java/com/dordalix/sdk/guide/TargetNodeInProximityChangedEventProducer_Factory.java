/*
 * Dagger Factory that builds a TargetNodeInProximityChangedEventProducer from a GuideContext
 * provider and an EventBus provider. It fetches both on every get() call, so each call makes a new
 * producer. The constructor's non-null checks are asserts, which run only when assertions are
 * enabled. create() just wraps the constructor.
 */
package com.dordalix.sdk.guide;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TargetNodeInProximityChangedEventProducer_Factory implements Factory<TargetNodeInProximityChangedEventProducer> {
  private final Provider<GuideContext> guideProvider;

  private final Provider<EventBus> eventBusProvider;

  public TargetNodeInProximityChangedEventProducer_Factory(Provider<GuideContext> guideProvider,
      Provider<EventBus> eventBusProvider) {
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public TargetNodeInProximityChangedEventProducer get() {
    return new TargetNodeInProximityChangedEventProducer(
        guideProvider.get(),
        eventBusProvider.get());
  }

  public static Factory<TargetNodeInProximityChangedEventProducer> create(Provider<GuideContext> guideProvider,
      Provider<EventBus> eventBusProvider) {  
    return new TargetNodeInProximityChangedEventProducer_Factory(guideProvider, eventBusProvider);
  }
}
