/*
 * Dagger Factory that builds a RoamingPoiTriggerStrategy through its injected five-argument
 * constructor, which creates the strategy's NearbyPoiTrigger. Providers are only stored at
 * construction. Each get() fetches the media queue, POI DAO, event bus, auto-radius handler and
 * internet check in that order and returns a new strategy. create() is a static shortcut to the
 * constructor.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.poi.PoiDao;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class RoamingPoiTriggerStrategy_Factory implements Factory<RoamingPoiTriggerStrategy> {
  private final Provider<MediaQueue> mediaProvider;

  private final Provider<PoiDao> poiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AutoRadiusHandler> autoRadiusProvider;

  private final Provider<InternetAvailable> internetProvider;

  public RoamingPoiTriggerStrategy_Factory(Provider<MediaQueue> mediaProvider,
      Provider<PoiDao> poiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AutoRadiusHandler> autoRadiusProvider,
      Provider<InternetAvailable> internetProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException on the first get().
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert poiProvider != null;
    this.poiProvider = poiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert autoRadiusProvider != null;
    this.autoRadiusProvider = autoRadiusProvider;
    assert internetProvider != null;
    this.internetProvider = internetProvider;
  }

  @Override
  public RoamingPoiTriggerStrategy get() {
    // The trigger built inside the strategy receives the same media queue reference as the
    // strategy itself.
    return new RoamingPoiTriggerStrategy(
        mediaProvider.get(),
        poiProvider.get(),
        eventBusProvider.get(),
        autoRadiusProvider.get(),
        internetProvider.get());
  }

  public static Factory<RoamingPoiTriggerStrategy> create(Provider<MediaQueue> mediaProvider,
      Provider<PoiDao> poiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AutoRadiusHandler> autoRadiusProvider,
      Provider<InternetAvailable> internetProvider) {  
    return new RoamingPoiTriggerStrategy_Factory(mediaProvider, poiProvider, eventBusProvider, autoRadiusProvider, internetProvider);
  }
}
