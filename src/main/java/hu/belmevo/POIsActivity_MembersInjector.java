/*
 * Builds a field injector for POIsActivity from thirty-four providers, and on injectMembers copies
 * one value from each into the activity. Two casts write BaseBelmeVoActivity's resourceFactory and
 * imageProvider, while plain accesses write POIsActivity's own fields of those names. Each of
 * those four fields therefore gets its own get() call, as do belmeVo and belmevo. The static
 * helpers set one field each from a provider passed in and do not check the instance for null.
 */
package hu.belmevo;

import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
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
import com.dordalix.sdk.text.DistanceFormat;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.foursquare.ImportPoisFromFoursquareJob;
import hu.belmevo.news.NewsController;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.poi.filter.SortModel;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

import javax.inject.Provider;

/**
 * Dagger members injector for POIsActivity. It fills every injected field, including those
 * declared on BaseBelmeVoActivity, from providers given once at construction.
 */
public final class POIsActivity_MembersInjector implements MembersInjector<POIsActivity> {
  /**
   * Only providers are stored here; nothing is obtained until injectMembers or a static helper
   * calls get().
   */
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  /**
   * eventBus and activityScopeEventBus share one type and are told apart only by position (seventh
   * and ninth argument), so swapping them in a call would still compile.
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
   * rented, tablet and lite are all Provider<Boolean>, so their order in a constructor or create
   * call is likewise not checked by the compiler.
   */
  private final Provider<Boolean> rented;
  private final Provider<Boolean> tablet;
  private final Provider<Boolean> lite;
  private final Provider<NewsController> newsController;
  private final Provider<RestorePurchaseTrigger> restorePurchaseController;
  /**
   * resourceFactory and imageProvider each feed two fields, one on BaseBelmeVoActivity and one on
   * POIsActivity.
   */
  private final Provider<ResourceFactory> resourceFactory;
  private final Provider<ImageProvider> imageProvider;
  private final Provider<RemoteService> remoteService;
  /**
   * primaryBundle is copied exactly as the provider returns it, with no empty or null check here.
   */
  private final Provider<String> primaryBundle;
  private final Provider<ContextAwarePoiFilter> contextAwarePoiFilter;
  private final Provider<DistanceFormat> distanceFormat;
  private final Provider<PoiHolderSource> poiContext;
  private final Provider<SortModel> sortModel;
  private final Provider<BundleDao> daoBundle;
  private final Provider<ImportPoisFromFoursquareJob> importPoisFromFoursquareJob;

  /**
   * Parameters come in the same order as the fields above, and create passes its arguments through
   * in that order.
   */
  public POIsActivity_MembersInjector(Provider<GuideController> guide,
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
      Provider<ContextAwarePoiFilter> contextAwarePoiFilter,
      Provider<DistanceFormat> distanceFormat,
      Provider<PoiHolderSource> poiContext,
      Provider<SortModel> sortModel,
      Provider<BundleDao> daoBundle,
      Provider<ImportPoisFromFoursquareJob> importPoisFromFoursquareJob) {
    // With assertions disabled, a null provider is accepted here and only shows up as a
    // NullPointerException when injectMembers reaches that provider's get().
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
    assert contextAwarePoiFilter != null;
    this.contextAwarePoiFilter = contextAwarePoiFilter;
    assert distanceFormat != null;
    this.distanceFormat = distanceFormat;
    assert poiContext != null;
    this.poiContext = poiContext;
    assert sortModel != null;
    this.sortModel = sortModel;
    assert daoBundle != null;
    this.daoBundle = daoBundle;
    assert importPoisFromFoursquareJob != null;
    this.importPoisFromFoursquareJob = importPoisFromFoursquareJob;
  }

  /**
   * Static factory with the same parameters as the constructor; the injector comes back typed as
   * MembersInjector, through which the static helpers below are not reachable.
   */
  public static MembersInjector<POIsActivity> create(Provider<GuideController> guide,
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
      Provider<ContextAwarePoiFilter> contextAwarePoiFilter,
      Provider<DistanceFormat> distanceFormat,
      Provider<PoiHolderSource> poiContext,
      Provider<SortModel> sortModel,
      Provider<BundleDao> daoBundle,
      Provider<ImportPoisFromFoursquareJob> importPoisFromFoursquareJob) {
    return new POIsActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs, locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityScopeEventBus, gpsDialogController, storageDialogController, mandatoryPermissionController, preferences, preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper, ticketsController, rented, tablet, lite, newsController, restorePurchaseController, resourceFactory, imageProvider, remoteService, primaryBundle, contextAwarePoiFilter, distanceFormat, poiContext, sortModel, daoBundle, importPoisFromFoursquareJob);
  }

  @Override
  public void injectMembers(POIsActivity instance) {
    // A null activity fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in a fixed order, so if a get() throws, the fields already written keep
    // their new values and the later ones stay as they were.
    instance.guide = guide.get();
    instance.belmeVo = belmeVo.get();
    instance.purchaseController = purchaseController.get();
    instance.keyValuePairs = keyValuePairs.get();
    instance.locationHolder = locationHolder.get();
    instance.activeFeedItemHolder = activeFeedItemHolder.get();
    instance.eventBus = eventBus.get();
    instance.databaseProxy = databaseProxy.get();
    // eventBus and activityScopeEventBus come from separate providers, so they hold the same bus
    // only if both providers return the same object.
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
    // The three Boolean flags are each read from their own provider at injection time, so a flag
    // that changes later is not seen until injection runs again.
    instance.rented = rented.get();
    instance.tablet = tablet.get();
    instance.lite = lite.get();
    instance.newsController = newsController.get();
    instance.restorePurchaseController = restorePurchaseController.get();
    ((BaseBelmeVoActivity)instance).resourceFactory = resourceFactory.get();
    ((BaseBelmeVoActivity)instance).imageProvider = imageProvider.get();
    // The two cast assignments just above wrote BaseBelmeVoActivity's resourceFactory and
    // imageProvider; POIsActivity's own fields of those names are set further down, each from
    // another get() call.
    instance.remoteService = remoteService.get();
    instance.primaryBundle = primaryBundle.get();
    instance.contextAwarePoiFilter = contextAwarePoiFilter.get();
    // This second imageProvider.get() fills POIsActivity's own field, and it holds the same object
    // as the superclass field only if the provider returns a shared instance.
    instance.imageProvider = imageProvider.get();
    instance.distanceFormat = distanceFormat.get();
    instance.poiContext = poiContext.get();
    instance.sortModel = sortModel.get();
    instance.daoBundle = daoBundle.get();
    // belmevo (lower case) is a different field from belmeVo set above. Both come from the
    // same provider, each through its own get().
    instance.belmevo = belmeVo.get();
    // Second write from the resourceFactory provider, this time to POIsActivity's own field,
    // mirroring imageProvider above.
    instance.resourceFactory = resourceFactory.get();
    // This is the last field written, so a failure in any earlier get() leaves it unset.
    instance.importPoisFromFoursquareJob = importPoisFromFoursquareJob.get();
  }

  /**
   * Sets a single field; with no null check, a null instance throws NullPointerException on the
   * assignment, unlike the clear message from injectMembers.
   */
  public static void injectContextAwarePoiFilter(POIsActivity instance,
      Provider<ContextAwarePoiFilter> contextAwarePoiFilter) {
    instance.contextAwarePoiFilter = contextAwarePoiFilter.get();
  }

  /**
   * This sets only POIsActivity's imageProvider. BaseBelmeVoActivity's field of the same name
   * is left as it was.
   */
  public static void injectImageProvider(POIsActivity instance, Provider<ImageProvider> imageProvider) {
    instance.imageProvider = imageProvider.get();
  }

  /**
   * Like every helper here, it calls get() on each invocation, so calling it again may replace the
   * field with a new object.
   */
  public static void injectDistanceFormat(POIsActivity instance, Provider<DistanceFormat> distanceFormat) {
    instance.distanceFormat = distanceFormat.get();
  }

  /**
   * Writes only poiContext and leaves the other injected fields as they were.
   */
  public static void injectPoiContext(POIsActivity instance, Provider<PoiHolderSource> poiContext) {
    instance.poiContext = poiContext.get();
  }

  public static void injectSortModel(POIsActivity instance, Provider<SortModel> sortModel) {
    instance.sortModel = sortModel.get();
  }

  /**
   * daoBundle is set on its own here, independent of the order injectMembers uses.
   */
  public static void injectDaoBundle(POIsActivity instance, Provider<BundleDao> daoBundle) {
    instance.daoBundle = daoBundle.get();
  }

  /**
   * This writes the lower-case belmevo field, not belmeVo.
   */
  public static void injectBelmevo(POIsActivity instance, Provider<BelmeVo> belmeVo) {
    instance.belmevo = belmeVo.get();
  }

  /**
   * Like injectImageProvider, this sets only POIsActivity's field; none of the static helpers here
   * writes BaseBelmeVoActivity's resourceFactory or imageProvider.
   */
  public static void injectResourceFactory(POIsActivity instance,
      Provider<ResourceFactory> resourceFactory) {
    instance.resourceFactory = resourceFactory.get();
  }

  /**
   * A provider that throws leaves importPoisFromFoursquareJob unchanged.
   */
  public static void injectImportPoisFromFoursquareJob(POIsActivity instance,
      Provider<ImportPoisFromFoursquareJob> importPoisFromFoursquareJob) {
    instance.importPoisFromFoursquareJob = importPoisFromFoursquareJob.get();
  }
}
