package hu.belmevo.di;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.sqlite.SQLiteQueryBuilder;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.LocationListenerImpl;
import com.dordalix.sdk.location.LocationRegistration;
import com.dordalix.sdk.location.LocationService;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl;
import com.dordalix.sdk.media.player.VideoPlayerFragment;
import com.dordalix.sdk.media.player.VideoViewAdapter;
import com.dordalix.sdk.remote.TestTourImporter;
import com.dordalix.sdk.tour.TourInfoNative;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.util.ClosestTourSearcher;
import com.dordalix.sdk.vibrate.VibrateHelper;
import com.dordalix.sdk.vibrate.VibrateHelperImpl;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import hu.belmevo.CityOverviewActivity;
import hu.belmevo.ExtendedVenueActivity;
import hu.belmevo.NearbyDevicesActivity;
import hu.belmevo.POIsActivity;
import hu.belmevo.SearchCityActivity;
import hu.belmevo.SearchPoiActivity;
import hu.belmevo.VenueActivity;
import hu.belmevo.VideoPlayerActivity;
import hu.belmevo.ZippedWebPageActivity;
import hu.belmevo.adapter.EndlessRecyclerViewAdapter;
import hu.belmevo.analytics.AnalyticsScheduler;
import hu.belmevo.apploader.StartupCommandChooser;
import hu.belmevo.apprate.AppRatingDialog;
import hu.belmevo.bonus.EnterCouponFragment;
import hu.belmevo.bundle.ProvisioningActivity;
import hu.belmevo.city.ExtendedRemotePOIImporterTask;
import hu.belmevo.city.InternalCityPreview;
import hu.belmevo.city.search.NoLocationFragment;
import hu.belmevo.creditcard.view.SpinnerLikeButton;
import hu.belmevo.feed.ActiveFeedItemHolderImpl;
import hu.belmevo.feed.FeedControllerImpl;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.DaoActiveFeedItem;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl;
import hu.belmevo.feed.dao.DaoTracklogImpl;
import hu.belmevo.feed.FeedItemUploadListener;
import hu.belmevo.foursquare.FoursquareClient;
import hu.belmevo.foursquare.ImportPoisFromFoursquareJob;
import hu.belmevo.foursquare.fragment.ExtendedVenueFragment;
import hu.belmevo.foursquare.fragment.VenueFragment;
import hu.belmevo.fragment.dialogs.AllowDataRoamingDialog;
import hu.belmevo.fragment.dialogs.BuyDialog;
import hu.belmevo.fragment.dialogs.CityBuyDialog;
import hu.belmevo.fragment.dialogs.CloseTrackDialog;
import hu.belmevo.fragment.dialogs.DeleteFeedItemDialog;
import hu.belmevo.fragment.dialogs.ExitDialog;
import hu.belmevo.fragment.dialogs.JoinTourDialog;
import hu.belmevo.fragment.dialogs.LanguageDialog;
import hu.belmevo.fragment.dialogs.PaymentMethodSelectionDialog;
import hu.belmevo.fragment.dialogs.QuitTourDialog;
import hu.belmevo.fragment.dialogs.ResetCompleteAlertDialog;
import hu.belmevo.fragment.dialogs.ResetConfirmDialog;
import hu.belmevo.group.dialog.ConfirmQuitGroupDialog;
import hu.belmevo.group.dialog.DisconnectedFromGroupDialog;
import hu.belmevo.location.InternalLocationUpdateRegistrationImpl;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.log.EventLogger;
import hu.belmevo.log.flurry.FlurrySessionApi;
import hu.belmevo.log.flurry.FlurrySessionProxy;
import hu.belmevo.map.SinglePoiMapActivity;
import hu.belmevo.map.fragment.BundleRoamingMapFragment;
import hu.belmevo.map.fragment.SinglePoiMapFragment;
import hu.belmevo.map.fragment.TourMapFragment;
import hu.belmevo.map.skobbler.SKMapView;
import hu.belmevo.map.skobbler.SinglePoiMapView;
import hu.belmevo.map.skobbler.SinglePoiOverlayAdapter;
import hu.belmevo.map.skobbler.SkBundleRoamingOverlayAdapter;
import hu.belmevo.map.skobbler.SkTourMapView;
import hu.belmevo.map.skobbler.SkTourOverlayAdapter;
import hu.belmevo.map.skobbler.navi.ExternalNavigationListener;
import hu.belmevo.map.skobbler.navi.StartExternalNavigationDialog;
import hu.belmevo.map.skobbler.overlay.IndexedNodeAnnotationWriter;
import hu.belmevo.map.tap.QueueAllMediaStrategy;
import hu.belmevo.map.tap.TourTapHandlerStrategy;
import hu.belmevo.permission.MandatoryPermissionActivity;
import hu.belmevo.poi.DaoPOIMarkerImpl;
import hu.belmevo.poi.view.PoiTape;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.CompositePurchaseController;
import hu.belmevo.purchase.PurchaseCallback;
import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.bonus.BonusPurchaseController;
import hu.belmevo.purchase.google.GooglePurchaseController;
import hu.belmevo.purchase.google.GooglePurchaseModule;
import hu.belmevo.purchase.google.IabConflictDialog;
import hu.belmevo.purchase.webshop.WebshopPurchaseController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.remote.RemoteServiceImpl;
import hu.belmevo.reset.ResetController;
import hu.belmevo.reset.ResetControllerImpl;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.settings.SettingsActivity;
import hu.belmevo.settings.SettingsImpl;
import hu.belmevo.storage.UnmountedExtStorageDialog;
import hu.belmevo.tickets.TicketsControllerImpl;
import hu.belmevo.tickets.viator.BookingActivity;
import hu.belmevo.tickets.viator.BookingSummaryActivity;
import hu.belmevo.tickets.viator.CheckAvailabilityActivity;
import hu.belmevo.tickets.viator.CreditCardActivity;
import hu.belmevo.tickets.viator.HotelPickupActivity;
import hu.belmevo.tickets.viator.ProductActivity;
import hu.belmevo.tickets.viator.ProductsActivity;
import hu.belmevo.tickets.viator.ProductsFragment;
import hu.belmevo.tickets.viator.TravelDatePickerActivity;
import hu.belmevo.tickets.viator.TravelerDetailsActivity;
import hu.belmevo.tickets.viator.ViatorApiCallController;
import hu.belmevo.tickets.viator.ViatorQuestionnaireActivity;
import hu.belmevo.tickets.viator.ViatorReviewsActivity;
import hu.belmevo.tickets.viator.view.FormController;
import hu.belmevo.tour.controller.RestartTourDialog;
import hu.belmevo.tour.controller.StartTourControllerImpl;
import hu.belmevo.upgrade.UpgradeConfirmDialog;
import hu.belmevo.view.PriceButton;
import hu.belmevo.view.PriceButtonPresenter;
import hu.belmevo.view.PriceButtonPresenterImpl;
import hu.belmevo.view.hint.RoamingHintView;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import javax.inject.Provider;

/**
 * Dagger component for the application scope. Each binding is held as a Provider field so a
 * dependency is resolved only when get() is called, not when the component is built.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
    /**
     * These fields are not final because they are filled in after the constructor starts. Any code
     * that reads one must run after the step that assigns it.
     */
    private Provider<Context> context;
    private Provider<LocationManager> locationManager;
    /**
     * Several String providers share a type and differ only by field name. Swapping one for
     * another still compiles, so check the binding before reusing one.
     */
    private Provider<String> configValueG;
    private Provider<FoursquareClient> foursquareHelper;
    private Provider<ImportPoisFromFoursquareJob> importPoisFromFoursquareJob;
    private Provider<ExtendedRemotePOIImporterTask> extendedRemotePoiImporterTask;
    private Provider<InternalCityPreview> internalCityPreview;
    private Provider<AutomaticPoiDownloadController> automaticPoiDownloadController;
    private Provider<String> configValueH;
    private Provider<String> configValueI;
    private Provider<String> configValueJ;
    private Provider<String> configValueK;
    private Provider<String> stringSetting20;
    private Provider<String> stringSetting21;
    private Provider<Integer> integerSetting;
    private Provider<String> purchaseKey;
    /**
     * This field exposes the concrete implementation type. The two RemoteService fields that
     * follow expose the interface type, so callers can depend on RemoteService without naming
     * RemoteServiceImpl.
     */
    private Provider<RemoteServiceImpl> remoteService;
    private Provider<RemoteService> remoteClientPrimary;
    private Provider<RemoteService> remoteApi;
    private Provider<FeedControllerImpl> feedController;
    private Provider<FeedItemExporter> feedProvider;
    /**
     * The concrete DAO provider is kept next to the interface-typed provider below. Code that
     * needs only DaoActiveFeedItem should use the interface provider.
     */
    private Provider<DaoActiveFeedItemImpl> daoActiveFeedItemImpl;
    private Provider<DaoActiveFeedItem> activeFeedItemDao;
    private Provider<DaoActiveFeedItemAsyncProvider> daoActiveFeedItemAsyncProvider;
    private Provider<DaoActiveFeedItemAsync> daoActiveFeedItemAsync;
    private Provider<ActiveFeedItemHolderImpl> activeFeedItemHolder;
    private Provider<FeedItemHolder> feedControllerProvider;
    private Provider<DaoTracklogImpl> tracklogDao;
    private Provider<EventBus> eventBus;
    private Provider<FlurrySessionApi> flurryAdapter;
    private Provider<String> flurryApiKey;
    private Provider<FlurrySessionProxy> flurrySessionProxy;
    private Provider<EventLogger> analyticsLogger;
    private Provider<AnalyticsScheduler> analyticsScheduler2;
    private Provider<String> analyticsApiKey;
    private Provider<Boolean> booleanValue;
    private Provider<LocationListenerImpl> locationListenerImpl;
    private Provider<LocationListener> locationListener;
    private Provider<PowerManager> powerManager;
    private Provider<Vibrator> vibrator;
    private Provider<Application> application;
    private Provider<VibrateHelperImpl> vibrateHelper;
    private Provider<VibrateHelper> vibrateHelper2;
    private Provider<SettingsImpl> settings;
    private Provider<AppSettings> settingsHelper;
    private Provider<MockLocationsEnabled> mockLocationsEnabled;
    private Provider<Condition> conditionChecker;
    private Provider<InternalLocationUpdateRegistrationImpl> internalLocationUpdateRegistrationImpl;
    private Provider<LocationRegistration> locationCallbackProvider;
    /**
     * This holds a MembersInjector, not a Provider. It fills the injected fields of a
     * LocationService instance that already exists, because that object is not created by this
     * component.
     */
    private MembersInjector<LocationService> locationServiceInjector;
    private Provider<ScheduledExecutorService> scheduledExecutor;
    private Provider<ExecutorService> executorService;
    private Provider<Executor> executor;
    private Provider<DatabaseProxyImpl> databaseProxy;
    private Provider<DatabaseProvider> databaseProvider;
    private Provider<SQLiteQueryBuilder> sqliteQueryBuilder;
    private Provider<ContentResolver> contentResolver;

    /**
     * Subcomponent for one root activity. It can read every provider of the enclosing component,
     * and it adds bindings that need an Activity or a FragmentManager.
     */
    private final class ActivityComponentImpl implements RootActivitySubcomponent {
        private MembersInjector<TravelerDetailsActivity> travelerDetailsActivityInjector;
        private MembersInjector<BookingActivity> bookingActivityInjector;
        private MembersInjector<NearbyDevicesActivity> nearbyDevicesActivityInjector;
        private MembersInjector<NoLocationFragment> noLocationFragmentInjector;
        /**
         * As in the outer class, these providers and injectors are assigned only during
         * construction. They are not final because they are set outside the constructor body.
         */
        private Provider<QueueAllMediaStrategy> queueAllMediaStrategy;
        private Provider<DaoPOIMarkerImpl> daoPoiMarkerImpl;
        private Provider<SkBundleRoamingOverlayAdapter> skBundleRoamingOverlayAdapter;
        private MembersInjector<BundleRoamingMapFragment> bundleRoamingMapFragmentInjector;
        private Provider<TourTapHandlerStrategy> tourTapHandlerStrategy;
        private Provider<IndexedNodeAnnotationWriter> indexedNodeAnnotationWriter;
        private Provider<SkTourOverlayAdapter> skTourOverlayAdapter;
        private MembersInjector<TourMapFragment> tourMapFragmentInjector;
        private Provider<TestTourImporter> testTourImporter;
        private MembersInjector<EnterCouponFragment> enterCouponFragmentInjector;
        private Provider<SinglePoiOverlayAdapter> singlePoiOverlayAdapter;
        private MembersInjector<SinglePoiMapFragment> singlePoiMapFragmentInjector;
        private Provider<EndlessRecyclerViewAdapter> endlessRecyclerViewAdapter;
        private MembersInjector<ProductsFragment> productsFragmentInjector;
        private MembersInjector<VenueFragment> venueFragmentInjector;
        private MembersInjector<ExtendedVenueFragment> extendedVenueFragmentInjector;
        private MembersInjector<IabConflictDialog> iabConflictDialogInjector;
        private MembersInjector<StartupCommandChooser> startupCommandChooserInjector;
        private MembersInjector<AllowDataRoamingDialog> allowDataRoamingDialogInjector;
        private MembersInjector<AppRatingDialog> appRatingDialogInjector;
        /**
         * The injector fields for dialogs and fragments below let those objects receive
         * dependencies after the framework has created them.
         */
        private Provider<PurchaseCallback> purchaseCallback;
        private MembersInjector<BuyDialog> buyDialogInjector;
        private MembersInjector<POIsActivity> poisActivityInjector;
        private MembersInjector<ProvisioningActivity> provisioningActivityInjector;
        private MembersInjector<SearchCityActivity> searchCityActivityInjector;
        private Provider<ResetControllerImpl> resetControllerImpl;
        private Provider<ResetController> resetHelper;
        private MembersInjector<SettingsActivity> settingsActivityInjector;
        private Provider<VideoPlayerFragment> videoPlayerFragment;
        private MembersInjector<VideoPlayerActivity> videoPlayerActivityInjector;
        private MembersInjector<ZippedWebPageActivity> zippedWebPageActivityInjector;
        private MembersInjector<CityOverviewActivity> cityOverviewActivityInjector;
        private MembersInjector<SearchPoiActivity> searchPoiActivityInjector;
        private MembersInjector<SinglePoiMapActivity> singlePoiMapActivityInjector;
        private Provider<ViatorApiCallController> viatorApiCallController;
        private MembersInjector<ProductsActivity> productsActivityInjector;
        private MembersInjector<ProductActivity> productActivityInjector;
        private MembersInjector<ViatorReviewsActivity> viatorReviewsActivityInjector;
        private Provider<FormController> formController;
        private MembersInjector<ViatorQuestionnaireActivity> viatorQuestionnaireActivityInjector;
        private MembersInjector<HotelPickupActivity> hotelPickupActivityInjector;
        private MembersInjector<CheckAvailabilityActivity> checkAvailabilityActivityInjector;
        private MembersInjector<CreditCardActivity> creditCardActivityInjector;
        private MembersInjector<MandatoryPermissionActivity> mandatoryPermissionActivityInjector;
        private MembersInjector<VenueActivity> venueActivityInjector;
        private MembersInjector<ExtendedVenueActivity> extendedVenueActivityInjector;
        private MembersInjector<TravelDatePickerActivity> travelDatePickerActivityInjector;
        private MembersInjector<BookingSummaryActivity> bookingSummaryActivityInjector;
        private MembersInjector<PoiTape> poiTapeInjector;
        private MembersInjector<SinglePoiMapView> singlePoiMapViewInjector;
        private MembersInjector<SpinnerLikeButton> spinnerLikeButtonInjector;
        private MembersInjector<BonusPurchaseController.BonusPurchaseFailedDefaultAction> bonusPurchaseFailedDefaultActionInjector;
        private Provider<FeedItemUploadListener> feedItemUploadListener;
        private MembersInjector<CloseTrackDialog> closeTrackDialogInjector;
        private MembersInjector<DeleteFeedItemDialog> deleteFeedItemDialogInjector;
        private MembersInjector<ExitDialog> exitDialogInjector;
        private MembersInjector<JoinTourDialog> joinTourDialogInjector;
        private MembersInjector<LanguageDialog> languageDialogInjector;
        private MembersInjector<PaymentMethodSelectionDialog> paymentMethodSelectionDialogInjector;
        private MembersInjector<ResetCompleteAlertDialog> resetCompleteAlertDialogInjector;
        private MembersInjector<RestartTourDialog> restartTourDialogInjector;
        private MembersInjector<ResetConfirmDialog> resetConfirmDialogInjector;
        private MembersInjector<UpgradeConfirmDialog> upgradeConfirmDialogInjector;
        private MembersInjector<UnmountedExtStorageDialog> unmountedExtStorageDialogInjector;
        private Provider<ExternalNavigationListener> navigationHelper;
        private MembersInjector<StartExternalNavigationDialog> startExternalNavigationDialogInjector;
        private MembersInjector<QuitTourDialog> quitTourDialogInjector;
        private MembersInjector<CityBuyDialog> cityBuyDialogInjector;
        private MembersInjector<TourMapFragment.PreviewDialogFragment> previewDialogFragmentInjector;
        private MembersInjector<ConfirmQuitGroupDialog> confirmQuitGroupDialogInjector;
        private MembersInjector<DisconnectedFromGroupDialog> disconnectedFromGroupDialogInjector;
        private MembersInjector<NearbyDevicesActivity.DisconnectedWhileCreatingGroupDialog> disconnectedWhileCreatingGroupDialogInjector;
        private MembersInjector<RoamingHintView> roamingHintViewInjector;
        private Provider<PriceButtonPresenterImpl> priceButtonPresenterImpl;
        private Provider<PriceButtonPresenter> priceButtonPresenter;
        private MembersInjector<PriceButton> priceButtonInjector;
        private MembersInjector<SKMapView> skMapViewInjector;
        private MembersInjector<SkTourMapView> skTourMapViewInjector;
        /**
         * The Activity provider is what ties this subcomponent to a single activity. Bindings
         * built on it should not be kept beyond that activity's lifetime.
         */
        private Provider<Activity> activity;
        private Provider<FragmentManager> fragmentManager;
        private Provider<FragmentHelper> fragmentHelper2;
        /**
         * This field shadows the outer component's eventBus. Inside this class, an unqualified
         * eventBus refers to this one; reaching the outer field needs
         * DaggerApplicationComponent.this.eventBus.
         */
        private Provider<EventBus> eventBus;
        private Provider<BundleOwnershipUpdateStrategy> bundleOwnershipUpdateStrategy;
        private Provider<BonusPurchaseController> bonusPurchaseController;
        /**
         * There are three BundleListener providers, for bonus, Google and composite purchases.
         * They share a type, so the field name is the only thing that tells them apart here.
         */
        private Provider<BundleListener> bonusBundleListener;
        private Provider<WebshopPurchaseController> webshopPurchaseController;
        private Provider<PurchaseReporter> purchaseReporter;
        private Provider<GooglePurchaseController> googlePurchaseController;
        private Provider<BundleListener> googleBundleListener;
        /**
         * The composite controller is listed after the bonus, webshop and Google controllers it
         * sits beside. Its provider is assigned after theirs, so if it takes them as dependencies
         * they are already set.
         */
        private Provider<CompositePurchaseController> compositePurchaseController;
        private Provider<BundleListener> compositeBundleListener;
        private Provider<StartTourControllerImpl> startTourController;
        private Provider<TourUpgradeListener> tourControllerHelper;
        private MembersInjector<TourInfoNative> tourInfoNativeInjector;
        private Provider<VideoViewAdapter> videoViewAdapter;
        private MembersInjector<VideoPlayerFragment> videoPlayerFragmentInjector;
        private Provider<ClosestTourSearcher> closestTourSearcher;
        private Provider<TicketsControllerImpl> ticketsControllerImpl;
        private Provider<DealListener> igpHelper;
        private Provider<ReportAProblemTaskImpl> reportAProblemTaskImpl;
        /**
         * Supplied by the caller and checked for null. The other two modules are created here with
         * no arguments.
         */
        private final RootActivityModule rootActivityModule;
        private final ActivityModule activityModule;
        private final GooglePurchaseModule googlePurchaseModule;

        /**
         * The constructor is private, so only the enclosing component can create this
         * subcomponent.
         */
        private ActivityComponentImpl(RootActivityModule module) {
            // Preconditions.checkNotNull throws NullPointerException on a null module. A missing
            // module therefore fails here, at creation, rather than later when some binding first
            // uses it.
            this.rootActivityModule = Preconditions.checkNotNull(module);
            // ActivityModule and GooglePurchaseModule are constructed directly, so they must keep
            // a usable no-argument constructor.
            this.activityModule = new ActivityModule();
            this.googlePurchaseModule = new GooglePurchaseModule();
            // All three modules are assigned before any initialize step runs, so those steps can
            // read them. The three steps run in a fixed order: a provider assigned in a later step
            // cannot be used as a dependency by an earlier one.
            initialize();
            initialize2();
            initialize3();
        }
    }
}
