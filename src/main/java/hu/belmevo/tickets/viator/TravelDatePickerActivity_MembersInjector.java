/*
 * Fills a TravelDatePickerActivity from twenty-nine providers, one per injected field. The
 * constructor, or the static create factory, takes them all and keeps them. injectMembers then
 * passes the first twenty-eight, in order, to BaseBelmeVoActivity_MembersInjector's static inject
 * methods for the inherited fields, and last it reads viatorContextProvider for the activity's own
 * field. injectViatorContext sets that one field by itself. Providers are asked only inside the
 * inject methods, so each call gets whatever value the provider hands out at that moment.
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
 * Fills the fields of a TravelDatePickerActivity: those of
 * BaseBelmeVoActivity through that class's injector first, then its own.
 */
public final class TravelDatePickerActivity_MembersInjector implements MembersInjector<TravelDatePickerActivity> {
  /**
   * Each field holds the provider for one inherited member. The field names follow the base
   * injector's methods rather than the provided types; for example, a Provider<BundleListener>
   * feeds injectPurchaseController and a Provider<SettingsStore> feeds injectKeyValuePairs.
   */
  private final Provider<GuideController> guideProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<BundleListener> purchaseControllerProvider;
  private final Provider<SettingsStore> keyValuePairsProvider;
  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<FeedItemHolder> activeFeedItemHolderProvider;
  /**
   * There are two Provider<EventBus> fields: eventBusProvider goes to injectEventBus and
   * activityScopeEventBusProvider goes to injectActivityScopeEventBus. Swapping the two
   * constructor arguments would still compile and give each field the other bus.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DatabaseProvider> databaseProxyProvider;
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
  /**
   * A Provider<DealListener> that feeds injectTicketsController; as with the other fields, the
   * name comes from the target method, not the type.
   */
  private final Provider<DealListener> ticketsControllerProvider;
  /**
   * Three Provider<Boolean> fields, for rented, tablet and lite, are told apart only by position,
   * so their argument order has to match the inject calls.
   */
  private final Provider<Boolean> rentedProvider;
  private final Provider<Boolean> tabletProvider;
  private final Provider<Boolean> liteProvider;
  private final Provider<NewsController> newsControllerProvider;
  private final Provider<RestorePurchaseTrigger> restorePurchaseControllerProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;
  private final Provider<ImageProvider> imageProviderProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  /**
   * A plain Provider<String> passed unchanged to injectPrimaryBundle; nothing here checks its
   * value.
   */
  private final Provider<String> primaryBundleProvider;
  /**
   * The only provider for a field declared in TravelDatePickerActivity itself rather than in
   * BaseBelmeVoActivity.
   */
  private final Provider<ViatorContext> viatorContextProvider;

  /**
   * Parameter order is the contract. Several parameters share a type, two EventBus providers and
   * three Boolean ones, so the compiler cannot catch a caller that lists them in the wrong order.
   */
  public TravelDatePickerActivity_MembersInjector(Provider<GuideController> guideProvider,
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
      Provider<ViatorContext> viatorContextProvider) {
    // Each assert rejects a null provider only when the JVM runs with assertions enabled. With
    // assertions off, a null is stored and fails with a NullPointerException the first time
    // injectMembers or a base helper uses it.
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
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
    assert primaryBundleProvider != null;
    this.primaryBundleProvider = primaryBundleProvider;
    assert viatorContextProvider != null;
    this.viatorContextProvider = viatorContextProvider;
  }

  /**
   * Static factory with the same parameter list and order as the constructor; it adds no checks or
   * defaults of its own.
   */
  public static MembersInjector<TravelDatePickerActivity> create(Provider<GuideController> guideProvider,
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
      Provider<ViatorContext> viatorContextProvider) {
    // Forwards every argument in declaration order; any new provider has to be added here, in the
    // constructor, as a field and in injectMembers at the same position.
    return new TravelDatePickerActivity_MembersInjector(guideProvider, belmeVoProvider, purchaseControllerProvider, keyValuePairsProvider, locationHolderProvider, activeFeedItemHolderProvider, eventBusProvider, databaseProxyProvider, activityScopeEventBusProvider, gpsDialogControllerProvider, storageDialogControllerProvider, mandatoryPermissionControllerProvider, preferencesProvider, preferredLanguageProvider, appRatingControllerProvider, allowDataRoamingControllerProvider, settingsProvider, fragmentHelperProvider, ticketsControllerProvider, rentedProvider, tabletProvider, liteProvider, newsControllerProvider, restorePurchaseControllerProvider, resourceFactoryProvider, imageProviderProvider, remoteServiceProvider, primaryBundleProvider, viatorContextProvider);
  }

  @Override
  public void injectMembers(TravelDatePickerActivity instance) {
    // A null instance is rejected before any provider is queried, so no provider does work for a
    // target that cannot be filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, in the same order as the fields above. Each base helper
    // receives the provider itself rather than a value, so when get() is called is up to that
    // helper.
    BaseBelmeVoActivity_MembersInjector.injectGuide(instance, guideProvider);
    BaseBelmeVoActivity_MembersInjector.injectBelmeVo(instance, belmeVoProvider);
    BaseBelmeVoActivity_MembersInjector.injectPurchaseController(instance, purchaseControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectKeyValuePairs(instance, keyValuePairsProvider);
    BaseBelmeVoActivity_MembersInjector.injectLocationHolder(instance, locationHolderProvider);
    BaseBelmeVoActivity_MembersInjector.injectActiveFeedItemHolder(instance, activeFeedItemHolderProvider);
    // The bus set here is the one the activity's own code later posts to through the eventBus
    // field it inherits.
    BaseBelmeVoActivity_MembersInjector.injectEventBus(instance, eventBusProvider);
    BaseBelmeVoActivity_MembersInjector.injectDatabaseProxy(instance, databaseProxyProvider);
    // The second EventBus provider goes to a different inherited member; keeping the two apart
    // depends only on which field is passed.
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
    // Boolean flags are passed in the fixed order rented, tablet, lite, matching the three fields
    // above.
    BaseBelmeVoActivity_MembersInjector.injectRented(instance, rentedProvider);
    BaseBelmeVoActivity_MembersInjector.injectTablet(instance, tabletProvider);
    BaseBelmeVoActivity_MembersInjector.injectLite(instance, liteProvider);
    BaseBelmeVoActivity_MembersInjector.injectNewsController(instance, newsControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectRestorePurchaseController(instance, restorePurchaseControllerProvider);
    BaseBelmeVoActivity_MembersInjector.injectResourceFactory(instance, resourceFactoryProvider);
    BaseBelmeVoActivity_MembersInjector.injectImageProvider(instance, imageProviderProvider);
    BaseBelmeVoActivity_MembersInjector.injectRemoteService(instance, remoteServiceProvider);
    BaseBelmeVoActivity_MembersInjector.injectPrimaryBundle(instance, primaryBundleProvider);
    // The activity's own field is set last. onCreate reads viatorContext both to list the dates
    // and to store the chosen one, so injection has to complete before onCreate's body runs.
    instance.viatorContext = viatorContextProvider.get();
  }

  /**
   * Sets only viatorContext from its provider, leaving every inherited field untouched. A null
   * instance fails on the field access itself, without the explicit check that injectMembers
   * makes.
   */
  public static void injectViatorContext(TravelDatePickerActivity instance, Provider<ViatorContext> viatorContextProvider) {
    instance.viatorContext = viatorContextProvider.get();
  }
}
