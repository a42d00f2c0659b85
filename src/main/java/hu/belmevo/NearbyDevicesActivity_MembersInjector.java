/*
 * Fills every injected field of NearbyDevicesActivity from thirty-eight providers captured once at
 * construction. The create factory and the constructor take the providers in one fixed order.
 * injectMembers then calls get() on each provider and writes the results into the activity's
 * fields in declaration order, reading the preferences provider twice to fill two fields. The
 * static inject methods repeat single writes for the eleven fields from objectMapper onward, so a
 * caller can refill one of those without running the full pass.
 */
package hu.belmevo;

import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.roaming.StartBundleRoamingController;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.news.NewsController;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

import javax.inject.Provider;

public final class NearbyDevicesActivity_MembersInjector implements MembersInjector<NearbyDevicesActivity> {
  /**
   * Each provider field is named after the activity field it fills rather than its type, e.g.
   * ticketsControllerProvider supplies a DealListener for ticketsController and
   * keyValuePairsProvider a SettingsStore for keyValuePairs.
   */
  private final Provider<GuideController> guideProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  /**
   * Typed with the listener interface from the sdk listener package;
   * startBundleRoamingControllerProvider uses a different interface with the same simple name,
   * which is why that one is written fully qualified.
   */
  private final Provider<BundleListener> purchaseControllerProvider;
  private final Provider<SettingsStore> keyValuePairsProvider;
  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<FeedItemHolder> activeFeedItemHolderProvider;
  /**
   * Shares its type with activityScopeEventBusProvider; the two are kept apart only by constructor
   * position, so the activity's eventBus and activityScopeEventBus can hold different buses.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DatabaseProvider> databaseProxyProvider;
  private final Provider<EventBus> activityScopeEventBusProvider;
  private final Provider<GpsDialogController> gpsDialogControllerProvider;
  private final Provider<UnmountedStorageDialogController> storageDialogControllerProvider;
  private final Provider<PermissionController> mandatoryPermissionControllerProvider;
  /**
   * The only provider read for two fields, preferences and sharedPreferences, through separate
   * get() calls.
   */
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<PreferredLanguage> preferredLanguageProvider;
  private final Provider<AppRatingController> appRatingControllerProvider;
  private final Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;
  /**
   * Supplies AppSettings for the settings field, separate from keyValuePairsProvider, which
   * supplies the sdk SettingsStore.
   */
  private final Provider<AppSettings> settingsProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<DealListener> ticketsControllerProvider;
  /**
   * rentedProvider, tabletProvider and liteProvider all supply Boolean, so which flag lands in
   * which field depends solely on argument order.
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
   * Supplies the value written to primaryBundle; its type alone does not set it apart from any
   * other String binding.
   */
  private final Provider<String> primaryBundleProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<DeviceInfo> deviceProvider;
  private final Provider<ToastHelper> toastHelperProvider;
  private final Provider<TravelerGroup> travelerGroupProvider;
  private final Provider<BundleDao> daoBundleProvider;
  private final Provider<BundleOwnershipUpdateStrategy> bundleOwnershipUpdateStrategyProvider;
  private final Provider<TourUpgradeListener> startTourControllerProvider;
  /**
   * The provider is typed with the bundle listener interface, but injection casts its value to
   * StartBundleRoamingController, so the binding must supply that class.
   */
  private final Provider<com.dordalix.sdk.bundle.listener.BundleListener> startBundleRoamingControllerProvider;
  private final Provider<InputMethodManager> inputMethodManagerProvider;
  private final Provider<PriceFormat> priceFormatProvider;
  
  /**
   * Stores the providers without calling any of them, so nothing is created until injectMembers or
   * a static inject method runs; arguments are matched purely by position, and same-typed pairs
   * would compile if swapped.
   */
  public NearbyDevicesActivity_MembersInjector(Provider<GuideController> guideProvider, Provider<BelmeVo> belmeVoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<SettingsStore> keyValuePairsProvider, Provider<LocationSelector> locationHolderProvider, Provider<FeedItemHolder> activeFeedItemHolderProvider, Provider<EventBus> eventBusProvider, Provider<DatabaseProvider> databaseProxyProvider, Provider<EventBus> activityScopeEventBusProvider, Provider<GpsDialogController> gpsDialogControllerProvider, Provider<UnmountedStorageDialogController> storageDialogControllerProvider, Provider<PermissionController> mandatoryPermissionControllerProvider, Provider<SharedPreferences> preferencesProvider, Provider<PreferredLanguage> preferredLanguageProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<AppSettings> settingsProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DealListener> ticketsControllerProvider, Provider<Boolean> rentedProvider, Provider<Boolean> tabletProvider, Provider<Boolean> liteProvider, Provider<NewsController> newsControllerProvider, Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<ImageProvider> imageProviderProvider, Provider<RemoteService> remoteServiceProvider, Provider<String> primaryBundleProvider, Provider<ObjectMapper> objectMapperProvider, Provider<DeviceInfo> deviceProvider, Provider<ToastHelper> toastHelperProvider, Provider<TravelerGroup> travelerGroupProvider, Provider<BundleDao> daoBundleProvider, Provider<BundleOwnershipUpdateStrategy> bundleOwnershipUpdateStrategyProvider, Provider<TourUpgradeListener> startTourControllerProvider, Provider<com.dordalix.sdk.bundle.listener.BundleListener> startBundleRoamingControllerProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<PriceFormat> priceFormatProvider) {  
    // The asserts reject null providers only when assertions are enabled; without them a null is
    // stored and first fails as a NullPointerException on get() during injection.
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
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert deviceProvider != null;
    this.deviceProvider = deviceProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert travelerGroupProvider != null;
    this.travelerGroupProvider = travelerGroupProvider;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
    assert bundleOwnershipUpdateStrategyProvider != null;
    this.bundleOwnershipUpdateStrategyProvider = bundleOwnershipUpdateStrategyProvider;
    assert startTourControllerProvider != null;
    this.startTourControllerProvider = startTourControllerProvider;
    assert startBundleRoamingControllerProvider != null;
    this.startBundleRoamingControllerProvider = startBundleRoamingControllerProvider;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    assert priceFormatProvider != null;
    this.priceFormatProvider = priceFormatProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returned through the
   * MembersInjector interface so callers need not name this class.
   */
  public static MembersInjector<NearbyDevicesActivity> create(Provider<GuideController> guideProvider, Provider<BelmeVo> belmeVoProvider, Provider<BundleListener> purchaseControllerProvider, Provider<SettingsStore> keyValuePairsProvider, Provider<LocationSelector> locationHolderProvider, Provider<FeedItemHolder> activeFeedItemHolderProvider, Provider<EventBus> eventBusProvider, Provider<DatabaseProvider> databaseProxyProvider, Provider<EventBus> activityScopeEventBusProvider, Provider<GpsDialogController> gpsDialogControllerProvider, Provider<UnmountedStorageDialogController> storageDialogControllerProvider, Provider<PermissionController> mandatoryPermissionControllerProvider, Provider<SharedPreferences> preferencesProvider, Provider<PreferredLanguage> preferredLanguageProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<AppSettings> settingsProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DealListener> ticketsControllerProvider, Provider<Boolean> rentedProvider, Provider<Boolean> tabletProvider, Provider<Boolean> liteProvider, Provider<NewsController> newsControllerProvider, Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<ImageProvider> imageProviderProvider, Provider<RemoteService> remoteServiceProvider, Provider<String> primaryBundleProvider, Provider<ObjectMapper> objectMapperProvider, Provider<DeviceInfo> deviceProvider, Provider<ToastHelper> toastHelperProvider, Provider<TravelerGroup> travelerGroupProvider, Provider<BundleDao> daoBundleProvider, Provider<BundleOwnershipUpdateStrategy> bundleOwnershipUpdateStrategyProvider, Provider<TourUpgradeListener> startTourControllerProvider, Provider<com.dordalix.sdk.bundle.listener.BundleListener> startBundleRoamingControllerProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<PriceFormat> priceFormatProvider) {  
      // Passes all thirty-eight providers straight through; adding a dependency means changing
      // this call, the constructor and the field list together.
      return new NearbyDevicesActivity_MembersInjector(guideProvider, belmeVoProvider, purchaseControllerProvider, keyValuePairsProvider, locationHolderProvider, activeFeedItemHolderProvider, eventBusProvider, databaseProxyProvider, activityScopeEventBusProvider, gpsDialogControllerProvider, storageDialogControllerProvider, mandatoryPermissionControllerProvider, preferencesProvider, preferredLanguageProvider, appRatingControllerProvider, allowDataRoamingControllerProvider, settingsProvider, fragmentHelperProvider, ticketsControllerProvider, rentedProvider, tabletProvider, liteProvider, newsControllerProvider, restorePurchaseControllerProvider, resourceFactoryProvider, imageProviderProvider, remoteServiceProvider, primaryBundleProvider, objectMapperProvider, deviceProvider, toastHelperProvider, travelerGroupProvider, daoBundleProvider, bundleOwnershipUpdateStrategyProvider, startTourControllerProvider, startBundleRoamingControllerProvider, inputMethodManagerProvider, priceFormatProvider);
  }

  /**
   * The twenty-eight fields from guide through primaryBundle have no single-field helper in this
   * class, so this method is the only code here that sets them.
   */
  @Override
  public void injectMembers(NearbyDevicesActivity instance) {
    // A null activity is rejected before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() in declaration order; if a provider throws, the pass stops
    // there, fields already written keep their values and the rest stay unset.
    instance.guide = guideProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    instance.purchaseController = purchaseControllerProvider.get();
    instance.keyValuePairs = keyValuePairsProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.activeFeedItemHolder = activeFeedItemHolderProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.databaseProxy = databaseProxyProvider.get();
    // Filled from its own provider, not from eventBusProvider, although both fields have the same
    // type.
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
    // The three flags come from three distinct providers of the same type, in the order rented,
    // tablet, lite.
    instance.rented = rentedProvider.get();
    instance.tablet = tabletProvider.get();
    instance.lite = liteProvider.get();
    instance.newsController = newsControllerProvider.get();
    instance.restorePurchaseController = restorePurchaseControllerProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
    instance.imageProvider = imageProviderProvider.get();
    instance.remoteService = remoteServiceProvider.get();
    instance.primaryBundle = primaryBundleProvider.get();
    instance.objectMapper = objectMapperProvider.get();
    instance.device = deviceProvider.get();
    instance.toastHelper = toastHelperProvider.get();
    // Second read of preferencesProvider: sharedPreferences gets the same instance as preferences
    // only if that provider returns a shared one.
    instance.sharedPreferences = preferencesProvider.get();
    instance.travelerGroup = travelerGroupProvider.get();
    instance.daoBundle = daoBundleProvider.get();
    instance.bundleOwnershipUpdateStrategy = bundleOwnershipUpdateStrategyProvider.get();
    instance.startTourController = startTourControllerProvider.get();
    // The cast runs on each injection; a bound value of another class throws ClassCastException
    // here, after the earlier fields are already set.
    instance.startBundleRoamingController = (StartBundleRoamingController) startBundleRoamingControllerProvider.get();
    instance.inputMethodManager = inputMethodManagerProvider.get();
    // Last write of the pass; once it returns, all thirty-nine field assignments above have run.
    instance.priceFormat = priceFormatProvider.get();
  }

  /**
   * The static helpers write a single field and skip the null check done in injectMembers, so a
   * null instance fails with a NullPointerException on the field write.
   */
  public static void injectObjectMapper(NearbyDevicesActivity instance, Provider<ObjectMapper> objectMapperProvider) {
    instance.objectMapper = objectMapperProvider.get();
  }

  /**
   * Static helpers take their provider as an argument and never read the providers stored in an
   * injector, so they can be called without creating one.
   */
  public static void injectDevice(NearbyDevicesActivity instance, Provider<DeviceInfo> deviceProvider) {
    instance.device = deviceProvider.get();
  }

  public static void injectToastHelper(NearbyDevicesActivity instance, Provider<ToastHelper> toastHelperProvider) {
    instance.toastHelper = toastHelperProvider.get();
  }

  /**
   * Takes the same preferences provider type as injectMembers but fills only sharedPreferences;
   * the preferences field is left as it was.
   */
  public static void injectSharedPreferences(NearbyDevicesActivity instance, Provider<SharedPreferences> preferencesProvider) {
    instance.sharedPreferences = preferencesProvider.get();
  }

  /**
   * travelerGroup can be replaced on its own here; nothing in this class ties it to the other
   * injected fields.
   */
  public static void injectTravelerGroup(NearbyDevicesActivity instance, Provider<TravelerGroup> travelerGroupProvider) {
    instance.travelerGroup = travelerGroupProvider.get();
  }

  public static void injectDaoBundle(NearbyDevicesActivity instance, Provider<BundleDao> daoBundleProvider) {
    instance.daoBundle = daoBundleProvider.get();
  }

  public static void injectBundleOwnershipUpdateStrategy(NearbyDevicesActivity instance, Provider<BundleOwnershipUpdateStrategy> bundleOwnershipUpdateStrategyProvider) {
    instance.bundleOwnershipUpdateStrategy = bundleOwnershipUpdateStrategyProvider.get();
  }

  /**
   * startTourController is filled with a TourUpgradeListener as in injectMembers, with no cast,
   * unlike the roaming controller.
   */
  public static void injectStartTourController(NearbyDevicesActivity instance, Provider<TourUpgradeListener> startTourControllerProvider) {
    instance.startTourController = startTourControllerProvider.get();
  }

  public static void injectStartBundleRoamingController(NearbyDevicesActivity instance, Provider<com.dordalix.sdk.bundle.listener.BundleListener> startBundleRoamingControllerProvider) {
    // Applies the same StartBundleRoamingController cast as injectMembers, with the same
    // ClassCastException if the provider returns another class.
    instance.startBundleRoamingController = (StartBundleRoamingController) startBundleRoamingControllerProvider.get();
  }

  /**
   * inputMethodManager is overwritten with whatever the passed provider returns now, replacing any
   * earlier value.
   */
  public static void injectInputMethodManager(NearbyDevicesActivity instance, Provider<InputMethodManager> inputMethodManagerProvider) {
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  /**
   * Calls get() exactly once; whether repeated calls store a new PriceFormat depends on the
   * provider's binding.
   */
  public static void injectPriceFormat(NearbyDevicesActivity instance, Provider<PriceFormat> priceFormatProvider) {
    instance.priceFormat = priceFormatProvider.get();
  }

}
