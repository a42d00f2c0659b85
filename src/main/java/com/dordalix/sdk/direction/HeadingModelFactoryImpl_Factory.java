/*
 * A Dagger Factory that builds a new HeadingModelFactoryImpl on each get(), taking each of its
 * four dependencies from its provider at that moment.
 */
package com.dordalix.sdk.direction;

import android.hardware.SensorManager;

import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class HeadingModelFactoryImpl_Factory implements Factory<HeadingModelFactoryImpl> {
  /**
   * Fixed to true, so the null checks in the constructor never throw.
   */
  private static final boolean $assertionsOff;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<LocationSelector> locationProviderProvider;
  private final Provider<SensorManager> sensorManagerProvider;
  private final Provider<TimeProvider> clockProvider;

  static {
    $assertionsOff = true;
  }

  public HeadingModelFactoryImpl_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<LocationSelector> locationProviderProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TimeProvider> clockProvider) {
    // The checks are skipped because $assertionsOff is true, and each provider is stored as
    // passed.
    if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsOff && locationProviderProvider == null) {
      throw new AssertionError();
    }
    this.locationProviderProvider = locationProviderProvider;
    if (!$assertionsOff && sensorManagerProvider == null) {
      throw new AssertionError();
    }
    this.sensorManagerProvider = sensorManagerProvider;
    if (!$assertionsOff && clockProvider == null) {
      throw new AssertionError();
    }
    this.clockProvider = clockProvider;
  }

  @Override
  public HeadingModelFactoryImpl get() {
    // Dependencies are resolved here rather than in the constructor, so each get() may see
    // different instances if the providers are unscoped.
    return new HeadingModelFactoryImpl(
        eventBusProvider.get(),
        locationProviderProvider.get(),
        sensorManagerProvider.get(),
        clockProvider.get());
  }

  /**
   * A static entry point that does the same as the constructor.
   */
  public static Factory<HeadingModelFactoryImpl> create(
      Provider<EventBus> eventBusProvider,
      Provider<LocationSelector> locationProviderProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TimeProvider> clockProvider) {
    return new HeadingModelFactoryImpl_Factory(
        eventBusProvider, locationProviderProvider, sensorManagerProvider, clockProvider);
  }
}
