/*
 * Fills the two injected fields of a TopMapLayer from providers. injectMembers sets both; the two
 * static helpers set one field each. Each call asks the provider again, so whether instances share
 * an EventBus or map view depends on the providers.
 */
package com.dordalix.sdk.map.view;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TopMapLayer_MembersInjector implements MembersInjector<TopMapLayer> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GenericMapView> genericMapViewProvider;

  public TopMapLayer_MembersInjector(Provider<EventBus> eventBusProvider, Provider<GenericMapView> genericMapViewProvider) {  
    // Asserts run only with assertions enabled, so a null provider may otherwise surface later at
    // injection time.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert genericMapViewProvider != null;
    this.genericMapViewProvider = genericMapViewProvider;
  }

  /**
   * Static entry point that wraps both providers in a new injector.
   */
  public static MembersInjector<TopMapLayer> create(Provider<EventBus> eventBusProvider, Provider<GenericMapView> genericMapViewProvider) {    return new TopMapLayer_MembersInjector(eventBusProvider, genericMapViewProvider);  }

  @Override
  public void injectMembers(TopMapLayer instance) {
    // Injecting into null fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.genericMapView = genericMapViewProvider.get();
  }

  public static void injectEventBus(TopMapLayer instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGenericMapView(TopMapLayer instance, Provider<GenericMapView> genericMapViewProvider) {
    instance.genericMapView = genericMapViewProvider.get();
  }
}
