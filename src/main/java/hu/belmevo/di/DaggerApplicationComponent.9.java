package hu.belmevo.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.KeyValuePairs;
import com.dordalix.sdk.KeyValuePairsImpl;
import com.dordalix.sdk.bundle.BundleInfoNative_MembersInjector;
import com.dordalix.sdk.bundle.BundleToursAdapterFactory_Factory;
import com.dordalix.sdk.city.CityCards_MembersInjector;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.DaoCityImpl;
import com.dordalix.sdk.city.details.BundleByTagSimpleAdapter_Factory;
import com.dordalix.sdk.city.details.CityInfoNative_MembersInjector;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.db.QueryHelper;
import com.dordalix.sdk.di.CustomWebViewClientFactory;
import com.dordalix.sdk.di.ErrorHandlerFactory;
import com.dordalix.sdk.di.FragmentHelperFactory;
import com.dordalix.sdk.di.FragmentManagerFactory;
import com.dordalix.sdk.di.GenericMapViewDelegateFactory;
import com.dordalix.sdk.di.GenericMapViewFactory;
import com.dordalix.sdk.di.GeocoderFactory;
import com.dordalix.sdk.di.GpsStatusButtonControllerFactory;
import com.dordalix.sdk.di.HeadingModelFactory;
import com.dordalix.sdk.di.LifecycleFactory;
import com.dordalix.sdk.di.TourCommandControllerProvider;
import com.dordalix.sdk.di.WebViewClientProvider;
import com.dordalix.sdk.direction.DirectionInfoView_MembersInjector;
import com.dordalix.sdk.direction.GpsCompass_MembersInjector;
import com.dordalix.sdk.direction.HeadingModelFactoryImpl_Factory;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewStateMachineImpl_Factory;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.download.map.MapDownloadIndicator_MembersInjector;
import com.dordalix.sdk.event.BroadcastDispatcher;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.fragment.MaximizedInfoViewFragment_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.BreakDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.DownloadErrorDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.DownloadProgressDialogFragment_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.ForkDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.LocationPermissionDeniedDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.NotEnoughSpaceDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.ResumeTourDialog_MembersInjector;
import com.dordalix.sdk.gallery.GalleryBlock_MembersInjector;
import com.dordalix.sdk.gallery.GalleryFragment_MembersInjector;
import com.dordalix.sdk.gallery.GalleryItem_MembersInjector;
import com.dordalix.sdk.gallery.LayoutBuilder_Factory;
import com.dordalix.sdk.geo.distance.WatchingDistanceCalculator_Factory;
import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.DealButton_MembersInjector;
import com.dordalix.sdk.image.ImagePagerFragment_MembersInjector;
import com.dordalix.sdk.location.CloseCity;
import com.dordalix.sdk.location.InitialLocationProvider;
import com.dordalix.sdk.location.LocationFilterImpl;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl_Factory;
import com.dordalix.sdk.mail.TellAFriendTaskImpl_Factory;
import com.dordalix.sdk.map.DecoratedMapViewDelegateImpl_Factory;
import com.dordalix.sdk.map.GoogleReverseGeocoder_Factory;
import com.dordalix.sdk.map.MaximizedMapDecoratorLayer_MembersInjector;
import com.dordalix.sdk.map.MinimizedMapDecoratorLayer_MembersInjector;
import com.dordalix.sdk.map.view.TopMapLayer_MembersInjector;
import com.dordalix.sdk.map.view.TopMapTourLayer_MembersInjector;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.PrefetchQueueImpl;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;
import com.dordalix.sdk.media.player.MediaPlayerController;
import com.dordalix.sdk.media.player.VideoPlayerFragment_MembersInjector;
import com.dordalix.sdk.media.player.VideoPresenter;
import com.dordalix.sdk.media.player.VideoViewAdapter_Factory;
import com.dordalix.sdk.model.AndroidIdGenerator;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.model.DeviceProvider;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.network.WifiAvailable_Factory;
import com.dordalix.sdk.poi.NearByNative_MembersInjector;
import com.dordalix.sdk.poi.POIListAdapter_Factory;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiInfoNativeFragment_MembersInjector;
import com.dordalix.sdk.rating.fragment.RatingFragment_MembersInjector;
import com.dordalix.sdk.rating.fragment.RatingListAdapter_Factory;
import com.dordalix.sdk.rating.view.MyRatingView_MembersInjector;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController_Factory;
import com.dordalix.sdk.text.DistanceFormat_Factory;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.toast.ToastHelperImpl;
import com.dordalix.sdk.tour.TourInfoNative_MembersInjector;
import com.dordalix.sdk.tour.model.DaoTourImpl;
import com.dordalix.sdk.tour.model.SelectedTourImpl;
import com.dordalix.sdk.tour.model.TourGraph;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.ClosestTourSearcher_Factory;
import com.dordalix.sdk.util.TimeProvider;
import com.dordalix.sdk.view.CompactMediaPlayerControls_MembersInjector;
import com.dordalix.sdk.view.MaximizedInfoView_DisplayableMediaImagePagerFragment_MembersInjector;
import com.dordalix.sdk.view.MaximizedInfoView_MembersInjector;
import com.dordalix.sdk.view.MediaPlayerControls_MembersInjector;
import com.dordalix.sdk.view.MinimizedInfoView_MembersInjector;
import com.dordalix.sdk.view.hint.NavigationView_MembersInjector;
import com.dordalix.sdk.web.WebPageFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import hu.belmevo.apploader.StartupCommandChooserModelBuilder_Factory;
import hu.belmevo.apploader.StateFactory_Factory;
import hu.belmevo.apploader.states.CouponValidationStateHelper_Factory;
import hu.belmevo.apploader.states.UseOperatorCouponJob_Factory;
import hu.belmevo.city.CityInfoNativeController_Factory;
import hu.belmevo.controller.CampaignController_Factory;
import hu.belmevo.coupon.CouponValidationController_Factory;
import hu.belmevo.map.ScoutReverseGeocoder_Factory;
import hu.belmevo.media.VideoPresenterImpl;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy_Factory;
import hu.belmevo.purchase.PurchaseReporter_Factory;
import hu.belmevo.purchase.bonus.BonusPurchaseController_Factory;
import hu.belmevo.purchase.google.GooglePurchaseControllerFactory;
import hu.belmevo.purchase.google.RealPurchaseControllerFactory;
import hu.belmevo.purchase.google.WebshopPurchaseControllerFactory;
import hu.belmevo.reset.SoftResetJob_Factory;
import hu.belmevo.storage.UnmountedStorageDialogController_Factory;
import hu.belmevo.tickets.TicketsControllerImpl_Factory;
import hu.belmevo.upgrade.NoOpUpgradeController_Factory;
import hu.belmevo.util.ActivityQueueImpl_Factory;
import hu.belmevo.web.NetworkRestrictionAwareErrorHandler_Factory;

import java.io.File;
import javax.inject.Provider;

/**
 * Application-wide object graph. Each field holds a Provider that the activity component below
 * reads through DaggerApplicationComponent.this. Every activity-level graph therefore shares these
 * application-level providers, and any of them that is memoized returns one instance across all
 * activities.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
    /**
     * Providers are stored as fields rather than locals so that wiring code can hand the same
     * Provider object to many factories. Two factories that take the same field see the same
     * caching behaviour.
     */
    private Provider<QueryHelper> queryHelperProvider;
    private Provider<ObjectMapper> objectMapperProvider;
    private Provider<DaoCityImpl> daoCityImplProvider;
    private Provider<CityDao> cityDaoProvider;
    private Provider<InitialLocationProvider> initialLocationProvider;
    private Provider<Location> locationProvider;
    private Provider<LocationFilterImpl> locationFilterImplProvider;
    private Provider<LocationSelector> locationSelectorProvider;
    private Provider<TimeProvider> timeProvider;
    private Provider<CloseCity> closeCityProvider;
    private Provider<ConnectivityManager> connectivityManagerProvider;
    private Provider<BroadcastDispatcher> broadcastDispatcherProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<AudioManager> audioManagerProvider;
    private Provider<AndroidIdGenerator> androidIdGeneratorProvider;
    private Provider<DeviceProvider.Source> deviceSourceProvider;
    private Provider<DeviceProvider> deviceProvider;
    private Provider<DeviceInfo> deviceInfoProvider;
    private Provider<ToastHelperImpl> toastHelperImplProvider;
    private Provider<ToastHelper> toastHelperProvider;
    private Provider<Boolean> operatorCouponFlagProvider;
    private Provider<KeyValuePairsImpl> keyValuePairsImplProvider;
    private Provider<KeyValuePairs> keyValuePairsProvider;
    /**
     * The storage, content and config providers come in numbered groups of the same type (File or
     * String). Which one a factory receives depends only on which field is passed, because the
     * type alone does not tell them apart.
     */
    private Provider<File> firstStorageDirProvider;
    private Provider<File> secondStorageDirProvider;
    private Provider<File> thirdStorageDirProvider;
    private Provider<DaoTourImpl> daoTourImplProvider;
    private Provider<TourStore> tourStoreProvider;
    private Provider<SelectedTourImpl> selectedTourImplProvider;
    private Provider<TourSelection> tourSelectionProvider;
    private Provider<GuideContext> guideContextProvider;
    private Provider<MediaEventDispatcherImpl> mediaEventDispatcherImplProvider;
    private Provider<MediaEventDispatcher> mediaEventDispatcherProvider;
    private Provider<InternetAvailable> internetAvailableProvider;
    private Provider<Condition> internetConditionProvider;
    private Provider<VideoPresenterImpl> videoPresenterImplProvider;
    private Provider<VideoPresenter> videoPresenterProvider;
    private Provider<JsonFactory> jsonFactoryProvider;
    private Provider<NetworkProxyImpl> networkProxyImplProvider;
    private Provider<NetworkRestriction> networkRestrictionProvider;
    private Provider<Condition> networkConditionProvider;
    private Provider<NetworkProxy> networkProxyProvider;
    private Provider<DaoFileImpl> daoFileImplProvider;
    private Provider<FileTagStore> fileTagStoreProvider;
    private Provider<FileDownloadJobFactoryImpl> fileDownloadJobFactoryImplProvider;
    private Provider<DownloadFactory> downloadFactoryProvider;
    private Provider<PrefetchQueueImpl> prefetchQueueImplProvider;
    private Provider<PrefetchQueue> prefetchQueueProvider;
    private Provider<MediaPlayerController> mediaPlayerControllerProvider;
    private Provider<AudioFocusController> audioFocusControllerProvider;
    private Provider<Boolean> layoutFlagProvider;
    private Provider<GuideController> guideControllerProvider;
    private Provider<File> fileSystemRootDirProvider;
    private Provider<FileSystemImpl> fileSystemImplProvider;
    private Provider<FileSystem> fileSystemProvider;
    private Provider<File> firstContentDirProvider;
    private Provider<File> secondContentDirProvider;
    private Provider<File> thirdContentDirProvider;
    private Provider<File> fourthContentDirProvider;
    /**
     * These String providers differ only by field. Swapping two of them in a create call still
     * compiles but silently feeds the wrong value.
     */
    private Provider<String> firstConfigStringProvider;
    private Provider<String> secondConfigStringProvider;
    private Provider<String> thirdConfigStringProvider;
    private Provider<String> fourthConfigStringProvider;
    private Provider<ResourceFactory> resourceFactoryProvider;
    private Provider<CitySelection> citySelectionProvider;
    private Provider<PoiDao> poiDaoProvider;
    private Provider<TourGraph> tourGraphProvider;
    private Provider<TourIndexFactory> tourIndexFactoryProvider;
    private Provider<Context> contextProvider;
    private Provider<String> stateFactoryStringProvider;
    private Provider<String> webPageStringProvider;
    private Provider<ZippedWebPageFactory> zippedWebPageFactoryProvider;

    /**
     * Activity-level graph. Its DoubleCheck providers cache one instance per
     * ActivityComponentImpl, so each activity component gets its own fragment manager, lifecycle,
     * purchase controllers and so on. Providers taken from the outer class keep their
     * application-level caching.
     */
    private final class ActivityComponentImpl implements ActivityComponent {

        // Wires the activity-scoped providers and members injectors.
        private void initialize() {
            // This must run first: almost every activity-level factory below takes
            // activityProvider. DoubleCheck makes every consumer in this component see the same
            // activity instance.
            activityProvider = DoubleCheck.provider(ActivityFactory.create(rootActivityModule));
            // Depends on activityProvider from the previous line, so it cannot move above it.
            fragmentManagerProvider = DoubleCheck.provider(FragmentManagerFactory.create(activityModule, activityProvider));
            // The fragment helper is built on the memoized fragment manager. All dialogs and
            // controllers that take fragmentHelperProvider therefore share one helper per activity
            // component.
            fragmentHelperProvider = DoubleCheck.provider(FragmentHelperFactory.create(activityModule, fragmentManagerProvider));
            // The lifecycle is memoized so that every controller registering against
            // lifecycleProvider observes the same lifecycle object.
            lifecycleProvider = DoubleCheck.provider(LifecycleFactory.create(activityModule));
            // This provider is not wrapped in DoubleCheck, so each get() builds a new strategy.
            // Sharing the Provider across the purchase, coupon, campaign and startup factories
            // does not mean they share an instance.
            bundleOwnershipUpdateStrategyProvider = BundleOwnershipUpdateStrategy_Factory.create(DaggerApplicationComponent.this.databaseProvider,
                    DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.tourStoreProvider,
                    DaggerApplicationComponent.this.eventBusProvider);
            // This controller is unscoped, so a new one is created per request. Only the helper on
            // the next line caches the result, which means the helper holds a single controller
            // for the activity's lifetime.
            bonusPurchaseControllerProvider = BonusPurchaseController_Factory.create(DaggerApplicationComponent.this.remoteApiProvider,
                    DaggerApplicationComponent.this.eventBusProvider, bundleOwnershipUpdateStrategyProvider, activityProvider, fragmentHelperProvider, DaggerApplicationComponent.this.bundleDaoProvider,
                    DaggerApplicationComponent.this.mediaManagerProvider);
            // Wraps bonusPurchaseControllerProvider. It needs that provider assigned on the line
            // above.
            bonusPurchaseHelperProvider = DoubleCheck.provider(BonusPurchaseHelperFactory.create(activityModule, bonusPurchaseControllerProvider));
            // The webshop and Google controllers are each memoized. The selector on the
            // real-controller line can then pick between two stable instances instead of building
            // new ones on every call.
            webshopPurchaseControllerProvider = DoubleCheck.provider(WebshopPurchaseControllerFactory.create(googlePurchaseModule, activityProvider,
                    DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.purchaseConfigProvider,
                    DaggerApplicationComponent.this.purchaseReportingProvider, DaggerApplicationComponent.this.purchaseSettingsProvider));
            // The purchase reporter is unscoped. It has to be assigned before the Google
            // controller factory below captures purchaseReporterProvider.
            purchaseReporterProvider = PurchaseReporter_Factory.create(DaggerApplicationComponent.this.purchaseAnalyticsProvider, DaggerApplicationComponent.this.deviceInfoProvider,
                    DaggerApplicationComponent.this.remoteApiProvider, DaggerApplicationComponent.this.purchaseReportingProvider,
                    DaggerApplicationComponent.this.purchaseHistoryProvider, DaggerApplicationComponent.this.purchaseSettingsProvider);
            // This factory takes both bundleOwnershipUpdateStrategyProvider and
            // purchaseReporterProvider. Both must already be assigned, so this line has to stay
            // below them.
            googlePurchaseControllerProvider = DoubleCheck.provider(GooglePurchaseControllerFactory.create(googlePurchaseModule, activityProvider, DaggerApplicationComponent.this.keyValuePairsProvider,
                    DaggerApplicationComponent.this.eventBusProvider, lifecycleProvider, DaggerApplicationComponent.this.bundleDaoProvider, bundleOwnershipUpdateStrategyProvider, fragmentHelperProvider,
                    DaggerApplicationComponent.this.purchaseAnalyticsProvider, purchaseReporterProvider, DaggerApplicationComponent.this.executorProvider,
                    DaggerApplicationComponent.this.storeFlavorProvider, DaggerApplicationComponent.this.mediaManagerProvider));
            // Not wrapped in DoubleCheck, so the choice between webshop and Google controllers,
            // driven by storeFlavorProvider, is made again on each get(). Both candidate providers
            // are memoized, so repeated calls still return one of two fixed instances.
            realPurchaseControllerProvider = RealPurchaseControllerFactory.create(googlePurchaseModule, DaggerApplicationComponent.this.storeFlavorProvider, webshopPurchaseControllerProvider, googlePurchaseControllerProvider);
            // The composite controller combines the bonus helper with the real controller. It
            // needs both assigned above, and it is memoized so that purchase state stays in one
            // object per activity.
            compositePurchaseControllerProvider = DoubleCheck.provider(CompositePurchaseControllerFactory.create(activityModule, activityProvider, fragmentHelperProvider, DaggerApplicationComponent.this.remoteApiProvider,
                    DaggerApplicationComponent.this.eventBusProvider, lifecycleProvider, DaggerApplicationComponent.this.bundleDaoProvider, bonusPurchaseHelperProvider, realPurchaseControllerProvider,
                    DaggerApplicationComponent.this.belmeVoProvider, DaggerApplicationComponent.this.textFormatterProvider));
            // This is the purchase controller handed to tour start, bundle roaming and the media
            // player controls. Because it is memoized on top of the memoized composite, all of
            // them share one instance.
            purchaseControllerProvider = DoubleCheck.provider(PurchaseControllerFactory.create(activityModule, compositePurchaseControllerProvider));
            // Needs purchaseControllerProvider, so it has to follow the purchase chain above.
            startTourControllerImplProvider = DoubleCheck.provider(StartTourControllerImplFactory.create(activityModule, activityProvider, fragmentHelperProvider, lifecycleProvider, DaggerApplicationComponent.this.belmeVoProvider,
                    DaggerApplicationComponent.this.guideControllerProvider, DaggerApplicationComponent.this.bundleDaoProvider,
                    DaggerApplicationComponent.this.eventBusProvider, purchaseControllerProvider));
            // Interface-typed view over the memoized implementation. Consumers asking for the
            // interface get the same object as those asking for the implementation.
            startTourControllerProvider = DoubleCheck.provider(StartTourControllerFactory.create(activityModule, startTourControllerImplProvider));
            // The members injector captures startTourControllerProvider. This line must stay after
            // that provider is assigned.
            tourInfoNativeMembersInjector = TourInfoNative_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
                    DaggerApplicationComponent.this.tourSelectionProvider, startTourControllerProvider, DaggerApplicationComponent.this.textFormatterProvider,
                    DaggerApplicationComponent.this.ratingControllerProvider, DaggerApplicationComponent.this.resourceFactoryProvider,
                    DaggerApplicationComponent.this.executorProvider);
            // Unscoped adapter. Each injected VideoPlayerFragment receives its own adapter.
            videoViewAdapterProvider = VideoViewAdapter_Factory.create(activityProvider, DaggerApplicationComponent.this.mediaManagerProvider,
                    DaggerApplicationComponent.this.mediaEventDispatcherProvider, lifecycleProvider);
            videoPlayerFragmentMembersInjector = VideoPlayerFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, videoViewAdapterProvider,
                    DaggerApplicationComponent.this.deviceInfoProvider, DaggerApplicationComponent.this.videoPlayerConfigProvider);
            // The closest-tour searcher only needs the application-level location selector. It is
            // unscoped and is used solely by the web view client below.
            closestTourSearcherProvider = ClosestTourSearcher_Factory.create(DaggerApplicationComponent.this.locationSelectorProvider);
            ticketsControllerImplProvider = TicketsControllerImpl_Factory.create(activityProvider, DaggerApplicationComponent.this.citySelectionProvider,
                    DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.ticketsApiProvider,
                    DaggerApplicationComponent.this.ticketAvailabilityProvider);
            // The tickets controller is not memoized. Each get() builds a fresh controller from
            // ticketsControllerImplProvider, which is itself unscoped.
            ticketsControllerProvider = TicketsControllerFactory.create(activityModule, ticketsControllerImplProvider);
            reportAProblemTaskImplProvider = ReportAProblemTaskImpl_Factory.create(activityProvider, DaggerApplicationComponent.this.deviceInfoProvider);
            // Memoized wrapper around an unscoped implementation. The activity keeps one report
            // task even though the implementation factory would create a new one per call.
            reportAProblemTaskProvider = DoubleCheck.provider(ReportAProblemTaskFactory.create(activityModule, reportAProblemTaskImplProvider));
            tellAFriendTaskImplProvider = TellAFriendTaskImpl_Factory.create(activityProvider, DaggerApplicationComponent.this.eventBusProvider,
                    DaggerApplicationComponent.this.tellAFriendConfigProvider);
            tellAFriendTaskProvider = DoubleCheck.provider(TellAFriendTaskFactory.create(activityModule, tellAFriendTaskImplProvider));
            // The soft reset job is unscoped. The bundle roaming controller and the state factory
            // each get their own job on every request.
            softResetJobProvider = SoftResetJob_Factory.create(DaggerApplicationComponent.this.databaseProvider, DaggerApplicationComponent.this.tourGraphProvider,
                    DaggerApplicationComponent.this.poiDaoProvider, DaggerApplicationComponent.this.eventBusProvider);
            // Needs purchaseControllerProvider and softResetJobProvider, so it comes after both.
            startBundleRoamingControllerImplProvider = DoubleCheck.provider(StartBundleRoamingControllerImplFactory.create(activityModule, activityProvider, fragmentHelperProvider, purchaseControllerProvider, DaggerApplicationComponent.this.bundleDaoProvider,
                    DaggerApplicationComponent.this.eventBusProvider, lifecycleProvider, softResetJobProvider, DaggerApplicationComponent.this.startBundleSettingsProvider));
            startBundleRoamingControllerProvider = DoubleCheck.provider(StartBundleRoamingControllerFactory.create(activityModule, startBundleRoamingControllerImplProvider));
            // The web view client takes the start-tour, tickets, report, tell-a-friend and bundle
            // roaming providers. All of them must be assigned above this line, or the client would
            // hold null providers.
            webViewClientImplProvider = DoubleCheck.provider(WebViewClientProvider.create(activityModule, activityProvider, closestTourSearcherProvider,
                    DaggerApplicationComponent.this.mediaManagerProvider, DaggerApplicationComponent.this.tourStoreProvider,
                    DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.networkConditionProvider, startTourControllerProvider, ticketsControllerProvider, reportAProblemTaskProvider, tellAFriendTaskProvider, fragmentHelperProvider, lifecycleProvider,
                    startBundleRoamingControllerProvider));
            // Must follow webViewClientImplProvider. Both layers are memoized, so every web page
            // in this activity shares one client.
            webViewClientProvider = DoubleCheck.provider(CustomWebViewClientFactory.create(activityModule, webViewClientImplProvider));
            // MembersInjectors.noOp() is passed because the handler has no fields to inject. It is
            // constructed purely through its constructor arguments.
            networkRestrictionAwareErrorHandlerProvider = NetworkRestrictionAwareErrorHandler_Factory.create(MembersInjectors.noOp(), fragmentHelperProvider,
                    DaggerApplicationComponent.this.internetAvailableProvider, lifecycleProvider, DaggerApplicationComponent.this.networkConditionProvider);
            // The network error handler and the generic error handler are chained. The error
            // handler depends on the network handler, which depends on the restriction-aware
            // handler, so this order has to be kept.
            networkErrorHandlerProvider = DoubleCheck.provider(NetworkErrorHandlerFactory.create(activityModule, networkRestrictionAwareErrorHandlerProvider));
            errorHandlerProvider = DoubleCheck.provider(ErrorHandlerFactory.create(activityModule, networkErrorHandlerProvider));
            // The web page fragment receives the memoized web view client and error handler. All
            // of its dependencies are assigned above it.
            webPageFragmentMembersInjector = WebPageFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, webViewClientProvider,
                    DaggerApplicationComponent.this.zippedWebPageFactoryProvider, DaggerApplicationComponent.this.networkConditionProvider,
                    DaggerApplicationComponent.this.webPageStringProvider, DaggerApplicationComponent.this.internetAvailableProvider, lifecycleProvider, errorHandlerProvider);
            // DistanceFormat_Factory.create() is called fresh here and at each later use. The
            // format is unscoped and is not shared between adapters.
            bundleToursAdapterFactoryProvider = BundleToursAdapterFactory_Factory.create(DaggerApplicationComponent.this.contextProvider,
                    DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.executorProvider,
                    DaggerApplicationComponent.this.tourStoreProvider, DaggerApplicationComponent.this.imageLoaderProvider,
                    DaggerApplicationComponent.this.distanceUnitProvider, DistanceFormat_Factory.create());
            bundleInfoNativeMembersInjector = BundleInfoNative_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
                    DaggerApplicationComponent.this.mediaManagerProvider, DaggerApplicationComponent.this.bundleInfoProvider, bundleToursAdapterFactoryProvider,
                    DaggerApplicationComponent.this.resourceFactoryProvider, DaggerApplicationComponent.this.tourIndexFactoryProvider);
            cityCardsMembersInjector = CityCards_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.locationSelectorProvider,
                    DaggerApplicationComponent.this.imageLoaderProvider, DaggerApplicationComponent.this.cityListProvider);
            // The adapter is built through its constructor and receives no field injection, hence
            // noOp(). It is unscoped, so each request gets a new adapter.
            bundleByTagSimpleAdapterProvider = BundleByTagSimpleAdapter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.bundleDaoProvider,
                    DaggerApplicationComponent.this.tourStoreProvider, DaggerApplicationComponent.this.bundleTagProvider,
                    DaggerApplicationComponent.this.distanceUnitProvider, activityProvider, DaggerApplicationComponent.this.textFormatterProvider,
                    DaggerApplicationComponent.this.layoutFlagProvider, DaggerApplicationComponent.this.imageLoaderProvider,
                    DistanceFormat_Factory.create());
            // Takes ticketsControllerProvider, which is assigned above. The city info controller
            // on the next line memoizes the result per activity.
            cityInfoNativeControllerProvider = CityInfoNativeController_Factory.create(ticketsControllerProvider);
            cityInfoControllerProvider = DoubleCheck.provider(CityInfoControllerFactory.create(activityModule, cityInfoNativeControllerProvider));
            cityInfoNativeMembersInjector = CityInfoNative_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, bundleByTagSimpleAdapterProvider, cityInfoControllerProvider,
                    DaggerApplicationComponent.this.ticketAvailabilityProvider);
            // The tour command controller is memoized and shared by the gallery fragment's
            // injector.
            tourCommandControllerProvider = DoubleCheck.provider(TourCommandControllerProvider.create(activityModule, fragmentHelperProvider, DaggerApplicationComponent.this.eventBusProvider, lifecycleProvider));
            galleryFragmentMembersInjector = GalleryFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
                    DaggerApplicationComponent.this.mediaManagerProvider, DaggerApplicationComponent.this.tourSelectionProvider, tourCommandControllerProvider);
            imagePagerFragmentMembersInjector = ImagePagerFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
                    DaggerApplicationComponent.this.resourceFactoryProvider, DaggerApplicationComponent.this.imageLoaderProvider);
            maximizedInfoViewMembersInjector = MaximizedInfoView_MembersInjector.create(fragmentHelperProvider);
            maximizedInfoViewImagePagerFragmentMembersInjector = MaximizedInfoView_DisplayableMediaImagePagerFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
                    DaggerApplicationComponent.this.resourceFactoryProvider, DaggerApplicationComponent.this.imageLoaderProvider);
            maximizedInfoViewFragmentMembersInjector = MaximizedInfoViewFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            // A new list adapter is built per get(). The shared lifecycle provider is passed so
            // each adapter observes the activity lifecycle.
            poiListAdapterProvider = POIListAdapter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.locationSelectorProvider,
                    DaggerApplicationComponent.this.contextProvider, DaggerApplicationComponent.this.poiSorterProvider,
                    DaggerApplicationComponent.this.poiIconProvider, DaggerApplicationComponent.this.distanceUnitProvider, lifecycleProvider,
                    DaggerApplicationComponent.this.imageLoaderProvider, DistanceFormat_Factory.create(),
                    DaggerApplicationComponent.this.citySelectionProvider, DaggerApplicationComponent.this.resourceFactoryProvider);
            nearByNativeMembersInjector = NearByNative_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, poiListAdapterProvider,
                    DaggerApplicationComponent.this.citySelectionProvider, DaggerApplicationComponent.this.internetConditionProvider,
                    DaggerApplicationComponent.this.tourStoreProvider, DaggerApplicationComponent.this.cityDaoProvider);
            poiInfoNativeFragmentMembersInjector = PoiInfoNativeFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
                    DaggerApplicationComponent.this.poiDaoProvider, DaggerApplicationComponent.this.ratingControllerProvider,
                    DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.resourceFactoryProvider);
            ratingListAdapterProvider = RatingListAdapter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.ratingControllerProvider);
            ratingFragmentMembersInjector = RatingFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, ratingListAdapterProvider,
                    DaggerApplicationComponent.this.ratingControllerProvider);
            // The dialog injectors below only take the event bus. Each one is created once per
            // component and reused for every dialog of that type.
            breakDialogMembersInjector = BreakDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            downloadProgressDialogFragmentMembersInjector = DownloadProgressDialogFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            forkDialogMembersInjector = ForkDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            notEnoughSpaceDialogMembersInjector = NotEnoughSpaceDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            resumeTourDialogMembersInjector = ResumeTourDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            downloadErrorDialogMembersInjector = DownloadErrorDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            noNetworkDialogMembersInjector = NoNetworkDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            // The permission controller is unscoped but depends on the memoized activity, so every
            // instance targets the same activity.
            permissionControllerProvider = PermissionController_Factory.create(activityProvider);
            locationPermissionDeniedDialogMembersInjector = LocationPermissionDeniedDialog_MembersInjector.create(permissionControllerProvider);
            mapDownloadIndicatorMembersInjector = MapDownloadIndicator_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            // The map view delegate is memoized. The minimized info view and the map view below
            // share it, which keeps them on one delegate instance.
            mapViewDelegateProvider = DoubleCheck.provider(GenericMapViewDelegateFactory.create(activityModule, DecoratedMapViewDelegateImpl_Factory.create()));
            minimizedInfoViewMembersInjector = MinimizedInfoView_MembersInjector.create(DaggerApplicationComponent.this.imageLoaderProvider, mapViewDelegateProvider,
                    DaggerApplicationComponent.this.sdkConfigProvider);
            layoutBuilderProvider = LayoutBuilder_Factory.create(DaggerApplicationComponent.this.contextProvider, DaggerApplicationComponent.this.layoutMetricsProvider);
            galleryBlockMembersInjector = GalleryBlock_MembersInjector.create(DaggerApplicationComponent.this.imageSizeProvider,
                    DaggerApplicationComponent.this.mediaManagerProvider, layoutBuilderProvider);
            galleryItemMembersInjector = GalleryItem_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
                    DaggerApplicationComponent.this.mediaManagerProvider, DaggerApplicationComponent.this.imageLoaderProvider);
            dealButtonMembersInjector = DealButton_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
            // Must follow mapViewDelegateProvider. The map view is memoized so the top layers and
            // decorator layers all draw on the same map.
            mapViewProvider = DoubleCheck.provider(GenericMapViewFactory.create(activityModule, mapViewDelegateProvider));
            maximizedMapDecoratorLayerMembersInjector = MaximizedMapDecoratorLayer_MembersInjector.create(DaggerApplicationComponent.this.mediaManagerProvider,
                    DaggerApplicationComponent.this.eventBusProvider, fragmentHelperProvider, DaggerApplicationComponent.this.resourceFactoryProvider, mapViewProvider,
                    DaggerApplicationComponent.this.mapMarkerFactoryProvider);
            // The GPS status controller is memoized. It must be assigned before the minimized map
            // decorator injector captures it.
            gpsStatusButtonControllerProvider = DoubleCheck.provider(GpsStatusButtonControllerFactory.create(activityModule, DaggerApplicationComponent.this.eventBusProvider, lifecycleProvider,
                    fragmentHelperProvider, DaggerApplicationComponent.this.locationServicesProvider));
            scoutReverseGeocoderProvider = ScoutReverseGeocoder_Factory.create(DaggerApplicationComponent.this.scoutApiProvider);
            // The geocoder is not memoized. Each Google reverse geocoder instance gets a fresh
            // geocoder bound to the activity.
            geocoderProvider = GeocoderFactory.create(activityModule, activityProvider);
            googleReverseGeocoderProvider = GoogleReverseGeocoder_Factory.create(geocoderProvider);
            // The memoized reverse geocoder is built from the Scout and Google geocoders above, so
            // both must already be assigned.
            reverseGeocoderProvider = DoubleCheck.provider(ReverseGeocoderFactory.create(activityModule, scoutReverseGeocoderProvider, googleReverseGeocoderProvider));
            // This injector has the longest dependency list. The map view, GPS status controller
            // and reverse geocoder it uses must all be wired before this line.
            minimizedMapDecoratorLayerMembersInjector = MinimizedMapDecoratorLayer_MembersInjector.create(DaggerApplicationComponent.this.mediaManagerProvider,
                    DaggerApplicationComponent.this.eventBusProvider, fragmentHelperProvider, DaggerApplicationComponent.this.resourceFactoryProvider, mapViewProvider,
                    DaggerApplicationComponent.this.mapMarkerFactoryProvider, DaggerApplicationComponent.this.citySelectionProvider,
                    DaggerApplicationComponent.this.tourRouteProvider, DaggerApplicationComponent.this.guideControllerProvider,
                    DaggerApplicationComponent.this.locationStatusProvider, gpsStatusButtonControllerProvider, DaggerApplicationComponent.this.tourSelectionProvider, lifecycleProvider,
                    DaggerApplicationComponent.this.imageSizeProvider, DaggerApplicationComponent.this.toastHelperProvider,
                    DaggerApplicationComponent.this.executorProvider, reverseGeocoderProvider, DaggerApplicationComponent.this.layoutFlagProvider,
                    DaggerApplicationComponent.this.mapCameraProvider, DaggerApplicationComponent.this.mapDownloadStateProvider);
            navigationViewMembersInjector = NavigationView_MembersInjector.create(DaggerApplicationComponent.this.guideControllerProvider,
                    DistanceFormat_Factory.create());
            compactMediaPlayerControlsMembersInjector = CompactMediaPlayerControls_MembersInjector.create(DaggerApplicationComponent.this.mediaPlaybackProvider,
                    DaggerApplicationComponent.this.mediaManagerProvider, DaggerApplicationComponent.this.mediaPlayerControllerProvider,
                    DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.belmeVoProvider, purchaseControllerProvider,
                    DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.sdkConfigProvider);
            mediaPlayerControlsMembersInjector = MediaPlayerControls_MembersInjector.create(DaggerApplicationComponent.this.mediaPlaybackProvider,
                    DaggerApplicationComponent.this.mediaManagerProvider, DaggerApplicationComponent.this.mediaPlayerControllerProvider,
                    DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.belmeVoProvider, purchaseControllerProvider,
                    DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.sdkConfigProvider);
            myRatingViewMembersInjector = MyRatingView_MembersInjector.create(DaggerApplicationComponent.this.ratingControllerProvider);
            // Unscoped distance calculator. Each direction state machine gets its own calculator.
            watchingDistanceCalculatorProvider = WatchingDistanceCalculator_Factory.create(DaggerApplicationComponent.this.locationSelectorProvider);
            // The direction view model reads shared preferences and is memoized, so every state
            // machine in the activity updates one model.
            directionViewModelProvider = DoubleCheck.provider(DirectionInfoViewModelFactory.create(activityModule, DaggerApplicationComponent.this.sharedPreferencesProvider));
            // The state machine is unscoped and constructor-built (hence noOp()). Each
            // DirectionInfoView injection gets a new machine, while all of them share the single
            // view model.
            directionInfoViewStateMachineProvider = DirectionInfoViewStateMachineImpl_Factory.create(MembersInjectors.noOp(),
                    DaggerApplicationComponent.this.guideContextProvider, DaggerApplicationComponent.this.contextProvider,
                    DaggerApplicationComponent.this.eventBusProvider, watchingDistanceCalculatorProvider, directionViewModelProvider);
            directionInfoViewMembersInjector = DirectionInfoView_MembersInjector.create(directionInfoViewStateMachineProvider);
            headingModelFactoryImplProvider = HeadingModelFactoryImpl_Factory.create(DaggerApplicationComponent.this.eventBusProvider,
                    DaggerApplicationComponent.this.locationSelectorProvider, DaggerApplicationComponent.this.compassSensorProvider,
                    DaggerApplicationComponent.this.timeProvider);
            // The heading model factory is memoized on top of an unscoped implementation. All
            // GpsCompass views in the activity share one factory.
            headingModelFactoryProvider = DoubleCheck.provider(HeadingModelFactory.create(activityModule, headingModelFactoryImplProvider));
            gpsCompassMembersInjector = GpsCompass_MembersInjector.create(headingModelFactoryProvider);
            topMapLayerMembersInjector = TopMapLayer_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, mapViewProvider);
            topMapTourLayerMembersInjector = TopMapTourLayer_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, mapViewProvider,
                    DaggerApplicationComponent.this.tourSelectionProvider, DaggerApplicationComponent.this.guideControllerProvider,
                    DaggerApplicationComponent.this.mediaManagerProvider);
            // This controller and WifiAvailable are constructor-built and unscoped. Each state
            // factory instance receives new ones.
            unmountedStorageDialogControllerProvider = UnmountedStorageDialogController_Factory.create(MembersInjectors.noOp(), activityProvider, fragmentHelperProvider, lifecycleProvider);
            wifiAvailableProvider = WifiAvailable_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.connectivityManagerProvider);
            // The activity queue is memoized. The coupon helper and the state factory must push to
            // the same queue, or work queued by one would be invisible to the other.
            activityQueueProvider = DoubleCheck.provider(ActivityQueueFactory.create(activityModule, ActivityQueueImpl_Factory.create()));
            startupCommandChooserModelBuilderProvider = StartupCommandChooserModelBuilder_Factory.create(DaggerApplicationComponent.this.bundleDaoProvider,
                    DaggerApplicationComponent.this.tourStoreProvider, DaggerApplicationComponent.this.startupCommandProvider);
            // Memoized so that a data-roaming prompt handled by one startup state is seen by the
            // others in the same activity.
            allowDataRoamingControllerProvider = DoubleCheck.provider(AllowDataRoamingControllerFactory.create(activityModule, activityProvider, fragmentHelperProvider, DaggerApplicationComponent.this.roamingSettingsProvider,
                    DaggerApplicationComponent.this.networkRestrictionProvider, DaggerApplicationComponent.this.eventBusProvider, lifecycleProvider));
            // Shares bundleOwnershipUpdateStrategyProvider with the purchase chain. Because that
            // provider is unscoped, the coupon controller still gets its own strategy instance.
            couponValidationControllerProvider = CouponValidationController_Factory.create(DaggerApplicationComponent.this.remoteApiProvider, bundleOwnershipUpdateStrategyProvider,
                    DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.keyValuePairsProvider);
            couponValidationStateHelperProvider = CouponValidationStateHelper_Factory.create(DaggerApplicationComponent.this.contextProvider,
                    DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.tourStoreProvider, activityQueueProvider, couponValidationControllerProvider, fragmentHelperProvider,
                    DaggerApplicationComponent.this.couponStoreProvider);
            // The campaign controller is unscoped. It must be assigned before
            // useOperatorCouponJobProvider captures it.
            campaignControllerProvider = CampaignController_Factory.create(DaggerApplicationComponent.this.remoteApiProvider,
                    DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.campaignApiProvider,
                    DaggerApplicationComponent.this.keyValuePairsProvider, bundleOwnershipUpdateStrategyProvider);
            useOperatorCouponJobProvider = UseOperatorCouponJob_Factory.create(campaignControllerProvider, DaggerApplicationComponent.this.internetAvailableProvider,
                    DaggerApplicationComponent.this.operatorCouponFlagProvider);
            // The state factory depends on nearly every startup-related provider assigned above,
            // including the soft reset job, WiFi check, storage dialog, activity queue, roaming
            // controller, coupon helper and operator coupon job. It has to remain the last of
            // these assignments. The factory itself is unscoped, so each get() builds a new state
            // factory around the shared memoized pieces.
            stateFactoryProvider = StateFactory_Factory.create(softResetJobProvider, DaggerApplicationComponent.this.remoteApiProvider,
                    DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.keyValuePairsProvider,
                    DaggerApplicationComponent.this.eventBusProvider, bundleOwnershipUpdateStrategyProvider, activityProvider, DaggerApplicationComponent.this.sharedPreferencesProvider,
                    DaggerApplicationComponent.this.startupPreferencesProvider, DaggerApplicationComponent.this.fileSystemProvider,
                    DaggerApplicationComponent.this.databaseProvider, DaggerApplicationComponent.this.internetAvailableProvider, wifiAvailableProvider, unmountedStorageDialogControllerProvider,
                    DaggerApplicationComponent.this.storageStateProvider, DaggerApplicationComponent.this.timeProvider, activityQueueProvider,
                    DaggerApplicationComponent.this.resumeStateProvider, startupCommandChooserModelBuilderProvider, DaggerApplicationComponent.this.roamingSettingsProvider, allowDataRoamingControllerProvider, couponValidationStateHelperProvider, fragmentHelperProvider,
                    DaggerApplicationComponent.this.purchaseConfigProvider, DaggerApplicationComponent.this.purchaseRestoreProvider,
                    DaggerApplicationComponent.this.stateFactoryStringProvider, DaggerApplicationComponent.this.couponStoreProvider,
                    DaggerApplicationComponent.this.cityUpdateProvider, DaggerApplicationComponent.this.migrationStateProvider,
                    DaggerApplicationComponent.this.termsStateProvider, DaggerApplicationComponent.this.tourStoreProvider,
                    DaggerApplicationComponent.this.bundleUpdateProvider, DaggerApplicationComponent.this.startupCommandProvider,
                    DaggerApplicationComponent.this.cityListProvider, useOperatorCouponJobProvider, DaggerApplicationComponent.this.mapStateProvider,
                    DaggerApplicationComponent.this.fileTagStoreProvider, DaggerApplicationComponent.this.citySelectionProvider,
                    DaggerApplicationComponent.this.localeStateProvider, DaggerApplicationComponent.this.trackingStateProvider,
                    DaggerApplicationComponent.this.objectMapperProvider, DaggerApplicationComponent.this.belmeVoProvider);
            // Uses rootActivityModule rather than activityModule. The upgrade controller is always
            // the no-op implementation, memoized once per activity component.
            upgradeControllerProvider = DoubleCheck.provider(UpgradeControllerFactory.create(rootActivityModule, NoOpUpgradeController_Factory.create()));
        }
    }
}
