/*
 * Builds GpsSensorImpl instances from four providers and reads each provider afresh on every get
 * call.
 */
package com.dordalix.sdk.sensor;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationType;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GpsSensorImpl_Factory implements Factory<GpsSensorImpl> {
  private final Provider<EventBus> eventBusProvider;
  
  private final Provider<LocationSelector> locationProviderProvider;
  
  private final Provider<TimeProvider> distanceCalculatorProvider;
  
  private final Provider<LocationType> matcherProvider;
  
  public GpsSensorImpl_Factory(Provider<EventBus> eventBusProvider, Provider<LocationSelector> locationProviderProvider, Provider<TimeProvider> distanceCalculatorProvider, Provider<LocationType> matcherProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;  
    assert distanceCalculatorProvider != null;
    this.distanceCalculatorProvider = distanceCalculatorProvider;  
    assert matcherProvider != null;
    this.matcherProvider = matcherProvider;  
  }
  
  @Override
  public GpsSensorImpl get() {    
    // matcherProvider is read twice, once for locationMatcher and once for eventMatcher, so both
    // come from the same provider; whether they are one instance depends on that provider.
    return new GpsSensorImpl(eventBusProvider.get(), locationProviderProvider.get(), distanceCalculatorProvider.get(), matcherProvider.get(), matcherProvider.get());  }

  /**
   * Static entry point equivalent to calling the constructor directly.
   */
  public static Factory<GpsSensorImpl> create(Provider<EventBus> eventBusProvider, Provider<LocationSelector> locationProviderProvider, Provider<TimeProvider> distanceCalculatorProvider, Provider<LocationType> matcherProvider) {  
    return new GpsSensorImpl_Factory(eventBusProvider, locationProviderProvider, distanceCalculatorProvider, matcherProvider);
  }
}
