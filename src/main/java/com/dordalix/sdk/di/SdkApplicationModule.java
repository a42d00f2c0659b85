/*
 * Builds the application-wide Dagger object graph: most provider methods either return a value
 * computed once when the module is constructed, create a small shared object, or simply bind an
 * interface to an implementation that Dagger injects. The constructor runs first and captures
 * screen metrics, preferences, the first-run flag and a tree of external-storage directories into
 * an immutable AppEnvironment, which later provider methods read. Services then chain through
 * injected parameters: the unqualified Executor resolves to ExecutorService and then to the
 * five-thread scheduled pool, and the ObjectMapper feeds both the JsonFactory and the HTTP message
 * converter. The nested EagerSingletons class gathers several objects so that they are created
 * together and then restored in a fixed order.
 */
package com.dordalix.sdk.di;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.KeyValuePairsImpl;
import com.dordalix.sdk.MediaEventHandler;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.bundle.SelectedBundleImpl;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl;
import com.dordalix.sdk.bundle.dao.DaoTagImpl;
import com.dordalix.sdk.bundle.dao.TagDao;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.DaoCityImpl;
import com.dordalix.sdk.city.SelectedCityImpl;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.LocationsEnabledFromKitKat;
import com.dordalix.sdk.condition.LocationsEnabledPreKitKat;
import com.dordalix.sdk.condition.NavigationIsSupported;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
import com.dordalix.sdk.download.ResourceQueue;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.download.ZippedWebPageFactoryImpl;
import com.dordalix.sdk.event.BroadcastDispatcher;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.guide.AutoRadiusHandler;
import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.guide.TourCommandSequenceController;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.image.ImageProviderImpl;
import com.dordalix.sdk.location.CloseCity;
import com.dordalix.sdk.location.InitialLocationProvider;
import com.dordalix.sdk.location.LocationFilterImpl;
import com.dordalix.sdk.location.LocationListenerImpl;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationSource;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.model.FollowMeModelImpl;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueImpl;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.PrefetchQueueImpl;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.media.player.PlayerFactory;
import com.dordalix.sdk.media.player.PlayerFactoryImpl;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.model.DeviceProvider;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.poi.DaoPoiImpl;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.TourAwareLockCheck;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.provisioning.batch.BatchFactoryImpl;
import com.dordalix.sdk.rating.DaoRatingImpl;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.RatingItemRefresher;
import com.dordalix.sdk.rating.service.RatableService;
import com.dordalix.sdk.raw.FileStreamTypeFace;
import com.dordalix.sdk.remote.JsonSource;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.remote.RestHelperImpl;
import com.dordalix.sdk.remote.TestRemoteServiceImpl;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.resource.ResourceFactoryImpl;
import com.dordalix.sdk.store.PurchaseCallback;
import com.dordalix.sdk.store.StoreImpl;
import com.dordalix.sdk.text2.TextSource;
import com.dordalix.sdk.threading.MainThreadExecutor;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.toast.ToastHelperImpl;
import com.dordalix.sdk.tour.model.DaoTourGraphImpl;
import com.dordalix.sdk.tour.model.DaoTourImpl;
import com.dordalix.sdk.tour.model.SelectedTourImpl;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourGraphFactoryImpl;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.util.BitmapCache;
import com.dordalix.sdk.util.GuardedInvocationHandler;
import com.dordalix.sdk.util.Marker;
import com.dordalix.sdk.util.SystemClock;
import com.dordalix.sdk.util.TimeProvider;
import com.dordalix.sdk.vibrate.VibrateHelper;
import com.dordalix.sdk.vibrate.VibrateHelperImpl;

import dagger.Provides;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * Dagger registry for application-wide stuff.
 */
@dagger.Module(includes = {AndroidModule.class})
public class SdkApplicationModule {

    // Snapshot of device and storage facts taken once in the module constructor; every field is
    // final, so provider methods reading it later all see the same values for the life of the
    // module.
    private static final class AppEnvironment {
        final Context context;
        final Resources resources;
        final float density;
        final int screenWidth;
        final int screenHeight;
        final String packageName;

        final SharedPreferences preferences;
        final boolean firstRun;

        final File externalDataDir;
        final File rootDir;
        final File factoryDir;
        final File feedDir;
        final File cityDir;
        final File cacheDir;

        /**
         * Has side effects beyond reading values: it registers MIME types for the package and, on
         * the first launch, writes the first-run marker to preferences.
         */
        AppEnvironment(Context context) {
            this.context = context;
            this.resources = context.getResources();

            // Width and height are normalised so screenWidth is the shorter side and screenHeight
            // the longer, whatever the current orientation; a landscape 1920x1080 display gives
            // width 1080 and height 1920, and a square display keeps the values as they are.
            DisplayMetrics dm = resources.getDisplayMetrics();
            density = dm.density;
            if (dm.heightPixels >= dm.widthPixels) {
                screenWidth = dm.widthPixels;
                screenHeight = dm.heightPixels;
            } else {
                screenWidth = dm.heightPixels;
                screenHeight = dm.widthPixels;
            }

            packageName = context.getPackageName();
            // Runs here so the MIME types are registered as soon as the module exists, before
            // anything injected from it can use ProviderContract.
            ProviderContract.initMimeTypes(packageName);

            preferences = context.getSharedPreferences("hu.belmevo.prefs", Context.MODE_PRIVATE);
            // Only the presence of the key is checked, never its stored value, so any run after
            // the key has been written reports false.
            firstRun = !preferences.contains("first_run");
            if (firstRun) {
                // commit() writes synchronously, so the marker is on disk before construction
                // finishes and the next process start sees firstRun as false even if this one ends
                // soon after.
                preferences.edit().putBoolean("first_run", false).commit();
            }

            // All paths hang off the public external storage root; File objects are only built
            // here, and no directory is created or checked for existence.
            File baseDir = Environment.getExternalStorageDirectory();
            externalDataDir = new File(baseDir, "/Android/data/" + packageName);
            // java.io.File joins the leading-slash child onto the parent, so this resolves to the
            // package data directory plus files, and factory, feed and city sit directly beneath
            // it.
            rootDir = new File(externalDataDir, "/files/");
            factoryDir = new File(rootDir, "factory/");
            feedDir = new File(rootDir, "feed/");
            cityDir = new File(rootDir, "city/");
            // The cache directory is a sibling of rootDir under the package data directory, not
            // inside files.
            cacheDir = new File(externalDataDir, "/cache/");
        }
    }

    // Exposed both as Application and as Context by the two providers below, so either request
    // yields this same object.
    protected final Application application;

    public SdkApplicationModule(Context context) {
        // The cast throws ClassCastException if a context other than the Application is passed, so
        // callers must hand in the application context itself.
        this.application = (Application) context;
        // Runs before AppEnvironment is built; the order between the two is not relied on by
        // either step.
        enableFileSchemeCookies();

        // Must be assigned here, because the provider methods read environment and Dagger only
        // calls them on a constructed module.
        this.environment = new AppEnvironment(context);
    }

    @Singleton
    @Provides
    public Application provideApplication() {
        return application;
    }

    @Singleton
    @Provides
    public Context provideContext() {
        return application;
    }

    private void enableFileSchemeCookies() {
        try {
            // Any Throwable from this call is caught and ignored, so building the module goes on
            // whether or not the WebView cookie manager accepts the setting.
            CookieManager.setAcceptFileSchemeCookies(true);
        } catch (Throwable e) {
        }
    }

    @Singleton
    @Provides
    public AutoRadiusHandler provideAutoRadiusHandler(LocationSource locationSource) {
        return new AutoRadiusHandler(locationSource);
    }

    // Not marked @Singleton, yet each call returns the same preferences object held in the
    // environment.
    @Provides
    public SharedPreferences provideSharedPreferences() {
        return environment.preferences;
    }

    // Declared after the constructor but assigned inside it; see the constructor for the order of
    // steps.
    private final AppEnvironment environment;

    @Singleton
    @Provides
    @Named("LOCK_PROVISIONING")
    public Lock provide_LOCK_PROVISIONING() {
        // One lock for the whole graph under this name, so every class that injects it serialises
        // on the same ReentrantLock.
        return new ReentrantLock();
    }

    @Singleton
    @Provides
    public ScheduledExecutorService provideScheduledExecutorService() {
        // Root of the executor chain: provideExecutorService and provideExecutor both return this
        // pool, so an unqualified Executor or ExecutorService means these five threads, while the
        // UI executor is a separate binding.
        return Executors.newScheduledThreadPool(5);
    }

    @Singleton
    @Provides
    @Named("UI")
    public Executor provideHandler_UI() {
        // Only injection points qualified with UI get this executor; unqualified Executor
        // parameters, such as the one in provideRatingController, get the thread pool instead.
        return new MainThreadExecutor();
    }

    @Singleton
    @Provides
    public EventBus provideEventBus() {
        // Uses the library's process-wide default bus, so code that calls EventBus.getDefault()
        // directly talks to the same bus as injected code.
        return EventBus.getDefault();
    }

    @Singleton
    @Provides
    public ClientHttpRequestFactory provideClientHttpRequestFactory() {
        return new HttpComponentsClientHttpRequestFactory();
    }

    @Singleton
    @Provides
    public TimeProvider provideTime() {
        return new SystemClock();
    }

    @Singleton
    @Provides
    @Named("EXTERNAL_NAVIGATION_IS_SUPPORTED")
    public Condition provide_NAVIGATION_IS_SUPPORTED() {
        return new NavigationIsSupported(application);
    }

    @Singleton
    @Provides
    @Named("LOCATION_ENABLED")
    public Condition provide_LOCATION_ENABLED(ContentResolver contentResolver) {
        // API level 19 is KitKat; the implementation is picked once at provision time and cached
        // by @Singleton, so it reflects the platform version, not the current settings.
        boolean KITKAT = Build.VERSION.SDK_INT >= 19;
        if (KITKAT) return new LocationsEnabledFromKitKat(contentResolver);
        else return new LocationsEnabledPreKitKat(contentResolver);
    }


    @Singleton
    @Provides
    @Named("IMAGE_DOWNLOAD_QUEUE")
    public ResourceQueue provide_IMAGE_DOWNLOAD_QUEUE() {
        // This queue and the decoder queue below are two separate instances told apart only by
        // their names; swapping the qualifiers would mix download and decode work.
        return new ResourceQueue();
    }

    @Singleton
    @Provides
    @Named("IMAGE_DECODER_QUEUE")
    public ResourceQueue provide_IMAGE_DECODER_QUEUE() {
        return new ResourceQueue();
    }

    @Singleton
    @Provides
    @Named("FIRST_RUN")
    public Boolean provide_FIRST_RUN() {
        // Boxed copy of the flag captured at construction, so it stays true for the whole first
        // process even though the preference has already been written.
        return environment.firstRun;
    }

    @Singleton
    @Provides
    @Named("DENSITY")
    public Float provide_DENSITY() {
        return environment.density;
    }

    @Singleton
    @Provides
    @Named("DENSE")
    public Boolean provide_DENSE() {
        // Strictly greater than one: a density of 1.5 gives true, while exactly 1.0 or less gives
        // false.
        return environment.density > 1.0f;
    }

    @Singleton
    @Provides
    @Named("SCREEN_HEIGTH")
    public Integer provide_SCREEN_HEIGTH() {
        // The qualifier name is spelled HEIGTH here and injection points must use that exact
        // string; the value is the longer screen side from AppEnvironment.
        return environment.screenHeight;
    }

    @Singleton
    @Provides
    @Named("SCREEN_WIDTH")
    public Integer provide_SCREEN_WIDTH() {
        return environment.screenWidth;
    }

    @Singleton
    @Provides
    @Named("ACTIONBAR_SIZE_IN_PX")
    public Integer provide_ACTIONBAR_SIZE_IN_PX() {
        // Read from resources once and cached, so the pixel size is fixed at first request and
        // does not follow later configuration changes.
        return environment.resources.getDimensionPixelSize(R.dimen.action_bar_default_height);
    }

    @Singleton
    @Provides
    @Named("SIM_COUNTRY_CODE")
    public String provide_SIM_COUNTRY_CODE(Context application) {
        // The parameter named application shadows the field of the same name; the value is looked
        // up once and cached because of @Singleton.
        TelephonyManager locationManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        if (locationManager != null) {
            String simCountryIso = locationManager.getSimCountryIso();
            if (simCountryIso != null) {
                return simCountryIso;
            }
        }
        // Falls back to an empty string when the telephony service is absent or returns no ISO
        // code, so consumers never receive null from this binding.
        return "";
    }

    @Singleton
    @Provides
    @Named("HAS_GPS_SENSOR")
    public Boolean provide_HAS_GPS_SENSOR(LocationManager locationManager) {
        // Looks for a provider whose name equals the GPS provider constant; an empty provider list
        // falls through to false, and true is returned on the first match.
        List<String> providers = locationManager.getAllProviders();
        for (String provider : providers) {
            if (provider.equals(LocationManager.GPS_PROVIDER)) {
                return true;
            }
        }
        return false;
    }

    // ================ Directory paths ================

    @Singleton
    @Provides
    @Named("PACKAGE_PATH")
    public File provide_PACKAGE_PATH() {
        return environment.externalDataDir;
    }

    @Singleton
    @Provides
    @Named("ROOT_PATH")
    public File provide_BELMEVO_ROOT_PATH() {
        return environment.rootDir;
    }

    @Singleton
    @Provides
    @Named("FACTORY_PATH")
    public File provide_BELMEVO_FACTORY_PATH() {
        return environment.factoryDir;
    }

    @Singleton
    @Provides
    @Named("FACTORY_THUMBS_PATH")
    public File provide_BELMEVO_FACTORY_THUMBS_PATH() {
        // Thumbnail folders are derived from the parent directories at call time; like every path
        // here, none are created on disk.
        return new File(environment.factoryDir, "thumbs/");
    }

    @Singleton
    @Provides
    @Named("FEED_MEDIA_PATH")
    public File provide_BELMEVO_FEED_MEDIA_PATH() {
        return environment.feedDir;
    }

    @Singleton
    @Provides
    @Named("FEED_THUMBS_PATH")
    public File provide_BELMEVO_FEED_THUMBS_PATH() {
        return new File(environment.feedDir, "thumbs/");
    }

    @Singleton
    @Provides
    @Named("FB_MEDIA_PATH")
    public File provide_BELMEVO_FB_MEDIA_PATH() {
        // Sits under rootDir next to factory, feed and city rather than under the cache directory.
        return new File(environment.rootDir, "fb/");
    }

    @Singleton
    @Provides
    @Named("CITY_PATH")
    public File provide_BELMEVO_CITY_PATH() {
        return environment.cityDir;
    }

    @Singleton
    @Provides
    @Named("CITY_CARDS_PATH")
    public File provide_BELMEVO_CITY_CARDS_PATH() {
        return new File(environment.cityDir, "city-cards/");
    }

    @Singleton
    @Provides
    @Named("BUNDLE_PATH")
    public File provide_BELMEVO_BUNDLE_PATH() {
        return new File(environment.rootDir, "bundle/");
    }

    @Singleton
    @Provides
    @Named("CACHE_PATH")
    public File provide_BELMEVO_CACHE_PATH() {
        return environment.cacheDir;
    }

    @Singleton
    @Provides
    @Named("STORE_JSON_PATH")
    public File provide_STORE_JSON_PATH() {
        // A single file path, not a directory, placed in the cache directory beside discover.json.
        return new File(environment.cacheDir, "store.json.zip");
    }

    @Singleton
    @Provides
    @Named("DISCOVER_JSON_PATH")
    public File provide_DISCOVER_JSON_PATH() {
        return new File(environment.cacheDir, "discover.json");
    }

    @Singleton
    @Provides
    @Named("MAP_TILES_ROOT_PATH")
    public File provide_MAP_TILES_ROOT_PATH() {
        // As in AppEnvironment, the leading slash in the child name does not make this absolute;
        // it resolves under rootDir.
        return new File(environment.rootDir, "/osm/");
    }

    @Singleton
    @Provides
    @Named("ANALYTICS_ARCHIVE_PATH")
    public File provide_BELMEVO_ANALYTICS_ARCHIVE_PATH() {
        return new File(environment.rootDir, "pga/");
    }


    // Not scoped, so each injection asks the ObjectMapperProvider again, and whether the same
    // mapper comes back depends on that provider.
    @Provides
    public ObjectMapper provideObjectMapper(ObjectMapperProvider service) {
        return service.getObjectMapper();
    }

    @Singleton
    @Provides
    @Named("INITIAL_LOCATION")
    public Location provide_INITIAL_LOCATION(InitialLocationProvider initialLocationProvider) {
        return initialLocationProvider.getInitialLocation();
    }

    @Singleton
    @Provides
    public DeviceInfo provideDevice(DeviceProvider deviceProvider) {
        return deviceProvider.getDeviceInfo();
    }

    @Provides
    public NetworkProxy getNetworkProxy(NetworkProxyImpl networkProxy, @Named("NETWORK_RESTRICTION") Condition condition) {
        // The NetworkProxy handed out is a dynamic proxy for the interface built from the
        // implementation and the NETWORK_RESTRICTION condition, so callers never hold
        // NetworkProxyImpl directly; a fresh proxy is built per injection.
        return GuardedInvocationHandler.newProxy(networkProxy, condition, NetworkProxy.class);
    }

    @Provides
    public JsonFactory getJsonFactory(ObjectMapper objectMapper) {
        // Taken from the injected mapper so streaming parsers share its factory instead of using a
        // separately configured one.
        return objectMapper.getFactory();
    }

    @Provides
    public MappingJackson2HttpMessageConverter getMappingJackson2HttpMessageConverter(ObjectMapper objectMapper) {
        // A new converter per injection, each wired to the injected ObjectMapper so REST bodies
        // are read and written with the same mapper settings as the rest of the graph.
        MappingJackson2HttpMessageConverter jacksonConverter = new MappingJackson2HttpMessageConverter();
        jacksonConverter.setObjectMapper(objectMapper);
        return jacksonConverter;
    }

    @Singleton
    @Provides
    @Named("CONDENSED_BOLD")
    public Typeface provideCondensedTypeface(FileStreamTypeFace factory) {
        // Falls back to the platform bold typeface when the named font cannot be loaded, so the
        // binding always yields a usable Typeface.
        return factory.loadTypefaceOrDefault("roboto_condensed_bold", Typeface.DEFAULT_BOLD);
    }

    @Singleton
    @Provides
    @Named("LIGHT_FONT")
    public Typeface provideThinTypeface(FileStreamTypeFace factory) {
        // The light font binding falls back to the plain default typeface instead of the bold one.
        return factory.loadTypefaceOrDefault("roboto_condensed_light", Typeface.DEFAULT);
    }

    @Singleton
    @Provides
    public RatingController provideRatingController(
            RatableService ratableService,
            RatingItemRefresher ratingItemRefresher,
            RatingDao ratingDao,
            EventBus eventBus,
            DeviceInfo deviceInfo,
            Executor executor,
            TimeProvider timeProvider,
            TextSource textSource
    ) {
        // The Executor received here is the unqualified binding, meaning work runs on the
        // scheduled thread pool, not the UI thread.
        return new RatingController(ratableService, ratingItemRefresher, ratingDao, eventBus, deviceInfo, executor, timeProvider, textSource);
    }


    @Singleton
    @Provides
    public TourCommandSequenceController provideTourCommandSequenceController(
            MediaQueue mediaQueue,
            EventBus eventBus,
            @Named("INTERNET_AVAILABLE") Condition internetAvailable,
            MediaQueueSync mediaQueueSync
    ) {
        return new TourCommandSequenceController(mediaQueue, eventBus, internetAvailable, mediaQueueSync);
    }

    @Singleton
    @Provides
    public BitmapCache provideBitmapCache(EventBus eventBus) {
        return new BitmapCache(eventBus);
    }

    // Takes MediaQueueImpl directly rather than the MediaQueue interface; both resolve to the
    // implementation through the binding further down.
    @Singleton
    @Provides
    public MediaQueueSync providePlaylist(EventBus eventBus, MediaQueueImpl mediaQueue) {
        return new MediaQueueSync(eventBus, mediaQueue);
    }

    @Singleton
    @Provides
    public AudioFocusController provideAudioFocusHelper(AudioManager audioManager, Player adapter) {
        return new AudioFocusController(audioManager, adapter);
    }

    @Singleton
    @Provides
    public MediaEventHandler provideMediaEventHandler(EventBus bus) {
        return new MediaEventHandler(bus);
    }

    @Singleton
    @Provides
    public TourAwareLockCheck tourAwareLockCheck(
            @Named("ONLINE_FOR_FREE") boolean onlineForFree,
            GuideController guide
    ) {
        // The flag comes from the ONLINE_FOR_FREE binding and the guide is the GuideController
        // binding, which is GuideImpl.
        return new TourAwareLockCheck(onlineForFree, guide);
    }

    @Singleton
    @Provides
    @Named("SHOULD_HIDE_TICKETS")
    public Condition provide_SHOULD_HIDE_TICKETS(
            final CitySelection citySelection,
            final SettingsStore settingsStore
    ) {
        // The condition holds no snapshot; each isSatisfied call reads the currently selected city
        // and the stored campaign, so the answer follows later selection or settings changes.
        return new Condition() {
            @Override
            public boolean isSatisfied() {
                City city = citySelection.getSelectedCity();
                String campaign = settingsStore.getString("CURRENT_CAMPAIGN");
                // False when no city is selected or no campaign is stored; true only when the
                // stored campaign appears in the selected city's blacklist, so a campaign X with
                // blacklist [X] hides tickets and an empty blacklist never does.
                return city != null && campaign != null && city.getCampaignBlacklist().contains(campaign);
            }
        };
    }

    // The remaining providers bind interfaces to implementations Dagger constructs; the unscoped
    // ones, such as this and the city selection, carry no @Singleton on the binding itself.
    @Provides public BatchFactory provideBatchFactory(BatchFactoryImpl factory) {
        return factory;
    }
    @Singleton @Provides public BundleDao provideDaoBundle(DaoBundleImpl impl) {
        return impl;
    }
    @Singleton @Provides public CityDao provideDaoCity(DaoCityImpl impl) {
        return impl;
    }
    @Singleton @Provides public FileTagStore provideDaoFile(DaoFileImpl impl) {
        return impl;
    }
    @Singleton @Provides public PoiDao provideDaoPoi(DaoPoiImpl impl) {
        return impl;
    }
    @Singleton @Provides public RatingDao provideDaoRating(DaoRatingImpl impl) {
        return impl;
    }
    @Singleton @Provides public TagDao provideDaoTag(DaoTagImpl impl) {
        return impl;
    }
    @Singleton @Provides public TourStore provideDaoTour(DaoTourImpl impl) {
        return impl;
    }
    @Singleton @Provides public TourGraphStore provideDaoTourGraph(DaoTourGraphImpl impl) {
        return impl;
    }
    @Singleton @Provides public DatabaseProvider provideDatabaseProxy(DatabaseProxyImpl impl) {
        return impl;
    }
    // Returns the ExecutorService binding, which in turn is the scheduled pool, so all three types
    // refer to one thread pool.
    @Singleton @Provides public Executor provideExecutor(ExecutorService executorService) {
        return executorService;
    }
    @Singleton @Provides public ExecutorService provideExecutorService(ScheduledExecutorService impl) {
        return impl;
    }
    @Singleton @Provides public DownloadFactory provideFileDownloadJobFactory(FileDownloadJobFactoryImpl factory) {
        return factory;
    }
    @Singleton @Provides public FileSystem provideFileSystem(FileSystemImpl impl) {
        return impl;
    }
    @Singleton @Provides public FollowMeModel provideFollowMeModel(FollowMeModelImpl impl) {
        return impl;
    }
    @Singleton @Provides public Player provideGenericPlayer(CompositePlayer impl) {
        return impl;
    }
    // GuideImpl satisfies both GuideController and GuideContext, and EagerSingletons injects
    // GuideImpl directly to start its state machine.
    @Singleton @Provides public GuideController provideGuide(GuideImpl impl) {
        return impl;
    }
    @Singleton @Provides public GuideContext provideGuideContext(GuideImpl impl) {
        return impl;
    }
    @Singleton @Provides public ImageProvider provideImageProvider(ImageProviderImpl impl) {
        return impl;
    }
    @Singleton @Provides public SettingsStore provideKeyValuePairs(KeyValuePairsImpl impl) {
        return impl;
    }
    // LocationFilterImpl backs both LocationSource and LocationSelector, so the source consumed by
    // AutoRadiusHandler and the selector come from the same implementation type.
    @Singleton @Provides public LocationSource provideLocationFilter(LocationFilterImpl impl) {
        return impl;
    }
    @Singleton @Provides public LocationSelector provideLocationHolder(LocationFilterImpl impl) {
        return impl;
    }
    @Singleton @Provides public LocationListener provideLocationListener(LocationListenerImpl impl) {
        return impl;
    }
    @Singleton @Provides public MediaEventDispatcher provideMediaEventDispatcher(MediaEventDispatcherImpl impl) {
        return impl;
    }
    @Singleton @Provides public MediaQueue provideMediaQueue(MediaQueueImpl impl) {
        return impl;
    }
    @Singleton @Provides public PlayerFactory providePlayerFactory(PlayerFactoryImpl impl) {
        return impl;
    }
    @Singleton @Provides public PrefetchQueue providePrefetchQueue(PrefetchQueueImpl impl) {
        return impl;
    }
    @Singleton @Provides public ResourceFactory provideResourceFactory(ResourceFactoryImpl impl) {
        return impl;
    }
    @Singleton @Provides public RestClient provideRestHelper(RestHelperImpl impl) {
        return impl;
    }
    @Singleton @Provides public SelectedBundle provideSelectedBundle(SelectedBundleImpl impl) {
        return impl;
    }
    // Unlike the bundle and tour selections, this binding has no @Singleton annotation, while
    // EagerSingletons injects SelectedCityImpl directly to reload it.
    @Provides public CitySelection provideSelectedCity(SelectedCityImpl impl) {
        return impl;
    }
    @Singleton @Provides public TourSelection provideSelectedTour(SelectedTourImpl impl) {
        return impl;
    }
    @Singleton @Provides public PurchaseCallback provideStore(StoreImpl impl) {
        return impl;
    }
    @Singleton @Provides public JsonSource provideTestRemoteService(TestRemoteServiceImpl impl) {
        return impl;
    }
    @Singleton @Provides public ToastHelper provideToastHelper(ToastHelperImpl impl) {
        return impl;
    }
    @Singleton @Provides public TourIndexFactory provideTourGraphFactory(TourGraphFactoryImpl impl) {
        return impl;
    }
    @Singleton @Provides public VibrateHelper provideVibrateHelper(VibrateHelperImpl impl) {
        return impl;
    }
    @Singleton @Provides public ZippedWebPageFactory provideZippedWebPageFactory(ZippedWebPageFactoryImpl impl) {
        return impl;
    }
    @Singleton @Provides @Named("INTERNET_AVAILABLE") public Condition provide_INTERNET_AVAILABLE(InternetAvailable impl) {
        // Bound under INTERNET_AVAILABLE, the qualifier TourCommandSequenceController's condition
        // parameter asks for.
        return impl;
    }

    // Holding these fields means creating this one object forces all of them into existence at the
    // same time; as a Marker-typed singleton it is built once per graph.
    @Singleton public static class EagerSingletons implements Marker {
        @Inject AutomaticPoiDownloadController automaticPoiDownloadController;
        @Inject BroadcastDispatcher broadcastDispatcher;
        @Inject CloseCity closeCity;
        @Inject DatabaseProvider databaseProxy;

        @Inject GuideImpl guide;
        @Inject BelmeVo belmeVo;
        @Inject SelectedBundleImpl selectedBundleImpl;
        @Inject SelectedCityImpl selectedCityImpl;
        @Inject SelectedTourImpl selectedTourImpl;

        @Inject protected EagerSingletons() {
        }

        /**
         * Per the injection rules, this method runs after all fields are set, so each dependency
         * it touches is already present.
         */
        @Inject public void afterPropertiesSet() {
            // The guide state machine is started first, then the bundle, city and tour selections
            // are restored in that order; changing the order changes which restored state the
            // later steps can see.
            guide.startStateMachine();
            selectedBundleImpl.restore();
            selectedCityImpl.reloadSelectedCity();
            selectedTourImpl.reload();
        }
    }
}
