/*
 * Builds GuideStateMachine instances for Dagger from twenty-one providers, one for each
 * constructor argument, plus a MembersInjector. Each get() call pulls one value from every
 * provider and passes them to the constructor in declaration order. It then runs the members
 * injector on the new instance and returns that instance. The static create method only forwards
 * to the constructor, and the factory's fields are final references that never change after
 * construction.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationSource;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.snap.OnTourTargetStrategy;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy;
import com.dordalix.sdk.tour.model.TourStore;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class GuideStateMachine_Factory implements Factory<GuideStateMachine> {
  /**
   * Applied in get() only after the constructor has returned, so members that GuideStateMachine
   * receives by field or method injection are set after all constructor arguments are in place,
   * and constructor code cannot rely on them.
   */
  private final MembersInjector<GuideStateMachine> membersInjector;

  /**
   * Each provider field supplies exactly one constructor argument. get() passes them positionally,
   * so their order must match the GuideStateMachine constructor's parameter order.
   */
  private final Provider<GuideContext> contextProvider;

  private final Provider<MediaQueue> mediaQueueProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<LocationSelector> locationSelectorProvider;

  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<PoiDao> poiDaoProvider;

  private final Provider<TourStore> tourStoreProvider;

  private final Provider<AutoRadiusHandler> autoRadiusHandlerProvider;

  private final Provider<OffTourPoiTriggerStrategy> offTourPoiTriggerStrategyProvider;

  private final Provider<TourCommandSequenceController> tourCommandSequenceControllerProvider;

  private final Provider<RoamingPoiTriggerStrategy> roamingPoiTriggerStrategyProvider;

  private final Provider<NavigatingToTourStrategy> navigatingToTourStrategyProvider;

  private final Provider<InTourTriggerStrategy> inTourTriggerStrategyProvider;

  private final Provider<OnTourTargetStrategy> onTourTargetStrategyProvider;

  private final Provider<OffTourTargetStrategy> offTourTargetStrategyProvider;

  private final Provider<MediaQueueSync> mediaQueueSyncProvider;

  private final Provider<BelmeVo> belmeVoProvider;

  /**
   * Whether this and the other providers hand out a new object or a shared one on each call is
   * decided by the provider, not by this factory.
   */
  private final Provider<Boolean> enabledProvider;

  private final Provider<CitySelection> citySelectionProvider;

  private final Provider<BundleDao> bundleDaoProvider;

  private final Provider<PrefetchQueue> prefetchQueueProvider;

  /**
   * Stores the injector and providers without calling any of them, so creating the factory creates
   * no dependencies; a full set is resolved on each get() call.
   */
  @SuppressWarnings("unchecked")
  public GuideStateMachine_Factory(
      MembersInjector<GuideStateMachine> membersInjector,
      Provider<GuideContext> contextProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocationSelector> locationSelectorProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<PoiDao> poiDaoProvider,
      Provider<TourStore> tourStoreProvider,
      Provider<AutoRadiusHandler> autoRadiusHandlerProvider,
      Provider<OffTourPoiTriggerStrategy> offTourPoiTriggerStrategyProvider,
      Provider<TourCommandSequenceController> tourCommandSequenceControllerProvider,
      Provider<RoamingPoiTriggerStrategy> roamingPoiTriggerStrategyProvider,
      Provider<NavigatingToTourStrategy> navigatingToTourStrategyProvider,
      Provider<InTourTriggerStrategy> inTourTriggerStrategyProvider,
      Provider<OnTourTargetStrategy> onTourTargetStrategyProvider,
      Provider<OffTourTargetStrategy> offTourTargetStrategyProvider,
      Provider<MediaQueueSync> mediaQueueSyncProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<Boolean> enabledProvider,
      Provider<CitySelection> citySelectionProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<PrefetchQueue> prefetchQueueProvider) {
    // These checks run only when the JVM has assertions enabled with -ea; otherwise a null
    // provider is stored without complaint and fails only when get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert locationSelectorProvider != null;
    this.locationSelectorProvider = locationSelectorProvider;
    assert locationSourceProvider != null;
    this.locationSourceProvider = locationSourceProvider;
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
    assert tourStoreProvider != null;
    this.tourStoreProvider = tourStoreProvider;
    assert autoRadiusHandlerProvider != null;
    this.autoRadiusHandlerProvider = autoRadiusHandlerProvider;
    assert offTourPoiTriggerStrategyProvider != null;
    this.offTourPoiTriggerStrategyProvider = offTourPoiTriggerStrategyProvider;
    assert tourCommandSequenceControllerProvider != null;
    this.tourCommandSequenceControllerProvider = tourCommandSequenceControllerProvider;
    assert roamingPoiTriggerStrategyProvider != null;
    this.roamingPoiTriggerStrategyProvider = roamingPoiTriggerStrategyProvider;
    assert navigatingToTourStrategyProvider != null;
    this.navigatingToTourStrategyProvider = navigatingToTourStrategyProvider;
    assert inTourTriggerStrategyProvider != null;
    this.inTourTriggerStrategyProvider = inTourTriggerStrategyProvider;
    assert onTourTargetStrategyProvider != null;
    this.onTourTargetStrategyProvider = onTourTargetStrategyProvider;
    assert offTourTargetStrategyProvider != null;
    this.offTourTargetStrategyProvider = offTourTargetStrategyProvider;
    assert mediaQueueSyncProvider != null;
    this.mediaQueueSyncProvider = mediaQueueSyncProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
    assert citySelectionProvider != null;
    this.citySelectionProvider = citySelectionProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert prefetchQueueProvider != null;
    this.prefetchQueueProvider = prefetchQueueProvider;
  }

  @Override
  public GuideStateMachine get() {
    // Every call creates a new GuideStateMachine. Java evaluates arguments left to right, so the
    // providers are queried in the listed order, and an exception from any of them ends the call
    // before the constructor runs. MembersInjectors.injectMembers applies membersInjector to the
    // new object and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GuideStateMachine(
            contextProvider.get(),
            mediaQueueProvider.get(),
            eventBusProvider.get(),
            locationSelectorProvider.get(),
            locationSourceProvider.get(),
            poiDaoProvider.get(),
            tourStoreProvider.get(),
            autoRadiusHandlerProvider.get(),
            offTourPoiTriggerStrategyProvider.get(),
            tourCommandSequenceControllerProvider.get(),
            roamingPoiTriggerStrategyProvider.get(),
            navigatingToTourStrategyProvider.get(),
            inTourTriggerStrategyProvider.get(),
            onTourTargetStrategyProvider.get(),
            offTourTargetStrategyProvider.get(),
            mediaQueueSyncProvider.get(),
            belmeVoProvider.get(),
            enabledProvider.get(),
            citySelectionProvider.get(),
            bundleDaoProvider.get(),
            prefetchQueueProvider.get()));
  }

  /**
   * Static entry point for obtaining this factory. It adds nothing beyond the constructor, so the
   * same assertion checks and argument order apply, and it returns the Factory interface type
   * rather than the concrete class.
   */
  public static Factory<GuideStateMachine> create(
      MembersInjector<GuideStateMachine> membersInjector,
      Provider<GuideContext> contextProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LocationSelector> locationSelectorProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<PoiDao> poiDaoProvider,
      Provider<TourStore> tourStoreProvider,
      Provider<AutoRadiusHandler> autoRadiusHandlerProvider,
      Provider<OffTourPoiTriggerStrategy> offTourPoiTriggerStrategyProvider,
      Provider<TourCommandSequenceController> tourCommandSequenceControllerProvider,
      Provider<RoamingPoiTriggerStrategy> roamingPoiTriggerStrategyProvider,
      Provider<NavigatingToTourStrategy> navigatingToTourStrategyProvider,
      Provider<InTourTriggerStrategy> inTourTriggerStrategyProvider,
      Provider<OnTourTargetStrategy> onTourTargetStrategyProvider,
      Provider<OffTourTargetStrategy> offTourTargetStrategyProvider,
      Provider<MediaQueueSync> mediaQueueSyncProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<Boolean> enabledProvider,
      Provider<CitySelection> citySelectionProvider,
      Provider<BundleDao> bundleDaoProvider,
      Provider<PrefetchQueue> prefetchQueueProvider) {
    return new GuideStateMachine_Factory(
        membersInjector,
        contextProvider,
        mediaQueueProvider,
        eventBusProvider,
        locationSelectorProvider,
        locationSourceProvider,
        poiDaoProvider,
        tourStoreProvider,
        autoRadiusHandlerProvider,
        offTourPoiTriggerStrategyProvider,
        tourCommandSequenceControllerProvider,
        roamingPoiTriggerStrategyProvider,
        navigatingToTourStrategyProvider,
        inTourTriggerStrategyProvider,
        onTourTargetStrategyProvider,
        offTourTargetStrategyProvider,
        mediaQueueSyncProvider,
        belmeVoProvider,
        enabledProvider,
        citySelectionProvider,
        bundleDaoProvider,
        prefetchQueueProvider);
  }
}
