/*
 * Builds an AutoRadiusHandler by fetching a LocationSource from its provider and passing it to
 * SdkApplicationModule.provideAutoRadiusHandler on each get() call.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.guide.AutoRadiusHandler;
import com.dordalix.sdk.location.LocationSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoRadiusHandlerProvider implements Factory<AutoRadiusHandler> {
  private final SdkApplicationModule module;
  private final Provider<LocationSource> locationTracker;

  public AutoRadiusHandlerProvider(SdkApplicationModule module, Provider<LocationSource> locationTracker) {  
    // These asserts only fire when assertions are enabled; without them a null module or provider
    // fails only when get() runs.
    assert module != null;
    this.module = module;
    assert locationTracker != null;
    this.locationTracker = locationTracker;
  }

  @Override
  public AutoRadiusHandler get() {  
    // A null result from the module throws NullPointerException with the quoted message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideAutoRadiusHandler(locationTracker.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AutoRadiusHandler> create(SdkApplicationModule module, Provider<LocationSource> locationTracker) {  
    return new AutoRadiusHandlerProvider(module, locationTracker);
  }
}
