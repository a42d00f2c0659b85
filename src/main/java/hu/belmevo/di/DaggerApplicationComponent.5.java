package hu.belmevo.di;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SdkCore;
import com.dordalix.sdk.archive.GZipArchiver_Factory;
import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.bundle.SelectedBundleImpl;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.city.CityDataSource;
import com.dordalix.sdk.city.SelectedCity;
import com.dordalix.sdk.city.SelectedCityImpl;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.download.Downloader;
import com.dordalix.sdk.download.ImageDownloadProducer_Factory;
import com.dordalix.sdk.download.RemoteImageOwnerProxy_Factory;
import com.dordalix.sdk.event.BroadcastDispatcher;
import com.dordalix.sdk.file.FileFactory;
import com.dordalix.sdk.file.FileStore;
import com.dordalix.sdk.guide.Guide;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.location.CloseCity;
import com.dordalix.sdk.location.LocationSource;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkClient;
import com.dordalix.sdk.poi.PoiRepository;
import com.dordalix.sdk.rating.RatingItemRefresher_Factory;
import com.dordalix.sdk.rating.RatingProvider;
import hu.belmevo.remote.RemoteService;
import com.dordalix.sdk.resource.ResourceProvider;
import com.dordalix.sdk.security.JsonEnvelopeFactory_Factory;
import com.dordalix.sdk.tour.model.SelectedTour;
import com.dordalix.sdk.tour.model.SelectedTourImpl;
import com.dordalix.sdk.tour.model.TourRepository;
import com.dordalix.sdk.util.AssetHelper_Factory;
import com.dordalix.sdk.util.Clock;
import com.dordalix.viatorsdk.ViatorImpl_Factory;
import de.greenrobot.event.EventBus;
import hu.belmevo.BelmeVoApplication_MembersInjector;
import hu.belmevo.analytics.AnalyticsScheduler_Factory;
import hu.belmevo.analytics.archiver.AnalyticsArchiver_Factory;
import hu.belmevo.analytics.batch.BatchBuilder_Factory;
import hu.belmevo.analytics.batch.BatchFolder_Factory;
import hu.belmevo.analytics.batch.EventLogBatchHeader_Factory;
import hu.belmevo.analytics.dao.GoogleAnalyticsAwareDaoEvent_Factory;
import hu.belmevo.analytics.upload.BatchUploaderImpl_Factory;
import hu.belmevo.apploader.PreferredLanguageImpl_Factory;
import hu.belmevo.bonus.BonusBalance_Factory;
import hu.belmevo.controller.BranchIO_Factory;
import hu.belmevo.controller.InstallReferrerBroadcastReceiver_MembersInjector;
import hu.belmevo.download.MapDownloadService_MembersInjector;
import hu.belmevo.feed.ActiveFeedItemHolder;
import hu.belmevo.feed.ActiveFeedItemHolderImpl;
import hu.belmevo.feed.ActiveFeedItemHolderImpl_Factory;
import hu.belmevo.feed.FeedItemFactory;
import hu.belmevo.feed.TracklogRecorderImpl_Factory;
import hu.belmevo.feed.dao.DaoActiveFeedItem;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider_Factory;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl_Factory;
import hu.belmevo.feed.dao.DaoTracklogImpl;
import hu.belmevo.feed.dao.DaoTracklogImpl_Factory;
import hu.belmevo.foreground.ForegroundController_Factory;
import hu.belmevo.group.DatabaseReferenceWrapper;
import hu.belmevo.group.DatabaseReferenceWrapper_Factory;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.TravelerGroupImpl;
import hu.belmevo.group.TravelerGroupImpl_Factory;
import hu.belmevo.guide.GuideService_MembersInjector;
import hu.belmevo.location.LOService_MembersInjector;
import hu.belmevo.location.web.IpBasedLocationProvider_Factory;
import hu.belmevo.log.EventLoggerService;
import hu.belmevo.log.flurry.EventParams;
import hu.belmevo.log.flurry.EventParams_Factory;
import hu.belmevo.log.flurry.FlurryAdapter_Factory;
import hu.belmevo.log.flurry.FlurryAnalytics;
import hu.belmevo.log.flurry.FlurryLogger;
import hu.belmevo.log.flurry.FlurryLogger_Factory;
import hu.belmevo.log.flurry.FlurrySessionProxy;
import hu.belmevo.log.flurry.FlurrySessionProxy_Factory;
import hu.belmevo.log.flurry.ForegroundActivityLogger;
import hu.belmevo.log.flurry.ForegroundActivityLogger_Factory;
import hu.belmevo.log.flurry.viator.ViatorFlurryLogger_Factory;
import hu.belmevo.log.pocket.Online_Factory;
import hu.belmevo.log.pocket.PocketLogger_Factory;
import hu.belmevo.map.skobbler.Scout_Factory;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.poi.ContextAwarePoiFilter_Factory;
import hu.belmevo.poi.PoiFilter;
import hu.belmevo.poi.cache.POICache_Factory;
import hu.belmevo.poi.filter.SortModel_Factory;
import hu.belmevo.purchase.MultiCurrencyPriceFormat_Factory;
import hu.belmevo.purchase.PreferredCurrencyProvider;
import hu.belmevo.purchase.PreferredCurrencyProvider_Factory;
import hu.belmevo.purchase.PriceConverter_Factory;
import hu.belmevo.purchase.dao.DaoPurchaseImpl_Factory;
import hu.belmevo.purchase.google.IabHelperProvider_Factory;
import hu.belmevo.purchase.google.IabHelperProxy_Factory;
import hu.belmevo.remote.RemoteClient;
import hu.belmevo.tickets.ViatorContextImpl_Factory;
import hu.belmevo.util.DefaultABTesting_Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Component that builds the application's object graph by assigning one Provider field per
 * binding. Each factory keeps the Provider references it is handed, so assignment order matters.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
    private Provider<ObjectMapper> objectMapper;
    private Provider<CityDataSource> cityDataSource;
    private Provider<LocationSource> locationSource;
    private Provider<Clock> clock;
    private Provider<CloseCity> closeCity;
    private Provider<BroadcastDispatcher> broadcastDispatcher;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<DeviceInfo> deviceInfo;
    private Provider<Boolean> isTablet;
    private Provider<SdkCore> sdkCore;
    private Provider<TourRepository> tourRepository;
    private Provider<SelectedTourImpl> selectedTourImpl;
    private Provider<SelectedTour> selectedTour;
    private Provider<InternetAvailable> internetAvailable;
    private Provider<JsonFactory> jsonFactory;
    private Provider<NetworkRestriction> networkRestriction;
    private Provider<Condition> networkCondition;
    private Provider<NetworkClient> networkClient;
    private Provider<FileFactory> fileFactory;
    private Provider<Downloader> downloader;
    private Provider<Guide> guide;
    private Provider<FileStore> fileStore;
    private Provider<ResourceProvider> resourceProvider;
    private Provider<SelectedCityImpl> selectedCityImpl;
    private Provider<SelectedCity> selectedCity;
    private Provider<PoiRepository> poiRepository;
    private Provider<Context> context;
    private Provider<String> applicationConfigString;
    private Provider<RemoteService> remoteService;
    private Provider<RatingProvider> ratingProvider;
    private Provider<BundleDao> bundleDao;
    private Provider<SelectedBundleImpl> selectedBundleImpl;
    private Provider<SelectedBundle> selectedBundle;
    private Provider<AutomaticPoiDownloadController> automaticPoiDownloadController;
    private Provider<String> clientVersion;
    private Provider<String> ratingConfigString;
    private Provider<Integer> appVersionCode;
    private Provider<String> clientPlatform;
    private Provider<RemoteClient> batchRemoteClient;
    private Provider<RemoteClient> ratingRemoteClient;
    private Provider<FeedItemFactory> feedItemFactory;
    private Provider<DaoActiveFeedItemImpl> daoActiveFeedItemImpl;
    private Provider<DaoActiveFeedItem> daoActiveFeedItem;
    private Provider<DaoActiveFeedItemAsyncProvider> daoActiveFeedItemAsyncProvider;
    private Provider<DaoActiveFeedItemAsync> daoActiveFeedItemAsync;
    private Provider<ActiveFeedItemHolderImpl> activeFeedItemHolderImpl;
    private Provider<ActiveFeedItemHolder> activeFeedItemHolder;
    private Provider<DaoTracklogImpl> daoTracklogImpl;
    private Provider<Resources> resources;
    private Provider<BelmeVo> belmeVo;
    private Provider<Boolean> analyticsEnabled;
    private Provider<GuideImpl> guideImpl;
    private Provider<PoiFilter> poiFilter;
    private Provider<EventBus> eventBus;
    private Provider<FlurryAnalytics> flurryAnalytics;
    private Provider<String> flurryApiKey;
    private Provider<FlurrySessionProxy> flurrySessionProxy;
    private Provider<EventLoggerService> eventLoggerService;
    private Provider<EventParams> eventParams;
    private Provider<DatabaseReferenceWrapper> databaseReferenceWrapper;
    private Provider<TravelerGroupImpl> travelerGroupImpl;
    private Provider<TravelerGroup> travelerGroup;
    private Provider<FlurryLogger> flurryLogger;
    private Provider<ForegroundActivityLogger> foregroundActivityLogger;
    private Provider<PreferredCurrencyProvider> preferredCurrencyProvider;
    private Provider<String> preferredCurrencyCode;
    private Provider<String> viatorApiUrl;
    private Provider<String> viatorApiKey;
    private Provider<String> viatorTermsUrl;
    private Provider<String> mapCustomRootUrl;

    // Wires the feed, analytics, logging, viator, rating, map download and purchase bindings.
    private void initializeFeedAnalyticsAndViator(Builder builder) {
        // Every provider passed to a create call is read from its field at this moment. Any field
        // used here or below must already be assigned, or the factory keeps a null Provider and
        // fails only when it is first asked for a value.
        daoActiveFeedItemImpl = DaoActiveFeedItemImpl_Factory.create(locationSource, deviceInfo, database, feedItemFactory);
        // The implementation provider is handed to the module factory instead of being used
        // directly, so consumers of daoActiveFeedItem get whatever the module returns for it.
        daoActiveFeedItem = ApplicationModule_DaoActiveFeedItemFactory.create(builder.applicationModule, daoActiveFeedItemImpl);
        // The async provider depends on daoActiveFeedItem, so it must follow the line above.
        daoActiveFeedItemAsyncProvider = DoubleCheck.provider(DaoActiveFeedItemAsyncProvider_Factory.create(daoActiveFeedItem));
        daoActiveFeedItemAsync = DoubleCheck.provider(ApplicationModule_DaoActiveFeedItemAsyncFactory.create(builder.applicationModule, daoActiveFeedItemAsyncProvider));
        // This also feeds tracklogRecorderImpl below and is passed to the eager-singleton injector
        // directly. The implementation and its interface binding both need to exist before those
        // lines run.
        activeFeedItemHolderImpl = DoubleCheck.provider(ActiveFeedItemHolderImpl_Factory.create(daoActiveFeedItemAsync, eventBus, applicationState));
        activeFeedItemHolder = DoubleCheck.provider(ApplicationModule_ActiveFeedItemHolderFactory.create(builder.applicationModule, activeFeedItemHolderImpl));
        // The no-op members injector means nothing beyond the constructor arguments is injected
        // into DaoTracklogImpl.
        daoTracklogImpl = DaoTracklogImpl_Factory.create(dagger.internal.MembersInjectors.noOp(), database, resourceProvider);
        daoTracklog = DoubleCheck.provider(ApplicationModule_DaoTracklogFactory.create(builder.applicationModule, daoTracklogImpl));
        // debugBuild is created here, not earlier, because tracklogRecorderImpl on the next line
        // is its first consumer. eventLogBatchHeader reuses it further down.
        debugBuild = DoubleCheck.provider(BuildTimeParams_DebugBuildFactory.create(builder.buildTimeParams));
        tracklogRecorderImpl = DoubleCheck.provider(TracklogRecorderImpl_Factory.create(daoActiveFeedItemAsync, activeFeedItemHolder, daoTracklog, eventBus, locationSource, sharedPreferences, debugBuild, clock));
        tracklogRecorder = DoubleCheck.provider(ApplicationModule_TracklogRecorderFactory.create(builder.applicationModule, tracklogRecorderImpl));
        analyticsScheduler = DoubleCheck.provider(AnalyticsScheduler_Factory.create(eventBus));
        analyticsBatchDir = DoubleCheck.provider(com.dordalix.sdk.di.AnalyticsBatchDirFactory.create(builder.applicationModule));
        // BatchFolder is shared by the uploader and by batchBuilder. Both read this same provider,
        // so it must stay assigned before either of them.
        batchFolder = BatchFolder_Factory.create(fileStore, analyticsBatchDir);
        // Uploading is gated by the same analyticsEnabled and internetAvailable providers used
        // elsewhere. Swapping either one changes behavior for the archiver and the batch header
        // too.
        batchUploader = DoubleCheck.provider(BatchUploaderImpl_Factory.create(dagger.internal.MembersInjectors.noOp(), eventBus, batchRemoteClient, batchFolder, internetAvailable, analyticsEnabled));
        googleAnalytics = DoubleCheck.provider(ApplicationModule_GoogleAnalyticsFactory.create(builder.applicationModule, application));
        trackingId = DoubleCheck.provider(BuildTimeParams_TrackingIdFactory.create(builder.buildTimeParams));
        // The tracker needs both googleAnalytics and trackingId, so those two lines must stay
        // above it.
        tracker = DoubleCheck.provider(ApplicationModule_TrackerFactory.create(builder.applicationModule, googleAnalytics, trackingId));
        daoEventLabel = DoubleCheck.provider(BuildTimeParams_DaoEventLabelFactory.create(builder.buildTimeParams));
        // The GA-aware DAO is wrapped by the root module's DaoEvent factory on the next line.
        // daoEvent is then shared by batchBuilder and pocketLogger.
        googleAnalyticsAwareDaoEvent = GoogleAnalyticsAwareDaoEvent_Factory.create(dagger.internal.MembersInjectors.noOp(), application, objectMapper, eventBus, sdkCore, tracker, bundleDao, daoEventLabel);
        daoEvent = DoubleCheck.provider(RootApplicationModule_DaoEventFactory.create(builder.rootApplicationModule, googleAnalyticsAwareDaoEvent));
        analyticsApiKey = DoubleCheck.provider(com.dordalix.sdk.di.AnalyticsApiKeyFactory.create(builder.applicationModule, context));
        // The batch header pulls analyticsEnabled, debugBuild and isTablet as providers, so it
        // sees their values at build time of the header rather than here.
        eventLogBatchHeader = EventLogBatchHeader_Factory.create(deviceInfo, analyticsEnabled, clientVersion, clientPlatform, debugBuild, isTablet, analyticsApiKey);
        gzipArchiver = GZipArchiver_Factory.create(fileStore);
        // A fresh JsonEnvelopeFactory factory is created inline instead of being stored in a
        // field. No other binding in this method shares it.
        batchBuilder = BatchBuilder_Factory.create(eventBus, objectMapper, daoEvent, batchFolder, eventLogBatchHeader, JsonEnvelopeFactory_Factory.create(), gzipArchiver, sdkCore);
        crashlyticsCore = DoubleCheck.provider(ApplicationModule_CrashlyticsCoreFactory.create(builder.applicationModule));
        // The archiver combines batchBuilder with crashlyticsCore, so both must be assigned first.
        analyticsArchiver = DoubleCheck.provider(AnalyticsArchiver_Factory.create(dagger.internal.MembersInjectors.noOp(), eventBus, batchBuilder, analyticsEnabled, crashlyticsCore));
        // Online is built from internetAvailable and networkRestriction. It is only consumed by
        // pocketLogger on the following lines.
        online = Online_Factory.create(internetAvailable, networkRestriction);
        pocketLogUrl = DoubleCheck.provider(BuildTimeParams_PocketLogUrlFactory.create(builder.buildTimeParams));
        loggingEnabled = DoubleCheck.provider(com.dordalix.sdk.di.LoggingEnabledFactory.create(builder.applicationModule));
        loggingCondition = DoubleCheck.provider(com.dordalix.sdk.di.LoggingConditionFactory.create(builder.applicationModule, applicationState));
        // pocketLogger takes fifteen providers. Each of them, including loggingEnabled and
        // loggingCondition just above, must be assigned before this call.
        pocketLogger = DoubleCheck.provider(PocketLogger_Factory.create(eventBus, selectedCity, locationSource, online, clock, daoEvent, selectedTour, selectedBundle, pocketLogUrl, appVersionCode, sdkCore,
                loggingEnabled, loggingCondition, guide, context));
        bonusBalance = DoubleCheck.provider(BonusBalance_Factory.create(sdkCore, eventBus));
        // The Flurry adapter factory is created inline and passed through the module.
        // flurryAnalytics is then the only path to it.
        flurryAnalytics = DoubleCheck.provider(ApplicationModule_FlurryAnalyticsFactory.create(builder.applicationModule, FlurryAdapter_Factory.create()));
        flurryApiKey = DoubleCheck.provider(BuildTimeParams_FlurryApiKeyFactory.create(builder.buildTimeParams));
        // The session proxy needs flurryApiKey from the build-time parameters, so that line must
        // precede it.
        flurrySessionProxy = FlurrySessionProxy_Factory.create(flurryAnalytics, application, eventBus, flurryApiKey);
        // eventLoggerService is shared by flurryLogger, foregroundActivityLogger and
        // viatorFlurryLogger. Its provider must exist before any of them.
        eventLoggerService = DoubleCheck.provider(ApplicationModule_LoggerServiceFactory.create(builder.applicationModule, flurrySessionProxy));
        eventParams = EventParams_Factory.create(dagger.internal.MembersInjectors.noOp(), deviceInfo, selectedCity, locationSource, clientVersion, selectedBundle, selectedTour, eventBus);
        databaseReferenceWrapper = DoubleCheck.provider(DatabaseReferenceWrapper_Factory.create(eventBus));
        // travelerGroupImpl depends on databaseReferenceWrapper and is exposed only through the
        // module binding on the next line. flurryLogger consumes that binding.
        travelerGroupImpl = TravelerGroupImpl_Factory.create(databaseReferenceWrapper, eventBus, sharedPreferences);
        travelerGroup = DoubleCheck.provider(ApplicationModule_TravelerGroupFactory.create(builder.applicationModule, travelerGroupImpl));
        flurryLogger = DoubleCheck.provider(FlurryLogger_Factory.create(eventLoggerService, eventBus, selectedCity, guide, eventParams, travelerGroup));
        foregroundActivityLogger = DoubleCheck.provider(ForegroundActivityLogger_Factory.create(eventLoggerService, eventBus, eventParams));
        preferredCurrencyProvider = PreferredCurrencyProvider_Factory.create(clock);
        // The currency code is derived from preferredCurrencyProvider through the module. It is
        // shared by viatorImpl and multiCurrencyPriceFormat, so both see the same source.
        preferredCurrencyCode = ApplicationModule_PreferredCurrencyCodeFactory.create(builder.applicationModule, preferredCurrencyProvider);
        viatorApiUrl = DoubleCheck.provider(BuildTimeParams_ViatorApiUrlFactory.create(builder.buildTimeParams));
        // The Viator API key is read through the module from context, while the URL and terms URL
        // come from the build-time parameters.
        viatorApiKey = ApplicationModule_ViatorApiKeyFactory.create(builder.applicationModule, context);
        viatorTermsUrl = DoubleCheck.provider(BuildTimeParams_ViatorTermsUrlFactory.create(builder.buildTimeParams));
        viatorImpl = DoubleCheck.provider(ViatorImpl_Factory.create(remoteService, preferredCurrencyCode, viatorApiUrl, viatorApiKey, viatorTermsUrl));
        // The Viator binding combines networkCondition with viatorImpl, so consumers reach
        // viatorImpl only through the module's choice.
        viator = DoubleCheck.provider(ApplicationModule_ViatorFactory.create(builder.applicationModule, networkCondition, viatorImpl));
        viatorEnabled = DoubleCheck.provider(com.dordalix.sdk.di.ViatorEnabledFactory.create(builder.applicationModule, selectedCity, sdkCore));
        // viatorContext needs viator and viatorEnabled, and those two lines must stay above it.
        viatorContext = DoubleCheck.provider(ViatorContextImpl_Factory.create(eventBus, sharedPreferences, objectMapper, viator, fileStore, viatorEnabled));
        ticketContext = DoubleCheck.provider(ApplicationModule_ViatorContextFactory.create(builder.applicationModule, viatorContext));
        // This logger listens to ticketContext, the module's exposure of viatorContext, not to
        // viatorContext directly.
        viatorFlurryLogger = DoubleCheck.provider(ViatorFlurryLogger_Factory.create(eventLoggerService, eventBus, ticketContext));
        abTesting = DoubleCheck.provider(RootApplicationModule_ABTestingFactory.create(builder.rootApplicationModule, DefaultABTesting_Factory.create()));
        foregroundController = DoubleCheck.provider(ForegroundController_Factory.create(eventBus));
        cacheDir = DoubleCheck.provider(com.dordalix.sdk.di.CacheDirFactory.create(builder.applicationModule));
        handler = DoubleCheck.provider(com.dordalix.sdk.di.HandlerFactory.create(builder.androidModule));
        // scout also depends on scheduledExecutor, cacheDir and handler. It is consumed later by
        // both the eager singletons and the map download service injector.
        scout = DoubleCheck.provider(Scout_Factory.create(application, cacheDir, eventBus, networkCondition, handler, scheduledExecutor, fileStore, objectMapper, appVersionCode));
        ratingService = DoubleCheck.provider(ApplicationModule_RatableServiceFactory.create(builder.applicationModule, ratingRemoteClient));
        ratingItemRefresher = DoubleCheck.provider(RatingItemRefresher_Factory.create(ratingProvider, clock, ratingConfigString, jsonFactory, executor, networkClient, eventBus));
        ratingUser = DoubleCheck.provider(ApplicationModule_UserFactory.create(builder.applicationModule));
        // The rating controller needs ratingService, ratingItemRefresher and ratingUser. These
        // must be assigned on the lines above.
        ratingController = DoubleCheck.provider(com.dordalix.sdk.di.RatingControllerFactory.create(builder.applicationModule, ratingService, ratingItemRefresher, ratingProvider, eventBus, deviceInfo, executor, clock, ratingUser));
        ipBasedLocationProvider = DoubleCheck.provider(IpBasedLocationProvider_Factory.create(objectMapper, eventBus));
        poiCache = DoubleCheck.provider(POICache_Factory.create(poiRepository, ratingProvider, eventBus, executor, clock, poiFilter));
        // filteredPoiContext wraps poiCache and is itself wrapped by poiContext. That three-step
        // chain must stay in this order.
        filteredPoiContext = DoubleCheck.provider(ApplicationModule_FilteredPoiContextFactory.create(builder.applicationModule, clock, eventBus, poiCache));
        poiContext = DoubleCheck.provider(ApplicationModule_PoiContextFactory.create(builder.applicationModule, filteredPoiContext));
        contextAwarePoiFilter = DoubleCheck.provider(ContextAwarePoiFilter_Factory.create(eventBus, tourRepository, bundleDao, selectedTour, selectedBundle));
        sortModel = DoubleCheck.provider(SortModel_Factory.create(eventBus, belmeVo));
        // The eager-singleton injector captures every listed provider, so it must come after all
        // of them. Moving a binding below this line leaves that field null inside the injector.
        // Adding a new eager singleton means assigning it above this point.
        eagerSingletonsMembersInjector = ApplicationModule_EagerSingletons_MembersInjector.create(database, closeCity, broadcastDispatcher, guideImpl, selectedBundleImpl, selectedCityImpl, selectedTourImpl, automaticPoiDownloadController, belmeVo, remoteClientPrimary,
                tracklogRecorder, networkRestriction, analyticsScheduler, batchUploader, analyticsArchiver, pocketLogger, bonusBalance, flurryLogger, foregroundActivityLogger, viatorFlurryLogger, abTesting, foregroundController, activeFeedItemHolderImpl, scout, ratingController, ipBasedLocationProvider, poiContext, contextAwarePoiFilter, sortModel);
        // eagerSingletons is built from its members injector, and the component injector on the
        // next line depends on eagerSingletons. These three steps are order-bound.
        eagerSingletons = DoubleCheck.provider(ApplicationModule_EagerSingletons_Factory.create(eagerSingletonsMembersInjector));
        applicationComponentMembersInjector = ApplicationComponent_MembersInjector.create(eagerSingletons);
        preferredLanguageImpl = DoubleCheck.provider(PreferredLanguageImpl_Factory.create(sharedPreferences));
        preferredLanguage = DoubleCheck.provider(ApplicationModule_PreferredLanguageFactory.create(builder.applicationModule, preferredLanguageImpl));
        branchIO = DoubleCheck.provider(BranchIO_Factory.create(context));
        // The application injector needs preferredLanguage and branchIO, which are created just
        // above it.
        belmeVoApplicationMembersInjector = BelmeVoApplication_MembersInjector.create(preferredLanguage, eventBus, deviceInfo, applicationConfigString, clientVersion, branchIO);
        notificationManager = DoubleCheck.provider(com.dordalix.sdk.di.NotificationManagerFactory.create(builder.androidModule, context));
        mapCustomRootUrl = DoubleCheck.provider(BuildTimeParams_MapCustomRootUrlFactory.create(builder.buildTimeParams));
        mapRootUrl = DoubleCheck.provider(BuildTimeParams_MapRootUrlFactory.create(builder.buildTimeParams));
        cityPath = DoubleCheck.provider(com.dordalix.sdk.di.CityPathFactory.create(builder.applicationModule));
        // The map download service injector reads both mapCustomRootUrl and mapRootUrl along with
        // scout. scout must therefore be assigned earlier in this method.
        mapDownloadServiceMembersInjector = MapDownloadService_MembersInjector.create(notificationManager, eventBus, downloader, mapCustomRootUrl, mapRootUrl, cityPath, cityDataSource, bundleDao, scout, fileFactory, fileStore);
        guideServiceMembersInjector = GuideService_MembersInjector.create(eventBus);
        loServiceMembersInjector = LOService_MembersInjector.create(eventBus);
        // branchIO is shared by the application injector and the install-referrer receiver
        // injector.
        installReferrerBroadcastReceiverMembersInjector = InstallReferrerBroadcastReceiver_MembersInjector.create(branchIO);
        billingPublicKey = DoubleCheck.provider(BuildTimeParams_BillingPublicKeyFactory.create(builder.buildTimeParams));
        // The IAB helper provider takes billingPublicKey from the build-time parameters and is
        // reached only through iabHelperProxy.
        iabHelperProvider = IabHelperProvider_Factory.create(application, billingPublicKey);
        iabHelperProxy = DoubleCheck.provider(IabHelperProxy_Factory.create(iabHelperProvider));
        daoPurchaseImpl = DaoPurchaseImpl_Factory.create(dagger.internal.MembersInjectors.noOp(), database);
        daoPurchase = DoubleCheck.provider(ApplicationModule_DaoPurchaseFactory.create(builder.applicationModule, daoPurchaseImpl));
        assetManager = DoubleCheck.provider(com.dordalix.sdk.di.AssetManagerFactory.create(builder.androidModule, context));
        assetHelper = AssetHelper_Factory.create(resources, assetManager);
        // Price conversion reads through assetHelper, which needs resources and assetManager. That
        // chain ends in multiCurrencyPriceFormat, which also uses preferredCurrencyCode.
        priceConverter = PriceConverter_Factory.create(assetHelper, objectMapper);
        multiCurrencyPriceFormat = MultiCurrencyPriceFormat_Factory.create(priceConverter, preferredCurrencyCode);
        priceFormat = DoubleCheck.provider(ApplicationModule_PriceFormatFactory.create(builder.applicationModule, multiCurrencyPriceFormat));
        // nativeViatorEnabled is derived from abTesting, so it must follow that binding.
        nativeViatorEnabled = DoubleCheck.provider(ApplicationModule_NativeViatorEnabledFactory.create(builder.applicationModule, abTesting));
        autoSoftReset = DoubleCheck.provider(BuildTimeParams_AutoSoftResetFactory.create(builder.buildTimeParams));
        imageCache = DoubleCheck.provider(com.dordalix.sdk.di.ImageCacheFactory.create(builder.applicationModule, eventBus));
        imageDownloadQueue = DoubleCheck.provider(com.dordalix.sdk.di.ImageDownloadQueueFactory.create(builder.applicationModule));
        imageDecoderQueue = DoubleCheck.provider(com.dordalix.sdk.di.ImageDecoderQueueFactory.create(builder.applicationModule));
        // The image producer combines the image cache and the two queues assigned just above. A
        // new RemoteImageOwnerProxy factory is created inline for it.
        imageDownloadProducer = ImageDownloadProducer_Factory.create(imageCache, RemoteImageOwnerProxy_Factory.create(), imageDownloadQueue, imageDecoderQueue);
    }
}
