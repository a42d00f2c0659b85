package hu.belmevo.di;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.PowerManager;
import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.BundleInfoNative;
import com.dordalix.sdk.bundle.BundleToursAdapterFactory;
import com.dordalix.sdk.city.CityCards;
import com.dordalix.sdk.city.details.CityInfoNative;
import com.dordalix.sdk.direction.HeadingFactory;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewModel;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewStateMachineImpl;
import com.dordalix.sdk.fragment.MaximizedInfoViewFragment;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;
import com.dordalix.sdk.fragment.dialogs.BreakDialog;
import com.dordalix.sdk.fragment.dialogs.DownloadProgressDialogFragment;
import com.dordalix.sdk.fragment.dialogs.ForkDialog;
import com.dordalix.sdk.gallery.GalleryFragment;
import com.dordalix.sdk.image.ImagePagerFragment;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.MinimizedMapDecoratorLayer;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.view.TopMapLayer;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.player.VideoPlayerFragment;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.poi.NearByNative;
import com.dordalix.sdk.poi.PoiInfoNativeFragment;
import com.dordalix.sdk.rating.fragment.RatingFragment;
import com.dordalix.sdk.text.DistanceFormat_Factory;
import com.dordalix.sdk.tour.TourInfoNative;
import com.dordalix.sdk.tour.controller.SearchForTourUpgrade;
import com.dordalix.sdk.tour.dialog.NoToursInProximityDialog;
import com.dordalix.sdk.view.CompactMediaPlayerControls;
import com.dordalix.sdk.view.MaximizedInfoView;
import com.dordalix.sdk.web.WebPageFragment;
import com.dordalix.sdk.web.WebPageViewClient;
import com.dordalix.sdk.location.LocationRegistration;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.util.TimeProvider;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.db.DatabaseProvider;
import hu.belmevo.NearbyDevicesActivity_DisconnectedWhileCreatingGroupDialog_MembersInjector;
import hu.belmevo.analytics.AnalyticsScheduler;
import hu.belmevo.apploader.AppLoader2;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.apprate.AppRatingDialog_MembersInjector;
import hu.belmevo.creditcard.view.SpinnerLikeButton_MembersInjector;
import hu.belmevo.feed.ActiveFeedItemHolderImpl;
import hu.belmevo.feed.DeleteFeedItemController;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.FeedItemShareControllerImpl;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.DaoTracklogImpl;
import hu.belmevo.fragment.dialogs.AllowDataRoamingDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.BuyDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.CityBuyDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.CloseTrackDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.DeleteFeedItemDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.ExitDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.JoinTourDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.LanguageDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.PaymentMethodSelectionDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.QuitTourDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.ResetCompleteAlertDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.ResetConfirmDialog_MembersInjector;
import hu.belmevo.group.dialog.ConfirmQuitGroupDialog_MembersInjector;
import hu.belmevo.group.dialog.DisconnectedFromGroupDialog_MembersInjector;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.location.InternalLocationUpdateRegistrationImpl;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.log.EventLogger;
import hu.belmevo.log.flurry.FlurrySessionApi;
import hu.belmevo.log.flurry.FlurrySessionProxy;
import hu.belmevo.map.fragment.TourMapFragment_PreviewDialogFragment_MembersInjector;
import hu.belmevo.map.skobbler.SKMapView_MembersInjector;
import hu.belmevo.map.skobbler.SinglePoiMapView_MembersInjector;
import hu.belmevo.map.skobbler.SkTourMapView_MembersInjector;
import hu.belmevo.map.skobbler.navi.SKNavigationHelper;
import hu.belmevo.map.skobbler.navi.StartExternalNavigationDialog_MembersInjector;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.poi.PoiRepository;
import hu.belmevo.poi.filter.SortModel;
import hu.belmevo.poi.view.PoiTape_MembersInjector;
import hu.belmevo.purchase.bonus.BonusPurchaseController_BonusPurchaseFailedDefaultAction_MembersInjector;
import hu.belmevo.storage.UnmountedExtStorageDialog_MembersInjector;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.tour.controller.RestartTourDialog_MembersInjector;
import hu.belmevo.upgrade.UpgradeConfirmDialog_MembersInjector;
import hu.belmevo.upgrade.UpgradeController;
import hu.belmevo.view.PriceButtonPresenterImpl_Factory;
import hu.belmevo.view.PriceButton_MembersInjector;
import hu.belmevo.view.hint.RoamingHintView_MembersInjector;
import hu.belmevo.web.NetworkRestrictionAwareErrorHandler;
import dagger.internal.DoubleCheck;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Component holding the application-wide providers. The nested activity component reads them
 * through DaggerApplicationComponent.this, so one instance of each is shared by every activity
 * created from this component.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {

  private Provider<LocationSelector> locationFilterSource;
  private Provider<TimeProvider> clock;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<TourStore> tourRepository;
  private Provider<TourSelection> tourProvider;
  private Provider<InternetAvailable> internetAvailable;
  /**
   * internetCondition and conditionChecker are both Provider<Condition>.
   * bonusPurchaseFailedDefaultActionInjector takes internetCondition specifically.
   */
  private Provider<Condition> internetCondition;
  private Provider<JsonFactory> jsonFactory;
  private Provider<NetworkRestriction> networkRestriction;
  private Provider<NetworkProxy> networkFactory;
  private Provider<GuideController> guideProvider2;
  private Provider<ResourceFactory> resourceProvider;
  private Provider<RestClient> remoteConfig;
  private Provider<MediaQueue> mediaManager;
  private Provider<BundleDao> bundleDao;
  private Provider<LocationManager> locationManager;
  private Provider<FeedItemExporter> feedProvider;
  private Provider<DaoActiveFeedItemAsync> daoActiveFeedItemAsync;
  private Provider<ActiveFeedItemHolderImpl> activeFeedItemHolder;
  private Provider<FeedItemHolder> feedControllerProvider;
  private Provider<DaoTracklogImpl> tracklogDao;
  private Provider<Resources> resources;
  private Provider<SearchForTourUpgrade> searchForTourUpgrade;
  private Provider<BelmeVo> belmeVo;
  /**
   * boolFlagTwo, booleanValueDb and booleanValue share the type Provider<Boolean>. Only the field
   * name tells them apart, so wiring one in place of another is not caught at compile time.
   */
  private Provider<Boolean> boolFlagTwo;
  /**
   * Shared event bus, passed to several dialogs, the price button and the map views. SKMapView and
   * its siblings also receive the separate activityEventBus.
   */
  private Provider<EventBus> eventBus;
  private Provider<FlurrySessionApi> flurryAdapter;
  /**
   * flurryApiKey and analyticsApiKey are both Provider<String>, so passing one where the other is
   * expected still compiles.
   */
  private Provider<String> flurryApiKey;
  private Provider<FlurrySessionProxy> flurrySessionProxy;
  private Provider<EventLogger> analyticsLogger;
  private Provider<TravelerGroup> groupProvider;
  private Provider<Handler> handler;
  private Provider<Boolean> booleanValueDb;
  private Provider<AnalyticsScheduler> analyticsScheduler;
  private Provider<String> analyticsApiKey;
  private Provider<Boolean> booleanValue;
  private Provider<PriceFormat> textFormatterProvider;
  private Provider<ImageProvider> imageLoaderProvider;
  /**
   * typeface and boldTypeface share a type. RoamingHintView receives them in this order, regular
   * first, then bold.
   */
  private Provider<Typeface> typeface;
  private Provider<PoiRepository> poiRepository;
  private Provider<SortModel> sortModel;
  private Provider<AppLoader2> appLoaderProvider;
  private Provider<Typeface> boldTypeface;
  private Provider<FollowMeModel> mapModelProvider;
  private Provider<LocationListener> locationListener;
  private Provider<PowerManager> powerManager;
  private Provider<MockLocationsEnabled> mockLocationsEnabled;
  private Provider<Condition> conditionChecker;
  private Provider<InternalLocationUpdateRegistrationImpl> internalLocationUpdateRegistrationImpl;
  private Provider<LocationRegistration> locationCallbackProvider;
  private Provider<DatabaseProvider> databaseProvider;

  /**
   * Activity-scoped component. Its own fields hold the per-activity bindings, and it combines them
   * with the application component's providers when building injectors for dialogs, views and
   * fragments.
   */
  private final class ActivityComponentImpl implements RootActivitySubcomponent {
    private Provider<WebPageViewClient> webPageLoaderProvider;

    private Provider<NetworkRestrictionAwareErrorHandler> errorHandlerProvider;

    private Provider<BundleToursAdapterFactory> tourAdapterFactoryProvider;

    private MembersInjector<MinimizedMapDecoratorLayer> minimizedMapLayer;

    private MembersInjector<CompactMediaPlayerControls> compactMediaPlayerControlsInjector;

    private Provider<DirectionInfoViewModel> directionViewModel;

    private Provider<DirectionInfoViewStateMachineImpl> directionStateMachine;

    private Provider<HeadingFactory> directionProvider;

    private MembersInjector<TopMapLayer> topMapLayer;

    private Provider<UnmountedStorageDialogController> storageDialogController;

    private Provider<UpgradeController> upgradeController;

    private Provider<MapViewBinder> mapControllerProvider;

    private Provider<SKNavigationHelper> navigationHelperProvider;

    private Provider<AppRatingController> appRatingController;

    private Provider<FeedItemShareControllerImpl> feedShareController;

    private Provider<DeleteFeedItemController> deleteControllerProvider;

    // Wires the member injectors of the dialogs and views hosted by the activity.
    private void createDialogInjectors() {
      // Dialogs that only need the shared event bus take it straight from the application
      // component. No activity binding is involved.
      allowDataRoamingDialogInjector =
          AllowDataRoamingDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBus);

      appRatingDialogInjector = AppRatingDialog_MembersInjector.create(appRatingController);

      // Must be assigned before buyDialogInjector and cityBuyDialogInjector are created. create()
      // receives the field's current value, so if this assignment moved below them, those
      // injectors would hold null and fail only when a dialog is injected.
      buyRequestedListener =
          DoubleCheck.provider(
              BuyRequestedListenerFactory.create(activityModule, compositePurchaseController));

      buyDialogInjector = BuyDialog_MembersInjector.create(buyRequestedListener);

      // Must be assigned before closeTrackDialogInjector, which captures this listener as its
      // fourth argument.
      feedItemShareListener =
          DoubleCheck.provider(
              FeedItemShareListenerFactory.create(activityModule, feedShareController));

      closeTrackDialogInjector =
          CloseTrackDialog_MembersInjector.create(
              DaggerApplicationComponent.this.feedControllerProvider,
              DaggerApplicationComponent.this.databaseProvider,
              DaggerApplicationComponent.this.feedProvider,
              feedItemShareListener);

      deleteFeedItemDialogInjector = DeleteFeedItemDialog_MembersInjector.create(deleteControllerProvider);

      exitDialogInjector = ExitDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBus);

      joinTourDialogInjector = JoinTourDialog_MembersInjector.create(DaggerApplicationComponent.this.belmeVo);

      languageDialogInjector = LanguageDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBus);

      paymentMethodSelectionDialogInjector =
          PaymentMethodSelectionDialog_MembersInjector.create(paymentMethodPurchaseHandler);

      // resetHelper feeds both the reset-complete and the reset-confirm dialog injectors.
      resetCompleteAlertDialogInjector = ResetCompleteAlertDialog_MembersInjector.create(resetHelper);

      restartTourDialogInjector = RestartTourDialog_MembersInjector.create(startTourController);

      resetConfirmDialogInjector = ResetConfirmDialog_MembersInjector.create(resetHelper);

      upgradeConfirmDialogInjector = UpgradeConfirmDialog_MembersInjector.create(upgradeController);

      unmountedExtStorageDialogInjector = UnmountedExtStorageDialog_MembersInjector.create(
              storageDialogController);

      // Must precede startExternalNavigationDialogInjector, which captures this value.
      navigationHelper =
          DoubleCheck.provider(
              ExternalNavigationListenerFactory.create(activityModule, navigationHelperProvider));

      startExternalNavigationDialogInjector = StartExternalNavigationDialog_MembersInjector.create(navigationHelper);

      quitTourDialogInjector = QuitTourDialog_MembersInjector.create(DaggerApplicationComponent.this.mediaManager);

      cityBuyDialogInjector = CityBuyDialog_MembersInjector.create(buyRequestedListener);

      // purchaseHandler here is the same activity-level binding passed to priceButtonInjector, so
      // the preview dialog and the price button share it.
      previewDialogFragmentInjector =
          TourMapFragment_PreviewDialogFragment_MembersInjector.create(
              purchaseHandler,
              DaggerApplicationComponent.this.tourProvider,
              DaggerApplicationComponent.this.bundleDao,
              DaggerApplicationComponent.this.textFormatterProvider);

      // groupProvider and handler are also passed to the other two group dialog injectors. All
      // three read the same outer fields, so they share whatever those providers supply.
      confirmQuitGroupDialogInjector =
          ConfirmQuitGroupDialog_MembersInjector.create(
              DaggerApplicationComponent.this.groupProvider,
              DaggerApplicationComponent.this.mediaManager,
              DaggerApplicationComponent.this.handler);

      disconnectedFromGroupDialogInjector =
          DisconnectedFromGroupDialog_MembersInjector.create(
              DaggerApplicationComponent.this.groupProvider,
              fragmentHelper,
              DaggerApplicationComponent.this.handler,
              DaggerApplicationComponent.this.guideProvider2);

      // activity is a binding of this activity component, so this injector cannot be built at
      // application level.
      disconnectedWhileCreatingGroupDialogInjector =
          NearbyDevicesActivity_DisconnectedWhileCreatingGroupDialog_MembersInjector.create(
              DaggerApplicationComponent.this.groupProvider,
              fragmentHelper,
              DaggerApplicationComponent.this.handler,
              activity);

      roamingHintViewInjector =
          RoamingHintView_MembersInjector.create(
              DaggerApplicationComponent.this.resources,
              DaggerApplicationComponent.this.sharedPreferences,
              DaggerApplicationComponent.this.typeface,
              DaggerApplicationComponent.this.boldTypeface);

      // The next three assignments form a chain that has to stay in this order. The factory result
      // is wrapped into priceButtonPresenter, which priceButtonInjector then captures.
      priceButtonPresenterImpl =
          PriceButtonPresenterImpl_Factory.create(
              DaggerApplicationComponent.this.resources,
              DaggerApplicationComponent.this.textFormatterProvider,
              DaggerApplicationComponent.this.eventBus);

      priceButtonPresenter = DoubleCheck.provider(
          PriceButtonPresenterFactory.create(activityModule, priceButtonPresenterImpl));

      priceButtonInjector =
          PriceButton_MembersInjector.create(
              purchaseHandler,
              priceButtonPresenter,
              DaggerApplicationComponent.this.eventBus,
              DaggerApplicationComponent.this.tourRepository,
              DaggerApplicationComponent.this.bundleDao,
              DaggerApplicationComponent.this.searchForTourUpgrade,
              DaggerApplicationComponent.this.internetAvailable,
              DaggerApplicationComponent.this.networkRestriction,
              DaggerApplicationComponent.this.appLoaderProvider);

      // The first ten arguments match skTourMapViewInjector and singlePoiMapViewInjector exactly.
      // booleanValueDb and boolFlagTwo are both Provider<Boolean>, so swapping them compiles but
      // feeds each view the other flag. Keep the order identical in all three.
      skMapViewInjector =
          SKMapView_MembersInjector.create(
              directionProvider,
              DaggerApplicationComponent.this.eventBus,
              mapControllerProvider,
              activityEventBus,
              DaggerApplicationComponent.this.locationFilterSource,
              DaggerApplicationComponent.this.clock,
              DaggerApplicationComponent.this.mapModelProvider,
              DaggerApplicationComponent.this.mediaManager,
              DaggerApplicationComponent.this.booleanValueDb,
              DaggerApplicationComponent.this.boolFlagTwo);

      // Same ten leading arguments as skMapViewInjector, plus guideProvider2 and
      // navigationHelperProvider, in the order SkTourMapView_MembersInjector.create expects.
      skTourMapViewInjector =
          SkTourMapView_MembersInjector.create(
              directionProvider,
              DaggerApplicationComponent.this.eventBus,
              mapControllerProvider,
              activityEventBus,
              DaggerApplicationComponent.this.locationFilterSource,
              DaggerApplicationComponent.this.clock,
              DaggerApplicationComponent.this.mapModelProvider,
              DaggerApplicationComponent.this.mediaManager,
              DaggerApplicationComponent.this.booleanValueDb,
              DaggerApplicationComponent.this.boolFlagTwo,
              DaggerApplicationComponent.this.guideProvider2,
              navigationHelperProvider);

      // DistanceFormat_Factory.create() is called inline here rather than read from a field.
      // fragmentHelper and mapControllerProvider are activity-level, while the rest come from the
      // application component.
      poiTapeInjector =
          PoiTape_MembersInjector.create(
              DaggerApplicationComponent.this.imageLoaderProvider,
              DaggerApplicationComponent.this.poiRepository,
              DaggerApplicationComponent.this.belmeVo,
              DaggerApplicationComponent.this.mediaManager,
              DaggerApplicationComponent.this.eventBus,
              DaggerApplicationComponent.this.locationFilterSource,
              DistanceFormat_Factory.create(),
              mapControllerProvider,
              DaggerApplicationComponent.this.mapModelProvider,
              DaggerApplicationComponent.this.sortModel,
              fragmentHelper,
              DaggerApplicationComponent.this.resourceProvider);

      // Keep these arguments in step with skMapViewInjector. The two Boolean providers and the
      // shared providers must stay in the same positions.
      singlePoiMapViewInjector =
          SinglePoiMapView_MembersInjector.create(
              directionProvider,
              DaggerApplicationComponent.this.eventBus,
              mapControllerProvider,
              activityEventBus,
              DaggerApplicationComponent.this.locationFilterSource,
              DaggerApplicationComponent.this.clock,
              DaggerApplicationComponent.this.mapModelProvider,
              DaggerApplicationComponent.this.mediaManager,
              DaggerApplicationComponent.this.booleanValueDb,
              DaggerApplicationComponent.this.boolFlagTwo);

      spinnerLikeButtonInjector = SpinnerLikeButton_MembersInjector.create(fragmentHelper);

      // internetCondition comes from the application component, while fragmentHelper is
      // activity-level.
      bonusPurchaseFailedDefaultActionInjector =
          BonusPurchaseController_BonusPurchaseFailedDefaultAction_MembersInjector.create(
              fragmentHelper,
              DaggerApplicationComponent.this.internetCondition);
    }

    @Override
    public void injectTourInfoNative(TourInfoNative tin) {
      // Each inject method delegates to an injector field. That field has to be assigned before
      // the method is called, or injectMembers is invoked on null and throws NullPointerException.
      tourInfoNativeInjector.injectMembers(tin);
    }

    @Override
    public void injectVideoPlayerFragment(VideoPlayerFragment fragment) {
      videoPlayerFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectWebPageFragment(WebPageFragment fragment) {
      webPageFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectBundleInfoNative(BundleInfoNative bin) {
      bundleInfoNativeInjector.injectMembers(bin);
    }

    @Override
    public void injectCityCards(CityCards cards) {
      cityCardsInjector.injectMembers(cards);
    }

    @Override
    public void injectCityInfoNative(CityInfoNative cin) {
      cityInfoNativeInjector.injectMembers(cin);
    }

    @Override
    public void injectGalleryFragment(GalleryFragment fragment) {
      galleryFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectImagePagerFragment(ImagePagerFragment fragment) {
      imagePagerFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectMaximizedInfoView(MaximizedInfoView view) {
      maximizedInfoViewInjector.injectMembers(view);
    }

    @Override
    public void injectDisplayableMediaImagePagerFragment(MaximizedInfoView.DisplayableMediaImagePagerFragment fragment) {
      displayableMediaImagePagerFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectMaximizedInfoViewFragment(MaximizedInfoViewFragment fragment) {
      maximizedInfoViewFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void injectNearByNative(NearByNative nbn) {
      nearByNative.injectMembers(nbn);
    }

    @Override
    public void injectPoiInfoNativeFragment(PoiInfoNativeFragment fragment) {
      poiInfoFragment.injectMembers(fragment);
    }

    @Override
    public void injectRatingFragment(RatingFragment fragment) {
      ratingFragment.injectMembers(fragment);
    }

    @Override
    public void injectNoToursInProximityDialog(NoToursInProximityDialog dialog) {
      // This dialog has nothing to inject. A no-op injector keeps the call shape the same as the
      // other inject methods, so callers need no special case.
      MembersInjectors.<NoToursInProximityDialog>noOp().injectMembers(dialog);
    }

    @Override
    public void injectAlertDialogFragment(AlertDialogFragment fragment) {
      // No members to inject. The no-op injector leaves the fragment untouched.
      MembersInjectors.<AlertDialogFragment>noOp().injectMembers(fragment);
    }

    @Override
    public void injectBreakDialog(BreakDialog dialog) {
      breakDialog.injectMembers(dialog);
    }

    @Override
    public void injectDownloadProgressDialogFragment(DownloadProgressDialogFragment fragment) {
      downloadProgressDialog.injectMembers(fragment);
    }

    @Override
    public void injectForkDialog(ForkDialog dialog) {
      forkDialog.injectMembers(dialog);
    }
  }
}
