/*
 * Dagger factory that builds a new LocationsEnabledPreKitKat on each get, taking a ContentResolver
 * from the injected provider at that moment. create wraps a provider in this factory. The
 * constructor's assert rejects a null provider only when assertions are enabled.
 */
package com.dordalix.sdk.condition;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationsEnabledPreKitKat_Factory implements Factory<LocationsEnabledPreKitKat> {
  private final Provider<ContentResolver> contentResolverProvider;

  public LocationsEnabledPreKitKat_Factory(Provider<ContentResolver> contentResolverProvider) {
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public LocationsEnabledPreKitKat get() {
    return new LocationsEnabledPreKitKat(contentResolverProvider.get());
  }

  public static Factory<LocationsEnabledPreKitKat> create(Provider<ContentResolver> contentResolverProvider) {
    return new LocationsEnabledPreKitKat_Factory(contentResolverProvider);
  }
}
