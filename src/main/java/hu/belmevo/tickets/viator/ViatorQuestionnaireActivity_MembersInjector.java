/*
 * Dagger members injector for ViatorQuestionnaireActivity. It keeps one javax.inject Provider per
 * injected member, received by position through the constructor or the static create factory. On
 * injectMembers it pulls a value from each Provider and hands it to the activity: inherited
 * members go through the static helpers of BaseBelmeVoActivity_MembersInjector, and the activity's
 * own viatorContext, viator and formController fields are assigned directly. The three static
 * inject methods at the end expose those per-field assignments, in the same shape this class uses
 * for the base helpers.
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
import hu.belmevo.tickets.viator.view.FormController;

import javax.inject.Provider;

/**
 * Injects a ViatorQuestionnaireActivity: the inherited BaseBelmeVoActivity members first, then
 * the three members declared on the activity itself.
 */
public final class ViatorQuestionnaireActivity_MembersInjector implements MembersInjector<ViatorQuestionnaireActivity> {
  /**
   * Every field holds a Provider rather than a value, so nothing is fetched at construction time.
   * Each injectMembers call asks every Provider again, and whether that yields a fresh object or a
   * shared one is decided by the Provider, not here.
   */
  private final Provider<GuideController> guideProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<BundleListener> purchaseControllerProvider;
  private final Provider<SettingsStore> keyValuePairsProvider;
  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<FeedItemHolder> activeFeedItemHolderProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DatabaseProvider> databaseProxyProvider;
  /**
   * Same type as eventBusProvider, so the two are told apart only by their position in the
   * constructor and create argument lists.
   */
  private final Provider<EventBus> activityScopeEventBusProvider;
  private final Provider<GpsDialogController> gpsDialogControllerProvider;
  private final Provider<UnmountedStorageDialogController> storageDialogControllerProvider;
  private final Provider<PermissionController> mandatoryPermissionControllerProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<PreferredLanguage> preferredLanguageProvider;
  private final Provider<AppRatingController> appRatingControllerProvider;
  private final Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;
  private final Provider<AppSettings> settingsProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<DealListener> ticketsControllerProvider;
  /**
   * isRentedProvider, isTabletProvider and isLiteProvider all have type Provider<Boolean>, so only
   * argument order keeps them apart; swapping two of them still compiles and silently injects the
   * wrong flag.
   */
  private final Provider<Boolean> isRentedProvider;
  private final Provider<Boolean> isTabletProvider;
  private final Provider<Boolean> isLiteProvider;
  private final Provider<NewsController> newsControllerProvider;
  private final Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;
  private final Provider<ImageProvider> imageProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<String> primaryBundleProvider;
  private final Provider<ViatorContext> viatorContextProvider;
  private final Provider<ViatorApi> viatorProvider;
  private final Provider<FormController> formControllerProvider;

  /**
   * Arguments are positional and must follow the field order above. Several share a type (two
   * EventBus providers, three Boolean providers), so a misordered call type-checks and only shows
   * up as wrong values at run time.
   */
  public ViatorQuestionnaireActivity_MembersInjector(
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
      Provider<Boolean> isRentedProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isLiteProvider,
      Provider<NewsController> newsControllerProvider,
      Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider,
      Provider<ViatorContext> viatorContextProvider,
      Provider<ViatorApi> viatorProvider,
      Provider<FormController> formControllerProvider) {
    // Java assert statements run only when assertions are enabled for the JVM. With them off, a
    // null Provider is stored as-is and the failure moves to injectMembers; for the three members
    // set in this class that is a NullPointerException at the get() call.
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
    assert isRentedProvider != null;
    this.isRentedProvider = isRentedProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert isLiteProvider != null;
    this.isLiteProvider = isLiteProvider;
    assert newsControllerProvider != null;
    this.newsControllerProvider = newsControllerProvider;
    assert restorePurchaseControllerProvider != null;
    this.restorePurchaseControllerProvider = restorePurchaseControllerProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert primaryBundleProvider != null;
    this.primaryBundleProvider = primaryBundleProvider;
    assert viatorContextProvider != null;
    this.viatorContextProvider = viatorContextProvider;
    assert viatorProvider != null;
    this.viatorProvider = viatorProvider;
    assert formControllerProvider != null;
    this.formControllerProvider = formControllerProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface. It forwards
   * all 31 providers to the constructor in exactly the same order, so any parameter added or
   * reordered here must match the constructor as well.
   */
  public static MembersInjector<ViatorQuestionnaireActivity> create(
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
      Provider<Boolean> isRentedProvider,
      Provider<Boolean> isTabletProvider,
      Provider<Boolean> isLiteProvider,
      Provider<NewsController> newsControllerProvider,
      Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<ImageProvider> imageProvider,
      Provider<RemoteService> remoteServiceProvider,
      Provider<String> primaryBundleProvider,
      Provider<ViatorContext> viatorContextProvider,
      Provider<ViatorApi> viatorProvider,
      Provider<FormController> formControllerProvider) {
    // A one-to-one pass-through: no argument is checked or wrapped here, and the constructor's
    // asserts are the only null checks on the way in.
    return new ViatorQuestionnaireActivity_MembersInjector(guideProvider, belmeVoProvider, purchaseControllerProvider, keyValuePairsProvider, locationHolderProvider, activeFeedItemHolderProvider, eventBusProvider, databaseProxyProvider, activityScopeEventBusProvider, gpsDialogControllerProvider, storageDialogControllerProvider, mandatoryPermissionControllerProvider, preferencesProvider, preferredLanguageProvider, appRatingControllerProvider, allowDataRoamingControllerProvider, settingsProvider, fragmentHelperProvider, ticketsControllerProvider, isRentedProvider, isTabletProvider, isLiteProvider, newsControllerProvider, restorePurchaseControllerProvider, resourceFactoryProvider, imageProvider, remoteServiceProvider, primaryBundleProvider, viatorContextProvider, viatorProvider, formControllerProvider);
  }

  @Override
  public void injectMembers(ViatorQuestionnaireActivity instance) {
    // Fails fast with an explicit message, before any Provider's get() is called, so a null
    // activity never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The 28 inherited members are set before the activity's own three. Each helper receives the
    // Provider itself rather than a value, so the fetch happens inside
    // BaseBelmeVoActivity_MembersInjector.
    BaseBelmeVoActivity_MembersInjector.injectGuide(instance, guideProvider);
    BaseBelmeVoActivity_MembersInjector.injectBelmeVo(instance, belmeVoProvider);
    BaseBelmeVoActivity_MembersInjector.injectPurchaseController(instance, purchaseControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectKeyValuePairs(instance, keyValuePairsProvider);
    BaseBelmeVoActivity_MembersInjector.injectLocationHolder(instance, locationHolderProvider);
    BaseBelmeVoActivity_MembersInjector.injectActiveFeedItemHolder(instance, activeFeedItemHolderProvider);
    BaseBelmeVoActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseBelmeVoActivity_MembersInjector.injectDatabaseProxy(instance, databaseProxyProvider);
    BaseBelmeVoActivity_MembersInjector.injectActivityScopeEventBus(instance, activityScopeEventBusProvider);
    BaseBelmeVoActivity_MembersInjector.injectGpsDialogController(instance, gpsDialogControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectStorageDialogController(instance, storageDialogControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectMandatoryPermissionController(instance, mandatoryPermissionControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectPreferences(instance, preferencesProvider);
    BaseBelmeVoActivity_MembersInjector.injectPreferredLanguage(instance, preferredLanguageProvider);
    BaseBelmeVoActivity_MembersInjector.injectAppRatingController(instance, appRatingControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectAllowDataRoamingController(instance, allowDataRoamingControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectSettings(instance, settingsProvider);
    BaseBelmeVoActivity_MembersInjector.injectFragmentHelper(instance, fragmentHelperProvider);
    BaseBelmeVoActivity_MembersInjector.injectTicketsController(instance, ticketsControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectRented(instance, isRentedProvider);
    BaseBelmeVoActivity_MembersInjector.injectTablet(instance, isTabletProvider);
    BaseBelmeVoActivity_MembersInjector.injectLite(instance, isLiteProvider);
    BaseBelmeVoActivity_MembersInjector.injectNewsController(instance, newsControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectRestorePurchaseController(instance, restorePurchaseControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectResourceFactory(instance, resourceFactoryProvider);
    BaseBelmeVoActivity_MembersInjector.injectImageProvider(instance, imageProvider);
    BaseBelmeVoActivity_MembersInjector.injectRemoteService(instance, remoteServiceProvider);
    BaseBelmeVoActivity_MembersInjector.injectPrimaryBundle(instance, primaryBundleProvider);
    // Assigning the fields directly only compiles while viatorContext, viator and formController
    // stay visible to this package. Making any of them private in ViatorQuestionnaireActivity
    // breaks this line and the matching static helper below.
    instance.viatorContext = viatorContextProvider.get();
    instance.viator = viatorProvider.get();
    instance.formController = formControllerProvider.get();
  }

  /**
   * Sets only viatorContext, with one get() call. There is no null check on instance here, so a
   * null activity fails with NullPointerException at the assignment.
   */
  public static void injectViatorContext(ViatorQuestionnaireActivity instance, Provider<ViatorContext> viatorContextProvider) {
    instance.viatorContext = viatorContextProvider.get();
  }

  /**
   * Same pattern for the viator field, which is typed ViatorApi: one get() call and a direct
   * assignment.
   */
  public static void injectViator(ViatorQuestionnaireActivity instance, Provider<ViatorApi> viatorProvider) {
    instance.viator = viatorProvider.get();
  }

  /**
   * Same pattern for formController. Together with the two methods above it covers each member
   * that injectMembers assigns directly.
   */
  public static void injectFormController(ViatorQuestionnaireActivity instance, Provider<FormController> formControllerProvider) {
    instance.formController = formControllerProvider.get();
  }
}
