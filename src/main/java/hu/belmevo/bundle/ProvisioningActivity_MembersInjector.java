/*
 * Fills the dependency fields of a ProvisioningActivity from a fixed set of javax.inject
 * providers. The create factory builds an injector that keeps 37 providers, and nothing is
 * resolved until injectMembers runs. injectMembers first hands 28 of them to static helpers on
 * BaseBelmeVoActivity_MembersInjector for the base-class fields, then assigns ten
 * ProvisioningActivity fields directly. The shared-preferences provider feeds both a base field
 * and a subclass field. The ten public static inject methods each repeat one of those direct
 * assignments, so a single field can be set without building the injector.
 */
package hu.belmevo.bundle;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.remote.RemoteImporterFactory;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.BaseBelmeVoActivity_MembersInjector;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.news.NewsController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.uri.UriCommandFactory;

import javax.inject.Provider;

/**
 * Dagger members injector for ProvisioningActivity. It holds one Provider per injected field, and
 * it fills both the fields declared in BaseBelmeVoActivity and the fields declared on
 * ProvisioningActivity itself. The constructor, the create factory and the field list all use the
 * same parameter order. Adding or removing a dependency means changing all three in step, or the
 * arguments shift onto the wrong fields.
 */
public final class ProvisioningActivity_MembersInjector implements MembersInjector<ProvisioningActivity>{
  /**
   * The providers are kept, not their values: each injectMembers call asks every provider again.
   * Whether two activities share an object therefore depends on the binding behind the provider,
   * not on this class.
   */
  private final Provider<GuideController> guideProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<BundleListener> bundleListenerProvider;
  private final Provider<SettingsStore> settingsStoreProvider;
  private final Provider<LocationSelector> locationSelectorProvider;
  private final Provider<FeedItemHolder> feedItemHolderProvider;
  /**
   * Two providers have the type Provider<EventBus>, this one and activityScopeEventBusProvider,
   * and they differ only by constructor position. Swapping the two arguments still compiles but
   * sends each bus to the other field.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DatabaseProvider> databaseProvider;
  private final Provider<EventBus> activityScopeEventBusProvider;
  private final Provider<GpsDialogController> gpsDialogControllerProvider;
  private final Provider<UnmountedStorageDialogController> storageDialogControllerProvider;
  private final Provider<PermissionController> mandatoryPermissionControllerProvider;
  /**
   * Read twice per injection, once for the base-class preferences field and once for
   * ProvisioningActivity.sharedPreferences. The two get() calls yield the same object only if the
   * binding returns one.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * Despite its name, this supplies a PreferredLanguage, which injectMembers passes to the base
   * helper injectPreferredLanguage.
   */
  private final Provider<PreferredLanguage> apploaderProvider;
  private final Provider<AppRatingController> appRatingControllerProvider;
  private final Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;
  private final Provider<AppSettings> settingsProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<DealListener> dealListenerProvider;
  /**
   * The three Boolean providers are told apart only by order. Passing tabletProvider in the rented
   * slot would compile and set rented from the tablet value.
   */
  private final Provider<Boolean> rentedProvider;
  private final Provider<Boolean> tabletProvider;
  private final Provider<Boolean> liteProvider;
  private final Provider<NewsController> newsControllerProvider;
  private final Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;
  /**
   * Holds a Provider<ImageProvider>, so imageProvider.get() yields the ImageProvider itself, just
   * as databaseProvider.get() yields the DatabaseProvider.
   */
  private final Provider<ImageProvider> imageProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  /**
   * One of two Provider<String> parameters, the other being primaryLanguageProvider. As with the
   * Booleans, only position keeps the bundle value out of primaryLanguage.
   */
  private final Provider<String> primaryBundleProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<NetworkRestriction> networkRestrictionProvider;
  private final Provider<WifiAvailable> wifiAvailableProvider;
  private final Provider<UriCommandFactory> uriFactoryProvider;
  private final Provider<RemoteImporterFactory> remoteImporterFactoryProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<TourStore> tourStoreProvider;
  /**
   * Supplies the MediaPlayerController that injectMembers writes into the field named controller.
   */
  private final Provider<MediaPlayerController> controllerProvider;
  private final Provider<String> primaryLanguageProvider;

  /**
   * Only stores the providers. No get() is called here, so building the injector creates none of
   * the dependencies.
   */
  public ProvisioningActivity_MembersInjector(Provider<GuideController> guideProvider, Provider<BelmeVo> belmeVoProvider, Provider<BundleListener> bundleListenerProvider, Provider<SettingsStore> settingsStoreProvider, Provider<LocationSelector> locationSelectorProvider, Provider<FeedItemHolder> feedItemHolderProvider, Provider<EventBus> eventBusProvider, Provider<DatabaseProvider> databaseProvider, Provider<EventBus> activityScopeEventBusProvider, Provider<GpsDialogController> gpsDialogControllerProvider, Provider<UnmountedStorageDialogController> storageDialogControllerProvider, Provider<PermissionController> mandatoryPermissionControllerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<PreferredLanguage> apploaderProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<AppSettings> settingsProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DealListener> dealListenerProvider, Provider<Boolean> rentedProvider, Provider<Boolean> tabletProvider, Provider<Boolean> liteProvider, Provider<NewsController> newsControllerProvider, Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<ImageProvider> imageProvider, Provider<RemoteService> remoteServiceProvider, Provider<String> primaryBundleProvider, Provider<BundleDao> bundleDaoProvider, Provider<NetworkRestriction> networkRestrictionProvider, Provider<WifiAvailable> wifiAvailableProvider, Provider<UriCommandFactory> uriFactoryProvider, Provider<RemoteImporterFactory> remoteImporterFactoryProvider, Provider<ObjectMapper> objectMapperProvider, Provider<TourStore> tourStoreProvider, Provider<MediaPlayerController> controllerProvider, Provider<String> primaryLanguageProvider) { 
    // Each assert checks only when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored silently and fails later, when get() is called on it.
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert bundleListenerProvider != null;
    this.bundleListenerProvider = bundleListenerProvider;
    assert settingsStoreProvider != null;
    this.settingsStoreProvider = settingsStoreProvider;
    assert locationSelectorProvider != null;
    this.locationSelectorProvider = locationSelectorProvider;
    assert feedItemHolderProvider != null;
    this.feedItemHolderProvider = feedItemHolderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert activityScopeEventBusProvider != null;
    this.activityScopeEventBusProvider = activityScopeEventBusProvider;
    assert gpsDialogControllerProvider != null;
    this.gpsDialogControllerProvider = gpsDialogControllerProvider;
    assert storageDialogControllerProvider != null;
    this.storageDialogControllerProvider = storageDialogControllerProvider;
    assert mandatoryPermissionControllerProvider != null;
    this.mandatoryPermissionControllerProvider = mandatoryPermissionControllerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert apploaderProvider != null;
    this.apploaderProvider = apploaderProvider;
    assert appRatingControllerProvider != null;
    this.appRatingControllerProvider = appRatingControllerProvider;
    assert allowDataRoamingControllerProvider != null;
    this.allowDataRoamingControllerProvider = allowDataRoamingControllerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert dealListenerProvider != null;
    this.dealListenerProvider = dealListenerProvider;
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
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert primaryBundleProvider != null;
    this.primaryBundleProvider = primaryBundleProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert networkRestrictionProvider != null;
    this.networkRestrictionProvider = networkRestrictionProvider;
    assert wifiAvailableProvider != null;
    this.wifiAvailableProvider = wifiAvailableProvider;
    assert uriFactoryProvider != null;
    this.uriFactoryProvider = uriFactoryProvider;
    assert remoteImporterFactoryProvider != null;
    this.remoteImporterFactoryProvider = remoteImporterFactoryProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert tourStoreProvider != null;
    this.tourStoreProvider = tourStoreProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert primaryLanguageProvider != null;
    this.primaryLanguageProvider = primaryLanguageProvider;
  }

  /**
   * Sets all base-class fields before ProvisioningActivity's own ones, resolving providers at call
   * time. If a provider throws, the fields before it are already set and the ones after it stay
   * untouched.
   */
  @Override
  public void injectMembers(ProvisioningActivity instance) {
    // Checked up front so that a null activity fails before any provider is used and before any
    // field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each base helper receives the provider itself rather than a resolved value, leaving the
    // get() call to BaseBelmeVoActivity_MembersInjector at this point in the sequence.
    BaseBelmeVoActivity_MembersInjector.injectGuide(instance, guideProvider);
    BaseBelmeVoActivity_MembersInjector.injectBelmeVo(instance, belmeVoProvider);
    // The base-class injector names do not always match the dependency type. Here
    // purchaseController receives the BundleListener, keyValuePairs receives the SettingsStore,
    // preferredLanguage receives PreferredLanguage, and ticketsController receives the DealListener.
    // Search by type rather than by name when tracing a binding.
    BaseBelmeVoActivity_MembersInjector.injectPurchaseController(instance, bundleListenerProvider);
    BaseBelmeVoActivity_MembersInjector.injectKeyValuePairs(instance, settingsStoreProvider);
    BaseBelmeVoActivity_MembersInjector.injectLocationHolder(instance, locationSelectorProvider);
    BaseBelmeVoActivity_MembersInjector.injectActiveFeedItemHolder(instance, feedItemHolderProvider);
    BaseBelmeVoActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Two more pairings where helper name and type differ: databaseProvider feeds
    // injectDatabaseProxy, and locationSelectorProvider above feeds injectLocationHolder.
    BaseBelmeVoActivity_MembersInjector.injectDatabaseProxy(instance, databaseProvider);
    BaseBelmeVoActivity_MembersInjector.injectActivityScopeEventBus(instance, activityScopeEventBusProvider);
    BaseBelmeVoActivity_MembersInjector.injectGpsDialogController(instance, gpsDialogControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectStorageDialogController(instance, storageDialogControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectMandatoryPermissionController(instance, mandatoryPermissionControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectPreferences(instance, sharedPreferencesProvider);
    BaseBelmeVoActivity_MembersInjector.injectPreferredLanguage(instance, apploaderProvider);
    BaseBelmeVoActivity_MembersInjector.injectAppRatingController(instance, appRatingControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectAllowDataRoamingController(instance, allowDataRoamingControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectSettings(instance, settingsProvider);
    BaseBelmeVoActivity_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider);
    BaseBelmeVoActivity_MembersInjector.injectTicketsController(instance, dealListenerProvider);
    BaseBelmeVoActivity_MembersInjector.injectRented(instance, rentedProvider);
    BaseBelmeVoActivity_MembersInjector.injectTablet(instance, tabletProvider);
    BaseBelmeVoActivity_MembersInjector.injectLite(instance, liteProvider);
    BaseBelmeVoActivity_MembersInjector.injectNewsController(instance, newsControllerProvider);
    // The RestorePurchaseTrigger goes through injectRestorePurchaseController, another helper
    // whose name differs from the type it receives.
    BaseBelmeVoActivity_MembersInjector.injectRestorePurchaseController(instance, restorePurchaseControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectResourceFactory(instance, resourceFactoryProvider);
    BaseBelmeVoActivity_MembersInjector.injectImageProvider(instance, imageProvider);
    BaseBelmeVoActivity_MembersInjector.injectRemoteService(instance, remoteServiceProvider);
    // Last base-class field. From here on, values are written straight into ProvisioningActivity's
    // fields, which must be visible from this package for the code to compile.
    BaseBelmeVoActivity_MembersInjector.injectPrimaryBundle(instance, primaryBundleProvider);
    // Second use of sharedPreferencesProvider, which injectPreferences above already consumed. If
    // the provider builds a new object on each call, the two fields end up holding different
    // instances.
    instance.sharedPreferences = sharedPreferencesProvider.get();
    // Field names do not follow the types here either: daoBundle takes the BundleDao, modelFactory
    // the RemoteImporterFactory, daoTour the TourStore and controller the MediaPlayerController.
    instance.daoBundle = bundleDaoProvider.get();
    instance.networkRestriction = networkRestrictionProvider.get();
    instance.wifiAvailable = wifiAvailableProvider.get();
    instance.uriFactory = uriFactoryProvider.get();
    instance.modelFactory = remoteImporterFactoryProvider.get();
    instance.objectMapper = objectMapperProvider.get();
    instance.daoTour = tourStoreProvider.get();
    instance.controller = controllerProvider.get();
    // A new field on ProvisioningActivity needs its own assignment line here. A matching static
    // inject method below keeps the single-field helpers covering every direct field.
    instance.primaryLanguage = primaryLanguageProvider.get();
  }

  /**
   * Takes the same 37 providers in the same order as the constructor and passes them straight
   * through. It adds no checks of its own, so the constructor's asserts are the only null guard.
   */
  public static MembersInjector<ProvisioningActivity> create(Provider<GuideController> guideProvider, Provider<BelmeVo> belmeVoProvider, Provider<BundleListener> bundleListenerProvider, Provider<SettingsStore> settingsStoreProvider, Provider<LocationSelector> locationSelectorProvider, Provider<FeedItemHolder> feedItemHolderProvider, Provider<EventBus> eventBusProvider, Provider<DatabaseProvider> databaseProvider, Provider<EventBus> activityScopeEventBusProvider, Provider<GpsDialogController> gpsDialogControllerProvider, Provider<UnmountedStorageDialogController> storageDialogControllerProvider, Provider<PermissionController> mandatoryPermissionControllerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<PreferredLanguage> apploaderProvider, Provider<AppRatingController> appRatingControllerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<AppSettings> settingsProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<DealListener> dealListenerProvider, Provider<Boolean> rentedProvider, Provider<Boolean> tabletProvider, Provider<Boolean> liteProvider, Provider<NewsController> newsControllerProvider, Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<ImageProvider> imageProvider, Provider<RemoteService> remoteServiceProvider, Provider<String> primaryBundleProvider, Provider<BundleDao> bundleDaoProvider, Provider<NetworkRestriction> networkRestrictionProvider, Provider<WifiAvailable> wifiAvailableProvider, Provider<UriCommandFactory> uriFactoryProvider, Provider<RemoteImporterFactory> remoteImporterFactoryProvider, Provider<ObjectMapper> objectMapperProvider, Provider<TourStore> tourStoreProvider, Provider<MediaPlayerController> controllerProvider, Provider<String> primaryLanguageProvider) {  
      return new ProvisioningActivity_MembersInjector(guideProvider, belmeVoProvider, bundleListenerProvider, settingsStoreProvider, locationSelectorProvider, feedItemHolderProvider, eventBusProvider, databaseProvider, activityScopeEventBusProvider, gpsDialogControllerProvider, storageDialogControllerProvider, mandatoryPermissionControllerProvider, sharedPreferencesProvider, apploaderProvider, appRatingControllerProvider, allowDataRoamingControllerProvider, settingsProvider, fragmentHelperProvider, dealListenerProvider, rentedProvider, tabletProvider, liteProvider, newsControllerProvider, restorePurchaseControllerProvider, resourceFactoryProvider, imageProvider, remoteServiceProvider, primaryBundleProvider, bundleDaoProvider, networkRestrictionProvider, wifiAvailableProvider, uriFactoryProvider, remoteImporterFactoryProvider, objectMapperProvider, tourStoreProvider, controllerProvider, primaryLanguageProvider);
  }

  /**
   * Sets just this one field from a single get() call, without the null check that injectMembers
   * does. With a null instance, get() still runs first and the assignment then throws
   * NullPointerException, because Java evaluates the right side before checking the target object.
   */
  public static void injectSharedPreferences(ProvisioningActivity instance, Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * Same one-field pattern as its neighbours; the BundleDao lands in daoBundle, matching the
   * assignment in injectMembers.
   */
  public static void injectDaoBundle(ProvisioningActivity instance, Provider<BundleDao> bundleDaoProvider) {
    instance.daoBundle = bundleDaoProvider.get();
  }

  /**
   * Each call resolves a fresh value from the provider, so calling this after injectMembers can
   * replace the NetworkRestriction already stored if the binding is unscoped.
   */
  public static void injectNetworkRestriction(ProvisioningActivity instance, Provider<NetworkRestriction> networkRestrictionProvider) {
    instance.networkRestriction = networkRestrictionProvider.get();
  }

  public static void injectWifiAvailable(ProvisioningActivity instance, Provider<WifiAvailable> wifiAvailableProvider) {
    instance.wifiAvailable = wifiAvailableProvider.get();
  }

  public static void injectUriFactory(ProvisioningActivity instance, Provider<UriCommandFactory> uriFactoryProvider) {
    instance.uriFactory = uriFactoryProvider.get();
  }

  /**
   * The RemoteImporterFactory is stored in modelFactory, the same field injectMembers fills.
   */
  public static void injectModelFactory(ProvisioningActivity instance, Provider<RemoteImporterFactory> remoteImporterFactoryProvider) {
    instance.modelFactory = remoteImporterFactoryProvider.get();
  }

  public static void injectObjectMapper(ProvisioningActivity instance, Provider<ObjectMapper> objectMapperProvider) {
    instance.objectMapper = objectMapperProvider.get();
  }

  /**
   * The TourStore goes into daoTour, another field whose name does not follow its type.
   */
  public static void injectDaoTour(ProvisioningActivity instance, Provider<TourStore> tourStoreProvider) {
    instance.daoTour = tourStoreProvider.get();
  }

  public static void injectController(ProvisioningActivity instance, Provider<MediaPlayerController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }

  /**
   * primaryLanguage takes a plain String, and any String provider fits this signature. A caller
   * passing primaryBundleProvider would compile and store the bundle value instead.
   */
  public static void injectPrimaryLanguage(ProvisioningActivity instance, Provider<String> primaryLanguageProvider) {
    instance.primaryLanguage = primaryLanguageProvider.get();
  }
}
