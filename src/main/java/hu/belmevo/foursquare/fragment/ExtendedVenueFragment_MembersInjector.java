/*
 * Fills every injected field of an ExtendedVenueFragment from its own Provider: the seven fields
 * declared in VenueBaseFragment plus restriction. The static create method builds an injector from
 * eight providers given in a fixed order; injectMembers then reads each provider once per call and
 * assigns the results. The constructor's assert checks run only when Java assertions are enabled,
 * so in a normal run a null provider fails only later, when its get is called during injection.
 * The argument order of the constructor and of create must match, because two of the providers
 * have the same Condition type and the compiler cannot catch a swap between them.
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

public final class ExtendedVenueFragment_MembersInjector implements MembersInjector<ExtendedVenueFragment> {
  private final Provider<EventBus> eventBusProvider;
  /**
   * Same Condition type as restrictionProvider; only the position of each argument tells the two
   * apart.
   */
  private final Provider<Condition> navigationIsSupportedProvider;
  private final Provider<TourUpgradeListener> startTourControllerProvider;
  private final Provider<BundleListener> bundleRoamingControllerProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<DaoFoursquarePoi> daoFoursquarePoiProvider;
  private final Provider<Condition> restrictionProvider;

  public ExtendedVenueFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Condition> navigationIsSupportedProvider,
      Provider<TourUpgradeListener> startTourControllerProvider,
      Provider<BundleListener> bundleRoamingControllerProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<DaoFoursquarePoi> daoFoursquarePoiProvider,
      Provider<Condition> restrictionProvider) {  
    // Java skips assert statements unless assertions are enabled, so this check does nothing in a
    // normal run.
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
    assert restrictionProvider != null;
    this.restrictionProvider = restrictionProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged and in the same order to the constructor.
   */
  public static MembersInjector<ExtendedVenueFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Condition> navigationIsSupportedProvider,
      Provider<TourUpgradeListener> startTourControllerProvider,
      Provider<BundleListener> bundleRoamingControllerProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<DaoFoursquarePoi> daoFoursquarePoiProvider,
      Provider<Condition> restrictionProvider) {  
    return new ExtendedVenueFragment_MembersInjector(
        eventBusProvider,
        navigationIsSupportedProvider,
        startTourControllerProvider,
        bundleRoamingControllerProvider,
        mediaQueueProvider,
        belmeVoProvider,
        daoFoursquarePoiProvider,
        restrictionProvider);
  }

  @Override
  public void injectMembers(ExtendedVenueFragment instance) {
    // A null fragment fails fast with a clear message instead of a later NullPointerException on a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus field is written by the base fragment's injector helper, while the remaining
    // fields below are assigned directly.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each get call happens once per injectMembers call, so what each field receives depends on
    // the scope the provider was bound with.
    instance.navigationIsSupported = navigationIsSupportedProvider.get();
    instance.startTourController = startTourControllerProvider.get();
    instance.bundleRoamingController = bundleRoamingControllerProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    instance.daoFoursquarePoi = daoFoursquarePoiProvider.get();
    // restriction is assigned last, after all inherited fields; it is the only field declared in
    // ExtendedVenueFragment itself.
    instance.restriction = restrictionProvider.get();
  }

  /**
   * Writes only restriction, reading its provider once, and leaves every other field as it was.
   */
  public static void injectRestriction(ExtendedVenueFragment instance, Provider<Condition> restrictionProvider) {
    instance.restriction = restrictionProvider.get();
  }
}
