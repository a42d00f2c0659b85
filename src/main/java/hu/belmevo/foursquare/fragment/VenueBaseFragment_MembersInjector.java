/*
 * Fills the seven injected fields of a VenueBaseFragment, taking each value from its own Provider.
 * create and the constructor take the providers in the same fixed order and keep them.
 * injectMembers checks the instance for null and then reads each provider once per call: the event
 * bus goes through the base fragment's injector helper, and the other six values are assigned
 * directly. The static injectX helpers each set a single field from a provider passed in by the
 * caller, without touching the others. Two pieces of state feed this injector: the providers held
 * in its fields and the fragment passed to injectMembers.
 */
package hu.belmevo.foursquare.fragment;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.listener.BundleListener;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.poi.DaoFoursquarePoi;

import javax.inject.Provider;

/**
 * Holds one provider per injected field of the base fragment; none of them is read before
 * injectMembers runs.
 */
public final class VenueBaseFragment_MembersInjector implements MembersInjector<VenueBaseFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Condition> navigationIsSupportedProvider;
  private final Provider<TourUpgradeListener> startTourControllerProvider;
  private final Provider<BundleListener> bundleRoamingControllerProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<DaoFoursquarePoi> daoFoursquarePoiProvider;

  public VenueBaseFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Condition> navigationIsSupportedProvider,
      Provider<TourUpgradeListener> startTourControllerProvider,
      Provider<BundleListener> bundleRoamingControllerProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<DaoFoursquarePoi> daoFoursquarePoiProvider) {  
    // Java skips assert statements unless assertions are enabled, so a null provider is normally
    // caught only when injectMembers calls its get method.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert navigationIsSupportedProvider != null;
    this.navigationIsSupportedProvider = navigationIsSupportedProvider;  
    assert startTourControllerProvider != null;
    this.startTourControllerProvider = startTourControllerProvider;  
    assert bundleRoamingControllerProvider != null;
    this.bundleRoamingControllerProvider = bundleRoamingControllerProvider;  
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;  
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;  
    assert daoFoursquarePoiProvider != null;
    this.daoFoursquarePoiProvider = daoFoursquarePoiProvider;
  }

  /**
   * Static factory; the argument order must match the constructor, since the values are passed on
   * by position.
   */
  public static MembersInjector<VenueBaseFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Condition> navigationIsSupportedProvider,
      Provider<TourUpgradeListener> startTourControllerProvider,
      Provider<BundleListener> bundleRoamingControllerProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<DaoFoursquarePoi> daoFoursquarePoiProvider) {  
    return new VenueBaseFragment_MembersInjector(
        eventBusProvider,
        navigationIsSupportedProvider,
        startTourControllerProvider,
        bundleRoamingControllerProvider,
        mediaQueueProvider,
        belmeVoProvider,
        daoFoursquarePoiProvider);
  }

  @Override
  public void injectMembers(VenueBaseFragment instance) {
    // Fails fast on a null fragment before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus is injected through the base fragment's own helper, while the six fields
    // declared here are assigned directly.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each provider is read once per injection, so whether two fragments share an instance depends
    // on how each provider was bound.
    instance.navigationIsSupported = navigationIsSupportedProvider.get();
    instance.startTourController = startTourControllerProvider.get();
    instance.bundleRoamingController = bundleRoamingControllerProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    instance.daoFoursquarePoi = daoFoursquarePoiProvider.get();
  }

  /**
   * This helper and the ones after it read one provider once and write just their own field,
   * leaving other fields untouched.
   */
  public static void injectNavigationIsSupported(VenueBaseFragment instance, Provider<Condition> navigationIsSupportedProvider) {
    instance.navigationIsSupported = navigationIsSupportedProvider.get();
  }

  public static void injectStartTourController(VenueBaseFragment instance, Provider<TourUpgradeListener> startTourControllerProvider) {
    instance.startTourController = startTourControllerProvider.get();
  }

  public static void injectBundleRoamingController(VenueBaseFragment instance, Provider<BundleListener> bundleRoamingControllerProvider) {
    instance.bundleRoamingController = bundleRoamingControllerProvider.get();
  }

  public static void injectMediaQueue(VenueBaseFragment instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectBelmeVo(VenueBaseFragment instance, Provider<BelmeVo> belmeVoProvider) {
    instance.belmeVo = belmeVoProvider.get();
  }

  /**
   * Sets the venue lookup that onCreate uses to load poi, so it must be filled before onCreate
   * runs.
   */
  public static void injectDaoFoursquarePoi(VenueBaseFragment instance, Provider<DaoFoursquarePoi> daoFoursquarePoiProvider) {
    instance.daoFoursquarePoi = daoFoursquarePoiProvider.get();
  }
}
