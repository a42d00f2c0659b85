/*
 * Dagger members injector for HtmlTesterActivity: it is built once with one javax.inject Provider
 * per injectable field, and each injectMembers call pulls a value from every provider and writes
 * it straight into the matching field of the given activity. The providers sit in final fields, so
 * the injector keeps no per-activity state and values are obtained at injection time, not at
 * construction. The constructor and create take the providers in the same fixed order, and
 * injectPreferences is a static step that injectMembers calls last to write the preferences field
 * once more.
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

import de.greenrobot.event.EventBus;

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

public final class HtmlTesterActivity_MembersInjector implements MembersInjector<HtmlTesterActivity> {
  /**
   * Each field holds a Provider rather than a value, so nothing is resolved until injectMembers
   * runs, and every run calls get() again for each field.
   */
  private final Provider<GuideController> guide;
  private final Provider<BelmeVo> belmeVo;
  private final Provider<BundleListener> purchaseController;
  private final Provider<SettingsStore> keyValuePairs;
  private final Provider<LocationSelector> locationHolder;
  private final Provider<FeedItemHolder> activeFeedItemHolder;
  /**
   * eventBus and activityScopeEventBus share the type Provider<EventBus>; only their position in
   * the constructor and create argument lists tells them apart, so swapping the two arguments at a
   * call site still compiles but writes each bus into the other field.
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
   * rented, tablet and lite are three Provider<Boolean> in a row, and primaryBundle is a bare
   * Provider<String>; like the two event buses, they are matched to fields purely by argument
   * position, with no type check to catch a mix-up.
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
   * Stores the 28 providers unchanged. The asserts only fire when the JVM runs with assertions
   * enabled; otherwise a null provider is accepted here and fails later with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public HtmlTesterActivity_MembersInjector(Provider<GuideController> guide, Provider<BelmeVo> belmeVo, Provider<BundleListener> purchaseController, Provider<SettingsStore> keyValuePairs, Provider<LocationSelector> locationHolder, Provider<FeedItemHolder> activeFeedItemHolder, Provider<EventBus> eventBus, Provider<DatabaseProvider> databaseProxy, Provider<EventBus> activityScopeEventBus, Provider<GpsDialogController> gpsDialogController, Provider<UnmountedStorageDialogController> storageDialogController, Provider<PermissionController> mandatoryPermissionController, Provider<SharedPreferences> preferences, Provider<PreferredLanguage> preferredLanguage, Provider<AppRatingController> appRatingController, Provider<AllowDataRoamingController> allowDataRoamingController, Provider<AppSettings> settings, Provider<FragmentHelper> fragmentHelper, Provider<DealListener> ticketsController, Provider<Boolean> rented, Provider<Boolean> tablet, Provider<Boolean> lite, Provider<NewsController> newsController, Provider<RestorePurchaseTrigger> restorePurchaseController, Provider<ResourceFactory> resourceFactory, Provider<ImageProvider> imageProvider, Provider<RemoteService> remoteService, Provider<String> primaryBundle) {  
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
  }

  /**
   * Static factory that forwards its arguments to the constructor in the same order and returns
   * the injector typed as MembersInjector, so callers need not depend on this class.
   */
  public static MembersInjector<HtmlTesterActivity> create(Provider<GuideController> guide, Provider<BelmeVo> belmeVo, Provider<BundleListener> purchaseController, Provider<SettingsStore> keyValuePairs, Provider<LocationSelector> locationHolder, Provider<FeedItemHolder> activeFeedItemHolder, Provider<EventBus> eventBus, Provider<DatabaseProvider> databaseProxy, Provider<EventBus> activityScopeEventBus, Provider<GpsDialogController> gpsDialogController, Provider<UnmountedStorageDialogController> storageDialogController, Provider<PermissionController> mandatoryPermissionController, Provider<SharedPreferences> preferences, Provider<PreferredLanguage> preferredLanguage, Provider<AppRatingController> appRatingController, Provider<AllowDataRoamingController> allowDataRoamingController, Provider<AppSettings> settings, Provider<FragmentHelper> fragmentHelper, Provider<DealListener> ticketsController, Provider<Boolean> rented, Provider<Boolean> tablet, Provider<Boolean> lite, Provider<NewsController> newsController, Provider<RestorePurchaseTrigger> restorePurchaseController, Provider<ResourceFactory> resourceFactory, Provider<ImageProvider> imageProvider, Provider<RemoteService> remoteService, Provider<String> primaryBundle) {  
    return new HtmlTesterActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs, locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityScopeEventBus, gpsDialogController, storageDialogController, mandatoryPermissionController, preferences, preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper, ticketsController, rented, tablet, lite, newsController, restorePurchaseController, resourceFactory, imageProvider, remoteService, primaryBundle);
  }

  /**
   * Fills the injectable fields of an already constructed activity; the activity is not created
   * here, and fields not listed below are left as they were.
   */
  @Override
  public void injectMembers(HtmlTesterActivity instance) {
    // Rejects a null activity up front with an explicit message, before any provider is consulted,
    // so no get() call happens for an injection that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in field declaration order, each calling get() once, so a provider that
    // builds a new object per call yields a fresh one for this activity.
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
    ((BaseBelmeVoActivity) instance).preferences = preferences.get();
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
    // preferences is written twice: first through a cast to BaseBelmeVoActivity, which targets the
    // field as declared for that type, then here through HtmlTesterActivity's own static type.
    // Because field access is resolved at compile time, the two writes reach different fields if
    // HtmlTesterActivity declares its own preferences, and each write calls get() separately.
    injectPreferences(instance, preferences);
  }

  /**
   * Public and static so this one assignment can be applied without a full injector; it calls
   * get() on the given provider once and overwrites whatever the field held.
   */
  public static void injectPreferences(HtmlTesterActivity instance, Provider<SharedPreferences> preferences) {
    instance.preferences = preferences.get();
  }
}
