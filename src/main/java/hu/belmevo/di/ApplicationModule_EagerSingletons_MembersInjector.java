/*
 * Fills the application's eager-singleton holder with its dependencies when dependency injection
 * asks for it, then starts it. The constructor and the create factory store twenty-nine Provider
 * objects, one for each dependency. injectMembers hands the first nine to the SDK module
 * injector's static helpers, reads the other twenty itself with get() and assigns them to the
 * holder's fields, and calls afterPropertiesSet only after every one of those steps has run. The
 * static inject methods at the end repeat single assignments, so one field can be set without the
 * rest of the sequence. The holder instance is the only state the calls share, and nothing here
 * keeps a reference to it after injectMembers returns.
 */
package hu.belmevo.di;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.SelectedBundleImpl;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.city.SelectedCityImpl;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.di.SdkApplicationModule_EagerSingletons_MembersInjector;
import com.dordalix.sdk.event.BroadcastDispatcher;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.location.CloseCity;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.tour.model.SelectedTourImpl;

import dagger.MembersInjector;
import hu.belmevo.analytics.AnalyticsScheduler;
import hu.belmevo.analytics.archiver.AnalyticsArchiver;
import hu.belmevo.analytics.upload.BatchUploaderImpl;
import hu.belmevo.bonus.BonusBalance;
import hu.belmevo.di.ApplicationModule.EagerSingletons;
import hu.belmevo.feed.ActiveFeedItemHolderImpl;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.foreground.ForegroundController;
import hu.belmevo.location.web.IpBasedLocationProvider;
import hu.belmevo.log.flurry.FlurryLogger;
import hu.belmevo.log.flurry.ForegroundActivityLogger;
import hu.belmevo.log.flurry.viator.ViatorFlurryLogger;
import hu.belmevo.log.pocket.PocketLogger;
import hu.belmevo.map.skobbler.Scout;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.PoiRepository;
import hu.belmevo.poi.filter.SortModel;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.util.ABTesting;

import javax.inject.Provider;

/**
 * Every field is final and set once in the constructor, so one injector can serve any number of
 * EagerSingletons instances. Each call asks the same providers again.
 */
public final class ApplicationModule_EagerSingletons_MembersInjector implements MembersInjector<EagerSingletons> {
  /**
   * This provider and the next eight, up to belmeVoProvider, are never opened here. injectMembers
   * passes each of them, unopened, to a static helper of the SDK module's injector.
   */
  private final Provider<DatabaseProvider> databaseProxyProvider;
  private final Provider<CloseCity> closeCityProvider;
  private final Provider<BroadcastDispatcher> broadcastDispatcherProvider;
  private final Provider<GuideImpl> guideProvider;
  private final Provider<SelectedBundleImpl> selectedBundleProvider;
  private final Provider<SelectedCityImpl> selectedCityProvider;
  private final Provider<SelectedTourImpl> selectedTourProvider;
  private final Provider<AutomaticPoiDownloadController> automaticPoiDownloadControllerProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  /**
   * From here down, injectMembers opens each provider with get() and writes the value to the
   * holder field of the matching name, except for the renamed cases noted below.
   */
  private final Provider<AppSettings> settingsProvider;
  private final Provider<TracklogRecorder> tracklogRecorderProvider;
  private final Provider<NetworkRestriction> networkRestrictionProvider;
  private final Provider<AnalyticsScheduler> analyticsSchedulerProvider;
  private final Provider<BatchUploaderImpl> batchUploaderImplProvider;
  private final Provider<AnalyticsArchiver> analyticsArchiverProvider;
  private final Provider<PocketLogger> pocketLoggerProvider;
  private final Provider<BonusBalance> bonusBalanceProvider;
  private final Provider<FlurryLogger> flurryLoggerProvider;
  private final Provider<ForegroundActivityLogger> foregroundActivityLoggerProvider;
  private final Provider<ViatorFlurryLogger> viatorFlurryLoggerProvider;
  private final Provider<ABTesting> abTestingProvider;
  private final Provider<ForegroundController> foregroundControllerProvider;
  private final Provider<ActiveFeedItemHolderImpl> activeFeedItemHolderImplProvider;
  private final Provider<Scout> scoutProvider;
  private final Provider<RatingController> ratingControllerProvider;
  /**
   * This field is itself a Provider of IpBasedLocationProvider, so the field name and the supplied
   * type share a word. Its value ends up in instance.ipBasedLocationProvider.
   */
  private final Provider<IpBasedLocationProvider> ipBasedLocationProvider;
  /**
   * Supplies a PoiRepository, which injectMembers and injectPoiContext write to the holder's
   * poiContext field, so the supplied type and the target field name differ.
   */
  private final Provider<PoiRepository> poiContextProvider;
  private final Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider;
  private final Provider<SortModel> sortModelProvider;

  /**
   * Takes the providers in a fixed order that create mirrors. Each parameter is stored unchanged
   * and none is opened here, so building the injector builds no dependency.
   */
  public ApplicationModule_EagerSingletons_MembersInjector(
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<CloseCity> closeCityProvider,
      Provider<BroadcastDispatcher> broadcastDispatcherProvider,
      Provider<GuideImpl> guideProvider, 
      Provider<SelectedBundleImpl> selectedBundleProvider,
      Provider<SelectedCityImpl> selectedCityProvider, 
      Provider<SelectedTourImpl> selectedTourProvider,
      Provider<AutomaticPoiDownloadController> automaticPoiDownloadControllerProvider,
      Provider<BelmeVo> belmeVoProvider, 
      Provider<AppSettings> settingsProvider,
      Provider<TracklogRecorder> tracklogRecorderProvider, 
      Provider<NetworkRestriction> networkRestrictionProvider, 
      Provider<AnalyticsScheduler> analyticsSchedulerProvider,
      Provider<BatchUploaderImpl> batchUploaderImplProvider, 
      Provider<AnalyticsArchiver> analyticsArchiverProvider, 
      Provider<PocketLogger> pocketLoggerProvider, 
      Provider<BonusBalance> bonusBalanceProvider,
      Provider<FlurryLogger> flurryLoggerProvider,
      Provider<ForegroundActivityLogger> foregroundActivityLoggerProvider,
      Provider<ViatorFlurryLogger> viatorFlurryLoggerProvider,
      Provider<ABTesting> abTestingProvider,
      Provider<ForegroundController> foregroundControllerProvider, 
      Provider<ActiveFeedItemHolderImpl> activeFeedItemHolderImplProvider,
      Provider<Scout> scoutProvider,
      Provider<RatingController> ratingControllerProvider,
      Provider<IpBasedLocationProvider> ipBasedLocationProvider,
      Provider<PoiRepository> poiContextProvider,
      Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider,
      Provider<SortModel> sortModelProvider) {  
    // These null checks are Java assert statements, which run only when assertions are enabled on
    // the JVM. With assertions off, a null provider is stored as is; for the twenty read directly,
    // it shows up as a NullPointerException at its get() in injectMembers.
    assert databaseProxyProvider != null;
    this.databaseProxyProvider = databaseProxyProvider;
    assert closeCityProvider != null;
    this.closeCityProvider = closeCityProvider;
    assert broadcastDispatcherProvider != null;
    this.broadcastDispatcherProvider = broadcastDispatcherProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert selectedBundleProvider != null;
    this.selectedBundleProvider = selectedBundleProvider;
    assert selectedCityProvider != null;
    this.selectedCityProvider = selectedCityProvider;
    assert selectedTourProvider != null;
    this.selectedTourProvider = selectedTourProvider;
    assert automaticPoiDownloadControllerProvider != null;
    this.automaticPoiDownloadControllerProvider = automaticPoiDownloadControllerProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert tracklogRecorderProvider != null;
    this.tracklogRecorderProvider = tracklogRecorderProvider;
    assert networkRestrictionProvider != null;
    this.networkRestrictionProvider = networkRestrictionProvider;
    assert analyticsSchedulerProvider != null;
    this.analyticsSchedulerProvider = analyticsSchedulerProvider;
    assert batchUploaderImplProvider != null;
    this.batchUploaderImplProvider = batchUploaderImplProvider;
    assert analyticsArchiverProvider != null;
    this.analyticsArchiverProvider = analyticsArchiverProvider;
    assert pocketLoggerProvider != null;
    this.pocketLoggerProvider = pocketLoggerProvider;
    assert bonusBalanceProvider != null;
    this.bonusBalanceProvider = bonusBalanceProvider;
    assert flurryLoggerProvider != null;
    this.flurryLoggerProvider = flurryLoggerProvider;
    assert foregroundActivityLoggerProvider != null;
    this.foregroundActivityLoggerProvider = foregroundActivityLoggerProvider;
    assert viatorFlurryLoggerProvider != null;
    this.viatorFlurryLoggerProvider = viatorFlurryLoggerProvider;
    assert abTestingProvider != null;
    this.abTestingProvider = abTestingProvider;
    assert foregroundControllerProvider != null;
    this.foregroundControllerProvider = foregroundControllerProvider;
    assert activeFeedItemHolderImplProvider != null;
    this.activeFeedItemHolderImplProvider = activeFeedItemHolderImplProvider;
    assert scoutProvider != null;
    this.scoutProvider = scoutProvider;
    assert ratingControllerProvider != null;
    this.ratingControllerProvider = ratingControllerProvider;
    assert ipBasedLocationProvider != null;
    this.ipBasedLocationProvider = ipBasedLocationProvider;
    assert poiContextProvider != null;
    this.poiContextProvider = poiContextProvider;
    assert contextAwarePoiFilterProvider != null;
    this.contextAwarePoiFilterProvider = contextAwarePoiFilterProvider;
    assert sortModelProvider != null;
    this.sortModelProvider = sortModelProvider;
  }

  /**
   * Sets every dependency on one holder and then starts it: the nine SDK dependencies go first,
   * the twenty application ones follow in field order, and afterPropertiesSet runs last. If any
   * get() or helper throws, the remaining steps are skipped. The holder then keeps the fields set
   * so far, and afterPropertiesSet is not called.
   */
  @Override
  public void injectMembers(EagerSingletons instance) {
    // A null instance is rejected before any provider is asked for a value, so a call that cannot
    // succeed creates no dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each SDK-level dependency goes through the SDK module injector's static helper, which gets
    // the same instance and the unopened provider. These nine calls come before the application
    // fields, so they have all run by the time settings is assigned.
    SdkApplicationModule_EagerSingletons_MembersInjector.injectDatabaseProxy(
        instance, databaseProxyProvider);
    SdkApplicationModule_EagerSingletons_MembersInjector.injectCloseCity(
        instance, closeCityProvider);
    SdkApplicationModule_EagerSingletons_MembersInjector.injectBroadcastDispatcher(
        instance, broadcastDispatcherProvider);
    SdkApplicationModule_EagerSingletons_MembersInjector.injectGuide(
        instance, guideProvider);
    SdkApplicationModule_EagerSingletons_MembersInjector.injectSelectedBundleImpl(
        instance, selectedBundleProvider);
    SdkApplicationModule_EagerSingletons_MembersInjector.injectSelectedCityImpl(
        instance, selectedCityProvider);
    SdkApplicationModule_EagerSingletons_MembersInjector.injectSelectedTourImpl(
        instance, selectedTourProvider);
    SdkApplicationModule_EagerSingletons_MembersInjector
        .injectAutomaticPoiDownloadController(instance, 
            automaticPoiDownloadControllerProvider);
    // injectBelmeVo is the last SDK step. From the next line on, every assignment is made directly
    // on the holder's fields, in the order the fields are declared in this class.
    SdkApplicationModule_EagerSingletons_MembersInjector
        .injectBelmeVo(instance, belmeVoProvider);
    // Each get() here is called exactly once per injectMembers call. Whether repeated calls return
    // the same object depends on how the provider is bound, not on this class.
    instance.settings = settingsProvider.get();
    instance.tracklogRecorder = tracklogRecorderProvider.get();
    instance.networkRestriction = networkRestrictionProvider.get();
    instance.analyticsScheduler = analyticsSchedulerProvider.get();
    instance.batchUploaderImpl = batchUploaderImplProvider.get();
    instance.analyticsArchiver = analyticsArchiverProvider.get();
    instance.pocketLogger = pocketLoggerProvider.get();
    instance.bonusBalance = bonusBalanceProvider.get();
    instance.flurryLogger = flurryLoggerProvider.get();
    instance.foregroundActivityLogger = foregroundActivityLoggerProvider.get();
    instance.viatorFlurryLogger = viatorFlurryLoggerProvider.get();
    instance.abTesting = abTestingProvider.get();
    instance.foregroundController = foregroundControllerProvider.get();
    instance.activeFeedItemHolderImpl = activeFeedItemHolderImplProvider.get();
    instance.scout = scoutProvider.get();
    instance.ratingController = ratingControllerProvider.get();
    // The injector field of the same name is the provider; get() turns it into the
    // IpBasedLocationProvider object that the holder stores.
    instance.ipBasedLocationProvider = ipBasedLocationProvider.get();
    // The PoiRepository from poiContextProvider goes into the poiContext field, not a field named
    // after the repository type.
    instance.poiContext = poiContextProvider.get();
    instance.contextAwarePoiFilter = contextAwarePoiFilterProvider.get();
    instance.sortModel = sortModelProvider.get();
    // Runs only after all twenty-nine dependencies have been handed over, so the holder's fields
    // assigned above are already in place when it starts. Moving this call earlier would run it
    // while some of those fields are still unassigned.
    instance.afterPropertiesSet();
  }

  /**
   * Static factory equivalent to the constructor. It passes its twenty-nine providers through in
   * the same order and returns the result typed as the MembersInjector interface, so callers need
   * not name this class.
   */
  public static MembersInjector<EagerSingletons> create(
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<CloseCity> closeCityProvider,
      Provider<BroadcastDispatcher> broadcastDispatcherProvider,
      Provider<GuideImpl> guideProvider, 
      Provider<SelectedBundleImpl> selectedBundleProvider,
      Provider<SelectedCityImpl> selectedCityProvider, 
      Provider<SelectedTourImpl> selectedTourProvider,
      Provider<AutomaticPoiDownloadController> automaticPoiDownloadControllerProvider,
      Provider<BelmeVo> belmeVoProvider, 
      Provider<AppSettings> settingsProvider,
      Provider<TracklogRecorder> tracklogRecorderProvider, 
      Provider<NetworkRestriction> networkRestrictionProvider, 
      Provider<AnalyticsScheduler> analyticsSchedulerProvider,
      Provider<BatchUploaderImpl> batchUploaderImplProvider, 
      Provider<AnalyticsArchiver> analyticsArchiverProvider, 
      Provider<PocketLogger> pocketLoggerProvider, 
      Provider<BonusBalance> bonusBalanceProvider,
      Provider<FlurryLogger> flurryLoggerProvider,
      Provider<ForegroundActivityLogger> foregroundActivityLoggerProvider,
      Provider<ViatorFlurryLogger> viatorFlurryLoggerProvider,
      Provider<ABTesting> abTestingProvider,
      Provider<ForegroundController> foregroundControllerProvider, 
      Provider<ActiveFeedItemHolderImpl> activeFeedItemHolderImplProvider,
      Provider<Scout> scoutProvider,
      Provider<RatingController> ratingControllerProvider,
      Provider<IpBasedLocationProvider> ipBasedLocationProvider,
      Provider<PoiRepository> poiContextProvider,
      Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider,
      Provider<SortModel> sortModelProvider) {  
    // Argument order matches the constructor's parameter list one to one. Every parameter has a
    // distinct Provider type, and Provider's type argument is invariant, so swapping two of them
    // fails to compile rather than mixing dependencies.
    return new ApplicationModule_EagerSingletons_MembersInjector(databaseProxyProvider, 
        closeCityProvider, broadcastDispatcherProvider, guideProvider, 
        selectedBundleProvider, selectedCityProvider, selectedTourProvider,
        automaticPoiDownloadControllerProvider, belmeVoProvider,
        settingsProvider, tracklogRecorderProvider, networkRestrictionProvider,
        analyticsSchedulerProvider, batchUploaderImplProvider, analyticsArchiverProvider,
        pocketLoggerProvider, bonusBalanceProvider, flurryLoggerProvider,
        foregroundActivityLoggerProvider, viatorFlurryLoggerProvider, abTestingProvider,
        foregroundControllerProvider, activeFeedItemHolderImplProvider, scoutProvider,
        ratingControllerProvider, ipBasedLocationProvider, 
        poiContextProvider, contextAwarePoiFilterProvider, sortModelProvider);
  }

  /**
   * This and the following static helpers each do one assignment from injectMembers on its own:
   * one get() on the given provider and one field write. None of them checks instance or calls
   * afterPropertiesSet, so the holder is started only if the caller invokes that method itself.
   */
  public static void injectSettings(EagerSingletons instance, Provider<AppSettings> settingsProvider) {
    instance.settings = settingsProvider.get();
  }

  /**
   * With a null instance, the field write throws NullPointerException, but only after get() has
   * already run. Java evaluates the right-hand side before it checks the target reference.
   */
  public static void injectTracklogRecorder(EagerSingletons instance,
      Provider<TracklogRecorder> tracklogRecorderProvider) {
    instance.tracklogRecorder = tracklogRecorderProvider.get();
  }

  public static void injectNetworkRestriction(EagerSingletons instance,
      Provider<NetworkRestriction> networkRestrictionProvider) {
    instance.networkRestriction = networkRestrictionProvider.get();
  }

  public static void injectAnalyticsScheduler(EagerSingletons instance,
      Provider<AnalyticsScheduler> analyticsSchedulerProvider) {
    instance.analyticsScheduler = analyticsSchedulerProvider.get();
  }

  public static void injectBatchUploaderImpl(EagerSingletons instance,
      Provider<BatchUploaderImpl> batchUploaderImplProvider) {
    instance.batchUploaderImpl = batchUploaderImplProvider.get();
  }

  public static void injectAnalyticsArchiver(EagerSingletons instance,
      Provider<AnalyticsArchiver> analyticsArchiverProvider) {
    instance.analyticsArchiver = analyticsArchiverProvider.get();
  }

  public static void injectPocketLogger(EagerSingletons instance,
      Provider<PocketLogger> pocketLoggerProvider) {
    instance.pocketLogger = pocketLoggerProvider.get();
  }

  public static void injectBonusBalance(EagerSingletons instance,
      Provider<BonusBalance> bonusBalanceProvider) {
    instance.bonusBalance = bonusBalanceProvider.get();
  }

  public static void injectFlurryLogger(EagerSingletons instance,
      Provider<FlurryLogger> flurryLoggerProvider) {
    instance.flurryLogger = flurryLoggerProvider.get();
  }

  public static void injectForegroundActivityLogger(EagerSingletons instance,
      Provider<ForegroundActivityLogger> foregroundActivityLoggerProvider) {
    instance.foregroundActivityLogger = foregroundActivityLoggerProvider.get();
  }

  public static void injectViatorFlurryLogger(EagerSingletons instance,
      Provider<ViatorFlurryLogger> viatorFlurryLoggerProvider) {
    instance.viatorFlurryLogger = viatorFlurryLoggerProvider.get();
  }

  public static void injectAbTesting(EagerSingletons instance,
      Provider<ABTesting> abTestingProvider) {
    instance.abTesting = abTestingProvider.get();
  }

  public static void injectForegroundController(EagerSingletons instance,
      Provider<ForegroundController> foregroundControllerProvider) {
    instance.foregroundController = foregroundControllerProvider.get();
  }

  public static void injectActiveFeedItemHolderImpl(EagerSingletons instance,
      Provider<ActiveFeedItemHolderImpl> activeFeedItemHolderImplProvider) {
    instance.activeFeedItemHolderImpl = activeFeedItemHolderImplProvider.get();
  }

  public static void injectScout(EagerSingletons instance, Provider<Scout> scoutProvider) {
    instance.scout = scoutProvider.get();
  }

  public static void injectRatingController(EagerSingletons instance,
      Provider<RatingController> ratingControllerProvider) {
    instance.ratingController = ratingControllerProvider.get();
  }

  /**
   * The method is static, so it reads its parameter, not this injector's final field of the same
   * name. The value lands in the holder's ipBasedLocationProvider field.
   */
  public static void injectIpBasedLocationProvider(EagerSingletons instance,
      Provider<IpBasedLocationProvider> ipBasedLocationProvider) {
    instance.ipBasedLocationProvider = ipBasedLocationProvider.get();
  }

  /**
   * Writes the PoiRepository to poiContext, the same renamed target that injectMembers uses, so
   * both paths fill the same holder field.
   */
  public static void injectPoiContext(EagerSingletons instance,
      Provider<PoiRepository> poiContextProvider) {
    instance.poiContext = poiContextProvider.get();
  }

  public static void injectContextAwarePoiFilter(EagerSingletons instance,
      Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider) {
    instance.contextAwarePoiFilter = contextAwarePoiFilterProvider.get();
  }

  /**
   * Last helper. Like the others, it does no null check on the provider, so a null provider throws
   * NullPointerException at get() before sortModel is touched.
   */
  public static void injectSortModel(EagerSingletons instance,
      Provider<SortModel> sortModelProvider) {
    instance.sortModel = sortModelProvider.get();
  }
}
