/*
 * Fills the injectable fields of a FeedActivity from 32 javax.inject Providers that are handed
 * over once, at construction. The static create factory forwards its arguments unchanged to the
 * constructor, which keeps each Provider in a final field. injectMembers then uses them in a fixed
 * order. The first 28 go to the static helpers of BaseBelmeVoActivity_MembersInjector for the
 * inherited fields, and eight FeedActivity fields are then set from direct get() calls. Each of
 * those eight assignments is also exposed as a static injectX method that can be called on its own
 * with any Provider.
 */
package hu.belmevo.feed.activity;

import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.BaseBelmeVoActivity_MembersInjector;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.DeleteFeedItemController;
import hu.belmevo.feed.FeedItemFilter;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.news.NewsController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

import javax.inject.Provider;

/**
 * Dagger members injector for FeedActivity. It fills the inherited BaseBelmeVoActivity fields
 * first, then the FeedActivity fields. Each Provider is held here and only queried when
 * injectMembers runs, so every injection takes fresh values from the providers.
 */
public final class FeedActivity_MembersInjector implements MembersInjector<FeedActivity> {
  /**
   * Providers are matched to fields only by position, so these declarations, the constructor
   * parameters and the create arguments must all stay in the same order.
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
   * A second Provider of the EventBus type, kept apart from eventBus and sent to a different
   * base-class helper; because both share a type, swapping the two would still compile.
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
   * rented, tablet and lite are all Provider<Boolean>, so only their position tells them apart;
   * each goes to its own base-class helper in injectMembers.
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
   * The only String Provider; it is handed to the base injector's injectPrimaryBundle and is not
   * read directly in this class.
   */
  private final Provider<String> primaryBundle;
  /**
   * device, shareController, feedDeleteController and daoFeed serve only FeedActivity's own fields
   * and are never passed to the base injector.
   */
  private final Provider<DeviceInfo> device;
  private final Provider<FeedItemFilter> shareController;
  private final Provider<DeleteFeedItemController> feedDeleteController;
  private final Provider<FeedDao> daoFeed;
  public FeedActivity_MembersInjector(
      Provider<GuideController> guide,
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
      Provider<DeviceInfo> device, 
      Provider<FeedItemFilter> shareController, 
      Provider<DeleteFeedItemController> feedDeleteController, 
      Provider<FeedDao> daoFeed) {  
    // Each assert is checked only when Java assertions are enabled for the process; with them off,
    // a null Provider is stored without complaint and the failure moves to injection time.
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
    assert device != null;
    this.device = device;
    assert shareController != null;
    this.shareController = shareController;
    assert feedDeleteController != null;
    this.feedDeleteController = feedDeleteController;
    assert daoFeed != null;
    this.daoFeed = daoFeed;
  }

  /**
   * Static factory with the same parameter list as the constructor and nothing but the instance
   * creation in its body, so a new dependency must be added to both lists in the same slot.
   */
  public static MembersInjector<FeedActivity> create(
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
      Provider<DeviceInfo> deviceProvider, 
      Provider<FeedItemFilter> shareControllerProvider, 
      Provider<DeleteFeedItemController> feedDeleteControllerProvider, 
      Provider<FeedDao> daoFeedProvider) {  
    // Arguments are forwarded in declaration order; since several share a type (two EventBus,
    // three Boolean), a slip here would compile and wire the wrong value without any error.
    return new FeedActivity_MembersInjector(guideProvider, belmeVoProvider, purchaseControllerProvider, keyValuePairsProvider, locationHolderProvider, activeFeedItemHolderProvider, eventBusProvider, databaseProxyProvider, activityScopeEventBusProvider, gpsDialogControllerProvider, storageDialogControllerProvider, mandatoryPermissionControllerProvider, preferencesProvider, preferredLanguageProvider, appRatingControllerProvider, allowDataRoamingControllerProvider, settingsProvider, fragmentHelperProvider, ticketsControllerProvider, rentedProvider, tabletProvider, liteProvider, newsControllerProvider, restorePurchaseControllerProvider, resourceFactoryProvider, imageProviderProvider, remoteServiceProvider, primaryBundleProvider, deviceProvider, shareControllerProvider, feedDeleteControllerProvider, daoFeedProvider);
  }

  @Override
  public void injectMembers(FeedActivity instance) {
    // Checked up front so that a null target fails with a clear message before any Provider is
    // queried or any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, through the base injector's static helpers, so the
    // FeedActivity assignments below run on an object whose inherited state is already set.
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
    // From here on the FeedActivity fields are set by direct get() calls, one call per field, in
    // this fixed order.
    instance.device = device.get();
    instance.shareController = shareController.get();
    // databaseProxy, remoteService, resourceFactory and imageProvider were already handed to the
    // base helpers above and are queried again here; whether both steps see the same object
    // depends on how each Provider is scoped, since get() may return a shared or a new instance.
    instance.databaseProxy = databaseProxy.get();
    instance.feedDeleteController = feedDeleteController.get();
    instance.remoteService = remoteService.get();
    instance.daoFeed = daoFeed.get();
    instance.resourceFactory = resourceFactory.get();
    instance.imageProvider = imageProvider.get();
  }

  /**
   * Sets a single field on its own; like each helper below, it calls get() exactly once and
   * dereferences instance without a null check, so a null instance throws a NullPointerException.
   */
  public static void injectDevice(FeedActivity instance, Provider<DeviceInfo> deviceProvider) {
    instance.device = deviceProvider.get();
  }

  /**
   * The shareController field is typed FeedItemFilter, so the Provider passed here must match that
   * field type regardless of the field's name.
   */
  public static void injectShareController(FeedActivity instance, Provider<FeedItemFilter> shareControllerProvider) {
    instance.shareController = shareControllerProvider.get();
  }

  /**
   * BaseBelmeVoActivity_MembersInjector has a helper with this same name; this one writes the
   * field through the FeedActivity type.
   */
  public static void injectDatabaseProxy(FeedActivity instance, Provider<DatabaseProvider> databaseProxyProvider) {
    instance.databaseProxy = databaseProxyProvider.get();
  }

  public static void injectFeedDeleteController(FeedActivity instance, Provider<DeleteFeedItemController> feedDeleteControllerProvider) {
    instance.feedDeleteController = feedDeleteControllerProvider.get();
  }

  /**
   * Shares its name with a base-class helper, as injectDatabaseProxy, injectResourceFactory and
   * injectImageProvider do, so callers must pick the injector class deliberately.
   */
  public static void injectRemoteService(FeedActivity instance, Provider<RemoteService> remoteServiceProvider) {
    instance.remoteService = remoteServiceProvider.get();
  }

  /**
   * Fills daoFeed; the daoFeed Provider is used only here and in injectMembers.
   */
  public static void injectDaoFeed(FeedActivity instance, Provider<FeedDao> daoFeedProvider) {
    instance.daoFeed = daoFeedProvider.get();
  }

  public static void injectResourceFactory(FeedActivity instance, Provider<ResourceFactory> resourceFactoryProvider) {
    instance.resourceFactory = resourceFactoryProvider.get();
  }

  /**
   * Last of the eight single-field helpers; it mirrors the final assignment in injectMembers, so
   * calling all eight in order repeats the FeedActivity-level half of an injection without
   * touching inherited fields.
   */
  public static void injectImageProvider(FeedActivity instance, Provider<ImageProvider> imageProviderProvider) {
    instance.imageProvider = imageProviderProvider.get();
  }
}
