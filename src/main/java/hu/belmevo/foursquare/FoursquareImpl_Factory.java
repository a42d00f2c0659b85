/*
 * Dagger factory: each get builds a new FoursquareImpl from whatever EventBus and FoursquareApi
 * the providers return at that moment, and create wraps the constructor. The asserts on the
 * providers run only when Java assertions are enabled.
 */
package hu.belmevo.foursquare;

import de.greenrobot.event.EventBus;

import fi.jalbevia.foursquare.api.FoursquareApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FoursquareImpl_Factory implements Factory<FoursquareImpl> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FoursquareApi> apiProvider;

  public FoursquareImpl_Factory(Provider<EventBus> eventBusProvider,
                                Provider<FoursquareApi> apiProvider) {
      assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public FoursquareImpl get() {
    return new FoursquareImpl(eventBusProvider.get(), apiProvider.get());
  }

  public static Factory<FoursquareImpl> create(Provider<EventBus> eventBusProvider,
                                               Provider<FoursquareApi> apiProvider) {
      return new FoursquareImpl_Factory(eventBusProvider, apiProvider);
  }
}
