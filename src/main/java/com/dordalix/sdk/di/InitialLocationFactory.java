/*
 * Builds a Location in two steps: fetch an InitialLocationProvider from the injected Provider,
 * then hand it to SdkApplicationModule.provide_INITIAL_LOCATION. The factory holds no state beyond
 * these two references, so every get repeats the whole chain.
 */
package com.dordalix.sdk.di;

import android.location.Location;

import com.dordalix.sdk.location.InitialLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InitialLocationFactory implements Factory {
  private final SdkApplicationModule module;

  /**
   * Source of the InitialLocationProvider argument, read once per provide call.
   */
  private final Provider<InitialLocationProvider> initialLocationProviderProvider;

  public InitialLocationFactory(SdkApplicationModule module, Provider<InitialLocationProvider> initialLocationProviderProvider) {  
    assert module != null;
    this.module = module;
    assert initialLocationProviderProvider != null;
    this.initialLocationProviderProvider = initialLocationProviderProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public Location provide() {  
    // If the module yields no Location, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provide_INITIAL_LOCATION(initialLocationProviderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Location> create(SdkApplicationModule module, Provider<InitialLocationProvider> initialLocationProviderProvider) {  
    return new InitialLocationFactory(module, initialLocationProviderProvider);
  }
}
