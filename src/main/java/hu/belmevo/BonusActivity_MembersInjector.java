/*
 * Supplies a BonusActivity with its dependencies by copying values out of twenty-nine javax.inject
 * Providers into the activity's fields. The providers are handed over once, in a fixed order,
 * through create or the constructor, and are kept in final fields. Each later injectMembers call
 * asks every provider for a value again and writes the result into the target instance. Two static
 * helpers each set one field on their own. The activity's fields hold these values only after
 * injectMembers has run.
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
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.util.AssetHelper;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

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
 * Holds no state besides the providers, so one injector can serve many BonusActivity instances;
 * each call reads the providers again instead of caching what they returned.
 */
public final class BonusActivity_MembersInjector implements MembersInjector<BonusActivity> {
  /**
   * Each field keeps the Provider for the activity field of the same name and is read only inside
   * injectMembers; whether get() hands back a shared object or a new one depends on how that
   * provider was bound.
   */
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  private final Provider<EventBus> eventBus;
  private final Provider<DatabaseProvider> databaseProxy;
  /**
   * Has the same type as eventBus, so the two are told apart only by their position in the
   * constructor and create argument lists; swapping them still compiles but puts each bus into the
   * other's field.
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
   * rented, tablet and lite are all Provider<Boolean>, so, as with the two EventBus providers, the
   * compiler cannot catch these three arguments being passed in the wrong order.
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
  private final Provider<AssetHelper> assetHelper;

  /**
   * Takes the providers in the same order as the fields and stores them without calling get(), so
   * no dependency is built until injectMembers runs.
   */
  public BonusActivity_MembersInjector(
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
      Provider<AssetHelper> assetHelperProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored without complaint and shows up as a NullPointerException at its get() call inside
    // injectMembers.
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
    assert assetHelperProvider != null;
    this.assetHelper = assetHelperProvider;
  }

  @Override
  public void injectMembers(BonusActivity instance) {
    // Rejects a null target up front with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, with one get() call per field made at this moment,
    // so any work a provider does to build its value happens here and in this order; if one get()
    // throws, the fields before it are already set and the rest are not.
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
    ((BaseBelmeVoActivity) instance).lite = lite.get();
    instance.newsController = newsController.get();
    instance.restorePurchaseController = restorePurchaseController.get();
    instance.resourceFactory = resourceFactory.get();
    instance.imageProvider = imageProvider.get();
    instance.remoteService = remoteService.get();
    instance.primaryBundle = primaryBundle.get();
    instance.assetHelper = assetHelper.get();
    // Writes lite a second time, now as the field resolved from BonusActivity itself. The earlier
    // write through the BaseBelmeVoActivity cast resolves to the field visible from that type, so
    // if BonusActivity declares its own lite, the two writes fill different fields, each from its
    // own get() call.
    instance.lite = lite.get();
  }

  /**
   * Static factory equivalent to calling the constructor; the argument order must match the field
   * order exactly, because several parameters share a type.
   */
  public static MembersInjector<BonusActivity> create(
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
      Provider<AssetHelper> assetHelperProvider) {
    return new BonusActivity_MembersInjector(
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
        assetHelperProvider);
  }

  /**
   * Sets only assetHelper, taking a value from the given provider at call time; unlike
   * injectMembers it does not check instance for null, so a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectAssetHelper(BonusActivity instance, Provider<AssetHelper> assetHelper) {
    instance.assetHelper = assetHelper.get();
  }

  /**
   * Sets only lite as resolved from BonusActivity, which is the field the last line of
   * injectMembers writes and not necessarily the one written through the cast.
   */
  public static void injectLite(BonusActivity instance, Provider<Boolean> lite) {
    instance.lite = lite.get();
  }
}
