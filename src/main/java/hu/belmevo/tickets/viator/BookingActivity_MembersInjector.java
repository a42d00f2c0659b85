/*
 * Dagger MembersInjector that fills the injected fields of a BookingActivity. It keeps one
 * javax.inject Provider per field, received by position through the constructor or the static
 * create factory, and injectMembers calls each provider's get() when an activity is injected.
 * Fields declared in BaseBelmeVoActivity are set first through that class's own injector helpers,
 * then the three fields declared by BookingActivity are assigned directly. The three static inject
 * methods at the end each set a single BookingActivity field without building a whole injector.
 */
package hu.belmevo.tickets.viator;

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
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.viatorsdk.ViatorApi;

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

import javax.inject.Provider;

public final class BookingActivity_MembersInjector implements MembersInjector<BookingActivity> {
  /**
   * Provider fields follow the constructor's parameter order: the base activity's dependencies
   * first, then the three declared on BookingActivity. They are final and set once, so one
   * injector can inject any number of activities.
   */
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  /**
   * eventBus and activityScopeEventBus share the type EventBus, so only their position in the
   * constructor tells them apart; swapping those two arguments still compiles but gives each field
   * the other bus.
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
   * rented, tablet and lite are all Provider<Boolean>; like the two buses they are matched by
   * argument order only, so a reordered call compiles but mixes the three flags.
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
   * A plain Provider<String>, also matched only by position.
   */
  private final Provider<String> primaryBundle;
  /**
   * The last three providers feed fields declared on BookingActivity itself rather than on its
   * base class; injectMembers reads them after all base fields.
   */
  private final Provider<ViatorApi> viator;
  private final Provider<ViatorContext> viatorContext;
  private final Provider<ViatorApiCallController> viatorController;

  /**
   * Each provider is stored without calling get(), so nothing is obtained until injectMembers or a
   * static inject method runs. The parameter order must stay in step with create and with the
   * field list.
   */
  public BookingActivity_MembersInjector(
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
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider,
      Provider<ViatorApi> viatorProvider,
      Provider<ViatorContext> viatorContextProvider,
      Provider<ViatorApiCallController> viatorControllerProvider) {
    // These checks are Java assert statements, which run only when assertions are enabled. With
    // them off, a null provider is stored silently and surfaces later as a NullPointerException
    // when injectMembers calls get() on it.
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
    // This parameter has the same name as the field, so the this prefix is what makes the
    // assignment reach the field; without it the parameter would be assigned to itself and the
    // field left null.
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert remoteServiceProvider != null;
    this.remoteService = remoteServiceProvider;
    assert primaryBundleProvider != null;
    this.primaryBundle = primaryBundleProvider;
    assert viatorProvider != null;
    this.viator = viatorProvider;
    assert viatorContextProvider != null;
    this.viatorContext = viatorContextProvider;
    assert viatorControllerProvider != null;
    this.viatorController = viatorControllerProvider;
  }

  @Override
  public void injectMembers(BookingActivity instance) {
    // A null activity is rejected before any provider is consulted, so no get() call is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields go first, each handed with its provider to the
    // BaseBelmeVoActivity_MembersInjector helper of the matching name, so that injector decides
    // how each base field gets its value.
    BaseBelmeVoActivity_MembersInjector.injectGuide(instance, guide);
    BaseBelmeVoActivity_MembersInjector.injectBelmeVo(instance, belmeVo);
    BaseBelmeVoActivity_MembersInjector.injectPurchaseController(instance, purchaseController);
    BaseBelmeVoActivity_MembersInjector.injectKeyValuePairs(instance, keyValuePairs);
    BaseBelmeVoActivity_MembersInjector.injectLocationHolder(instance, locationHolder);
    BaseBelmeVoActivity_MembersInjector.injectActiveFeedItemHolder(
        instance, activeFeedItemHolder);
    // The two buses go to separate helpers, injectEventBus and injectActivityScopeEventBus, so the
    // constructor order alone decides which bus each helper receives.
    BaseBelmeVoActivity_MembersInjector.injectEventBus(instance, eventBus);
    BaseBelmeVoActivity_MembersInjector.injectDatabaseProxy(instance, databaseProxy);
    BaseBelmeVoActivity_MembersInjector.injectActivityScopeEventBus(
        instance, activityScopeEventBus);
    BaseBelmeVoActivity_MembersInjector.injectGpsDialogController(
        instance, gpsDialogController);
    BaseBelmeVoActivity_MembersInjector.injectStorageDialogController(
        instance, storageDialogController);
    BaseBelmeVoActivity_MembersInjector.injectMandatoryPermissionController(
        instance, mandatoryPermissionController);
    BaseBelmeVoActivity_MembersInjector.injectPreferences(instance, preferences);
    BaseBelmeVoActivity_MembersInjector.injectPreferredLanguage(
        instance, preferredLanguage);
    BaseBelmeVoActivity_MembersInjector.injectAppRatingController(
        instance, appRatingController);
    BaseBelmeVoActivity_MembersInjector.injectAllowDataRoamingController(
        instance, allowDataRoamingController);
    BaseBelmeVoActivity_MembersInjector.injectSettings(instance, settings);
    BaseBelmeVoActivity_MembersInjector.injectFragmentHelper(instance, fragmentHelper);
    BaseBelmeVoActivity_MembersInjector.injectTicketsController(
        instance, ticketsController);
    // The Boolean flags are passed in the order rented, tablet, lite, matching the positions they
    // were given in the constructor.
    BaseBelmeVoActivity_MembersInjector.injectRented(instance, rented);
    BaseBelmeVoActivity_MembersInjector.injectTablet(instance, tablet);
    BaseBelmeVoActivity_MembersInjector.injectLite(instance, lite);
    BaseBelmeVoActivity_MembersInjector.injectNewsController(
        instance, newsController);
    BaseBelmeVoActivity_MembersInjector.injectRestorePurchaseController(
        instance, restorePurchaseController);
    BaseBelmeVoActivity_MembersInjector.injectResourceFactory(
        instance, resourceFactory);
    BaseBelmeVoActivity_MembersInjector.injectImageProvider(
        instance, imageProvider);
    BaseBelmeVoActivity_MembersInjector.injectRemoteService(
        instance, remoteService);
    BaseBelmeVoActivity_MembersInjector.injectPrimaryBundle(
        instance, primaryBundle);
    // BookingActivity's own fields have no access modifier, which lets this same-package injector
    // assign them directly; get() is called once per injected activity, in the order viator,
    // viatorContext, viatorController.
    instance.viator = viator.get();
    // This is the instance BookingActivity later reads and writes for its product and booking
    // result.
    instance.viatorContext = viatorContext.get();
    instance.viatorController = viatorController.get();
  }

  /**
   * Static factory with exactly the constructor's parameter list and order; it forwards every
   * provider unchanged, so the constructor's assertions apply here too.
   */
  public static MembersInjector<BookingActivity> create(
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
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider,
      Provider<ViatorApi> viatorProvider,
      Provider<ViatorContext> viatorContextProvider,
      Provider<ViatorApiCallController> viatorControllerProvider) {
    return new BookingActivity_MembersInjector(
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
        imageProvider, 
        remoteServiceProvider, 
        primaryBundleProvider, 
        viatorProvider, 
        viatorContextProvider, 
        viatorControllerProvider);
  }

  /**
   * Sets one field from its provider with a single get() call. Unlike injectMembers there is no
   * null check on the instance, so a null activity throws NullPointerException on the assignment.
   */
  public static void injectViator(BookingActivity instance, Provider<ViatorApi> viatorProvider) {
    instance.viator = viatorProvider.get();
  }

  /**
   * Same single-field pattern, for viatorContext.
   */
  public static void injectViatorContext(BookingActivity instance, Provider<ViatorContext> viatorContextProvider) {
    instance.viatorContext = viatorContextProvider.get();
  }

  /**
   * Same single-field pattern, for viatorController.
   */
  public static void injectViatorController(BookingActivity instance, Provider<ViatorApiCallController> viatorControllerProvider) {
    instance.viatorController = viatorControllerProvider.get();
  }
}
