/*
 * Supplies SelectedTourImpl instances for dependency injection from the settings, event bus and
 * tour store providers.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.SettingsStore;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SelectedTourImpl_Factory implements Factory<SelectedTourImpl> {
  private final Provider<SettingsStore> settingsProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<TourStore> tourDaoProvider;

  public SelectedTourImpl_Factory(Provider<SettingsStore> settingsProvider,
      Provider<EventBus> eventBusProvider, Provider<TourStore> tourDaoProvider) {
    // These asserts reject null providers only when assertions are enabled.
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert tourDaoProvider != null;
    this.tourDaoProvider = tourDaoProvider;
  }

  @Override
  public SelectedTourImpl get() {
    // Each call builds a new instance, and its constructor registers that instance with the event
    // bus.
    return new SelectedTourImpl(
        settingsProvider.get(), eventBusProvider.get(), tourDaoProvider.get());
  }

  public static Factory<SelectedTourImpl> create(Provider<SettingsStore> settingsProvider,
      Provider<EventBus> eventBusProvider, Provider<TourStore> tourDaoProvider) {
    return new SelectedTourImpl_Factory(settingsProvider, eventBusProvider, tourDaoProvider);
  }
}
