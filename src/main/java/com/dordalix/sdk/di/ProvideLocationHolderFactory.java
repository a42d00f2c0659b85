/*
 * Produces a LocationSelector from a LocationFilterImpl via
 * SdkApplicationModule.provideLocationHolder. Every get() checks that the module did not return
 * null.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.location.LocationFilterImpl;
import com.dordalix.sdk.location.LocationSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideLocationHolderFactory implements Factory<LocationSelector> {
  private final SdkApplicationModule module;
  private final Provider<LocationFilterImpl> locationFilterProvider;

  public ProvideLocationHolderFactory(SdkApplicationModule module,
      Provider<LocationFilterImpl> locationFilterProvider) {
    assert module != null;
    this.module = module;
    assert locationFilterProvider != null;
    this.locationFilterProvider = locationFilterProvider;
  }

  @Override
  public LocationSelector get() {  
    // The filter is fetched first and then passed to the module. If the module returns null,
    // checkNotNull throws NullPointerException with the given message instead of handing null to
    // the caller.
    return Preconditions.checkNotNull(module.provideLocationHolder(locationFilterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationSelector> create(SdkApplicationModule module,
      Provider<LocationFilterImpl> locationFilterProvider) {  
    return new ProvideLocationHolderFactory(module, locationFilterProvider);
  }
}
