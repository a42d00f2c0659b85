/*
 * Fills a SettingsActivity's injected fields from thirty Providers that are handed in once,
 * through create or the constructor, and then kept unchanged. injectMembers passes twenty-eight of
 * them, as Providers rather than values, to BaseBelmeVoActivity_MembersInjector's static helpers.
 * It then calls get() on three of them to set SettingsActivity's own fields. The settings Provider
 * is used in both steps. The three static inject methods at the end each set a single
 * SettingsActivity field from a Provider without building the whole injector.
 */
package hu.belmevo.settings;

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

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.BaseBelmeVoActivity_MembersInjector;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.news.NewsController;
import hu.belmevo.purchase.RestoreController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.reset.ResetController;
import hu.belmevo.storage.UnmountedStorageDialogController;

import javax.inject.Provider;

/**
 * Injects SettingsActivity. It first fills every field declared by BaseBelmeVoActivity, then
 * the three fields declared by SettingsActivity. Each Provider is stored, and get() is called only
 * when injectMembers runs, not at construction.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * One Provider per injection point, named after the field it fills; the field order follows
   * injectMembers, except settings, which is declared last here but is the seventeenth constructor
   * parameter.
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
   * A second Provider<EventBus>, told apart from eventBus only by its position in the argument
   * lists.
   */
  private final Provider<EventBus> activityScopeEventBus;
  private final Provider<GpsDialogController> gpsDialogController;
  private final Provider<UnmountedStorageDialogController> storageDialogController;
  private final Provider<PermissionController> mandatoryPermissionController;
  private final Provider<SharedPreferences> preferences;
  private final Provider<PreferredLanguage> preferredLanguage;
  private final Provider<AppRatingController> appRatingController;
  private final Provider<AllowDataRoamingController> allowDataRoamingController;
  private final Provider<FragmentHelper> fragmentHelper;
  private final Provider<DealListener> ticketsController;
  /**
   * rented, tablet and lite all share the type Provider<Boolean>, so swapping their arguments
   * would still compile and fill each flag with another's value.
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
  private final Provider<RestoreController> restoreController;
  private final Provider<ResetController> resetController;
  /**
   * Serves both the superclass helper injectSettings and the direct assignment to
   * SettingsActivity.settings.
   */
  private final Provider<AppSettings> settings;

  /**
   * Parameter order is the contract. Several neighbours share a type (two EventBus, three
   * Boolean), and settingsProvider sits between allowDataRoamingControllerProvider and
   * fragmentHelperProvider rather than at the end, so a caller must follow this list and not the
   * field list.
   */
  public SettingsActivity_MembersInjector(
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
      Provider<RestoreController> restoreControllerProvider,
      Provider<ResetController> resetControllerProvider) {  
    // These checks run only when the JVM has assertions enabled. Otherwise a null Provider is
    // stored without complaint, and for restoreController, resetController and settings it fails
    // later with a NullPointerException at the get() call.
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
    assert restoreControllerProvider != null;
    this.restoreController = restoreControllerProvider;
    assert resetControllerProvider != null;
    this.resetController = resetControllerProvider;
  }

  /**
   * Static entry point that forwards its thirty arguments, unchanged and in the same order, to the
   * constructor; each call builds a new injector and nothing is cached.
   */
  public static MembersInjector<SettingsActivity> create(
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
      Provider<RestoreController> restoreControllerProvider,
      Provider<ResetController> resetControllerProvider) {  
    // The argument order here must mirror the constructor exactly, because a mismatch between
    // same-typed neighbours would still compile.
    return new SettingsActivity_MembersInjector(guideProvider, belmeVoProvider, purchaseControllerProvider, keyValuePairsProvider, locationHolderProvider, activeFeedItemHolderProvider, eventBusProvider, databaseProxyProvider, activityScopeEventBusProvider, gpsDialogControllerProvider, storageDialogControllerProvider, mandatoryPermissionControllerProvider, preferencesProvider, preferredLanguageProvider, appRatingControllerProvider, allowDataRoamingControllerProvider, settingsProvider, fragmentHelperProvider, ticketsControllerProvider, rentedProvider, tabletProvider, liteProvider, newsControllerProvider, restorePurchaseControllerProvider, resourceFactoryProvider, imageProviderProvider, remoteServiceProvider, primaryBundleProvider, restoreControllerProvider, resetControllerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // An explicit check, so that a null activity fails at once with a clear message rather than
    // inside the first helper call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each superclass helper receives the Provider itself, not a resolved object.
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
    // The same settings Provider also fills SettingsActivity's own settings field a few lines
    // below. Whether both fields end up with one object depends on how that Provider is scoped.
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
    // Direct field writes work only because these fields are package-private and this class is in
    // the same package; making them private in SettingsActivity would break these lines. Each
    // get() here runs once per injectMembers call.
    instance.restoreController = restoreController.get();
    instance.resetController = resetController.get();
    // settings is written last, and onCreate later reads it to seed the data-roaming switch, so
    // injection has to finish before that read.
    instance.settings = settings.get();
  }

  /**
   * Sets only restoreController, with one get() call. Unlike injectMembers it has no null check,
   * so a null instance throws a NullPointerException on the field write.
   */
  public static void injectRestoreController(SettingsActivity instance, Provider<RestoreController> restoreController) {
    instance.restoreController = restoreController.get();
  }

  /**
   * Same pattern as injectRestoreController, for resetController alone.
   */
  public static void injectResetController(SettingsActivity instance, Provider<ResetController> resetController) {
    instance.resetController = resetController.get();
  }

  /**
   * Same pattern for settings alone; it does not touch any superclass field.
   */
  public static void injectSettings(SettingsActivity instance, Provider<AppSettings> settings) {
    instance.settings = settings.get();
  }
}
