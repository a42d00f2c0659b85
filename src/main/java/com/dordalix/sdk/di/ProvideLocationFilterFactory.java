/*
 * Produces a LocationSource from a LocationFilterImpl: get() asks the provider for the filter,
 * passes it to SdkApplicationModule.provideLocationFilter, and returns the non-null result.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.location.LocationFilterImpl;
import com.dordalix.sdk.location.LocationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocationFilterFactory implements Factory<LocationSource> {
  private final SdkApplicationModule module;
  /**
   * The same LocationFilterImpl type also feeds ProvideLocationHolderFactory. Whether both
   * factories end up with one shared instance depends on how this provider is scoped.
   */
  private final Provider<LocationFilterImpl> locationFilterProvider;

  public ProvideLocationFilterFactory(SdkApplicationModule module,
      Provider<LocationFilterImpl> locationFilterProvider) {
    assert module != null;
    this.module = module;
    assert locationFilterProvider != null;
    this.locationFilterProvider = locationFilterProvider;
  }

  @Override
  public LocationSource get() {  
    return Preconditions.checkNotNull(module.provideLocationFilter(locationFilterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationSource> create(SdkApplicationModule module,
      Provider<LocationFilterImpl> locationFilterProvider) {  
    return new ProvideLocationFilterFactory(module, locationFilterProvider);
  }
}
