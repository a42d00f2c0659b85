/*
 * Supplies the dependencies of a BookingSummaryActivity instance that was created elsewhere, since
 * this class never builds the activity itself. A component calls create once with 31 providers,
 * keeps the returned injector, and calls injectMembers on each activity instance it wants filled.
 * Of those providers, 28 go to the base activity's injector helpers and three are resolved here
 * into fields that BookingSummaryActivity declares. The public static injectViator,
 * injectViatorContext and injectViatorController helpers let other code set one of those three
 * fields alone, with the same effect as the matching line in injectMembers.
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
 * Dagger members injector for BookingSummaryActivity. It fills the fields inherited from
 * BaseBelmeVoActivity through that class's static inject helpers, then sets the three Viator
 * fields this activity declares itself. It holds one provider per field and resolves each with
 * get() at injection time, so a scoped provider hands back a shared instance and an unscoped one a
 * fresh one.
 */
public final class BookingSummaryActivity_MembersInjector implements MembersInjector<BookingSummaryActivity> {
  /**
   * Every dependency is held as a final provider fixed at construction and never replaced, so one
   * injector can serve any number of activity instances.
   */
  private final Provider<GuideController> guide;

  private final Provider<BelmeVo> belmeVo;

  private final Provider<BundleListener> purchaseController;

  private final Provider<SettingsStore> keyValuePairs;

  private final Provider<LocationSelector> locationHolder;

  private final Provider<FeedItemHolder> activeFeedItemHolder;

  /**
   * Two fields share the type Provider<EventBus>, so the compiler cannot catch the two buses being
   * swapped in the constructor or in create; only argument position decides which one becomes
   * eventBus and which activityScopeEventBus.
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
   * rented, tablet and lite are all Provider<Boolean>; as with the two event buses, only their
   * order in the argument list keeps them apart.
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
   * primaryBundle is the only String dependency; this class never reads it and only hands it to
   * the base injector.
   */
  private final Provider<String> primaryBundle;

  /**
   * The last three providers feed fields declared on BookingSummaryActivity itself; injectMembers
   * and the static helpers at the end of the class resolve them directly.
   */
  private final Provider<ViatorApi> viator;

  private final Provider<ViatorContext> viatorContext;

  private final Provider<ViatorApiCallController> viatorController;

  /**
   * Stores each of the 31 providers unchanged and calls get() on none of them, so no dependency is
   * built until injectMembers runs.
   */
  public BookingSummaryActivity_MembersInjector(Provider<GuideController> guide,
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
      Provider<DealListener> ticketsController, Provider<Boolean> rented,
      Provider<Boolean> tablet, Provider<Boolean> lite, Provider<NewsController> newsController,
      Provider<RestorePurchaseTrigger> restorePurchaseController,
      Provider<ResourceFactory> resourceFactory, Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteService, Provider<String> primaryBundle,
      Provider<ViatorApi> viator, Provider<ViatorContext> viatorContext,
      Provider<ViatorApiCallController> viatorController) {  
    // Java assertions run only when enabled at runtime, for example with -ea; with them off, a
    // null provider is stored silently, and for the three Viator providers it then fails as a
    // NullPointerException on get() inside injectMembers.
    assert guide != null;
    this.guide = guide;  
    assert belmeVo != null;
    this.belmeVo = belmeVo;  
    assert purchaseController != null;
    this.purchaseController = purchaseController;  
    assert keyValuePairs != null;
    this.keyValuePairs = keyValuePairs;  
    assert locationHolder != null;
    this.locationHolder = locationHolder;  
    assert activeFeedItemHolder != null;
    this.activeFeedItemHolder = activeFeedItemHolder;  
    assert eventBus != null;
    this.eventBus = eventBus;  
    assert databaseProxy != null;
    this.databaseProxy = databaseProxy;  
    assert activityScopeEventBus != null;
    this.activityScopeEventBus = activityScopeEventBus;  
    assert gpsDialogController != null;
    this.gpsDialogController = gpsDialogController;  
    assert storageDialogController != null;
    this.storageDialogController = storageDialogController;  
    assert mandatoryPermissionController != null;
    this.mandatoryPermissionController = mandatoryPermissionController;  
    assert preferences != null;
    this.preferences = preferences;  
    assert preferredLanguage != null;
    this.preferredLanguage = preferredLanguage;  
    assert appRatingController != null;
    this.appRatingController = appRatingController;  
    assert allowDataRoamingController != null;
    this.allowDataRoamingController = allowDataRoamingController;  
    assert settings != null;
    this.settings = settings;  
    assert fragmentHelper != null;
    this.fragmentHelper = fragmentHelper;  
    assert ticketsController != null;
    this.ticketsController = ticketsController;  
    assert rented != null;
    this.rented = rented;  
    assert tablet != null;
    this.tablet = tablet;  
    assert lite != null;
    this.lite = lite;  
    assert newsController != null;
    this.newsController = newsController;  
    assert restorePurchaseController != null;
    this.restorePurchaseController = restorePurchaseController;  
    assert resourceFactory != null;
    this.resourceFactory = resourceFactory;  
    assert imageProvider != null;
    this.imageProvider = imageProvider;  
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
   * Static factory with exactly the constructor's parameter list; it caches nothing, so each call
   * returns a new injector, and a caller that wants one shared injector must keep the returned
   * value.
   */
  public static MembersInjector<BookingSummaryActivity> create(Provider<GuideController> guide,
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
      Provider<DealListener> ticketsController, Provider<Boolean> rented,
      Provider<Boolean> tablet, Provider<Boolean> lite, Provider<NewsController> newsController,
      Provider<RestorePurchaseTrigger> restorePurchaseController,
      Provider<ResourceFactory> resourceFactory, Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteService, Provider<String> primaryBundle,
      Provider<ViatorApi> viator, Provider<ViatorContext> viatorContext,
      Provider<ViatorApiCallController> viatorController) {  
    // All 31 arguments pass straight through in declaration order, matching the constructor one to
    // one.
    return new BookingSummaryActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs, locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityScopeEventBus, gpsDialogController, storageDialogController, mandatoryPermissionController, preferences, preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper, ticketsController, rented, tablet, lite, newsController, restorePurchaseController, resourceFactory, imageProvider, remoteService, primaryBundle, viator, viatorContext, viatorController);
  }

  @Override
  public void injectMembers(BookingSummaryActivity instance) {
    // The check runs before any provider is touched, so a null instance fails here with this
    // message rather than inside one of the helpers or on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper below is a static method on the base injector, so the base class fields are set
    // the same way here as for any other subclass of BaseBelmeVoActivity.
    BaseBelmeVoActivity_MembersInjector.injectGuide(instance, guide);
    BaseBelmeVoActivity_MembersInjector.injectBelmeVo(instance, belmeVo);
    BaseBelmeVoActivity_MembersInjector.injectPurchaseController(instance, purchaseController);
    BaseBelmeVoActivity_MembersInjector.injectKeyValuePairs(instance, keyValuePairs);
    BaseBelmeVoActivity_MembersInjector.injectLocationHolder(instance, locationHolder);
    BaseBelmeVoActivity_MembersInjector.injectActiveFeedItemHolder(instance, activeFeedItemHolder);
    BaseBelmeVoActivity_MembersInjector.injectEventBus(instance, eventBus);
    BaseBelmeVoActivity_MembersInjector.injectDatabaseProxy(instance, databaseProxy);
    // activityScopeEventBus is filled separately from eventBus; if the component binds both to the
    // same instance, the activity receives one bus under two names.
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
    // The three Boolean providers go out in the same order the constructor received them, and here
    // only the helper names keep them apart.
    BaseBelmeVoActivity_MembersInjector.injectRented(instance, rented);
    BaseBelmeVoActivity_MembersInjector.injectTablet(instance, tablet);
    BaseBelmeVoActivity_MembersInjector.injectLite(instance, lite);
    BaseBelmeVoActivity_MembersInjector.injectNewsController(instance, newsController);
    BaseBelmeVoActivity_MembersInjector.injectRestorePurchaseController(instance, restorePurchaseController);
    BaseBelmeVoActivity_MembersInjector.injectResourceFactory(instance, resourceFactory);
    BaseBelmeVoActivity_MembersInjector.injectImageProvider(instance, imageProvider);
    BaseBelmeVoActivity_MembersInjector.injectRemoteService(instance, remoteService);
    // primaryBundle is the last base field, so every inherited dependency has been handed over
    // before any Viator provider is asked for a value.
    BaseBelmeVoActivity_MembersInjector.injectPrimaryBundle(instance, primaryBundle);
    // These three get() calls run only after all 28 base helpers return, so any side effect of
    // building the Viator dependencies comes after the base fields are handled. Each runs once per
    // injectMembers call, and a second call on the same activity overwrites the fields with
    // whatever the providers return at that time.
    instance.viator = viator.get();
    instance.viatorContext = viatorContext.get();
    instance.viatorController = viatorController.get();
  }

  /**
   * Sets this one field without touching the others and without a null check on instance; per
   * Java's evaluation order, viator.get() runs first and the NullPointerException for a null
   * instance comes on the assignment afterwards.
   */
  public static void injectViator(BookingSummaryActivity instance, Provider<ViatorApi> viator) {
    instance.viator = viator.get();
  }

  /**
   * Same pattern as injectViator, applied to the ViatorContext field; it mirrors the base class
   * helpers, so an injector for a subclass could call it the way this class calls those.
   */
  public static void injectViatorContext(BookingSummaryActivity instance,
      Provider<ViatorContext> viatorContext) {
    instance.viatorContext = viatorContext.get();
  }

  public static void injectViatorController(BookingSummaryActivity instance,
      Provider<ViatorApiCallController> viatorController) {
    // Each call asks the provider again, so with an unscoped binding two calls leave the activity
    // holding the controller from the later call, not the one from the first.
    instance.viatorController = viatorController.get();
  }
}
