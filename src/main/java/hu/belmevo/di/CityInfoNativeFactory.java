/*
 * Exposes a CityInfoNativeController under the CityInfoNative.CityInfoNavigator type. get() takes
 * the controller from its provider and passes it to
 * ActivityModule.provideCityInfoNative_Controller, and the navigator that method returns is handed
 * to the caller.
 */
package hu.belmevo.di;

import com.dordalix.sdk.city.details.CityInfoNative;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.city.CityInfoNativeController;

import javax.inject.Provider;

public final class CityInfoNativeFactory implements dagger.internal.Factory<CityInfoNative.CityInfoNavigator> {
  private final ActivityModule module;
  private final Provider<CityInfoNativeController> destinationProvider;

  public CityInfoNativeFactory(ActivityModule module, Provider<CityInfoNativeController> destinationProvider) {  
    assert module != null;
    this.module = module;
    assert destinationProvider != null;
    this.destinationProvider = destinationProvider;
  }

  /**
   * Called anew on each request, so whether callers share one navigator depends on what the
   * provider and module return. A null from the module throws a NullPointerException.
   */
  @Override public CityInfoNative.CityInfoNavigator get() {  
    return Preconditions.checkNotNull(
        module.provideCityInfoNative_Controller(destinationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityInfoNative.CityInfoNavigator> create(ActivityModule module, Provider<CityInfoNativeController> destinationProvider) {  
    return new CityInfoNativeFactory(module, destinationProvider);
  }
}
