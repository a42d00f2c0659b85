/*
 * Fills the injectable fields of a ViatorReviewsActivity from twenty-nine Provider objects. The
 * first twenty-eight are handed one by one to the static methods of
 * BaseBelmeVoActivity_MembersInjector. The last one's get result is written into the activity's
 * viatorContext field. Providers are asked again on every injectMembers call, so sharing is up to
 * the bindings behind them. create and the constructor take the providers in one fixed order.
 */
package hu.belmevo.tickets.viator;

import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.resource.ResourceFactory;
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

import javax.inject.Provider;

/**
 * Fills the injectable fields of a ViatorReviewsActivity: the base activity's through its
 * injector, then the Viator context the reviews are read from.
 */
public final class ViatorReviewsActivity_MembersInjector implements MembersInjector<ViatorReviewsActivity> {
  /**
   * Unlike the other injector, the fields here drop the Provider suffix, but each one still holds
   * a provider, not the value itself.
   */
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  /**
   * One of two EventBus providers: this feeds injectEventBus, and activityScopeEventBus below
   * feeds injectActivityScopeEventBus. Being the same type, only their position keeps them apart.
   */
  private final Provider<EventBus> eventBus;
  private final Provider<DatabaseProvider> databaseProxy;
  /**
   * A separate bus provider from eventBus, so the activity can get a different bus for this field.
   */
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
   * rented, tablet and lite share the type Provider<Boolean>. Only the order of constructor
   * arguments decides which flag each one sets.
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
   * A String provider whose role comes only from its position and from injectPrimaryBundle, which
   * receives it.
   */
  private final Provider<String> primaryBundle;
  /**
   * The only provider used for the reviews activity's own field; its value is read by get in
   * injectMembers.
   */
  private final Provider<ViatorContext> viatorContext;

  /**
   * Binds arguments by position only. Callers have to keep the order, above all for the same-typed
   * EventBus, Boolean and String providers.
   */
  public ViatorReviewsActivity_MembersInjector(Provider<GuideController> guide,
      Provider<BelmeVo> belmeVo,
      Provider<BundleListener> purchaseController,
      Provider<SettingsStore> keyValuePairs,
      Provider<LocationSelector> locationHolder,
      Provider<FeedItemHolder> activeFeedItemHolder,
      Provider<EventBus> eventBus,
      Provider<DatabaseProvider> databaseProxy,
      Provider<EventBus> activityScopeEventBus,
      Provider<GpsDialogController> gpsDialogController,
      Provider<UnmountedStorageDialogController> storageDialogController,
      Provider<PermissionController> mandatoryPermissionController,
      Provider<SharedPreferences> preferences,
      Provider<PreferredLanguage> preferredLanguage,
      Provider<AppRatingController> appRatingController,
      Provider<AllowDataRoamingController> allowDataRoamingController,
      Provider<AppSettings> settings,
      Provider<FragmentHelper> fragmentHelper,
      Provider<DealListener> ticketsController,
      Provider<Boolean> rented,
      Provider<Boolean> tablet,
      Provider<Boolean> lite,
      Provider<NewsController> newsController,
      Provider<RestorePurchaseTrigger> restorePurchaseController,
      Provider<ResourceFactory> resourceFactory,
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteService,
      Provider<String> primaryBundle,
      Provider<ViatorContext> viatorContext) {
    // The asserts only take effect with Java assertions enabled. Otherwise a null provider is kept
    // and fails later, when injectMembers uses it.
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
    assert viatorContext != null;
    this.viatorContext = viatorContext;
  }

  /**
   * Static entry point that passes all twenty-nine providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<ViatorReviewsActivity> create(Provider<GuideController> guide,
      Provider<BelmeVo> belmeVo,
      Provider<BundleListener> purchaseController,
      Provider<SettingsStore> keyValuePairs,
      Provider<LocationSelector> locationHolder,
      Provider<FeedItemHolder> activeFeedItemHolder,
      Provider<EventBus> eventBus,
      Provider<DatabaseProvider> databaseProxy,
      Provider<EventBus> activityScopeEventBus,
      Provider<GpsDialogController> gpsDialogController,
      Provider<UnmountedStorageDialogController> storageDialogController,
      Provider<PermissionController> mandatoryPermissionController,
      Provider<SharedPreferences> preferences,
      Provider<PreferredLanguage> preferredLanguage,
      Provider<AppRatingController> appRatingController,
      Provider<AllowDataRoamingController> allowDataRoamingController,
      Provider<AppSettings> settings,
      Provider<FragmentHelper> fragmentHelper,
      Provider<DealListener> ticketsController,
      Provider<Boolean> rented,
      Provider<Boolean> tablet,
      Provider<Boolean> lite,
      Provider<NewsController> newsController,
      Provider<RestorePurchaseTrigger> restorePurchaseController,
      Provider<ResourceFactory> resourceFactory,
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteService,
      Provider<String> primaryBundle,
      Provider<ViatorContext> viatorContext) {
    // Keep this argument list in step with the constructor. A swap between same-typed arguments
    // would still compile.
    return new ViatorReviewsActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs, locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityScopeEventBus, gpsDialogController, storageDialogController, mandatoryPermissionController, preferences, preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper, ticketsController, rented, tablet, lite, newsController, restorePurchaseController, resourceFactory, imageProvider, remoteService, primaryBundle, viatorContext);
  }

  /**
   * Inherited fields are filled first and viatorContext last, so the providers are asked in field
   * order.
   */
  @Override
  public void injectMembers(ViatorReviewsActivity instance) {
    // Rejects a null activity with a clear message before any base injector method is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each base field gets its provider passed on, not a value; the base injector decides when to
    // call get.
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
    // Writes the field directly, so viatorContext must stay visible to this package. Each
    // injection takes a new get result from the provider.
    instance.viatorContext = viatorContext.get();
  }
}
