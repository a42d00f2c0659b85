package hu.belmevo.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.location.LocationListener;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.dordalix.sdk.archive.GZipArchiver;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.download.ImageDecoder;
import com.dordalix.sdk.download.ImageDownloadProducer;
import com.dordalix.sdk.download.ImageDownloader;
import com.dordalix.sdk.download.ResourceQueue;
import com.dordalix.sdk.event.LocationEvent.TravelMode;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.image.ImageProviderImpl;
import com.dordalix.sdk.location.LocationListenerImpl;
import com.dordalix.sdk.location.LocationRegistration;
import com.dordalix.sdk.location.LocationService;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.model.FollowMeModelImpl;
import com.dordalix.sdk.model.DisplayableMediaFactory;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.RatingItemRefresher;
import com.dordalix.sdk.rating.service.RatableService;
import com.dordalix.sdk.raw.FileStreamTypeFace;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.text2.TextSource;
import com.dordalix.sdk.util.AssetHelper;
import com.dordalix.sdk.util.BitmapCache;
import com.dordalix.sdk.vibrate.VibrateHelper;
import com.dordalix.sdk.vibrate.VibrateHelperImpl;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.ViatorImpl;
import com.skobbler.ngx.navigation.SKNavigationManager;
import com.skobbler.ngx.reversegeocode.SKReverseGeocoderManager;
import com.skobbler.ngx.routing.SKRouteManager;
import dagger.MembersInjector;
import de.greenrobot.event.EventBus;
import hu.belmevo.BelmeVoApplication;
import hu.belmevo.analytics.AnalyticsScheduler;
import hu.belmevo.analytics.archiver.AnalyticsArchiver;
import hu.belmevo.analytics.batch.BatchBuilder;
import hu.belmevo.analytics.batch.BatchFolder;
import hu.belmevo.analytics.batch.EventLogBatchHeader;
import hu.belmevo.analytics.dao.EventDao;
import hu.belmevo.analytics.dao.GoogleAnalyticsAwareDaoEvent;
import hu.belmevo.analytics.upload.BatchUploaderImpl;
import hu.belmevo.apploader.AppLoader2;
import hu.belmevo.apploader.ForcedBundleProvider;
import hu.belmevo.apploader.PreferredLanguageImpl;
import hu.belmevo.apploader.states.RestorePurchaseJob;
import hu.belmevo.apprate.AppRatingModel;
import hu.belmevo.apprate.AppRatingModelImpl;
import hu.belmevo.bonus.BonusBalance;
import hu.belmevo.controller.BranchIO;
import hu.belmevo.controller.GroupAwareMediaPlayerController;
import hu.belmevo.controller.InstallReferrerBroadcastReceiver;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.copyprotection.ServerKeyProvider;
import hu.belmevo.download.MapDownloadService;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.feed.TracklogRecorderImpl;
import hu.belmevo.feed.dao.DaoFeedImpl;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.feed.dao.TracklogDao;
import hu.belmevo.foreground.ForegroundController;
import hu.belmevo.group.DatabaseReferenceWrapper;
import hu.belmevo.group.GroupAwarePlaylistMediaEventHandlerStrategy;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.TravelerGroupImpl;
import hu.belmevo.guide.GuideService;
import hu.belmevo.location.InternalLocationUpdateRegistrationImpl;
import hu.belmevo.location.LOService;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.location.web.IpBasedLocationProvider;
import hu.belmevo.log.EventLogger;
import hu.belmevo.log.flurry.EventParams;
import hu.belmevo.log.flurry.FlurryLogger;
import hu.belmevo.log.flurry.FlurrySessionApi;
import hu.belmevo.log.flurry.FlurrySessionProxy;
import hu.belmevo.log.flurry.ForegroundActivityLogger;
import hu.belmevo.log.flurry.viator.ViatorFlurryLogger;
import hu.belmevo.log.pocket.Online;
import hu.belmevo.log.pocket.PocketLogger;
import hu.belmevo.map.skobbler.Scout;
import hu.belmevo.map.skobbler.navi.NavigationStateMachine;
import hu.belmevo.model.InternalDisplayableMediaFactoryImpl;
import hu.belmevo.news.NewsController;
import hu.belmevo.news.NewsLocator;
import hu.belmevo.news.NewsLocatorStrategyImpl;
import hu.belmevo.operator.Operator;
import hu.belmevo.operator.OperatorProvider;
import hu.belmevo.operator.TMobileHungaryOperator;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.poi.PoiRepository;
import hu.belmevo.poi.cache.POICache;
import hu.belmevo.poi.filter.SortModel;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.MultiCurrencyPriceFormat;
import hu.belmevo.purchase.PreferredCurrencyProvider;
import hu.belmevo.purchase.PriceConverter;
import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.dao.DaoPurchaseImpl;
import hu.belmevo.purchase.dao.PurchaseDao;
import hu.belmevo.purchase.google.IabHelperProvider;
import hu.belmevo.purchase.google.IabHelperProxy;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.settings.SettingsImpl;
import hu.belmevo.startup.PendingStartupCommands;
import hu.belmevo.startup.PendingStartupCommandsImpl;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.ViatorContextImpl;
import hu.belmevo.uri.UriCommandFactory;
import hu.belmevo.util.ABTesting;
import javax.inject.Provider;
import org.gallara.packet.KeyPacket;

import java.io.File;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Dagger-style application component that holds one Provider or MembersInjector field for each
 * binding in the object graph. Every field is assigned only inside the initialize methods, which
 * the constructor calls once; after construction, the graph is fixed for the component's lifetime.
 */
public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * When true, the null check on the builder in the constructor is skipped. The flag is final and
   * set once in the static initializer, so it cannot change at runtime.
   */
  private static final boolean $assertionsOff;
  private Provider<Context> contextProvider;
  private Provider<DaoFoursquarePoi> daoFoursquarePoiProvider;
  private Provider<String> stringValueCxProvider;
  private Provider<String> stringValueCyProvider;
  private Provider<String> stringValueCzProvider;
  private Provider<EventBus> eventBusProvider;
  private Provider<FlurrySessionApi> adapterProvider;
  private Provider<String> cscProvider;
  private Provider<FlurrySessionProxy> flurrySessionProxyProvider;
  private Provider<EventLogger> daoLoggerProvider;
  private Provider<EventParams> eventParamsProvider;
  private Provider<DatabaseReferenceWrapper> databaseReferenceWrapperProvider;
  private Provider<TravelerGroupImpl> travelerGroupImplProvider;
  /**
   * Several fields share a name prefix with a numeric suffix (contextProvider2 through
   * contextProvider12, factoryProvider3 through factoryProvider6, and others). The suffix only
   * keeps names unique, because many bindings share a base name. Each field holds a different
   * binding of a different type, so they cannot be swapped for each other.
   */
  private Provider<TravelerGroup> contextProvider2;
  private Provider<FlurryLogger> flurryLoggerProvider;
  private Provider<ForegroundActivityLogger> foregroundActivityLoggerProvider;
  private Provider<PreferredCurrencyProvider> cudProvider;
  private Provider<String> instanceIdProvider;
  private Provider<String> stringValueDpProvider;
  private Provider<String> deviceIdProvider;
  private Provider<String> eventIdProvider;
  private Provider<ViatorImpl> viatorProvider;
  private Provider<ViatorApi> instanceProvider;
  /**
   * Condition is bound several times (defaultCurrencyProvider, conditionProvider,
   * conditionProvider2, conditionProvider3, purchasesConditionProvider, positionVerifierProvider).
   * Each field is a separate binding of the same type, so when a consumer needs a particular
   * condition, the field choice decides which one it gets.
   */
  private Provider<Condition> defaultCurrencyProvider;
  private Provider<ViatorContextImpl> viatorContextProvider;
  private Provider<ViatorContext> viatorContextProvider2;
  private Provider<ViatorFlurryLogger> loggingProvider;
  private Provider<ABTesting> instanceProvider2;
  private Provider<ForegroundController> controllerProvider;
  /**
   * File is also bound more than once (fileProvider, fileDzProvider, fileProvider2), and so are
   * String, Boolean and Integer. Bindings of one type are told apart only by which field a
   * consumer is wired to, so renaming or reusing one of these fields can silently change which
   * value gets injected.
   */
  private Provider<File> fileProvider;
  private Provider<Handler> attempProvider;
  private Provider<Scout> eventStreamProvider;
  private Provider<TracklogDao> pendingDaoProvider;
  private Provider<Boolean> booleanValueDbProvider;
  private Provider<TracklogRecorderImpl> itemCheckerProvider;
  private Provider<TracklogRecorder> contextProvider3;
  private Provider<AnalyticsScheduler> schedulerProvider;
  private Provider<File> fileDzProvider;
  private Provider<BatchFolder> batchFolderProvider;
  private Provider<BatchUploaderImpl> cxProvider;
  private Provider<GoogleAnalytics> googleAnalyticsProvider;
  private Provider<String> stringValueDjProvider;
  private Provider<Tracker> trackerProvider;
  private Provider<String> eventHandlerProvider;
  private Provider<GoogleAnalyticsAwareDaoEvent> daoProvider;
  private Provider<EventDao> daoBatchEntryEventProvider;
  private Provider<String> analyticsEndpointUriProvider;
  private Provider<EventLogBatchHeader> eventLogBatchHeaderProvider;
  private Provider<GZipArchiver> archiverProvider;
  private Provider<BatchBuilder> builderProvider;
  private Provider<CrashlyticsCore> crashlyticsCoreProvider;
  private Provider<AnalyticsArchiver> archiverProvider2;
  private Provider<Online> onlineProvider;
  private Provider<String> sourceProvider;
  private Provider<Boolean> hasOnlineMapsETCProvider;
  private Provider<Condition> conditionProvider;
  private Provider<PocketLogger> pocketLoggerProvider;
  private Provider<BonusBalance> bonusBalanceProvider;
  private Provider<Boolean> booleanValueProvider;
  private Provider<IabHelperProvider> iabHelperProvider;
  private Provider<IabHelperProxy> iabHelperProxyProvider;
  private Provider<DaoPurchaseImpl> daoPurchaseImplProvider;
  private Provider<PurchaseDao> contextProvider4;
  private Provider<AssetManager> assetManagerProvider;
  private Provider<AssetHelper> assetHelperProvider;
  private Provider<PriceConverter> provider;
  private Provider<MultiCurrencyPriceFormat> textFormatterProvider;
  private Provider<PriceFormat> provider2;
  private Provider<Condition> conditionProvider2;
  private Provider<Boolean> booleanProvider;
  private Provider<BitmapCache> cacheProvider;
  private Provider<ResourceQueue> create0Provider;
  private Provider<ResourceQueue> create1Provider;
  private Provider<ImageDownloadProducer> imageDownloadProducerProvider;
  private Provider<ImageDownloader> imageDownloaderProvider;
  private Provider<ImageDecoder> imageDecoderProvider;
  private Provider<ImageProviderImpl> imageProviderImplProvider;
  private Provider<ImageProvider> contextProvider5;
  private Provider<FileStreamTypeFace> fileStreamTypeFaceProvider;
  /**
   * Typeface has two providers here, provider3 and typefaceProvider. They are separate bindings
   * and are not aliases of each other.
   */
  private Provider<Typeface> provider3;
  private Provider<Float> floatValueProvider;
  private Provider<Integer> aliasProvider;
  private Provider<InternalDisplayableMediaFactoryImpl> internalDisplayableMediaFactoryImplProvider;
  private Provider<DisplayableMediaFactory> internalDisplayableMediaFactoryProvider2;
  private Provider<FollowMeModelImpl> followMeModelImplProvider;
  private Provider<RatableService> factoryProvider;
  private Provider<RatingItemRefresher> ratingItemRefresher2;
  private Provider<TextSource> contextProvider6;
  private Provider<RatingController> mapItemsProvider;
  private Provider<IpBasedLocationProvider> ipBasedLocationProvider2;
  private Provider<POICache> cacheProvider2;
  private Provider<PoiHolderSource> contextProvider7;
  private Provider<PoiRepository> contextProvider8;
  private Provider<ContextAwarePoiFilter> contextAwarePoiFilterProvider;
  private Provider<SortModel> sortModelProvider;
  /**
   * eagerSingletonsMembersInjector and eagerSingletonsProvider are both kept so the
   * eager-singleton holder can be built and have its members injected as part of setting up the
   * graph.
   */
  private MembersInjector<ApplicationModule.EagerSingletons> eagerSingletonsMembersInjector;
  private Provider<ApplicationModule.EagerSingletons> eagerSingletonsProvider;
  /**
   * Members injectors like this one fill fields on objects that the component does not construct
   * itself, such as the Application, Android services and broadcast receivers. Each one is held so
   * that the matching inject call can reuse it.
   */
  private MembersInjector<ApplicationComponent> applicationComponentMembersInjector;
  private Provider<PreferredLanguageImpl> preferredLanguageImplProvider;
  private Provider<AppLoader2> appLoader2Provider;
  private Provider<BranchIO> branchIOProvider;
  private MembersInjector<BelmeVoApplication> belmeVoApplicationMembersInjector;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<String> stringSettingFourProvider;
  private Provider<String> stringValueEtProvider;
  private Provider<File> fileProvider2;
  private MembersInjector<MapDownloadService> mapDownloadServiceMembersInjector;
  private MembersInjector<GuideService> guideServiceMembersInjector;
  private MembersInjector<LOService> loServiceMembersInjector;
  private MembersInjector<InstallReferrerBroadcastReceiver> installReferrerBroadcastReceiverMembersInjector;
  private Provider<String> stringValueEzProvider;
  private Provider<LocationListenerImpl> locationListenerImplProvider;
  private Provider<Boolean> booleanValueFAProvider;
  private Provider<Boolean> booleanValueFBProvider;
  private Provider<AppRatingModelImpl> appRatingModelImplProvider;
  private Provider<AppRatingModel> internalApplicationScoreModelProvider;
  private Provider<Boolean> booleanValueFEProvider;
  private Provider<BundleOwnershipUpdateStrategy> factoryProvider3;
  private Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreBundlesOwnedByThisDeviceStrategyProvider;
  private Provider<PurchaseReporter> contextProvider9;
  private Provider<RestorePurchaseJob> freshBundleCheckImplProvider;
  private Provider<RestorePurchaseTrigger> controllerProvider2;
  private Provider<DaoFeedImpl> daoFeedImplProvider;
  private Provider<FeedDao> contextProvider10;
  private Provider<Integer> integerValueFMProvider;
  private Provider<Condition> purchasesConditionProvider;
  private Provider<Boolean> booleanValueFOProvider;
  private Provider<GroupAwarePlaylistMediaEventHandlerStrategy> factoryProvider4;
  private Provider<SKRouteManager> sKRouteManagerProvider;
  private Provider<SKNavigationManager> sKNavigationManagerProvider;
  private Provider<NavigationStateMachine> navigationStateMachineProvider;
  private Provider<InputMethodManager> inputMethodManagerProvider;
  private Provider<Typeface> typefaceProvider;
  private Provider<FollowMeModel> provider4;
  private Provider<SKReverseGeocoderManager> sKReverseGeocoderManagerProvider;
  private Provider<Set<TravelMode>> travelModeSetProvider;
  private Provider<Boolean> booleanValueFDProvider;
  private Provider<GroupAwareMediaPlayerController> controllerProvider3;
  private Provider<MediaPlayerController> contextProvider11;
  private Provider<SensorManager> sensorManagerProvider;
  private Provider<UriCommandFactory> uriCommandFactoryProvider;
  private Provider<String> stringValueFLProvider;
  private Provider<ServerKeyProvider> serverKeyProvider;
  /**
   * Despite its name, this field provides a KeyPacket, not a File. Consumers receive whatever
   * value this binding produces.
   */
  private Provider<KeyPacket> fileProvider3;
  private Provider<PendingStartupCommandsImpl> pendingStartupCommandsImplProvider;
  private Provider<PendingStartupCommands> factoryProvider5;
  private Provider<String> stringValueFPProvider;
  private Provider<WifiAvailable> wifiAvailableProvider;
  private Provider<ForcedBundleProvider> forcedBundleProvider;
  private Provider<Condition> conditionProvider3;
  private Provider<String> stringValueFSProvider;
  private Provider<NewsLocatorStrategyImpl> strategyProvider;
  private Provider<NewsLocator> contextProvider12;
  private Provider<NewsController> unmodifiableMultimapProvider;
  private Provider<TelephonyManager> telephonyManagerProvider;
  private Provider<TMobileHungaryOperator> defaultOperatorProvider;
  private Provider<OperatorProvider> operatorProvider;
  private Provider<Operator> operatorProvider2;
  private Provider<Boolean> booleanValueFZProvider;
  /**
   * Typed against the framework LocationListener interface. It is kept separate from
   * locationListenerImplProvider, which exposes the concrete SDK class.
   */
  private Provider<LocationListener> createLocationListenerProvider;
  private Provider<PowerManager> powerManagerProvider;
  private Provider<Vibrator> vibratorProvider;
  /**
   * Despite its name, this field provides the Application instance.
   */
  private Provider<Application> faultCheckerProvider;
  private Provider<VibrateHelperImpl> vibrateHelperImplProvider;
  private Provider<VibrateHelper> vibrateHelperProvider2;
  private Provider<SettingsImpl> settingsImplProvider;
  private Provider<AppSettings> settingsHelperProvider;
  private Provider<MockLocationsEnabled> mockLocationsEnabledProvider;
  private Provider<Condition> positionVerifierProvider;
  private Provider<InternalLocationUpdateRegistrationImpl> internalLocationUpdateRegistrationImplProvider;
  private Provider<LocationRegistration> internalLocationUpdateRegistrationProvider2;
  private MembersInjector<LocationService> locationServiceMembersInjector;
  /**
   * Three executor bindings of different types (ScheduledExecutorService, ExecutorService and
   * Executor). Each consumer is wired to the type it asks for.
   */
  private Provider<ScheduledExecutorService> create0Provider2;
  private Provider<ExecutorService> factoryProvider6;
  private Provider<Executor> cacheExecutorProvider;
  private Provider<DatabaseProxyImpl> databaseProxyImplProvider;
  private Provider<DatabaseProvider> databaseProvider;
  /**
   * Despite its name, this field provides an SQLiteQueryBuilder.
   */
  private Provider<SQLiteQueryBuilder> proxyProvider;
  private Provider<ContentResolver> contentResolverProvider;

  static {
    // Always true in this class, so the assertion in the constructor never runs.
    $assertionsOff = true;
  }

  /**
   * Private, so the only way to create an instance is builder(). The four initialize steps must
   * run in this order. A later step can wrap providers that an earlier step created, so if the
   * calls are reordered, a step could read a field that is still null.
   */
  private DaggerApplicationComponent(final Builder builder) {
    // The AssertionError is thrown only when the flag is false and builder is null. Because the
    // flag is always true, a null builder gets past this check and reaches initialize.
    if (!$assertionsOff && builder == null)
      throw new AssertionError();
    initialize(builder);
    initializeProviders(builder);
    initializeBindings(builder);
    initializeBindings2(builder);
  }

  /**
   * Returns a new Builder on every call, so each call starts a separate component configuration.
   */
  public static Builder builder() {
    return new Builder();
  }
}
