/*
 * Builds AppRatingModelImpl instances from five providers, one of which supplies a boxed Boolean
 * for the rateable flag. Each get call takes a fresh value from every provider and builds a new
 * model. create is a static shorthand for the constructor.
 */
package hu.belmevo.apprate;

import android.content.SharedPreferences;

import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppRatingModelImpl_Factory implements Factory<AppRatingModelImpl> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<WifiAvailable> wifiAvailableProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<TimeProvider> clockProvider;

  /**
   * Unboxed into the constructor's boolean parameter, so a null value from this provider throws a
   * NullPointerException in get.
   */
  private final Provider<Boolean> ratableProvider;

  public AppRatingModelImpl_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<WifiAvailable> wifiAvailableProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TimeProvider> clockProvider,
      Provider<Boolean> ratableProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert wifiAvailableProvider != null;
    this.wifiAvailableProvider = wifiAvailableProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert ratableProvider != null;
    this.ratableProvider = ratableProvider;
  }

  @Override
  public AppRatingModelImpl get() {  return new AppRatingModelImpl(eventBusProvider.get(), wifiAvailableProvider.get(), preferencesProvider.get(), clockProvider.get(), ratableProvider.get());
  }

  public static Factory<AppRatingModelImpl> create(
      Provider<EventBus> eventBusProvider,
      Provider<WifiAvailable> wifiAvailableProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TimeProvider> clockProvider,
      Provider<Boolean> ratableProvider) {  return new AppRatingModelImpl_Factory(eventBusProvider, wifiAvailableProvider, preferencesProvider, clockProvider, ratableProvider);
  }
}
