package hu.belmevo.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.SdkConfig;
import com.dordalix.sdk.archive.ZippedFileImporter;
import com.dordalix.sdk.bundle.dao.DaoBundle;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.city.CityManager;
import com.dordalix.sdk.city.DaoCity;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.NavigationIsSupported_Factory;
import com.dordalix.sdk.db.QueryHelper;
import com.dordalix.sdk.di.ProvideCityListLoaderFactory;
import com.dordalix.sdk.di.ProvideLocationDialogControllerFactory;
import com.dordalix.sdk.di.ProvideNativeFallbackFactory;
import com.dordalix.sdk.di.ProvidePermissionControllerFactory;
import com.dordalix.sdk.di.ProvideSecondaryPermissionControllerFactory;
import com.dordalix.sdk.di.ProvideWebPageFragmentFactoryFactory;
import com.dordalix.sdk.di.ProvideWebPageWithNativeFallbackControllerFactory;
import com.dordalix.sdk.download.DownloadQueue;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.download.ZippedWebPageFactoryImpl;
import com.dordalix.sdk.event.BroadcastDispatcher;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl;
import com.dordalix.sdk.fragment.WebPageFragmentFactoryImpl_Factory;
import com.dordalix.sdk.guide.Guide;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.location.LocationTracker;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.PrefetchQueueImpl;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy_Factory;
import com.dordalix.sdk.media.player.SingleItemMediaEventHandlerStrategy_Factory;
import com.dordalix.sdk.media.player.VideoPlayerFragment_Factory;
import com.dordalix.sdk.model.ModelRepository;
import com.dordalix.sdk.network.NetworkState;
import com.dordalix.sdk.poi.DaoPoi;
import com.dordalix.sdk.poi.PoiInfoNativeFragment_Factory;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.batch.JsonBatch;
import com.dordalix.sdk.provisioning.batch.JsonTourImportBatch;
import com.dordalix.sdk.provisioning.batch.TourImportBatch;
import com.dordalix.sdk.provisioning.batch.UarBatch;
import com.dordalix.sdk.rating.DaoRating;
import com.dordalix.sdk.rating.DaoRatingImpl;
import com.dordalix.sdk.remote.RemoteService;
import com.dordalix.sdk.remote.RestHelper;
import com.dordalix.sdk.remote.RestHelperImpl;
import com.dordalix.sdk.remote.TestRemoteServiceImpl;
import com.dordalix.sdk.remote.TestTourImporter_Factory;
import com.dordalix.sdk.resource.ResourceResolver;
import com.dordalix.sdk.rest.EnvelopeHttpMessageConverter;
import com.dordalix.sdk.rest.HttpMessageConverterFactory;
import com.dordalix.sdk.text.DistanceFormat_Factory;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.tour.model.DaoTour;
import com.dordalix.sdk.tour.model.DaoTourList;
import com.dordalix.sdk.tour.model.DaoTourNode;
import com.dordalix.sdk.util.LanguageFallback;
import com.dordalix.sdk.web.WebPageFragment_Factory;
import com.dordalix.sdk.web.WebPageWithNativeFallbackControllerImpl_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import hu.belmevo.AboutActivity_MembersInjector;
import hu.belmevo.BonusActivity_MembersInjector;
import hu.belmevo.BundleInfoActivity_MembersInjector;
import hu.belmevo.BundleRoamingMapActivity_MembersInjector;
import hu.belmevo.BundleToursActivity_MembersInjector;
import hu.belmevo.CityActivity_MembersInjector;
import hu.belmevo.CityOverviewActivity_MembersInjector;
import hu.belmevo.DealWebPageActivity_MembersInjector;
import hu.belmevo.ExtendedVenueActivity_MembersInjector;
import hu.belmevo.HomeActivityController_Factory;
import hu.belmevo.HtmlTesterActivity_MembersInjector;
import hu.belmevo.MyToursActivity_MembersInjector;
import hu.belmevo.NearbyDevicesActivity_MembersInjector;
import hu.belmevo.NewsActivity_MembersInjector;
import hu.belmevo.OnlineWebPageActivity_MembersInjector;
import hu.belmevo.POIInfoActivity_MembersInjector;
import hu.belmevo.POIsActivity_MembersInjector;
import hu.belmevo.SearchCityActivity_MembersInjector;
import hu.belmevo.SearchPoiActivity_MembersInjector;
import hu.belmevo.SplashActivity_Controller_MembersInjector;
import hu.belmevo.TourInfoActivity_MembersInjector;
import hu.belmevo.TourMapActivity_MembersInjector;
import hu.belmevo.VenueActivity_MembersInjector;
import hu.belmevo.VideoPlayerActivity_MembersInjector;
import hu.belmevo.ZippedWebPageActivity_MembersInjector;
import hu.belmevo.adapter.EndlessRecyclerViewAdapter_Factory;
import hu.belmevo.apploader.StartupCommandChooser_MembersInjector;
import hu.belmevo.bonus.EnterCouponFragment_MembersInjector;
import hu.belmevo.bundle.ProvisioningActivity_MembersInjector;
import hu.belmevo.city.ExtendedRemotePOIImporterTask;
import hu.belmevo.city.InternalCityPreview;
import hu.belmevo.city.search.NoLocationFragment_MembersInjector;
import hu.belmevo.controller.InvitationController_Factory;
import hu.belmevo.feed.FeedItemShareControllerImpl_Factory;
import hu.belmevo.feed.FeedItemShareTaskFactory_Factory;
import hu.belmevo.feed.activity.ExperienceActivity_MembersInjector;
import hu.belmevo.feed.activity.FeedActivity_MembersInjector;
import hu.belmevo.feed.activity.FeedItem2DViewActivity_MembersInjector;
import hu.belmevo.foursquare.FoursquareApi;
import hu.belmevo.foursquare.ImportPoisFromFoursquareJob;
import hu.belmevo.foursquare.fragment.ExtendedVenueFragment_MembersInjector;
import hu.belmevo.foursquare.fragment.VenueFragment_MembersInjector;
import hu.belmevo.fragment.CitiesTreeAdapter_Factory;
import hu.belmevo.fragment.MyTours_Factory;
import hu.belmevo.fragment.MyTours_MembersInjector;
import hu.belmevo.group.GroupTravelControllerStateMachine_Factory;
import hu.belmevo.group.GroupTravelController_Factory;
import hu.belmevo.map.SinglePoiMapActivity_MembersInjector;
import hu.belmevo.map.fragment.BundleRoamingMapFragment_MembersInjector;
import hu.belmevo.map.fragment.SinglePoiMapFragment_MembersInjector;
import hu.belmevo.map.fragment.TourMapFragment_MembersInjector;
import hu.belmevo.map.gallery.GalleryActivity_MembersInjector;
import hu.belmevo.map.skobbler.SinglePoiOverlayAdapter_Factory;
import hu.belmevo.map.skobbler.SkBundleRoamingOverlayAdapter_Factory;
import hu.belmevo.map.skobbler.SkTourOverlayAdapter_Factory;
import hu.belmevo.map.skobbler.overlay.IndexedNodeAnnotationWriter_Factory;
import hu.belmevo.map.tap.QueueAllMediaStrategy_Factory;
import hu.belmevo.map.tap.TourTapHandlerStrategy_Factory;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.permission.MandatoryPermissionActivity_MembersInjector;
import hu.belmevo.poi.DaoPOIMarkerImpl_Factory;
import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.google.GoogleRestorePurchaseTask_Factory;
import hu.belmevo.purchase.google.IabConflictDialog_MembersInjector;
import hu.belmevo.purchase.google.RestorePurchaseTaskFactory;
import hu.belmevo.purchase.webshop.WebshopRestorePurchaseTask_Factory;
import hu.belmevo.reset.ResetControllerImpl_Factory;
import hu.belmevo.settings.SettingsActivity_MembersInjector;
import hu.belmevo.tickets.ActivitiesAndTickets_MembersInjector;
import hu.belmevo.tickets.viator.BookingActivity_MembersInjector;
import hu.belmevo.tickets.viator.BookingSummaryActivity_MembersInjector;
import hu.belmevo.tickets.viator.CheckAvailabilityActivity_MembersInjector;
import hu.belmevo.tickets.viator.CreditCardActivity_MembersInjector;
import hu.belmevo.tickets.viator.HotelPickupActivity_MembersInjector;
import hu.belmevo.tickets.viator.ProductActivity_MembersInjector;
import hu.belmevo.tickets.viator.ProductsActivity_MembersInjector;
import hu.belmevo.tickets.viator.ProductsFragment_MembersInjector;
import hu.belmevo.tickets.viator.TravelDatePickerActivity_MembersInjector;
import hu.belmevo.tickets.viator.TravelerDetailsActivity_MembersInjector;
import hu.belmevo.tickets.viator.ViatorApiCallController_Factory;
import hu.belmevo.tickets.viator.ViatorQuestionnaireActivity_MembersInjector;
import hu.belmevo.tickets.viator.ViatorReviewsActivity_MembersInjector;
import hu.belmevo.tickets.viator.view.FormController_Factory;

import java.io.File;
import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * Root Dagger component for the application. Each field holds a provider built once per component
 * instance; components created later read these providers from the outer instance through
 * DaggerApplicationComponent.this.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  private Provider<QueryHelper> queryHelperProvider;

  private Provider<ObjectMapper> objectMapperProvider;

  private Provider<CityManager> cityManagerProvider;

  private Provider<Location> locationProvider;

  private Provider<LocationTracker> locationTrackerProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<BroadcastDispatcher> broadcastDispatcherProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ModelRepository> modelRepositoryProvider;

  private Provider<ToastHelper> toastHelperProvider;

  private Provider<Boolean> testModeProvider;

  private Provider<SdkConfig> sdkConfigProvider;

  private Provider<DaoTour> daoTourProvider;

  private Provider<DaoTourNode> daoTourNodeProvider;

  private Provider<Condition> networkConditionProvider;

  private Provider<NetworkRestriction> networkRestrictionProvider;

  private Provider<Condition> venueConditionProvider;

  private Provider<NetworkState> networkStateProvider;

  private Provider<DaoFileImpl> daoFileImplProvider;

  private Provider<DownloadQueue> downloadQueueProvider;

  private Provider<PrefetchQueueImpl> prefetchQueueImplProvider;

  private Provider<Boolean> offlineModeProvider;

  private Provider<Guide> guideProvider;

  private Provider<FileSystemImpl> fileSystemImplProvider;

  private Provider<FileSystem> fileSystemProvider;

  private Provider<File> directoryProvider;

  private Provider<ResourceResolver> resourceResolverProvider;

  private Provider<DaoCity> daoCityProvider;

  private Provider<DaoPoi> daoPoiProvider;

  private Provider<DaoTourList> daoTourListProvider;

  private Provider<Context> contextProvider;

  private Provider<String> baseUrlProvider;

  private Provider<String> apiPathProvider;

  private Provider<String> languageCodeProvider;

  private Provider<PathFactory> pathFactoryProvider;

  private Provider<String> provisioningPathProvider;

  private Provider<LanguageFallback> languageFallbackProvider;

  private Provider<EnvelopeHttpMessageConverter> envelopeHttpMessageConverterProvider;

  private Provider<MappingJackson2HttpMessageConverter> mappingJackson2HttpMessageConverterProvider;

  private Provider<HttpMessageConverterFactory> httpMessageConverterFactoryProvider;

  private Provider<ClientHttpRequestFactory> clientHttpRequestFactoryProvider;

  private Provider<RestHelperImpl> restHelperImplProvider;

  private Provider<RestHelper> restHelperProvider;

  private Provider<String> testServiceUrlProvider;

  private Provider<TestRemoteServiceImpl> testRemoteServiceImplProvider;

  private Provider<RemoteService> remoteServiceProvider;

  private Provider<String> webPageUrlProvider;

  private Provider<ZippedWebPageFactoryImpl> zippedWebPageFactoryImplProvider;

  private Provider<ZippedWebPageFactory> zippedWebPageFactoryProvider;

  private Provider<ZippedFileImporter> zippedFileImporterProvider;

  private Provider<ZippedJsonImporter> zippedJsonImporterProvider;

  private Provider<DaoRatingImpl> daoRatingImplProvider;

  private Provider<DaoRating> daoRatingProvider;

  private Provider<JsonBatch> jsonBatchProvider;

  private Provider<JsonTourImportBatch> jsonTourImportBatchProvider;

  private Provider<TourImportBatch> tourImportBatchProvider;

  private Provider<UarBatch> uarBatchProvider;

  private Provider<MediaQueue> mediaQueueProvider;

  private Provider<DaoBundle> daoBundleProvider;

  private Provider<Lock> lockProvider;

  private Provider<LocationManager> locationManagerProvider;

  private Provider<String> foursquareKeyProvider;

  private Provider<FoursquareApi> foursquareApiProvider;

  private Provider<ImportPoisFromFoursquareJob> importPoisFromFoursquareJobProvider;

  private Provider<ExtendedRemotePOIImporterTask> extendedRemotePOIImporterTaskProvider;

  private Provider<InternalCityPreview> internalCityPreviewProvider;

  private Provider<AutomaticPoiDownloadController> automaticPoiDownloadControllerProvider;

  private Provider<String> webshopUrlProvider;

  private Provider<String> webshopPathProvider;

  private Provider<String> feedBaseUrlProvider;

  private Provider<String> webshopTokenProvider;

  /**
   * Activity-level component. Its own providers combine the activity-bound ones (activity,
   * fragment manager, resources, activity module) with the application-level providers of the
   * enclosing instance, so an instance must not outlive the activity it was built for.
   */
  private final class ActivityComponentImpl implements ActivityComponent {

    /**
     * Builds every provider and members injector for this activity component. Order matters
     * throughout: each create call captures the provider reference held by a field at that moment,
     * so a provider must be assigned before any line that passes it on. If an assignment moved
     * below its first use, the factory would capture null and fail only when that dependency is
     * first requested.
     */
    private void initializeInjectors() {
      // DoubleCheck memoizes the result, so every injector in this component shares one permission
      // controller instance. The same source provider also feeds the secondary controller below.
      permissionControllerProvider = DoubleCheck.provider(
          ProvidePermissionControllerFactory.create(activityModule, permissionSourceProvider));
      // Scoped separately from the primary controller, so the two never share an instance even
      // though they read the same permission source.
      secondaryPermissionControllerProvider = DoubleCheck.provider(
          ProvideSecondaryPermissionControllerFactory.create(activityModule, permissionSourceProvider));
      // Splash controller injector. It needs both permission controllers, so it must stay after
      // the two assignments above.
      splashActivityControllerMembersInjector = SplashActivity_Controller_MembersInjector.create(
          DaggerApplicationComponent.this.trackerProvider, activityNetworkStateProvider,
          DaggerApplicationComponent.this.eventBusProvider, resourcesProvider, fragmentManagerProvider,
          DaggerApplicationComponent.this.provisioningManagerProvider, startupFlagProvider,
          DaggerApplicationComponent.this.startupTaskProvider, DaggerApplicationComponent.this.mapInitializerProvider,
          DaggerApplicationComponent.this.testModeProvider, DaggerApplicationComponent.this.appLoaderProvider,
          startupGuideProvider, DaggerApplicationComponent.this.fileSystemProvider,
          DaggerApplicationComponent.this.appStateProvider, DaggerApplicationComponent.this.sdkConfigProvider,
          permissionControllerProvider, secondaryPermissionControllerProvider,
          DaggerApplicationComponent.this.startupCommandProvider, DaggerApplicationComponent.this.migrationProvider);
      // Scoped so every activity injector below gets the same location dialog controller. It must
      // be assigned before the first injector that lists it, starting with the about activity.
      locationDialogControllerProvider = DoubleCheck.provider(ProvideLocationDialogControllerFactory.create(
          activityModule, fragmentManagerProvider, DaggerApplicationComponent.this.gpsStatusProvider,
          DaggerApplicationComponent.this.locationManagerProvider, activityProvider,
          DaggerApplicationComponent.this.eventBusProvider));
      // Scoped for the same reason as the location dialog controller. It is passed to every
      // activity injector below, so it must keep its place ahead of them.
      permissionDialogControllerProvider = DoubleCheck.provider(ProvidePermissionDialogControllerFactory.create(
          activityModule, activityProvider, fragmentManagerProvider,
          DaggerApplicationComponent.this.permissionStoreProvider, DaggerApplicationComponent.this.eventBusProvider));
      // The first long run of arguments, from guide to dialog helper, is the set every activity
      // injector in this method receives in the same order. Only the trailing arguments differ per
      // activity, so adding a dependency to that shared set means changing every call alike.
      aboutActivityMembersInjector = AboutActivity_MembersInjector.create(DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.appVersionProvider);
      // Same shared arguments as the about activity, followed by the bonus service.
      bonusActivityMembersInjector = BonusActivity_MembersInjector.create(DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.bonusServiceProvider);
      // The trailing arguments add the bundle downloader, the bundle DAO and the adapter provider
      // specific to this activity.
      bundleToursActivityMembersInjector = BundleToursActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.bundleDownloaderProvider, DaggerApplicationComponent.this.daoBundleProvider,
          bundleToursAdapterProvider);
      // The trailing arguments add feed, file system, map and camera dependencies plus the
      // directory provider.
      experienceActivityMembersInjector = ExperienceActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.experienceControllerProvider,
          DaggerApplicationComponent.this.daoFeedItemProvider, DaggerApplicationComponent.this.fileSystemProvider,
          DaggerApplicationComponent.this.mapControllerProvider, DaggerApplicationComponent.this.cameraHelperProvider,
          DaggerApplicationComponent.this.directoryProvider);
      // Unscoped, so each request yields a new share task factory. It must come before the share
      // controller that takes it.
      feedItemShareTaskFactoryProvider = FeedItemShareTaskFactory_Factory.create(activityProvider,
          DaggerApplicationComponent.this.daoFeedItemProvider, DaggerApplicationComponent.this.databaseProvider,
          DaggerApplicationComponent.this.eventBusProvider, fragmentManagerProvider);
      // noOp injects no members into the created controller, so everything it needs must come
      // through these constructor arguments.
      feedItemShareControllerImplProvider = FeedItemShareControllerImpl_Factory.create(MembersInjectors.noOp(),
          activityProvider, DaggerApplicationComponent.this.daoFeedItemProvider, fragmentManagerProvider,
          feedItemShareTaskFactoryProvider, DaggerApplicationComponent.this.feedRepositoryProvider,
          DaggerApplicationComponent.this.eventBusProvider, resourcesProvider,
          DaggerApplicationComponent.this.taskRunnerProvider);
      // The scoped wrapper makes the share controller a single instance per activity component,
      // while the implementation provider above stays unscoped.
      feedItemShareControllerProvider = DoubleCheck.provider(
          ProvideFeedItemShareControllerFactory.create(activityModule, feedItemShareControllerImplProvider));
      // Scoped delete controller. It is needed before the feed activity injector.
      feedItemDeleteControllerProvider = DoubleCheck.provider(ProvideFeedItemDeleteControllerFactory.create(
          activityModule, activityProvider, fragmentManagerProvider, DaggerApplicationComponent.this.databaseProvider,
          DaggerApplicationComponent.this.eventBusProvider, resourcesProvider,
          DaggerApplicationComponent.this.daoFeedItemProvider));
      // The feed activity gets the scoped share and delete controllers, not the unscoped
      // implementation, so all its injected fields see the same instances.
      feedActivityMembersInjector = FeedActivity_MembersInjector.create(DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.modelRepositoryProvider, feedItemShareControllerProvider,
          feedItemDeleteControllerProvider, DaggerApplicationComponent.this.feedRepositoryProvider);
      // The only extra argument is the feed base URL.
      feedItem2DViewActivityMembersInjector = FeedItem2DViewActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.feedBaseUrlProvider);
      // Unscoped playlist strategy built with noOp member injection. It is reused below by the
      // gallery, group travel state machine, video player and single POI map injectors, so it must
      // stay ahead of them.
      playlistMediaEventHandlerStrategyProvider = PlaylistMediaEventHandlerStrategy_Factory.create(
          MembersInjectors.noOp(), DaggerApplicationComponent.this.sdkConfigProvider,
          DaggerApplicationComponent.this.mediaPlayerProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.toastHelperProvider, DaggerApplicationComponent.this.playlistProvider);
      // The trailing argument is the playlist media strategy assigned just above.
      galleryActivityMembersInjector = GalleryActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          playlistMediaEventHandlerStrategyProvider);
      // Only the shared activity arguments. There is no activity-specific trailing dependency.
      htmlTesterActivityMembersInjector = HtmlTesterActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider);
      // The web page chain is built bottom-up: fragment, then its factory implementation, then the
      // scoped module binding. Each step consumes the previous one.
      webPageFragmentProvider = WebPageFragment_Factory.create(webPageBroadcastProvider);
      webPageFragmentFactoryImplProvider = WebPageFragmentFactoryImpl_Factory.create(webPageFragmentProvider);
      // Scoped, so all web page activities in this component share one fragment factory.
      webPageFragmentFactoryProvider = DoubleCheck.provider(
          ProvideWebPageFragmentFactoryFactory.create(activityModule, webPageFragmentFactoryImplProvider));
      // Scoped native fallback factory. It must be assigned before the controller implementation
      // that takes it.
      nativeFallbackFactoryProvider = DoubleCheck.provider(
          ProvideNativeFallbackFactory.create(activityModule, fragmentManagerProvider));
      // Unscoped implementation. The bundle and tour info injectors receive it directly, alongside
      // the module-provided binding below.
      webPageWithNativeFallbackControllerImplProvider = WebPageWithNativeFallbackControllerImpl_Factory.create(
          resourcesProvider, nativeFallbackFactoryProvider);
      // This module binding is not wrapped in DoubleCheck, so each get() may produce a fresh
      // controller, unlike the fragment factory above.
      webPageWithNativeFallbackControllerProvider = ProvideWebPageWithNativeFallbackControllerFactory.create(
          activityModule, webPageWithNativeFallbackControllerImplProvider);
      // Unscoped home controller. It is consumed only by the city activity injector.
      homeActivityControllerProvider = HomeActivityController_Factory.create(activityProvider, fragmentManagerProvider,
          DaggerApplicationComponent.this.userSettingsProvider);
      // The city activity adds the web page factory and fallback controller, the group travel
      // session, the home controller, the media queue, the city manager and the bundle DAO.
      cityActivityMembersInjector = CityActivity_MembersInjector.create(DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          webPageFragmentFactoryProvider, webPageWithNativeFallbackControllerProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider, homeActivityControllerProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.cityManagerProvider,
          DaggerApplicationComponent.this.daoBundleProvider);
      // Unscoped native POI fragment provider. It is used by the POI info injector.
      poiInfoNativeFragmentProvider = PoiInfoNativeFragment_Factory.create(poiInfoSourceProvider);
      // A single-item strategy for the POI info screen, in contrast to the playlist strategy used
      // elsewhere.
      singleItemMediaEventHandlerStrategyProvider = SingleItemMediaEventHandlerStrategy_Factory.create(
          MembersInjectors.noOp(), DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.mediaPlayerProvider,
          DaggerApplicationComponent.this.mediaControllerProvider, DaggerApplicationComponent.this.toastHelperProvider);
      // Scoped tickets controller. It is shared by the POI info, bundle info, tour info and venue
      // injectors, so it must be assigned before the first of them.
      ticketsControllerProvider = DoubleCheck.provider(ProvideTicketsControllerFactory.create(activityModule,
          DaggerApplicationComponent.this.viatorServiceProvider, DaggerApplicationComponent.this.daoCityProvider,
          fragmentManagerProvider, DaggerApplicationComponent.this.daoTourProvider,
          DaggerApplicationComponent.this.daoPoiProvider, DaggerApplicationComponent.this.daoBundleProvider,
          DaggerApplicationComponent.this.ticketInfoProvider));
      // The trailing arguments bring in media playback, the shared lock, the single-item strategy
      // and the tickets controller.
      poiInfoActivityMembersInjector = POIInfoActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          webPageFragmentFactoryProvider, webPageWithNativeFallbackControllerProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider,
          DaggerApplicationComponent.this.infoPageHelperProvider, poiInfoNativeFragmentProvider, poiQueryProvider,
          DaggerApplicationComponent.this.mediaPlaybackProvider, DaggerApplicationComponent.this.lockProvider,
          singleItemMediaEventHandlerStrategyProvider, playerControllerProvider, currentLocationProvider,
          ticketsControllerProvider);
      // Unscoped invitation controller with noOp member injection. Both the bundle info and tour
      // info injectors take it.
      invitationControllerProvider = InvitationController_Factory.create(MembersInjectors.noOp(), activityProvider,
          fragmentManagerProvider, DaggerApplicationComponent.this.userAccountProvider,
          DaggerApplicationComponent.this.bonusServiceProvider, resourcesProvider,
          DaggerApplicationComponent.this.cityManagerProvider);
      // The trailing arguments include both the module binding and the raw implementation of the
      // web page fallback controller.
      bundleInfoActivityMembersInjector = BundleInfoActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          webPageFragmentFactoryProvider, webPageWithNativeFallbackControllerProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider,
          DaggerApplicationComponent.this.infoPageHelperProvider, webPageWithNativeFallbackControllerImplProvider,
          DaggerApplicationComponent.this.daoBundleProvider, purchaseFlowProvider, buyButtonControllerProvider,
          currentLocationProvider, DaggerApplicationComponent.this.mediaQueueProvider, invitationControllerProvider,
          ticketsControllerProvider);
      // This is the longest trailing list. It adds the tour DAO, purchase and rating dependencies,
      // the viator configuration and the offline mode flag.
      tourInfoActivityMembersInjector = TourInfoActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          webPageFragmentFactoryProvider, webPageWithNativeFallbackControllerProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider,
          DaggerApplicationComponent.this.infoPageHelperProvider, webPageWithNativeFallbackControllerImplProvider,
          DaggerApplicationComponent.this.daoBundleProvider, DaggerApplicationComponent.this.daoTourProvider,
          playerControllerProvider, invitationControllerProvider, purchaseFlowProvider, buyButtonControllerProvider,
          DaggerApplicationComponent.this.mediaPlaybackProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.viatorConfigProvider, ticketsControllerProvider,
          DaggerApplicationComponent.this.offlineModeProvider, DaggerApplicationComponent.this.tourRatingProvider);
      // The state machine is unscoped, so each controller built from it gets its own machine. It
      // needs the playlist strategy assigned earlier.
      groupTravelControllerStateMachineProvider = GroupTravelControllerStateMachine_Factory.create(
          MembersInjectors.noOp(), DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.trackerProvider,
          DaggerApplicationComponent.this.groupTravelServiceProvider, playlistMediaEventHandlerStrategyProvider,
          DaggerApplicationComponent.this.mediaSessionProvider, DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider,
          DaggerApplicationComponent.this.groupTravelStorageProvider, fragmentManagerProvider);
      // Unscoped. The bundle roaming map and tour map injectors each receive this provider.
      groupTravelControllerProvider = GroupTravelController_Factory.create(groupTravelControllerStateMachineProvider,
          resourcesProvider);
      // The map activity adds the map, POI filter and search dependencies and the group travel
      // controller.
      bundleRoamingMapActivityMembersInjector = BundleRoamingMapActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.mapControllerProvider,
          DaggerApplicationComponent.this.mapInitializerProvider, DaggerApplicationComponent.this.toastHelperProvider,
          DaggerApplicationComponent.this.poiFilterProvider, groupTravelControllerProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider, DaggerApplicationComponent.this.poiSearchProvider);
      // The condition is built from the application context only, so it does not depend on this
      // activity.
      navigationIsSupportedProvider = NavigationIsSupported_Factory.create(
          DaggerApplicationComponent.this.contextProvider);
      // Scoped navigation helper. It is consumed only by the tour map injector below.
      navigationHelperProvider = DoubleCheck.provider(ProvideNavigationHelperFactory.create(activityModule,
          activityProvider, navigationIsSupportedProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.navigationServiceProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.guideProvider, fragmentManagerProvider));
      // The tour map activity matches the bundle roaming map, except that it ends with the
      // navigation helper instead of POI search.
      tourMapActivityMembersInjector = TourMapActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.mapControllerProvider,
          DaggerApplicationComponent.this.mapInitializerProvider, DaggerApplicationComponent.this.toastHelperProvider,
          DaggerApplicationComponent.this.poiFilterProvider, groupTravelControllerProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider, navigationHelperProvider);
      // The restore tasks and the restore controller depend on each other, so a delegate breaks the cycle.
      this.restoreControllerProvider = new DelegateFactory<>();
      // The webshop task captures the delegate, not a real controller. Calling get() on it before
      // setDelegatedProvider runs below throws, so these tasks must not be resolved during this
      // method.
      webshopRestorePurchaseTaskProvider = WebshopRestorePurchaseTask_Factory.create(MembersInjectors.noOp(),
          this.restoreControllerProvider, DaggerApplicationComponent.this.purchaseStorageProvider, activityProvider,
          DaggerApplicationComponent.this.webshopTokenProvider, DaggerApplicationComponent.this.webshopUrlProvider);
      // This task also receives the delegate and carries the same restriction.
      googleRestorePurchaseTaskProvider = GoogleRestorePurchaseTask_Factory.create(MembersInjectors.noOp(),
          this.restoreControllerProvider, DaggerApplicationComponent.this.purchaseStorageProvider,
          DaggerApplicationComponent.this.billingHelperProvider, iabHelperProvider,
          DaggerApplicationComponent.this.daoBundleProvider);
      // Picks between the two restore tasks. It sits inside the cycle, between the tasks and the
      // controller.
      restorePurchaseTaskProvider = RestorePurchaseTaskFactory.create(purchaseActivityProvider,
          DaggerApplicationComponent.this.billingHelperProvider, webshopRestorePurchaseTaskProvider,
          googleRestorePurchaseTaskProvider);
      // The delegate reference must be saved before the field is overwritten on the next line;
      // otherwise it could no longer be wired up.
      DelegateFactory<RestoreController> restoreControllerDelegate =
          (DelegateFactory) this.restoreControllerProvider;
      // From here on, the field holds the scoped controller. Injectors created after this line,
      // such as my tours and settings, get the real provider directly, while the tasks above keep
      // the delegate.
      this.restoreControllerProvider = DoubleCheck.provider(ProvideRestoreControllerFactory.create(activityModule,
          activityProvider, fragmentManagerProvider, restorePurchaseTaskProvider,
          DaggerApplicationComponent.this.taskRunnerProvider, resourcesProvider));
      // Closes the cycle. After this, the delegate forwards get() to the scoped provider, so tasks
      // and injectors resolve the same controller instance.
      restoreControllerDelegate.setDelegatedProvider(this.restoreControllerProvider);
      // Scoped city list loader. It must precede the cities tree adapter that takes it.
      cityListLoaderProvider = DoubleCheck.provider(
          ProvideCityListLoaderFactory.create(activityModule, activityProvider));
      // A fresh DistanceFormat factory is created here, because that class is constructed without
      // dependencies.
      citiesTreeAdapterProvider = CitiesTreeAdapter_Factory.create(MembersInjectors.noOp(),
          DaggerApplicationComponent.this.contextProvider, cityListLoaderProvider,
          DaggerApplicationComponent.this.databaseProvider, DaggerApplicationComponent.this.daoTourListProvider,
          DaggerApplicationComponent.this.imageLoaderProvider, DistanceFormat_Factory.create());
      // It uses the scoped restore controller, so it must stay after the delegate wiring above.
      myToursMembersInjector = MyTours_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, this.restoreControllerProvider, citiesTreeAdapterProvider,
          DaggerApplicationComponent.this.tourListSettingsProvider);
      // The fragment factory applies the members injector built on the previous line to each new
      // instance.
      myToursProvider = MyTours_Factory.create(myToursMembersInjector);
      // The only extra argument is the my tours fragment provider.
      myToursActivityMembersInjector = MyToursActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          myToursProvider);
      // Only the shared activity arguments.
      newsActivityMembersInjector = NewsActivity_MembersInjector.create(DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider);
      // The trailing arguments add the network restriction and the network condition.
      onlineWebPageActivityMembersInjector = OnlineWebPageActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.networkRestrictionProvider,
          DaggerApplicationComponent.this.networkConditionProvider);
      // Same trailing arguments as the online web page activity.
      activitiesAndTicketsMembersInjector = ActivitiesAndTickets_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.networkRestrictionProvider,
          DaggerApplicationComponent.this.networkConditionProvider);
      // Same as the online web page activity, plus the POI DAO.
      dealWebPageActivityMembersInjector = DealWebPageActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.networkRestrictionProvider,
          DaggerApplicationComponent.this.networkConditionProvider, DaggerApplicationComponent.this.daoPoiProvider);
      // The trailing arguments add POI search, filter and sort, the bundle DAO and the foursquare
      // import job. It gets another freshly created DistanceFormat factory.
      poisActivityMembersInjector = POIsActivity_MembersInjector.create(DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.poiSearchProvider, DistanceFormat_Factory.create(),
          DaggerApplicationComponent.this.poiFilterProvider, DaggerApplicationComponent.this.poiSortProvider,
          DaggerApplicationComponent.this.daoBundleProvider,
          DaggerApplicationComponent.this.importPoisFromFoursquareJobProvider);
      // The provisioning activity adds the provisioning file, manager, state and path, plus the
      // object mapper and the tour DAO.
      provisioningActivityMembersInjector = ProvisioningActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.daoBundleProvider, DaggerApplicationComponent.this.networkRestrictionProvider,
          provisioningFileProvider, DaggerApplicationComponent.this.provisioningManagerProvider,
          DaggerApplicationComponent.this.provisioningStateProvider, DaggerApplicationComponent.this.objectMapperProvider,
          DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.mediaControllerProvider,
          DaggerApplicationComponent.this.provisioningPathProvider);
      // Only the shared activity arguments.
      searchCityActivityMembersInjector = SearchCityActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider);
      // Unscoped reset implementation with noOp member injection. It must precede the scoped
      // binding below.
      resetControllerImplProvider = ResetControllerImpl_Factory.create(MembersInjectors.noOp(), activityProvider,
          fragmentManagerProvider, DaggerApplicationComponent.this.databaseProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.fileSystemProvider,
          DaggerApplicationComponent.this.eventBusProvider, resourcesProvider,
          DaggerApplicationComponent.this.mapManagerProvider);
      // Scoped, so the settings screen sees one reset controller per component.
      resetControllerProvider = DoubleCheck.provider(
          ProvideResetControllerFactory.create(activityModule, resetControllerImplProvider));
      // It gets the scoped restore controller and the reset controller, so it must stay after both
      // assignments.
      settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          this.restoreControllerProvider, resetControllerProvider);
      // Unscoped video fragment provider. It is consumed by the video player injector.
      videoPlayerFragmentProvider = VideoPlayerFragment_Factory.create(videoViewProvider);
      // The trailing arguments add the playlist strategy, the media session, the fragment provider
      // and the group travel session.
      videoPlayerActivityMembersInjector = VideoPlayerActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          playlistMediaEventHandlerStrategyProvider, DaggerApplicationComponent.this.mediaSessionProvider,
          videoPlayerFragmentProvider, DaggerApplicationComponent.this.groupTravelSessionProvider);
      // Only the shared activity arguments.
      zippedWebPageActivityMembersInjector = ZippedWebPageActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider);
      // The only extra argument is the city manager.
      cityOverviewActivityMembersInjector = CityOverviewActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.cityManagerProvider);
      // The trailing arguments add POI search and filter.
      searchPoiActivityMembersInjector = SearchPoiActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.poiSearchProvider, DaggerApplicationComponent.this.poiFilterProvider);
      // The trailing argument is the playlist media strategy.
      singlePoiMapActivityMembersInjector = SinglePoiMapActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          playlistMediaEventHandlerStrategyProvider);
      // Unscoped viator call controller with noOp member injection. It is shared by several viator
      // injectors below and must precede them.
      viatorApiCallControllerProvider = ViatorApiCallController_Factory.create(MembersInjectors.noOp(),
          activityProvider, fragmentManagerProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.networkConditionProvider, DaggerApplicationComponent.this.taskRunnerProvider);
      // The trailing arguments add the viator configuration, the viator service and the call
      // controller.
      productsActivityMembersInjector = ProductsActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.viatorConfigProvider, DaggerApplicationComponent.this.viatorServiceProvider,
          viatorApiCallControllerProvider);
      // Same trailing arguments as the products activity.
      productActivityMembersInjector = ProductActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.viatorConfigProvider, DaggerApplicationComponent.this.viatorServiceProvider,
          viatorApiCallControllerProvider);
      // The only extra argument is the viator service.
      viatorReviewsActivityMembersInjector = ViatorReviewsActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.viatorServiceProvider);
      // Unscoped form controller. It is used by the questionnaire, hotel pickup, credit card and
      // traveler details injectors.
      formControllerProvider = FormController_Factory.create(activityProvider,
          DaggerApplicationComponent.this.eventBusProvider);
      // It adds the viator service, configuration and form controller. Note that the service comes
      // before the configuration here.
      viatorQuestionnaireActivityMembersInjector = ViatorQuestionnaireActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.viatorServiceProvider, DaggerApplicationComponent.this.viatorConfigProvider,
          formControllerProvider);
      // The trailing arguments add the configuration, service, call controller, progress dialog
      // and form controller.
      hotelPickupActivityMembersInjector = HotelPickupActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.viatorConfigProvider, DaggerApplicationComponent.this.viatorServiceProvider,
          viatorApiCallControllerProvider, DaggerApplicationComponent.this.progressDialogProvider,
          formControllerProvider);
      // Same trailing arguments as the products activity.
      checkAvailabilityActivityMembersInjector = CheckAvailabilityActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.viatorConfigProvider, DaggerApplicationComponent.this.viatorServiceProvider,
          viatorApiCallControllerProvider);
      // The trailing arguments add the object mapper, the viator service and the form controller.
      creditCardActivityMembersInjector = CreditCardActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.objectMapperProvider, DaggerApplicationComponent.this.viatorServiceProvider,
          formControllerProvider);
      // Takes only the scoped permission controller, so it shares the instance with every other
      // injector in this component.
      mandatoryPermissionActivityMembersInjector = MandatoryPermissionActivity_MembersInjector.create(
          permissionControllerProvider);
      // The venue activity adds the web page dependencies, the group travel session, the tickets
      // controller and the venue DAO.
      venueActivityMembersInjector = VenueActivity_MembersInjector.create(DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          webPageFragmentFactoryProvider, webPageWithNativeFallbackControllerProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider,
          DaggerApplicationComponent.this.infoPageHelperProvider, ticketsControllerProvider,
          DaggerApplicationComponent.this.daoVenueProvider);
      // Like the venue activity, but without the tickets controller and the venue DAO.
      extendedVenueActivityMembersInjector = ExtendedVenueActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          webPageFragmentFactoryProvider, webPageWithNativeFallbackControllerProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider);
      // The only extra argument is the viator service.
      travelDatePickerActivityMembersInjector = TravelDatePickerActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.viatorServiceProvider);
      // Same trailing arguments as the products activity.
      bookingSummaryActivityMembersInjector = BookingSummaryActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.viatorConfigProvider, DaggerApplicationComponent.this.viatorServiceProvider,
          viatorApiCallControllerProvider);
      // The trailing arguments add the form controller, then the viator service.
      travelerDetailsActivityMembersInjector = TravelerDetailsActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          formControllerProvider, DaggerApplicationComponent.this.viatorServiceProvider);
      // Same trailing arguments as the products activity.
      bookingActivityMembersInjector = BookingActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.viatorConfigProvider, DaggerApplicationComponent.this.viatorServiceProvider,
          viatorApiCallControllerProvider);
      // The trailing arguments add the group travel, purchase, player and download dependencies.
      nearbyDevicesActivityMembersInjector = NearbyDevicesActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideProvider,
          DaggerApplicationComponent.this.trackerProvider, activityTrackerProvider,
          DaggerApplicationComponent.this.sdkConfigProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, resourcesProvider, locationDialogControllerProvider,
          activityNetworkStateProvider, permissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.appStateProvider,
          permissionDialogControllerProvider, activityDownloadQueueProvider,
          DaggerApplicationComponent.this.activityLifecycleProvider, fragmentManagerProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.connectivityCheckerProvider, DaggerApplicationComponent.this.testModeProvider,
          DaggerApplicationComponent.this.crashReporterProvider,
          DaggerApplicationComponent.this.notificationHelperProvider,
          DaggerApplicationComponent.this.resourceResolverProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.userAccountProvider, DaggerApplicationComponent.this.dialogHelperProvider,
          DaggerApplicationComponent.this.objectMapperProvider, DaggerApplicationComponent.this.modelRepositoryProvider,
          DaggerApplicationComponent.this.toastHelperProvider,
          DaggerApplicationComponent.this.groupTravelSessionProvider,
          DaggerApplicationComponent.this.daoBundleProvider, iabHelperProvider, playerControllerProvider,
          currentLocationProvider, DaggerApplicationComponent.this.progressDialogProvider,
          DaggerApplicationComponent.this.bundleDownloaderProvider);
      // This fragment injector needs only the event bus and the location settings.
      noLocationFragmentMembersInjector = NoLocationFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.locationSettingsProvider);
      // Unscoped. It is shared by the bundle roaming, tour tap and single POI map wiring below.
      queueAllMediaStrategyProvider = QueueAllMediaStrategy_Factory.create(MembersInjectors.noOp(),
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.daoPoiProvider);
      // Unscoped marker provider. It is used by both the bundle roaming and the single POI overlay
      // adapters.
      daoPOIMarkerImplProvider = DaoPOIMarkerImpl_Factory.create(
          DaggerApplicationComponent.this.markerBitmapFactoryProvider,
          DaggerApplicationComponent.this.imageLoaderProvider, DaggerApplicationComponent.this.contextProvider);
      // The overlay adapter uses noOp member injection, so all its inputs, including the marker
      // provider above, come through this constructor.
      skBundleRoamingOverlayAdapterProvider = SkBundleRoamingOverlayAdapter_Factory.create(MembersInjectors.noOp(),
          activityProvider, DaggerApplicationComponent.this.daoCityProvider,
          DaggerApplicationComponent.this.daoPoiProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.mapOverlayManagerProvider, DaggerApplicationComponent.this.eventBusProvider,
          resourcesProvider, DaggerApplicationComponent.this.daoBundleProvider,
          DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.resourceResolverProvider,
          daoPOIMarkerImplProvider, DaggerApplicationComponent.this.mapViewProvider,
          DaggerApplicationComponent.this.feedRepositoryProvider, DaggerApplicationComponent.this.mapStyleProvider,
          DaggerApplicationComponent.this.poiFilterProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.handlerProvider, DaggerApplicationComponent.this.locationTrackerProvider);
      // It must follow both the media strategy and the overlay adapter it receives.
      bundleRoamingMapFragmentMembersInjector = BundleRoamingMapFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.mapManagerProvider,
          DaggerApplicationComponent.this.trackerProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.guideProvider, DaggerApplicationComponent.this.mapViewProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.mediaControllerProvider,
          fragmentManagerProvider, DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.mapInitializerProvider, queueAllMediaStrategyProvider,
          skBundleRoamingOverlayAdapterProvider);
      // Tap handling for tours. It depends on the queue-all strategy and the offline mode flag.
      tourTapHandlerStrategyProvider = TourTapHandlerStrategy_Factory.create(MembersInjectors.noOp(),
          DaggerApplicationComponent.this.guideProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.eventBusProvider, queueAllMediaStrategyProvider,
          DaggerApplicationComponent.this.offlineModeProvider);
      // It must precede the tour overlay adapter, which takes it.
      indexedNodeAnnotationWriterProvider = IndexedNodeAnnotationWriter_Factory.create(
          DaggerApplicationComponent.this.annotationIndexProvider, DaggerApplicationComponent.this.fileSystemProvider);
      // Unlike the bundle adapter, this one uses tour nodes and the annotation writer instead of
      // POI markers.
      skTourOverlayAdapterProvider = SkTourOverlayAdapter_Factory.create(MembersInjectors.noOp(), activityProvider,
          DaggerApplicationComponent.this.daoCityProvider, DaggerApplicationComponent.this.daoPoiProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.mapOverlayManagerProvider,
          DaggerApplicationComponent.this.eventBusProvider, resourcesProvider,
          DaggerApplicationComponent.this.daoTourNodeProvider, DaggerApplicationComponent.this.resourceResolverProvider,
          DaggerApplicationComponent.this.mapViewProvider, DaggerApplicationComponent.this.feedRepositoryProvider,
          DaggerApplicationComponent.this.mapStyleProvider, indexedNodeAnnotationWriterProvider,
          DaggerApplicationComponent.this.tourNodeStyleProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.handlerProvider, DaggerApplicationComponent.this.locationTrackerProvider);
      // It must follow the tap strategy and the tour overlay adapter.
      tourMapFragmentMembersInjector = TourMapFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.mapManagerProvider,
          DaggerApplicationComponent.this.trackerProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.guideProvider, DaggerApplicationComponent.this.mapViewProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.mediaControllerProvider,
          fragmentManagerProvider, DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.mapInitializerProvider, tourTapHandlerStrategyProvider,
          skTourOverlayAdapterProvider, tourMapToastProvider, DaggerApplicationComponent.this.offlineModeProvider);
      // Unscoped. It is consumed only by the coupon fragment injector.
      testTourImporterProvider = TestTourImporter_Factory.create(DaggerApplicationComponent.this.tourImporterProvider,
          DaggerApplicationComponent.this.remoteServiceProvider, DaggerApplicationComponent.this.eventBusProvider);
      // It takes the test tour importer and the coupon prefetch queue.
      enterCouponFragmentMembersInjector = EnterCouponFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.daoBundleProvider,
          testTourImporterProvider, couponPrefetchQueueProvider, DaggerApplicationComponent.this.progressDialogProvider,
          DaggerApplicationComponent.this.connectivityManagerProvider,
          DaggerApplicationComponent.this.couponServiceProvider);
      // It reuses the same marker provider as the bundle roaming adapter.
      singlePoiOverlayAdapterProvider = SinglePoiOverlayAdapter_Factory.create(MembersInjectors.noOp(),
          activityProvider, daoPOIMarkerImplProvider, DaggerApplicationComponent.this.daoCityProvider,
          DaggerApplicationComponent.this.daoPoiProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.mapOverlayManagerProvider, DaggerApplicationComponent.this.eventBusProvider,
          resourcesProvider, DaggerApplicationComponent.this.daoBundleProvider,
          DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.resourceResolverProvider,
          DaggerApplicationComponent.this.mapViewProvider, DaggerApplicationComponent.this.feedRepositoryProvider,
          DaggerApplicationComponent.this.mapStyleProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.handlerProvider, DaggerApplicationComponent.this.locationTrackerProvider);
      // It must follow the single POI overlay adapter and the queue-all strategy.
      singlePoiMapFragmentMembersInjector = SinglePoiMapFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.mapManagerProvider,
          DaggerApplicationComponent.this.trackerProvider, DaggerApplicationComponent.this.locationTrackerProvider,
          DaggerApplicationComponent.this.guideProvider, DaggerApplicationComponent.this.mapViewProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.mediaControllerProvider,
          fragmentManagerProvider, DaggerApplicationComponent.this.userSettingsProvider,
          DaggerApplicationComponent.this.mapInitializerProvider, singlePoiOverlayAdapterProvider,
          queueAllMediaStrategyProvider, DaggerApplicationComponent.this.daoCityProvider,
          DaggerApplicationComponent.this.resourceResolverProvider);
      // Unscoped adapter. It is consumed by the products fragment.
      endlessRecyclerViewAdapterProvider = EndlessRecyclerViewAdapter_Factory.create(MembersInjectors.noOp(),
          activityProvider, resourcesProvider);
      // It must follow the endless adapter provider it receives.
      productsFragmentMembersInjector = ProductsFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.viatorConfigProvider,
          DaggerApplicationComponent.this.viatorServiceProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          endlessRecyclerViewAdapterProvider, DaggerApplicationComponent.this.productListStateProvider,
          layoutInflaterProvider);
      // The venue fragment uses the foursquare API and the resource resolver.
      venueFragmentMembersInjector = VenueFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.mediaPlaybackProvider,
          playerControllerProvider, currentLocationProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.trackerProvider, DaggerApplicationComponent.this.daoVenueProvider,
          DaggerApplicationComponent.this.foursquareApiProvider, DaggerApplicationComponent.this.imageLoaderProvider,
          DaggerApplicationComponent.this.resourceResolverProvider);
      // Like the venue fragment, but it takes the venue condition instead of the foursquare API
      // and image dependencies.
      extendedVenueFragmentMembersInjector = ExtendedVenueFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.mediaPlaybackProvider,
          playerControllerProvider, currentLocationProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.trackerProvider, DaggerApplicationComponent.this.daoVenueProvider,
          DaggerApplicationComponent.this.venueConditionProvider);
      // The dialog injector needs only the conflict handler.
      iabConflictDialogMembersInjector = IabConflictDialog_MembersInjector.create(iabConflictHandlerProvider);
      startupCommandChooserMembersInjector = StartupCommandChooser_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider);
    }
  }
}
