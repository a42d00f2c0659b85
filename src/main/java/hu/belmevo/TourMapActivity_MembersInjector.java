/*
 * Copies dependencies into a TourMapActivity's fields from thirty-six Dagger providers. The
 * providers are taken once, in a fixed order, by the constructor or by create, and are stored
 * unchanged; no provider's get() is called until injectMembers runs. injectMembers first rejects a
 * null target, then assigns most fields directly. It passes seven providers to
 * MapFragmentActivity_MembersInjector's static helpers, which read them themselves, and ends with
 * three direct assignments. The three static inject methods set one field each from a given
 * provider, for callers that need only that field.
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
import hu.belmevo.map.skobbler.navi.SKNavigationHelper;
import hu.belmevo.news.NewsController;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

import javax.inject.Provider;

/**
 * Stateless apart from its final provider fields, so one injector can fill any number of
 * activities. Each injection reads every provider afresh.
 */
public final class TourMapActivity_MembersInjector implements MembersInjector<TourMapActivity> {
  /**
   * Fields follow the constructor's parameter order one for one. Each provider is queried only
   * inside injectMembers or a static helper, never at construction.
   */
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  /**
   * The event bus and the activity-scope event bus share the type Provider<EventBus>, so they are
   * told apart only by position. Swapping the two constructor arguments would still compile and
   * would silently swap the buses.
   */
  private final Provider<EventBus> eventBus;
  private final Provider<DatabaseProvider> databaseProxy;
  private final Provider<EventBus> activityScopeEventBus;
  private final Provider<GpsDialogController> gpsDialogController;
  private final Provider<UnmountedStorageDialogController> storageDialogController;
  private final Provider<PermissionController> mandatoryPermissionController;
  private final Provider<SharedPreferences> preferences;
  private final Provider<PreferredLanguage> preferredLanguage;
  private final Provider<AppRatingController> appRatingController;
  private final Provider<AllowDataRoamingController> allowDataRoamingController;
  private final Provider<AppSettings> settings;
  private final Provider<FragmentHelper> fragmentHelper;
  private final Provider<DealListener> ticketsController;
  /**
   * rented, tablet and lite, like developerToolsEnabled, are all Provider<Boolean> and are
   * distinguished only by position. injectMembers unboxes the first three with booleanValue(), so
   * a provider that returns null throws NullPointerException there.
   */
  private final Provider<Boolean> rented;
  private final Provider<Boolean> tablet;
  private final Provider<Boolean> lite;
  private final Provider<NewsController> newsController;
  private final Provider<RestorePurchaseTrigger> restorePurchaseController;
  private final Provider<ResourceFactory> resourceFactory;
  private final Provider<ImageProvider> imageProvider;
  private final Provider<RemoteService> remoteService;
  /**
   * The only String dependency. It is assigned as returned, with no check for null or empty.
   */
  private final Provider<String> primaryBundle;
  /**
   * This provider and the next six are handed to MapFragmentActivity_MembersInjector helpers as
   * providers, not as values. Each helper then calls get() itself.
   */
  private final Provider<MediaQueue> mediaQueue;
  private final Provider<TracklogRecorder> tracklogRecorder;
  private final Provider<Boolean> developerToolsEnabled;
  private final Provider<ToastHelper> toastHelper;
  private final Provider<PoiHolderSource> poiContext;
  private final Provider<GroupTravelController> groupTravelController;
  private final Provider<TravelerGroup> travelerGroup;
  private final Provider<SKNavigationHelper> naviHelper;

  /**
   * Parameters must arrive in exactly this order, because several share a type and the compiler
   * cannot catch a mix-up. The order is the same as in create.
   */
  public TourMapActivity_MembersInjector(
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
      Provider<SKNavigationHelper> naviHelperProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // quietly and fails later, with a NullPointerException at its get() call in injectMembers.
    assert guideProvider != null;
    this.guide = guideProvider;
    assert belmeVoProvider != null;
    this.belmeVo = belmeVoProvider;
    assert purchaseControllerProvider != null;
    this.purchaseController = purchaseControllerProvider;
    assert keyValuePairsProvider != null;
    this.keyValuePairs = keyValuePairsProvider;
    assert locationHolderProvider != null;
    this.locationHolder = locationHolderProvider;
    assert activeFeedItemHolderProvider != null;
    this.activeFeedItemHolder = activeFeedItemHolderProvider;
    assert eventBusProvider != null;
    this.eventBus = eventBusProvider;
    assert databaseProxyProvider != null;
    this.databaseProxy = databaseProxyProvider;
    assert activityScopeEventBusProvider != null;
    this.activityScopeEventBus = activityScopeEventBusProvider;
    assert gpsDialogControllerProvider != null;
    this.gpsDialogController = gpsDialogControllerProvider;
    assert storageDialogControllerProvider != null;
    this.storageDialogController = storageDialogControllerProvider;
    assert mandatoryPermissionControllerProvider != null;
    this.mandatoryPermissionController = mandatoryPermissionControllerProvider;
    assert preferencesProvider != null;
    this.preferences = preferencesProvider;
    assert preferredLanguageProvider != null;
    this.preferredLanguage = preferredLanguageProvider;
    assert appRatingControllerProvider != null;
    this.appRatingController = appRatingControllerProvider;
    assert allowDataRoamingControllerProvider != null;
    this.allowDataRoamingController = allowDataRoamingControllerProvider;
    assert settingsProvider != null;
    this.settings = settingsProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelper = fragmentHelperProvider;
    assert ticketsControllerProvider != null;
    this.ticketsController = ticketsControllerProvider;
    assert rentedProvider != null;
    this.rented = rentedProvider;
    assert tabletProvider != null;
    this.tablet = tabletProvider;
    assert liteProvider != null;
    this.lite = liteProvider;
    assert newsControllerProvider != null;
    this.newsController = newsControllerProvider;
    assert restorePurchaseControllerProvider != null;
    this.restorePurchaseController = restorePurchaseControllerProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactory = resourceFactoryProvider;
    assert imageProviderProvider != null;
    this.imageProvider = imageProviderProvider;
    assert remoteServiceProvider != null;
    this.remoteService = remoteServiceProvider;
    assert primaryBundleProvider != null;
    this.primaryBundle = primaryBundleProvider;
    assert mediaQueueProvider != null;
    this.mediaQueue = mediaQueueProvider;
    assert tracklogRecorderProvider != null;
    this.tracklogRecorder = tracklogRecorderProvider;
    assert developerToolsEnabledProvider != null;
    this.developerToolsEnabled = developerToolsEnabledProvider;
    assert toastHelperProvider != null;
    this.toastHelper = toastHelperProvider;
    assert poiContextProvider != null;
    this.poiContext = poiContextProvider;
    assert groupTravelControllerProvider != null;
    this.groupTravelController = groupTravelControllerProvider;
    assert travelerGroupProvider != null;
    this.travelerGroup = travelerGroupProvider;
    assert naviHelperProvider != null;
    this.naviHelper = naviHelperProvider;
  }

  /**
   * Static factory that forwards all thirty-six providers to the constructor in the same order,
   * unchanged. Callers go through it instead of the constructor.
   */
  public static MembersInjector<TourMapActivity> create(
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
      Provider<SKNavigationHelper> naviHelperProvider) {  
      return new TourMapActivity_MembersInjector(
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
          naviHelperProvider);
  }

  /**
   * Fills every injectable field of the activity in a single pass. Most values come from the
   * providers held here; seven go through the MapFragmentActivity injector's static helpers. The
   * fields are all set before the method returns, so code that runs after injection can rely on
   * them.
   */
  @Override
  public void injectMembers(TourMapActivity instance) {
    // Unlike the constructor's asserts, this check always runs. A null target fails at once with a
    // clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() here resolves a value at injection time. Whether two injections share an instance
    // depends on how each binding is scoped.
    instance.guide = guide.get();
    instance.belmeVo = belmeVo.get();
    instance.purchaseController = purchaseController.get();
    instance.keyValuePairs = keyValuePairs.get();
    instance.locationHolder = locationHolder.get();
    instance.activeFeedItemHolder = activeFeedItemHolder.get();
    instance.eventBus = eventBus.get();
    instance.databaseProxy = databaseProxy.get();
    instance.activityScopeEventBus = activityScopeEventBus.get();
    instance.gpsDialogController = gpsDialogController.get();
    instance.storageDialogController = storageDialogController.get();
    instance.mandatoryPermissionController = mandatoryPermissionController.get();
    instance.preferences = preferences.get();
    instance.preferredLanguage = preferredLanguage.get();
    instance.appRatingController = appRatingController.get();
    instance.allowDataRoamingController = allowDataRoamingController.get();
    instance.settings = settings.get();
    instance.fragmentHelper = fragmentHelper.get();
    instance.ticketsController = ticketsController.get();
    // Unboxed straight into primitive fields. For example, a provider that yields Boolean.TRUE
    // sets rented to true, and one that yields null throws here before lite is read.
    instance.rented = rented.get().booleanValue();
    instance.tablet = tablet.get().booleanValue();
    instance.lite = lite.get().booleanValue();
    instance.newsController = newsController.get();
    instance.restorePurchaseController = restorePurchaseController.get();
    instance.resourceFactory = resourceFactory.get();
    instance.imageProvider = imageProvider.get();
    instance.remoteService = remoteService.get();
    instance.primaryBundle = primaryBundle.get();
    // From here on, the helpers receive the provider and call get() themselves. This injector does
    // not see or keep the values they assign.
    MapFragmentActivity_MembersInjector.injectMediaQueue(instance, mediaQueue);
    MapFragmentActivity_MembersInjector.injectTracklogRecorder(instance, tracklogRecorder);
    MapFragmentActivity_MembersInjector.injectDeveloperToolsEnabled(instance, developerToolsEnabled);
    // The toastHelper provider is read here through the helper and read again directly below, so
    // it is queried twice per injection. The same holds for travelerGroup.
    MapFragmentActivity_MembersInjector.injectToastHelper(instance, toastHelper);
    MapFragmentActivity_MembersInjector.injectPoiContext(instance, poiContext);
    MapFragmentActivity_MembersInjector.injectGroupTravelController(instance, groupTravelController);
    MapFragmentActivity_MembersInjector.injectTravelerGroup(instance, travelerGroup);
    // These three fields are written last, after all the MapFragmentActivity helper calls.
    instance.naviHelper = naviHelper.get();
    // This get() is separate from the one inside the helper call above. Whether both reads give
    // the same object depends on the binding's scope.
    instance.toastHelper = toastHelper.get();
    instance.travelerGroup = travelerGroup.get();
  }

  /**
   * Sets only naviHelper, through a single get() on the given provider. There is no null check on
   * the instance, so a null activity throws NullPointerException on the field write.
   */
  public static void injectNaviHelper(
      TourMapActivity instance, Provider<SKNavigationHelper> naviHelperProvider) {
    instance.naviHelper = naviHelperProvider.get();
  }

  /**
   * Sets only toastHelper, from one get() on the provider passed in. Like the other single-field
   * helpers, it has no null check on the instance.
   */
  public static void injectToastHelper(
      TourMapActivity instance, Provider<ToastHelper> toastHelperProvider) {
    instance.toastHelper = toastHelperProvider.get();
  }

  /**
   * Sets only travelerGroup, from one get() on the provider passed in. A null instance fails when
   * the field is written.
   */
  public static void injectTravelerGroup(
      TourMapActivity instance, Provider<TravelerGroup> travelerGroupProvider) {
    instance.travelerGroup = travelerGroupProvider.get();
  }
}
