/*
 * Holds one Provider for each injectable field of CityOverviewActivity and, on each injectMembers
 * call, asks every provider for a value and writes it straight into the matching field of the
 * given activity. The providers arrive by position through the constructor or the static create
 * factory, are stored in final fields in that same order, and are never replaced afterwards.
 * Nothing is cached between calls: each injection calls get() again, so whether two activities
 * share an object is decided by the provider alone.
 */
package hu.belmevo;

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
import com.dordalix.sdk.city.CityDao;

import dagger.MembersInjector;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.news.NewsController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a CityOverviewActivity, its bases' first, one Provider per
 * field in declaration order.
 */
public final class CityOverviewActivity_MembersInjector implements MembersInjector<CityOverviewActivity> {
  /**
   * The providers from guide through primaryBundle feed fields that CityOverviewActivity does not
   * declare in its own body; they are assigned here by name, so each of those fields must be
   * visible from package hu.belmevo.
   */
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  /**
   * eventBus and activityScopeEventBus have the same type, so only their position in the argument
   * list tells them apart; swapping the two arguments still compiles and puts each bus in the
   * other's field.
   */
  private final Provider<de.greenrobot.event.EventBus> eventBus;
  private final Provider<DatabaseProvider> databaseProxy;
  private final Provider<de.greenrobot.event.EventBus> activityScopeEventBus;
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
   * rented, tablet and lite are all Provider<Boolean>, with the same risk: an argument passed one
   * slot off compiles and sets the wrong flag.
   */
  private final Provider<Boolean> rented;
  private final Provider<Boolean> tablet;
  private final Provider<Boolean> lite;
  private final Provider<NewsController> newsController;
  private final Provider<RestorePurchaseTrigger> restorePurchaseController;
  private final Provider<ResourceFactory> resourceFactory;
  private final Provider<ImageProvider> imageProvider;
  private final Provider<RemoteService> remoteService;
  private final Provider<String> primaryBundle;
  /**
   * daoCity must be filled before findCity first runs, because findCity calls findById on it; if
   * it is still null there, that call throws NullPointerException.
   */
  private final Provider<CityDao> daoCity;

  /**
   * Takes the 29 providers in field order and stores them; the order must match create and
   * whatever builds this injector, since for several fields the type alone does not tie a provider
   * to its field.
   */
  public CityOverviewActivity_MembersInjector(Provider<GuideController> guide,
      Provider<BelmeVo> belmeVo,
      Provider<BundleListener> purchaseController,
      Provider<SettingsStore> keyValuePairs,
      Provider<LocationSelector> locationHolder,
      Provider<FeedItemHolder> activeFeedItemHolder,
      Provider<de.greenrobot.event.EventBus> eventBus,
      Provider<DatabaseProvider> databaseProxy,
      Provider<de.greenrobot.event.EventBus> activityScopeEventBus,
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
      Provider<CityDao> daoCity) {
    // Each assert runs only when Java assertions are enabled; when they are off, a null provider
    // is stored silently and the failure shows up later as a NullPointerException from its get()
    // inside injectMembers.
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
    assert daoCity != null;
    this.daoCity = daoCity;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor and returns the
   * result as a MembersInjector; a new field means a new parameter here, in the constructor and in
   * the forwarding call alike.
   */
  public static MembersInjector<CityOverviewActivity> create(Provider<GuideController> guide,
      Provider<BelmeVo> belmeVo,
      Provider<BundleListener> purchaseController,
      Provider<SettingsStore> keyValuePairs,
      Provider<LocationSelector> locationHolder,
      Provider<FeedItemHolder> activeFeedItemHolder,
      Provider<de.greenrobot.event.EventBus> eventBus,
      Provider<DatabaseProvider> databaseProxy,
      Provider<de.greenrobot.event.EventBus> activityScopeEventBus,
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
      Provider<CityDao> daoCity) {
    return new CityOverviewActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs, locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityScopeEventBus, gpsDialogController, storageDialogController, mandatoryPermissionController, preferences, preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper, ticketsController, rented, tablet, lite, newsController, restorePurchaseController, resourceFactory, imageProvider, remoteService, primaryBundle, daoCity);
  }

  /**
   * Fills every field of the given activity with one get() per provider per call, so injecting the
   * same activity twice asks each provider again and overwrites the earlier values.
   */
  @Override
  public void injectMembers(CityOverviewActivity instance) {
    // This is an explicit check rather than an assert, so a null activity fails with this message
    // even when assertions are disabled, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are written directly here, not through helper methods, so renaming one of
    // them or making it private breaks this line. They come first in declaration order and daoCity
    // comes last. If a provider's get() throws, the fields after it stay unset.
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
    instance.rented = rented.get();
    instance.tablet = tablet.get();
    instance.lite = lite.get();
    instance.newsController = newsController.get();
    instance.restorePurchaseController = restorePurchaseController.get();
    instance.resourceFactory = resourceFactory.get();
    instance.imageProvider = imageProvider.get();
    instance.remoteService = remoteService.get();
    instance.primaryBundle = primaryBundle.get();
    // This is the DAO findCity queries with the id parsed from the intent's data URI; the lookup
    // result is kept in city, so later calls skip the query.
    instance.daoCity = daoCity.get();
  }
}
