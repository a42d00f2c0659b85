package hu.belmevo.di;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.direction.GpsCompass;
import com.dordalix.sdk.download.map.MapDownloadIndicator;
import com.dordalix.sdk.fragment.dialogs.DownloadErrorDialog;
import com.dordalix.sdk.fragment.dialogs.GpsDisabledDialog;
import com.dordalix.sdk.fragment.dialogs.LocationPermissionDeniedDialog;
import com.dordalix.sdk.fragment.dialogs.NoGpsSensorDialog;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog;
import com.dordalix.sdk.fragment.dialogs.NotEnoughSpaceDialog;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogModel;
import com.dordalix.sdk.fragment.dialogs.ResumeTourDialog;
import com.dordalix.sdk.gallery.GalleryBlock;
import com.dordalix.sdk.gallery.GalleryItem;
import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.deal.DealButton;
import com.dordalix.sdk.map.MaximizedMapDecoratorLayer;
import com.dordalix.sdk.map.MinimizedMapDecoratorLayer;
import com.dordalix.sdk.map.view.TopMapLayer;
import com.dordalix.sdk.map.view.TopMapTourLayer;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.batch.JsonBatch;
import com.dordalix.sdk.provisioning.batch.JsonTourImportBatch;
import com.dordalix.sdk.provisioning.batch.TourImportBatch;
import com.dordalix.sdk.provisioning.batch.UarBatch;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.view.MyRatingView;
import com.dordalix.sdk.rest.EnvelopeHttpMessageConverter;
import com.dordalix.sdk.tour.model.SelectedTourImpl;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;
import com.dordalix.sdk.view.CompactMediaPlayerControls;
import com.dordalix.sdk.view.MediaPlayerControls;
import com.dordalix.sdk.view.MinimizedInfoView;
import com.dordalix.sdk.view.hint.NavigationView;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import hu.belmevo.AboutActivity;
import hu.belmevo.BonusActivity;
import hu.belmevo.BundleInfoActivity;
import hu.belmevo.BundleRoamingMapActivity;
import hu.belmevo.BundleToursActivity;
import hu.belmevo.CityActivity;
import hu.belmevo.CityOverviewActivity;
import hu.belmevo.DealWebPageActivity;
import hu.belmevo.ExtendedVenueActivity;
import hu.belmevo.HtmlTesterActivity;
import hu.belmevo.MyToursActivity;
import hu.belmevo.NearbyDevicesActivity;
import hu.belmevo.NewsActivity;
import hu.belmevo.OnlineWebPageActivity;
import hu.belmevo.POIInfoActivity;
import hu.belmevo.POIsActivity;
import hu.belmevo.SearchCityActivity;
import hu.belmevo.SearchPoiActivity;
import hu.belmevo.SplashActivity;
import hu.belmevo.TourInfoActivity;
import hu.belmevo.TourMapActivity;
import hu.belmevo.VenueActivity;
import hu.belmevo.VideoPlayerActivity;
import hu.belmevo.ZippedWebPageActivity;
import hu.belmevo.bonus.EnterCouponFragment;
import hu.belmevo.bundle.ProvisioningActivity;
import hu.belmevo.city.search.NoLocationFragment;
import hu.belmevo.feed.activity.ExperienceActivity;
import hu.belmevo.feed.activity.FeedActivity;
import hu.belmevo.feed.activity.FeedItem2DViewActivity;
import hu.belmevo.fragment.MyTours;
import hu.belmevo.map.SinglePoiMapActivity;
import hu.belmevo.map.fragment.BundleRoamingMapFragment;
import hu.belmevo.map.fragment.TourMapFragment;
import hu.belmevo.map.gallery.GalleryActivity;
import hu.belmevo.media.VideoPresenterImpl;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.permission.MandatoryPermissionActivity;
import hu.belmevo.settings.SettingsActivity;
import hu.belmevo.tickets.ActivitiesAndTickets;
import hu.belmevo.tickets.viator.BookingActivity;
import hu.belmevo.tickets.viator.BookingSummaryActivity;
import hu.belmevo.tickets.viator.CheckAvailabilityActivity;
import hu.belmevo.tickets.viator.CreditCardActivity;
import hu.belmevo.tickets.viator.HotelPickupActivity;
import hu.belmevo.tickets.viator.ProductActivity;
import hu.belmevo.tickets.viator.ProductsActivity;
import hu.belmevo.tickets.viator.TravelDatePickerActivity;
import hu.belmevo.tickets.viator.TravelerDetailsActivity;
import hu.belmevo.tickets.viator.ViatorQuestionnaireActivity;
import hu.belmevo.tickets.viator.ViatorReviewsActivity;

import javax.inject.Provider;

import org.springframework.http.client.ClientHttpRequestFactory;

/**
 * Application-level Dagger component. Each Provider field is an application-scoped binding that
 * the nested activity subcomponent reads to build its MembersInjectors, so these fields must be
 * assigned before any ActivityComponentImpl is created.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  private Provider<TourStore> tourRepository;
  private Provider<SelectedTourImpl> selectedTour;
  private Provider<TourSelection> tourProvider;
  private Provider<GuideContext> guideProvider;
  private Provider<MediaEventDispatcherImpl> mediaEventDispatcher;
  private Provider<VideoPresenterImpl> videoPresenter;
  private Provider<NetworkProxyImpl> networkProxy;
  private Provider<NetworkRestriction> networkRestriction;
  private Provider<Condition> networkCondition;
  /**
   * Several bindings share the type String (apiKey, baseUrl, appVersion, appVersion2,
   * configValueE). Dagger can only tell them apart by qualifier, so swapping two of these fields
   * compiles cleanly but hands the wrong value to every consumer.
   */
  private Provider<String> apiKey;
  private Provider<String> baseUrl;
  private Provider<String> appVersion;
  /**
   * appVersion and appVersion2 have the same type and are kept as separate providers. Merging them
   * changes which qualifier each consumer resolves against.
   */
  private Provider<String> appVersion2;
  private Provider<PathFactory> pathFactory;
  private Provider<LanguageFallback> languageFallback;
  private Provider<EnvelopeHttpMessageConverter> envelopeConverter;
  /**
   * This request factory is held as the Spring interface type, so consumers depend only on
   * ClientHttpRequestFactory and any implementation bound to it can be swapped in without touching
   * them.
   */
  private Provider<ClientHttpRequestFactory> clientHttpRequestFactoryProvider;
  private Provider<String> configValueE;
  private Provider<RatingDao> ratingProvider;
  /**
   * The four batch providers (JSON, JSON tour import, tour import, UAR) are separate bindings. A
   * consumer that asks for one type never receives another, even where the classes are related.
   */
  private Provider<JsonBatch> jsonBatch;
  private Provider<JsonTourImportBatch> jsonTourImportBatch;
  private Provider<TourImportBatch> tourImportBatch;
  private Provider<UarBatch> uarBatch;

  private final class ActivityComponentImpl implements RootActivitySubcomponent {
    /**
     * Each MembersInjector field must be assigned before the matching inject method runs. Calling
     * an inject method whose field is still null throws NullPointerException instead of leaving
     * the instance half-filled.
     */
    private MembersInjector<MinimizedMapDecoratorLayer> minimizedMapLayer;
    private MembersInjector<NavigationView> navigationView;
    private MembersInjector<CompactMediaPlayerControls> compactMediaPlayerControlsInjector;
    private MembersInjector<MediaPlayerControls> mediaPlayerControls;
    private MembersInjector<MyRatingView> myRatingViewInjector;
    private MembersInjector<DirectionInfoView> directionInfoViewInjector;
    private MembersInjector<GpsCompass> gpsCompass;
    private MembersInjector<TopMapLayer> topMapLayer;
    private MembersInjector<TopMapTourLayer> topMapTourLayer;
    /**
     * Dialogs that have an injector field here declare injectable members. Dialogs that have none
     * use the no-op injector in their inject method.
     */
    private MembersInjector<NotEnoughSpaceDialog> notEnoughSpaceDialog;
    private MembersInjector<ResumeTourDialog> resumeTourDialog;
    private MembersInjector<DownloadErrorDialog> downloadErrorDialog;
    private MembersInjector<NoNetworkDialog> noNetworkDialog;
    private MembersInjector<LocationPermissionDeniedDialog> locationDeniedDialog;
    private MembersInjector<MapDownloadIndicator> mapDownloadIndicator;
    private MembersInjector<MinimizedInfoView> minimizedInfoView;
    private MembersInjector<GalleryBlock> galleryBlock;
    private MembersInjector<GalleryItem> galleryItem;
    private MembersInjector<DealButton> dealButton;
    private MembersInjector<MaximizedMapDecoratorLayer> maximizedMapDecoratorLayerInjector;
    private MembersInjector<POIInfoActivity> poiInfoActivity;
    private MembersInjector<BundleInfoActivity> bundleInfoActivity;
    private MembersInjector<TourInfoActivity> tourInfoActivity;
    private MembersInjector<BundleRoamingMapActivity> bundleRoamingMapActivity;
    private MembersInjector<TourMapActivity> tourMapActivity;
    private MembersInjector<MyToursActivity> myToursActivity;
    private MembersInjector<NewsActivity> newsActivity;
    private MembersInjector<OnlineWebPageActivity> onlineWebPageActivity;
    private MembersInjector<ActivitiesAndTickets> activitiesAndTicketsActivity;
    private MembersInjector<DealWebPageActivity> dealWebPageActivity;
    /**
     * The injector targets the nested SplashActivity.Controller, not SplashActivity itself, so the
     * controller is what gets its dependencies filled.
     */
    private MembersInjector<SplashActivity.Controller> splashActivityControllerInjector;
    private MembersInjector<AboutActivity> aboutActivity;
    private MembersInjector<BonusActivity> bonusActivity;
    private MembersInjector<BundleToursActivity> bundleToursActivity;
    private MembersInjector<ExperienceActivity> experienceActivity;
    private MembersInjector<FeedActivity> feedActivity;
    private MembersInjector<FeedItem2DViewActivity> feedItem2DActivity;
    private MembersInjector<GalleryActivity> galleryActivity;
    private MembersInjector<HtmlTesterActivity> htmlTesterActivity;
    private MembersInjector<CityActivity> cityActivity;
    private MembersInjector<POIsActivity> poisActivityInjector;
    private MembersInjector<ProvisioningActivity> provisioningActivityInjector;
    private MembersInjector<SearchCityActivity> searchCityActivityInjector;
    private MembersInjector<SettingsActivity> settingsActivityInjector;
    private MembersInjector<VideoPlayerActivity> videoPlayerActivityInjector;
    private MembersInjector<ZippedWebPageActivity> zippedWebPageActivityInjector;
    private MembersInjector<CityOverviewActivity> cityOverviewActivityInjector;
    private MembersInjector<SearchPoiActivity> searchPoiActivityInjector;
    private MembersInjector<SinglePoiMapActivity> singlePoiMapActivityInjector;
    private MembersInjector<ProductsActivity> productsActivityInjector;
    private MembersInjector<ProductActivity> productActivityInjector;
    private MembersInjector<ViatorReviewsActivity> viatorReviewsActivityInjector;
    private MembersInjector<ViatorQuestionnaireActivity> viatorQuestionnaireActivityInjector;
    private MembersInjector<HotelPickupActivity> hotelPickupActivityInjector;
    private MembersInjector<CheckAvailabilityActivity> checkAvailabilityActivityInjector;
    private MembersInjector<CreditCardActivity> creditCardActivityInjector;
    private MembersInjector<MandatoryPermissionActivity> mandatoryPermissionActivityInjector;

    @Override
    public void injectGpsDisabledDialog(GpsDisabledDialog instance) {
      MembersInjectors.<GpsDisabledDialog>noOp().injectMembers(instance);
    }

    @Override
    public void injectNoGpsSensorDialog(NoGpsSensorDialog instance) {
      MembersInjectors.<NoGpsSensorDialog>noOp().injectMembers(instance);
    }

    @Override
    public void injectNotEnoughSpaceDialog(NotEnoughSpaceDialog instance) {
      notEnoughSpaceDialog.injectMembers(instance);
    }

    @Override
    public void injectProgressDialogFragment(ProgressDialogFragment instance) {
      MembersInjectors.<ProgressDialogFragment>noOp().injectMembers(instance);
    }

    @Override
    public void injectProgressDialogModel(ProgressDialogModel instance) {
      MembersInjectors.<ProgressDialogModel>noOp().injectMembers(instance);
    }

    @Override
    public void injectResumeTourDialog(ResumeTourDialog instance) {
      resumeTourDialog.injectMembers(instance);
    }

    @Override
    public void injectDownloadErrorDialog(DownloadErrorDialog instance) {
      downloadErrorDialog.injectMembers(instance);
    }

    @Override
    public void injectNoNetworkDialog(NoNetworkDialog instance) {
      noNetworkDialog.injectMembers(instance);
    }

    @Override
    public void injectLocationPermissionDeniedDialog(LocationPermissionDeniedDialog instance) {
      locationDeniedDialog.injectMembers(instance);
    }

    @Override
    public void injectMapDownloadIndicator(MapDownloadIndicator instance) {
      mapDownloadIndicator.injectMembers(instance);
    }

    @Override
    public void injectMinimizedInfoView(MinimizedInfoView instance) {
      minimizedInfoView.injectMembers(instance);
    }

    @Override
    public void injectGalleryBlock(GalleryBlock instance) {
      galleryBlock.injectMembers(instance);
    }

    @Override
    public void injectGalleryItem(GalleryItem instance) {
      galleryItem.injectMembers(instance);
    }

    @Override
    public void injectDealButton(DealButton instance) {
      dealButton.injectMembers(instance);
    }

    @Override
    public void injectMaximizedMapDecoratorLayer(MaximizedMapDecoratorLayer instance) {
      maximizedMapDecoratorLayerInjector.injectMembers(instance);
    }

    @Override
    public void injectMinimizedMapDecoratorLayer(MinimizedMapDecoratorLayer instance) {
      minimizedMapLayer.injectMembers(instance);
    }

    @Override
    public void injectNavigationView(NavigationView instance) {
      navigationView.injectMembers(instance);
    }

    @Override
    public void injectCompactMediaPlayerControls(CompactMediaPlayerControls instance) {
      compactMediaPlayerControlsInjector.injectMembers(instance);
    }

    @Override
    public void injectMediaPlayerControls(MediaPlayerControls instance) {
      mediaPlayerControls.injectMembers(instance);
    }

    @Override
    public void injectMyRatingView(MyRatingView instance) {
      myRatingViewInjector.injectMembers(instance);
    }

    @Override
    public void injectDirectionInfoView(DirectionInfoView instance) {
      directionInfoViewInjector.injectMembers(instance);
    }

    @Override
    public void injectGpsCompass(GpsCompass instance) {
      gpsCompass.injectMembers(instance);
    }

    @Override
    public void injectTopMapLayer(TopMapLayer instance) {
      topMapLayer.injectMembers(instance);
    }

    @Override
    public void injectTopMapTourLayer(TopMapTourLayer instance) {
      topMapTourLayer.injectMembers(instance);
    }

    /**
     * Controller instances are injected separately from their activity, so each one must be passed
     * here on its own. Injecting SplashActivity does not reach them.
     */
    @Override
    public void injectSplashActivityController(SplashActivity.Controller instance) {
      splashActivityControllerInjector.injectMembers(instance);
    }

    @Override
    public void injectAboutActivity(AboutActivity instance) {
      aboutActivity.injectMembers(instance);
    }

    @Override
    public void injectBonusActivity(BonusActivity instance) {
      bonusActivity.injectMembers(instance);
    }

    @Override
    public void injectBundleToursActivity(BundleToursActivity instance) {
      bundleToursActivity.injectMembers(instance);
    }

    @Override
    public void injectExperienceActivity(ExperienceActivity instance) {
      experienceActivity.injectMembers(instance);
    }

    @Override
    public void injectFeedActivity(FeedActivity instance) {
      feedActivity.injectMembers(instance);
    }

    @Override
    public void injectFeedItem2DViewActivity(FeedItem2DViewActivity instance) {
      feedItem2DActivity.injectMembers(instance);
    }

    @Override
    public void injectGalleryActivity(GalleryActivity instance) {
      galleryActivity.injectMembers(instance);
    }

    @Override
    public void injectHtmlTesterActivity(HtmlTesterActivity instance) {
      htmlTesterActivity.injectMembers(instance);
    }

    @Override
    public void injectCityActivity(CityActivity instance) {
      cityActivity.injectMembers(instance);
    }

    @Override
    public void injectPOIInfoActivity(POIInfoActivity instance) {
      poiInfoActivity.injectMembers(instance);
    }

    @Override
    public void injectBundleInfoActivity(BundleInfoActivity instance) {
      bundleInfoActivity.injectMembers(instance);
    }

    @Override
    public void injectTourInfoActivity(TourInfoActivity instance) {
      tourInfoActivity.injectMembers(instance);
    }

    @Override
    public void injectBundleRoamingMapActivity(BundleRoamingMapActivity instance) {
      bundleRoamingMapActivity.injectMembers(instance);
    }

    @Override
    public void injectTourMapActivity(TourMapActivity instance) {
      tourMapActivity.injectMembers(instance);
    }

    @Override
    public void injectMyToursActivity(MyToursActivity instance) {
      myToursActivity.injectMembers(instance);
    }

    @Override
    public void injectNewsActivity(NewsActivity instance) {
      newsActivity.injectMembers(instance);
    }

    @Override
    public void injectOnlineWebPageActivity(OnlineWebPageActivity instance) {
      onlineWebPageActivity.injectMembers(instance);
    }

    @Override
    public void injectActivitiesAndTickets(ActivitiesAndTickets instance) {
      activitiesAndTicketsActivity.injectMembers(instance);
    }

    @Override
    public void injectDealWebPageActivity(DealWebPageActivity instance) {
      dealWebPageActivity.injectMembers(instance);
    }

    @Override
    public void injectPOIsActivity(POIsActivity instance) {
      poisActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectProvisioningActivity(ProvisioningActivity instance) {
      provisioningActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectSearchCityActivity(SearchCityActivity instance) {
      searchCityActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity instance) {
      settingsActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity instance) {
      videoPlayerActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectZippedWebPageActivity(ZippedWebPageActivity instance) {
      zippedWebPageActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectCityOverviewActivity(CityOverviewActivity instance) {
      cityOverviewActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectSearchPoiActivity(SearchPoiActivity instance) {
      searchPoiActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectSinglePoiMapActivity(SinglePoiMapActivity instance) {
      singlePoiMapActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectProductsActivity(ProductsActivity instance) {
      productsActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectProductActivity(ProductActivity instance) {
      productActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectViatorReviewsActivity(ViatorReviewsActivity instance) {
      viatorReviewsActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectViatorQuestionnaireActivity(ViatorQuestionnaireActivity instance) {
      viatorQuestionnaireActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectHotelPickupActivity(HotelPickupActivity instance) {
      hotelPickupActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectCheckAvailabilityActivity(CheckAvailabilityActivity instance) {
      checkAvailabilityActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectCreditCardActivity(CreditCardActivity instance) {
      creditCardActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectMandatoryPermissionActivity(MandatoryPermissionActivity instance) {
      mandatoryPermissionActivityInjector.injectMembers(instance);
    }

    /**
     * This method and the ones after it use injector fields that are not declared in the field
     * list above. Every one of them needs a field of the matching MembersInjector type that is
     * assigned before the method is called.
     */
    @Override
    public void injectVenueActivity(VenueActivity instance) {
      venueActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectExtendedVenueActivity(ExtendedVenueActivity instance) {
      extendedVenueActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectTravelDatePickerActivity(TravelDatePickerActivity instance) {
      travelDatePickerActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectBookingSummaryActivity(BookingSummaryActivity instance) {
      bookingSummaryActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectTravelerDetailsActivity(TravelerDetailsActivity instance) {
      travelerDetailsActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectBookingActivity(BookingActivity instance) {
      bookingActivityInjector.injectMembers(instance);
    }

    @Override
    public void injectNearbyDevicesActivity(NearbyDevicesActivity instance) {
      nearbyDevicesActivityInjector.injectMembers(instance);
    }

    /**
     * Fragments go through the same activity subcomponent as activities, so they receive the same
     * application-scoped instances as the activity that hosts them.
     */
    @Override
    public void injectNoLocationFragment(NoLocationFragment instance) {
      noLocationFragmentInjector.injectMembers(instance);
    }

    @Override
    public void injectBundleRoamingMapFragment(BundleRoamingMapFragment instance) {
      bundleRoamingMapFragmentInjector.injectMembers(instance);
    }

    @Override
    public void injectTourMapFragment(TourMapFragment instance) {
      tourMapFragmentInjector.injectMembers(instance);
    }

    @Override
    public void injectEnterCouponFragment(EnterCouponFragment instance) {
      enterCouponFragmentInjector.injectMembers(instance);
    }

    /**
     * MyTours (a fragment) and MyToursActivity have separate injectors. Injecting one never fills
     * the other's members.
     */
    @Override
    public void injectMyTours(MyTours instance) {
      myToursInjector.injectMembers(instance);
    }
  }
}
