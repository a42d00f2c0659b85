/*
 * Dagger Factory that builds an OffTourPoiTriggerStrategy from seven providers: guide context,
 * media queue, POI DAO, event bus, auto-radius handler, condition and tour store. The constructor
 * only stores the providers, and nothing is fetched until get(). Each get() call asks every
 * provider for a value, passes the values in the order the strategy constructor expects, and
 * returns a new strategy, so any sharing of instances depends on what the providers themselves
 * return. create() is a static shortcut that calls the constructor with the same arguments.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class OffTourPoiTriggerStrategy_Factory implements Factory<OffTourPoiTriggerStrategy> {
  private final Provider<GuideContext> guideProvider;

  private final Provider<MediaQueue> mediaProvider;

  private final Provider<PoiDao> poiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AutoRadiusHandler> autoRadiusProvider;

  private final Provider<Condition> conditionProvider;

  private final Provider<TourStore> tourModelProvider;

  public OffTourPoiTriggerStrategy_Factory(Provider<GuideContext> guideProvider,
      Provider<MediaQueue> mediaProvider,
      Provider<PoiDao> poiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AutoRadiusHandler> autoRadiusProvider,
      Provider<Condition> conditionProvider,
      Provider<TourStore> tourModelProvider) {
    // These null checks are Java asserts, so they are skipped unless assertions are enabled. In
    // that case a null provider is stored anyway and fails only later, with a NullPointerException
    // when get() dereferences it.
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert poiProvider != null;
    this.poiProvider = poiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert autoRadiusProvider != null;
    this.autoRadiusProvider = autoRadiusProvider;
    assert conditionProvider != null;
    this.conditionProvider = conditionProvider;
    assert tourModelProvider != null;
    this.tourModelProvider = tourModelProvider;
  }

  @Override
  public OffTourPoiTriggerStrategy get() {
    return new OffTourPoiTriggerStrategy(
        guideProvider.get(),
        mediaProvider.get(),
        poiProvider.get(),
        eventBusProvider.get(),
        autoRadiusProvider.get(),
        conditionProvider.get(),
        tourModelProvider.get());
  }

  public static Factory<OffTourPoiTriggerStrategy> create(Provider<GuideContext> guideProvider,
      Provider<MediaQueue> mediaProvider,
      Provider<PoiDao> poiProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AutoRadiusHandler> autoRadiusProvider,
      Provider<Condition> conditionProvider,
      Provider<TourStore> tourModelProvider) {  
    return new OffTourPoiTriggerStrategy_Factory(guideProvider, mediaProvider, poiProvider, eventBusProvider, autoRadiusProvider, conditionProvider, tourModelProvider);
  }
}
