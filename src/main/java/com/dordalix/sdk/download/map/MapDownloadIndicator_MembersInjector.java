/*
 * Fills MapDownloadIndicator's eventBus field from a Provider, calling get() again on every
 * injection.
 */
package com.dordalix.sdk.download.map;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class MapDownloadIndicator_MembersInjector implements MembersInjector<MapDownloadIndicator> {
  private final Provider<EventBus> eventBusProvider;

  public MapDownloadIndicator_MembersInjector(Provider<EventBus> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MapDownloadIndicator> create(Provider<EventBus> eventBusProvider) {
    return new MapDownloadIndicator_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MapDownloadIndicator instance) {
    // Rejects a null target with an explicit NullPointerException and message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets the same field as injectMembers, but skips the null check.
   */
  public static void injectEventBus(MapDownloadIndicator instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
