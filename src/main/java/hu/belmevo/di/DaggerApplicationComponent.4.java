package hu.belmevo.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.BelmeVo_Factory;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.archive.ZippedFileImporter;
import com.dordalix.sdk.archive.ZippedFileImporter_Factory;
import com.dordalix.sdk.bundle.BundleStatusUpdateStrategy_Factory;
import com.dordalix.sdk.bundle.BundleTraversal_Factory;
import com.dordalix.sdk.bundle.SelectedBundleImpl_Factory;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.bundle.dao.DaoTagImpl_Factory;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.di.AudioFocusControllerProvider;
import com.dordalix.sdk.di.AutoRadiusHandlerProvider;
import com.dordalix.sdk.di.BatchFactoryProvider;
import com.dordalix.sdk.di.ClientHttpRequestFactoryProvider;
import com.dordalix.sdk.di.DaoBundleFactory;
import com.dordalix.sdk.di.DaoRatingFactory;
import com.dordalix.sdk.di.DaoTagFactory;
import com.dordalix.sdk.di.JacksonMessageConverterProvider;
import com.dordalix.sdk.di.ProvideGuideFactory;
import com.dordalix.sdk.di.ProvideLocationFilterFactory;
import com.dordalix.sdk.di.ProvideLockProvisioningFactory;
import com.dordalix.sdk.di.ProvideMediaEventHandlerFactory;
import com.dordalix.sdk.di.ProvideMediaQueueFactory;
import com.dordalix.sdk.di.ProvidePlayerFactoryFactory;
import com.dordalix.sdk.di.ProvidePlaylistFactory;
import com.dordalix.sdk.di.ProvideResourcesFactory;
import com.dordalix.sdk.di.ProvideRestHelperFactory;
import com.dordalix.sdk.di.ProvideStoreJsonPathFactory;
import com.dordalix.sdk.di.ProvideTourAwareLockCheckFactory;
import com.dordalix.sdk.di.SelectedBundleFactory;
import com.dordalix.sdk.di.StoreFactory;
import com.dordalix.sdk.di.TestRemoteServiceFactory;
import com.dordalix.sdk.di.TourCommandSequenceControllerFactory;
import com.dordalix.sdk.di.ZippedWebPageFactoryFactory;
import com.dordalix.sdk.download.DownloadManager;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.download.ZippedWebPageFactoryImpl;
import com.dordalix.sdk.download.ZippedWebPageFactoryImpl_Factory;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.guide.FindNearestTriggerableNodeStrategy_Factory;
import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.guide.GuideImpl_Factory;
import com.dordalix.sdk.guide.GuideImpl_MembersInjector;
import com.dordalix.sdk.guide.GuideStateMachine_Factory;
import com.dordalix.sdk.guide.InTourTriggerStrategy_Factory;
import com.dordalix.sdk.guide.NavigatingToTourStrategy_Factory;
import com.dordalix.sdk.guide.OffTourPoiTriggerStrategy_Factory;
import com.dordalix.sdk.guide.RoamingPoiTriggerStrategy_Factory;
import com.dordalix.sdk.guide.TargetNodeInProximityChangedEventProducer_Factory;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.importer.ZippedJsonImporter_Factory;
import com.dordalix.sdk.location.LocationFilterImpl;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.media.CompositePlayer_Factory;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueImpl;
import com.dordalix.sdk.media.MediaQueueImpl_Factory;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.player.MediaLoader;
import com.dordalix.sdk.media.player.MediaPlayback;
import com.dordalix.sdk.media.player.PlayerFactory;
import com.dordalix.sdk.media.player.PlayerFactoryImpl;
import com.dordalix.sdk.media.player.PlayerFactoryImpl_Factory;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.TourAwareLockCheck;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.PathFactory_Factory;
import com.dordalix.sdk.provisioning.batch.BatchFactoryImpl_Factory;
import com.dordalix.sdk.provisioning.batch.JsonBatch;
import com.dordalix.sdk.provisioning.batch.JsonBatch_Factory;
import com.dordalix.sdk.provisioning.batch.JsonTourImportBatch;
import com.dordalix.sdk.provisioning.batch.JsonTourImportBatch_Factory;
import com.dordalix.sdk.provisioning.batch.TourImportBatch;
import com.dordalix.sdk.provisioning.batch.TourImportBatch_Factory;
import com.dordalix.sdk.provisioning.batch.UarBatch;
import com.dordalix.sdk.provisioning.batch.UarBatch_Factory;
import com.dordalix.sdk.rating.DaoRatingImpl;
import com.dordalix.sdk.rating.DaoRatingImpl_Factory;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.remote.JsonSource;
import com.dordalix.sdk.remote.RemoteImporterFactory_Factory;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.remote.RestHelperImpl;
import com.dordalix.sdk.remote.RestHelperImpl_Factory;
import com.dordalix.sdk.remote.TestRemoteServiceImpl;
import com.dordalix.sdk.remote.TestRemoteServiceImpl_Factory;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.rest.EnvelopeHttpMessageConverter;
import com.dordalix.sdk.rest.EnvelopeHttpMessageConverter_Factory;
import com.dordalix.sdk.rest.HttpMessageConverterFactory;
import com.dordalix.sdk.rest.HttpMessageConverterFactory_Factory;
import com.dordalix.sdk.security.JsonEnvelopeFactory_Factory;
import com.dordalix.sdk.snap.OnTourTargetStrategy_Factory;
import com.dordalix.sdk.store.MinimalStoreImporter_Factory;
import com.dordalix.sdk.store.StoreFileImporter_Factory;
import com.dordalix.sdk.store.StoreImpl_Factory;
import com.dordalix.sdk.store.StoreImporter_Factory;
import com.dordalix.sdk.text.DistanceFormat_Factory;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.tour.controller.SearchForTourUpgrade_Factory;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy_Factory;
import com.dordalix.sdk.tour.model.TourGraphRepository;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;
import com.dordalix.sdk.util.LanguageFallback_Factory;
import com.dordalix.sdk.util.TimeProvider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import hu.belmevo.city.ExtendedRemotePOIImporterTask_Factory;
import hu.belmevo.city.InternalCityPreview_Factory;
import hu.belmevo.feed.FeedControllerImpl_Factory;
import hu.belmevo.foursquare.ImportPoisFromFoursquareJob_Factory;
import hu.belmevo.poi.DaoFoursquarePoiImpl_Factory;
import hu.belmevo.remote.RemoteServiceImpl_Factory;

import java.io.File;

import javax.inject.Provider;

import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

public final class DaggerApplicationComponent extends ApplicationComponent {
  private Provider<ObjectMapper> objectMapper;

  private Provider<CityDao> cityDataSource;

  private Provider<LocationFilterImpl> locationFilter;

  private Provider<LocationSelector> locationFilterSource;

  private Provider<TimeProvider> clock;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<AudioManager> audioManager;

  private Provider<DeviceInfo> deviceInfo;

  private Provider<ToastHelper> toastFactory;

  private Provider<SettingsStore> sdkCore;

  private Provider<File> externalDir;

  private Provider<TourStore> tourRepository;

  private Provider<TourSelection> tourProvider;

  private Provider<GuideContext> guideProvider;

  private Provider<MediaEventDispatcher> mediaEventSource;

  private Provider<InternetAvailable> internetAvailable;

  private Provider<Condition> internetCondition;

  private Provider<MediaPlayback> mediaPlayer;

  private Provider<JsonFactory> jsonFactory;

  private Provider<Condition> networkCondition;

  private Provider<NetworkProxy> networkFactory;

  private Provider<FileSystem> fileFactory;

  private Provider<DownloadManager> downloadManager;

  private Provider<PrefetchQueue> mediaProvider;

  private Provider<MediaLoader> mediaPlayerFactory;

  private Provider<AudioFocusController> audioFocusController;

  private Provider<Boolean> enabledFlag;

  private Provider<GuideController> guideController;

  private Provider<FileTagStore> fileStore;

  private Provider<File> archiveDir;

  private Provider<ResourceFactory> resourceProvider;

  private Provider<CitySelection> cityProvider;

  private Provider<PoiDao> poiRepository;

  private Provider<TourIndexFactory> tourGraphProvider;

  private Provider<TourGraphRepository> tourGraphRepository;

  private Provider<Context> context;

  private Provider<String> cityRootUrl;

  private Provider<String> bundleRootUrl;

  private Provider<String> acuRatingDownloadUrl;

  private Provider<PathFactory> pathFactory;

  private Provider<String> configString;

  private Provider<LanguageFallback> languageFallback;

  private Provider<EnvelopeHttpMessageConverter> envelopeConverter;

  private Provider<MappingJackson2HttpMessageConverter> jsonMessageConverter;

  private Provider<HttpMessageConverterFactory> httpMessageConverterFactory;

  private Provider<ClientHttpRequestFactory> clientHttpRequestFactoryProvider;

  private Provider<RestHelperImpl> restHelper;

  private Provider<RestClient> remoteConfig;

  private Provider<String> editorApiUrl;

  private Provider<TestRemoteServiceImpl> testRemoteService;

  private Provider<JsonSource> remoteClient;

  private Provider<String> htmlRootUrl;

  private Provider<ZippedWebPageFactoryImpl> zippedWebPageFactory;

  private Provider<ZippedWebPageFactory> webPageFactory;

  private Provider<ZippedFileImporter> zippedFileImporter;

  private Provider<ZippedJsonImporter> zippedJsonImporter;

  private Provider<DaoRatingImpl> daoRating;

  private Provider<RatingDao> ratingProvider;

  private Provider<JsonBatch> jsonBatch;

  private Provider<JsonTourImportBatch> jsonTourImportBatch;

  private Provider<TourImportBatch> tourImportBatch;

  private Provider<UarBatch> uarBatch;

  private Provider<TourAwareLockCheck> tourAwareLockCheck;

  private Provider<PlayerFactoryImpl> playerFactory;

  private Provider<PlayerFactory> playerPool;

  private Provider<CompositePlayer> compositePlayer;

  private Provider<MediaQueueImpl> mediaQueue;

  private Provider<String> foursquareApiVersion;

  // Wires the media playback, guide, bundle, REST, import, store, foursquare and feed bindings.
  private void initializeBindings3(Builder builder) {
    // Each create call captures the provider objects held in the fields at that moment. Every
    // field passed in must therefore already be assigned, and reassigning a field later does not
    // reach providers built before the reassignment. DoubleCheck makes this provider lazy and
    // thread-safe, returning one instance for the lifetime of the component.
    this.audioFocusController =
        DoubleCheck.provider(AudioFocusControllerProvider.create(builder.applicationModule, audioManager, mediaPlayerFactory));

    // This value is read from build-time parameters and shared, as a single cached instance, by
    // the lock check and the guide.
    this.enabledFlag =
        DoubleCheck.provider(OnlineForFreeProvider.create(builder.buildTimeParams));

    // this.guide still holds its DelegateFactory placeholder here, because the real provider is
    // assigned further down. The guide controller therefore must not call get() on the guide until
    // the delegate is set after guideImpl is wired.
    this.guideController =
        DoubleCheck.provider(ProvideGuideFactory.create(builder.applicationModule, this.guide));

    this.tourAwareLockCheck =
        DoubleCheck.provider(ProvideTourAwareLockCheckFactory.create(builder.applicationModule, enabledFlag, guideController));

    // This provider is unscoped, so every get() constructs a new PlayerFactoryImpl. Only
    // playerPool below caches one.
    this.playerFactory =
        PlayerFactoryImpl_Factory.create(fileStore, mediaEventSource, eventBus, internetCondition, mediaPlayer, context, mediaProvider, audioFocusController, tourAwareLockCheck);

    this.playerPool =
        DoubleCheck.provider(ProvidePlayerFactoryFactory.create(builder.applicationModule, playerFactory));

    // The field must already hold a DelegateFactory placeholder at this point, or the cast throws
    // ClassCastException. Providers built earlier captured that placeholder, not a real provider.
    // Once this method reassigns the field, only the placeholder reaches the old consumers, so it
    // must be pointed at the replacement below.
    DelegateFactory<CompositePlayer> compositePlayerDelegate = (DelegateFactory) this.compositePlayer;
    // This must be assigned before mediaQueue, so that mediaQueue captures the real scoped
    // provider rather than the placeholder.
    this.compositePlayer =
        DoubleCheck.provider(CompositePlayer_Factory.create(playerPool));
    
    // This connects every earlier consumer of the placeholder to the scoped CompositePlayer
    // provider. Until this line runs, calling get() on the placeholder fails. A DelegateFactory
    // accepts one delegate only, so setting it a second time throws IllegalStateException.
    compositePlayerDelegate.setDelegatedProvider(this.compositePlayer);

    this.mediaQueue =
        DoubleCheck.provider(MediaQueueImpl_Factory.create(eventBus, this.compositePlayer, vibrateHelper, resourceProvider));

    // Same placeholder pattern as compositePlayer. Several trigger strategies below capture
    // this.mediaManager after the reassignment, while providers built earlier hold the
    // placeholder.
    DelegateFactory<MediaQueue> mediaManagerDelegate = (DelegateFactory) this.mediaManager;
    this.mediaManager =
        DoubleCheck.provider(ProvideMediaQueueFactory.create(builder.applicationModule, mediaQueue));
    
    mediaManagerDelegate.setDelegatedProvider(this.mediaManager);

    this.locationProvider =
        DoubleCheck.provider(ProvideLocationFilterFactory.create(builder.applicationModule, locationFilter));

    this.autoRadiusHandler =
        DoubleCheck.provider(AutoRadiusHandlerProvider.create(builder.applicationModule, locationProvider));

    // This strategy is unscoped, so every consumer that calls get(), such as inTourTrigger and
    // guideStateMachine, receives its own instance.
    this.offTourPoiTrigger =
        OffTourPoiTriggerStrategy_Factory.create(guideProvider, this.mediaManager, poiRepository, eventBus, autoRadiusHandler, internetCondition, tourRepository);

    // This captures mediaQueue directly rather than the module-provided mediaManager. Both resolve
    // to the same cached MediaQueueImpl only because mediaQueue is itself wrapped in DoubleCheck.
    this.mediaEventProvider =
        DoubleCheck.provider(ProvidePlaylistFactory.create(builder.applicationModule, eventBus, mediaQueue));

    this.tourCommandSequencer =
        DoubleCheck.provider(TourCommandSequenceControllerFactory.create(builder.applicationModule, this.mediaManager, eventBus, internetCondition, mediaEventProvider));

    this.roamingPoiTrigger =
        RoamingPoiTriggerStrategy_Factory.create(this.mediaManager, poiRepository, eventBus, autoRadiusHandler, internetAvailable);

    this.targetNodeProximityProducer =
        TargetNodeInProximityChangedEventProducer_Factory.create(guideProvider, eventBus);

    this.shouldJoinAutomatically =
        DoubleCheck.provider(ShouldJoinAutomaticallyProvider.create(builder.buildTimeParams));

    // MembersInjectors.noOp() means no field injection is applied after construction. All
    // dependencies come through the factory arguments.
    this.navigatingToTourStrategy =
        NavigatingToTourStrategy_Factory.create(MembersInjectors.noOp(), guideProvider, FindNearestTriggerableNodeStrategy_Factory.create(), eventBus, autoRadiusHandler, targetNodeProximityProducer, shouldJoinAutomatically);

    // Each call to FindNearestTriggerableNodeStrategy_Factory.create() yields a separate unscoped
    // factory, so this strategy and navigatingToTourStrategy do not share an instance.
    this.inTourTrigger =
        InTourTriggerStrategy_Factory.create(MembersInjectors.noOp(), guideProvider, FindNearestTriggerableNodeStrategy_Factory.create(), this.mediaManager, autoRadiusHandler, offTourPoiTrigger, targetNodeProximityProducer, eventBus, tourCommandSequencer, mediaProvider);

    this.onTourTargetStrategy =
        OnTourTargetStrategy_Factory.create(eventBus, tourProvider);

    this.offTourTargetStrategy =
        OffTourTargetStrategy_Factory.create(eventBus, tourProvider);

    // This is unscoped, but it is consumed only through bundleDao, which caches a single instance.
    this.daoBundle =
        DaoBundleImpl_Factory.create(MembersInjectors.noOp(), databaseProvider);

    this.bundleDao =
        DoubleCheck.provider(DaoBundleFactory.create(builder.applicationModule, daoBundle));

    this.selectedBundle =
        DoubleCheck.provider(SelectedBundleImpl_Factory.create(sdkCore, bundleDao, eventBus));

    this.bundleProvider =
        DoubleCheck.provider(SelectedBundleFactory.create(builder.applicationModule, selectedBundle));

    this.sdkProvider =
        DoubleCheck.provider(ProvideMediaEventHandlerFactory.create(builder.applicationModule, eventBus));

    this.lock =
        DoubleCheck.provider(ProvideLockProvisioningFactory.create(builder.applicationModule));

    // bundleTraversal and bundleStatusUpdateStrategy are unscoped and built anew on every get().
    this.bundleTraversal =
        BundleTraversal_Factory.create(bundleDao);

    this.bundleStatusUpdateStrategy =
        BundleStatusUpdateStrategy_Factory.create(databaseProvider, bundleDao, bundleTraversal);

    this.cityRootUrl =
        DoubleCheck.provider(CityRootUrlProvider.create(builder.buildTimeParams));

    this.bundleRootUrl =
        DoubleCheck.provider(BundleRootUrlProvider.create(builder.buildTimeParams));

    this.acuRatingDownloadUrl =
        DoubleCheck.provider(AcuRatingDownloadUrlFactory.create(builder.buildTimeParams));

    // The three URLs are cached, but PathFactory itself is not, so each consumer's get() builds a
    // new one that reads those shared values.
    this.pathFactory =
        PathFactory_Factory.create(cityRootUrl, bundleRootUrl, acuRatingDownloadUrl);

    this.configString =
        DoubleCheck.provider(PrimaryLangProvider.create(builder.buildTimeParams));

    // Fallback is driven by the single primary-language value from build-time parameters.
    this.languageFallback =
        LanguageFallback_Factory.create(configString);

    // This placeholder breaks a cycle. envelopeConverter needs the converter factory, and the
    // converter factory needs envelopeConverter. The placeholder must be created before
    // envelopeConverter so the converter can capture a provider that does not exist yet.
    this.httpMessageConverterFactory = new DelegateFactory<>();

    this.envelopeConverter =
        EnvelopeHttpMessageConverter_Factory.create(objectMapper, this.httpMessageConverterFactory, JsonEnvelopeFactory_Factory.create());

    // This is not wrapped in DoubleCheck, so each get() asks the module for a converter.
    this.jsonMessageConverter =
        JacksonMessageConverterProvider.create(builder.applicationModule, objectMapper);

    // This cast is safe only because the field was assigned a DelegateFactory just above. Moving
    // the placeholder creation elsewhere, or dropping it, breaks this line.
    DelegateFactory<HttpMessageConverterFactory> httpMessageConverterFactoryDelegate = (DelegateFactory) this.httpMessageConverterFactory;
    this.httpMessageConverterFactory =
        HttpMessageConverterFactory_Factory.create(envelopeConverter, jsonMessageConverter);
    
    // From here on, envelopeConverter's captured placeholder forwards to the real factory. Neither
    // provider is wrapped in DoubleCheck, so each get() builds fresh instances on both sides of
    // the cycle.
    httpMessageConverterFactoryDelegate.setDelegatedProvider(this.httpMessageConverterFactory);

    this.clientHttpRequestFactoryProvider =
        DoubleCheck.provider(ClientHttpRequestFactoryProvider.create(builder.applicationModule));

    // This captures the real HttpMessageConverterFactory provider, because the field was
    // reassigned above. envelopeConverter still holds the placeholder.
    this.restHelper =
        RestHelperImpl_Factory.create(objectMapper, this.httpMessageConverterFactory, clientHttpRequestFactoryProvider);

    // remoteConfig caches one RestClient. restHelper alone would build a new RestHelperImpl on
    // every get().
    this.remoteConfig =
        DoubleCheck.provider(ProvideRestHelperFactory.create(builder.applicationModule, restHelper));

    this.editorApiUrl =
        DoubleCheck.provider(EditorApiUrlProvider.create(builder.buildTimeParams));

    this.testRemoteService =
        TestRemoteServiceImpl_Factory.create(networkFactory, remoteConfig, editorApiUrl);

    // This binding wraps the test remote service, which is built with editorApiUrl and
    // remoteConfig.
    this.remoteClient =
        DoubleCheck.provider(TestRemoteServiceFactory.create(builder.applicationModule, testRemoteService));

    this.htmlRootUrl =
        DoubleCheck.provider(HtmlRootUrlProvider.create(builder.buildTimeParams));

    this.zippedWebPageFactory =
        ZippedWebPageFactoryImpl_Factory.create(fileStore, downloadManager, bundleDao, sharedPreferences, htmlRootUrl);

    // Only this cached wrapper keeps ZippedWebPageFactoryImpl to a single instance. The batches
    // and importers all capture webPageFactory rather than zippedWebPageFactory.
    this.webPageFactory =
        DoubleCheck.provider(ZippedWebPageFactoryFactory.create(builder.applicationModule, zippedWebPageFactory));

    this.zippedFileImporter =
        ZippedFileImporter_Factory.create(fileStore);

    this.zippedJsonImporter =
        ZippedJsonImporter_Factory.create(zippedFileImporter, jsonFactory);

    this.daoRating =
        DaoRatingImpl_Factory.create(MembersInjectors.noOp(), databaseProvider, deviceInfo);

    this.ratingProvider =
        DoubleCheck.provider(DaoRatingFactory.create(builder.applicationModule, daoRating));

    // The four batch kinds share most dependencies. Each is unscoped, so a new batch object is
    // built per get().
    this.jsonBatch =
        JsonBatch_Factory.create(MembersInjectors.noOp(), eventBus, databaseProvider, cityDataSource, tourRepository, downloadManager, zippedJsonImporter, poiRepository, clock, tourGraphProvider, ratingProvider, jsonFactory, pathFactory, fileFactory, networkFactory, bundleDao, webPageFactory);

    this.jsonTourImportBatch =
        JsonTourImportBatch_Factory.create(MembersInjectors.noOp(), eventBus, databaseProvider, cityDataSource, tourRepository, downloadManager, zippedJsonImporter, pathFactory, languageFallback, poiRepository, clock, tourGraphProvider, ratingProvider, jsonFactory, fileFactory, networkFactory, bundleDao, webPageFactory);

    this.tourImportBatch =
        TourImportBatch_Factory.create(MembersInjectors.noOp(), eventBus, databaseProvider, cityDataSource, bundleDao, tourRepository, fileStore, zippedJsonImporter, downloadManager, webPageFactory, pathFactory, languageFallback, poiRepository, clock, tourGraphProvider, ratingProvider, jsonFactory, fileFactory, networkFactory);

    this.uarBatch =
        UarBatch_Factory.create(MembersInjectors.noOp(), eventBus, downloadManager, databaseProvider, cityDataSource, tourRepository, fileStore, zippedJsonImporter, poiRepository, clock, tourGraphProvider, ratingProvider, jsonFactory, pathFactory, fileFactory, networkFactory, bundleDao, webPageFactory);

    // The batch factory captures all four batch providers and can hand out any of them.
    this.batchFactory =
        BatchFactoryImpl_Factory.create(jsonBatch, jsonTourImportBatch, tourImportBatch, uarBatch);

    // This binding is unscoped and is called through the module on every get(), unlike most module
    // bindings here.
    this.batchProvider =
        BatchFactoryProvider.create(builder.applicationModule, batchFactory);

    this.daoTag =
        DaoTagImpl_Factory.create(MembersInjectors.noOp(), databaseProvider, tourRepository);

    // This field holds the tag DAO, despite its name.
    this.bundleDaoProvider =
        DoubleCheck.provider(DaoTagFactory.create(builder.applicationModule, daoTag));

    this.freeCountryId =
        DoubleCheck.provider(FreeCountryIdProvider.create(builder.buildTimeParams));

    this.resources =
        DoubleCheck.provider(ProvideResourcesFactory.create(builder.androidModule, context));

    // freeCountryId and resources must already be assigned here, since the importer captures them
    // now.
    this.storeImporter =
        StoreImporter_Factory.create(MembersInjectors.noOp(), databaseProvider, bundleDao, cityDataSource, tourRepository, bundleDaoProvider, eventBus, freeCountryId, resources, objectMapper);

    this.minimalStoreImporter =
        MinimalStoreImporter_Factory.create(databaseProvider, cityDataSource, eventBus, freeCountryId);

    this.longSetting =
        DoubleCheck.provider(LiteCityIdProvider.create(builder.buildTimeParams));

    this.importDir =
        DoubleCheck.provider(ProvideStoreJsonPathFactory.create(builder.applicationModule));

    // The store file importer combines the full and minimal importers. longSetting and importDir
    // both come from cached providers.
    this.storeFileImporter =
        StoreFileImporter_Factory.create(storeImporter, minimalStoreImporter, longSetting, importDir, fileStore, jsonFactory);

    // This captures lock, bundleStatusUpdateStrategy, remoteClient and storeFileImporter. All of
    // them must be assigned above this point.
    this.remoteImporterFactory =
        RemoteImporterFactory_Factory.create(bundleDao, tourRepository, internetAvailable, fileStore, databaseProvider, sharedPreferences, eventBus, cityDataSource, lock, bundleStatusUpdateStrategy, pathFactory, languageFallback, remoteClient, webPageFactory, externalDir, batchProvider, storeFileImporter, objectMapper, configString);

    this.storeDownloadUrl =
        DoubleCheck.provider(StoreDownloadUrlFactory.create(builder.buildTimeParams));

    // StoreImpl is unscoped, but it is consumed through storeProvider, which caches it.
    this.store =
        StoreImpl_Factory.create(sdkCore, downloadManager, storeFileImporter, storeDownloadUrl, clock, importDir);

    this.storeProvider =
        DoubleCheck.provider(StoreFactory.create(builder.applicationModule, store));

    this.searchForTourUpgrade =
        SearchForTourUpgrade_Factory.create(executor, clock, networkFactory, eventBus, pathFactory, fileFactory);

    // This captures this.mediaManager after its reassignment, together with guideController, which
    // still forwards through the guide placeholder until the guide delegate is set.
    this.belmeVo =
        DoubleCheck.provider(BelmeVo_Factory.create(cityProvider, bundleProvider, tourProvider, sdkProvider, remoteImporterFactory, cityDataSource, bundleDao, tourRepository, poiRepository, guideController, eventBus, storeProvider, mediaPlayerFactory, this.mediaManager, searchForTourUpgrade));

    this.developerToolsEnabled =
        DoubleCheck.provider(DeveloperToolsEnabledProvider.create(builder.buildTimeParams));

    // This takes the most dependencies of any binding here. Every trigger and target strategy and
    // belmeVo must already be assigned, which is why it comes after them.
    this.guideStateMachine =
        GuideStateMachine_Factory.create(MembersInjectors.noOp(), guideProvider, this.mediaManager, eventBus, locationFilterSource, locationProvider, poiRepository, tourRepository, autoRadiusHandler, offTourPoiTrigger, tourCommandSequencer, roamingPoiTrigger, navigatingToTourStrategy, inTourTrigger, onTourTargetStrategy, offTourTargetStrategy, mediaEventProvider, belmeVo, developerToolsEnabled, cityProvider, bundleDao, mediaProvider);

    // This injector fills the fields of GuideImpl after construction, including guideStateMachine,
    // so the state machine provider must exist before this line.
    this.guideLazy =
        GuideImpl_MembersInjector.create(deviceInfo, toastFactory, DistanceFormat_Factory.create(), tourProvider, eventBus, guideStateMachine, tourGraphRepository, bundleDao, tourRepository, executorService, enabledFlag);

    // The guide placeholder was handed out earlier, for example to guideController, so it must be
    // resolved here. The scoped GuideImpl provider builds the instance and then applies guideLazy,
    // which supplies its fields.
    DelegateFactory<GuideImpl> guideDelegate = (DelegateFactory) this.guide;
    this.guide =
        DoubleCheck.provider(GuideImpl_Factory.create(guideLazy));
    
    // Once this runs, every consumer that captured the guide placeholder reaches the single scoped
    // GuideImpl.
    guideDelegate.setDelegatedProvider(this.guide);

    this.daoFoursquarePoi =
        DaoFoursquarePoiImpl_Factory.create(MembersInjectors.noOp(), databaseProvider, objectMapper);

    // This field holds the Foursquare POI DAO binding from the module, despite its name.
    this.poiFilter =
        DoubleCheck.provider(DaoFoursquareApiFactory.create(builder.applicationModule, daoFoursquarePoi));

    this.foursquareClientId =
        DoubleCheck.provider(FqClientIdProvider.create(builder.buildTimeParams));

    this.foursquareClientSecret =
        DoubleCheck.provider(FqClientSecretProvider.create(builder.buildTimeParams));

    this.foursquareRedirectUrl =
        DoubleCheck.provider(FqRedirectUrlProvider.create(builder.buildTimeParams));

    this.foursquareApiVersion =
        DoubleCheck.provider(FqApiVersionProvider.create(builder.buildTimeParams));

    // The client id, secret, redirect URL and API version all come from build-time parameters and
    // are cached once per component.
    this.foursquareHelper =
        DoubleCheck.provider(FoursquareFactory.create(builder.applicationModule, eventBus, foursquareClientId, foursquareClientSecret, foursquareRedirectUrl, foursquareApiVersion));

    this.importPoisFromFoursquareJob =
        ImportPoisFromFoursquareJob_Factory.create(foursquareHelper, poiFilter);

    // This captures poiFilter and importPoisFromFoursquareJob. Both must be assigned above this
    // point.
    this.extendedRemotePoiImporterTask =
        ExtendedRemotePOIImporterTask_Factory.create(MembersInjectors.noOp(), eventBus, databaseProvider, fileStore, cityDataSource, tourRepository, lock, batchProvider, pathFactory, languageFallback, poiRepository, bundleDao, storeFileImporter, poiFilter, importPoisFromFoursquareJob);

    this.internalCityPreview =
        DoubleCheck.provider(InternalCityPreview_Factory.create(MembersInjectors.noOp(), extendedRemotePoiImporterTask, eventBus, executor));

    // This wraps the single cached InternalCityPreview.
    this.automaticPoiDownloadController =
        DoubleCheck.provider(AutomaticPoiDownloadControllerFactory.create(builder.applicationModule, internalCityPreview));

    this.appShopId =
        DoubleCheck.provider(AppShopIdProvider.create(builder.buildTimeParams));

    this.appVersionUrl =
        DoubleCheck.provider(AppVersionUrlProvider.create(builder.buildTimeParams));

    this.feedApiUrl =
        DoubleCheck.provider(FeedApiUrlProvider.create(builder.buildTimeParams));

    this.shopApiUrl =
        DoubleCheck.provider(ShopApiUrlProvider.create(builder.buildTimeParams));

    this.forcedBundleJsonUrl =
        DoubleCheck.provider(ForcedBundleJsonUrlProvider.create(builder.buildTimeParams));

    this.i18nFolderUrl =
        DoubleCheck.provider(I18nFolderUrlProvider.create(builder.buildTimeParams));

    this.integerSetting =
        DoubleCheck.provider(AppVersionCodeProvider.create(builder.buildTimeParams));

    this.purchaseKey =
        DoubleCheck.provider(PartnerIdProvider.create(builder.buildTimeParams));

    // This captures remoteConfig, ratingProvider and all the URL and id providers. Each must
    // already be assigned here, and the resulting service is cached.
    this.remoteService =
        DoubleCheck.provider(RemoteServiceImpl_Factory.create(MembersInjectors.noOp(), context, deviceInfo, sdkCore, remoteConfig, objectMapper, appShopId, appVersionUrl, feedApiUrl, shopApiUrl, forcedBundleJsonUrl, i18nFolderUrl, integerSetting, purchaseKey, ratingProvider, eventBus, internetCondition));

    // This is unscoped. Caching happens one level up, in remoteApi, which also depends on
    // networkCondition.
    this.remoteClientPrimary =
        ApplicationModuleRemoteServiceFactory.create(builder.applicationModule, remoteService);

    this.remoteApi =
        DoubleCheck.provider(RemoteServiceFactory.create(builder.applicationModule, networkCondition, remoteClientPrimary));

    // The feed controller is unscoped. feedProvider below goes through the module on every get()
    // without caching.
    this.feedControllerImplProvider =
        FeedControllerImpl_Factory.create(context, deviceInfo, databaseProvider, networkFactory, remoteApi, fileStore, feedApiUrl, resources, resourceProvider, archiveDir, objectMapper);

    this.feedProvider =
        FeedControllerFactory.create(builder.applicationModule, feedControllerImplProvider);
  }
}
