/*
 * Copies dependencies into a BundleInfoActivity. The Providers given to create are kept as fields,
 * and each injectMembers call asks every one for a value and writes it straight into the
 * activity's field of the same name, first those declared in BaseBelmeVoActivity, then the rest.
 * The writes go to non-private fields, which is why the injector lives in the activities' package.
 * Whether two activities share an object depends on each Provider, since get is called anew on
 * every injection.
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
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.roaming.StartBundleRoamingController;
import com.dordalix.sdk.fragment.WebPageFragmentFactory;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl;
import com.dordalix.sdk.mail.TellAFriendTaskImpl;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.web.WebPageController;
import com.dordalix.sdk.web.WebPageWithNativeFallbackControllerImpl;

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
import hu.belmevo.controller.InvitationController;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.tickets.TicketsTabController;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a BundleInfoActivity, its bases' first, one Provider per field
 * in declaration order.
 */
public final class BundleInfoActivity_MembersInjector implements MembersInjector<BundleInfoActivity> {
  /**
   * The Providers from here through primaryBundle feed the fields declared in BaseBelmeVoActivity,
   * in that class's order.
   */
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  /**
   * eventBus and activityScopeEventBus have the same type and are told apart only by position, so
   * swapping the two arguments would compile and silently swap the global and activity-scoped
   * buses.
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
   * These three flags and primaryBundle are also told apart only by position; the base class marks
   * them IS_RENTED, IS_TABLET, IS_LITE and PRIMARY_BUNDLE.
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
   * From here on the Providers feed fields that BaseBelmeVoActivity does not declare.
   */
  private final Provider<WebPageFragmentFactory> webPageFragmentFactory;
  private final Provider<WebPageController> controller;
  private final Provider<TravelerGroup> travelerGroup;
  private final Provider<Integer> toolbarHeight;
  private final Provider<WebPageWithNativeFallbackControllerImpl> poisController;
  private final Provider<BundleDao> daoBundle;
  /**
   * Written fully qualified because BundleListener in this file already names the
   * com.dordalix.sdk.listener type imported above.
   */
  private final Provider<com.dordalix.sdk.bundle.listener.BundleListener> startBundleRoamingController;
  private final Provider<ReportAProblemTaskImpl> reportAProblemTask;
  private final Provider<TellAFriendTaskImpl> tellAFriendTask;
  private final Provider<InvitationController> invitationController;
  private final Provider<MediaQueue> mediaQueue;
  private final Provider<TicketsTabController> ticketsTabController;

  /**
   * The argument order must match the fields and create; the Providers are only stored here, and
   * no value is fetched until injectMembers.
   */
  public BundleInfoActivity_MembersInjector(Provider<GuideController> guide,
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
      Provider<WebPageFragmentFactory> webPageFragmentFactory,
      Provider<WebPageController> controller,
      Provider<TravelerGroup> travelerGroup,
      Provider<Integer> toolbarHeight,
      Provider<WebPageWithNativeFallbackControllerImpl> poisController,
      Provider<BundleDao> daoBundle,
      Provider<com.dordalix.sdk.bundle.listener.BundleListener> startBundleRoamingController,
      Provider<ReportAProblemTaskImpl> reportAProblemTask,
      Provider<TellAFriendTaskImpl> tellAFriendTask,
      Provider<InvitationController> invitationController,
      Provider<MediaQueue> mediaQueue,
      Provider<TicketsTabController> ticketsTabController) {
    // Java assertions are off unless enabled at run time; with them off a null Provider is stored
    // and fails with a NullPointerException only at its get in injectMembers.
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
    assert webPageFragmentFactory != null;
    this.webPageFragmentFactory = webPageFragmentFactory;
    assert controller != null;
    this.controller = controller;
    assert travelerGroup != null;
    this.travelerGroup = travelerGroup;
    assert toolbarHeight != null;
    this.toolbarHeight = toolbarHeight;
    assert poisController != null;
    this.poisController = poisController;
    assert daoBundle != null;
    this.daoBundle = daoBundle;
    assert startBundleRoamingController != null;
    this.startBundleRoamingController = startBundleRoamingController;
    assert reportAProblemTask != null;
    this.reportAProblemTask = reportAProblemTask;
    assert tellAFriendTask != null;
    this.tellAFriendTask = tellAFriendTask;
    assert invitationController != null;
    this.invitationController = invitationController;
    assert mediaQueue != null;
    this.mediaQueue = mediaQueue;
    assert ticketsTabController != null;
    this.ticketsTabController = ticketsTabController;
  }

  /**
   * Static factory with the same argument order; it adds nothing beyond the constructor.
   */
  public static MembersInjector<BundleInfoActivity> create(Provider<GuideController> guide,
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
      Provider<WebPageFragmentFactory> webPageFragmentFactory,
      Provider<WebPageController> controller,
      Provider<TravelerGroup> travelerGroup,
      Provider<Integer> toolbarHeight,
      Provider<WebPageWithNativeFallbackControllerImpl> poisController,
      Provider<BundleDao> daoBundle,
      Provider<com.dordalix.sdk.bundle.listener.BundleListener> startBundleRoamingController,
      Provider<ReportAProblemTaskImpl> reportAProblemTask,
      Provider<TellAFriendTaskImpl> tellAFriendTask,
      Provider<InvitationController> invitationController,
      Provider<MediaQueue> mediaQueue,
      Provider<TicketsTabController> ticketsTabController) {
    // Passes every Provider by position, so this order must match the constructor's parameters
    // exactly.
    return new BundleInfoActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs, locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityScopeEventBus, gpsDialogController, storageDialogController, mandatoryPermissionController, preferences, preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper, ticketsController, rented, tablet, lite, newsController, restorePurchaseController, resourceFactory, imageProvider, remoteService, primaryBundle, webPageFragmentFactory, controller, travelerGroup, toolbarHeight, poisController, daoBundle, startBundleRoamingController, reportAProblemTask, tellAFriendTask, invitationController, mediaQueue, ticketsTabController);
  }

  /**
   * Fills every field on each call; calling it again on the same activity overwrites the fields
   * with fresh results of each Provider.
   */
  @Override
  public void injectMembers(BundleInfoActivity instance) {
    // Checked explicitly, unlike the Provider asserts, so it throws whether or not assertions are
    // enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order, base class first; each get may build a new
    // object or return a shared one, so Providers with side effects run in this order.
    instance.guide = guide.get();
    instance.belmeVo = belmeVo.get();
    instance.purchaseController = purchaseController.get();
    instance.keyValuePairs = keyValuePairs.get();
    instance.locationHolder = locationHolder.get();
    instance.activeFeedItemHolder = activeFeedItemHolder.get();
    instance.eventBus = eventBus.get();
    instance.databaseProxy = databaseProxy.get();
    // The activity-scoped bus, where BaseBelmeVoActivity posts its lifecycle events.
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
    // Each Boolean is unboxed into the base class's boolean field, so a Provider returning null
    // throws a NullPointerException here.
    instance.rented = rented.get();
    instance.tablet = tablet.get();
    instance.lite = lite.get();
    instance.newsController = newsController.get();
    instance.restorePurchaseController = restorePurchaseController.get();
    instance.resourceFactory = resourceFactory.get();
    instance.imageProvider = imageProvider.get();
    instance.remoteService = remoteService.get();
    instance.primaryBundle = primaryBundle.get();
    instance.webPageFragmentFactory = webPageFragmentFactory.get();
    instance.controller = controller.get();
    instance.travelerGroup = travelerGroup.get();
    instance.toolbarHeight = toolbarHeight.get();
    instance.poisController = poisController.get();
    instance.daoBundle = daoBundle.get();
    // The Provider is typed with the SDK's bundle BundleListener while the field takes a
    // StartBundleRoamingController, so the cast throws ClassCastException when the Provider
    // returns any other implementation.
    instance.startBundleRoamingController = (StartBundleRoamingController) startBundleRoamingController.get();
    instance.reportAProblemTask = reportAProblemTask.get();
    instance.tellAFriendTask = tellAFriendTask.get();
    instance.invitationController = invitationController.get();
    instance.mediaQueue = mediaQueue.get();
    instance.ticketsTabController = ticketsTabController.get();
  }
}
