/*
 * Builds a StateFactory for Dagger's dependency-injection graph from forty-two separately supplied
 * providers. The constructor, or the static create method, receives one Provider per dependency
 * and stores each in a final field, without asking any of them for a value yet. Each call to get
 * then resolves the stored providers in a fixed order and hands the results to a brand-new
 * StateFactory. The one exception is the startup-command chooser builder, whose Provider is passed
 * through unresolved. Apart from these references the instance holds no mutable state, so get may
 * be called any number of times once construction has finished.
 */
package hu.belmevo.apploader;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.store.PurchaseCallback;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import hu.belmevo.apploader.states.CouponValidationStateHelper;
import hu.belmevo.apploader.states.UseOperatorCouponJob;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.BranchIO;
import hu.belmevo.news.NewsController;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.reset.SoftResetJob;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.startup.PendingStartupCommands;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.util.ActivityQueue;

import javax.inject.Provider;

import org.gallara.packet.KeyPacket;

public final class StateFactory_Factory implements Factory<StateFactory> {
  /**
   * Static flag read before every constructor null check; a check can throw AssertionError only
   * when this flag is false.
   */
  private static final boolean $assertionsDisabled;
  /**
   * Each of the forty-two fields holds one Provider, assigned once in the constructor and only
   * read by get. Declaration order here differs from the constructor's parameter order, and it is
   * the parameter order that decides which value lands in which StateFactory argument.
   */
  private final Provider<ActivityQueue> applicationUtilsProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;
  /**
   * One of five Provider<String> fields, along with baseUrlProvider, cacheDirectoryProvider,
   * countryCodeProvider and languageProvider. Because they share a type, the compiler cannot catch
   * two of them being swapped, so their positions must be kept in step across the constructor,
   * create and get.
   */
  private final Provider<String> apiKeyProvider;
  private final Provider<PreferredLanguage> appLoaderProvider;
  private final Provider<BundleDao> bundleDaoProvider;
  private final Provider<BundleOwnershipUpdateStrategy> bundleOwnershipUpdateStrategyProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<CitySelection> cityProvider;
  private final Provider<String> countryCodeProvider;
  private final Provider<String> cacheDirectoryProvider;
  private final Provider<CouponValidationStateHelper> couponValidationStateHelperProvider;
  private final Provider<DatabaseProvider> databaseProvider;
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  private final Provider<FileSystem> fileProvider;
  private final Provider<FileTagStore> fileStoreProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<KeyPacket> resourceHelperProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<InternetAvailable> internetAvailableProvider;
  /**
   * Integer, Long (timestampProvider) and Boolean (flagProvider) values are forwarded to
   * StateFactory exactly as these providers return them, as boxed objects.
   */
  private final Provider<Integer> versionCodeProvider;
  private final Provider<BranchIO> branchIoProvider;
  private final Provider<WifiAvailable> wifiAvailableProvider;
  private final Provider<TourStore> tourModelProvider;
  private final Provider<UseOperatorCouponJob> useOperatorCouponJobProvider;
  private final Provider<PendingStartupCommands> startupManagerProvider;
  private final Provider<SoftResetJob> softResetJobProvider;
  /**
   * Unlike every other field, this one is never resolved here: get passes the Provider object
   * itself to StateFactory, so this class never calls its get method.
   */
  private final Provider<StartupCommandChooserModelBuilder> startupCommandChooserModelBuilder;
  private final Provider<SettingsStore> sdkProvider;
  private final Provider<RemoteService> remoteServiceProvider;
  private final Provider<AppSettings> settingsManagerProvider;
  private final Provider<ForcedBundleProvider> forcedBundleProviderProvider;
  private final Provider<String> languageProvider;
  private final Provider<NewsController> newsControllerProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<TimeProvider> sdkUtilProvider;
  /**
   * Resolved again on every get call, so if the bound provider computes its value, successive
   * StateFactory instances can receive different timestamps; this class caches nothing.
   */
  private final Provider<Long> timestampProvider;
  private final Provider<PurchaseCallback> storeProvider;
  private final Provider<UnmountedStorageDialogController> unmountedStorageDialogControllerProvider;
  private final Provider<Boolean> flagProvider;

  static {
    // Set unconditionally to true, so the !$assertionsDisabled guard in each constructor check is
    // false and no null provider is rejected here. Most null providers would only fail later in
    // get, with a NullPointerException, while a null startupCommandChooserModelBuilder would be
    // passed on to StateFactory as null.
    $assertionsDisabled = true;
  }

  /**
   * Stores each argument into the field of the same name, pairing a guard with each assignment.
   * Because nothing is resolved yet, building this factory never triggers creation of any
   * dependency; that happens only in get.
   */
  public StateFactory_Factory(Provider<SoftResetJob> softResetJobProvider, Provider<RemoteService> remoteServiceProvider, Provider<BundleDao> bundleDaoProvider, Provider<SettingsStore> sdkProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<BundleOwnershipUpdateStrategy> bundleOwnershipUpdateStrategyProvider, Provider<Activity> activityProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<KeyPacket> resourceHelperProvider, Provider<FileSystem> fileProvider, Provider<DatabaseProvider> databaseProvider, Provider<InternetAvailable> internetAvailableProvider, Provider<WifiAvailable> wifiAvailableProvider, Provider<UnmountedStorageDialogController> unmountedStorageDialogControllerProvider, Provider<PreferredLanguage> appLoaderProvider, Provider<TimeProvider> sdkUtilProvider, Provider<ActivityQueue> applicationUtilsProvider, Provider<PendingStartupCommands> startupManagerProvider, Provider<StartupCommandChooserModelBuilder> startupCommandChooserModelBuilder, Provider<AppSettings> settingsManagerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<CouponValidationStateHelper> couponValidationStateHelperProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<String> apiKeyProvider, Provider<Integer> versionCodeProvider, Provider<String> baseUrlProvider, Provider<String> cacheDirectoryProvider, Provider<PurchaseCallback> storeProvider, Provider<ForcedBundleProvider> forcedBundleProviderProvider, Provider<NewsController> newsControllerProvider, Provider<TourStore> tourModelProvider, Provider<Boolean> flagProvider, Provider<Resources> resourcesProvider, Provider<Long> timestampProvider, Provider<UseOperatorCouponJob> useOperatorCouponJobProvider, Provider<String> countryCodeProvider, Provider<FileTagStore> fileStoreProvider, Provider<CitySelection> cityProvider, Provider<String> languageProvider, Provider<BranchIO> branchIoProvider, Provider<ObjectMapper> objectMapperProvider, Provider<BelmeVo> belmeVoProvider) {
    if (!$assertionsDisabled && softResetJobProvider == null) throw new AssertionError();
    // Fields are assigned in parameter order. All of them are final, so each must be assigned
    // exactly once in this constructor or the class will not compile.
    this.softResetJobProvider = softResetJobProvider;
    if (!$assertionsDisabled && remoteServiceProvider == null) throw new AssertionError();
    this.remoteServiceProvider = remoteServiceProvider;
    if (!$assertionsDisabled && bundleDaoProvider == null) throw new AssertionError();
    this.bundleDaoProvider = bundleDaoProvider;
    if (!$assertionsDisabled && sdkProvider == null) throw new AssertionError();
    this.sdkProvider = sdkProvider;
    if (!$assertionsDisabled && eventBusProvider == null) throw new AssertionError();
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsDisabled && bundleOwnershipUpdateStrategyProvider == null) throw new AssertionError();
    this.bundleOwnershipUpdateStrategyProvider = bundleOwnershipUpdateStrategyProvider;
    if (!$assertionsDisabled && activityProvider == null) throw new AssertionError();
    this.activityProvider = activityProvider;
    if (!$assertionsDisabled && sharedPreferencesProvider == null) throw new AssertionError();
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    if (!$assertionsDisabled && resourceHelperProvider == null) throw new AssertionError();
    this.resourceHelperProvider = resourceHelperProvider;
    if (!$assertionsDisabled && fileProvider == null) throw new AssertionError();
    this.fileProvider = fileProvider;
    if (!$assertionsDisabled && databaseProvider == null) throw new AssertionError();
    this.databaseProvider = databaseProvider;
    if (!$assertionsDisabled && internetAvailableProvider == null) throw new AssertionError();
    this.internetAvailableProvider = internetAvailableProvider;
    if (!$assertionsDisabled && wifiAvailableProvider == null) throw new AssertionError();
    this.wifiAvailableProvider = wifiAvailableProvider;
    if (!$assertionsDisabled && unmountedStorageDialogControllerProvider == null) throw new AssertionError();
    this.unmountedStorageDialogControllerProvider = unmountedStorageDialogControllerProvider;
    if (!$assertionsDisabled && appLoaderProvider == null) throw new AssertionError();
    this.appLoaderProvider = appLoaderProvider;
    if (!$assertionsDisabled && sdkUtilProvider == null) throw new AssertionError();
    this.sdkUtilProvider = sdkUtilProvider;
    if (!$assertionsDisabled && applicationUtilsProvider == null) throw new AssertionError();
    this.applicationUtilsProvider = applicationUtilsProvider;
    if (!$assertionsDisabled && startupManagerProvider == null) throw new AssertionError();
    this.startupManagerProvider = startupManagerProvider;
    if (!$assertionsDisabled && startupCommandChooserModelBuilder == null) throw new AssertionError();
    this.startupCommandChooserModelBuilder = startupCommandChooserModelBuilder;
    if (!$assertionsDisabled && settingsManagerProvider == null) throw new AssertionError();
    this.settingsManagerProvider = settingsManagerProvider;
    if (!$assertionsDisabled && allowDataRoamingControllerProvider == null) throw new AssertionError();
    this.allowDataRoamingControllerProvider = allowDataRoamingControllerProvider;
    if (!$assertionsDisabled && couponValidationStateHelperProvider == null) throw new AssertionError();
    this.couponValidationStateHelperProvider = couponValidationStateHelperProvider;
    if (!$assertionsDisabled && fragmentHelperProvider == null) throw new AssertionError();
    this.fragmentHelperProvider = fragmentHelperProvider;
    if (!$assertionsDisabled && apiKeyProvider == null) throw new AssertionError();
    this.apiKeyProvider = apiKeyProvider;
    if (!$assertionsDisabled && versionCodeProvider == null) throw new AssertionError();
    this.versionCodeProvider = versionCodeProvider;
    if (!$assertionsDisabled && baseUrlProvider == null) throw new AssertionError();
    this.baseUrlProvider = baseUrlProvider;
    if (!$assertionsDisabled && cacheDirectoryProvider == null) throw new AssertionError();
    this.cacheDirectoryProvider = cacheDirectoryProvider;
    if (!$assertionsDisabled && storeProvider == null) throw new AssertionError();
    this.storeProvider = storeProvider;
    if (!$assertionsDisabled && forcedBundleProviderProvider == null) throw new AssertionError();
    this.forcedBundleProviderProvider = forcedBundleProviderProvider;
    if (!$assertionsDisabled && newsControllerProvider == null) throw new AssertionError();
    this.newsControllerProvider = newsControllerProvider;
    if (!$assertionsDisabled && tourModelProvider == null) throw new AssertionError();
    this.tourModelProvider = tourModelProvider;
    if (!$assertionsDisabled && flagProvider == null) throw new AssertionError();
    this.flagProvider = flagProvider;
    if (!$assertionsDisabled && resourcesProvider == null) throw new AssertionError();
    this.resourcesProvider = resourcesProvider;
    if (!$assertionsDisabled && timestampProvider == null) throw new AssertionError();
    this.timestampProvider = timestampProvider;
    if (!$assertionsDisabled && useOperatorCouponJobProvider == null) throw new AssertionError();
    this.useOperatorCouponJobProvider = useOperatorCouponJobProvider;
    if (!$assertionsDisabled && countryCodeProvider == null) throw new AssertionError();
    this.countryCodeProvider = countryCodeProvider;
    if (!$assertionsDisabled && fileStoreProvider == null) throw new AssertionError();
    this.fileStoreProvider = fileStoreProvider;
    if (!$assertionsDisabled && cityProvider == null) throw new AssertionError();
    this.cityProvider = cityProvider;
    if (!$assertionsDisabled && languageProvider == null) throw new AssertionError();
    this.languageProvider = languageProvider;
    if (!$assertionsDisabled && branchIoProvider == null) throw new AssertionError();
    this.branchIoProvider = branchIoProvider;
    if (!$assertionsDisabled && objectMapperProvider == null) throw new AssertionError();
    this.objectMapperProvider = objectMapperProvider;
    if (!$assertionsDisabled && belmeVoProvider == null) throw new AssertionError();
    // No further setup follows this last assignment, so the only call order the class needs is
    // construction before get.
    this.belmeVoProvider = belmeVoProvider;
  }

  /**
   * Resolves the providers fresh on every call and returns a new StateFactory each time. Whether
   * the dependencies themselves are shared between calls depends on what each Provider returns,
   * not on this method. For example, two consecutive calls yield two distinct StateFactory
   * objects, and each call invokes get once on forty-one providers while handing over the
   * startup-command chooser builder as its Provider. If any provider throws, the exception
   * propagates and no StateFactory is built.
   */
  @Override
  public StateFactory get() {
    // Java evaluates arguments left to right, so the providers are invoked in exactly this order.
    // A provider with side effects therefore runs after every provider listed above it within the
    // same call.
    return new StateFactory(
        softResetJobProvider.get(), 
        remoteServiceProvider.get(), 
        bundleDaoProvider.get(), 
        sdkProvider.get(), 
        eventBusProvider.get(), 
        bundleOwnershipUpdateStrategyProvider.get(), 
        activityProvider.get(), 
        sharedPreferencesProvider.get(), 
        resourceHelperProvider.get(), 
        fileProvider.get(), 
        databaseProvider.get(), 
        internetAvailableProvider.get(), 
        wifiAvailableProvider.get(), 
        unmountedStorageDialogControllerProvider.get(), 
        appLoaderProvider.get(), 
        sdkUtilProvider.get(), 
        applicationUtilsProvider.get(), 
        startupManagerProvider.get(), 
        startupCommandChooserModelBuilder, 
        settingsManagerProvider.get(), 
        allowDataRoamingControllerProvider.get(), 
        couponValidationStateHelperProvider.get(), 
        fragmentHelperProvider.get(), 
        apiKeyProvider.get(), 
        versionCodeProvider.get(), 
        baseUrlProvider.get(), 
        cacheDirectoryProvider.get(), 
        storeProvider.get(), 
        forcedBundleProviderProvider.get(), 
        newsControllerProvider.get(), 
        tourModelProvider.get(), 
        flagProvider.get(), 
        resourcesProvider.get(), 
        timestampProvider.get(), 
        useOperatorCouponJobProvider.get(), 
        countryCodeProvider.get(), 
        fileStoreProvider.get(), 
        cityProvider.get(), 
        languageProvider.get(), 
        branchIoProvider.get(), 
        objectMapperProvider.get(), 
        belmeVoProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments in the same
   * order. It returns the instance typed as the Factory interface, so callers depend only on get.
   * Each call builds a separate factory, and its arguments get no checks beyond the constructor's
   * inactive guards.
   */
  public static Factory<StateFactory> create(Provider<SoftResetJob> softResetJobProvider, Provider<RemoteService> remoteServiceProvider, Provider<BundleDao> bundleDaoProvider, Provider<SettingsStore> sdkProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<BundleOwnershipUpdateStrategy> bundleOwnershipUpdateStrategyProvider, Provider<Activity> activityProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<KeyPacket> resourceHelperProvider, Provider<FileSystem> fileProvider, Provider<DatabaseProvider> databaseProvider, Provider<InternetAvailable> internetAvailableProvider, Provider<WifiAvailable> wifiAvailableProvider, Provider<UnmountedStorageDialogController> unmountedStorageDialogControllerProvider, Provider<PreferredLanguage> appLoaderProvider, Provider<TimeProvider> sdkUtilProvider, Provider<ActivityQueue> applicationUtilsProvider, Provider<PendingStartupCommands> startupManagerProvider, Provider<StartupCommandChooserModelBuilder> startupCommandChooserModelBuilder, Provider<AppSettings> settingsManagerProvider, Provider<AllowDataRoamingController> allowDataRoamingControllerProvider, Provider<CouponValidationStateHelper> couponValidationStateHelperProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<String> apiKeyProvider, Provider<Integer> versionCodeProvider, Provider<String> baseUrlProvider, Provider<String> cacheDirectoryProvider, Provider<PurchaseCallback> storeProvider, Provider<ForcedBundleProvider> forcedBundleProviderProvider, Provider<NewsController> newsControllerProvider, Provider<TourStore> tourModelProvider, Provider<Boolean> flagProvider, Provider<Resources> resourcesProvider, Provider<Long> timestampProvider, Provider<UseOperatorCouponJob> useOperatorCouponJobProvider, Provider<String> countryCodeProvider, Provider<FileTagStore> fileStoreProvider, Provider<CitySelection> cityProvider, Provider<String> languageProvider, Provider<BranchIO> branchIoProvider, Provider<ObjectMapper> objectMapperProvider, Provider<BelmeVo> belmeVoProvider) {
    // Arguments are forwarded by position. A reordering that keeps the types compatible, such as
    // swapping apiKeyProvider and baseUrlProvider, still compiles but hands StateFactory the wrong
    // strings.
    return new StateFactory_Factory(softResetJobProvider, remoteServiceProvider, bundleDaoProvider, sdkProvider, eventBusProvider, bundleOwnershipUpdateStrategyProvider, activityProvider, sharedPreferencesProvider, resourceHelperProvider, fileProvider, databaseProvider, internetAvailableProvider, wifiAvailableProvider, unmountedStorageDialogControllerProvider, appLoaderProvider, sdkUtilProvider, applicationUtilsProvider, startupManagerProvider, startupCommandChooserModelBuilder, settingsManagerProvider, allowDataRoamingControllerProvider, couponValidationStateHelperProvider, fragmentHelperProvider, apiKeyProvider, versionCodeProvider, baseUrlProvider, cacheDirectoryProvider, storeProvider, forcedBundleProviderProvider, newsControllerProvider, tourModelProvider, flagProvider, resourcesProvider, timestampProvider, useOperatorCouponJobProvider, countryCodeProvider, fileStoreProvider, cityProvider, languageProvider, branchIoProvider, objectMapperProvider, belmeVoProvider);
  }
}
