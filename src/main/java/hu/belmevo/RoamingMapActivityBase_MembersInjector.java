/*
 * Dagger MembersInjector that fills the injectable fields of a RoamingMapActivityBase from
 * javax.inject providers. The constructor and create only store the providers; no object is
 * obtained until injectMembers runs. injectMembers assigns the inherited fields directly, hands
 * seven of them to the static helpers of MapFragmentActivity_MembersInjector, and then sets the
 * three fields declared in RoamingMapActivityBase itself. The three public static helpers set one
 * of those three fields each.
 */
package hu.belmevo;

import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.toast.ToastHelper;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.group.GroupTravelController;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.map.MapFragmentActivity_MembersInjector;
import hu.belmevo.news.NewsController;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, and nothing else; instances of this class keep no other
 * state between injections.
 */
public final class RoamingMapActivityBase_MembersInjector implements MembersInjector<RoamingMapActivityBase> {
  /**
   * Supplies guide, which RoamingMapActivityBase stops in releaseGuide and onDestroy.
   */
  private final Provider<GuideController> guideProvider;

  private final Provider<BelmeVo> belmeVoProvider;

  /**
   * The field names differ from their types here and below (purchaseController is a
   * BundleListener, keyValuePairs a SettingsStore), so match providers to fields by name, not
   * type.
   */
  private final Provider<BundleListener> purchaseControllerProvider;

  private final Provider<SettingsStore> keyValuePairsProvider;

  private final Provider<LocationSelector> locationHolderProvider;

  private final Provider<FeedItemHolder> activeFeedItemHolderProvider;

  /**
   * This and activityScopeEventBusProvider share the type Provider<EventBus>, so swapping them in
   * a constructor or create call would still compile; only argument order tells them apart.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DatabaseProvider> databaseProxyProvider;

  private final Provider<EventBus> activityScopeEventBusProvider;

  private final Provider<GpsDialogController> gpsDialogControllerProvider;

  private final Provider<UnmountedStorageDialogController> storageDialogControllerProvider;

  private final Provider<PermissionController> mandatoryPermissionControllerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PreferredLanguage> preferredLanguageProvider;

  private final Provider<AppRatingController> appRatingControllerProvider;

  private final Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<DealListener> ticketsControllerProvider;

  /**
   * rented, tablet, lite and developerToolsEnabled all come from Provider<Boolean>, another group
   * where a swapped argument is not caught by the compiler.
   */
  private final Provider<Boolean> rentedProvider;

  private final Provider<Boolean> tabletProvider;

  private final Provider<Boolean> liteProvider;

  private final Provider<NewsController> newsControllerProvider;

  private final Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider;

  private final Provider<ResourceFactory> resourceFactoryProvider;

  private final Provider<ImageProvider> imageProviderProvider;

  private final Provider<RemoteService> remoteServiceProvider;

  /**
   * A plain String provider, again distinguished from any other String only by position.
   */
  private final Provider<String> primaryBundleProvider;

  /**
   * Supplies mediaQueue, which the activity's close action and back key clear.
   */
  private final Provider<MediaQueue> mediaQueueProvider;

  private final Provider<TracklogRecorder> tracklogRecorderProvider;

  private final Provider<Boolean> developerToolsEnabledProvider;

  /**
   * Used twice in injectMembers: once for the superclass helper and once for the field
   * RoamingMapActivityBase declares itself.
   */
  private final Provider<ToastHelper> toastHelperProvider;

  /**
   * Supplies poiContext, whose holder RoamingMapActivityBase swaps between the filtered and the
   * plain predicate.
   */
  private final Provider<PoiHolderSource> poiContextProvider;

  private final Provider<GroupTravelController> groupTravelControllerProvider;

  /**
   * Like toastHelperProvider, read both for the superclass and for RoamingMapActivityBase's own
   * travelerGroup, whose getState decides whether leaving a group is offered.
   */
  private final Provider<TravelerGroup> travelerGroupProvider;

  /**
   * Supplies the base predicate used alone or combined with the category filter.
   */
  private final Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider;

  /**
   * Parameter order must match create and every call site exactly, since several parameters share
   * a type.
   */
  public RoamingMapActivityBase_MembersInjector(
      Provider<GuideController> guideProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<BundleListener> purchaseControllerProvider,
      Provider<SettingsStore> keyValuePairsProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<FeedItemHolder> activeFeedItemHolderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<EventBus> activityScopeEventBusProvider,
      Provider<GpsDialogController> gpsDialogControllerProvider,
      Provider<UnmountedStorageDialogController> storageDialogControllerProvider,
      Provider<PermissionController> mandatoryPermissionControllerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PreferredLanguage> preferredLanguageProvider,
      Provider<AppRatingController> appRatingControllerProvider,
      Provider<AllowDataRoamingController> allowDataRoamingControllerProvider,
      Provider<AppSettings> settingsProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<DealListener> ticketsControllerProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> tabletProvider,
      Provider<Boolean> liteProvider,
      Provider<NewsController> newsControllerProvider,
      Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<TracklogRecorder> tracklogRecorderProvider,
      Provider<Boolean> developerToolsEnabledProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<PoiHolderSource> poiContextProvider,
      Provider<GroupTravelController> groupTravelControllerProvider,
      Provider<TravelerGroup> travelerGroupProvider,
      Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, in injectMembers, with a NullPointerException.
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert purchaseControllerProvider != null;
    this.purchaseControllerProvider = purchaseControllerProvider;
    assert keyValuePairsProvider != null;
    this.keyValuePairsProvider = keyValuePairsProvider;
    assert locationHolderProvider != null;
    this.locationHolderProvider = locationHolderProvider;
    assert activeFeedItemHolderProvider != null;
    this.activeFeedItemHolderProvider = activeFeedItemHolderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert databaseProxyProvider != null;
    this.databaseProxyProvider = databaseProxyProvider;
    assert activityScopeEventBusProvider != null;
    this.activityScopeEventBusProvider = activityScopeEventBusProvider;
    assert gpsDialogControllerProvider != null;
    this.gpsDialogControllerProvider = gpsDialogControllerProvider;
    assert storageDialogControllerProvider != null;
    this.storageDialogControllerProvider = storageDialogControllerProvider;
    assert mandatoryPermissionControllerProvider != null;
    this.mandatoryPermissionControllerProvider = mandatoryPermissionControllerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert preferredLanguageProvider != null;
    this.preferredLanguageProvider = preferredLanguageProvider;
    assert appRatingControllerProvider != null;
    this.appRatingControllerProvider = appRatingControllerProvider;
    assert allowDataRoamingControllerProvider != null;
    this.allowDataRoamingControllerProvider = allowDataRoamingControllerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert ticketsControllerProvider != null;
    this.ticketsControllerProvider = ticketsControllerProvider;
    assert rentedProvider != null;
    this.rentedProvider = rentedProvider;
    assert tabletProvider != null;
    this.tabletProvider = tabletProvider;
    assert liteProvider != null;
    this.liteProvider = liteProvider;
    assert newsControllerProvider != null;
    this.newsControllerProvider = newsControllerProvider;
    assert restorePurchaseControllerProvider != null;
    this.restorePurchaseControllerProvider = restorePurchaseControllerProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert primaryBundleProvider != null;
    this.primaryBundleProvider = primaryBundleProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert tracklogRecorderProvider != null;
    this.tracklogRecorderProvider = tracklogRecorderProvider;
    assert developerToolsEnabledProvider != null;
    this.developerToolsEnabledProvider = developerToolsEnabledProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert poiContextProvider != null;
    this.poiContextProvider = poiContextProvider;
    assert groupTravelControllerProvider != null;
    this.groupTravelControllerProvider = groupTravelControllerProvider;
    assert travelerGroupProvider != null;
    this.travelerGroupProvider = travelerGroupProvider;
    assert contextAwarePoiFilterProvider != null;
    this.contextAwarePoiFilterProvider = contextAwarePoiFilterProvider;
  }

  /**
   * Static factory returning the interface type; it passes all thirty-six providers straight to
   * the constructor in the same order.
   */
  public static MembersInjector<RoamingMapActivityBase> create(
      Provider<GuideController> guideProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<BundleListener> purchaseControllerProvider,
      Provider<SettingsStore> keyValuePairsProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<FeedItemHolder> activeFeedItemHolderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<EventBus> activityScopeEventBusProvider,
      Provider<GpsDialogController> gpsDialogControllerProvider,
      Provider<UnmountedStorageDialogController> storageDialogControllerProvider,
      Provider<PermissionController> mandatoryPermissionControllerProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PreferredLanguage> preferredLanguageProvider,
      Provider<AppRatingController> appRatingControllerProvider,
      Provider<AllowDataRoamingController> allowDataRoamingControllerProvider,
      Provider<AppSettings> settingsProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<DealListener> ticketsControllerProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> tabletProvider,
      Provider<Boolean> liteProvider,
      Provider<NewsController> newsControllerProvider,
      Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<ImageProvider> imageProviderProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<TracklogRecorder> tracklogRecorderProvider,
      Provider<Boolean> developerToolsEnabledProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<PoiHolderSource> poiContextProvider,
      Provider<GroupTravelController> groupTravelControllerProvider,
      Provider<TravelerGroup> travelerGroupProvider,
      Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider) {
    return new RoamingMapActivityBase_MembersInjector(
             guideProvider,
             belmeVoProvider,
             purchaseControllerProvider,
             keyValuePairsProvider,
             locationHolderProvider,
             activeFeedItemHolderProvider,
             eventBusProvider,
             databaseProxyProvider,
             activityScopeEventBusProvider,
             gpsDialogControllerProvider,
             storageDialogControllerProvider,
             mandatoryPermissionControllerProvider,
             preferencesProvider,
             preferredLanguageProvider,
             appRatingControllerProvider,
             allowDataRoamingControllerProvider,
             settingsProvider,
             fragmentHelperProvider,
             ticketsControllerProvider,
             rentedProvider,
             tabletProvider,
             liteProvider,
             newsControllerProvider,
             restorePurchaseControllerProvider,
             resourceFactoryProvider,
             imageProviderProvider,
             remoteServiceProvider,
             primaryBundleProvider,
             mediaQueueProvider,
             tracklogRecorderProvider,
             developerToolsEnabledProvider,
             toastHelperProvider,
             poiContextProvider,
             groupTravelControllerProvider,
             travelerGroupProvider,
             contextAwarePoiFilterProvider);
  }

  /**
   * Calls get() on each provider at injection time, so with an unscoped provider every injected
   * activity gets new instances.
   */
  @Override
  public void injectMembers(RoamingMapActivityBase instance) {
    // Fails fast instead of fetching any provider for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are assigned directly, so they must stay accessible from the hu.belmevo
    // package.
    instance.guide = guideProvider.get();
    // Direct assignments like these need the target fields to be visible from this package.
    instance.belmeVo = belmeVoProvider.get();
    instance.purchaseController = purchaseControllerProvider.get();
    instance.keyValuePairs = keyValuePairsProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.activeFeedItemHolder = activeFeedItemHolderProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.databaseProxy = databaseProxyProvider.get();
    instance.activityScopeEventBus = activityScopeEventBusProvider.get();
    instance.gpsDialogController = gpsDialogControllerProvider.get();
    instance.storageDialogController = storageDialogControllerProvider.get();
    instance.mandatoryPermissionController = mandatoryPermissionControllerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.preferredLanguage = preferredLanguageProvider.get();
    instance.appRatingController = appRatingControllerProvider.get();
    instance.allowDataRoamingController = allowDataRoamingControllerProvider.get();
    instance.settings = settingsProvider.get();
    instance.fragmentHelper = fragmentHelperProvider.get();
    instance.ticketsController = ticketsControllerProvider.get();
    instance.rented = rentedProvider.get();
    instance.tablet = tabletProvider.get();
    instance.lite = liteProvider.get();
    instance.newsController = newsControllerProvider.get();
    instance.restorePurchaseController = restorePurchaseControllerProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
    instance.imageProvider = imageProviderProvider.get();
    instance.remoteService = remoteServiceProvider.get();
    instance.primaryBundle = primaryBundleProvider.get();
    // For these seven the provider itself is passed to the superclass injector's helper rather
    // than a value.
    MapFragmentActivity_MembersInjector.injectMediaQueue(instance, mediaQueueProvider);
    MapFragmentActivity_MembersInjector.injectTracklogRecorder(instance, tracklogRecorderProvider);
    MapFragmentActivity_MembersInjector.injectDeveloperToolsEnabled(instance, developerToolsEnabledProvider);
    MapFragmentActivity_MembersInjector.injectToastHelper(instance, toastHelperProvider);
    MapFragmentActivity_MembersInjector.injectPoiContext(instance, poiContextProvider);
    MapFragmentActivity_MembersInjector.injectGroupTravelController(instance, groupTravelControllerProvider);
    MapFragmentActivity_MembersInjector.injectTravelerGroup(instance, travelerGroupProvider);
    // The fields declared in RoamingMapActivityBase are filled last, after everything inherited.
    instance.contextAwarePoiFilter = contextAwarePoiFilterProvider.get();
    // A second get() call; whether it returns the same object as the one handed to the superclass
    // helper depends on the provider's scope.
    instance.toastHelper = toastHelperProvider.get();
    // Same pattern as toastHelper: a separate get() for the subclass's own field.
    instance.travelerGroup = travelerGroupProvider.get();
  }

  /**
   * Sets only contextAwarePoiFilter with one get() call, the same assignment injectMembers makes.
   */
  public static void injectContextAwarePoiFilter(RoamingMapActivityBase instance,
      Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider) {
    instance.contextAwarePoiFilter = contextAwarePoiFilterProvider.get();
  }

  /**
   * Sets only the toastHelper declared in RoamingMapActivityBase, not any superclass field.
   */
  public static void injectToastHelper(RoamingMapActivityBase instance,
      Provider<ToastHelper> toastHelperProvider) {
    instance.toastHelper = toastHelperProvider.get();
  }

  /**
   * Sets only the travelerGroup declared in RoamingMapActivityBase with one get() call.
   */
  public static void injectTravelerGroup(RoamingMapActivityBase instance,
      Provider<TravelerGroup> travelerGroupProvider) {
    instance.travelerGroup = travelerGroupProvider.get();
  }
}
