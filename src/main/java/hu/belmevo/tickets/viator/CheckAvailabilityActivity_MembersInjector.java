/*
 * Builds an injector object that holds one javax.inject.Provider per dependency of
 * CheckAvailabilityActivity and copies those dependencies onto an activity instance when Dagger
 * hands one over. A caller gets the injector through create, which forwards its arguments to the
 * constructor in the same order, and injectMembers then fills an activity each time it is called.
 * The 28 providers shared with the base activity are passed to static helpers on
 * BaseBelmeVoActivity_MembersInjector, and the other three are resolved here with get(). The
 * injector keeps no state besides its final provider fields, so one injector can fill many
 * activity instances.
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

/**
 * Fills the fields of a CheckAvailabilityActivity from providers. The shared activity fields go
 * through BaseBelmeVoActivity_MembersInjector and the three Viator fields are set directly.
 */
public final class CheckAvailabilityActivity_MembersInjector implements MembersInjector<CheckAvailabilityActivity> {
  /**
   * Each field is final and set once in the constructor. The order of these fields differs from
   * the parameter order of the constructor and create, so anyone matching them up must go by name,
   * not by position.
   */
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  /**
   * Two fields share the type Provider<EventBus>: this one and eventBus. Because their types
   * match, swapping the two arguments at a call site would compile and silently give the activity
   * the wrong bus.
   */
  private final Provider<EventBus> activityScopeEventBus;
  private final Provider<AllowDataRoamingController> allowDataRoamingController;
  private final Provider<PreferredLanguage> preferredLanguage;
  private final Provider<AppRatingController> appRatingController;
  private final Provider<DatabaseProvider> databaseProxy;
  private final Provider<SharedPreferences> preferences;
  private final Provider<DealListener> ticketsController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<BundleListener> purchaseController;
  private final Provider<AppSettings> settings;
  private final Provider<GpsDialogController> gpsDialogController;
  private final Provider<UnmountedStorageDialogController> storageDialogController;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  private final Provider<ImageProvider> imageProvider;
  private final Provider<EventBus> eventBus;
  /**
   * rented, tablet and lite are all Provider<Boolean>. As with the two event buses, only the
   * argument position keeps them apart, so a mix-up would get past the compiler.
   */
  private final Provider<Boolean> rented;
  private final Provider<Boolean> tablet;
  private final Provider<Boolean> lite;
  private final Provider<PermissionController> mandatoryPermissionController;
  private final Provider<NewsController> newsController;
  private final Provider<RestorePurchaseTrigger> restorePurchaseController;
  private final Provider<FragmentHelper> fragmentHelper;
  private final Provider<ResourceFactory> resourceFactory;
  private final Provider<RemoteService> remoteService;
  /**
   * This class never reads this string itself; the provider is handed on to the base helper in
   * injectMembers.
   */
  private final Provider<String> primaryBundle;
  /**
   * The last three providers are the only ones this class resolves itself, both in injectMembers
   * and in the three static inject methods below.
   */
  private final Provider<ViatorApi> viator;
  private final Provider<ViatorContext> viatorContext;
  private final Provider<ViatorApiCallController> viatorController;

  /**
   * The parameters follow the same order as create, not the field order. Each argument is stored
   * in the field of the same name.
   */
  public CheckAvailabilityActivity_MembersInjector(Provider<GuideController> guide,
      Provider<BelmeVo> belmeVo, Provider<BundleListener> purchaseController,
      Provider<SettingsStore> keyValuePairs, Provider<LocationSelector> locationHolder,
      Provider<FeedItemHolder> activeFeedItemHolder, Provider<EventBus> eventBus,
      Provider<DatabaseProvider> databaseProxy, Provider<EventBus> activityScopeEventBus,
      Provider<GpsDialogController> gpsDialogController,
      Provider<UnmountedStorageDialogController> storageDialogController,
      Provider<PermissionController> mandatoryPermissionController,
      Provider<SharedPreferences> preferences, Provider<PreferredLanguage> preferredLanguage,
      Provider<AppRatingController> appRatingController,
      Provider<AllowDataRoamingController> allowDataRoamingController,
      Provider<AppSettings> settings, Provider<FragmentHelper> fragmentHelper,
      Provider<DealListener> ticketsController, Provider<Boolean> rented, Provider<Boolean> tablet,
      Provider<Boolean> lite, Provider<NewsController> newsController,
      Provider<RestorePurchaseTrigger> restorePurchaseController,
      Provider<ResourceFactory> resourceFactory, Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteService, Provider<String> primaryBundle,
      Provider<ViatorApi> viator, Provider<ViatorContext> viatorContext,
      Provider<ViatorApiCallController> viatorController) {  
    // These checks use the Java assert statement, so they run only when assertions are enabled,
    // for example with the -ea JVM flag. Without that flag a null provider is stored without
    // complaint, and the problem only shows up later, when the provider is used.
    assert guide != null;
    this.guide = guide;
    assert belmeVo != null;
    this.belmeVo = belmeVo;
    assert activityScopeEventBus != null;
    this.activityScopeEventBus = activityScopeEventBus;
    assert allowDataRoamingController != null;
    this.allowDataRoamingController = allowDataRoamingController;
    assert preferredLanguage != null;
    this.preferredLanguage = preferredLanguage;
    assert appRatingController != null;
    this.appRatingController = appRatingController;
    assert databaseProxy != null;
    this.databaseProxy = databaseProxy;
    assert preferences != null;
    this.preferences = preferences;
    assert ticketsController != null;
    this.ticketsController = ticketsController;
    assert keyValuePairs != null;
    this.keyValuePairs = keyValuePairs;
    assert locationHolder != null;
    this.locationHolder = locationHolder;
    assert purchaseController != null;
    this.purchaseController = purchaseController;
    assert settings != null;
    this.settings = settings;
    assert gpsDialogController != null;
    this.gpsDialogController = gpsDialogController;
    assert storageDialogController != null;
    this.storageDialogController = storageDialogController;
    assert activeFeedItemHolder != null;
    this.activeFeedItemHolder = activeFeedItemHolder;
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert rented != null;
    this.rented = rented;
    assert tablet != null;
    this.tablet = tablet;
    assert lite != null;
    this.lite = lite;
    assert mandatoryPermissionController != null;
    this.mandatoryPermissionController = mandatoryPermissionController;
    assert newsController != null;
    this.newsController = newsController;
    assert restorePurchaseController != null;
    this.restorePurchaseController = restorePurchaseController;
    assert fragmentHelper != null;
    this.fragmentHelper = fragmentHelper;
    assert resourceFactory != null;
    this.resourceFactory = resourceFactory;
    assert remoteService != null;
    this.remoteService = remoteService;
    assert primaryBundle != null;
    this.primaryBundle = primaryBundle;
    assert viator != null;
    this.viator = viator;
    assert viatorContext != null;
    this.viatorContext = viatorContext;
    assert viatorController != null;
    this.viatorController = viatorController;
  }

  /**
   * Fills one activity in a fixed order: first the null check, then the 28 shared providers go to
   * the base helpers, and last the three Viator fields are set from get().
   */
  @Override
  public void injectMembers(CheckAvailabilityActivity instance) {
    // This explicit check makes a null instance fail at once with a clear message, before any
    // assignment happens. With a null argument, nothing is written anywhere.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled first, so the shared dependencies are already on the instance by
    // the time the Viator fields are assigned. Each helper receives the Provider itself rather
    // than a resolved value.
    BaseBelmeVoActivity_MembersInjector.injectGuide(instance, guide);
    BaseBelmeVoActivity_MembersInjector.injectBelmeVo(instance, belmeVo);
    BaseBelmeVoActivity_MembersInjector.injectPurchaseController(instance, purchaseController);
    BaseBelmeVoActivity_MembersInjector.injectKeyValuePairs(instance, keyValuePairs);
    BaseBelmeVoActivity_MembersInjector.injectLocationHolder(instance, locationHolder);
    BaseBelmeVoActivity_MembersInjector.injectActiveFeedItemHolder(instance, activeFeedItemHolder);
    BaseBelmeVoActivity_MembersInjector.injectEventBus(instance, eventBus);
    BaseBelmeVoActivity_MembersInjector.injectDatabaseProxy(instance, databaseProxy);
    BaseBelmeVoActivity_MembersInjector.injectActivityScopeEventBus(instance, activityScopeEventBus);
    BaseBelmeVoActivity_MembersInjector.injectGpsDialogController(instance, gpsDialogController);
    BaseBelmeVoActivity_MembersInjector.injectStorageDialogController(instance, storageDialogController);
    BaseBelmeVoActivity_MembersInjector.injectMandatoryPermissionController(instance, mandatoryPermissionController);
    BaseBelmeVoActivity_MembersInjector.injectPreferences(instance, preferences);
    BaseBelmeVoActivity_MembersInjector.injectPreferredLanguage(instance, preferredLanguage);
    BaseBelmeVoActivity_MembersInjector.injectAppRatingController(instance, appRatingController);
    BaseBelmeVoActivity_MembersInjector.injectAllowDataRoamingController(instance, allowDataRoamingController);
    BaseBelmeVoActivity_MembersInjector.injectSettings(instance, settings);
    BaseBelmeVoActivity_MembersInjector.injectFragmentHelper(instance, fragmentHelper);
    BaseBelmeVoActivity_MembersInjector.injectTicketsController(instance, ticketsController);
    BaseBelmeVoActivity_MembersInjector.injectRented(instance, rented);
    BaseBelmeVoActivity_MembersInjector.injectTablet(instance, tablet);
    BaseBelmeVoActivity_MembersInjector.injectLite(instance, lite);
    BaseBelmeVoActivity_MembersInjector.injectNewsController(instance, newsController);
    BaseBelmeVoActivity_MembersInjector.injectRestorePurchaseController(instance, restorePurchaseController);
    BaseBelmeVoActivity_MembersInjector.injectResourceFactory(instance, resourceFactory);
    BaseBelmeVoActivity_MembersInjector.injectImageProvider(instance, imageProvider);
    BaseBelmeVoActivity_MembersInjector.injectRemoteService(instance, remoteService);
    BaseBelmeVoActivity_MembersInjector.injectPrimaryBundle(instance, primaryBundle);
    // get() is called afresh on every injectMembers call. Whether two activities receive the same
    // object or separate ones depends on how the bound provider is scoped, not on this class. If a
    // get() throws, the base fields and any earlier Viator field stay set while the later ones
    // stay unset. For example, if viatorContext.get() throws, viator is already assigned but
    // viatorController is not.
    instance.viator = viator.get();
    instance.viatorContext = viatorContext.get();
    instance.viatorController = viatorController.get();
  }

  /**
   * A static factory that only forwards to the constructor. Its parameter list must stay in step
   * with the constructor's, because the call below passes everything by position.
   */
  public static MembersInjector<CheckAvailabilityActivity> create(
      Provider<GuideController> guide, Provider<BelmeVo> belmeVo,
      Provider<BundleListener> purchaseController, Provider<SettingsStore> keyValuePairs,
      Provider<LocationSelector> locationHolder, Provider<FeedItemHolder> activeFeedItemHolder,
      Provider<EventBus> eventBus, Provider<DatabaseProvider> databaseProxy,
      Provider<EventBus> activityScopeEventBus, Provider<GpsDialogController> gpsDialogController,
      Provider<UnmountedStorageDialogController> storageDialogController,
      Provider<PermissionController> mandatoryPermissionController,
      Provider<SharedPreferences> preferences, Provider<PreferredLanguage> preferredLanguage,
      Provider<AppRatingController> appRatingController,
      Provider<AllowDataRoamingController> allowDataRoamingController,
      Provider<AppSettings> settings, Provider<FragmentHelper> fragmentHelper,
      Provider<DealListener> ticketsController, Provider<Boolean> rented, Provider<Boolean> tablet,
      Provider<Boolean> lite, Provider<NewsController> newsController,
      Provider<RestorePurchaseTrigger> restorePurchaseController,
      Provider<ResourceFactory> resourceFactory, Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteService, Provider<String> primaryBundle,
      Provider<ViatorApi> viator, Provider<ViatorContext> viatorContext,
      Provider<ViatorApiCallController> viatorController) {  
    // The arguments are passed in the constructor's parameter order. With three Boolean providers
    // and two EventBus providers in the list, a reordering here would not raise a compile error.
    return new CheckAvailabilityActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs, locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityScopeEventBus, gpsDialogController, storageDialogController, mandatoryPermissionController, preferences, preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper, ticketsController, rented, tablet, lite, newsController, restorePurchaseController, resourceFactory, imageProvider, remoteService, primaryBundle, viator, viatorContext, viatorController);
  }

  /**
   * Sets only the viator field, using one get() call: the same assignment injectMembers makes. It
   * lets a caller fill this one field without running the whole injection. A null instance or a
   * null provider causes a NullPointerException, since there is no check here.
   */
  public static void injectViator(CheckAvailabilityActivity instance, Provider<ViatorApi> viator) {
    instance.viator = viator.get();
  }

  /**
   * Follows the same pattern for viatorContext: one get() call, with the result written straight
   * to the activity field and no null check of its own.
   */
  public static void injectViatorContext(CheckAvailabilityActivity instance, Provider<ViatorContext> viatorContext) {
    instance.viatorContext = viatorContext.get();
  }

  /**
   * Follows the same pattern for viatorController. Calling these three methods in the order
   * viator, viatorContext, viatorController reproduces the last three steps of injectMembers.
   */
  public static void injectViatorController(CheckAvailabilityActivity instance, Provider<ViatorApiCallController> viatorController) {
    instance.viatorController = viatorController.get();
  }
}
