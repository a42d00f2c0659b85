/*
 * Supplies OffTourTargetStrategy instances for dependency injection, building a new one on each
 * get call from the current values of the event bus and tour selection providers.
 */
package com.dordalix.sdk.tour.model;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class OffTourTargetStrategy_Factory implements Factory<OffTourTargetStrategy> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<TourSelection> selectedTourProvider;

  public OffTourTargetStrategy_Factory(Provider<EventBus> eventBusProvider,
      Provider<TourSelection> selectedTourProvider) {
    // These null checks run only when Java assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert selectedTourProvider != null;
    this.selectedTourProvider = selectedTourProvider;
  }

  @Override
  public OffTourTargetStrategy get() {
    return new OffTourTargetStrategy(eventBusProvider.get(), selectedTourProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same two providers.
   */
  public static Factory<OffTourTargetStrategy> create(
      Provider<EventBus> eventBusProvider, Provider<TourSelection> selectedTourProvider) {
    return new OffTourTargetStrategy_Factory(eventBusProvider, selectedTourProvider);
  }
}
