/*
 * Wires a ProductActivity with its dependencies. A constructor, or the static create factory,
 * stores thirty-one Dagger providers, and injectMembers later resolves them onto a given activity.
 * Providers for fields declared by BaseBelmeVoActivity are passed, still as providers, to that
 * class's static injector methods. The three Viator fields and resourceFactory are assigned here
 * from each provider's get(). Four static inject methods each set one ProductActivity field, for
 * callers that hold only a single provider.
 */
package hu.belmevo.tickets.viator;

import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.security.PermissionController;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.BaseBelmeVoActivity_MembersInjector;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.news.NewsController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.tickets.ViatorContext;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.viatorsdk.ViatorApi;

import javax.inject.Provider;

/**
 * Fills the fields of a ProductActivity from Dagger providers. It first fills every field declared
 * by BaseBelmeVoActivity through that class's own injector, then the Viator fields declared
 * here. Each provider is held, not its value, so nothing is resolved until injectMembers runs.
 */
public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  /**
   * Providers for the fields ProductActivity declares itself. injectMembers resolves these only
   * after every base-class field has been handed its provider.
   */
  private final Provider<ViatorApi> viator;
  private final Provider<ViatorContext> viatorContext;
  private final Provider<ViatorApiCallController> viatorController;
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  /**
   * Two EventBus providers are kept apart. eventBus and activityScopeEventBus go to different
   * base-class injector methods, so they may yield different buses. Swapping them anywhere would
   * still compile.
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
   * These three Provider<Boolean> fields have the same type, so only their position in the
   * constructor tells them apart. The argument order rented, tablet, lite must be kept.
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
   * Filled from the constructor's directoryProvider parameter and passed on through
   * injectPrimaryBundle.
   */
  private final Provider<String> primaryBundle;

  /**
   * Takes the providers in a different order from the field declarations: the base-class providers
   * come first and the three Viator ones last. Several parameters share a type, such as two
   * EventBus and three Boolean providers. A mis-ordered call therefore compiles and silently
   * mis-wires fields, so callers must follow this exact sequence.
   */
  public ProductActivity_MembersInjector(Provider<GuideController> guideProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<BundleListener> purchaseControllerProvider,
      Provider<SettingsStore> keyValuePairsProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<FeedItemHolder> activeFeedItemHolderProvider, Provider<EventBus> eventBusProvider,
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
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> directoryProvider,
      Provider<ViatorApi> viatorProvider,
      Provider<ViatorContext> viatorContextProvider,
      Provider<ViatorApiCallController> viatorControllerProvider) {  
    // These asserts are checked only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored as is, and for the fields resolved in this class, injectMembers then
    // throws NullPointerException on get().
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
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert remoteServiceProvider != null;
    this.remoteService = remoteServiceProvider;
    assert directoryProvider != null;
    // The argument named directoryProvider is stored under the name primaryBundle, and the value
    // is not changed.
    this.primaryBundle = directoryProvider;
    assert viatorProvider != null;
    this.viator = viatorProvider;
    assert viatorContextProvider != null;
    this.viatorContext = viatorContextProvider;
    assert viatorControllerProvider != null;
    this.viatorController = viatorControllerProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list, forwarded one to one in the same
   * order. It returns the injector typed as MembersInjector<ProductActivity>.
   */
  public static MembersInjector<ProductActivity> create(Provider<GuideController> guideProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<BundleListener> purchaseControllerProvider,
      Provider<SettingsStore> keyValuePairsProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<FeedItemHolder> activeFeedItemHolderProvider, Provider<EventBus> eventBusProvider,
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
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> directoryProvider,
      Provider<ViatorApi> viatorProvider,
      Provider<ViatorContext> viatorContextProvider,
      Provider<ViatorApiCallController> viatorControllerProvider) {  
    return new ProductActivity_MembersInjector(guideProvider, belmeVoProvider, purchaseControllerProvider, keyValuePairsProvider, locationHolderProvider, activeFeedItemHolderProvider, eventBusProvider, databaseProxyProvider, activityScopeEventBusProvider, gpsDialogControllerProvider, storageDialogControllerProvider, mandatoryPermissionControllerProvider, preferencesProvider, preferredLanguageProvider, appRatingControllerProvider, allowDataRoamingControllerProvider, settingsProvider, fragmentHelperProvider, ticketsControllerProvider, rentedProvider, tabletProvider, liteProvider, newsControllerProvider, restorePurchaseControllerProvider, resourceFactoryProvider, imageProvider, remoteServiceProvider, directoryProvider, viatorProvider, viatorContextProvider, viatorControllerProvider);
  }

  /**
   * A null activity throws NullPointerException before any provider is touched, so nothing is
   * partly injected. Base-class fields go first and ProductActivity's own fields follow. By the
   * time viator is set, every inherited field has already been handed its provider.
   */
  @Override
  public void injectMembers(ProductActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each base call receives the provider itself, not a resolved value. How and when that
    // provider is resolved is decided by BaseBelmeVoActivity_MembersInjector.
    BaseBelmeVoActivity_MembersInjector.injectGuide(instance, guide);
    BaseBelmeVoActivity_MembersInjector.injectBelmeVo(instance, belmeVo);
    BaseBelmeVoActivity_MembersInjector.injectPurchaseController(instance, purchaseController);
    BaseBelmeVoActivity_MembersInjector.injectKeyValuePairs(instance, keyValuePairs);
    BaseBelmeVoActivity_MembersInjector.injectLocationHolder(instance, locationHolder);
    BaseBelmeVoActivity_MembersInjector.injectActiveFeedItemHolder(instance,
        activeFeedItemHolder);
    // eventBus here and activityScopeEventBus two calls below are separate providers of the same
    // type. Pairing each with its own injector method is the only thing that keeps them apart.
    BaseBelmeVoActivity_MembersInjector.injectEventBus(instance, eventBus);
    BaseBelmeVoActivity_MembersInjector.injectDatabaseProxy(instance, databaseProxy);
    BaseBelmeVoActivity_MembersInjector.injectActivityScopeEventBus(instance,
        activityScopeEventBus);
    BaseBelmeVoActivity_MembersInjector.injectGpsDialogController(instance, gpsDialogController);
    BaseBelmeVoActivity_MembersInjector.injectStorageDialogController(instance,
        storageDialogController);
    BaseBelmeVoActivity_MembersInjector.injectMandatoryPermissionController(instance,
        mandatoryPermissionController);
    BaseBelmeVoActivity_MembersInjector.injectPreferences(instance, preferences);
    BaseBelmeVoActivity_MembersInjector.injectPreferredLanguage(instance, preferredLanguage);
    BaseBelmeVoActivity_MembersInjector.injectAppRatingController(instance,
        appRatingController);
    BaseBelmeVoActivity_MembersInjector.injectAllowDataRoamingController(instance,
        allowDataRoamingController);
    BaseBelmeVoActivity_MembersInjector.injectSettings(instance, settings);
    BaseBelmeVoActivity_MembersInjector.injectFragmentHelper(instance, fragmentHelper);
    BaseBelmeVoActivity_MembersInjector.injectTicketsController(instance, ticketsController);
    // The three Boolean flags are injected in the order rented, tablet, lite. A swap in the
    // constructor arguments would reach these calls unnoticed.
    BaseBelmeVoActivity_MembersInjector.injectRented(instance, rented);
    BaseBelmeVoActivity_MembersInjector.injectTablet(instance, tablet);
    BaseBelmeVoActivity_MembersInjector.injectLite(instance, lite);
    BaseBelmeVoActivity_MembersInjector.injectNewsController(instance, newsController);
    BaseBelmeVoActivity_MembersInjector.injectRestorePurchaseController(instance,
        restorePurchaseController);
    BaseBelmeVoActivity_MembersInjector.injectResourceFactory(instance, resourceFactory);
    BaseBelmeVoActivity_MembersInjector.injectImageProvider(instance, imageProvider);
    BaseBelmeVoActivity_MembersInjector.injectRemoteService(instance, remoteService);
    BaseBelmeVoActivity_MembersInjector.injectPrimaryBundle(instance, primaryBundle);
    // Each get() here runs once per injectMembers call. Whether two activities end up sharing an
    // object depends on the provider passed in.
    instance.viator = viator.get();
    instance.viatorContext = viatorContext.get();
    instance.viatorController = viatorController.get();
    // The resourceFactory provider is used twice. It goes once through the base injector's
    // injectResourceFactory above, and again here for ProductActivity's own resourceFactory field,
    // which calls get() a second time.
    instance.resourceFactory = resourceFactory.get();
  }

  /**
   * Sets only viator, calling get() once. A null instance or provider throws NullPointerException
   * on the dereference. Unlike injectMembers, this method touches no base-class field.
   */
  public static void injectViator(ProductActivity instance, Provider<ViatorApi> viatorProvider) {
    instance.viator = viatorProvider.get();
  }

  /**
   * Follows the same single-field pattern as injectViator, for viatorContext. Each call resolves
   * the provider afresh.
   */
  public static void injectViatorContext(ProductActivity instance,
      Provider<ViatorContext> viatorContextProvider) {
    instance.viatorContext = viatorContextProvider.get();
  }

  /**
   * Follows the same single-field pattern, for the ViatorApiCallController held in
   * viatorController.
   */
  public static void injectViatorController(ProductActivity instance,
      Provider<ViatorApiCallController> viatorControllerProvider) {
    instance.viatorController = viatorControllerProvider.get();
  }

  /**
   * Sets only ProductActivity's resourceFactory. injectMembers performs the same assignment
   * itself, after the base injector's own injectResourceFactory has run with the same provider.
   */
  public static void injectResourceFactory(ProductActivity instance,
      Provider<ResourceFactory> resourceFactoryProvider) {
    instance.resourceFactory = resourceFactoryProvider.get();
  }
}
