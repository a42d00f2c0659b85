/*
 * Returns a CitySelection by passing the SelectedCityImpl from the injected Provider into
 * SdkApplicationModule.provideSelectedCity; both steps run again on every get or provide call.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.city.SelectedCityImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectedCityFactory implements Factory {
  private final SdkApplicationModule module;

  private final Provider<SelectedCityImpl> selectedCityProvider;

  public SelectedCityFactory(SdkApplicationModule module, Provider<SelectedCityImpl> selectedCityProvider) {  
    assert module != null;
    this.module = module;
    assert selectedCityProvider != null;
    this.selectedCityProvider = selectedCityProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.city.CitySelection provide() {  
    // Java evaluates the argument first, so the provider's get happens before the module call; a
    // null CitySelection throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSelectedCity(selectedCityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory typed as Factory<CitySelection>.
   */
  public static Factory<com.dordalix.sdk.city.CitySelection> create(SdkApplicationModule module, Provider<SelectedCityImpl> selectedCityProvider) {  
    return new SelectedCityFactory(module, selectedCityProvider);
  }
}
