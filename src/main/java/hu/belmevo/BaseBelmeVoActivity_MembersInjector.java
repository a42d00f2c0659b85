/*
 * Fills the dependency fields of a BaseBelmeVoActivity from twenty-eight javax.inject providers.
 * The providers arrive through create or the constructor in one fixed order and are held for the
 * life of the injector. Each injectMembers call then calls get on every provider once and writes
 * each result straight into the matching field of the activity passed in. The static inject
 * methods do the same for a single field, using a provider passed as an argument, and need no
 * injector instance.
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
 * Copies Dagger-supplied providers into the matching non-private fields of
 * BaseBelmeVoActivity. Subclasses such as BonusActivity get these base fields filled by the
 * same injection pass, so a field renamed or made private in the activity breaks this class.
 */
public final class BaseBelmeVoActivity_MembersInjector implements MembersInjector<BaseBelmeVoActivity> {
  /**
   * Each field keeps the provider, not a value taken from it, so every injectMembers call asks the
   * provider again through get.
   */
  private final Provider<GuideController> guideProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  /**
   * Typed BundleListener although it fills the field purchaseController; the parameter type is
   * what must match the binding.
   */
  private final Provider<BundleListener> purchaseControllerProvider;
  private final Provider<SettingsStore> keyValuePairsProvider;
  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<FeedItemHolder> activeFeedItemHolderProvider;
  /**
   * Shares the type EventBus with activityScopeEventBusProvider, so only position in the
   * constructor and create keeps the two apart.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DatabaseProvider> databaseProxyProvider;
  private final Provider<EventBus> activityScopeEventBusProvider;
  private final Provider<GpsDialogController> gpsDialogControllerProvider;
  private final Provider<UnmountedStorageDialogController> storageDialogControllerProvider;
  private final Provider<PermissionController> mandatoryPermissionControllerProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  /**
   * Typed as PreferredLanguage, the type of the field named preferredLanguage. The type, not the
   * name, decides which binding is supplied.
   */
  private final Provider<PreferredLanguage> preferredLanguageProvider;
  private final Provider<AppRatingController> appRatingControllerProvider;
  private final Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;
  private final Provider<AppSettings> settingsProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<DealListener> ticketsControllerProvider;
  /**
   * The rented, tablet and lite providers are all Provider<Boolean>; passing them in the wrong
   * order compiles and silently swaps the three flags.
   */
  private final Provider<Boolean> rentedProvider;
  private final Provider<Boolean> tabletProvider;
  private final Provider<Boolean> liteProvider;
  private final Provider<NewsController> newsControllerProvider;
  private final Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;
  /**
   * Named imageSourceProvider but fills the field imageProvider, so trace it by the assignment in
   * injectMembers rather than by its name.
   */
  private final Provider<ImageProvider> imageSourceProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<String> primaryBundleProvider;

  /**
   * Arguments must follow the declared order exactly: with two EventBus and three Boolean
   * parameters, a swapped pair still type-checks and only shows up as wrong values at run time.
   */
  public BaseBelmeVoActivity_MembersInjector(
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
      Provider<ImageProvider> imageSourceProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider) {
    // An assert runs only when assertions are enabled for the runtime; otherwise a null provider
    // is stored here and fails with NullPointerException at its get call in injectMembers.
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert purchaseControllerProvider != null;
    this.purchaseControllerProvider = purchaseControllerProvider;
    assert keyValuePairsProvider != null;
    this.keyValuePairsProvider = keyValuePairsProvider;
    assert locationHolderProvider != null;
    this.locationHolderProvider = locationHolderProvider;
    assert activeFeedItemHolderProvider != null;
    this.activeFeedItemHolderProvider = activeFeedItemHolderProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert databaseProxyProvider != null;
    this.databaseProxyProvider = databaseProxyProvider;
    assert activityScopeEventBusProvider != null;
    this.activityScopeEventBusProvider = activityScopeEventBusProvider;
    assert gpsDialogControllerProvider != null;
    this.gpsDialogControllerProvider = gpsDialogControllerProvider;
    assert storageDialogControllerProvider != null;
    this.storageDialogControllerProvider = storageDialogControllerProvider;
    assert mandatoryPermissionControllerProvider != null;
    this.mandatoryPermissionControllerProvider = mandatoryPermissionControllerProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert preferredLanguageProvider != null;
    this.preferredLanguageProvider = preferredLanguageProvider;
    assert appRatingControllerProvider != null;
    this.appRatingControllerProvider = appRatingControllerProvider;
    assert allowDataRoamingControllerProvider != null;
    this.allowDataRoamingControllerProvider = allowDataRoamingControllerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert ticketsControllerProvider != null;
    this.ticketsControllerProvider = ticketsControllerProvider;
    assert rentedProvider != null;
    this.rentedProvider = rentedProvider;
    assert tabletProvider != null;
    this.tabletProvider = tabletProvider;
    assert liteProvider != null;
    this.liteProvider = liteProvider;
    assert newsControllerProvider != null;
    this.newsControllerProvider = newsControllerProvider;
    assert restorePurchaseControllerProvider != null;
    this.restorePurchaseControllerProvider = restorePurchaseControllerProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
    assert imageSourceProvider != null;
    this.imageSourceProvider = imageSourceProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert primaryBundleProvider != null;
    this.primaryBundleProvider = primaryBundleProvider;
  }

  /**
   * Static factory with the same parameters in the same order as the constructor. It returns the
   * injector through the MembersInjector interface and adds no checks beyond the constructor's
   * asserts.
   */
  public static MembersInjector<BaseBelmeVoActivity> create(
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
      Provider<ImageProvider> imageSourceProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider) {
    // Forwards every argument by position, so this list must change together with the constructor
    // whenever a dependency is added, removed or reordered.
    return new BaseBelmeVoActivity_MembersInjector(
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
        imageSourceProvider,
        remoteServiceProvider,
        primaryBundleProvider);
  }

  /**
   * Writes all twenty-eight fields in declaration order. Calling it again on the same activity
   * replaces every field with what the providers return at that moment. If a get throws, the
   * fields assigned before it keep their new values and the rest keep their old ones, because
   * nothing is rolled back.
   */
  @Override
  public void injectMembers(BaseBelmeVoActivity instance) {
    // Checked before any provider is touched, so a null activity fails with this message and no
    // get call is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.guide = guideProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    instance.purchaseController = purchaseControllerProvider.get();
    instance.keyValuePairs = keyValuePairsProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.activeFeedItemHolder = activeFeedItemHolderProvider.get();
    // The two EventBus fields are filled from two separate providers; which bus ends up in which
    // field depends only on the argument order used when the injector was built.
    instance.eventBus = eventBusProvider.get();
    instance.databaseProxy = databaseProxyProvider.get();
    instance.activityScopeEventBus = activityScopeEventBusProvider.get();
    instance.gpsDialogController = gpsDialogControllerProvider.get();
    instance.storageDialogController = storageDialogControllerProvider.get();
    instance.mandatoryPermissionController = mandatoryPermissionControllerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.preferredLanguage = preferredLanguageProvider.get();
    instance.appRatingController = appRatingControllerProvider.get();
    instance.allowDataRoamingController = allowDataRoamingControllerProvider.get();
    instance.settings = settingsProvider.get();
    instance.fragmentHelper = fragmentHelperProvider.get();
    instance.ticketsController = ticketsControllerProvider.get();
    // These three lines are the only place the Boolean providers are tied to the flags they set,
    // so keep each one paired with its own field.
    instance.rented = rentedProvider.get();
    instance.tablet = tabletProvider.get();
    instance.lite = liteProvider.get();
    instance.newsController = newsControllerProvider.get();
    instance.restorePurchaseController = restorePurchaseControllerProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
    // The only assignment where the field name and the provider name differ.
    instance.imageProvider = imageSourceProvider.get();
    instance.remoteService = remoteServiceProvider.get();
    // Last write; a failure in any earlier get leaves primaryBundle unchanged.
    instance.primaryBundle = primaryBundleProvider.get();
  }

  /**
   * Sets only guide, calling get once on the provider passed in, not on any stored provider. Like
   * every static method below, it does no null check on instance, so a null activity throws
   * NullPointerException at the field write.
   */
  public static void injectGuide(BaseBelmeVoActivity instance,
      Provider<GuideController> guideProvider) {
    instance.guide = guideProvider.get();
  }

  /**
   * Calling this after injectMembers overwrites the belmeVo value that injectMembers set.
   */
  public static void injectBelmeVo(BaseBelmeVoActivity instance,
      Provider<BelmeVo> belmeVoProvider) {
    instance.belmeVo = belmeVoProvider.get();
  }

  public static void injectPurchaseController(BaseBelmeVoActivity instance,
      Provider<BundleListener> purchaseControllerProvider) {
    instance.purchaseController = purchaseControllerProvider.get();
  }

  public static void injectKeyValuePairs(BaseBelmeVoActivity instance,
      Provider<SettingsStore> keyValuePairsProvider) {
    instance.keyValuePairs = keyValuePairsProvider.get();
  }

  public static void injectLocationHolder(BaseBelmeVoActivity instance,
      Provider<LocationSelector> locationHolderProvider) {
    instance.locationHolder = locationHolderProvider.get();
  }

  public static void injectActiveFeedItemHolder(BaseBelmeVoActivity instance,
      Provider<FeedItemHolder> activeFeedItemHolderProvider) {
    instance.activeFeedItemHolder = activeFeedItemHolderProvider.get();
  }

  /**
   * Fills only eventBus; the activity-scoped bus has its own method below, and the two take
   * providers of the same type.
   */
  public static void injectEventBus(BaseBelmeVoActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectDatabaseProxy(BaseBelmeVoActivity instance,
      Provider<DatabaseProvider> databaseProxyProvider) {
    instance.databaseProxy = databaseProxyProvider.get();
  }

  /**
   * Counterpart of injectEventBus for activityScopeEventBus; passing the other bus's provider here
   * compiles without error.
   */
  public static void injectActivityScopeEventBus(BaseBelmeVoActivity instance,
      Provider<EventBus> activityScopeEventBusProvider) {
    instance.activityScopeEventBus = activityScopeEventBusProvider.get();
  }

  public static void injectGpsDialogController(BaseBelmeVoActivity instance,
      Provider<GpsDialogController> gpsDialogControllerProvider) {
    instance.gpsDialogController = gpsDialogControllerProvider.get();
  }

  public static void injectStorageDialogController(BaseBelmeVoActivity instance,
      Provider<UnmountedStorageDialogController> storageDialogControllerProvider) {
    instance.storageDialogController = storageDialogControllerProvider.get();
  }

  public static void injectMandatoryPermissionController(BaseBelmeVoActivity instance,
      Provider<PermissionController> mandatoryPermissionControllerProvider) {
    instance.mandatoryPermissionController = mandatoryPermissionControllerProvider.get();
  }

  /**
   * Writes whatever the given provider returns into preferences, with no check on the value.
   */
  public static void injectPreferences(BaseBelmeVoActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferredLanguage(BaseBelmeVoActivity instance,
      Provider<PreferredLanguage> preferredLanguageProvider) {
    instance.preferredLanguage = preferredLanguageProvider.get();
  }

  public static void injectAppRatingController(BaseBelmeVoActivity instance,
      Provider<AppRatingController> appRatingControllerProvider) {
    instance.appRatingController = appRatingControllerProvider.get();
  }

  public static void injectAllowDataRoamingController(BaseBelmeVoActivity instance,
      Provider<AllowDataRoamingController> allowDataRoamingControllerProvider) {
    instance.allowDataRoamingController = allowDataRoamingControllerProvider.get();
  }

  public static void injectSettings(BaseBelmeVoActivity instance,
      Provider<AppSettings> settingsProvider) {
    instance.settings = settingsProvider.get();
  }

  public static void injectFragmentHelper(BaseBelmeVoActivity instance,
      Provider<FragmentHelper> fragmentHelperProvider) {
    instance.fragmentHelper = fragmentHelperProvider.get();
  }

  public static void injectTicketsController(BaseBelmeVoActivity instance,
      Provider<DealListener> ticketsControllerProvider) {
    instance.ticketsController = ticketsControllerProvider.get();
  }

  /**
   * The rented, tablet and lite setters below all take Provider<Boolean>, so a caller can pass the
   * wrong flag's provider without a compile error.
   */
  public static void injectRented(BaseBelmeVoActivity instance,
      Provider<Boolean> rentedProvider) {
    instance.rented = rentedProvider.get();
  }

  public static void injectTablet(BaseBelmeVoActivity instance,
      Provider<Boolean> tabletProvider) {
    instance.tablet = tabletProvider.get();
  }

  public static void injectLite(BaseBelmeVoActivity instance,
      Provider<Boolean> liteProvider) {
    instance.lite = liteProvider.get();
  }

  public static void injectNewsController(BaseBelmeVoActivity instance,
      Provider<NewsController> newsControllerProvider) {
    instance.newsController = newsControllerProvider.get();
  }

  public static void injectRestorePurchaseController(BaseBelmeVoActivity instance,
      Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider) {
    instance.restorePurchaseController = restorePurchaseControllerProvider.get();
  }

  public static void injectResourceFactory(BaseBelmeVoActivity instance,
      Provider<ResourceFactory> resourceFactoryProvider) {
    instance.resourceFactory = resourceFactoryProvider.get();
  }

  /**
   * Takes a provider named imageSourceProvider and writes the field imageProvider, matching the
   * mapping in injectMembers.
   */
  public static void injectImageProvider(BaseBelmeVoActivity instance,
      Provider<ImageProvider> imageSourceProvider) {
    instance.imageProvider = imageSourceProvider.get();
  }

  public static void injectRemoteService(BaseBelmeVoActivity instance,
      Provider<RemoteService> remoteServiceProvider) {
    instance.remoteService = remoteServiceProvider.get();
  }

  /**
   * Last single-field setter; it writes primaryBundle from a Provider<String>.
   */
  public static void injectPrimaryBundle(BaseBelmeVoActivity instance,
      Provider<String> primaryBundleProvider) {
    instance.primaryBundle = primaryBundleProvider.get();
  }
}
