package hu.belmevo.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.BundleInfoNative;
import com.dordalix.sdk.bundle.BundleToursAdapterFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.listener.BundleListener;
import com.dordalix.sdk.city.CityCards;
import com.dordalix.sdk.city.details.BundleByTagSimpleAdapter;
import com.dordalix.sdk.city.details.CityInfoNative;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.controller.TourDialogController;
import com.dordalix.sdk.db.BelmeVoProvider;
import com.dordalix.sdk.db.QueryHelper;
import com.dordalix.sdk.db.QueryHelper_Factory;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.ImageDecoder;
import com.dordalix.sdk.download.ImageDecoder_Factory;
import com.dordalix.sdk.download.ImageDownloadProducer;
import com.dordalix.sdk.download.ImageDownloader;
import com.dordalix.sdk.download.ImageDownloader_Factory;
import com.dordalix.sdk.download.RemoteImageOwnerProxy_Factory;
import com.dordalix.sdk.download.ResourceQueue;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.fragment.MaximizedInfoViewFragment;
import com.dordalix.sdk.gallery.GalleryFragment;
import com.dordalix.sdk.image.ImagePagerFragment;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.image.ImageProviderImpl;
import com.dordalix.sdk.image.ImageProviderImpl_Factory;
import com.dordalix.sdk.location.LocationService;
import com.dordalix.sdk.mail.ReportProblemTask;
import com.dordalix.sdk.mail.TellAFriendTaskImpl;
import com.dordalix.sdk.mail.TellFriendTask;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.model.FollowMeModelImpl;
import com.dordalix.sdk.map.model.FollowMeModelImpl_Factory;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.network.WifiAvailable_Factory;
import com.dordalix.sdk.poi.POIListAdapter;
import com.dordalix.sdk.raw.FileStreamTypeFace;
import com.dordalix.sdk.raw.FileStreamTypeFace_Factory;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.BitmapCache;
import com.dordalix.sdk.util.TimeProvider;
import com.dordalix.sdk.view.MaximizedInfoView;
import com.dordalix.sdk.web.BelmeVoWebViewClient;
import com.dordalix.sdk.web.WebPageFragment;
import com.dordalix.sdk.web.WebPageViewClient;
import com.skobbler.ngx.navigation.SKNavigationManager;
import com.skobbler.ngx.reversegeocode.SKReverseGeocoderManager;
import com.skobbler.ngx.routing.SKRouteManager;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;
import hu.belmevo.BelmeVoApplication;
import hu.belmevo.apploader.ForcedBundleProvider_Factory;
import hu.belmevo.apploader.states.RestorePurchaseJob;
import hu.belmevo.apploader.states.RestorePurchaseJob_Factory;
import hu.belmevo.apprate.AppRatingModel;
import hu.belmevo.apprate.AppRatingModelImpl;
import hu.belmevo.apprate.AppRatingModelImpl_Factory;
import hu.belmevo.bundle.controller.StartBundleRoamingControllerImpl;
import hu.belmevo.city.CityInfoNativeController;
import hu.belmevo.controller.GroupAwareMediaPlayerController;
import hu.belmevo.controller.GroupAwareMediaPlayerController_Factory;
import hu.belmevo.controller.InstallReferrerBroadcastReceiver;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.copyprotection.ServerKeyProvider_Factory;
import hu.belmevo.download.MapDownloadService;
import hu.belmevo.feed.dao.DaoFeedImpl;
import hu.belmevo.feed.dao.DaoFeedImpl_Factory;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.group.GroupAwarePlaylistMediaEventHandlerStrategy;
import hu.belmevo.guide.GuideService;
import hu.belmevo.location.LOService;
import hu.belmevo.map.skobbler.navi.NavigationStateMachine;
import hu.belmevo.map.skobbler.navi.NavigationStateMachine_Factory;
import hu.belmevo.model.InternalDisplayableMediaFactoryImpl;
import hu.belmevo.model.InternalDisplayableMediaFactoryImpl_Factory;
import hu.belmevo.news.NewsLocatorStrategyImpl_Factory;
import hu.belmevo.operator.OperatorProvider_Factory;
import hu.belmevo.operator.TMobileHungaryOperator_Factory;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy_Factory;
import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.PurchaseReporter_Factory;
import hu.belmevo.purchase.dao.PurchaseDao;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy_Factory;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.reset.SoftResetJob;
import hu.belmevo.startup.PendingStartupCommandsImpl_Factory;
import hu.belmevo.uri.UriEncodedCommandFactoryImpl_Factory;
import hu.belmevo.web.NetworkRestrictionAwareErrorHandler;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.io.File;
import java.util.Set;

public final class DaggerApplicationComponent extends ApplicationComponent {
  private Provider<ObjectMapper> objectMapper;
  private Provider<TimeProvider> clock;
  private Provider<ConnectivityManager> connectivityManager;
  private Provider<SharedPreferences> sharedPreferences;
  private Provider<DeviceInfo> deviceInfo;
  private Provider<ToastHelper> toastFactory;
  private Provider<Boolean> boolFlagOne;
  private Provider<SettingsStore> sdkCore;
  private Provider<File> filesDir;
  private Provider<TourStore> tourRepository;
  private Provider<DownloadFactory> downloadManager;
  private Provider<FileSystem> fileStore;
  private Provider<ResourceFactory> resourceProvider;
  private Provider<Context> context;
  private Provider<MediaQueue> mediaManager;
  private Provider<BundleDao> bundleDao;
  private Provider<String> configValueH;
  private Provider<Integer> integerSetting;
  private Provider<String> purchaseKey;
  private Provider<RemoteService> remoteApi;
  private Provider<Resources> resources;
  private Provider<StoreFileImporter> storeFileImporter;
  private Provider<EventBus> eventBus;
  private Provider<Handler> handler;
  private Provider<String> storeId;
  private Provider<PurchaseDao> purchaseDao2;
  private Provider<AssetManager> assetManager;
  private Provider<BitmapCache> imageCache;
  private Provider<ResourceQueue> downloadQueue;
  private Provider<ResourceQueue> decodeScheduler;
  private Provider<ImageDownloadProducer> imageDownloadProducer;
  private Provider<ImageDownloader> imageDownloader;
  private Provider<ImageDecoder> imageDecoder;
  private Provider<ImageProviderImpl> imageProvider;
  private Provider<ImageProvider> imageLoaderProvider;
  private Provider<FileStreamTypeFace> fileStreamTypeFace;
  private Provider<Typeface> typeface;
  private Provider<Float> floatValue;
  private Provider<Integer> screenWidth;
  private Provider<InternalDisplayableMediaFactoryImpl> displayableMediaFactory;
  private Provider<com.dordalix.sdk.model.DisplayableMediaFactory> mediaModel;
  private Provider<FollowMeModelImpl> followMeModel;
  private Provider<FollowMeModel> mapModelProvider;
  private Provider<SKReverseGeocoderManager> reverseGeocoderManager;
  private Provider<Set<LocationEvent.TravelMode>> navigationModes;
  private Provider<Boolean> showTourStartPanel;
  private Provider<GroupAwareMediaPlayerController> groupMediaPlayerController;
  private Provider<MediaPlayerController> mediaPlayerController;
  private Provider<SensorManager> sensorManager;
  private Provider<Boolean> showOnboarding;
  private Provider<Boolean> appRatingFlag;
  private Provider<AppRatingModelImpl> appRatingModel;
  private Provider<AppRatingModel> appRatingProvider;
  private Provider<Boolean> isTablet;
  private Provider<BundleOwnershipUpdateStrategy> bundleOwnershipStrategy;
  private Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreBundlesStrategy;
  private Provider<PurchaseReporter> purchaseReporter;
  private Provider<RestorePurchaseJob> restorePurchaseJob;
  private Provider<RestorePurchaseTrigger> controllerProvider;
  private Provider<DaoFeedImpl> daoFeed;
  private Provider<FeedDao> feedDaoProvider2;
  private Provider<Integer> actionBarSize;
  private Provider<Condition> navigationSupported;
  private Provider<Boolean> startTourAutomatically;
  private Provider<GroupAwarePlaylistMediaEventHandlerStrategy> groupPlaylistStrategy;
  private Provider<SKRouteManager> routeManager;
  private Provider<SKNavigationManager> navigationManager;
  private Provider<NavigationStateMachine> navigationStateMachine;
  private Provider<InputMethodManager> inputMethodManager;
  private Provider<Typeface> thinTypeface;

  // Wires the image, media, startup, news, operator, purchase and navigation bindings.
  private void initializeBindings2(Builder builder) {
    // Each factory receives the current value of the fields passed to it, so every provider used
    // here must already be assigned earlier in this method or before it is called; moving a line
    // above its inputs hands the factory null.
    this.imageDownloader = ImageDownloader_Factory.create(MembersInjectors.noOp(),
        imageCache,
        downloadManager,
        eventBus,
        RemoteImageOwnerProxy_Factory.create(),
        downloadQueue,
        decodeScheduler);
    // The decoder shares imageCache and decodeScheduler with the downloader above, so both work
    // against the same cache and decode queue.
    this.imageDecoder = ImageDecoder_Factory.create(MembersInjectors.noOp(),
        imageCache,
        decodeScheduler,
        RemoteImageOwnerProxy_Factory.create(),
        eventBus,
        fileStore);
    // Needs imageDownloader and imageDecoder, so it must stay after both assignments.
    this.imageProvider =
        DoubleCheck.provider(
            ImageProviderImpl_Factory.create(
                imageDownloadProducer, imageDownloader, imageDecoder, resourceProvider));
    // The ImageProvider binding wraps imageProvider, so it must come after the line above.
    this.imageLoaderProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideImageProviderFactory.create(
                builder.applicationModule, imageProvider));
    // Both typeface bindings below take this factory, so it has to be assigned before them.
    this.fileStreamTypeFace = FileStreamTypeFace_Factory.create(context, filesDir);
    this.typeface =
        DoubleCheck.provider(
            com.dordalix.sdk.di.CondensedTypefaceFactory.create(
                builder.applicationModule, fileStreamTypeFace));
    this.floatValue =
        DoubleCheck.provider(
            com.dordalix.sdk.di.DensityFactory.create(builder.applicationModule));
    this.screenWidth =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideScreenWidthFactory.create(builder.applicationModule));
    // Takes the application field rather than the context provider.
    this.displayableMediaFactory =
        InternalDisplayableMediaFactoryImpl_Factory.create(
            MembersInjectors.noOp(), application, resourceProvider);
    // Must follow displayableMediaFactory, which it wraps.
    this.mediaModel =
        DoubleCheck.provider(
            ProvideDisplayableMediaFactoryFactory.create(
                builder.applicationModule, displayableMediaFactory));
    this.followMeModel = DoubleCheck.provider(FollowMeModelImpl_Factory.create(eventBus));
    // Wraps followMeModel, so the order of these two assignments matters.
    this.mapModelProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.FollowMeModelFactory.create(
                builder.applicationModule, followMeModel));
    this.reverseGeocoderManager =
        DoubleCheck.provider(
            ApplicationModuleReverseGeocoderManagerFactory.create(builder.applicationModule));
    this.navigationModes =
        DoubleCheck.provider(InternalNavigationModesProvider.create(builder.applicationModule));
    this.showTourStartPanel =
        DoubleCheck.provider(ShouldShowTourStartPanelProvider.create(builder.buildTimeParams));
    // Uses mediaManager and eventBus, which are assigned before this method runs.
    this.groupMediaPlayerController =
        DoubleCheck.provider(
            GroupAwareMediaPlayerController_Factory.create(
                MembersInjectors.noOp(), context, mediaManager, eventBus));
    // The MediaPlayerController binding is backed by the group-aware controller, so this must
    // follow it.
    this.mediaPlayerController =
        DoubleCheck.provider(
            ApplicationModuleMediaPlayerControllerFactory.create(
                builder.applicationModule, groupMediaPlayerController));
    this.sensorManager =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideSensorManagerFactory.create(
                builder.androidModule, context));
    this.uriCommandFactory =
        DoubleCheck.provider(
            UriEncodedCommandFactoryProvider.create(
                builder.applicationModule, UriEncodedCommandFactoryImpl_Factory.create()));
    // Comes from build-time parameters and feeds serverKeyProvider, so it must be assigned first.
    this.apiKey2 =
        DoubleCheck.provider(ServerKeyAssetProvider.create(builder.buildTimeParams));
    // Uses both the asset manager and apiKey2, so it has to follow apiKey2.
    this.serverKeyProvider =
        DoubleCheck.provider(
            ServerKeyProvider_Factory.create(assetManager, apiKey2));
    // Wraps serverKeyProvider and must stay after it.
    this.serverKey =
        DoubleCheck.provider(
            ApplicationModuleServerKeyFactory.create(
                builder.applicationModule, serverKeyProvider));
    // Uses objectMapper and sharedPreferences, which are set before this method.
    this.pendingStartupCommands =
        PendingStartupCommandsImpl_Factory.create(objectMapper, sharedPreferences);
    this.startupCommands =
        ApplicationModulePendingStartupCommandsFactory.create(
            builder.applicationModule, pendingStartupCommands);
    // Read from build-time parameters, like the other buildTimeParams bindings here.
    this.backendUrl =
        DoubleCheck.provider(PrimaryBundleProvider.create(builder.buildTimeParams));
    // The app rating model further down also takes this provider, so it must stay above it as well
    // as above forcedBundleProvider.
    this.wifiAvailable =
        WifiAvailable_Factory.create(MembersInjectors.noOp(), connectivityManager);
    this.forcedBundleProvider =
        DoubleCheck.provider(
            ForcedBundleProvider_Factory.create(remoteApi, wifiAvailable));
    // Wraps forcedBundleProvider; newsController below takes it as bundleCondition, so it must
    // come first.
    this.bundleCondition =
        DoubleCheck.provider(
            ForcedBundleAvailableProvider.create(
                builder.applicationModule, forcedBundleProvider));
    // Must be assigned before newsLocatorStrategy, which takes it as an argument.
    this.newsDownloadUrl =
        DoubleCheck.provider(NewsDownloadUrlProvider.create(builder.buildTimeParams));
    // Arguments are positional, so the order of the three config values (configValueH,
    // boolFlagOne, integerSetting) must match the factory's parameters.
    this.newsLocatorStrategy =
        NewsLocatorStrategyImpl_Factory.create(
            downloadManager,
            fileStore,
            objectMapper,
            newsDownloadUrl,
            configValueH,
            boolFlagOne,
            integerSetting);
    this.newsLocatorProvider =
        ApplicationModuleNewsLocatorStrategyFactory.create(
            builder.applicationModule, newsLocatorStrategy);
    // Depends on bundleCondition and newsLocatorProvider, so it must follow both.
    this.newsController =
        DoubleCheck.provider(
            ApplicationModuleNewsControllerFactory.create(
                builder.applicationModule,
                downloadManager,
                sdkCore,
                bundleCondition,
                fileStore,
                newsLocatorProvider));
    // The operator chain below takes this manager, so it has to come first.
    this.telephonyManager =
        DoubleCheck.provider(
            com.dordalix.sdk.di.TelephonyManagerFactory.create(
                builder.androidModule, context));
    // Both OperatorProvider and the Operator binding build on this, in the order written.
    this.tMobileOperator =
        TMobileHungaryOperator_Factory.create(
            MembersInjectors.noOp(), remoteApi, telephonyManager, context);
    this.operatorProvider = OperatorProvider_Factory.create(tMobileOperator);
    this.operator =
        DoubleCheck.provider(
            ApplicationModuleOperatorFactory.create(
                builder.applicationModule, operatorProvider));
    this.appUpdateEnabled =
        DoubleCheck.provider(AppUpdateEnabledProvider.create(builder.buildTimeParams));
    this.showOnboarding =
        DoubleCheck.provider(ShouldShowOnboardingProvider.create(builder.buildTimeParams));
    this.appRatingFlag =
        DoubleCheck.provider(AppRatableProvider.create(builder.buildTimeParams));
    // Takes appRatingFlag and wifiAvailable, both assigned above; reordering would pass null.
    this.appRatingModel =
        DoubleCheck.provider(
            AppRatingModelImpl_Factory.create(
                eventBus, wifiAvailable, sharedPreferences, clock, appRatingFlag));
    // Wraps appRatingModel and must follow it.
    this.appRatingProvider =
        DoubleCheck.provider(
            AppRatingModelFactory.create(builder.applicationModule, appRatingModel));
    this.isTablet =
        DoubleCheck.provider(IsTabletProvider.create(builder.applicationModule, resources));
    // Uses databaseProvider, bundleDao and tourRepository, which are set before this method.
    this.bundleOwnershipStrategy =
        BundleOwnershipUpdateStrategy_Factory.create(
            databaseProvider, bundleDao, tourRepository, eventBus);
    // Needs bundleOwnershipStrategy, so it must stay after it.
    this.restoreBundlesStrategy =
        RestoreBundlesOwnedByThisDeviceStrategy_Factory.create(
            remoteApi, bundleOwnershipStrategy);
    // purchaseKey, storeId and configValueH are all Provider types and are passed by position, so
    // swapping two of them still compiles but mixes up their values.
    this.purchaseReporter =
        PurchaseReporter_Factory.create(
            purchaseDao2,
            deviceInfo,
            remoteApi,
            purchaseKey,
            storeId,
            configValueH);
    // Needs restoreBundlesStrategy and purchaseReporter, so it must follow both.
    this.restorePurchaseJob =
        RestorePurchaseJob_Factory.create(
            sharedPreferences,
            sdkCore,
            restoreBundlesStrategy,
            purchaseReporter,
            purchaseKey,
            storeFileImporter,
            eventBus);
    // Wraps restorePurchaseJob together with the event bus and executor, and must be assigned
    // after it.
    this.controllerProvider =
        DoubleCheck.provider(
            ApplicationModuleRestorePurchaseControllerFactory.create(
                builder.applicationModule,
                eventBus,
                executor,
                restorePurchaseJob));
    this.daoFeed =
        DaoFeedImpl_Factory.create(
            MembersInjectors.noOp(), databaseProvider, resourceProvider);
    // Wraps daoFeed and must follow it.
    this.feedDaoProvider2 =
        DoubleCheck.provider(
            DaoFeedFactory.create(builder.applicationModule, daoFeed));
    this.actionBarSize =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ActionBarSizeFactory.create(builder.applicationModule));
    this.navigationSupported =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideNavigationSupportedFactory.create(
                builder.applicationModule));
    this.startTourAutomatically =
        DoubleCheck.provider(
            ShouldStartTourAutomaticallyProvider.create(builder.buildTimeParams));
    // vibrateHelper2 and handler are passed in but not assigned in this method, so they must be
    // set before it runs.
    this.groupPlaylistStrategy =
        DoubleCheck.provider(
            GroupAwarePlaylistMediaEventHandlerStrategyFactory.create(
                builder.applicationModule,
                sdkCore,
                vibrateHelper2,
                mediaManager,
                toastFactory,
                handler));
    this.routeManager =
        DoubleCheck.provider(
            ApplicationModuleRouteManagerFactory.create(builder.applicationModule));
    this.navigationManager =
        DoubleCheck.provider(
            ApplicationModuleNavigationManagerFactory.create(builder.applicationModule));
    // Needs both SK managers assigned above it.
    this.navigationStateMachine =
        DoubleCheck.provider(
            NavigationStateMachine_Factory.create(
                MembersInjectors.noOp(), routeManager, navigationManager, fileStore, eventBus));
    this.inputMethodManager =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideInputMethodManagerFactory.create(
                builder.androidModule, context));
    // Shares fileStreamTypeFace with the condensed typeface above.
    this.thinTypeface =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ThinTypefaceFactory.create(
                builder.applicationModule, fileStreamTypeFace));
  }

  /**
   * The content provider has no members to inject, so a no-op injector is used.
   */
  public void inject(BelmeVoProvider belmeVoProvider) {
    MembersInjectors.noOp().injectMembers(belmeVoProvider);
  }

  public void inject(LocationService service) {
    locationServiceMembers.injectMembers(service);
  }

  /**
   * A new QueryHelper is built on every call from the current database and content resolver
   * values.
   */
  public QueryHelper getQueryHelper() {
    // databaseProvider and contentResolver are read through get(), but sqliteQueryBuilder is
    // passed directly as a field value.
    return QueryHelper_Factory.newQueryHelper(databaseProvider.get(), sqliteQueryBuilder, contentResolver
        .get());
  }

  public EventBus getEventBus() {
    return eventBus.get();
  }

  @Override
  public void inject(ApplicationComponent component) {
    applicationComponentMembers.injectMembers(component);
  }

  @Override
  public void inject(BelmeVoApplication application) {
    applicationMembers.injectMembers(application);
  }

  @Override
  public void inject(MapDownloadService service) {
    mapDownloadServiceMembers.injectMembers(service);
  }

  @Override
  public void inject(GuideService service) {
    guideServiceMembers.injectMembers(service);
  }

  @Override
  public void inject(LOService service) {
    loServiceMembers.injectMembers(service);
  }

  @Override
  public void inject(InstallReferrerBroadcastReceiver receiver) {
    installReferrerMembers.injectMembers(receiver);
  }

  /**
   * Each call returns a new subcomponent for the given module.
   */
  @Override
  public RootActivitySubcomponent activityComponent(
      RootActivityModule customizedCoreComponentDataModule) {
    return new ActivityComponentImpl(customizedCoreComponentDataModule);
  }

  /**
   * Activity-level bindings. The constructor does not use its module argument, so none of these
   * fields are assigned here.
   */
  private final class ActivityComponentImpl
      implements RootActivitySubcomponent {

    private Provider<ReportProblemTask> reportProblemTaskProvider;

    private Provider<TellAFriendTaskImpl> tellAFriendTaskProvider;

    private Provider<TellFriendTask> tellFriendTaskProvider;

    private Provider<SoftResetJob> softResetJobProvider;

    private Provider<StartBundleRoamingControllerImpl> startBundleRoamingController;

    private Provider<BundleListener> bundleListenerProvider;

    private Provider<BelmeVoWebViewClient> webViewClientProvider;

    private Provider<WebPageViewClient> webPageLoaderProvider;

    private Provider<NetworkRestrictionAwareErrorHandler> errorHandlerProvider;

    private Provider<WebPageFragment.DefaultErrorHandler> defaultErrorHandlerProvider;

    private Provider<WebPageFragment.ErrorHandler> webPageErrorHandlerProvider;

    private MembersInjector<WebPageFragment> webPageFragmentInjector;

    private Provider<BundleToursAdapterFactory> tourAdapterFactoryProvider;

    private MembersInjector<BundleInfoNative> bundleInfoNativeInjector;

    private MembersInjector<CityCards> cityCardsInjector;

    private Provider<BundleByTagSimpleAdapter> bundleByTagAdapterProvider;

    private Provider<CityInfoNativeController> cityInfoNativeControllerProvider;

    private Provider<CityInfoNative.CityInfoNavigator> cityInfoNavigatorProvider;

    private MembersInjector<CityInfoNative> cityInfoNativeInjector;

    private Provider<TourDialogController> tourDialogControllerProvider;

    private MembersInjector<GalleryFragment> galleryFragmentInjector;

    private MembersInjector<ImagePagerFragment> imagePagerFragmentInjector;

    private MembersInjector<MaximizedInfoView> maximizedInfoViewInjector;

    private MembersInjector<MaximizedInfoView.DisplayableMediaImagePagerFragment> displayableMediaImagePagerFragmentInjector;

    private MembersInjector<MaximizedInfoViewFragment> maximizedInfoViewFragmentInjector;

    private Provider<POIListAdapter> poiListAdapterProvider;

    private ActivityComponentImpl(RootActivityModule customizedCoreComponentDataModuleParam) {
    }
  }
}
