package hu.belmevo.di;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.KeyValuePairsImpl;
import com.dordalix.sdk.KeyValuePairsImpl_Factory;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.DaoCityImpl;
import com.dordalix.sdk.city.DaoCityImpl_Factory;
import com.dordalix.sdk.city.SelectedCityImpl;
import com.dordalix.sdk.city.SelectedCityImpl_Factory;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.db.DatabaseProxyImpl_Factory;
import com.dordalix.sdk.db.QueryHelper;
import com.dordalix.sdk.db.QueryHelper_Factory;
import com.dordalix.sdk.di.ApplicationProvider;
import com.dordalix.sdk.di.AudioManagerFactory;
import com.dordalix.sdk.di.ContentResolverFactory;
import com.dordalix.sdk.di.ContextFactory;
import com.dordalix.sdk.di.DaoCityFactory;
import com.dordalix.sdk.di.DaoFileFactory;
import com.dordalix.sdk.di.DaoPoiFactory;
import com.dordalix.sdk.di.DaoTourFactory;
import com.dordalix.sdk.di.DaoTourGraphFactory;
import com.dordalix.sdk.di.DatabaseProxyFactory;
import com.dordalix.sdk.di.DeviceFactory;
import com.dordalix.sdk.di.EventBusFactory;
import com.dordalix.sdk.di.ExecutorFactory;
import com.dordalix.sdk.di.ExecutorServiceFactory;
import com.dordalix.sdk.di.FileDownloadJobFactoryFactory;
import com.dordalix.sdk.di.FileSystemFactory;
import com.dordalix.sdk.di.GenericPlayerFactory;
import com.dordalix.sdk.di.GuideContextFactory;
import com.dordalix.sdk.di.HasGpsSensorFactory;
import com.dordalix.sdk.di.InitialLocationFactory;
import com.dordalix.sdk.di.InternetAvailableFactory;
import com.dordalix.sdk.di.JsonFactoryProvider;
import com.dordalix.sdk.di.NetworkProxyProvider;
import com.dordalix.sdk.di.ObjectMapperProvider_Factory;
import com.dordalix.sdk.di.ProvideCachePathFactory;
import com.dordalix.sdk.di.ProvideCityCardsPathFactory;
import com.dordalix.sdk.di.ProvideConnectivityManagerFactory;
import com.dordalix.sdk.di.ProvideFactoryPathFactory;
import com.dordalix.sdk.di.ProvideFactoryThumbsPathFactory;
import com.dordalix.sdk.di.ProvideFbMediaPathFactory;
import com.dordalix.sdk.di.ProvideFeedMediaPathFactory;
import com.dordalix.sdk.di.ProvideFeedThumbsPathFactory;
import com.dordalix.sdk.di.ProvideKeyValuePairsFactory;
import com.dordalix.sdk.di.ProvideLocationHolderFactory;
import com.dordalix.sdk.di.ProvideLocationListenerFactory;
import com.dordalix.sdk.di.ProvideLocationManagerFactory;
import com.dordalix.sdk.di.ProvideMediaEventDispatcherFactory;
import com.dordalix.sdk.di.ProvideObjectMapperFactory;
import com.dordalix.sdk.di.ProvidePackagePathFactory;
import com.dordalix.sdk.di.ProvidePowerManagerFactory;
import com.dordalix.sdk.di.ProvidePrefetchQueueFactory;
import com.dordalix.sdk.di.ProvideResourceFactoryFactory;
import com.dordalix.sdk.di.ProvideScheduledExecutorServiceFactory;
import com.dordalix.sdk.di.ProvideSqliteQueryBuilderFactory;
import com.dordalix.sdk.di.SelectedCityFactory;
import com.dordalix.sdk.di.SelectedTourFactory;
import com.dordalix.sdk.di.SharedPreferencesFactory;
import com.dordalix.sdk.di.TimeFactory;
import com.dordalix.sdk.di.ToastHelperFactory;
import com.dordalix.sdk.di.TourGraphFactoryFactory;
import com.dordalix.sdk.di.VibrateHelperFactory;
import com.dordalix.sdk.di.VibratorFactory;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl_Factory;
import com.dordalix.sdk.event.BroadcastDispatcher;
import com.dordalix.sdk.event.BroadcastDispatcher_Factory;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.DaoFileImpl_Factory;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.location.CloseCity;
import com.dordalix.sdk.location.CloseCity_Factory;
import com.dordalix.sdk.location.InitialLocationProvider;
import com.dordalix.sdk.location.InitialLocationProvider_Factory;
import com.dordalix.sdk.location.LocationFilterImpl;
import com.dordalix.sdk.location.LocationFilterImpl_Factory;
import com.dordalix.sdk.location.LocationListenerImpl_Factory;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationService_MembersInjector;
import com.dordalix.sdk.location.LocationUpdateQualifier_Factory;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.PrefetchQueueImpl;
import com.dordalix.sdk.media.PrefetchQueueImpl_Factory;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl_Factory;
import com.dordalix.sdk.media.player.MediaLoader;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.model.AndroidIdGenerator;
import com.dordalix.sdk.model.AndroidIdGenerator_Factory;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.model.DeviceProvider;
import com.dordalix.sdk.model.DeviceProvider_Factory;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.InternetAvailable_Factory;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.network.NetworkProxyImpl_Factory;
import com.dordalix.sdk.poi.DaoPoiImpl;
import com.dordalix.sdk.poi.DaoPoiImpl_Factory;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.resource.ResourceFactoryImpl;
import com.dordalix.sdk.resource.ResourceFactoryImpl_Factory;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.toast.ToastHelperImpl;
import com.dordalix.sdk.toast.ToastHelperImpl_Factory;
import com.dordalix.sdk.tour.model.DaoTourGraphImpl;
import com.dordalix.sdk.tour.model.DaoTourGraphImpl_Factory;
import com.dordalix.sdk.tour.model.DaoTourImpl;
import com.dordalix.sdk.tour.model.DaoTourImpl_Factory;
import com.dordalix.sdk.tour.model.SelectedTourImpl;
import com.dordalix.sdk.tour.model.SelectedTourImpl_Factory;
import com.dordalix.sdk.tour.model.TourGraphBuilder_Factory;
import com.dordalix.sdk.tour.model.TourGraphFactoryImpl_Factory;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.TimeProvider;
import com.dordalix.sdk.vibrate.VibrateHelperImpl_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.MembersInjectors;
import hu.belmevo.location.InternalLocationUpdateRegistrationImpl_Factory;
import hu.belmevo.location.MockLocationsEnabled_Factory;
import hu.belmevo.media.VideoPresenterImpl;
import hu.belmevo.media.VideoPresenterImpl_Factory;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.network.NetworkRestriction_Factory;
import hu.belmevo.settings.SettingsImpl_Factory;
import dagger.internal.DoubleCheck;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

import java.io.File;

/**
 * Component that wires every application-wide dependency by hand. All providers are built once, in
 * initialize, and each provider captures the providers it depends on at that moment.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {

  private Provider<QueryHelper> queryHelper;

  private Provider<ObjectMapper> objectMapper;

  private Provider<DaoCityImpl> daoCity;

  private Provider<CityDao> cityDataSource;

  private Provider<InitialLocationProvider> initialLocationProvider;

  private Provider<Location> lastLocation;

  private Provider<LocationFilterImpl> locationFilter;

  private Provider<LocationSelector> locationFilterSource;

  private Provider<TimeProvider> clock;

  private Provider<CloseCity> closeCity;

  private Provider<ConnectivityManager> connectivityManager;

  private Provider<BroadcastDispatcher> broadcastDispatcher;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<AudioManager> audioManager;

  private Provider<AndroidIdGenerator> androidIdGenerator;

  private Provider<DeviceProvider.DeviceIdSource> deviceProviderFactory;

  private Provider<DeviceProvider> deviceProvider;

  private Provider<DeviceInfo> deviceInfo;

  private Provider<ToastHelperImpl> toastHelper;

  private Provider<ToastHelper> toastFactory;

  private Provider<Boolean> isLite;

  private Provider<KeyValuePairsImpl> keyValuePairs;

  private Provider<SettingsStore> keyValueStore;

  private Provider<File> cacheDir;

  private Provider<File> filesDir;

  private Provider<File> externalDir;

  private Provider<DaoTourImpl> daoTour;

  private Provider<TourStore> tourRepository;

  private Provider<SelectedTourImpl> selectedTour;

  private Provider<TourSelection> tourProvider;

  private Provider<GuideContext> guideProvider;

  private Provider<MediaEventDispatcherImpl> mediaEventDispatcher;

  private Provider<MediaEventDispatcher> mediaEventSource;

  private Provider<InternetAvailable> internetAvailable;

  private Provider<Condition> internetCondition;

  private Provider<VideoPresenterImpl> videoPresenter;

  private Provider<MediaLoader> mediaPlayer;

  private Provider<JsonFactory> jsonFactory;

  private Provider<NetworkProxyImpl> networkProxy;

  private Provider<NetworkRestriction> networkRestriction;

  private Provider<Condition> networkCondition;

  private Provider<NetworkProxy> networkFactory;

  private Provider<DaoFileImpl> daoFile;

  private Provider<FileTagStore> fileFactory;

  private Provider<FileDownloadJobFactoryImpl> fileDownloadJobFactory;

  private Provider<DownloadFactory> downloadManager;

  private Provider<PrefetchQueueImpl> prefetchQueue;

  private Provider<PrefetchQueue> mediaProvider;

  private Provider<Player> mediaPlayerFactory;

  private Provider<File> fbMediaDir;

  private Provider<FileSystemImpl> fileSystem;

  private Provider<FileSystem> fileStore;

  private Provider<File> archiveDir;

  private Provider<File> downloadDir;

  private Provider<File> bundleDir;

  private Provider<File> externalDirectory;

  private Provider<String> feedImageDownloadUrl;

  private Provider<String> feedThumbnailDownloadUrl;

  private Provider<String> cityCardUrl;

  private Provider<String> iconDownloadUrl;

  private Provider<String> thumbnailDownloadUrl;

  private Provider<String> audioDownloadUrl;

  private Provider<String> videoDownloadUrl;

  private Provider<String> imageDownloadUrl;

  private Provider<ResourceFactoryImpl> resourceFactory;

  private Provider<ResourceFactory> resourceProvider;

  private Provider<SelectedCityImpl> selectedCity;

  private Provider<CitySelection> cityProvider;

  private Provider<DaoPoiImpl> daoPoi;

  private Provider<PoiDao> poiRepository;

  private Provider<DaoTourGraphImpl> daoTourGraph;

  private Provider<TourGraphStore> tourGraphProvider;

  private Provider<Context> context;

  /**
   * Order matters throughout this method. Each create call receives the current value of the
   * fields it depends on, so a dependency must be assigned before any line that passes it on. If a
   * field were still null here, that null would be captured for good, and reassigning the field
   * later would not reach the consumer. The only exceptions are the DelegateFactory placeholders,
   * which exist to break dependency cycles.
   */
  private void initialize(Builder builder) {
    this.context = DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
    this.locationManager =
        DoubleCheck.provider(
            ProvideLocationManagerFactory.create(
                builder.androidModule, this.context));

    this.eventBus = DoubleCheck.provider(EventBusFactory.create(builder.applicationModule));
    this.hasGpsSensor =
        DoubleCheck.provider(
            HasGpsSensorFactory.create(
                builder.applicationModule, this.locationManager));
    this.locationListenerImpl =
        DoubleCheck.provider(
            LocationListenerImpl_Factory.create(
                this.locationManager,
                LocationUpdateQualifier_Factory.create(),
                this.eventBus,
                this.hasGpsSensor));

    this.locationListener =
        DoubleCheck.provider(
            ProvideLocationListenerFactory.create(
                builder.applicationModule, this.locationListenerImpl));

    this.powerManager =
        DoubleCheck.provider(
            ProvidePowerManagerFactory.create(builder.androidModule, this.context));

    this.vibrator =
        DoubleCheck.provider(
            VibratorFactory.create(builder.androidModule, this.context));

    this.application = DoubleCheck.provider(ApplicationProvider.create(builder.applicationModule));
    this.vibrateHelperImpl =
        VibrateHelperImpl_Factory.create(
            this.powerManager, this.vibrator, this.application);

    this.vibrateHelper =
        DoubleCheck.provider(
            VibrateHelperFactory.create(
                builder.applicationModule, this.vibrateHelperImpl));

    // Depends on the vibrate helper, so the vibrator, power manager and application providers must
    // be set above it.
    this.settings =
        DoubleCheck.provider(
            SettingsImpl_Factory.create(
                this.eventBus, this.vibrateHelper));

    this.settingsHelper =
        DoubleCheck.provider(
            ApplicationModuleSettingsFactory.create(
                builder.applicationModule, this.settings));

    // Reads settingsHelper, so the settings chain must be built first. The result feeds the
    // condition checker used by location filtering and update registration.
    this.mockLocationsEnabled = MockLocationsEnabled_Factory.create(this.settingsHelper);

    this.conditionChecker =
        DoubleCheck.provider(
            MockLocationsProvider.create(
                builder.applicationModule, this.mockLocationsEnabled));

    // The no-op members injector means nothing is field-injected into this instance. All of its
    // dependencies arrive through the constructor.
    this.internalLocationUpdateRegistrationImpl =
        InternalLocationUpdateRegistrationImpl_Factory.create(
            MembersInjectors.noOp(),
            this.locationManager,
            this.locationListener,
            this.eventBus,
            this.conditionChecker);

    // The location callback provider built here is the only thing the LocationService members
    // injector below receives.
    this.locationCallbackProvider =
        DoubleCheck.provider(
            LocationUpdateRegistrationFactory.create(
                builder.applicationModule,
                this.internalLocationUpdateRegistrationImpl));

    // Used to field-inject a LocationService instance created by the system, so it must be ready
    // before the service can start.
    this.locationServiceMembersInjector =
        LocationService_MembersInjector.create(this.locationCallbackProvider);

    // Executor chain: the scheduled executor backs the executor service, and that backs the plain
    // executor. The database proxy, key-value pairs and prefetch queue all share the resulting
    // executor.
    this.scheduledExecutor =
        DoubleCheck.provider(
            ProvideScheduledExecutorServiceFactory.create(builder.applicationModule));

    this.executorService =
        DoubleCheck.provider(
            ExecutorServiceFactory.create(
                builder.applicationModule, this.scheduledExecutor));

    this.executor =
        DoubleCheck.provider(
            ExecutorFactory.create(builder.applicationModule, this.executorService));

    this.databaseProxy =
        DoubleCheck.provider(
            DatabaseProxyImpl_Factory.create(this.application, this.executor));

    this.databaseProvider =
        DoubleCheck.provider(
            DatabaseProxyFactory.create(
                builder.applicationModule, this.databaseProxy));

    this.sqliteQueryBuilder =
        ProvideSqliteQueryBuilderFactory.create(builder.androidModule);

    this.contentResolver =
        DoubleCheck.provider(
            ContentResolverFactory.create(builder.androidModule, this.context));

    // Combines the database provider, a query builder and the content resolver. The query builder
    // factory is used unwrapped, unlike most providers here.
    this.queryHelper =
        QueryHelper_Factory.create(
            this.databaseProvider,
            this.sqliteQueryBuilder,
            this.contentResolver);

    this.objectMapper =
        ProvideObjectMapperFactory.create(
            builder.applicationModule, ObjectMapperProvider_Factory.create());

    // No field injection here either. The city dao is fed only by the database provider and the
    // object mapper.
    this.daoCity =
        DaoCityImpl_Factory.create(
            MembersInjectors.noOp(), this.databaseProvider, this.objectMapper);

    this.cityDataSource = DoubleCheck.provider(DaoCityFactory.create(builder.applicationModule, this.daoCity));

    this.initialLocationProvider =
        InitialLocationProvider_Factory.create(this.locationManager);

    // The initial location comes from the location manager and seeds the location filter that
    // follows.
    this.lastLocation =
        DoubleCheck.provider(
            InitialLocationFactory.create(builder.applicationModule, this.initialLocationProvider));

    // The filter also takes the condition checker, so the mock-location setting must be wired
    // before it.
    this.locationFilter =
        DoubleCheck.provider(
            LocationFilterImpl_Factory.create(
                this.lastLocation, this.eventBus, this.conditionChecker));

    this.locationFilterSource =
        DoubleCheck.provider(
            ProvideLocationHolderFactory.create(
                builder.applicationModule, this.locationFilter));

    this.clock = DoubleCheck.provider(TimeFactory.create(builder.applicationModule));
    // Needs the city dao, the filtered location source and the clock, so all three must be
    // assigned above.
    this.closeCity =
        DoubleCheck.provider(
            CloseCity_Factory.create(
                this.cityDataSource,
                this.eventBus,
                this.locationFilterSource,
                this.clock));

    this.connectivityManager =
        DoubleCheck.provider(
            ProvideConnectivityManagerFactory.create(
                builder.androidModule, this.context));

    // Watches connectivity through the connectivity manager assigned just above. Nothing is
    // field-injected into it.
    this.broadcastDispatcher =
        DoubleCheck.provider(
            BroadcastDispatcher_Factory.create(
                MembersInjectors.noOp(),
                this.application,
                this.eventBus,
                this.connectivityManager));

    // Unlike most providers here, this factory is used directly without the DoubleCheck wrapper.
    this.sharedPreferences = SharedPreferencesFactory.create(builder.applicationModule
    );
    this.audioManager =
        DoubleCheck.provider(
            AudioManagerFactory.create(builder.androidModule, this.context));

    this.androidIdGenerator =
        AndroidIdGenerator_Factory.create(this.contentResolver);

    // The only provider taken from rootApplicationModule rather than applicationModule.
    this.deviceProviderFactory =
        DoubleCheck.provider(
            IdGeneratorFactory.create(
                builder.rootApplicationModule, this.androidIdGenerator));

    // The device provider combines stored preferences, the audio manager and the id source.
    // deviceInfo below is built from it.
    this.deviceProvider =
        DeviceProvider_Factory.create(
            this.sharedPreferences,
            this.audioManager,
            this.deviceProviderFactory);

    this.deviceInfo =
        DoubleCheck.provider(DeviceFactory.create(builder.applicationModule, this.deviceProvider));

    this.toastHelper = ToastHelperImpl_Factory.create(this.application);

    this.toastFactory =
        DoubleCheck.provider(
            ToastHelperFactory.create(builder.applicationModule, this.toastHelper));

    // The flag comes from buildTimeParams and is fixed per build. KeyValuePairsImpl receives it
    // next.
    this.isLite = DoubleCheck.provider(IsLiteProvider.create(builder.buildTimeParams));

    // Uses the database proxy and the executor, so both chains above must already be assigned.
    this.keyValuePairs =
        DoubleCheck.provider(
            KeyValuePairsImpl_Factory.create(
                this.databaseProvider,
                this.isLite,
                this.executor));

    // The selected city and the selected tour both read from this store. It has to exist before
    // either of them is built.
    this.keyValueStore =
        DoubleCheck.provider(
            ProvideKeyValuePairsFactory.create(
                 builder.applicationModule,
                this.keyValuePairs));

    this.cacheDir =
        DoubleCheck.provider(ProvidePackagePathFactory.create(builder.applicationModule));

    this.filesDir =
        DoubleCheck.provider(ProvideCachePathFactory.create(builder.applicationModule));

    this.externalDir =
        DoubleCheck.provider(ProvideFactoryPathFactory.create(builder.applicationModule));
    this.fbMediaDir =
        DoubleCheck.provider(
            ProvideFbMediaPathFactory.create(
                builder.applicationModule));

    // Positional arguments again: four File providers in a row. The compiler cannot catch a
    // reordering here.
    this.fileSystem =
        DoubleCheck.provider(
            FileSystemImpl_Factory.create(
                this.context,
                this.cacheDir,
                this.filesDir,
                this.externalDir,
                this.fbMediaDir));

    this.fileStore =
        DoubleCheck.provider(
            FileSystemFactory.create(builder.applicationModule, this.fileSystem));

    this.archiveDir =
        DoubleCheck.provider(
            ProvideFeedMediaPathFactory.create(builder.applicationModule));

    this.downloadDir =
        DoubleCheck.provider(
            ProvideCityCardsPathFactory.create(builder.applicationModule));

    this.bundleDir =
        DoubleCheck.provider(
            ProvideFactoryThumbsPathFactory.create(
                builder.applicationModule));

    this.externalDirectory =
        DoubleCheck.provider(
            ProvideFeedThumbsPathFactory.create(
                builder.applicationModule));

    // The download and card URLs below all come from buildTimeParams, so they are fixed per build
    // rather than read at run time.
    this.feedImageDownloadUrl =
        DoubleCheck.provider(
            FeedImageDownloadUrlProvider.create(builder.buildTimeParams));

    this.feedThumbnailDownloadUrl =
        DoubleCheck.provider(
            FeedThumbnailDownloadUrlProvider.create(builder.buildTimeParams));

    this.cityCardUrl =
        DoubleCheck.provider(
            CityCardUrlProvider.create(builder.buildTimeParams));

    this.iconDownloadUrl =
        DoubleCheck.provider(
            IconDownloadUrlFactory.create(builder.buildTimeParams));

    this.thumbnailDownloadUrl =
        DoubleCheck.provider(
            ThumbnailDownloadUrlFactory.create(builder.buildTimeParams));

    this.audioDownloadUrl =
        DoubleCheck.provider(
            AudioDownloadUrlFactory.create(builder.buildTimeParams));

    this.videoDownloadUrl =
        DoubleCheck.provider(
            VideoDownloadUrlFactory.create(builder.buildTimeParams));

    this.imageDownloadUrl =
        DoubleCheck.provider(
            ImageDownloadUrlFactory.create(builder.buildTimeParams));

    // The arguments are matched by position to ResourceFactoryImpl's constructor. Six of them are
    // File providers and eight are String providers. Swapping two of the same type still compiles
    // but sends files or downloads to the wrong place, so keep this order in step with the
    // constructor.
    this.resourceFactory =
        DoubleCheck.provider(
            ResourceFactoryImpl_Factory.create(
                this.fileStore,
                this.externalDir,
                this.archiveDir,
                this.fbMediaDir,
                this.downloadDir,
                this.bundleDir,
                this.externalDirectory,
                this.feedImageDownloadUrl,
                this.feedThumbnailDownloadUrl,
                this.cityCardUrl,
                this.iconDownloadUrl,
                this.thumbnailDownloadUrl,
                this.audioDownloadUrl,
                this.videoDownloadUrl,
                this.imageDownloadUrl));

    // Consumers receive the resource factory through this provider. The POI dao and the tour graph
    // builder both take it, so it must precede the dependency cycles below.
    this.resourceProvider =
        DoubleCheck.provider(
            ProvideResourceFactoryFactory.create(
                builder.applicationModule, this.resourceFactory));

    // The selected city and the POI dao depend on each other: a delegate stands in
    // for the POI dao until its real provider has been built below.
    this.poiRepository = new DelegateFactory<>();
    // This receives the placeholder, not the final POI dao provider. The link only resolves once
    // the delegate is set below.
    this.selectedCity =
        DoubleCheck.provider(
            SelectedCityImpl_Factory.create(
                this.keyValueStore, this.eventBus, this.cityDataSource, this.poiRepository));

    this.cityProvider =
        SelectedCityFactory.create(builder.applicationModule, this.selectedCity);

    // The POI dao needs cityProvider, which in turn needs the POI dao placeholder. This is the
    // cycle the delegate breaks.
    this.daoPoi =
        DaoPoiImpl_Factory.create(
            MembersInjectors.noOp(),
            this.databaseProvider,
            this.cityProvider,
            this.resourceProvider);

    // Keep a typed reference to the placeholder before the field is overwritten on the next
    // statement. Without it the delegate handed to the selected city could no longer be reached to
    // receive its real provider. The raw cast is needed because the field is declared as
    // Provider<PoiDao>.
    DelegateFactory<PoiDao> poiRepositoryDelegate = (DelegateFactory) this.poiRepository;
    this.poiRepository =
        DoubleCheck.provider(
            DaoPoiFactory.create(
                builder.applicationModule, this.daoPoi));
    // From here on, calls through the placeholder reach the real POI dao provider. Dagger's
    // DelegateFactory accepts a delegate only once and fails if get is called before this point.
    // So SelectedCityImpl must not call get on its POI dao while it is being constructed inside
    // initialize.
    poiRepositoryDelegate.setDelegatedProvider(this.poiRepository);

    // Same for the tour dao, which the tour graph chain needs before it exists.
    this.tourRepository = new DelegateFactory<>();
    // Receives the tour dao placeholder. The real tour dao depends on the tour graph chain built
    // from this provider, so it cannot exist yet.
    this.daoTourGraph =
        DaoTourGraphImpl_Factory.create(
            MembersInjectors.noOp(),
            this.databaseProvider,
            this.poiRepository,
            this.tourRepository);

    this.tourGraphProvider =
        DoubleCheck.provider(
            DaoTourGraphFactory.create(
                builder.applicationModule, this.daoTourGraph));

    // Uses the tour graph dao, which already holds the tour dao placeholder. Building a graph
    // before the tour delegate is set would fail.
    this.tourGraphBuilder =
        TourGraphBuilder_Factory.create(
            this.objectMapper,
            this.resourceProvider,
            this.tourGraphProvider,
            this.cityProvider);

    this.tourGraphFactory =
        DoubleCheck.provider(
            TourGraphFactoryImpl_Factory.create(this.tourGraphBuilder, this.eventBus));

    this.tourGraphRepository =
        DoubleCheck.provider(
            TourGraphFactoryFactory.create(
                builder.applicationModule, this.tourGraphFactory));

    // The tour dao depends on the tour graph repository. That dependency closes the cycle back to
    // daoTourGraph.
    this.daoTour =
        DaoTourImpl_Factory.create(
            MembersInjectors.noOp(),
            this.databaseProvider,
            this.tourGraphRepository);

    // Same pattern as the POI dao. Hold the placeholder while the field is replaced by the real
    // provider, then point the placeholder at it.
    DelegateFactory<TourStore> tourRepositoryDelegate = (DelegateFactory) this.tourRepository;
    this.tourRepository =
        DoubleCheck.provider(
            DaoTourFactory.create(
                builder.applicationModule, this.daoTour));
    // The tour graph dao now reaches the real tour dao through the delegate. This must happen
    // before anything resolves a tour graph. It may be set only once.
    tourRepositoryDelegate.setDelegatedProvider(this.tourRepository);

    // Built after the delegate swap, so it captures the real tour dao provider rather than the
    // placeholder.
    this.selectedTour =
        DoubleCheck.provider(
            SelectedTourImpl_Factory.create(this.keyValueStore, this.eventBus, this.tourRepository));

    this.tourProvider =
        DoubleCheck.provider(
            SelectedTourFactory.create(
                builder.applicationModule, this.selectedTour));

    // Placeholder for the guide. GuideContextFactory captures it now, and the real provider has to
    // be assigned to it through setDelegatedProvider before the guide is first requested.
    this.guide = new DelegateFactory<>();
    this.guideProvider =
        DoubleCheck.provider(
            GuideContextFactory.create(builder.applicationModule, this.guide));

    // Placeholder for the media manager, captured by the media event dispatcher. Any get through
    // it before a delegate is set fails.
    this.mediaManager = new DelegateFactory<>();
    this.mediaEventDispatcher =
        DoubleCheck.provider(
            MediaEventDispatcherImpl_Factory.create(this.eventBus, this.mediaManager));

    this.mediaEventSource =
        DoubleCheck.provider(
            ProvideMediaEventDispatcherFactory.create(
                builder.applicationModule, this.mediaEventDispatcher));

    this.internetAvailable =
        DoubleCheck.provider(InternetAvailable_Factory.create(this.connectivityManager));

    this.internetCondition =
        DoubleCheck.provider(
            InternetAvailableFactory.create(
                builder.applicationModule, this.internetAvailable));

    // Used unwrapped. mediaPlayer passes it through VideoPresenterProvider without the DoubleCheck
    // wrapper.
    this.videoPresenter = VideoPresenterImpl_Factory.create(this.context);

    this.mediaPlayer =
        VideoPresenterProvider.create(
            builder.applicationModule, this.videoPresenter);

// Built from the shared object mapper, so it must come after objectMapper is assigned.
this.jsonFactory =
    JsonFactoryProvider.create(builder.applicationModule, this.objectMapper);

this.networkProxy = NetworkProxyImpl_Factory.create(this.jsonFactory, this.fileStore);

// Combines a user setting with connectivity state. The resulting condition gates the network proxy
// below.
this.networkRestriction =
    NetworkRestriction_Factory.create(this.settingsHelper, this.connectivityManager);

this.networkCondition =
    DoubleCheck.provider(
        NetworkRestrictionConditionProvider.create(
            builder.applicationModule, this.networkRestriction));

// The proxy is paired with the restriction condition. Downloads created further down go through
// this combination.
this.networkFactory =
    NetworkProxyProvider.create(
        builder.applicationModule, this.networkProxy, this.networkCondition);

this.daoFile =
    DaoFileImpl_Factory.create(
        MembersInjectors.noOp(), this.application);

this.fileFactory =
    DoubleCheck.provider(
        DaoFileFactory.create(
            builder.applicationModule, this.daoFile));

// Download jobs get the restricted network proxy, the plain internet-availability check, the file
// store and the file dao, matched to the constructor by position.
this.fileDownloadJobFactory =
    DoubleCheck.provider(
        FileDownloadJobFactoryImpl_Factory.create(
            this.networkFactory,
            this.internetAvailable,
            this.fileStore,
            this.fileFactory));

this.downloadManager =
    DoubleCheck.provider(
        FileDownloadJobFactoryFactory.create(
            builder.applicationModule, this.fileDownloadJobFactory));

// The prefetch queue needs the download manager and the media event source, so both the media
// event dispatcher and the download chain must already exist.
this.prefetchQueue =
    DoubleCheck.provider(
        PrefetchQueueImpl_Factory.create(
            MembersInjectors.noOp(),
            this.downloadManager,
            this.mediaEventSource,
            this.executor,
            this.eventBus));

// The prefetch queue is exposed to consumers through this provider.
this.mediaProvider =
    DoubleCheck.provider(
        ProvidePrefetchQueueFactory.create(
            builder.applicationModule, this.prefetchQueue));

// Placeholder for the composite player, captured by the player factory below. It must receive its
// real provider before the player is first requested.
this.compositePlayer = new DelegateFactory<>();
this.mediaPlayerFactory =
    DoubleCheck.provider(
        GenericPlayerFactory.create(builder.applicationModule, this.compositePlayer));
  }

}
