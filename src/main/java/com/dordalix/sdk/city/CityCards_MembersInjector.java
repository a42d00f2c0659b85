/*
 * Fills the injected fields of a CityCards instance from four providers. injectMembers first runs
 * the base fragment's injection, and then assigns the event bus, location selector, image provider
 * and city id one by one. The static inject methods each set a single field from its provider, for
 * callers that inject fields one at a time.
 */
package com.dordalix.sdk.city;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CityCards_MembersInjector implements MembersInjector<CityCards> {
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<ImageProvider> imageProviderProvider;
  private final Provider<Long> liteCityIdProvider;

  public CityCards_MembersInjector(Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<LocationSelector> locationHolderProvider, Provider<ImageProvider> imageProviderProvider, Provider<Long> liteCityIdProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert locationHolderProvider != null;
    this.locationHolderProvider = locationHolderProvider;
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
    assert liteCityIdProvider != null;
    this.liteCityIdProvider = liteCityIdProvider;
  }

  public static MembersInjector<CityCards> create(Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<LocationSelector> locationHolderProvider, Provider<ImageProvider> imageProviderProvider, Provider<Long> liteCityIdProvider) {    
    return new CityCards_MembersInjector(eventBusProvider, locationHolderProvider, imageProviderProvider, liteCityIdProvider);
  }

  @Override
  public void injectMembers(CityCards instance) {  
    // A null instance fails at once with a message, instead of failing later at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass's own fields.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // The eventBus provider is called a second time here for CityCards' own field, apart from the
    // base-class injection above.
    instance.eventBus = eventBusProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.imageProvider = imageProviderProvider.get();
    // The Long from the provider is unboxed into the primitive field, so a null value would throw
    // NullPointerException.
    instance.liteCityId = liteCityIdProvider.get();
  }

  /**
   * The static helpers below each assign one field from a single get() call on its provider.
   */
  public static void injectEventBus(CityCards instance, Provider<de.greenrobot.event.EventBus> eventBusProvider) {    instance.eventBus = eventBusProvider.get();
  }

  public static void injectLocationHolder(CityCards instance, Provider<LocationSelector> locationHolderProvider) {    instance.locationHolder = locationHolderProvider.get();
  }

  public static void injectImageProvider(CityCards instance, Provider<ImageProvider> imageProviderProvider) {    instance.imageProvider = imageProviderProvider.get();
  }

  public static void injectLiteCityId(CityCards instance, Provider<Long> liteCityIdProvider) {    instance.liteCityId = liteCityIdProvider.get();
  }
}
