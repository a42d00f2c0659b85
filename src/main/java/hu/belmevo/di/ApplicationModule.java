/*
 * Binds the app's interfaces to their implementations for Dagger, adds named flags and conditions,
 * and wraps some services in proxies. Most providers just return the implementation Dagger builds
 * for them. A few read the device or the manifest, call library singletons, or construct objects
 * from other bindings. @Singleton bindings are built once per graph and the others on every
 * injection, which matters for values that can change, such as the preferred currency.
 * RemoteService and ViatorApi come out as proxies guarded by NETWORK_RESTRICTION. EagerSingletons,
 * once injected, builds a set of objects up front and starts the analytics and bonus work.
 */
package hu.belmevo.di;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.util.GuardedInvocationHandler;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.ViatorImpl;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.di.SdkApplicationModule;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.event.LocationEvent.TravelMode;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.location.LocationRegistration;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.player.MediaLoader;
import com.dordalix.sdk.model.DisplayableMediaFactory;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.service.RatableService;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.text2.TextSource;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.util.TimeProvider;
import com.dordalix.sdk.vibrate.VibrateHelper;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.skobbler.ngx.navigation.SKNavigationManager;
import com.skobbler.ngx.reversegeocode.SKReverseGeocoderManager;
import com.skobbler.ngx.routing.SKRouteManager;

import dagger.Provides;

import de.greenrobot.event.EventBus;

import fi.jalbevia.foursquare.api.FoursquareApi;

import hu.belmevo.analytics.AnalyticsScheduler;
import hu.belmevo.analytics.archiver.AnalyticsArchiver;
import hu.belmevo.analytics.upload.BatchUploaderImpl;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apploader.ForcedBundleProvider;
import hu.belmevo.apploader.PreferredLanguageImpl;
import hu.belmevo.apploader.states.RestorePurchaseJob;
import hu.belmevo.apprate.AppRatingModel;
import hu.belmevo.apprate.AppRatingModelImpl;
import hu.belmevo.bonus.BonusBalance;
import hu.belmevo.city.InternalCityPreview;
import hu.belmevo.controller.GroupAwareMediaPlayerController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.copyprotection.ServerKeyProvider;
import hu.belmevo.feed.ActiveFeedItemHolderImpl;
import hu.belmevo.feed.FeedControllerImpl;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.feed.TracklogRecorderImpl;
import hu.belmevo.feed.dao.DaoActiveFeedItem;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl;
import hu.belmevo.feed.dao.DaoFeedImpl;
import hu.belmevo.feed.dao.DaoTracklogImpl;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.feed.dao.TracklogDao;
import hu.belmevo.foreground.ForegroundController;
import hu.belmevo.foursquare.FoursquareClient;
import hu.belmevo.foursquare.FoursquareImpl;
import hu.belmevo.group.GroupAwarePlaylistMediaEventHandlerStrategy;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.TravelerGroupImpl;
import hu.belmevo.location.InternalLocationUpdateRegistrationImpl;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.location.web.IpBasedLocationProvider;
import hu.belmevo.log.flurry.FlurryAdapter;
import hu.belmevo.log.flurry.FlurryLogger;
import hu.belmevo.log.EventLogger;
import hu.belmevo.log.flurry.FlurrySessionApi;
import hu.belmevo.log.flurry.FlurrySessionProxy;
import hu.belmevo.log.flurry.ForegroundActivityLogger;
import hu.belmevo.log.flurry.viator.ViatorFlurryLogger;
import hu.belmevo.log.pocket.PocketLogger;
import hu.belmevo.map.skobbler.Scout;
import hu.belmevo.media.VideoPresenterImpl;
import hu.belmevo.model.InternalDisplayableMediaFactoryImpl;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.news.NewsController;
import hu.belmevo.news.NewsLocator;
import hu.belmevo.news.NewsLocatorStrategyImpl;
import hu.belmevo.operator.Operator;
import hu.belmevo.operator.OperatorProvider;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.poi.DaoFoursquarePoiImpl;
import hu.belmevo.poi.FilteredPoiContextImpl;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.poi.PoiRepository;
import hu.belmevo.poi.cache.POICache;
import hu.belmevo.poi.filter.SortModel;
import hu.belmevo.purchase.MultiCurrencyPriceFormat;
import hu.belmevo.purchase.PreferredCurrencyProvider;
import hu.belmevo.purchase.dao.DaoPurchaseImpl;
import hu.belmevo.purchase.dao.PurchaseDao;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.remote.RemoteServiceImpl;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.settings.SettingsImpl;
import hu.belmevo.startup.PendingStartupCommands;
import hu.belmevo.startup.PendingStartupCommandsImpl;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.ViatorContextImpl;
import hu.belmevo.uri.UriCommandFactory;
import hu.belmevo.uri.UriEncodedCommandFactoryImpl;
import hu.belmevo.util.ABTesting;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.gallara.packet.KeyPacket;

/**
 * Dagger registry for the app-level bindings, on top of the SDK-level ones it inherits.
 */
@dagger.Module
public class ApplicationModule extends SdkApplicationModule {

    public ApplicationModule(Application application) {
        super(application);
    }

    /**
     * Only the AppSettings binding is cached here, so every AppSettings user shares one object;
     * how SettingsImpl itself is scoped is up to that class.
     */
    @Singleton
    @Provides
    public AppSettings provideSettings(SettingsImpl impl) {
        return impl;
    }

    @Singleton
    @Provides
    public LocationRegistration provideLocationUpdateRegistration(InternalLocationUpdateRegistrationImpl impl) {
        return impl;
    }

    /**
     * Naming the Condition bindings lets several coexist; code asking for MOCK_LOCATIONS gets the
     * MockLocationsEnabled object.
     */
    @Singleton
    @Provides
    @Named("MOCK_LOCATIONS")
    public Condition provide_MOCK_LOCATIONS(MockLocationsEnabled mockLocationsEnabled) {
        return mockLocationsEnabled;
    }

    /**
     * This is the condition every guarded proxy in this module checks; NetworkRestriction is also
     * an EagerSingletons member, so it exists from startup.
     */
    @Singleton
    @Provides
    @Named("NETWORK_RESTRICTION")
    public Condition provide_NETWORK_RESTRICTION(NetworkRestriction networkRestriction) {
        return networkRestriction;
    }

    /**
     * Also passed by name into provideNewsController below.
     */
    @Singleton
    @Provides
    @Named("FORCED_BUNDLE_AVAILABLE")
    public Condition provide_FORCED_BUNDLE_AVAILABLE(ForcedBundleProvider forcedBundleProvider) {
        return forcedBundleProvider;
    }

    // The native Viator screens are shown only while the A/B test enables them; asked on each
    // isSatisfied() call.
    @Singleton
    @Provides
    @Named("NATIVE_VIATOR_ENABLED")
    public Condition provide_NATIVE_VIATOR_ENABLED(final ABTesting abTesting) {
        return new Condition() {
            @Override
            public boolean isSatisfied() {
                return abTesting.isEnabled();
            }
        };
    }

    // Large and extra large screens count as tablets.
    @Singleton
    @Provides
    @Named("IS_TABLET")
    public Boolean provide_IS_TABLET(Resources resources) {
        // screenLayout packs several flags; the mask keeps only the size bits, and the check
        // relies on the size constants growing from small to xlarge. The answer is computed once,
        // as the binding is a singleton.
        int size = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // The travel modes the in-app navigation can route; the others go to an external app.
    @Singleton
    @Provides
    @Named("INTERNALLY_SUPPORTED_NAVIGATION_MODES")
    public Set<TravelMode> provide_INTERNALLY_SUPPORTED_NAVIGATION_MODES() {
        // Unmodifiable, so no consumer of this shared singleton set can change what the others
        // see.
        return Collections.unmodifiableSet(EnumSet.of(TravelMode.Pedestrian, TravelMode.Car));
    }

    // Read from the manifest's meta-data, like the SDK's API key; empty when the build has none.
    @Provides
    @Named("VIATOR_API_KEY")
    public String provide_VIATOR_API_KEY(Context context) {
        // Not a singleton, so the manifest is read again on each injection; an unknown package,
        // absent meta-data and a missing key all end in the empty string.
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            String key = metaData != null ? metaData.getString("VIATOR_API_KEY") : null;
            return key != null ? key : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Singleton
    @Provides
    public TextSource provideUser() {
        return TextSource.EMPTY;
    }

    @Singleton
    @Provides
    public CrashlyticsCore provideCrashlyticsCore() {
        // Taken once, on first request, from the running Crashlytics instance and then shared.
        return Crashlytics.getInstance().core;
    }

    @Singleton
    @Provides
    public GoogleAnalytics provideGoogleAnalytics(Application application) {
        return GoogleAnalytics.getInstance(application);
    }

    @Singleton
    @Provides
    public Tracker provideTracker(GoogleAnalytics googleAnalytics, @Named("GOOGLE_ANALYTICS_PROPERTY_ID") String propertyId) {
        // newTracker makes a new tracker on each call; the singleton scope keeps one tracker per
        // graph for the property id bound under GOOGLE_ANALYTICS_PROPERTY_ID.
        return googleAnalytics.newTracker(propertyId);
    }

    @Singleton
    @Provides
    public FlurrySessionApi provideFlurry(FlurryAdapter adapter) {
        // The adapter is the session API that the proxy below forwards queued calls to.
        return adapter;
    }

    /**
     * Events are logged through the session proxy, which queues the calls while no Flurry session
     * is open and hands them to the session API once one starts.
     */
    @Singleton
    @Provides
    public EventLogger provideEventLogger(FlurrySessionProxy sessionProxy) {
        // newProxyInstance builds a class implementing only EventLogger; every call on it,
        // including equals, hashCode and toString, goes to sessionProxy's invoke.
        return (EventLogger) Proxy.newProxyInstance(EventLogger.class.getClassLoader(),
                new Class<?>[] {EventLogger.class}, sessionProxy);
    }

    @Singleton
    @Provides
    public FoursquareClient provideFoursquare(EventBus eventBus,
            @Named("FQ_CLIENT_ID") String clientId,
            @Named("FQ_CLIENT_SECRET") String clientSecret,
            @Named("FQ_REDIRECT_URL") String redirectUrl,
            @Named("FQ_API_VERSION") String apiVersion) {
        // The version is set before the API is wrapped, so every user of the shared client sees it
        // configured.
        FoursquareApi api = new FoursquareApi(clientId, clientSecret, redirectUrl);
        api.setVersion(apiVersion);
        return new FoursquareImpl(eventBus, api);
    }

    @Singleton
    @Provides
    public SKRouteManager provideSKRouteManager() {
        // The three routing, navigation and geocoding managers are library singletons; binding
        // them lets classes inject them instead of calling getInstance themselves.
        return SKRouteManager.getInstance();
    }

    @Singleton
    @Provides
    public SKNavigationManager provideSKNavigationManager() {
        return SKNavigationManager.getInstance();
    }

    @Singleton
    @Provides
    public SKReverseGeocoderManager provideSKReverseGeocoderManager() {
        return SKReverseGeocoderManager.getInstance();
    }

    @Singleton
    @Provides
    public KeyPacket providePGPKey(ServerKeyProvider serverKeyProvider) {
        // ServerKeyProvider is asked once; the KeyPacket it returns is then shared as a singleton.
        return serverKeyProvider.get();
    }

    /**
     * Not a singleton: the currency code is fetched on every injection, so a changed preference
     * reaches objects created afterwards.
     */
    @Provides
    @Named("PREFERRED_CURRENCY_CODE")
    public String providePreferredCurrencyCode(PreferredCurrencyProvider preferredCurrencyProvider) {
        return preferredCurrencyProvider.get();
    }

    @Provides
    public Operator provideOperator(OperatorProvider operatorProvider) {
        // Unscoped, so each injection asks OperatorProvider again.
        return (Operator) operatorProvider.get();
    }

    @Singleton
    @Provides
    public RestorePurchaseTrigger provideRestorePurchaseController(EventBus eventBus, Executor executor, RestorePurchaseJob restorePurchaseJob) {
        // Built by hand from the shared bus, executor and job.
        return new RestorePurchaseTrigger(eventBus, executor, restorePurchaseJob);
    }

    @Singleton
    @Provides
    public GroupAwarePlaylistMediaEventHandlerStrategy provideGroupAwarePlaylistMediaEventHandlerStrategy(
            SettingsStore settingsStore, VibrateHelper vibrateHelper, MediaQueue mediaQueue, ToastHelper toastHelper, Handler handler) {
        return new GroupAwarePlaylistMediaEventHandlerStrategy(settingsStore, vibrateHelper, mediaQueue, toastHelper, handler);
    }

    @Singleton
    @Provides
    public NewsController provideNewsController(DownloadFactory downloadFactory, SettingsStore settingsStore,
            @Named("FORCED_BUNDLE_AVAILABLE") Condition forcedBundleAvailable, FileSystem fileSystem, NewsLocator newsLocator) {
        // Gets the FORCED_BUNDLE_AVAILABLE condition bound above by its name.
        return new NewsController(downloadFactory, settingsStore, forcedBundleAvailable, fileSystem, newsLocator);
    }

    @Singleton
    @Provides
    public PoiHolderSource provideFilteredPoiContext(TimeProvider clock, EventBus eventBus, POICache poiCache) {
        // This one FilteredPoiContextImpl also answers for PoiRepository through
        // providePoiContext, so both interfaces share the same state.
        return new FilteredPoiContextImpl(clock, eventBus, poiCache);
    }

    @Singleton
    @Provides
    public PoiRepository providePoiContext(PoiHolderSource filteredPoiContext) {
        return filteredPoiContext;
    }

    @Singleton
    @Provides
    public RatableService provideRatableService(RemoteService remoteService) {
        // Takes the unqualified, guarded RemoteService, not the UNRESTRICTED one, so rating calls
        // obey NETWORK_RESTRICTION too.
        return remoteService;
    }

    /**
     * Unscoped, but reached only by the UNRESTRICTED name; the guarded singleton below takes one
     * instance of it when first built.
     */
    @Provides @Named("UNRESTRICTED") public RemoteService provideRemoteService(RemoteServiceImpl impl) {
        return impl;
    }
    // Every other RemoteService call goes through a guard that checks the NETWORK_RESTRICTION
    // condition; only UNRESTRICTED callers reach the service directly.
    @Singleton @Provides public RemoteService provideRestrictedRemoteService(@Named("NETWORK_RESTRICTION") Condition condition,
            @Named("UNRESTRICTED") RemoteService remoteService) {
        return GuardedInvocationHandler.newProxy(remoteService, condition, RemoteService.class);
    }
    @Singleton @Provides public AutomaticPoiDownloadController provideAutomaticPoiDownloadController(InternalCityPreview impl) {
        return impl;
    }
    @Singleton @Provides public FeedItemHolder provideActiveFeedItemHolder(ActiveFeedItemHolderImpl impl) {
        return impl;
    }
    @Singleton @Provides public AppRatingModel provideAppRatingModel(AppRatingModelImpl impl) {
        return impl;
    }
    /**
     * Every MediaPlayerController user, such as ProvisioningActivity when it pauses playback, gets
     * the group-aware controller.
     */
    @Singleton @Provides public MediaPlayerController provideMediaPlayerController(GroupAwareMediaPlayerController impl) {
        return impl;
    }
    /**
     * Unscoped bindings such as this one, the pending commands, the active feed DAO, the feed
     * exporter and the media loader add no caching; each injection yields whatever the
     * implementation's own scope gives.
     */
    @Provides public NewsLocator provideNewsLocatorStrategy(NewsLocatorStrategyImpl impl) {
        return impl;
    }
    @Provides public PendingStartupCommands providePendingStartupCommands(PendingStartupCommandsImpl impl) {
        return impl;
    }
    @Singleton @Provides public PreferredLanguage providePreferredLanguage(PreferredLanguageImpl impl) {
        return impl;
    }
    @Singleton @Provides public PriceFormat providePriceFormat(MultiCurrencyPriceFormat impl) {
        return impl;
    }
    @Singleton @Provides public TracklogRecorder provideTracklogRecorder(TracklogRecorderImpl impl) {
        return impl;
    }
    @Singleton @Provides public DaoActiveFeedItemAsync provideDaoActiveFeedItemAsync(DaoActiveFeedItemAsyncProvider provider) {
        return provider.get();
    }
    @Provides public DaoActiveFeedItem provideDaoActiveFeedItem(DaoActiveFeedItemImpl impl) {
        return impl;
    }
    @Singleton @Provides public FeedDao provideDaoFeed(DaoFeedImpl impl) {
        return impl;
    }
    @Singleton @Provides public DaoFoursquarePoi provideDaoFoursquareApi(DaoFoursquarePoiImpl impl) {
        return impl;
    }
    @Singleton @Provides public PurchaseDao provideDaoPurchase(DaoPurchaseImpl impl) {
        return impl;
    }
    @Singleton @Provides public TracklogDao provideDaoTracklog(DaoTracklogImpl impl) {
        return impl;
    }
    @Singleton @Provides public DisplayableMediaFactory provideDisplayableMediaFactory(InternalDisplayableMediaFactoryImpl impl) {
        return impl;
    }
    @Provides public FeedItemExporter provideFeedController(FeedControllerImpl impl) {
        return impl;
    }
    @Singleton @Provides public TravelerGroup provideTravelerGroup(TravelerGroupImpl impl) {
        return impl;
    }
    @Singleton @Provides public UriCommandFactory provideUriEncodedCommandFactory(UriEncodedCommandFactoryImpl impl) {
        return impl;
    }
    // Every Viator API call goes through a guard that checks the NETWORK_RESTRICTION condition, as
    // the SDK module does for the NetworkProxy.
    @Singleton @Provides public ViatorApi provideViator(@Named("NETWORK_RESTRICTION") Condition condition, ViatorImpl impl) {
        return GuardedInvocationHandler.newProxy(impl, condition, ViatorApi.class);
    }
    @Singleton @Provides public ViatorContext provideViatorContext(ViatorContextImpl impl) {
        return impl;
    }
    /**
     * MediaLoader requests get VideoPresenterImpl.
     */
    @Provides public MediaLoader provideVideoPresenter(VideoPresenterImpl impl) {
        return impl;
    }

    // Injecting this marker creates the app-level singletons at startup, next to the SDK ones, so
    // their event bus listeners are registered before the first screen opens.
    @Singleton public static class EagerSingletons extends SdkApplicationModule.EagerSingletons {
        /**
         * Most of these fields are never read; declaring them is what makes Dagger build each
         * object when EagerSingletons is injected.
         */
        @Inject AppSettings settings;
        @Inject TracklogRecorder tracklogRecorder;
        @Inject NetworkRestriction networkRestriction;
        @Inject AnalyticsScheduler analyticsScheduler;
        @Inject BatchUploaderImpl batchUploaderImpl;
        @Inject AnalyticsArchiver analyticsArchiver;
        @Inject PocketLogger pocketLogger;
        @Inject BonusBalance bonusBalance;
        @Inject FlurryLogger flurryLogger;
        @Inject ForegroundActivityLogger foregroundActivityLogger;
        @Inject ViatorFlurryLogger viatorFlurryLogger;
        @Inject ABTesting abTesting;
        @Inject ForegroundController foregroundController;
        @Inject ActiveFeedItemHolderImpl activeFeedItemHolderImpl;
        @Inject Scout scout;
        @Inject RatingController ratingController;
        @Inject IpBasedLocationProvider ipBasedLocationProvider;
        @Inject PoiRepository poiContext;
        @Inject ContextAwarePoiFilter contextAwarePoiFilter;
        @Inject SortModel sortModel;

        @Inject EagerSingletons() {
        }

        @Override
        @Inject public void afterPropertiesSet() {
            // The SDK part runs first; archiving, uploading and the bonus balance request then
            // start, in that order.
            super.afterPropertiesSet();
            analyticsArchiver.startArchiving();
            batchUploaderImpl.startUploading();
            bonusBalance.requestBalance();
        }
    }
}
