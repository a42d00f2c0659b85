package hu.belmevo.di;

import android.location.Geocoder;
import android.view.LayoutInflater;
import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.archive.ZippedFileImporter;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.NavigationIsSupported;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.direction.GpsCompass;
import com.dordalix.sdk.direction.HeadingFactory;
import com.dordalix.sdk.direction.HeadingModelFactoryImpl;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewModel;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewStateMachineImpl;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.download.ZippedWebPageFactoryImpl;
import com.dordalix.sdk.download.map.MapDownloadIndicator;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.fragment.FragmentOperations;
import com.dordalix.sdk.fragment.WebPageFragmentFactory;
import com.dordalix.sdk.fragment.WebPageFragmentFactoryImpl;
import com.dordalix.sdk.fragment.dialogs.BreakDialog;
import com.dordalix.sdk.fragment.dialogs.DownloadErrorDialog;
import com.dordalix.sdk.fragment.dialogs.DownloadProgressDialogFragment;
import com.dordalix.sdk.fragment.dialogs.ForkDialog;
import com.dordalix.sdk.fragment.dialogs.LocationPermissionDeniedDialog;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog;
import com.dordalix.sdk.fragment.dialogs.NotEnoughSpaceDialog;
import com.dordalix.sdk.fragment.dialogs.ResumeTourDialog;
import com.dordalix.sdk.gallery.GalleryBlock;
import com.dordalix.sdk.gallery.GalleryItem;
import com.dordalix.sdk.gallery.LayoutBuilder;
import com.dordalix.sdk.geo.distance.WatchingDistanceCalculator;
import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.DealButton;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.view.GpsStatusButtonController;
import com.dordalix.sdk.map.GoogleReverseGeocoder;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.MaximizedMapDecoratorLayer;
import com.dordalix.sdk.map.MinimizedMapDecoratorLayer;
import com.dordalix.sdk.map.ReverseGeocoder;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.map.view.TopMapLayer;
import com.dordalix.sdk.map.view.TopMapTourLayer;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.PrefetchQueueImpl;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;
import com.dordalix.sdk.media.player.MediaLoader;
import com.dordalix.sdk.media.player.MediaPlayer2;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;
import com.dordalix.sdk.media.player.SingleItemMediaEventHandlerStrategy;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.poi.NearByNative;
import com.dordalix.sdk.poi.PoiInfoNativeFragment;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.batch.JsonBatch;
import com.dordalix.sdk.provisioning.batch.JsonTourImportBatch;
import com.dordalix.sdk.provisioning.batch.TourImportBatch;
import com.dordalix.sdk.provisioning.batch.UarBatch;
import com.dordalix.sdk.rating.DaoRatingImpl;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.fragment.RatingFragment;
import com.dordalix.sdk.rating.fragment.RatingListAdapter;
import com.dordalix.sdk.rating.view.MyRatingView;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.remote.RestHelperImpl;
import com.dordalix.sdk.remote.JsonSource;
import com.dordalix.sdk.remote.TestRemoteServiceImpl;
import com.dordalix.sdk.rest.EnvelopeHttpMessageConverter;
import com.dordalix.sdk.rest.HttpMessageConverterFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.tour.model.DaoTourImpl;
import com.dordalix.sdk.tour.model.SelectedTourImpl;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;
import com.dordalix.sdk.view.CompactMediaPlayerControls;
import com.dordalix.sdk.view.MediaPlayerControls;
import com.dordalix.sdk.view.MinimizedInfoView;
import com.dordalix.sdk.view.hint.NavigationView;
import com.dordalix.sdk.web.WebPageController;
import com.dordalix.sdk.web.WebPageFragment;
import com.dordalix.sdk.web.WebPageWithNativeFallbackControllerImpl;

import dagger.MembersInjector;

import hu.belmevo.AboutActivity;
import hu.belmevo.BonusActivity;
import hu.belmevo.BundleInfoActivity;
import hu.belmevo.BundleRoamingMapActivity;
import hu.belmevo.BundleToursActivity;
import hu.belmevo.CityActivity;
import hu.belmevo.DealWebPageActivity;
import hu.belmevo.HomeActivityController;
import hu.belmevo.HtmlTesterActivity;
import hu.belmevo.MyToursActivity;
import hu.belmevo.NewsActivity;
import hu.belmevo.OnlineWebPageActivity;
import hu.belmevo.POIInfoActivity;
import hu.belmevo.SplashActivity;
import hu.belmevo.TourInfoActivity;
import hu.belmevo.TourMapActivity;
import hu.belmevo.apploader.StartupCommandChooserModelBuilder;
import hu.belmevo.apploader.StateFactory;
import hu.belmevo.apploader.states.CouponValidationStateHelper;
import hu.belmevo.apploader.states.UseOperatorCouponJob;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.CampaignController;
import hu.belmevo.controller.InvitationController;
import hu.belmevo.coupon.CouponValidationController;
import hu.belmevo.feed.DeleteFeedItemController;
import hu.belmevo.feed.FeedItemFilter;
import hu.belmevo.feed.FeedItemShareControllerImpl;
import hu.belmevo.feed.FeedItemShareTaskFactory;
import hu.belmevo.feed.activity.ExperienceActivity;
import hu.belmevo.feed.activity.FeedActivity;
import hu.belmevo.feed.activity.FeedItem2DViewActivity;
import hu.belmevo.fragment.CitiesTreeAdapter;
import hu.belmevo.fragment.MyTours;
import hu.belmevo.group.GroupTravelController;
import hu.belmevo.map.ScoutReverseGeocoder;
import hu.belmevo.map.gallery.GalleryActivity;
import hu.belmevo.map.skobbler.navi.SKNavigationHelper;
import hu.belmevo.media.VideoPresenterImpl;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.google.GoogleRestorePurchaseTask;
import hu.belmevo.purchase.restore.RestorePurchaseTask;
import hu.belmevo.purchase.webshop.WebshopRestorePurchaseTask;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.tickets.ActivitiesAndTickets;
import hu.belmevo.tickets.TicketsTabController;
import hu.belmevo.upgrade.UpgradeController;
import hu.belmevo.util.ActivityQueue;

import java.io.File;

import javax.inject.Provider;

import org.springframework.http.client.ClientHttpRequestFactory;

/**
 * Dagger component for the application scope; each field holds the provider for one binding, and
 * the object graph is the set of these providers wired together.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * The concrete DAO provider is kept next to the TourStore provider because one binding is the
   * implementation and the other is the interface that dependents ask for; both must point at the
   * same graph node so callers of either see one store.
   */
  private Provider<DaoTourImpl> daoTourProvider;
  private Provider<TourStore> tourRepositoryProvider;
  /**
   * SelectedTourImpl and TourSelection come as a pair, an implementation and the type it is bound
   * to, the same way the DAO and its store do.
   */
  private Provider<SelectedTourImpl> selectedTourProvider;
  private Provider<TourSelection> tourProvider;
  private Provider<GuideContext> guideProvider;
  /**
   * The dispatcher implementation and the MediaEventDispatcher type are separate providers;
   * dependents that need the interface go through mediaEventSourceProvider.
   */
  private Provider<MediaEventDispatcherImpl> mediaEventDispatcherProvider;
  private Provider<MediaEventDispatcher> mediaEventSourceProvider;
  private Provider<InternetAvailable> internetAvailableProvider;
  /**
   * Two providers have the type Provider<Condition>, this one and networkConditionProvider, so the
   * field is what tells them apart, not the type.
   */
  private Provider<Condition> internetConditionProvider;
  private Provider<VideoPresenterImpl> videoPresenterProvider;
  /**
   * mediaPlayerProvider supplies a MediaLoader, while mediaPlayerProvider2 supplies a
   * MediaPlayer2; the trailing number only tells apart fields with the same base name.
   */
  private Provider<MediaLoader> mediaPlayerProvider;
  private Provider<JsonFactory> jsonFactoryProvider;
  private Provider<NetworkProxyImpl> networkProxyProvider;
  private Provider<NetworkRestriction> networkRestrictionProvider;
  private Provider<Condition> networkConditionProvider;
  private Provider<NetworkProxy> networkFactoryProvider;
  private Provider<DaoFileImpl> daoFileProvider;
  private Provider<FileTagStore> fileFactoryProvider;
  private Provider<FileDownloadJobFactoryImpl> fileDownloadJobFactoryProvider;
  private Provider<DownloadFactory> downloadManagerProvider;
  private Provider<PrefetchQueueImpl> prefetchQueueProvider;
  private Provider<PrefetchQueue> mediaProvider;
  private Provider<MediaPlayer2> mediaPlayerProvider2;
  private Provider<AudioFocusController> audioFocusControllerProvider;
  /**
   * A raw Boolean binding; which flag this is depends on how the provider is built, not on its
   * type.
   */
  private Provider<Boolean> enabledFlagProvider;
  private Provider<GuideController> provideProvider;
  /**
   * Five providers here all have the type Provider<File>, for the cache, archive, download, bundle
   * and external directories, so a mix-up between them would still compile.
   */
  private Provider<File> cacheDirProvider;
  private Provider<FileSystemImpl> fileSystemProvider;
  private Provider<FileSystem> fileStoreProvider;
  private Provider<File> archiveDirProvider;
  private Provider<File> downloadDirProvider;
  private Provider<File> bundleDirProvider;
  private Provider<File> externalDirectoryProvider;
  /**
   * Several bindings share the type Provider<String>, among them the API key, base URL, app
   * versions, client credentials and the numbered provideProvider fields; only the field name
   * keeps each value separate.
   */
  private Provider<String> apiKeyProvider;
  private Provider<String> baseUrlProvider;
  /**
   * There are two separate app version providers, appVersionProvider and appVersionProvider2, and
   * both have the type Provider<String>.
   */
  private Provider<String> appVersionProvider;
  private Provider<String> appVersionProvider2;
  private Provider<String> provideProvider2;
  private Provider<String> clientIdProvider;
  private Provider<String> clientSecretProvider;
  /**
   * The path factory sits between the directory and string providers above and the REST stack
   * below.
   */
  private Provider<PathFactory> pathFactoryProvider;
  private Provider<String> provideProvider3;
  private Provider<LanguageFallback> languageFallbackProvider;
  /**
   * The HTTP stack is wired in order: the message converter, the converter factory, the request
   * factory, then RestHelperImpl, which backs the RestClient binding.
   */
  private Provider<EnvelopeHttpMessageConverter> envelopeHttpMessageConverterProvider;
  private Provider<HttpMessageConverterFactory> httpMessageConverterFactoryProvider;
  private Provider<ClientHttpRequestFactory> clientHttpRequestFactoryProvider;
  private Provider<RestHelperImpl> restHelperProvider;
  private Provider<RestClient> remoteConfigProvider;
  private Provider<String> provideProvider4;
  /**
   * TestRemoteServiceImpl is held in its own provider field, next to the JsonSource binding held
   * in remoteClientProvider.
   */
  private Provider<TestRemoteServiceImpl> testRemoteServiceProvider;
  private Provider<JsonSource> remoteClientProvider;
  private Provider<String> configValueProvider2;
  /**
   * ZippedWebPageFactoryImpl is exposed as ZippedWebPageFactory through downloadManagerProvider2,
   * which is separate from the DownloadFactory in downloadManagerProvider.
   */
  private Provider<ZippedWebPageFactoryImpl> zippedWebPageFactoryProvider;
  private Provider<ZippedWebPageFactory> downloadManagerProvider2;
  private Provider<ZippedFileImporter> zippedFileImporterProvider;
  private Provider<ZippedJsonImporter> zippedJsonImporterProvider;
  private Provider<DaoRatingImpl> daoRatingProvider;
  private Provider<RatingDao> ratingProvider;
  /**
   * Four provisioning batch providers, each with its own type: JsonBatch, JsonTourImportBatch,
   * TourImportBatch and UarBatch.
   */
  private Provider<JsonBatch> jsonBatchProvider;
  private Provider<JsonTourImportBatch> jsonTourImportBatchProvider;
  private Provider<TourImportBatch> tourImportBatchProvider;
  private Provider<UarBatch> uarBatchProvider;

  /**
   * Activity-scoped subcomponent; its providers can use the application-level providers of the
   * enclosing instance, which is why it is a non-static inner class.
   */
  private final class ActivityComponentImpl implements RootActivitySubcomponent {
    /**
     * This provideProvider supplies a ReverseGeocoder and has no link to the outer class's
     * provideProvider, which supplies a GuideController; the inner field hides the outer one
     * inside this class.
     */
    private Provider<ReverseGeocoder> provideProvider;
    /**
     * MembersInjector fields fill in the fields of objects that something else has already
     * created, such as views, fragments, dialogs and activities; Provider fields create new
     * instances.
     */
    private MembersInjector<MinimizedMapDecoratorLayer> minimizedMapDecoratorLayerMembersInjector;
    private MembersInjector<NavigationView> navigationViewMembersInjector;
    private MembersInjector<CompactMediaPlayerControls>
        compactMediaPlayerControlsMembersInjector;
    private MembersInjector<MediaPlayerControls> mediaPlayerControlsMembersInjector;
    private MembersInjector<MyRatingView> myRatingViewMembersInjector;
    private Provider<WatchingDistanceCalculator> gpsDistanceCalculatorProvider;
    private Provider<DirectionInfoViewModel> directionInfoViewModelProvider;
    /**
     * The direction state machine and the direction view model are separate bindings; the
     * DirectionInfoView injector is listed after both.
     */
    private Provider<DirectionInfoViewStateMachineImpl> directionInfoViewStateMachineProvider;
    private MembersInjector<DirectionInfoView> directionInfoViewMembersInjector;
    private Provider<HeadingModelFactoryImpl> headingModelFactoryProvider;
    /**
     * HeadingModelFactoryImpl is exposed as HeadingFactory through directionProvider2.
     */
    private Provider<HeadingFactory> directionProvider2;
    private MembersInjector<GpsCompass> gpsCompassMembersInjector;
    private MembersInjector<TopMapLayer> topMapLayerMembersInjector;
    private MembersInjector<TopMapTourLayer> topMapTourLayerMembersInjector;
    private Provider<UnmountedStorageDialogController> unmountedStorageDialogControllerProvider;
    private Provider<WifiAvailable> wifiAvailableProvider;
    private Provider<ActivityQueue> appUtilsProvider;
    private Provider<StartupCommandChooserModelBuilder> startupCommandChooserModelBuilderProvider;
    private Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;
    private Provider<CouponValidationController> couponValidationControllerProvider;
    private Provider<CouponValidationStateHelper> couponValidationStateHelperProvider;
    private Provider<CampaignController> campaignControllerProvider;
    private Provider<UseOperatorCouponJob> useOperatorCouponJobProvider;
    private Provider<StateFactory> stateFactoryProvider;
    private Provider<UpgradeController> upgradeControllerProvider;
    private MembersInjector<NearByNative> nearByNativeMembersInjector;
    private MembersInjector<PoiInfoNativeFragment> poiInfoNativeFragmentMembersInjector;
    private Provider<RatingListAdapter> ratingListAdapterProvider;
    private MembersInjector<RatingFragment> ratingFragmentMembersInjector;
    private MembersInjector<BreakDialog> breakDialogMembersInjector;
    private MembersInjector<DownloadProgressDialogFragment>
        downloadProgressDialogFragmentMembersInjector;
    private MembersInjector<ForkDialog> forkDialogMembersInjector;
    private MembersInjector<NotEnoughSpaceDialog> notEnoughSpaceDialogMembersInjector;
    private MembersInjector<ResumeTourDialog> resumeTourDialogMembersInjector;
    private MembersInjector<DownloadErrorDialog> downloadErrorDialogMembersInjector;
    private MembersInjector<NoNetworkDialog> noNetworkDialogMembersInjector;
    /**
     * Three Provider<PermissionController> fields are kept apart only by name: location, general
     * and media permissions.
     */
    private Provider<PermissionController> locationPermissionControllerProvider;
    private MembersInjector<LocationPermissionDeniedDialog>
        locationPermissionDeniedDialogMembersInjector;
    private MembersInjector<MapDownloadIndicator> mapDownloadIndicatorMembersInjector;
    /**
     * provideProvider2 here supplies a MapViewBinder, unlike the outer provideProvider2, which has
     * the type Provider<String>.
     */
    private Provider<MapViewBinder> provideProvider2;
    private MembersInjector<MinimizedInfoView> minimizedInfoViewMembersInjector;
    private Provider<LayoutBuilder> layoutBuilderProvider;
    private MembersInjector<GalleryBlock> galleryBlockMembersInjector;
    private MembersInjector<GalleryItem> galleryItemMembersInjector;
    private MembersInjector<DealButton> dealButtonMembersInjector;
    private Provider<GenericMapView> genericMapViewProvider;
    private MembersInjector<MaximizedMapDecoratorLayer> maximizedMapDecoratorLayerMembersInjector;
    private Provider<GpsStatusButtonController> gpsStatusButtonControllerProvider;
    /**
     * Two reverse geocoder implementations, Scout and Google, are held next to the ReverseGeocoder
     * binding in provideProvider, with the platform Geocoder feeding the Google one.
     */
    private Provider<ScoutReverseGeocoder> scoutReverseGeocoderProvider;
    private Provider<Geocoder> geocoderProvider;
    private Provider<GoogleReverseGeocoder> googleReverseGeocoderProvider;
    /**
     * PoiInfoNativeFragment has both a members injector and a provider, so it can be built by the
     * graph and can also have an existing instance filled in.
     */
    private Provider<PoiInfoNativeFragment> poiInfoNativeFragmentProvider;
    private Provider<SingleItemMediaEventHandlerStrategy> singleItemMediaEventHandlerStrategyProvider;
    private Provider<TicketsTabController> ticketsTabControllerProvider;
    private MembersInjector<POIInfoActivity> poiInfoActivityMembersInjector;
    private Provider<InvitationController> invitationControllerProvider;
    private MembersInjector<BundleInfoActivity> bundleInfoActivityMembersInjector;
    private MembersInjector<TourInfoActivity> tourInfoActivityMembersInjector;
    /**
     * rawProvider has no type argument, so nothing checks the type of what it returns.
     */
    private Provider rawProvider;
    private Provider<GroupTravelController> groupTravelControllerProvider;
    private MembersInjector<BundleRoamingMapActivity> bundleRoamingMapActivityMembersInjector;
    private Provider<NavigationIsSupported> navigationIsSupportedProvider;
    private Provider<SKNavigationHelper> sKNavigationHelperProvider;
    private MembersInjector<TourMapActivity> tourMapActivityMembersInjector;
    /**
     * The Webshop and Google restore tasks are two providers next to the RestorePurchaseTask
     * binding, and RestoreController comes right after them.
     */
    private Provider<WebshopRestorePurchaseTask> webshopRestorePurchaseTaskProvider;
    private Provider<GoogleRestorePurchaseTask> googleRestorePurchaseTaskProvider;
    private Provider<RestorePurchaseTask> restorePurchaseTaskProvider;
    private Provider<RestoreController> restoreControllerProvider;
    private Provider<LayoutInflater> layoutInflaterProvider;
    private Provider<CitiesTreeAdapter> citiesTreeAdapterProvider;
    private MembersInjector<MyTours> myToursMembersInjector;
    /**
     * MyTours also has both a provider and a members injector.
     */
    private Provider<MyTours> myToursProvider;
    private MembersInjector<MyToursActivity> myToursActivityMembersInjector;
    private MembersInjector<NewsActivity> newsActivityMembersInjector;
    private MembersInjector<OnlineWebPageActivity> onlineWebPageActivityMembersInjector;
    private MembersInjector<ActivitiesAndTickets> activitiesAndTicketsMembersInjector;
    private MembersInjector<DealWebPageActivity> dealWebPageActivityMembersInjector;
    private Provider<PermissionController> permissionControllerProvider;
    private Provider<PermissionController> mediaPermissionControllerProvider;
    /**
     * The injector targets the nested SplashActivity.Controller rather than the activity itself.
     */
    private MembersInjector<SplashActivity.Controller> controllerMembersInjector;
    private Provider<GpsDialogController> locationProvider2;
    private Provider<AppRatingController> appRatingControllerProvider;
    private MembersInjector<AboutActivity> aboutActivityMembersInjector;
    private MembersInjector<BonusActivity> bonusActivityMembersInjector;
    private MembersInjector<BundleToursActivity> bundleToursActivityMembersInjector;
    private MembersInjector<ExperienceActivity> experienceActivityMembersInjector;
    private Provider<FeedItemShareTaskFactory> feedItemShareTaskFactoryProvider;
    private Provider<FeedItemShareControllerImpl> feedItemShareControllerProvider;
    private Provider<FeedItemFilter> feedItemFilterProvider;
    private Provider<DeleteFeedItemController> deleteFeedItemControllerProvider;
    private MembersInjector<FeedActivity> feedActivityMembersInjector;
    private MembersInjector<FeedItem2DViewActivity> feedItem2DViewActivityMembersInjector;
    private Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategyProvider;
    private MembersInjector<GalleryActivity> galleryActivityMembersInjector;
    private MembersInjector<HtmlTesterActivity> htmlTesterActivityMembersInjector;
    private Provider<WebPageFragment> webPageFragmentProvider;
    /**
     * WebPageFragmentFactoryImpl is exposed as WebPageFragmentFactory through the provider with
     * the suffix 2; the fallback web page controller pairs with WebPageController the same way.
     */
    private Provider<WebPageFragmentFactoryImpl> webPageFragmentFactoryProvider;
    private Provider<WebPageFragmentFactory> webPageFragmentFactoryProvider2;
    private Provider<FragmentOperations> fragmentOperationsProvider;
    private Provider<WebPageWithNativeFallbackControllerImpl> webPageWithNativeFallbackControllerImplProvider;
    private Provider<WebPageController> webPageWithNativeFallbackControllerImplProvider2;
    private Provider<HomeActivityController> homeActivityControllerProvider;
    private MembersInjector<CityActivity> cityActivityMembersInjector;
  }
}
