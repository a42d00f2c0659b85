/*
 * Supplies CityInfoNativeController instances for dependency injection. Each get() asks the stored
 * provider for a DealListener and builds a new controller with it, while the static helpers create
 * the factory, or a controller from a listener directly.
 */
package hu.belmevo.city;

import com.dordalix.sdk.deal.DealListener;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityInfoNativeController_Factory implements Factory<CityInfoNativeController> {
  private final Provider<DealListener> igpProvider;

  public CityInfoNativeController_Factory(Provider<DealListener> igpProvider) {
    // This null check runs only when Java assertions are enabled.
    assert igpProvider != null;
    this.igpProvider = igpProvider;
  }

  @Override
  public CityInfoNativeController get() {
    return new CityInfoNativeController(igpProvider.get());
  }

  public static Factory<CityInfoNativeController> create(Provider<DealListener> igpProvider) {
    return new CityInfoNativeController_Factory(igpProvider);
  }

  public static CityInfoNativeController newCityInfoNativeController(DealListener igp) {
    return new CityInfoNativeController(igp);
  }
}
