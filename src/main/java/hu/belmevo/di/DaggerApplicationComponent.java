package hu.belmevo.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.KeyValuePairsImpl;
import com.dordalix.sdk.MediaEventHandler;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.archive.ZippedFileImporter;
import com.dordalix.sdk.bundle.BundleStatusUpdateStrategy;
import com.dordalix.sdk.bundle.BundleTraversal;
import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.bundle.SelectedBundleImpl;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl;
import com.dordalix.sdk.bundle.dao.DaoTagImpl;
import com.dordalix.sdk.bundle.dao.TagDao;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.DaoCityImpl;
import com.dordalix.sdk.city.SelectedCityImpl;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.db.QueryHelper;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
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
import com.dordalix.sdk.guide.GuideStateMachine;
import com.dordalix.sdk.guide.InTourTriggerStrategy;
import com.dordalix.sdk.guide.NavigatingToTourStrategy;
import com.dordalix.sdk.guide.OffTourPoiTriggerStrategy;
import com.dordalix.sdk.guide.RoamingPoiTriggerStrategy;
import com.dordalix.sdk.guide.TargetNodeInProximityChangedEventProducer;
import com.dordalix.sdk.guide.TourCommandSequenceController;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.location.CloseCity;
import com.dordalix.sdk.location.InitialLocationProvider;
import com.dordalix.sdk.location.LocationFilterImpl;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationSource;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueImpl;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.PrefetchQueueImpl;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;
import com.dordalix.sdk.media.player.MediaLoader;
import com.dordalix.sdk.media.player.MediaPlayer2;
import com.dordalix.sdk.media.player.PlayerFactory;
import com.dordalix.sdk.media.player.PlayerFactoryImpl;
import com.dordalix.sdk.model.AndroidIdGenerator;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.model.DeviceProvider;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.poi.DaoPoiImpl;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.TourAwareLockCheck;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.provisioning.batch.BatchFactoryImpl;
import com.dordalix.sdk.provisioning.batch.JsonBatch;
import com.dordalix.sdk.provisioning.batch.JsonTourImportBatch;
import com.dordalix.sdk.provisioning.batch.TourImportBatch;
import com.dordalix.sdk.provisioning.batch.UarBatch;
import com.dordalix.sdk.rating.DaoRatingImpl;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.remote.JsonSource;
import com.dordalix.sdk.remote.RemoteImporterFactory;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.remote.RestHelperImpl;
import com.dordalix.sdk.remote.TestRemoteServiceImpl;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.resource.ResourceFactoryImpl;
import com.dordalix.sdk.rest.EnvelopeHttpMessageConverter;
import com.dordalix.sdk.rest.HttpMessageConverterFactory;
import com.dordalix.sdk.snap.OnTourTargetStrategy;
import com.dordalix.sdk.store.MinimalStoreImporter;
import com.dordalix.sdk.store.PurchaseCallback;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.store.StoreImpl;
import com.dordalix.sdk.store.StoreImporter;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.toast.ToastHelperImpl;
import com.dordalix.sdk.tour.controller.SearchForTourUpgrade;
import com.dordalix.sdk.tour.model.DaoTourGraphImpl;
import com.dordalix.sdk.tour.model.DaoTourImpl;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy;
import com.dordalix.sdk.tour.model.SelectedTourImpl;
import com.dordalix.sdk.tour.model.TourGraphBuilder;
import com.dordalix.sdk.tour.model.TourGraphFactoryImpl;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourStore2;
import com.dordalix.sdk.util.LanguageFallback;
import com.dordalix.sdk.util.TimeProvider;
import hu.belmevo.city.ExtendedRemotePOIImporterTask;
import hu.belmevo.city.InternalCityPreview;
import hu.belmevo.feed.ActiveFeedItemHolderImpl;
import hu.belmevo.feed.FeedControllerImpl;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.dao.DaoActiveFeedItem;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl;
import hu.belmevo.feed.dao.DaoTracklogImpl;
import hu.belmevo.foursquare.FoursquareClient;
import hu.belmevo.foursquare.ImportPoisFromFoursquareJob;
import hu.belmevo.media.VideoPresenterImpl;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.poi.DaoFoursquarePoiImpl;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.remote.RemoteServiceImpl;

import java.io.File;
import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

import dagger.MembersInjector;

// Application dependency graph: provider fields that wire the core services, data access
// objects, media, location, remote and rating components together.
public final class DaggerApplicationComponent extends ApplicationComponent {
  /**
   * Holds one Provider field per binding in the application graph. Each field has to be assigned
   * before any provider that depends on it calls get(), so adding a binding means placing it after
   * everything it uses.
   */
  private Provider<QueryHelper> queryHelper;
  private Provider<ObjectMapper> objectMapperProvider;
  private Provider<DaoCityImpl> daoCityImplProvider;
  /**
   * This pair follows the pattern used throughout the class: one provider typed to the
   * implementation and one typed to the interface. Code that needs the concrete class has to use
   * the Impl provider, because the interface-typed one only exposes the interface.
   */
  private Provider<CityDao> daoCityProvider;
  private Provider<InitialLocationProvider> initialLocationProvider;
  private Provider<Location> lastLocationProvider;
  private Provider<LocationFilterImpl> locationFilterImplProvider;
  private Provider<LocationSelector> locationWithFilterProvider;
  private Provider<TimeProvider> clockProvider;
  private Provider<CloseCity> closeCityProvider;
  private Provider<ConnectivityManager> connectivityManagerProvider;
  private Provider<BroadcastDispatcher> broadcastDispatcherProvider;
  private Provider<SharedPreferences> sharedPreferencesProvider;
  private Provider<AudioManager> audioManagerProvider;
  private Provider<AndroidIdGenerator> androidIdGeneratorProvider;
  private Provider<DeviceProvider.DeviceIdSource> deviceIdSourceProvider;
  private Provider<DeviceProvider> deviceProvider;
  private Provider<DeviceInfo> deviceInfoProvider;
  private Provider<ToastHelperImpl> toastHelperImplProvider;
  private Provider<ToastHelper> toastHelperProvider;
  /**
   * Several Provider<Boolean> fields sit side by side. Their type does not tell them apart, so
   * only the assignment that fills each one decides which flag it carries. Swapping two of them
   * still compiles but wires the wrong value.
   */
  private Provider<Boolean> booleanProvider;
  private Provider<KeyValuePairsImpl> keyValuePairsImplProvider;
  private Provider<SettingsStore> settingsStoreProvider;
  /**
   * Eight Provider<File> fields share one type. As with the Boolean ones, the field chosen at each
   * use site is the only thing that picks the file or directory, and the compiler cannot catch a
   * mix-up.
   */
  private Provider<File> fileProvider;
  private Provider<File> fileProvider2;
  private Provider<File> fileProvider3;
  private Provider<DaoTourImpl> daoTourImplProvider;
  private Provider<TourStore> daoTourProvider;
  private Provider<SelectedTourImpl> selectedTourImplProvider;
  private Provider<TourSelection> tourSelectionProvider;
  private Provider<GuideContext> guideContextProvider;
  private Provider<MediaEventDispatcherImpl> mediaEventDispatcherImplProvider;
  private Provider<MediaEventDispatcher> mediaEventDispatcherProvider;
  private Provider<InternetAvailable> internetAvailableProvider;
  /**
   * This field has the same Condition type as networkAvailableProvider. The two are distinct
   * bindings, and passing one where the other is expected compiles silently.
   */
  private Provider<Condition> internetAvailableProvider2;
  private Provider<VideoPresenterImpl> videoPresenterImplProvider;
  private Provider<MediaLoader> mediaPlayerFactory;
  private Provider<JsonFactory> jsonFactoryProvider;
  private Provider<NetworkProxyImpl> networkProxyImplProvider;
  private Provider<NetworkRestriction> networkRestrictionProvider;
  private Provider<Condition> networkAvailableProvider;
  private Provider<NetworkProxy> networkProxyProvider;
  private Provider<DaoFileImpl> daoFileImplProvider;
  private Provider<FileTagStore> fileTagStoreProvider;
  private Provider<FileDownloadJobFactoryImpl> fileDownloadJobFactoryImplProvider;
  private Provider<DownloadFactory> downloadFactoryProvider;
  private Provider<PrefetchQueueImpl> prefetchQueueImplProvider;
  private Provider<PrefetchQueue> prefetchQueueProvider;
  private Provider<MediaPlayer2> mediaPlayerProvider;
  private Provider<AudioFocusController> audioFocusControllerProvider;
  private Provider<Boolean> booleanProvider2;
  private Provider<GuideController> guideControllerProvider;
  private Provider<File> fileProvider4;
  private Provider<FileSystemImpl> fileSystemImplProvider;
  private Provider<FileSystem> fileSystemProvider;
  private Provider<File> fileProvider5;
  private Provider<File> fileProvider6;
  private Provider<File> bundleDirectoryProvider;
  private Provider<File> fileProvider7;
  /**
   * The numbered String providers are interchangeable to the compiler. This applies to the
   * rest10BaseUrl ones here and to the configurationValue ones below. A consumer given the wrong
   * field receives a different string with no type error.
   */
  private Provider<String> rest10BaseUrlProvider;
  private Provider<String> rest10BaseUrlProvider2;
  private Provider<String> rest10BaseUrlProvider3;
  private Provider<String> rest10BaseUrlProvider4;
  private Provider<String> rest10BaseUrlProvider5;
  private Provider<String> rest10BaseUrlProvider6;
  private Provider<String> rest10BaseUrlProvider7;
  private Provider<String> rest10BaseUrlProvider8;
  private Provider<ResourceFactoryImpl> resourceFactoryProvider;
  private Provider<ResourceFactory> providePoiResourceFactoryProvider;
  private Provider<SelectedCityImpl> selectedCityImplProvider;
  private Provider<CitySelection> selectedCityProvider;
  private Provider<DaoPoiImpl> poiImplProvider;
  private Provider<PoiDao> daoPoiProvider;
  private Provider<DaoTourGraphImpl> daoTourGraphImplProvider;
  private Provider<TourStore2> tourStoreGraphProvider;
  private Provider<TourGraphBuilder> tourGraphBuilderProvider;
  private Provider<TourGraphFactoryImpl> tourGraphFactoryImplProvider;
  private Provider<TourIndexFactory> tourG2Provider;
  private Provider<Context> getContextProvider;
  private Provider<String> configurationValueProvider;
  private Provider<String> configurationValueProvider2;
  private Provider<String> configurationValueProvider3;
  private Provider<PathFactory> pathFactoryProvider;
  private Provider<String> configurationValueProvider4;
  private Provider<LanguageFallback> languageFallbackProvider;
  private Provider<EnvelopeHttpMessageConverter> envelopeHttpMessageConverterProvider;
  private Provider<MappingJackson2HttpMessageConverter> mappingJackson2HttpMessageConverterProvider;
  private Provider<HttpMessageConverterFactory> httpMessageConverterFactoryProvider;
  private Provider<ClientHttpRequestFactory> clientHttpReqFactoryProvider;
  private Provider<RestHelperImpl> restHelperImplProvider;
  private Provider<RestClient> restClientProvider;
  private Provider<String> configurationValueProvider5;
  private Provider<TestRemoteServiceImpl> testRemoteServiceImplProvider;
  private Provider<JsonSource> jsonSourceProvider;
  private Provider<String> configurationValueProvider6;
  private Provider<ZippedWebPageFactoryImpl> zippedWebPageFactoryImplProvider;
  private Provider<ZippedWebPageFactory> zippedWebPageFactoryProvider;
  private Provider<ZippedFileImporter> zippedFileImporterProvider;
  private Provider<ZippedJsonImporter> zippedJsonImporterProvider;
  private Provider<DaoRatingImpl> daoRatingImplProvider;
  private Provider<RatingDao> daoRatingProvider;
  private Provider<JsonBatch> jsonBatchProvider;
  private Provider<JsonTourImportBatch> jsonTourImportBatchProvider;
  private Provider<TourImportBatch> tourImportBatchProvider;
  private Provider<UarBatch> uarBatchProvider;
  private Provider<TourAwareLockCheck> tourAwareLockCheckProvider;
  private Provider<PlayerFactoryImpl> playerFactoryImplProvider;
  private Provider<PlayerFactory> playerFactoryProvider;
  private Provider<CompositePlayer> compositePlayerProvider;
  private Provider<MediaQueueImpl> mediaQueueImplProvider;
  private Provider<MediaQueue> mediaQueueProvider;
  private Provider<LocationSource> locationSourceProvider;
  private Provider<AutoRadiusHandler> autoRadiusHandlerProvider;
  private Provider<OffTourPoiTriggerStrategy> bundlePoiTriggerStrategyProvider;
  private Provider<MediaQueueSync> getBroadcastMediaQueueSyncer;
  private Provider<TourCommandSequenceController> tourSequenceCommandControllerProvider;
  private Provider<RoamingPoiTriggerStrategy> roamingPoiTriggerStrategyProvider;
  private Provider<TargetNodeInProximityChangedEventProducer> targetNodeInProximityChangedEventProducerProvider;
  private Provider<Boolean> booleanProvider3;
  private Provider<NavigatingToTourStrategy> navigatingToTourStrategyProvider;
  private Provider<InTourTriggerStrategy> inTourTriggerStrategyProvider;
  private Provider<OnTourTargetStrategy> onTourTargetStrategyProvider;
  private Provider<OffTourTargetStrategy> offTourTargetStrategyProvider;
  private Provider<DaoBundleImpl> daoBundleImplProvider;
  private Provider<BundleDao> bundleDaoProvider;
  private Provider<SelectedBundleImpl> selectedBundleImplProvider;
  private Provider<SelectedBundle> selectedBundleProvider;
  private Provider<MediaEventHandler> mediaEventHandlerProvider;
  private Provider<Lock> lockProvider;
  private Provider<BundleTraversal> bundleTraversalProvider;
  private Provider<BundleStatusUpdateStrategy> bundleStatusUpdateStrategyProvider;
  private Provider<LocationManager> locationManagerProvider;
  private Provider<String> configurationValueProvider7;
  private Provider<FoursquareClient> foursquareClientProvider;
  private Provider<ImportPoisFromFoursquareJob> importPoisFromFoursquareJobProvider;
  private Provider<ExtendedRemotePOIImporterTask> extendedRemotePOIImporterTaskProvider;
  private Provider<InternalCityPreview> internalCityPreviewProvider;
  private Provider<AutomaticPoiDownloadController> automaticPoiDownloadControllerProvider;
  private Provider<String> configurationValueProvider8;
  private Provider<String> configurationValueProvider9;
  private Provider<String> configurationValueProvider10;
  private Provider<String> configurationValueProvider11;
  private Provider<String> configurationValueProvider12;
  private Provider<String> configurationValueProvider13;
  /**
   * This provider yields a boxed Integer. Unboxing it into an int throws a NullPointerException if
   * get() returns null.
   */
  private Provider<Integer> stringToIntegerProvider;
  private Provider<String> configurationValueProvider14;
  private Provider<RemoteServiceImpl> remoteServiceImplProvider;
  private Provider<RemoteService> remoteServiceProvider;
  /**
   * This field has the same type as remoteServiceProvider. They are separate bindings, so the
   * field name alone decides which RemoteService a consumer receives.
   */
  private Provider<RemoteService> remoteService2Provider;
  private Provider<FeedControllerImpl> feedControllerImplProvider;
  private Provider<FeedItemExporter> feedItemExporterProvider;
  private Provider<DaoActiveFeedItemImpl> daoActiveFeedItemImplProvider;
  private Provider<DaoActiveFeedItem> daoActiveFeedItemProvider;
  private Provider<DaoActiveFeedItemAsyncProvider> daoActiveFeedItemAsyncProvider;
  private Provider<DaoActiveFeedItemAsync> daoActiveFeedItemAsyncProvider2;
  private Provider<ActiveFeedItemHolderImpl> activeFeedItemHolderImplProvider;
  private Provider<FeedItemHolder> feedItemHolderProvider;
  private Provider<DaoTracklogImpl> daoTracklogImplProvider;
  private Provider<BatchFactoryImpl> batchFactoryImplProvider;
  private Provider<BatchFactory> batchFactoryProvider;
  private Provider<DaoTagImpl> daoTagImplProvider;
  private Provider<TagDao> daoTagProvider;
  private Provider<String> configurationValueProvider15;
  private Provider<Resources> resourcesProvider;
  private Provider<StoreImporter> storeImporter2Provider;
  private Provider<MinimalStoreImporter> minimalStoreImporterProvider;
  /**
   * This provider yields a boxed Long. Unboxing it into a long throws a NullPointerException if
   * get() returns null.
   */
  private Provider<Long> stringToLongProvider;
  private Provider<File> fileProvider8;
  private Provider<StoreFileImporter> storeFileImporterProvider;
  private Provider<RemoteImporterFactory> remoteImporterFactoryProvider;
  private Provider<String> configurationValueProvider16;
  private Provider<StoreImpl> storeImplProvider;
  private Provider<PurchaseCallback> purchaseCallbackProvider;
  private Provider<SearchForTourUpgrade> searchForTourUpgradeProvider;
  private Provider<BelmeVo> belmeVoProvider;
  private Provider<Boolean> booleanProvider4;
  private Provider<GuideStateMachine> guideProtocolStateMachineProvider;
  /**
   * A MembersInjector fills the injectable fields and methods of a GuideImpl that already exists
   * rather than constructing one. It therefore has to run on an instance before that instance's
   * injected members are read.
   */
  private MembersInjector<GuideImpl> guideImplMembersInjector;
  private Provider<GuideImpl> guideProvider2;
  private Provider<DaoFoursquarePoiImpl> daoFoursquarePoiImplProvider;
}
