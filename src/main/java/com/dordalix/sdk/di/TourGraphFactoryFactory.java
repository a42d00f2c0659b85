/*
 * Returns a TourIndexFactory by passing the TourGraphFactoryImpl from the injected Provider to
 * SdkApplicationModule.provideTourGraphFactory. Nothing is cached, so each get or provide repeats
 * the provider lookup and the module call.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.tour.model.TourGraphFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TourGraphFactoryFactory implements Factory {
  private final SdkApplicationModule module;

  /**
   * Source of the TourGraphFactoryImpl argument; read only when provide runs.
   */
  private final Provider<TourGraphFactoryImpl> tourGraphFactoryProvider;

  public TourGraphFactoryFactory(SdkApplicationModule module, Provider<TourGraphFactoryImpl> tourGraphFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert tourGraphFactoryProvider != null;
    this.tourGraphFactoryProvider = tourGraphFactoryProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.tour.model.TourIndexFactory provide() {  
    // Consumers receive the TourIndexFactory type; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTourGraphFactory(tourGraphFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<com.dordalix.sdk.tour.model.TourIndexFactory> create(SdkApplicationModule module, Provider<TourGraphFactoryImpl> tourGraphFactoryProvider) {  
    return new TourGraphFactoryFactory(module, tourGraphFactoryProvider);
  }
}
