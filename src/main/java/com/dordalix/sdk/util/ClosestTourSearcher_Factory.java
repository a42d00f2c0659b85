/*
 * Dagger factory for ClosestTourSearcher that asks its provider for a LocationSelector on every
 * get().
 */
package com.dordalix.sdk.util;

import com.dordalix.sdk.location.LocationSelector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ClosestTourSearcher with whatever LocationSelector the provider returns; each get()
 * makes a new one.
 */
public final class ClosestTourSearcher_Factory implements Factory<ClosestTourSearcher> {
  private final Provider<LocationSelector> locationSelectorProvider;

  /**
   * The assert runs only with Java assertions enabled; otherwise a null provider is kept and get()
   * throws a NullPointerException.
   */
  public ClosestTourSearcher_Factory(Provider<LocationSelector> locationSelectorProvider) {
    assert locationSelectorProvider != null;
    this.locationSelectorProvider = locationSelectorProvider;
  }

  @Override
  public ClosestTourSearcher get() {
    return new ClosestTourSearcher(locationSelectorProvider.get());
  }

  /**
   * Same as the constructor, but typed as Factory.
   */
  public static Factory<ClosestTourSearcher> create(
      Provider<LocationSelector> locationSelectorProvider) {
    return new ClosestTourSearcher_Factory(locationSelectorProvider);
  }
}
