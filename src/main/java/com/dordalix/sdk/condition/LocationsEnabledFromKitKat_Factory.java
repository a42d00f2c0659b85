/*
 * Dagger factory that builds a new LocationsEnabledFromKitKat on each get, taking a
 * ContentResolver from the injected provider at that moment. create wraps a provider in this
 * factory. The constructor's assert rejects a null provider only when assertions are enabled.
 */
package com.dordalix.sdk.condition;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationsEnabledFromKitKat_Factory implements Factory<LocationsEnabledFromKitKat> {
  private final Provider<ContentResolver> contentResolverProvider;

  public LocationsEnabledFromKitKat_Factory(Provider<ContentResolver> contentResolverProvider) {
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public LocationsEnabledFromKitKat get() {
    return new LocationsEnabledFromKitKat(contentResolverProvider.get());
  }

  public static Factory<LocationsEnabledFromKitKat> create(Provider<ContentResolver> contentResolverProvider) {
    return new LocationsEnabledFromKitKat_Factory(contentResolverProvider);
  }
}
