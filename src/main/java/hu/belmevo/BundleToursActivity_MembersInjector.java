/*
 * Fills every injected field of a BundleToursActivity from a matching Dagger Provider. The static
 * create factory passes thirty-one providers to the constructor, which stores them in a fixed
 * order. Later, injectMembers calls get() on each provider and writes the result into the activity
 * field of the same role, one field per provider. No provider is called before injectMembers runs,
 * and each later injection calls get() again; whether that yields new objects depends on the
 * providers. The three static inject helpers each set a single field and leave the rest alone.
 */
package hu.belmevo;

import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.BundleToursAdapterFactory;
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
import com.dordalix.sdk.text.PriceFormat;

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

/**
 * Implements Dagger's MembersInjector, so the activity, which Android itself constructs, has its
 * fields set after construction rather than through constructor arguments.
 */
public final class BundleToursActivity_MembersInjector
    implements MembersInjector<BundleToursActivity> {
  /**
   * Each field below holds one Provider and is read only in injectMembers; dropping the Provider
   * suffix from its name gives the activity field that receives its value.
   */
  private final Provider<GuideController> guideProvider;

  private final Provider<BelmeVo> belmeVoProvider;

  private final Provider<BundleListener> purchaseControllerProvider;

  private final Provider<SettingsStore> keyValuePairsProvider;

  private final Provider<LocationSelector> locationHolderProvider;

  private final Provider<FeedItemHolder> activeFeedItemHolderProvider;

  /**
   * Supplies the activity's eventBus field. It has the same type, Provider<EventBus>, as
   * activityScopeEventBusProvider, so only the argument position in the constructor tells the two
   * apart; swapping those arguments would still compile and would silently swap the two buses.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DatabaseProvider> databaseProxyProvider;

  /**
   * Supplies activityScopeEventBus; see eventBusProvider for why its position in the argument list
   * matters.
   */
  private final Provider<EventBus> activityScopeEventBusProvider;

  private final Provider<GpsDialogController> gpsDialogControllerProvider;

  private final Provider<UnmountedStorageDialogController> storageDialogControllerProvider;

  private final Provider<PermissionController> mandatoryPermissionControllerProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * preferredLanguage is filled from a PreferredLanguage provider. The type, not the name, decides what
   * the activity receives.
   */
  private final Provider<PreferredLanguage> preferredLanguageProvider;

  private final Provider<AppRatingController> appRatingControllerProvider;

  private final Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<DealListener> ticketsControllerProvider;

  /**
   * rentedProvider, tabletProvider and liteProvider all have type Provider<Boolean>, so the
   * compiler cannot catch a mix-up between them; the twentieth, twenty-first and twenty-second
   * constructor arguments fill rented, tablet and lite in that order.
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
   * The only Provider<String> here; injectMembers hands its value straight to the activity's
   * primaryBundle field without any check.
   */
  private final Provider<String> primaryBundleProvider;

  private final Provider<PriceFormat> priceFormatProvider;

  private final Provider<BundleDao> daoBundleProvider;

  private final Provider<BundleToursAdapterFactory> adapterFactoryProvider;

  /**
   * Takes the providers in the same order as the fields are declared. Because several parameters
   * share a type, every caller must keep this order exactly, since a wrong order would not be
   * rejected by the compiler.
   */
  public BundleToursActivity_MembersInjector(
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
      Provider<PriceFormat> priceFormatProvider,
      Provider<BundleDao> daoBundleProvider,
      Provider<BundleToursAdapterFactory> adapterFactoryProvider) {
    // Each assert checks a provider only when the JVM runs with assertions enabled. Without them a
    // null provider is stored as is, and the failure shows up later as a NullPointerException when
    // injectMembers calls get() on it.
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
    assert priceFormatProvider != null;
    this.priceFormatProvider = priceFormatProvider;
    assert daoBundleProvider != null;
    this.daoBundleProvider = daoBundleProvider;
    assert adapterFactoryProvider != null;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor, adding no checks or
   * defaults of its own.
   */
  public static MembersInjector<BundleToursActivity> create(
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
      Provider<PriceFormat> priceFormatProvider,
      Provider<BundleDao> daoBundleProvider,
      Provider<BundleToursAdapterFactory> adapterFactoryProvider) {
    return new BundleToursActivity_MembersInjector(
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
        priceFormatProvider,
        daoBundleProvider,
        adapterFactoryProvider);
  }

  /**
   * Writes the fields in declaration order. If a provider's get() throws, the fields before it are
   * already set and the ones after it keep their previous values, so the activity can be left
   * partly injected.
   */
  @Override
  public void injectMembers(BundleToursActivity instance) {
    // A null activity fails here with an explicit message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are first asked for values here and not in the constructor, so a binding is only
    // resolved once an activity is actually being injected.
    instance.guide = guideProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    instance.purchaseController = purchaseControllerProvider.get();
    instance.keyValuePairs = keyValuePairsProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.activeFeedItemHolder = activeFeedItemHolderProvider.get();
    // eventBus and activityScopeEventBus come from two separate providers of the same type;
    // whether they end up holding the same bus depends only on what those providers return.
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
    instance.rented = rentedProvider.get();
    instance.tablet = tabletProvider.get();
    instance.lite = liteProvider.get();
    instance.newsController = newsControllerProvider.get();
    instance.restorePurchaseController = restorePurchaseControllerProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
    instance.imageProvider = imageProviderProvider.get();
    instance.remoteService = remoteServiceProvider.get();
    instance.primaryBundle = primaryBundleProvider.get();
    instance.priceFormat = priceFormatProvider.get();
    instance.daoBundle = daoBundleProvider.get();
    instance.adapterFactory = adapterFactoryProvider.get();
  }

  /**
   * Sets only priceFormat and calls get() once on the given provider. Unlike injectMembers it does
   * not check instance for null, so a null activity fails with a plain NullPointerException on the
   * assignment, and no other field is touched.
   */
  public static void injectPriceFormat(
      BundleToursActivity instance, Provider<PriceFormat> priceFormatProvider) {
    instance.priceFormat = priceFormatProvider.get();
  }

  /**
   * Same single-field pattern as injectPriceFormat, applied to daoBundle.
   */
  public static void injectDaoBundle(
      BundleToursActivity instance, Provider<BundleDao> daoBundleProvider) {
    instance.daoBundle = daoBundleProvider.get();
  }

  /**
   * Same single-field pattern for adapterFactory; priceFormat, daoBundle and adapterFactory are
   * the only fields with such a helper here.
   */
  public static void injectAdapterFactory(
      BundleToursActivity instance, Provider<BundleToursAdapterFactory> adapterFactoryProvider) {
    instance.adapterFactory = adapterFactoryProvider.get();
  }
}
