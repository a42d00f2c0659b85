package hu.belmevo.di;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.Typeface;
import android.hardware.SensorManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.crashlytics.android.core.CrashlyticsCore;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.BelmeVo_Factory;
import com.dordalix.sdk.KeyValuePairsImpl;
import com.dordalix.sdk.KeyValuePairsImpl_Factory;
import com.dordalix.sdk.MediaEventHandler;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.archive.GZipArchiver;
import com.dordalix.sdk.archive.GZipArchiver_Factory;
import com.dordalix.sdk.archive.ZippedFileImporter;
import com.dordalix.sdk.archive.ZippedFileImporter_Factory;
import com.dordalix.sdk.bundle.BundleInfoNative;
import com.dordalix.sdk.bundle.BundleInfoNative_MembersInjector;
import com.dordalix.sdk.bundle.BundleStatusUpdateStrategy;
import com.dordalix.sdk.bundle.BundleStatusUpdateStrategy_Factory;
import com.dordalix.sdk.bundle.BundleToursAdapterFactory;
import com.dordalix.sdk.bundle.BundleToursAdapterFactory_Factory;
import com.dordalix.sdk.bundle.BundleTraversal;
import com.dordalix.sdk.bundle.BundleTraversal_Factory;
import com.dordalix.sdk.bundle.SelectedBundle;
import com.dordalix.sdk.bundle.SelectedBundleImpl;
import com.dordalix.sdk.bundle.SelectedBundleImpl_Factory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.bundle.dao.DaoTagImpl;
import com.dordalix.sdk.bundle.dao.DaoTagImpl_Factory;
import com.dordalix.sdk.bundle.dao.TagDao;
import com.dordalix.sdk.city.AutomaticPoiDownloadController;
import com.dordalix.sdk.city.CityCards;
import com.dordalix.sdk.city.CityCards_MembersInjector;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.DaoCityImpl;
import com.dordalix.sdk.city.DaoCityImpl_Factory;
import com.dordalix.sdk.city.SelectedCityImpl;
import com.dordalix.sdk.city.SelectedCityImpl_Factory;
import com.dordalix.sdk.city.details.BundleByTagSimpleAdapter;
import com.dordalix.sdk.city.details.BundleByTagSimpleAdapter_Factory;
import com.dordalix.sdk.city.details.CityInfoNative;
import com.dordalix.sdk.city.details.CityInfoNative_MembersInjector;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.NavigationIsSupported;
import com.dordalix.sdk.condition.NavigationIsSupported_Factory;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.controller.TourDialogController;
import com.dordalix.sdk.db.BelmeVoProvider;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.db.DatabaseProxyImpl_Factory;
import com.dordalix.sdk.db.QueryHelper;
import com.dordalix.sdk.db.QueryHelper_Factory;
import com.dordalix.sdk.deal.DealButton;
import com.dordalix.sdk.deal.DealButton_MembersInjector;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.di.AndroidModule;
import com.dordalix.sdk.di.ApplicationProvider;
import com.dordalix.sdk.di.AudioFocusControllerProvider;
import com.dordalix.sdk.di.AudioManagerFactory;
import com.dordalix.sdk.di.AutoRadiusHandlerProvider;
import com.dordalix.sdk.di.BatchFactoryProvider;
import com.dordalix.sdk.di.BitmapCacheProvider;
import com.dordalix.sdk.di.ClientHttpRequestFactoryProvider;
import com.dordalix.sdk.di.ContentResolverFactory;
import com.dordalix.sdk.di.ContextFactory;
import com.dordalix.sdk.di.ContextScopeBusFactory;
import com.dordalix.sdk.di.CustomWebViewClientFactory;
import com.dordalix.sdk.di.DaoBundleFactory;
import com.dordalix.sdk.di.DaoCityFactory;
import com.dordalix.sdk.di.DaoFileFactory;
import com.dordalix.sdk.di.DaoPoiFactory;
import com.dordalix.sdk.di.DaoRatingFactory;
import com.dordalix.sdk.di.DaoTagFactory;
import com.dordalix.sdk.di.DaoTourFactory;
import com.dordalix.sdk.di.DaoTourGraphFactory;
import com.dordalix.sdk.di.DatabaseProxyFactory;
import com.dordalix.sdk.di.DeviceFactory;
import com.dordalix.sdk.di.ErrorHandlerFactory;
import com.dordalix.sdk.di.EventBusFactory;
import com.dordalix.sdk.di.ExecutorFactory;
import com.dordalix.sdk.di.ExecutorServiceFactory;
import com.dordalix.sdk.di.FileDownloadJobFactoryFactory;
import com.dordalix.sdk.di.FileSystemFactory;
import com.dordalix.sdk.di.FirstRunFactory;
import com.dordalix.sdk.di.FragmentHelperFactory;
import com.dordalix.sdk.di.FragmentHelperInterfaceFactory;
import com.dordalix.sdk.di.FragmentManagerFactory;
import com.dordalix.sdk.di.GenericMapViewDelegateFactory;
import com.dordalix.sdk.di.GenericMapViewFactory;
import com.dordalix.sdk.di.GenericPlayerFactory;
import com.dordalix.sdk.di.GeocoderFactory;
import com.dordalix.sdk.di.GpsDialogControllerFactory;
import com.dordalix.sdk.di.GpsStatusButtonControllerFactory;
import com.dordalix.sdk.di.GuideContextFactory;
import com.dordalix.sdk.di.HasGpsSensorFactory;
import com.dordalix.sdk.di.HeadingModelFactory;
import com.dordalix.sdk.di.InitialLocationFactory;
import com.dordalix.sdk.di.InternetAvailableFactory;
import com.dordalix.sdk.di.JacksonMessageConverterProvider;
import com.dordalix.sdk.di.JsonFactoryProvider;
import com.dordalix.sdk.di.LayoutInflaterProvider;
import com.dordalix.sdk.di.MandatoryPermissionControllerProvider;
import com.dordalix.sdk.di.NetworkProxyProvider;
import com.dordalix.sdk.di.ObjectMapperProvider_Factory;
import com.dordalix.sdk.di.OptionalPermissionControllerProvider;
import com.dordalix.sdk.di.ProvideBelmevoAnalyticsArchivePathFactory;
import com.dordalix.sdk.di.ProvideBelmevoCachePathFactory;
import com.dordalix.sdk.di.ProvideBelmevoCityCardsPathFactory;
import com.dordalix.sdk.di.ProvideBelmevoCityPathFactory;
import com.dordalix.sdk.di.ProvideBelmevoFactoryPathFactory;
import com.dordalix.sdk.di.ProvideBelmevoFactoryThumbsPathFactory;
import com.dordalix.sdk.di.ProvideBelmevoFbMediaPathFactory;
import com.dordalix.sdk.di.ProvideBelmevoFeedMediaPathFactory;
import com.dordalix.sdk.di.ProvideBelmevoFeedThumbsPathFactory;
import com.dordalix.sdk.di.ProvideBelmevoRootPathFactory;
import com.dordalix.sdk.di.ProvideConnectivityManagerFactory;
import com.dordalix.sdk.di.ProvideGuideFactory;
import com.dordalix.sdk.di.ProvideHandlerFactory;
import com.dordalix.sdk.di.ProvideKeyValuePairsFactory;
import com.dordalix.sdk.di.ProvideLocationEnabledFactory;
import com.dordalix.sdk.di.ProvideLocationFilterFactory;
import com.dordalix.sdk.di.ProvideLocationHolderFactory;
import com.dordalix.sdk.di.ProvideLocationListenerFactory;
import com.dordalix.sdk.di.ProvideLocationManagerFactory;
import com.dordalix.sdk.di.ProvideLockProvisioningFactory;
import com.dordalix.sdk.di.ProvideMediaEventDispatcherFactory;
import com.dordalix.sdk.di.ProvideMediaEventHandlerFactory;
import com.dordalix.sdk.di.ProvideMediaQueueFactory;
import com.dordalix.sdk.di.ProvideNotificationManagerFactory;
import com.dordalix.sdk.di.ProvideObjectMapperFactory;
import com.dordalix.sdk.di.ProvidePackagePathFactory;
import com.dordalix.sdk.di.ProvidePlayerFactoryFactory;
import com.dordalix.sdk.di.ProvidePlaylistFactory;
import com.dordalix.sdk.di.ProvidePowerManagerFactory;
import com.dordalix.sdk.di.ProvidePrefetchQueueFactory;
import com.dordalix.sdk.di.ProvideRatingControllerFactory;
import com.dordalix.sdk.di.ProvideResourceFactoryFactory;
import com.dordalix.sdk.di.ProvideResourcesFactory;
import com.dordalix.sdk.di.ProvideRestHelperFactory;
import com.dordalix.sdk.di.ProvideScheduledExecutorServiceFactory;
import com.dordalix.sdk.di.ProvideShouldHideTicketsFactory;
import com.dordalix.sdk.di.ProvideSimCountryCodeFactory;
import com.dordalix.sdk.di.ProvideSqliteQueryBuilderFactory;
import com.dordalix.sdk.di.ProvideStoreJsonPathFactory;
import com.dordalix.sdk.di.ProvideTourAwareLockCheckFactory;
import com.dordalix.sdk.di.SelectedBundleFactory;
import com.dordalix.sdk.di.SelectedCityFactory;
import com.dordalix.sdk.di.SelectedTourFactory;
import com.dordalix.sdk.di.SharedPreferencesFactory;
import com.dordalix.sdk.di.StoreFactory;
import com.dordalix.sdk.di.TestRemoteServiceFactory;
import com.dordalix.sdk.di.TimeFactory;
import com.dordalix.sdk.di.ToastHelperFactory;
import com.dordalix.sdk.di.TourCommandControllerProvider;
import com.dordalix.sdk.di.TourCommandSequenceControllerFactory;
import com.dordalix.sdk.di.TourGraphFactoryFactory;
import com.dordalix.sdk.di.VibrateHelperFactory;
import com.dordalix.sdk.di.VibratorFactory;
import com.dordalix.sdk.di.WebPageControllerProvider;
import com.dordalix.sdk.di.WebPageFragmentFactoryProvider;
import com.dordalix.sdk.di.WebViewClientProvider;
import com.dordalix.sdk.di.ZippedWebPageFactoryFactory;
import com.dordalix.sdk.direction.DirectionInfoView;
import com.dordalix.sdk.direction.DirectionInfoView_MembersInjector;
import com.dordalix.sdk.direction.GpsCompass;
import com.dordalix.sdk.direction.GpsCompass_MembersInjector;
import com.dordalix.sdk.direction.HeadingFactory;
import com.dordalix.sdk.direction.HeadingModelFactoryImpl;
import com.dordalix.sdk.direction.HeadingModelFactoryImpl_Factory;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewModel;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewStateMachineImpl;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewStateMachineImpl_Factory;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl;
import com.dordalix.sdk.download.FileDownloadJobFactoryImpl_Factory;
import com.dordalix.sdk.download.ImageDecoder;
import com.dordalix.sdk.download.ImageDecoder_Factory;
import com.dordalix.sdk.download.ImageDownloadProducer;
import com.dordalix.sdk.download.ImageDownloadProducer_Factory;
import com.dordalix.sdk.download.ImageDownloader;
import com.dordalix.sdk.download.ImageDownloader_Factory;
import com.dordalix.sdk.download.RemoteImageOwnerProxy_Factory;
import com.dordalix.sdk.download.ResourceQueue;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.download.ZippedWebPageFactoryImpl;
import com.dordalix.sdk.download.ZippedWebPageFactoryImpl_Factory;
import com.dordalix.sdk.download.map.MapDownloadIndicator;
import com.dordalix.sdk.download.map.MapDownloadIndicator_MembersInjector;
import com.dordalix.sdk.event.BroadcastDispatcher;
import com.dordalix.sdk.event.BroadcastDispatcher_Factory;
import com.dordalix.sdk.event.LocationEvent.TravelMode;
import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.DaoFileImpl_Factory;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileSystemImpl;
import com.dordalix.sdk.file.FileSystemImpl_Factory;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.FragmentOperations;
import com.dordalix.sdk.fragment.MaximizedInfoViewFragment;
import com.dordalix.sdk.fragment.MaximizedInfoViewFragment_MembersInjector;
import com.dordalix.sdk.fragment.WebPageFragmentFactory;
import com.dordalix.sdk.fragment.WebPageFragmentFactoryImpl;
import com.dordalix.sdk.fragment.WebPageFragmentFactoryImpl_Factory;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;
import com.dordalix.sdk.fragment.dialogs.BreakDialog;
import com.dordalix.sdk.fragment.dialogs.BreakDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.DownloadErrorDialog;
import com.dordalix.sdk.fragment.dialogs.DownloadErrorDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.DownloadProgressDialogFragment;
import com.dordalix.sdk.fragment.dialogs.DownloadProgressDialogFragment_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.ForkDialog;
import com.dordalix.sdk.fragment.dialogs.ForkDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.GpsDisabledDialog;
import com.dordalix.sdk.fragment.dialogs.LocationPermissionDeniedDialog;
import com.dordalix.sdk.fragment.dialogs.LocationPermissionDeniedDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.NoGpsSensorDialog;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog;
import com.dordalix.sdk.fragment.dialogs.NoNetworkDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.NotEnoughSpaceDialog;
import com.dordalix.sdk.fragment.dialogs.NotEnoughSpaceDialog_MembersInjector;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogModel;
import com.dordalix.sdk.fragment.dialogs.ResumeTourDialog;
import com.dordalix.sdk.fragment.dialogs.ResumeTourDialog_MembersInjector;
import com.dordalix.sdk.gallery.GalleryBlock;
import com.dordalix.sdk.gallery.GalleryBlock_MembersInjector;
import com.dordalix.sdk.gallery.GalleryFragment;
import com.dordalix.sdk.gallery.GalleryFragment_MembersInjector;
import com.dordalix.sdk.gallery.GalleryItem;
import com.dordalix.sdk.gallery.GalleryItem_MembersInjector;
import com.dordalix.sdk.gallery.LayoutBuilder;
import com.dordalix.sdk.gallery.LayoutBuilder_Factory;
import com.dordalix.sdk.geo.distance.WatchingDistanceCalculator;
import com.dordalix.sdk.geo.distance.WatchingDistanceCalculator_Factory;
import com.dordalix.sdk.guide.AutoRadiusHandler;
import com.dordalix.sdk.guide.FindNearestTriggerableNodeStrategy_Factory;
import com.dordalix.sdk.guide.GuideContext;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideImpl;
import com.dordalix.sdk.guide.GuideImpl_Factory;
import com.dordalix.sdk.guide.GuideImpl_MembersInjector;
import com.dordalix.sdk.guide.GuideStateMachine;
import com.dordalix.sdk.guide.GuideStateMachine_Factory;
import com.dordalix.sdk.guide.InTourTriggerStrategy;
import com.dordalix.sdk.guide.InTourTriggerStrategy_Factory;
import com.dordalix.sdk.guide.NavigatingToTourStrategy;
import com.dordalix.sdk.guide.NavigatingToTourStrategy_Factory;
import com.dordalix.sdk.guide.OffTourPoiTriggerStrategy;
import com.dordalix.sdk.guide.OffTourPoiTriggerStrategy_Factory;
import com.dordalix.sdk.guide.RoamingPoiTriggerStrategy;
import com.dordalix.sdk.guide.RoamingPoiTriggerStrategy_Factory;
import com.dordalix.sdk.guide.TargetNodeInProximityChangedEventProducer;
import com.dordalix.sdk.guide.TargetNodeInProximityChangedEventProducer_Factory;
import com.dordalix.sdk.guide.TourCommandSequenceController;
import com.dordalix.sdk.image.ImagePagerFragment;
import com.dordalix.sdk.image.ImagePagerFragment_MembersInjector;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.image.ImageProviderImpl;
import com.dordalix.sdk.image.ImageProviderImpl_Factory;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.importer.ZippedJsonImporter_Factory;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.CloseCity;
import com.dordalix.sdk.location.CloseCity_Factory;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.InitialLocationProvider;
import com.dordalix.sdk.location.InitialLocationProvider_Factory;
import com.dordalix.sdk.location.LocationFilterImpl;
import com.dordalix.sdk.location.LocationFilterImpl_Factory;
import com.dordalix.sdk.location.LocationListenerImpl;
import com.dordalix.sdk.location.LocationListenerImpl_Factory;
import com.dordalix.sdk.location.LocationRegistration;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationService;
import com.dordalix.sdk.location.LocationService_MembersInjector;
import com.dordalix.sdk.location.LocationSource;
import com.dordalix.sdk.location.LocationUpdateQualifier_Factory;
import com.dordalix.sdk.location.view.GpsStatusButtonController;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl_Factory;
import com.dordalix.sdk.mail.ReportProblemTask;
import com.dordalix.sdk.mail.TellAFriendTaskImpl;
import com.dordalix.sdk.mail.TellAFriendTaskImpl_Factory;
import com.dordalix.sdk.mail.TellFriendTask;
import com.dordalix.sdk.map.DecoratedMapViewDelegateImpl_Factory;
import com.dordalix.sdk.map.GoogleReverseGeocoder;
import com.dordalix.sdk.map.GoogleReverseGeocoder_Factory;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.MaximizedMapDecoratorLayer;
import com.dordalix.sdk.map.MaximizedMapDecoratorLayer_MembersInjector;
import com.dordalix.sdk.map.MinimizedMapDecoratorLayer;
import com.dordalix.sdk.map.MinimizedMapDecoratorLayer_MembersInjector;
import com.dordalix.sdk.map.ReverseGeocoder;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.model.FollowMeModelImpl;
import com.dordalix.sdk.map.model.FollowMeModelImpl_Factory;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.map.view.TopMapLayer;
import com.dordalix.sdk.map.view.TopMapLayer_MembersInjector;
import com.dordalix.sdk.map.view.TopMapTourLayer;
import com.dordalix.sdk.map.view.TopMapTourLayer_MembersInjector;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.media.CompositePlayer_Factory;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueImpl;
import com.dordalix.sdk.media.MediaQueueImpl_Factory;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.PrefetchQueueImpl;
import com.dordalix.sdk.media.PrefetchQueueImpl_Factory;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl_Factory;
import com.dordalix.sdk.media.player.MediaLoader;
import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.media.player.PlayerFactory;
import com.dordalix.sdk.media.player.PlayerFactoryImpl;
import com.dordalix.sdk.media.player.PlayerFactoryImpl_Factory;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy;
import com.dordalix.sdk.media.player.PlaylistMediaEventHandlerStrategy_Factory;
import com.dordalix.sdk.media.player.SingleItemMediaEventHandlerStrategy;
import com.dordalix.sdk.media.player.SingleItemMediaEventHandlerStrategy_Factory;
import com.dordalix.sdk.media.player.VideoPlayerFragment;
import com.dordalix.sdk.media.player.VideoPlayerFragment_Factory;
import com.dordalix.sdk.media.player.VideoPlayerFragment_MembersInjector;
import com.dordalix.sdk.media.player.VideoViewAdapter;
import com.dordalix.sdk.media.player.VideoViewAdapter_Factory;
import com.dordalix.sdk.model.AndroidIdGenerator;
import com.dordalix.sdk.model.AndroidIdGenerator_Factory;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.model.DeviceProvider;
import com.dordalix.sdk.model.DeviceProvider_Factory;
import com.dordalix.sdk.model.DisplayableMediaFactory;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.InternetAvailable_Factory;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.network.NetworkProxyImpl;
import com.dordalix.sdk.network.NetworkProxyImpl_Factory;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.network.WifiAvailable_Factory;
import com.dordalix.sdk.poi.DaoPoiImpl;
import com.dordalix.sdk.poi.DaoPoiImpl_Factory;
import com.dordalix.sdk.poi.NearByNative;
import com.dordalix.sdk.poi.NearByNative_MembersInjector;
import com.dordalix.sdk.poi.POIListAdapter;
import com.dordalix.sdk.poi.POIListAdapter_Factory;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiInfoNativeFragment;
import com.dordalix.sdk.poi.PoiInfoNativeFragment_Factory;
import com.dordalix.sdk.poi.PoiInfoNativeFragment_MembersInjector;
import com.dordalix.sdk.poi.TourAwareLockCheck;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.PathFactory_Factory;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.provisioning.batch.BatchFactoryImpl;
import com.dordalix.sdk.provisioning.batch.BatchFactoryImpl_Factory;
import com.dordalix.sdk.provisioning.batch.JsonBatch;
import com.dordalix.sdk.provisioning.batch.JsonBatch_Factory;
import com.dordalix.sdk.provisioning.batch.JsonTourImportBatch;
import com.dordalix.sdk.provisioning.batch.JsonTourImportBatch_Factory;
import com.dordalix.sdk.provisioning.batch.TourImportBatch;
import com.dordalix.sdk.provisioning.batch.TourImportBatch_Factory;
import com.dordalix.sdk.provisioning.batch.UarBatch;
import com.dordalix.sdk.provisioning.batch.UarBatch_Factory;
import com.dordalix.sdk.rating.DaoRatingImpl;
import com.dordalix.sdk.rating.DaoRatingImpl_Factory;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.RatingItemRefresher;
import com.dordalix.sdk.rating.RatingItemRefresher_Factory;
import com.dordalix.sdk.rating.fragment.RatingFragment;
import com.dordalix.sdk.rating.fragment.RatingFragment_MembersInjector;
import com.dordalix.sdk.rating.fragment.RatingListAdapter;
import com.dordalix.sdk.rating.fragment.RatingListAdapter_Factory;
import com.dordalix.sdk.rating.service.RatableService;
import com.dordalix.sdk.rating.view.MyRatingView;
import com.dordalix.sdk.rating.view.MyRatingView_MembersInjector;
import com.dordalix.sdk.raw.FileStreamTypeFace;
import com.dordalix.sdk.raw.FileStreamTypeFace_Factory;
import com.dordalix.sdk.remote.JsonSource;
import com.dordalix.sdk.remote.RemoteImporterFactory;
import com.dordalix.sdk.remote.RemoteImporterFactory_Factory;
import com.dordalix.sdk.remote.RestClient;
import com.dordalix.sdk.remote.RestHelperImpl;
import com.dordalix.sdk.remote.RestHelperImpl_Factory;
import com.dordalix.sdk.remote.TestRemoteServiceImpl;
import com.dordalix.sdk.remote.TestRemoteServiceImpl_Factory;
import com.dordalix.sdk.remote.TestTourImporter;
import com.dordalix.sdk.remote.TestTourImporter_Factory;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.resource.ResourceFactoryImpl;
import com.dordalix.sdk.resource.ResourceFactoryImpl_Factory;
import com.dordalix.sdk.rest.EnvelopeHttpMessageConverter;
import com.dordalix.sdk.rest.EnvelopeHttpMessageConverter_Factory;
import com.dordalix.sdk.rest.HttpMessageConverterFactory;
import com.dordalix.sdk.rest.HttpMessageConverterFactory_Factory;
import com.dordalix.sdk.security.JsonEnvelopeFactory_Factory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.security.PermissionController_Factory;
import com.dordalix.sdk.snap.OnTourTargetStrategy;
import com.dordalix.sdk.snap.OnTourTargetStrategy_Factory;
import com.dordalix.sdk.store.MinimalStoreImporter;
import com.dordalix.sdk.store.MinimalStoreImporter_Factory;
import com.dordalix.sdk.store.PurchaseCallback;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.store.StoreFileImporter_Factory;
import com.dordalix.sdk.store.StoreImpl;
import com.dordalix.sdk.store.StoreImpl_Factory;
import com.dordalix.sdk.store.StoreImporter;
import com.dordalix.sdk.store.StoreImporter_Factory;
import com.dordalix.sdk.text.DistanceFormat_Factory;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.text2.TextSource;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.toast.ToastHelperImpl;
import com.dordalix.sdk.toast.ToastHelperImpl_Factory;
import com.dordalix.sdk.tour.TourInfoNative;
import com.dordalix.sdk.tour.TourInfoNative_MembersInjector;
import com.dordalix.sdk.tour.controller.SearchForTourUpgrade;
import com.dordalix.sdk.tour.controller.SearchForTourUpgrade_Factory;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.dialog.NoToursInProximityDialog;
import com.dordalix.sdk.tour.model.DaoTourGraphImpl;
import com.dordalix.sdk.tour.model.DaoTourGraphImpl_Factory;
import com.dordalix.sdk.tour.model.DaoTourImpl;
import com.dordalix.sdk.tour.model.DaoTourImpl_Factory;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy_Factory;
import com.dordalix.sdk.tour.model.SelectedTourImpl;
import com.dordalix.sdk.tour.model.SelectedTourImpl_Factory;
import com.dordalix.sdk.tour.model.TourGraphBuilder;
import com.dordalix.sdk.tour.model.TourGraphBuilder_Factory;
import com.dordalix.sdk.tour.model.TourGraphFactoryImpl;
import com.dordalix.sdk.tour.model.TourGraphFactoryImpl_Factory;
import com.dordalix.sdk.tour.model.TourIndexFactory;
import com.dordalix.sdk.tour.model.TourSelection;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.util.AssetHelper;
import com.dordalix.sdk.util.AssetHelper_Factory;
import com.dordalix.sdk.util.BitmapCache;
import com.dordalix.sdk.util.ClosestTourSearcher;
import com.dordalix.sdk.util.ClosestTourSearcher_Factory;
import com.dordalix.sdk.util.LanguageFallback;
import com.dordalix.sdk.util.LanguageFallback_Factory;
import com.dordalix.sdk.util.TimeProvider;
import com.dordalix.sdk.vibrate.VibrateHelper;
import com.dordalix.sdk.vibrate.VibrateHelperImpl;
import com.dordalix.sdk.vibrate.VibrateHelperImpl_Factory;
import com.dordalix.sdk.view.CompactMediaPlayerControls;
import com.dordalix.sdk.view.CompactMediaPlayerControls_MembersInjector;
import com.dordalix.sdk.view.MaximizedInfoView;
import com.dordalix.sdk.view.MaximizedInfoView_DisplayableMediaImagePagerFragment_MembersInjector;
import com.dordalix.sdk.view.MaximizedInfoView_MembersInjector;
import com.dordalix.sdk.view.MediaPlayerControls;
import com.dordalix.sdk.view.MediaPlayerControls_MembersInjector;
import com.dordalix.sdk.view.MinimizedInfoView;
import com.dordalix.sdk.view.MinimizedInfoView_MembersInjector;
import com.dordalix.sdk.view.hint.NavigationView;
import com.dordalix.sdk.view.hint.NavigationView_MembersInjector;
import com.dordalix.sdk.web.BelmeVoWebViewClient;
import com.dordalix.sdk.web.WebPageController;
import com.dordalix.sdk.web.WebPageFragment;
import com.dordalix.sdk.web.WebPageFragment_Factory;
import com.dordalix.sdk.web.WebPageFragment_MembersInjector;
import com.dordalix.sdk.web.WebPageViewClient;
import com.dordalix.sdk.web.WebPageWithNativeFallbackControllerImpl;
import com.dordalix.sdk.web.WebPageWithNativeFallbackControllerImpl_Factory;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.ViatorImpl;
import com.dordalix.viatorsdk.ViatorImpl_Factory;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.skobbler.ngx.navigation.SKNavigationManager;
import com.skobbler.ngx.reversegeocode.SKReverseGeocoderManager;
import com.skobbler.ngx.routing.SKRouteManager;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import hu.belmevo.AboutActivity;
import hu.belmevo.AboutActivity_MembersInjector;
import hu.belmevo.BelmeVoApplication;
import hu.belmevo.BelmeVoApplication_MembersInjector;
import hu.belmevo.BonusActivity;
import hu.belmevo.BonusActivity_MembersInjector;
import hu.belmevo.BundleInfoActivity;
import hu.belmevo.BundleInfoActivity_MembersInjector;
import hu.belmevo.BundleRoamingMapActivity;
import hu.belmevo.BundleRoamingMapActivity_MembersInjector;
import hu.belmevo.BundleToursActivity;
import hu.belmevo.BundleToursActivity_MembersInjector;
import hu.belmevo.CityActivity;
import hu.belmevo.CityActivity_MembersInjector;
import hu.belmevo.CityOverviewActivity;
import hu.belmevo.CityOverviewActivity_MembersInjector;
import hu.belmevo.DealWebPageActivity;
import hu.belmevo.DealWebPageActivity_MembersInjector;
import hu.belmevo.ExtendedVenueActivity;
import hu.belmevo.ExtendedVenueActivity_MembersInjector;
import hu.belmevo.HomeActivityController;
import hu.belmevo.HomeActivityController_Factory;
import hu.belmevo.HtmlTesterActivity;
import hu.belmevo.HtmlTesterActivity_MembersInjector;
import hu.belmevo.MyToursActivity;
import hu.belmevo.MyToursActivity_MembersInjector;
import hu.belmevo.NearbyDevicesActivity;
import hu.belmevo.NearbyDevicesActivity_DisconnectedWhileCreatingGroupDialog_MembersInjector;
import hu.belmevo.NearbyDevicesActivity_MembersInjector;
import hu.belmevo.NewsActivity;
import hu.belmevo.NewsActivity_MembersInjector;
import hu.belmevo.OnlineWebPageActivity;
import hu.belmevo.OnlineWebPageActivity_MembersInjector;
import hu.belmevo.POIInfoActivity;
import hu.belmevo.POIInfoActivity_MembersInjector;
import hu.belmevo.POIsActivity;
import hu.belmevo.POIsActivity_MembersInjector;
import hu.belmevo.SearchCityActivity;
import hu.belmevo.SearchCityActivity_MembersInjector;
import hu.belmevo.SearchPoiActivity;
import hu.belmevo.SearchPoiActivity_MembersInjector;
import hu.belmevo.SplashActivity;
import hu.belmevo.SplashActivity_Controller_MembersInjector;
import hu.belmevo.TourInfoActivity;
import hu.belmevo.TourInfoActivity_MembersInjector;
import hu.belmevo.TourMapActivity;
import hu.belmevo.TourMapActivity_MembersInjector;
import hu.belmevo.VenueActivity;
import hu.belmevo.VenueActivity_MembersInjector;
import hu.belmevo.VideoPlayerActivity;
import hu.belmevo.VideoPlayerActivity_MembersInjector;
import hu.belmevo.ZippedWebPageActivity;
import hu.belmevo.ZippedWebPageActivity_MembersInjector;
import hu.belmevo.adapter.EndlessRecyclerViewAdapter;
import hu.belmevo.adapter.EndlessRecyclerViewAdapter_Factory;
import hu.belmevo.analytics.AnalyticsScheduler;
import hu.belmevo.analytics.AnalyticsScheduler_Factory;
import hu.belmevo.analytics.archiver.AnalyticsArchiver;
import hu.belmevo.analytics.archiver.AnalyticsArchiver_Factory;
import hu.belmevo.analytics.batch.BatchBuilder;
import hu.belmevo.analytics.batch.BatchBuilder_Factory;
import hu.belmevo.analytics.batch.BatchFolder;
import hu.belmevo.analytics.batch.BatchFolder_Factory;
import hu.belmevo.analytics.batch.EventLogBatchHeader;
import hu.belmevo.analytics.batch.EventLogBatchHeader_Factory;
import hu.belmevo.analytics.dao.EventDao;
import hu.belmevo.analytics.dao.GoogleAnalyticsAwareDaoEvent;
import hu.belmevo.analytics.dao.GoogleAnalyticsAwareDaoEvent_Factory;
import hu.belmevo.analytics.upload.BatchUploaderImpl;
import hu.belmevo.analytics.upload.BatchUploaderImpl_Factory;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apploader.ForcedBundleProvider;
import hu.belmevo.apploader.ForcedBundleProvider_Factory;
import hu.belmevo.apploader.PreferredLanguageImpl;
import hu.belmevo.apploader.PreferredLanguageImpl_Factory;
import hu.belmevo.apploader.StartupCommandChooser;
import hu.belmevo.apploader.StartupCommandChooserModelBuilder;
import hu.belmevo.apploader.StartupCommandChooserModelBuilder_Factory;
import hu.belmevo.apploader.StartupCommandChooser_MembersInjector;
import hu.belmevo.apploader.StateFactory;
import hu.belmevo.apploader.StateFactory_Factory;
import hu.belmevo.apploader.states.CouponValidationStateHelper;
import hu.belmevo.apploader.states.CouponValidationStateHelper_Factory;
import hu.belmevo.apploader.states.RestorePurchaseJob;
import hu.belmevo.apploader.states.RestorePurchaseJob_Factory;
import hu.belmevo.apploader.states.UseOperatorCouponJob;
import hu.belmevo.apploader.states.UseOperatorCouponJob_Factory;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.apprate.AppRatingDialog;
import hu.belmevo.apprate.AppRatingDialog_MembersInjector;
import hu.belmevo.apprate.AppRatingModel;
import hu.belmevo.apprate.AppRatingModelImpl;
import hu.belmevo.apprate.AppRatingModelImpl_Factory;
import hu.belmevo.bonus.BonusBalance;
import hu.belmevo.bonus.BonusBalance_Factory;
import hu.belmevo.bonus.EnterCouponFragment;
import hu.belmevo.bonus.EnterCouponFragment_MembersInjector;
import hu.belmevo.bundle.ProvisioningActivity;
import hu.belmevo.bundle.ProvisioningActivity_MembersInjector;
import hu.belmevo.bundle.controller.StartBundleRoamingControllerImpl;
import hu.belmevo.city.CityInfoNativeController;
import hu.belmevo.city.CityInfoNativeController_Factory;
import hu.belmevo.city.ExtendedRemotePOIImporterTask;
import hu.belmevo.city.ExtendedRemotePOIImporterTask_Factory;
import hu.belmevo.city.InternalCityPreview;
import hu.belmevo.city.InternalCityPreview_Factory;
import hu.belmevo.city.search.NoLocationFragment;
import hu.belmevo.city.search.NoLocationFragment_MembersInjector;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.BranchIO;
import hu.belmevo.controller.BranchIO_Factory;
import hu.belmevo.controller.CampaignController;
import hu.belmevo.controller.CampaignController_Factory;
import hu.belmevo.controller.GroupAwareMediaPlayerController;
import hu.belmevo.controller.GroupAwareMediaPlayerController_Factory;
import hu.belmevo.controller.InstallReferrerBroadcastReceiver;
import hu.belmevo.controller.InstallReferrerBroadcastReceiver_MembersInjector;
import hu.belmevo.controller.InvitationController;
import hu.belmevo.controller.InvitationController_Factory;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.copyprotection.ServerKeyProvider;
import hu.belmevo.copyprotection.ServerKeyProvider_Factory;
import hu.belmevo.coupon.CouponValidationController;
import hu.belmevo.coupon.CouponValidationController_Factory;
import hu.belmevo.creditcard.view.SpinnerLikeButton;
import hu.belmevo.creditcard.view.SpinnerLikeButton_MembersInjector;
import hu.belmevo.download.MapDownloadService;
import hu.belmevo.download.MapDownloadService_MembersInjector;
import hu.belmevo.feed.ActiveFeedItemHolderImpl;
import hu.belmevo.feed.ActiveFeedItemHolderImpl_Factory;
import hu.belmevo.feed.DeleteFeedItemController;
import hu.belmevo.feed.FeedControllerImpl;
import hu.belmevo.feed.FeedControllerImpl_Factory;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.FeedItemFilter;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.FeedItemShareControllerImpl;
import hu.belmevo.feed.FeedItemShareControllerImpl_Factory;
import hu.belmevo.feed.FeedItemShareTaskFactory;
import hu.belmevo.feed.FeedItemShareTaskFactory_Factory;
import hu.belmevo.feed.FeedItemUploadTask;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.feed.TracklogRecorderImpl;
import hu.belmevo.feed.TracklogRecorderImpl_Factory;
import hu.belmevo.feed.activity.ExperienceActivity;
import hu.belmevo.feed.activity.ExperienceActivity_MembersInjector;
import hu.belmevo.feed.activity.FeedActivity;
import hu.belmevo.feed.activity.FeedActivity_MembersInjector;
import hu.belmevo.feed.activity.FeedItem2DViewActivity;
import hu.belmevo.feed.activity.FeedItem2DViewActivity_MembersInjector;
import hu.belmevo.feed.dao.DaoActiveFeedItem;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider_Factory;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl_Factory;
import hu.belmevo.feed.dao.DaoFeedImpl;
import hu.belmevo.feed.dao.DaoFeedImpl_Factory;
import hu.belmevo.feed.dao.DaoTracklogImpl;
import hu.belmevo.feed.dao.DaoTracklogImpl_Factory;
import hu.belmevo.feed.dao.FeedDao;
import hu.belmevo.feed.dao.TracklogDao;
import hu.belmevo.foreground.ForegroundController;
import hu.belmevo.foreground.ForegroundController_Factory;
import hu.belmevo.foursquare.FoursquareClient;
import hu.belmevo.foursquare.ImportPoisFromFoursquareJob;
import hu.belmevo.foursquare.ImportPoisFromFoursquareJob_Factory;
import hu.belmevo.foursquare.fragment.ExtendedVenueFragment;
import hu.belmevo.foursquare.fragment.ExtendedVenueFragment_MembersInjector;
import hu.belmevo.foursquare.fragment.VenueFragment;
import hu.belmevo.foursquare.fragment.VenueFragment_MembersInjector;
import hu.belmevo.fragment.CitiesTreeAdapter;
import hu.belmevo.fragment.CitiesTreeAdapter_Factory;
import hu.belmevo.fragment.MyTours;
import hu.belmevo.fragment.MyTours_Factory;
import hu.belmevo.fragment.MyTours_MembersInjector;
import hu.belmevo.fragment.dialogs.AllowDataRoamingDialog;
import hu.belmevo.fragment.dialogs.AllowDataRoamingDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.BundleInvitationDialog;
import hu.belmevo.fragment.dialogs.BuyDialog;
import hu.belmevo.fragment.dialogs.BuyDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.CityBuyDialog;
import hu.belmevo.fragment.dialogs.CityBuyDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.CloseTrackDialog;
import hu.belmevo.fragment.dialogs.CloseTrackDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.DeleteFeedItemDialog;
import hu.belmevo.fragment.dialogs.DeleteFeedItemDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.ExitDialog;
import hu.belmevo.fragment.dialogs.ExitDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.FinishingErrorAlertDialog;
import hu.belmevo.fragment.dialogs.GainedBonusBundleDialog;
import hu.belmevo.fragment.dialogs.InstallDefaultBelmeVoDialog;
import hu.belmevo.fragment.dialogs.JoinTourDialog;
import hu.belmevo.fragment.dialogs.JoinTourDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.LanguageDialog;
import hu.belmevo.fragment.dialogs.LanguageDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.NonDismissConfirmationDialogFragment;
import hu.belmevo.fragment.dialogs.OperatorMismatchDialog;
import hu.belmevo.fragment.dialogs.PaymentMethodSelectionDialog;
import hu.belmevo.fragment.dialogs.PaymentMethodSelectionDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.QuitTourDialog;
import hu.belmevo.fragment.dialogs.QuitTourDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.ResetCompleteAlertDialog;
import hu.belmevo.fragment.dialogs.ResetCompleteAlertDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.ResetConfirmDialog;
import hu.belmevo.fragment.dialogs.ResetConfirmDialog_MembersInjector;
import hu.belmevo.fragment.dialogs.UnknownSourcesDialog;
import hu.belmevo.group.DatabaseReferenceWrapper;
import hu.belmevo.group.DatabaseReferenceWrapper_Factory;
import hu.belmevo.group.GroupAwarePlaylistMediaEventHandlerStrategy;
import hu.belmevo.group.GroupTravelController;
import hu.belmevo.group.GroupTravelControllerStateMachine_Factory;
import hu.belmevo.group.GroupTravelController_Factory;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.group.TravelerGroupImpl;
import hu.belmevo.group.TravelerGroupImpl_Factory;
import hu.belmevo.group.dialog.ConfirmQuitGroupDialog;
import hu.belmevo.group.dialog.ConfirmQuitGroupDialog_MembersInjector;
import hu.belmevo.group.dialog.DisconnectedFromGroupDialog;
import hu.belmevo.group.dialog.DisconnectedFromGroupDialog_MembersInjector;
import hu.belmevo.guide.GuideService;
import hu.belmevo.guide.GuideService_MembersInjector;
import hu.belmevo.location.InternalLocationUpdateRegistrationImpl;
import hu.belmevo.location.InternalLocationUpdateRegistrationImpl_Factory;
import hu.belmevo.location.LOService;
import hu.belmevo.location.LOService_MembersInjector;
import hu.belmevo.location.MockLocationsEnabled;
import hu.belmevo.location.MockLocationsEnabled_Factory;
import hu.belmevo.location.web.IpBasedLocationProvider;
import hu.belmevo.location.web.IpBasedLocationProvider_Factory;
import hu.belmevo.log.EventLogger;
import hu.belmevo.log.flurry.EventParams;
import hu.belmevo.log.flurry.EventParams_Factory;
import hu.belmevo.log.flurry.FlurryAdapter_Factory;
import hu.belmevo.log.flurry.FlurryLogger;
import hu.belmevo.log.flurry.FlurryLogger_Factory;
import hu.belmevo.log.flurry.FlurrySessionApi;
import hu.belmevo.log.flurry.FlurrySessionProxy;
import hu.belmevo.log.flurry.FlurrySessionProxy_Factory;
import hu.belmevo.log.flurry.ForegroundActivityLogger;
import hu.belmevo.log.flurry.ForegroundActivityLogger_Factory;
import hu.belmevo.log.flurry.viator.ViatorFlurryLogger;
import hu.belmevo.log.flurry.viator.ViatorFlurryLogger_Factory;
import hu.belmevo.log.pocket.Online;
import hu.belmevo.log.pocket.Online_Factory;
import hu.belmevo.log.pocket.PocketLogger;
import hu.belmevo.log.pocket.PocketLogger_Factory;
import hu.belmevo.map.ScoutReverseGeocoder;
import hu.belmevo.map.ScoutReverseGeocoder_Factory;
import hu.belmevo.map.SinglePoiMapActivity;
import hu.belmevo.map.SinglePoiMapActivity_MembersInjector;
import hu.belmevo.map.fragment.BundleRoamingMapFragment;
import hu.belmevo.map.fragment.BundleRoamingMapFragment_MembersInjector;
import hu.belmevo.map.fragment.SinglePoiMapFragment;
import hu.belmevo.map.fragment.SinglePoiMapFragment_MembersInjector;
import hu.belmevo.map.fragment.TourMapFragment;
import hu.belmevo.map.fragment.TourMapFragment_MembersInjector;
import hu.belmevo.map.fragment.TourMapFragment_PreviewDialogFragment_MembersInjector;
import hu.belmevo.map.gallery.GalleryActivity;
import hu.belmevo.map.gallery.GalleryActivity_MembersInjector;
import hu.belmevo.map.skobbler.SKMapView;
import hu.belmevo.map.skobbler.SKMapView_MembersInjector;
import hu.belmevo.map.skobbler.Scout;
import hu.belmevo.map.skobbler.Scout_Factory;
import hu.belmevo.map.skobbler.SinglePoiMapView;
import hu.belmevo.map.skobbler.SinglePoiMapView_MembersInjector;
import hu.belmevo.map.skobbler.SinglePoiOverlayAdapter;
import hu.belmevo.map.skobbler.SinglePoiOverlayAdapter_Factory;
import hu.belmevo.map.skobbler.SkBundleRoamingOverlayAdapter;
import hu.belmevo.map.skobbler.SkBundleRoamingOverlayAdapter_Factory;
import hu.belmevo.map.skobbler.SkTourMapView;
import hu.belmevo.map.skobbler.SkTourMapView_MembersInjector;
import hu.belmevo.map.skobbler.SkTourOverlayAdapter;
import hu.belmevo.map.skobbler.SkTourOverlayAdapter_Factory;
import hu.belmevo.map.skobbler.navi.ExternalNavigationListener;
import hu.belmevo.map.skobbler.navi.NavigationStateMachine;
import hu.belmevo.map.skobbler.navi.NavigationStateMachine_Factory;
import hu.belmevo.map.skobbler.navi.SKNavigationHelper;
import hu.belmevo.map.skobbler.navi.StartExternalNavigationDialog;
import hu.belmevo.map.skobbler.navi.StartExternalNavigationDialog_MembersInjector;
import hu.belmevo.map.skobbler.overlay.IndexedNodeAnnotationWriter;
import hu.belmevo.map.skobbler.overlay.IndexedNodeAnnotationWriter_Factory;
import hu.belmevo.map.tap.QueueAllMediaStrategy;
import hu.belmevo.map.tap.QueueAllMediaStrategy_Factory;
import hu.belmevo.map.tap.TourTapHandlerStrategy;
import hu.belmevo.map.tap.TourTapHandlerStrategy_Factory;
import hu.belmevo.media.VideoPresenterImpl;
import hu.belmevo.media.VideoPresenterImpl_Factory;
import hu.belmevo.model.InternalDisplayableMediaFactoryImpl;
import hu.belmevo.model.InternalDisplayableMediaFactoryImpl_Factory;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.network.NetworkRestriction_Factory;
import hu.belmevo.news.NewsController;
import hu.belmevo.news.NewsLocator;
import hu.belmevo.news.NewsLocatorStrategyImpl;
import hu.belmevo.news.NewsLocatorStrategyImpl_Factory;
import hu.belmevo.operator.Operator;
import hu.belmevo.operator.OperatorProvider;
import hu.belmevo.operator.OperatorProvider_Factory;
import hu.belmevo.operator.TMobileHungaryOperator;
import hu.belmevo.operator.TMobileHungaryOperator_Factory;
import hu.belmevo.permission.MandatoryPermissionActivity;
import hu.belmevo.permission.MandatoryPermissionActivity_MembersInjector;
import hu.belmevo.poi.ContextAwarePoiFilter;
import hu.belmevo.poi.ContextAwarePoiFilter_Factory;
import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.poi.DaoFoursquarePoiImpl;
import hu.belmevo.poi.DaoFoursquarePoiImpl_Factory;
import hu.belmevo.poi.DaoPOIMarkerImpl;
import hu.belmevo.poi.DaoPOIMarkerImpl_Factory;
import hu.belmevo.poi.PoiHolderSource;
import hu.belmevo.poi.PoiRepository;
import hu.belmevo.poi.SkPoiHighlightView;
import hu.belmevo.poi.cache.POICache;
import hu.belmevo.poi.cache.POICache_Factory;
import hu.belmevo.poi.filter.SortModel;
import hu.belmevo.poi.filter.SortModel_Factory;
import hu.belmevo.poi.view.PoiTape;
import hu.belmevo.poi.view.PoiTape_MembersInjector;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy_Factory;
import hu.belmevo.purchase.CompositePurchaseController;
import hu.belmevo.purchase.MultiCurrencyPriceFormat;
import hu.belmevo.purchase.MultiCurrencyPriceFormat_Factory;
import hu.belmevo.purchase.PreferredCurrencyProvider;
import hu.belmevo.purchase.PreferredCurrencyProvider_Factory;
import hu.belmevo.purchase.PriceConverter;
import hu.belmevo.purchase.PriceConverter_Factory;
import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.PurchaseReporter_Factory;
import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.bonus.BonusPurchaseController;
import hu.belmevo.purchase.bonus.BonusPurchaseController_BonusPurchaseFailedDefaultAction_MembersInjector;
import hu.belmevo.purchase.bonus.BonusPurchaseController_Factory;
import hu.belmevo.purchase.dao.DaoPurchaseImpl;
import hu.belmevo.purchase.dao.DaoPurchaseImpl_Factory;
import hu.belmevo.purchase.dao.PurchaseDao;
import hu.belmevo.purchase.google.GooglePurchaseController;
import hu.belmevo.purchase.google.GooglePurchaseControllerFactory;
import hu.belmevo.purchase.google.GooglePurchaseModule;
import hu.belmevo.purchase.google.GoogleRestorePurchaseTask;
import hu.belmevo.purchase.google.GoogleRestorePurchaseTask_Factory;
import hu.belmevo.purchase.google.IabConflictDialog;
import hu.belmevo.purchase.google.IabConflictDialog_MembersInjector;
import hu.belmevo.purchase.google.IabHelperProvider;
import hu.belmevo.purchase.google.IabHelperProvider_Factory;
import hu.belmevo.purchase.google.IabHelperProxy;
import hu.belmevo.purchase.google.IabHelperProxy_Factory;
import hu.belmevo.purchase.google.RealPurchaseControllerFactory;
import hu.belmevo.purchase.google.RestorePurchaseTaskFactory;
import hu.belmevo.purchase.google.WebshopPurchaseControllerFactory;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy_Factory;
import hu.belmevo.purchase.restore.RestorePurchaseTask;
import hu.belmevo.purchase.webshop.WebshopPurchaseController;
import hu.belmevo.purchase.webshop.WebshopRestorePurchaseTask;
import hu.belmevo.purchase.webshop.WebshopRestorePurchaseTask_Factory;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.remote.RemoteServiceImpl;
import hu.belmevo.remote.RemoteServiceImpl_Factory;
import hu.belmevo.reset.ResetController;
import hu.belmevo.reset.ResetControllerImpl;
import hu.belmevo.reset.ResetControllerImpl_Factory;
import hu.belmevo.reset.SoftResetJob;
import hu.belmevo.reset.SoftResetJob_Factory;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.settings.SettingsActivity;
import hu.belmevo.settings.SettingsActivity_MembersInjector;
import hu.belmevo.settings.SettingsImpl;
import hu.belmevo.settings.SettingsImpl_Factory;
import hu.belmevo.startup.PendingStartupCommands;
import hu.belmevo.startup.PendingStartupCommandsImpl;
import hu.belmevo.startup.PendingStartupCommandsImpl_Factory;
import hu.belmevo.storage.UnmountedExtStorageDialog;
import hu.belmevo.storage.UnmountedExtStorageDialog_MembersInjector;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.storage.UnmountedStorageDialogController_Factory;
import hu.belmevo.tickets.ActivitiesAndTickets;
import hu.belmevo.tickets.ActivitiesAndTickets_MembersInjector;
import hu.belmevo.tickets.TicketsControllerImpl;
import hu.belmevo.tickets.TicketsControllerImpl_Factory;
import hu.belmevo.tickets.TicketsTabController;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.ViatorContextImpl;
import hu.belmevo.tickets.ViatorContextImpl_Factory;
import hu.belmevo.tickets.viator.BookingActivity;
import hu.belmevo.tickets.viator.BookingActivity_MembersInjector;
import hu.belmevo.tickets.viator.BookingSummaryActivity;
import hu.belmevo.tickets.viator.BookingSummaryActivity_MembersInjector;
import hu.belmevo.tickets.viator.CheckAvailabilityActivity;
import hu.belmevo.tickets.viator.CheckAvailabilityActivity_MembersInjector;
import hu.belmevo.tickets.viator.CreditCardActivity;
import hu.belmevo.tickets.viator.CreditCardActivity_MembersInjector;
import hu.belmevo.tickets.viator.HotelPickupActivity;
import hu.belmevo.tickets.viator.HotelPickupActivity_MembersInjector;
import hu.belmevo.tickets.viator.ProductActivity;
import hu.belmevo.tickets.viator.ProductActivity_MembersInjector;
import hu.belmevo.tickets.viator.ProductsActivity;
import hu.belmevo.tickets.viator.ProductsActivity_MembersInjector;
import hu.belmevo.tickets.viator.ProductsFragment;
import hu.belmevo.tickets.viator.ProductsFragment_MembersInjector;
import hu.belmevo.tickets.viator.TravelDatePickerActivity;
import hu.belmevo.tickets.viator.TravelDatePickerActivity_MembersInjector;
import hu.belmevo.tickets.viator.TravelerDetailsActivity;
import hu.belmevo.tickets.viator.TravelerDetailsActivity_MembersInjector;
import hu.belmevo.tickets.viator.ViatorApiCallController;
import hu.belmevo.tickets.viator.ViatorApiCallController_Factory;
import hu.belmevo.tickets.viator.ViatorQuestionnaireActivity;
import hu.belmevo.tickets.viator.ViatorQuestionnaireActivity_MembersInjector;
import hu.belmevo.tickets.viator.ViatorReviewsActivity;
import hu.belmevo.tickets.viator.ViatorReviewsActivity_MembersInjector;
import hu.belmevo.tickets.viator.view.FormController;
import hu.belmevo.tickets.viator.view.FormController_Factory;
import hu.belmevo.tour.controller.RestartTourDialog;
import hu.belmevo.tour.controller.RestartTourDialog_MembersInjector;
import hu.belmevo.tour.controller.StartTourControllerImpl;
import hu.belmevo.upgrade.NoOpUpgradeController_Factory;
import hu.belmevo.upgrade.UpgradeConfirmDialog;
import hu.belmevo.upgrade.UpgradeConfirmDialog_MembersInjector;
import hu.belmevo.upgrade.UpgradeController;
import hu.belmevo.uri.UriCommandFactory;
import hu.belmevo.uri.UriEncodedCommandFactoryImpl_Factory;
import hu.belmevo.util.ABTesting;
import hu.belmevo.util.ActivityQueue;
import hu.belmevo.util.ActivityQueueImpl_Factory;
import hu.belmevo.util.DefaultABTesting_Factory;
import hu.belmevo.view.PriceButton;
import hu.belmevo.view.PriceButtonPresenter;
import hu.belmevo.view.PriceButtonPresenterImpl;
import hu.belmevo.view.PriceButtonPresenterImpl_Factory;
import hu.belmevo.view.PriceButton_MembersInjector;
import hu.belmevo.view.hint.RoamingHintView;
import hu.belmevo.view.hint.RoamingHintView_MembersInjector;
import hu.belmevo.web.NetworkRestrictionAwareErrorHandler;
import hu.belmevo.web.NetworkRestrictionAwareErrorHandler_Factory;

import java.io.File;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

import org.gallara.packet.KeyPacket;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

// Application dependency graph: provider fields that wire the core services, data access
// objects, media, location, remote and rating components together.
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
  private Provider<Player> mediaPlayerProvider;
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
  private Provider<TourGraphStore> tourStoreGraphProvider;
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
  /**
   * When true, the null check on the builder in the constructor is skipped. The flag is final and
   * set once in the static initializer, so it cannot change at runtime.
   */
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
  private Provider<File> rootPathProvider;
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
  private Provider<Boolean> autoSoftResetProvider;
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
  private Provider<PreferredLanguage> preferredLanguageProvider;
  private Provider<BranchIO> branchIOProvider;
  private MembersInjector<BelmeVoApplication> belmeVoApplicationMembersInjector;
  private Provider<NotificationManager> notificationManagerProvider;
  private Provider<String> stringSettingFourProvider;
  private Provider<String> stringValueEtProvider;
  private Provider<File> cityPathProvider;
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
  private Provider<KeyPacket> keyPacketProvider;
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

  /**
   * Order matters throughout this method. Each create call receives the current value of the
   * fields it depends on, so a dependency must be assigned before any line that passes it on. If a
   * field were still null here, that null would be captured for good, and reassigning the field
   * later would not reach the consumer. The only exceptions are the DelegateFactory placeholders,
   * which exist to break dependency cycles.
   */
  private void initialize(Builder builder) {
    this.getContextProvider = DoubleCheck.provider(ContextFactory.create(builder.applicationModule));

    this.locationManagerProvider =
        DoubleCheck.provider(
            ProvideLocationManagerFactory.create(
                builder.androidModule, this.getContextProvider));

    this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.applicationModule));

    this.booleanValueProvider =
        DoubleCheck.provider(
            HasGpsSensorFactory.create(
                builder.applicationModule, this.locationManagerProvider));

    this.locationListenerImplProvider =
        DoubleCheck.provider(
            LocationListenerImpl_Factory.create(
                this.locationManagerProvider,
                LocationUpdateQualifier_Factory.create(),
                this.eventBusProvider,
                this.booleanValueProvider));

    this.createLocationListenerProvider =
        DoubleCheck.provider(
            ProvideLocationListenerFactory.create(
                builder.applicationModule, this.locationListenerImplProvider));

    this.powerManagerProvider =
        DoubleCheck.provider(
            ProvidePowerManagerFactory.create(builder.androidModule, this.getContextProvider));

    this.vibratorProvider =
        DoubleCheck.provider(
            VibratorFactory.create(builder.androidModule, this.getContextProvider));

    this.faultCheckerProvider = DoubleCheck.provider(ApplicationProvider.create(builder.applicationModule));

    this.vibrateHelperImplProvider =
        VibrateHelperImpl_Factory.create(
            this.powerManagerProvider, this.vibratorProvider, this.faultCheckerProvider);

    this.vibrateHelperProvider2 =
        DoubleCheck.provider(
            VibrateHelperFactory.create(
                builder.applicationModule, this.vibrateHelperImplProvider));

    // Depends on the vibrate helper, so the vibrator, power manager and application providers must
    // be set above it.
    this.settingsImplProvider =
        DoubleCheck.provider(
            SettingsImpl_Factory.create(
                this.eventBusProvider, this.vibrateHelperProvider2));

    this.settingsHelperProvider =
        DoubleCheck.provider(
            ApplicationModuleSettingsFactory.create(
                builder.applicationModule, this.settingsImplProvider));

    // Reads settingsHelperProvider, so the settings chain must be built first. The result feeds the
    // condition checker used by location filtering and update registration.
    this.mockLocationsEnabledProvider = MockLocationsEnabled_Factory.create(this.settingsHelperProvider);

    this.positionVerifierProvider =
        DoubleCheck.provider(
            MockLocationsProvider.create(
                builder.applicationModule, this.mockLocationsEnabledProvider));

    // The no-op members injector means nothing is field-injected into this instance. All of its
    // dependencies arrive through the constructor.
    this.internalLocationUpdateRegistrationImplProvider =
        InternalLocationUpdateRegistrationImpl_Factory.create(
            MembersInjectors.noOp(),
            this.locationManagerProvider,
            this.createLocationListenerProvider,
            this.eventBusProvider,
            this.positionVerifierProvider);

    // The location callback provider built here is the only thing the LocationService members
    // injector below receives.
    this.internalLocationUpdateRegistrationProvider2 =
        DoubleCheck.provider(
            LocationUpdateRegistrationFactory.create(
                builder.applicationModule,
                this.internalLocationUpdateRegistrationImplProvider));

    // Used to field-inject a LocationService instance created by the system, so it must be ready
    // before the service can start.
    this.locationServiceMembersInjector =
        LocationService_MembersInjector.create(this.internalLocationUpdateRegistrationProvider2);

    // Executor chain: the scheduled executor backs the executor service, and that backs the plain
    // executor. The database proxy, key-value pairs and prefetch queue all share the resulting
    // executor.
    this.create0Provider2 =
        DoubleCheck.provider(
            ProvideScheduledExecutorServiceFactory.create(builder.applicationModule));

    this.factoryProvider6 =
        DoubleCheck.provider(
            ExecutorServiceFactory.create(
                builder.applicationModule, this.create0Provider2));

    this.cacheExecutorProvider =
        DoubleCheck.provider(
            ExecutorFactory.create(builder.applicationModule, this.factoryProvider6));

    this.databaseProxyImplProvider =
        DoubleCheck.provider(
            DatabaseProxyImpl_Factory.create(this.faultCheckerProvider, this.cacheExecutorProvider));

    this.databaseProvider =
        DoubleCheck.provider(
            DatabaseProxyFactory.create(
                builder.applicationModule, this.databaseProxyImplProvider));

    this.proxyProvider =
        ProvideSqliteQueryBuilderFactory.create(builder.androidModule);

    this.contentResolverProvider =
        DoubleCheck.provider(
            ContentResolverFactory.create(builder.androidModule, this.getContextProvider));

    // Combines the database provider, a query builder and the content resolver. The query builder
    // factory is used unwrapped, unlike most providers here.
    this.queryHelper =
        QueryHelper_Factory.create(
            this.databaseProvider,
            this.proxyProvider,
            this.contentResolverProvider);

    this.objectMapperProvider =
        ProvideObjectMapperFactory.create(
            builder.applicationModule, ObjectMapperProvider_Factory.create());

    // No field injection here either. The city dao is fed only by the database provider and the
    // object mapper.
    this.daoCityImplProvider =
        DaoCityImpl_Factory.create(
            MembersInjectors.noOp(), this.databaseProvider, this.objectMapperProvider);

    this.daoCityProvider = DoubleCheck.provider(DaoCityFactory.create(builder.applicationModule, this.daoCityImplProvider));

    this.initialLocationProvider =
        InitialLocationProvider_Factory.create(this.locationManagerProvider);

    // The initial location comes from the location manager and seeds the location filter that
    // follows.
    this.lastLocationProvider =
        DoubleCheck.provider(
            InitialLocationFactory.create(builder.applicationModule, this.initialLocationProvider));

    // The filter also takes the condition checker, so the mock-location setting must be wired
    // before it.
    this.locationFilterImplProvider =
        DoubleCheck.provider(
            LocationFilterImpl_Factory.create(
                this.lastLocationProvider, this.eventBusProvider, this.positionVerifierProvider));

    this.locationWithFilterProvider =
        DoubleCheck.provider(
            ProvideLocationHolderFactory.create(
                builder.applicationModule, this.locationFilterImplProvider));

    this.clockProvider = DoubleCheck.provider(TimeFactory.create(builder.applicationModule));

    // Needs the city dao, the filtered location source and the clock, so all three must be
    // assigned above.
    this.closeCityProvider =
        DoubleCheck.provider(
            CloseCity_Factory.create(
                this.daoCityProvider,
                this.eventBusProvider,
                this.locationWithFilterProvider,
                this.clockProvider));

    this.connectivityManagerProvider =
        DoubleCheck.provider(
            ProvideConnectivityManagerFactory.create(
                builder.androidModule, this.getContextProvider));

    // Watches connectivity through the connectivity manager assigned just above. Nothing is
    // field-injected into it.
    this.broadcastDispatcherProvider =
        DoubleCheck.provider(
            BroadcastDispatcher_Factory.create(
                MembersInjectors.noOp(),
                this.faultCheckerProvider,
                this.eventBusProvider,
                this.connectivityManagerProvider));

    // Unlike most providers here, this factory is used directly without the DoubleCheck wrapper.
    this.sharedPreferencesProvider = SharedPreferencesFactory.create(builder.applicationModule
    );

    this.audioManagerProvider =
        DoubleCheck.provider(
            AudioManagerFactory.create(builder.androidModule, this.getContextProvider));

    this.androidIdGeneratorProvider =
        AndroidIdGenerator_Factory.create(this.contentResolverProvider);

    // The only provider taken from rootApplicationModule rather than applicationModule.
    this.deviceIdSourceProvider =
        DoubleCheck.provider(
            IdGeneratorFactory.create(
                builder.rootApplicationModule, this.androidIdGeneratorProvider));

    // The device provider combines stored preferences, the audio manager and the id source.
    // deviceInfoProvider below is built from it.
    this.deviceProvider =
        DeviceProvider_Factory.create(
            this.sharedPreferencesProvider,
            this.audioManagerProvider,
            this.deviceIdSourceProvider);

    this.deviceInfoProvider =
        DoubleCheck.provider(DeviceFactory.create(builder.applicationModule, this.deviceProvider));

    this.toastHelperImplProvider = ToastHelperImpl_Factory.create(this.faultCheckerProvider);

    this.toastHelperProvider =
        DoubleCheck.provider(
            ToastHelperFactory.create(builder.applicationModule, this.toastHelperImplProvider));

    // The flag comes from buildTimeParams and is fixed per build. KeyValuePairsImpl receives it
    // next.
    this.booleanProvider = DoubleCheck.provider(IsLiteProvider.create(builder.buildTimeParams));

    // Uses the database proxy and the executor, so both chains above must already be assigned.
    this.keyValuePairsImplProvider =
        DoubleCheck.provider(
            KeyValuePairsImpl_Factory.create(
                this.databaseProvider,
                this.booleanProvider,
                this.cacheExecutorProvider));

    // The selected city and the selected tour both read from this store. It has to exist before
    // either of them is built.
    this.settingsStoreProvider =
        DoubleCheck.provider(
            ProvideKeyValuePairsFactory.create(
                 builder.applicationModule,
                this.keyValuePairsImplProvider));

    this.fileProvider =
        DoubleCheck.provider(ProvidePackagePathFactory.create(builder.applicationModule));

    this.fileProvider2 =
        DoubleCheck.provider(ProvideBelmevoCachePathFactory.create(builder.applicationModule));

    this.fileProvider3 =
        DoubleCheck.provider(ProvideBelmevoFactoryPathFactory.create(builder.applicationModule));

    this.fileProvider4 =
        DoubleCheck.provider(
            ProvideBelmevoFbMediaPathFactory.create(
                builder.applicationModule));

    // Positional arguments again: four File providers in a row. The compiler cannot catch a
    // reordering here.
    this.fileSystemImplProvider =
        DoubleCheck.provider(
            FileSystemImpl_Factory.create(
                this.getContextProvider,
                this.fileProvider,
                this.fileProvider2,
                this.fileProvider3,
                this.fileProvider4));

    this.fileSystemProvider =
        DoubleCheck.provider(
            FileSystemFactory.create(builder.applicationModule, this.fileSystemImplProvider));

    this.fileProvider5 =
        DoubleCheck.provider(
            ProvideBelmevoFeedMediaPathFactory.create(builder.applicationModule));

    this.fileProvider6 =
        DoubleCheck.provider(
            ProvideBelmevoCityCardsPathFactory.create(builder.applicationModule));

    this.bundleDirectoryProvider =
        DoubleCheck.provider(
            ProvideBelmevoFactoryThumbsPathFactory.create(
                builder.applicationModule));

    this.fileProvider7 =
        DoubleCheck.provider(
            ProvideBelmevoFeedThumbsPathFactory.create(
                builder.applicationModule));

    // The download and card URLs below all come from buildTimeParams, so they are fixed per build
    // rather than read at run time.
    this.rest10BaseUrlProvider =
        DoubleCheck.provider(
            FeedImageDownloadUrlProvider.create(builder.buildTimeParams));

    this.rest10BaseUrlProvider2 =
        DoubleCheck.provider(
            FeedThumbnailDownloadUrlProvider.create(builder.buildTimeParams));

    this.rest10BaseUrlProvider3 =
        DoubleCheck.provider(
            CityCardUrlProvider.create(builder.buildTimeParams));

    this.rest10BaseUrlProvider4 =
        DoubleCheck.provider(
            IconDownloadUrlFactory.create(builder.buildTimeParams));

    this.rest10BaseUrlProvider5 =
        DoubleCheck.provider(
            ThumbnailDownloadUrlFactory.create(builder.buildTimeParams));

    this.rest10BaseUrlProvider6 =
        DoubleCheck.provider(
            AudioDownloadUrlFactory.create(builder.buildTimeParams));

    this.rest10BaseUrlProvider7 =
        DoubleCheck.provider(
            VideoDownloadUrlFactory.create(builder.buildTimeParams));

    this.rest10BaseUrlProvider8 =
        DoubleCheck.provider(
            ImageDownloadUrlFactory.create(builder.buildTimeParams));

    // The arguments are matched by position to ResourceFactoryImpl's constructor. Six of them are
    // File providers and eight are String providers. Swapping two of the same type still compiles
    // but sends files or downloads to the wrong place, so keep this order in step with the
    // constructor.
    this.resourceFactoryProvider =
        DoubleCheck.provider(
            ResourceFactoryImpl_Factory.create(
                this.fileSystemProvider,
                this.fileProvider3,
                this.fileProvider5,
                this.fileProvider4,
                this.fileProvider6,
                this.bundleDirectoryProvider,
                this.fileProvider7,
                this.rest10BaseUrlProvider,
                this.rest10BaseUrlProvider2,
                this.rest10BaseUrlProvider3,
                this.rest10BaseUrlProvider4,
                this.rest10BaseUrlProvider5,
                this.rest10BaseUrlProvider6,
                this.rest10BaseUrlProvider7,
                this.rest10BaseUrlProvider8));

    // Consumers receive the resource factory through this provider. The POI dao and the tour graph
    // builder both take it, so it must precede the dependency cycles below.
    this.providePoiResourceFactoryProvider =
        DoubleCheck.provider(
            ProvideResourceFactoryFactory.create(
                builder.applicationModule, this.resourceFactoryProvider));

    // The selected city and the POI dao depend on each other: a delegate stands in
    // for the POI dao until its real provider has been built below.
    this.daoPoiProvider = new DelegateFactory<>();

    // This receives the placeholder, not the final POI dao provider. The link only resolves once
    // the delegate is set below.
    this.selectedCityImplProvider =
        DoubleCheck.provider(
            SelectedCityImpl_Factory.create(
                this.settingsStoreProvider, this.eventBusProvider, this.daoCityProvider, this.daoPoiProvider));

    this.selectedCityProvider =
        SelectedCityFactory.create(builder.applicationModule, this.selectedCityImplProvider);

    // The POI dao needs selectedCityProvider, which in turn needs the POI dao placeholder. This is the
    // cycle the delegate breaks.
    this.poiImplProvider =
        DaoPoiImpl_Factory.create(
            MembersInjectors.noOp(),
            this.databaseProvider,
            this.selectedCityProvider,
            this.providePoiResourceFactoryProvider);

    // Keep a typed reference to the placeholder before the field is overwritten on the next
    // statement. Without it the delegate handed to the selected city could no longer be reached to
    // receive its real provider. The raw cast is needed because the field is declared as
    // Provider<PoiDao>.
    DelegateFactory<PoiDao> daoPoiProviderDelegate = (DelegateFactory) this.daoPoiProvider;
    this.daoPoiProvider =
        DoubleCheck.provider(
            DaoPoiFactory.create(
                builder.applicationModule, this.poiImplProvider));
    // From here on, calls through the placeholder reach the real POI dao provider. Dagger's
    // DelegateFactory accepts a delegate only once and fails if get is called before this point.
    // So SelectedCityImpl must not call get on its POI dao while it is being constructed inside
    // initialize.
    daoPoiProviderDelegate.setDelegatedProvider(this.daoPoiProvider);

    // Same for the tour dao, which the tour graph chain needs before it exists.
    this.daoTourProvider = new DelegateFactory<>();

    // Receives the tour dao placeholder. The real tour dao depends on the tour graph chain built
    // from this provider, so it cannot exist yet.
    this.daoTourGraphImplProvider =
        DaoTourGraphImpl_Factory.create(
            MembersInjectors.noOp(),
            this.databaseProvider,
            this.daoPoiProvider,
            this.daoTourProvider);

    this.tourStoreGraphProvider =
        DoubleCheck.provider(
            DaoTourGraphFactory.create(
                builder.applicationModule, this.daoTourGraphImplProvider));

    // Uses the tour graph dao, which already holds the tour dao placeholder. Building a graph
    // before the tour delegate is set would fail.
    this.tourGraphBuilderProvider =
        TourGraphBuilder_Factory.create(
            this.objectMapperProvider,
            this.providePoiResourceFactoryProvider,
            this.tourStoreGraphProvider,
            this.selectedCityProvider);

    this.tourGraphFactoryImplProvider =
        DoubleCheck.provider(
            TourGraphFactoryImpl_Factory.create(this.tourGraphBuilderProvider, this.eventBusProvider));

    this.tourG2Provider =
        DoubleCheck.provider(
            TourGraphFactoryFactory.create(
                builder.applicationModule, this.tourGraphFactoryImplProvider));

    // The tour dao depends on the tour graph repository. That dependency closes the cycle back to
    // daoTourGraphImplProvider.
    this.daoTourImplProvider =
        DaoTourImpl_Factory.create(
            MembersInjectors.noOp(),
            this.databaseProvider,
            this.tourG2Provider);

    // Same pattern as the POI dao. Hold the placeholder while the field is replaced by the real
    // provider, then point the placeholder at it.
    DelegateFactory<TourStore> daoTourProviderDelegate = (DelegateFactory) this.daoTourProvider;
    this.daoTourProvider =
        DoubleCheck.provider(
            DaoTourFactory.create(
                builder.applicationModule, this.daoTourImplProvider));
    // The tour graph dao now reaches the real tour dao through the delegate. This must happen
    // before anything resolves a tour graph. It may be set only once.
    daoTourProviderDelegate.setDelegatedProvider(this.daoTourProvider);

    // Built after the delegate swap, so it captures the real tour dao provider rather than the
    // placeholder.
    this.selectedTourImplProvider =
        DoubleCheck.provider(
            SelectedTourImpl_Factory.create(this.settingsStoreProvider, this.eventBusProvider, this.daoTourProvider));

    this.tourSelectionProvider =
        DoubleCheck.provider(
            SelectedTourFactory.create(
                builder.applicationModule, this.selectedTourImplProvider));

    // Placeholder for the guide. GuideContextFactory captures it now, and the real provider has to
    // be assigned to it through setDelegatedProvider before the guide is first requested.
    this.guideProvider2 = new DelegateFactory<>();

    this.guideContextProvider =
        DoubleCheck.provider(
            GuideContextFactory.create(builder.applicationModule, this.guideProvider2));

    // Placeholder for the media manager, captured by the media event dispatcher. Any get through
    // it before a delegate is set fails.
    this.mediaQueueProvider = new DelegateFactory<>();

    this.mediaEventDispatcherImplProvider =
        DoubleCheck.provider(
            MediaEventDispatcherImpl_Factory.create(this.eventBusProvider, this.mediaQueueProvider));

    this.mediaEventDispatcherProvider =
        DoubleCheck.provider(
            ProvideMediaEventDispatcherFactory.create(
                builder.applicationModule, this.mediaEventDispatcherImplProvider));

    this.internetAvailableProvider =
        DoubleCheck.provider(InternetAvailable_Factory.create(this.connectivityManagerProvider));

    this.internetAvailableProvider2 =
        DoubleCheck.provider(
            InternetAvailableFactory.create(
                builder.applicationModule, this.internetAvailableProvider));

    // Used unwrapped. mediaPlayerFactory passes it through VideoPresenterProvider without the DoubleCheck
    // wrapper.
    this.videoPresenterImplProvider = VideoPresenterImpl_Factory.create(this.getContextProvider);

    this.mediaPlayerFactory =
        VideoPresenterProvider.create(
            builder.applicationModule, this.videoPresenterImplProvider);

    // Built from the shared object mapper, so it must come after objectMapperProvider is assigned.
    this.jsonFactoryProvider =
        JsonFactoryProvider.create(builder.applicationModule, this.objectMapperProvider);

    this.networkProxyImplProvider = NetworkProxyImpl_Factory.create(this.jsonFactoryProvider, this.fileSystemProvider);

    // Combines a user setting with connectivity state. The resulting condition gates the network proxy
    // below.
    this.networkRestrictionProvider =
        NetworkRestriction_Factory.create(this.settingsHelperProvider, this.connectivityManagerProvider);

    this.networkAvailableProvider =
        DoubleCheck.provider(
            NetworkRestrictionConditionProvider.create(
                builder.applicationModule, this.networkRestrictionProvider));

    // The proxy is paired with the restriction condition. Downloads created further down go through
    // this combination.
    this.networkProxyProvider =
        NetworkProxyProvider.create(
            builder.applicationModule, this.networkProxyImplProvider, this.networkAvailableProvider);

    this.daoFileImplProvider =
        DaoFileImpl_Factory.create(
            MembersInjectors.noOp(), this.faultCheckerProvider);

    this.fileTagStoreProvider =
        DoubleCheck.provider(
            DaoFileFactory.create(
                builder.applicationModule, this.daoFileImplProvider));

    // Download jobs get the restricted network proxy, the plain internet-availability check, the file
    // store and the file dao, matched to the constructor by position.
    this.fileDownloadJobFactoryImplProvider =
        DoubleCheck.provider(
            FileDownloadJobFactoryImpl_Factory.create(
                this.networkProxyProvider,
                this.internetAvailableProvider,
                this.fileSystemProvider,
                this.fileTagStoreProvider));

    this.downloadFactoryProvider =
        DoubleCheck.provider(
            FileDownloadJobFactoryFactory.create(
                builder.applicationModule, this.fileDownloadJobFactoryImplProvider));

    // The prefetch queue needs the download manager and the media event source, so both the media
    // event dispatcher and the download chain must already exist.
    this.prefetchQueueImplProvider =
        DoubleCheck.provider(
            PrefetchQueueImpl_Factory.create(
                MembersInjectors.noOp(),
                this.downloadFactoryProvider,
                this.mediaEventDispatcherProvider,
                this.cacheExecutorProvider,
                this.eventBusProvider));

    // The prefetch queue is exposed to consumers through this provider.
    this.prefetchQueueProvider =
        DoubleCheck.provider(
            ProvidePrefetchQueueFactory.create(
                builder.applicationModule, this.prefetchQueueImplProvider));

    // Placeholder for the composite player, captured by the player factory below. It must receive its
    // real provider before the player is first requested.
    this.compositePlayerProvider = new DelegateFactory<>();

    this.mediaPlayerProvider =
        DoubleCheck.provider(
            GenericPlayerFactory.create(builder.applicationModule, this.compositePlayerProvider));
  }

  // Wires the media playback, guide, bundle, REST, import, store, foursquare and feed bindings.
  private void initializeProviders(Builder builder) {
    // Each create call captures the provider objects held in the fields at that moment. Every
    // field passed in must therefore already be assigned, and reassigning a field later does not
    // reach providers built before the reassignment. DoubleCheck makes this provider lazy and
    // thread-safe, returning one instance for the lifetime of the component.
    this.audioFocusControllerProvider =
        DoubleCheck.provider(AudioFocusControllerProvider.create(builder.applicationModule, audioManagerProvider, mediaPlayerProvider));

    // This value is read from build-time parameters and shared, as a single cached instance, by
    // the lock check and the guide.
    this.booleanProvider2 =
        DoubleCheck.provider(OnlineForFreeProvider.create(builder.buildTimeParams));

    // this.guide still holds its DelegateFactory placeholder here, because the real provider is
    // assigned further down. The guide controller therefore must not call get() on the guide until
    // the delegate is set after guideImpl is wired.
    this.guideControllerProvider =
        DoubleCheck.provider(ProvideGuideFactory.create(builder.applicationModule, this.guideProvider2));

    this.tourAwareLockCheckProvider =
        DoubleCheck.provider(ProvideTourAwareLockCheckFactory.create(builder.applicationModule, booleanProvider2, guideControllerProvider));

    // This provider is unscoped, so every get() constructs a new PlayerFactoryImpl. Only
    // playerFactoryProvider below caches one.
    this.playerFactoryImplProvider =
        PlayerFactoryImpl_Factory.create(fileSystemProvider, mediaEventDispatcherProvider, eventBusProvider, internetAvailableProvider2, mediaPlayerFactory, getContextProvider, prefetchQueueProvider, audioFocusControllerProvider, tourAwareLockCheckProvider);

    this.playerFactoryProvider =
        DoubleCheck.provider(ProvidePlayerFactoryFactory.create(builder.applicationModule, playerFactoryImplProvider));

    // The field must already hold a DelegateFactory placeholder at this point, or the cast throws
    // ClassCastException. Providers built earlier captured that placeholder, not a real provider.
    // Once this method reassigns the field, only the placeholder reaches the old consumers, so it
    // must be pointed at the replacement below.
    DelegateFactory<CompositePlayer> compositePlayerProviderDelegate = (DelegateFactory) this.compositePlayerProvider;
    // This must be assigned before mediaQueueImplProvider, so that mediaQueueImplProvider captures the real scoped
    // provider rather than the placeholder.
    this.compositePlayerProvider =
        DoubleCheck.provider(CompositePlayer_Factory.create(playerFactoryProvider));
    // This connects every earlier consumer of the placeholder to the scoped CompositePlayer
    // provider. Until this line runs, calling get() on the placeholder fails. A DelegateFactory
    // accepts one delegate only, so setting it a second time throws IllegalStateException.
    compositePlayerProviderDelegate.setDelegatedProvider(this.compositePlayerProvider);

    this.mediaQueueImplProvider =
        DoubleCheck.provider(MediaQueueImpl_Factory.create(eventBusProvider, this.compositePlayerProvider, vibrateHelperProvider2, providePoiResourceFactoryProvider));

    // Same placeholder pattern as compositePlayerProvider. Several trigger strategies below capture
    // this.mediaManager after the reassignment, while providers built earlier hold the
    // placeholder.
    DelegateFactory<MediaQueue> mediaQueueProviderDelegate = (DelegateFactory) this.mediaQueueProvider;
    this.mediaQueueProvider =
        DoubleCheck.provider(ProvideMediaQueueFactory.create(builder.applicationModule, mediaQueueImplProvider));
    mediaQueueProviderDelegate.setDelegatedProvider(this.mediaQueueProvider);

    this.locationSourceProvider =
        DoubleCheck.provider(ProvideLocationFilterFactory.create(builder.applicationModule, locationFilterImplProvider));

    this.autoRadiusHandlerProvider =
        DoubleCheck.provider(AutoRadiusHandlerProvider.create(builder.applicationModule, locationSourceProvider));

    // This strategy is unscoped, so every consumer that calls get(), such as inTourTriggerStrategyProvider and
    // guideProtocolStateMachineProvider, receives its own instance.
    this.bundlePoiTriggerStrategyProvider =
        OffTourPoiTriggerStrategy_Factory.create(guideContextProvider, this.mediaQueueProvider, daoPoiProvider, eventBusProvider, autoRadiusHandlerProvider, internetAvailableProvider2, daoTourProvider);

    // This captures mediaQueueImplProvider directly rather than the module-provided mediaQueueProvider. Both resolve
    // to the same cached MediaQueueImpl only because mediaQueueImplProvider is itself wrapped in DoubleCheck.
    this.getBroadcastMediaQueueSyncer =
        DoubleCheck.provider(ProvidePlaylistFactory.create(builder.applicationModule, eventBusProvider, mediaQueueImplProvider));

    this.tourSequenceCommandControllerProvider =
        DoubleCheck.provider(TourCommandSequenceControllerFactory.create(builder.applicationModule, this.mediaQueueProvider, eventBusProvider, internetAvailableProvider2, getBroadcastMediaQueueSyncer));

    this.roamingPoiTriggerStrategyProvider =
        RoamingPoiTriggerStrategy_Factory.create(this.mediaQueueProvider, daoPoiProvider, eventBusProvider, autoRadiusHandlerProvider, internetAvailableProvider);

    this.targetNodeInProximityChangedEventProducerProvider =
        TargetNodeInProximityChangedEventProducer_Factory.create(guideContextProvider, eventBusProvider);

    this.booleanProvider3 =
        DoubleCheck.provider(ShouldJoinAutomaticallyProvider.create(builder.buildTimeParams));

    // MembersInjectors.noOp() means no field injection is applied after construction. All
    // dependencies come through the factory arguments.
    this.navigatingToTourStrategyProvider =
        NavigatingToTourStrategy_Factory.create(MembersInjectors.noOp(), guideContextProvider, FindNearestTriggerableNodeStrategy_Factory.create(), eventBusProvider, autoRadiusHandlerProvider, targetNodeInProximityChangedEventProducerProvider, booleanProvider3);

    // Each call to FindNearestTriggerableNodeStrategy_Factory.create() yields a separate unscoped
    // factory, so this strategy and navigatingToTourStrategyProvider do not share an instance.
    this.inTourTriggerStrategyProvider =
        InTourTriggerStrategy_Factory.create(MembersInjectors.noOp(), guideContextProvider, FindNearestTriggerableNodeStrategy_Factory.create(), this.mediaQueueProvider, autoRadiusHandlerProvider, bundlePoiTriggerStrategyProvider, targetNodeInProximityChangedEventProducerProvider, eventBusProvider, tourSequenceCommandControllerProvider, prefetchQueueProvider);

    this.onTourTargetStrategyProvider =
        OnTourTargetStrategy_Factory.create(eventBusProvider, tourSelectionProvider);

    this.offTourTargetStrategyProvider =
        OffTourTargetStrategy_Factory.create(eventBusProvider, tourSelectionProvider);

    // This is unscoped, but it is consumed only through bundleDaoProvider, which caches a single instance.
    this.daoBundleImplProvider =
        DaoBundleImpl_Factory.create(MembersInjectors.noOp(), databaseProvider);

    this.bundleDaoProvider =
        DoubleCheck.provider(DaoBundleFactory.create(builder.applicationModule, daoBundleImplProvider));

    this.selectedBundleImplProvider =
        DoubleCheck.provider(SelectedBundleImpl_Factory.create(settingsStoreProvider, bundleDaoProvider, eventBusProvider));

    this.selectedBundleProvider =
        DoubleCheck.provider(SelectedBundleFactory.create(builder.applicationModule, selectedBundleImplProvider));

    this.mediaEventHandlerProvider =
        DoubleCheck.provider(ProvideMediaEventHandlerFactory.create(builder.applicationModule, eventBusProvider));

    this.lockProvider =
        DoubleCheck.provider(ProvideLockProvisioningFactory.create(builder.applicationModule));

    // bundleTraversalProvider and bundleStatusUpdateStrategyProvider are unscoped and built anew on every get().
    this.bundleTraversalProvider =
        BundleTraversal_Factory.create(bundleDaoProvider);

    this.bundleStatusUpdateStrategyProvider =
        BundleStatusUpdateStrategy_Factory.create(databaseProvider, bundleDaoProvider, bundleTraversalProvider);

    this.configurationValueProvider =
        DoubleCheck.provider(CityRootUrlProvider.create(builder.buildTimeParams));

    this.configurationValueProvider2 =
        DoubleCheck.provider(BundleRootUrlProvider.create(builder.buildTimeParams));

    this.configurationValueProvider3 =
        DoubleCheck.provider(AcuRatingDownloadUrlFactory.create(builder.buildTimeParams));

    // The three URLs are cached, but PathFactory itself is not, so each consumer's get() builds a
    // new one that reads those shared values.
    this.pathFactoryProvider =
        PathFactory_Factory.create(configurationValueProvider, configurationValueProvider2, configurationValueProvider3);

    this.configurationValueProvider4 =
        DoubleCheck.provider(PrimaryLangProvider.create(builder.buildTimeParams));

    // Fallback is driven by the single primary-language value from build-time parameters.
    this.languageFallbackProvider =
        LanguageFallback_Factory.create(configurationValueProvider4);

    // This placeholder breaks a cycle. envelopeHttpMessageConverterProvider needs the converter factory, and the
    // converter factory needs envelopeHttpMessageConverterProvider. The placeholder must be created before
    // envelopeHttpMessageConverterProvider so the converter can capture a provider that does not exist yet.
    this.httpMessageConverterFactoryProvider = new DelegateFactory<>();

    this.envelopeHttpMessageConverterProvider =
        EnvelopeHttpMessageConverter_Factory.create(objectMapperProvider, this.httpMessageConverterFactoryProvider, JsonEnvelopeFactory_Factory.create());

    // This is not wrapped in DoubleCheck, so each get() asks the module for a converter.
    this.mappingJackson2HttpMessageConverterProvider =
        JacksonMessageConverterProvider.create(builder.applicationModule, objectMapperProvider);

    // This cast is safe only because the field was assigned a DelegateFactory just above. Moving
    // the placeholder creation elsewhere, or dropping it, breaks this line.
    DelegateFactory<HttpMessageConverterFactory> httpMessageConverterFactoryProviderDelegate = (DelegateFactory) this.httpMessageConverterFactoryProvider;
    this.httpMessageConverterFactoryProvider =
        HttpMessageConverterFactory_Factory.create(envelopeHttpMessageConverterProvider, mappingJackson2HttpMessageConverterProvider);
    // From here on, envelopeHttpMessageConverterProvider's captured placeholder forwards to the real factory. Neither
    // provider is wrapped in DoubleCheck, so each get() builds fresh instances on both sides of
    // the cycle.
    httpMessageConverterFactoryProviderDelegate.setDelegatedProvider(this.httpMessageConverterFactoryProvider);

    this.clientHttpReqFactoryProvider =
        DoubleCheck.provider(ClientHttpRequestFactoryProvider.create(builder.applicationModule));

    // This captures the real HttpMessageConverterFactory provider, because the field was
    // reassigned above. envelopeHttpMessageConverterProvider still holds the placeholder.
    this.restHelperImplProvider =
        RestHelperImpl_Factory.create(objectMapperProvider, this.httpMessageConverterFactoryProvider, clientHttpReqFactoryProvider);

    // restClientProvider caches one RestClient. restHelperImplProvider alone would build a new RestHelperImpl on
    // every get().
    this.restClientProvider =
        DoubleCheck.provider(ProvideRestHelperFactory.create(builder.applicationModule, restHelperImplProvider));

    this.configurationValueProvider5 =
        DoubleCheck.provider(EditorApiUrlProvider.create(builder.buildTimeParams));

    this.testRemoteServiceImplProvider =
        TestRemoteServiceImpl_Factory.create(networkProxyProvider, restClientProvider, configurationValueProvider5);

    // This binding wraps the test remote service, which is built with configurationValueProvider5 and
    // restClientProvider.
    this.jsonSourceProvider =
        DoubleCheck.provider(TestRemoteServiceFactory.create(builder.applicationModule, testRemoteServiceImplProvider));

    this.configurationValueProvider6 =
        DoubleCheck.provider(HtmlRootUrlProvider.create(builder.buildTimeParams));

    this.zippedWebPageFactoryImplProvider =
        ZippedWebPageFactoryImpl_Factory.create(fileSystemProvider, downloadFactoryProvider, bundleDaoProvider, sharedPreferencesProvider, configurationValueProvider6);

    // Only this cached wrapper keeps ZippedWebPageFactoryImpl to a single instance. The batches
    // and importers all capture zippedWebPageFactoryProvider rather than zippedWebPageFactoryImplProvider.
    this.zippedWebPageFactoryProvider =
        DoubleCheck.provider(ZippedWebPageFactoryFactory.create(builder.applicationModule, zippedWebPageFactoryImplProvider));

    this.zippedFileImporterProvider =
        ZippedFileImporter_Factory.create(fileSystemProvider);

    this.zippedJsonImporterProvider =
        ZippedJsonImporter_Factory.create(zippedFileImporterProvider, jsonFactoryProvider);

    this.daoRatingImplProvider =
        DaoRatingImpl_Factory.create(MembersInjectors.noOp(), databaseProvider, deviceInfoProvider);

    this.daoRatingProvider =
        DoubleCheck.provider(DaoRatingFactory.create(builder.applicationModule, daoRatingImplProvider));

    // The four batch kinds share most dependencies. Each is unscoped, so a new batch object is
    // built per get().
    this.jsonBatchProvider =
        JsonBatch_Factory.create(MembersInjectors.noOp(), eventBusProvider, databaseProvider, daoCityProvider, daoTourProvider, downloadFactoryProvider, zippedJsonImporterProvider, daoPoiProvider, clockProvider, tourStoreGraphProvider, daoRatingProvider, jsonFactoryProvider, pathFactoryProvider, fileTagStoreProvider, networkProxyProvider, bundleDaoProvider, zippedWebPageFactoryProvider);

    this.jsonTourImportBatchProvider =
        JsonTourImportBatch_Factory.create(MembersInjectors.noOp(), eventBusProvider, databaseProvider, daoCityProvider, daoTourProvider, downloadFactoryProvider, zippedJsonImporterProvider, pathFactoryProvider, languageFallbackProvider, daoPoiProvider, clockProvider, tourStoreGraphProvider, daoRatingProvider, jsonFactoryProvider, fileTagStoreProvider, networkProxyProvider, bundleDaoProvider, zippedWebPageFactoryProvider);

    this.tourImportBatchProvider =
        TourImportBatch_Factory.create(MembersInjectors.noOp(), eventBusProvider, databaseProvider, daoCityProvider, bundleDaoProvider, daoTourProvider, fileSystemProvider, zippedJsonImporterProvider, downloadFactoryProvider, zippedWebPageFactoryProvider, pathFactoryProvider, languageFallbackProvider, daoPoiProvider, clockProvider, tourStoreGraphProvider, daoRatingProvider, jsonFactoryProvider, fileTagStoreProvider, networkProxyProvider);

    this.uarBatchProvider =
        UarBatch_Factory.create(MembersInjectors.noOp(), eventBusProvider, downloadFactoryProvider, databaseProvider, daoCityProvider, daoTourProvider, fileSystemProvider, zippedJsonImporterProvider, daoPoiProvider, clockProvider, tourStoreGraphProvider, daoRatingProvider, jsonFactoryProvider, pathFactoryProvider, fileTagStoreProvider, networkProxyProvider, bundleDaoProvider, zippedWebPageFactoryProvider);

    // The batch factory captures all four batch providers and can hand out any of them.
    this.batchFactoryImplProvider =
        BatchFactoryImpl_Factory.create(jsonBatchProvider, jsonTourImportBatchProvider, tourImportBatchProvider, uarBatchProvider);

    // This binding is unscoped and is called through the module on every get(), unlike most module
    // bindings here.
    this.batchFactoryProvider =
        BatchFactoryProvider.create(builder.applicationModule, batchFactoryImplProvider);

    this.daoTagImplProvider =
        DaoTagImpl_Factory.create(MembersInjectors.noOp(), databaseProvider, daoTourProvider);

    // This field holds the tag DAO, despite its name.
    this.daoTagProvider =
        DoubleCheck.provider(DaoTagFactory.create(builder.applicationModule, daoTagImplProvider));

    this.configurationValueProvider15 =
        DoubleCheck.provider(FreeCountryIdProvider.create(builder.buildTimeParams));

    this.resourcesProvider =
        DoubleCheck.provider(ProvideResourcesFactory.create(builder.androidModule, getContextProvider));

    // configurationValueProvider15 and resources must already be assigned here, since the importer captures them
    // now.
    this.storeImporter2Provider =
        StoreImporter_Factory.create(MembersInjectors.noOp(), databaseProvider, bundleDaoProvider, daoCityProvider, daoTourProvider, daoTagProvider, eventBusProvider, configurationValueProvider15, resourcesProvider, objectMapperProvider);

    this.minimalStoreImporterProvider =
        MinimalStoreImporter_Factory.create(databaseProvider, daoCityProvider, eventBusProvider, configurationValueProvider15);

    this.stringToLongProvider =
        DoubleCheck.provider(LiteCityIdProvider.create(builder.buildTimeParams));

    this.fileProvider8 =
        DoubleCheck.provider(ProvideStoreJsonPathFactory.create(builder.applicationModule));

    // The store file importer combines the full and minimal importers. stringToLongProvider and fileProvider8
    // both come from cached providers.
    this.storeFileImporterProvider =
        StoreFileImporter_Factory.create(storeImporter2Provider, minimalStoreImporterProvider, stringToLongProvider, fileProvider8, fileSystemProvider, jsonFactoryProvider);

    // This captures lock, bundleStatusUpdateStrategyProvider, jsonSourceProvider and storeFileImporterProvider. All of
    // them must be assigned above this point.
    this.remoteImporterFactoryProvider =
        RemoteImporterFactory_Factory.create(bundleDaoProvider, daoTourProvider, internetAvailableProvider, fileSystemProvider, databaseProvider, sharedPreferencesProvider, eventBusProvider, daoCityProvider, lockProvider, bundleStatusUpdateStrategyProvider, pathFactoryProvider, languageFallbackProvider, jsonSourceProvider, zippedWebPageFactoryProvider, fileProvider3, batchFactoryProvider, storeFileImporterProvider, objectMapperProvider, configurationValueProvider4);

    this.configurationValueProvider16 =
        DoubleCheck.provider(StoreDownloadUrlFactory.create(builder.buildTimeParams));

    // StoreImpl is unscoped, but it is consumed through purchaseCallbackProvider, which caches it.
    this.storeImplProvider =
        StoreImpl_Factory.create(settingsStoreProvider, downloadFactoryProvider, storeFileImporterProvider, configurationValueProvider16, clockProvider, fileProvider8);

    this.purchaseCallbackProvider =
        DoubleCheck.provider(StoreFactory.create(builder.applicationModule, storeImplProvider));

    this.searchForTourUpgradeProvider =
        SearchForTourUpgrade_Factory.create(cacheExecutorProvider, clockProvider, networkProxyProvider, eventBusProvider, pathFactoryProvider, fileTagStoreProvider);

    // This captures this.mediaManager after its reassignment, together with guideControllerProvider, which
    // still forwards through the guide placeholder until the guide delegate is set.
    this.belmeVoProvider =
        DoubleCheck.provider(BelmeVo_Factory.create(selectedCityProvider, selectedBundleProvider, tourSelectionProvider, mediaEventHandlerProvider, remoteImporterFactoryProvider, daoCityProvider, bundleDaoProvider, daoTourProvider, daoPoiProvider, guideControllerProvider, eventBusProvider, purchaseCallbackProvider, mediaPlayerProvider, this.mediaQueueProvider, searchForTourUpgradeProvider));

    this.booleanProvider4 =
        DoubleCheck.provider(DeveloperToolsEnabledProvider.create(builder.buildTimeParams));

    // This takes the most dependencies of any binding here. Every trigger and target strategy and
    // belmeVoProvider must already be assigned, which is why it comes after them.
    this.guideProtocolStateMachineProvider =
        GuideStateMachine_Factory.create(MembersInjectors.noOp(), guideContextProvider, this.mediaQueueProvider, eventBusProvider, locationWithFilterProvider, locationSourceProvider, daoPoiProvider, daoTourProvider, autoRadiusHandlerProvider, bundlePoiTriggerStrategyProvider, tourSequenceCommandControllerProvider, roamingPoiTriggerStrategyProvider, navigatingToTourStrategyProvider, inTourTriggerStrategyProvider, onTourTargetStrategyProvider, offTourTargetStrategyProvider, getBroadcastMediaQueueSyncer, belmeVoProvider, booleanProvider4, selectedCityProvider, bundleDaoProvider, prefetchQueueProvider);

    // This injector fills the fields of GuideImpl after construction, including guideProtocolStateMachineProvider,
    // so the state machine provider must exist before this line.
    this.guideImplMembersInjector =
        GuideImpl_MembersInjector.create(deviceInfoProvider, toastHelperProvider, DistanceFormat_Factory.create(), tourSelectionProvider, eventBusProvider, guideProtocolStateMachineProvider, tourG2Provider, bundleDaoProvider, daoTourProvider, factoryProvider6, booleanProvider2);

    // The guide placeholder was handed out earlier, for example to guideControllerProvider, so it must be
    // resolved here. The scoped GuideImpl provider builds the instance and then applies guideImplMembersInjector,
    // which supplies its fields.
    DelegateFactory<GuideImpl> guideProvider2Delegate = (DelegateFactory) this.guideProvider2;
    this.guideProvider2 =
        DoubleCheck.provider(GuideImpl_Factory.create(guideImplMembersInjector));
    // Once this runs, every consumer that captured the guide placeholder reaches the single scoped
    // GuideImpl.
    guideProvider2Delegate.setDelegatedProvider(this.guideProvider2);

    this.daoFoursquarePoiImplProvider =
        DaoFoursquarePoiImpl_Factory.create(MembersInjectors.noOp(), databaseProvider, objectMapperProvider);

    // This field holds the Foursquare POI DAO binding from the module, despite its name.
    this.daoFoursquarePoiProvider =
        DoubleCheck.provider(DaoFoursquareApiFactory.create(builder.applicationModule, daoFoursquarePoiImplProvider));

    this.stringValueCxProvider =
        DoubleCheck.provider(FqClientIdProvider.create(builder.buildTimeParams));

    this.stringValueCyProvider =
        DoubleCheck.provider(FqClientSecretProvider.create(builder.buildTimeParams));

    this.stringValueCzProvider =
        DoubleCheck.provider(FqRedirectUrlProvider.create(builder.buildTimeParams));

    this.configurationValueProvider7 =
        DoubleCheck.provider(FqApiVersionProvider.create(builder.buildTimeParams));

    // The client id, secret, redirect URL and API version all come from build-time parameters and
    // are cached once per component.
    this.foursquareClientProvider =
        DoubleCheck.provider(FoursquareFactory.create(builder.applicationModule, eventBusProvider, stringValueCxProvider, stringValueCyProvider, stringValueCzProvider, configurationValueProvider7));

    this.importPoisFromFoursquareJobProvider =
        ImportPoisFromFoursquareJob_Factory.create(foursquareClientProvider, daoFoursquarePoiProvider);

    // This captures daoFoursquarePoiProvider and importPoisFromFoursquareJobProvider. Both must be assigned above this
    // point.
    this.extendedRemotePOIImporterTaskProvider =
        ExtendedRemotePOIImporterTask_Factory.create(MembersInjectors.noOp(), eventBusProvider, databaseProvider, fileSystemProvider, daoCityProvider, daoTourProvider, lockProvider, batchFactoryProvider, pathFactoryProvider, languageFallbackProvider, daoPoiProvider, bundleDaoProvider, storeFileImporterProvider, daoFoursquarePoiProvider, importPoisFromFoursquareJobProvider);

    this.internalCityPreviewProvider =
        DoubleCheck.provider(InternalCityPreview_Factory.create(MembersInjectors.noOp(), extendedRemotePOIImporterTaskProvider, eventBusProvider, cacheExecutorProvider));

    // This wraps the single cached InternalCityPreview.
    this.automaticPoiDownloadControllerProvider =
        DoubleCheck.provider(AutomaticPoiDownloadControllerFactory.create(builder.applicationModule, internalCityPreviewProvider));

    this.configurationValueProvider8 =
        DoubleCheck.provider(AppShopIdProvider.create(builder.buildTimeParams));

    this.configurationValueProvider9 =
        DoubleCheck.provider(AppVersionUrlProvider.create(builder.buildTimeParams));

    this.configurationValueProvider10 =
        DoubleCheck.provider(FeedApiUrlProvider.create(builder.buildTimeParams));

    this.configurationValueProvider11 =
        DoubleCheck.provider(ShopApiUrlProvider.create(builder.buildTimeParams));

    this.configurationValueProvider12 =
        DoubleCheck.provider(ForcedBundleJsonUrlProvider.create(builder.buildTimeParams));

    this.configurationValueProvider13 =
        DoubleCheck.provider(I18nFolderUrlProvider.create(builder.buildTimeParams));

    this.stringToIntegerProvider =
        DoubleCheck.provider(AppVersionCodeProvider.create(builder.buildTimeParams));

    this.configurationValueProvider14 =
        DoubleCheck.provider(PartnerIdProvider.create(builder.buildTimeParams));

    // This captures restClientProvider, daoRatingProvider and all the URL and id providers. Each must
    // already be assigned here, and the resulting service is cached.
    this.remoteServiceImplProvider =
        DoubleCheck.provider(RemoteServiceImpl_Factory.create(MembersInjectors.noOp(), getContextProvider, deviceInfoProvider, settingsStoreProvider, restClientProvider, objectMapperProvider, configurationValueProvider8, configurationValueProvider9, configurationValueProvider10, configurationValueProvider11, configurationValueProvider12, configurationValueProvider13, stringToIntegerProvider, configurationValueProvider14, daoRatingProvider, eventBusProvider, internetAvailableProvider2));

    // This is unscoped. Caching happens one level up, in remoteService2Provider, which also depends on
    // networkAvailableProvider.
    this.remoteServiceProvider =
        ApplicationModuleRemoteServiceFactory.create(builder.applicationModule, remoteServiceImplProvider);

    this.remoteService2Provider =
        DoubleCheck.provider(RemoteServiceFactory.create(builder.applicationModule, networkAvailableProvider, remoteServiceProvider));

    // The feed controller is unscoped. feedItemExporterProvider below goes through the module on every get()
    // without caching.
    this.feedControllerImplProvider =
        FeedControllerImpl_Factory.create(getContextProvider, deviceInfoProvider, databaseProvider, networkProxyProvider, remoteService2Provider, fileSystemProvider, configurationValueProvider10, resourcesProvider, providePoiResourceFactoryProvider, fileProvider5, objectMapperProvider);

    this.feedItemExporterProvider =
        FeedControllerFactory.create(builder.applicationModule, feedControllerImplProvider);
  }

  // Wires the feed, analytics, logging, viator, rating, map download and purchase bindings.
  private void initializeBindings(Builder builder) {
    // Every provider passed to a create call is read from its field at this moment. Any field
    // used here or below must already be assigned, or the factory keeps a null Provider and
    // fails only when it is first asked for a value.
    daoActiveFeedItemImplProvider = DaoActiveFeedItemImpl_Factory.create(locationWithFilterProvider, deviceInfoProvider, databaseProvider, feedItemExporterProvider);
    // The implementation provider is handed to the module factory instead of being used
    // directly, so consumers of daoActiveFeedItemProvider get whatever the module returns for it.
    daoActiveFeedItemProvider = DaoActiveFeedItemFactory.create(builder.applicationModule, daoActiveFeedItemImplProvider);
    // The async provider depends on daoActiveFeedItemProvider, so it must follow the line above.
    daoActiveFeedItemAsyncProvider = DoubleCheck.provider(DaoActiveFeedItemAsyncProvider_Factory.create(daoActiveFeedItemProvider));
    daoActiveFeedItemAsyncProvider2 = DoubleCheck.provider(DaoActiveFeedItemAsyncFactory.create(builder.applicationModule, daoActiveFeedItemAsyncProvider));
    // This also feeds itemCheckerProvider below and is passed to the eager-singleton injector
    // directly. The implementation and its interface binding both need to exist before those
    // lines run.
    activeFeedItemHolderImplProvider = DoubleCheck.provider(ActiveFeedItemHolderImpl_Factory.create(daoActiveFeedItemAsyncProvider2, eventBusProvider, contentResolverProvider));
    feedItemHolderProvider = DoubleCheck.provider(ActiveFeedItemHolderFactory.create(builder.applicationModule, activeFeedItemHolderImplProvider));
    // The no-op members injector means nothing beyond the constructor arguments is injected
    // into DaoTracklogImpl.
    daoTracklogImplProvider = DaoTracklogImpl_Factory.create(dagger.internal.MembersInjectors.noOp(), databaseProvider, providePoiResourceFactoryProvider);
    pendingDaoProvider = DoubleCheck.provider(DaoTracklogFactory.create(builder.applicationModule, daoTracklogImplProvider));
    // booleanValueDbProvider is created here, not earlier, because itemCheckerProvider on the next line
    // is its first consumer. eventLogBatchHeaderProvider reuses it further down.
    booleanValueDbProvider = DoubleCheck.provider(IsRentedProvider.create(builder.buildTimeParams));
    itemCheckerProvider = DoubleCheck.provider(TracklogRecorderImpl_Factory.create(daoActiveFeedItemAsyncProvider2, feedItemHolderProvider, pendingDaoProvider, eventBusProvider, locationWithFilterProvider, sharedPreferencesProvider, booleanValueDbProvider, clockProvider));
    contextProvider3 = DoubleCheck.provider(ApplicationModuleTracklogRecorderFactory.create(builder.applicationModule, itemCheckerProvider));
    schedulerProvider = DoubleCheck.provider(AnalyticsScheduler_Factory.create(eventBusProvider));
    fileDzProvider = DoubleCheck.provider(ProvideBelmevoAnalyticsArchivePathFactory.create(builder.applicationModule));
    // BatchFolder is shared by the uploader and by builderProvider. Both read this same provider,
    // so it must stay assigned before either of them.
    batchFolderProvider = BatchFolder_Factory.create(fileSystemProvider, fileDzProvider);
    // Uploading is gated by the same analyticsEnabled and internetAvailableProvider providers used
    // elsewhere. Swapping either one changes behavior for the archiver and the batch header
    // too.
    cxProvider = DoubleCheck.provider(BatchUploaderImpl_Factory.create(dagger.internal.MembersInjectors.noOp(), eventBusProvider, remoteServiceProvider, batchFolderProvider, internetAvailableProvider, booleanProvider4));
    googleAnalyticsProvider = DoubleCheck.provider(GoogleAnalyticsFactory.create(builder.applicationModule, faultCheckerProvider));
    stringValueDjProvider = DoubleCheck.provider(GoogleAnalyticsPropertyIdProvider.create(builder.buildTimeParams));
    // The tracker needs both googleAnalyticsProvider and stringValueDjProvider, so those two lines must stay
    // above it.
    trackerProvider = DoubleCheck.provider(ApplicationModuleTrackerFactory.create(builder.applicationModule, googleAnalyticsProvider, stringValueDjProvider));
    eventHandlerProvider = DoubleCheck.provider(MarketIdProvider.create(builder.buildTimeParams));
    // The GA-aware DAO is wrapped by the root module's DaoEvent factory on the next line.
    // daoBatchEntryEventProvider is then shared by builderProvider and pocketLoggerProvider.
    daoProvider = GoogleAnalyticsAwareDaoEvent_Factory.create(dagger.internal.MembersInjectors.noOp(), faultCheckerProvider, objectMapperProvider, eventBusProvider, settingsStoreProvider, trackerProvider, bundleDaoProvider, eventHandlerProvider);
    daoBatchEntryEventProvider = DoubleCheck.provider(PGAEventHandlerFactory.create(builder.rootApplicationModule, daoProvider));
    analyticsEndpointUriProvider = DoubleCheck.provider(ProvideSimCountryCodeFactory.create(builder.applicationModule, getContextProvider));
    // The batch header pulls booleanProvider4, booleanValueDbProvider and booleanProvider as providers, so it
    // sees their values at build time of the header rather than here.
    eventLogBatchHeaderProvider = EventLogBatchHeader_Factory.create(deviceInfoProvider, booleanProvider4, configurationValueProvider8, configurationValueProvider14, booleanValueDbProvider, booleanProvider, analyticsEndpointUriProvider);
    archiverProvider = GZipArchiver_Factory.create(fileSystemProvider);
    // A fresh JsonEnvelopeFactory factory is created inline instead of being stored in a
    // field. No other binding in this method shares it.
    builderProvider = BatchBuilder_Factory.create(eventBusProvider, objectMapperProvider, daoBatchEntryEventProvider, batchFolderProvider, eventLogBatchHeaderProvider, JsonEnvelopeFactory_Factory.create(), archiverProvider, settingsStoreProvider);
    crashlyticsCoreProvider = DoubleCheck.provider(CrashlyticsCoreFactory.create(builder.applicationModule));
    // The archiver combines builderProvider with crashlyticsCoreProvider, so both must be assigned first.
    archiverProvider2 = DoubleCheck.provider(AnalyticsArchiver_Factory.create(dagger.internal.MembersInjectors.noOp(), eventBusProvider, builderProvider, booleanProvider4, crashlyticsCoreProvider));
    // Online is built from internetAvailableProvider and networkRestrictionProvider. It is only consumed by
    // pocketLoggerProvider on the following lines.
    onlineProvider = Online_Factory.create(internetAvailableProvider, networkRestrictionProvider);
    sourceProvider = DoubleCheck.provider(AppVersionNameProvider.create(builder.buildTimeParams));
    hasOnlineMapsETCProvider = DoubleCheck.provider(FirstRunFactory.create(builder.applicationModule));
    conditionProvider = DoubleCheck.provider(ProvideLocationEnabledFactory.create(builder.applicationModule, contentResolverProvider));
    // pocketLoggerProvider takes fifteen providers. Each of them, including hasOnlineMapsETCProvider and
    // conditionProvider just above, must be assigned before this call.
    pocketLoggerProvider = DoubleCheck.provider(PocketLogger_Factory.create(eventBusProvider, selectedCityProvider, locationWithFilterProvider, onlineProvider, clockProvider, daoBatchEntryEventProvider, tourSelectionProvider, selectedBundleProvider, sourceProvider, stringToIntegerProvider, settingsStoreProvider,
            hasOnlineMapsETCProvider, conditionProvider, guideControllerProvider, getContextProvider));
    bonusBalanceProvider = DoubleCheck.provider(BonusBalance_Factory.create(settingsStoreProvider, eventBusProvider));
    // The Flurry adapter factory is created inline and passed through the module.
    // adapterProvider is then the only path to it.
    adapterProvider = DoubleCheck.provider(FlurryFactory.create(builder.applicationModule, FlurryAdapter_Factory.create()));
    cscProvider = DoubleCheck.provider(FlurryApiKeyProvider.create(builder.buildTimeParams));
    // The session proxy needs cscProvider from the build-time parameters, so that line must
    // precede it.
    flurrySessionProxyProvider = FlurrySessionProxy_Factory.create(adapterProvider, faultCheckerProvider, eventBusProvider, cscProvider);
    // daoLoggerProvider is shared by flurryLoggerProvider, foregroundActivityLoggerProvider and
    // loggingProvider. Its provider must exist before any of them.
    daoLoggerProvider = DoubleCheck.provider(ApplicationModuleLoggerServiceFactory.create(builder.applicationModule, flurrySessionProxyProvider));
    eventParamsProvider = EventParams_Factory.create(dagger.internal.MembersInjectors.noOp(), deviceInfoProvider, selectedCityProvider, locationWithFilterProvider, configurationValueProvider8, selectedBundleProvider, tourSelectionProvider, eventBusProvider);
    databaseReferenceWrapperProvider = DoubleCheck.provider(DatabaseReferenceWrapper_Factory.create(eventBusProvider));
    // travelerGroupImplProvider depends on databaseReferenceWrapperProvider and is exposed only through the
    // module binding on the next line. flurryLoggerProvider consumes that binding.
    travelerGroupImplProvider = TravelerGroupImpl_Factory.create(databaseReferenceWrapperProvider, eventBusProvider, sharedPreferencesProvider);
    contextProvider2 = DoubleCheck.provider(TravelerGroupFactory.create(builder.applicationModule, travelerGroupImplProvider));
    flurryLoggerProvider = DoubleCheck.provider(FlurryLogger_Factory.create(daoLoggerProvider, eventBusProvider, selectedCityProvider, guideControllerProvider, eventParamsProvider, contextProvider2));
    foregroundActivityLoggerProvider = DoubleCheck.provider(ForegroundActivityLogger_Factory.create(daoLoggerProvider, eventBusProvider, eventParamsProvider));
    cudProvider = PreferredCurrencyProvider_Factory.create(clockProvider);
    // The currency code is derived from cudProvider through the module. It is
    // shared by viatorProvider and textFormatterProvider, so both see the same source.
    instanceIdProvider = ApplicationModulePreferredCurrencyCodeFactory.create(builder.applicationModule, cudProvider);
    stringValueDpProvider = DoubleCheck.provider(ViatorApiUrlFactory.create(builder.buildTimeParams));
    // The Viator API key is read through the module from context, while the URL and terms URL
    // come from the build-time parameters.
    deviceIdProvider = ViatorApiKeyProvider.create(builder.applicationModule, getContextProvider);
    eventIdProvider = DoubleCheck.provider(ViatorTermsAndConditionsUrlFactory.create(builder.buildTimeParams));
    viatorProvider = DoubleCheck.provider(ViatorImpl_Factory.create(restClientProvider, instanceIdProvider, stringValueDpProvider, deviceIdProvider, eventIdProvider));
    // The Viator binding combines networkAvailableProvider with viatorProvider, so consumers reach
    // viatorProvider only through the module's choice.
    instanceProvider = DoubleCheck.provider(ApplicationModuleViatorFactory.create(builder.applicationModule, networkAvailableProvider, viatorProvider));
    defaultCurrencyProvider = DoubleCheck.provider(ProvideShouldHideTicketsFactory.create(builder.applicationModule, selectedCityProvider, settingsStoreProvider));
    // viatorContextProvider needs viator and defaultCurrencyProvider, and those two lines must stay above it.
    viatorContextProvider = DoubleCheck.provider(ViatorContextImpl_Factory.create(eventBusProvider, sharedPreferencesProvider, objectMapperProvider, instanceProvider, fileSystemProvider, defaultCurrencyProvider));
    viatorContextProvider2 = DoubleCheck.provider(ViatorContextProvider.create(builder.applicationModule, viatorContextProvider));
    // This logger listens to viatorContextProvider2, the module's exposure of viatorContextProvider, not to
    // viatorContextProvider directly.
    loggingProvider = DoubleCheck.provider(ViatorFlurryLogger_Factory.create(daoLoggerProvider, eventBusProvider, viatorContextProvider2));
    instanceProvider2 = DoubleCheck.provider(ABTestingFactory.create(builder.rootApplicationModule, DefaultABTesting_Factory.create()));
    controllerProvider = DoubleCheck.provider(ForegroundController_Factory.create(eventBusProvider));
    rootPathProvider = DoubleCheck.provider(ProvideBelmevoRootPathFactory.create(builder.applicationModule));
    attempProvider = DoubleCheck.provider(ProvideHandlerFactory.create(builder.androidModule));
    // scout also depends on create0Provider2, rootPathProvider and handler. It is consumed later by
    // both the eager singletons and the map download service injector.
    eventStreamProvider = DoubleCheck.provider(Scout_Factory.create(faultCheckerProvider, rootPathProvider, eventBusProvider, networkAvailableProvider, attempProvider, create0Provider2, fileSystemProvider, objectMapperProvider, stringToIntegerProvider));
    factoryProvider = DoubleCheck.provider(ApplicationModuleRatableServiceFactory.create(builder.applicationModule, remoteService2Provider));
    ratingItemRefresher2 = DoubleCheck.provider(RatingItemRefresher_Factory.create(daoRatingProvider, clockProvider, configurationValueProvider10, jsonFactoryProvider, cacheExecutorProvider, networkProxyProvider, eventBusProvider));
    contextProvider6 = DoubleCheck.provider(UserProvider.create(builder.applicationModule));
    // The rating controller needs factoryProvider, ratingItemRefresher2 and contextProvider6. These
    // must be assigned on the lines above.
    mapItemsProvider = DoubleCheck.provider(ProvideRatingControllerFactory.create(builder.applicationModule, factoryProvider, ratingItemRefresher2, daoRatingProvider, eventBusProvider, deviceInfoProvider, cacheExecutorProvider, clockProvider, contextProvider6));
    ipBasedLocationProvider2 = DoubleCheck.provider(IpBasedLocationProvider_Factory.create(objectMapperProvider, eventBusProvider));
    cacheProvider2 = DoubleCheck.provider(POICache_Factory.create(daoPoiProvider, daoRatingProvider, eventBusProvider, cacheExecutorProvider, clockProvider, daoFoursquarePoiProvider));
    // contextProvider7 wraps cacheProvider2 and is itself wrapped by contextProvider8. That three-step
    // chain must stay in this order.
    contextProvider7 = DoubleCheck.provider(FilteredPoiContextFactory.create(builder.applicationModule, clockProvider, eventBusProvider, cacheProvider2));
    contextProvider8 = DoubleCheck.provider(ApplicationModulePoiContextFactory.create(builder.applicationModule, contextProvider7));
    contextAwarePoiFilterProvider = DoubleCheck.provider(ContextAwarePoiFilter_Factory.create(eventBusProvider, daoTourProvider, bundleDaoProvider, tourSelectionProvider, selectedBundleProvider));
    sortModelProvider = DoubleCheck.provider(SortModel_Factory.create(eventBusProvider, belmeVoProvider));
    // The eager-singleton injector captures every listed provider, so it must come after all
    // of them. Moving a binding below this line leaves that field null inside the injector.
    // Adding a new eager singleton means assigning it above this point.
    eagerSingletonsMembersInjector = ApplicationModule_EagerSingletons_MembersInjector.create(databaseProvider, closeCityProvider, broadcastDispatcherProvider, guideProvider2, selectedBundleImplProvider, selectedCityImplProvider, selectedTourImplProvider, automaticPoiDownloadControllerProvider, belmeVoProvider, settingsHelperProvider,
            contextProvider3, networkRestrictionProvider, schedulerProvider, cxProvider, archiverProvider2, pocketLoggerProvider, bonusBalanceProvider, flurryLoggerProvider, foregroundActivityLoggerProvider, loggingProvider, instanceProvider2, controllerProvider, activeFeedItemHolderImplProvider, eventStreamProvider, mapItemsProvider, ipBasedLocationProvider2, contextProvider8, contextAwarePoiFilterProvider, sortModelProvider);
    // eagerSingletonsProvider is built from its members injector, and the component injector on the
    // next line depends on eagerSingletonsProvider. These three steps are order-bound.
    eagerSingletonsProvider = DoubleCheck.provider(ApplicationModule_EagerSingletons_Factory.create(eagerSingletonsMembersInjector));
    applicationComponentMembersInjector = ApplicationComponent_MembersInjector.create(eagerSingletonsProvider);
    preferredLanguageImplProvider = DoubleCheck.provider(PreferredLanguageImpl_Factory.create(sharedPreferencesProvider));
    preferredLanguageProvider = DoubleCheck.provider(ApplicationModulePreferredLanguageFactory.create(builder.applicationModule, preferredLanguageImplProvider));
    branchIOProvider = DoubleCheck.provider(BranchIO_Factory.create(getContextProvider));
    // The application injector needs preferredLanguageProvider and branchIOProvider, which are created just
    // above it.
    belmeVoApplicationMembersInjector = BelmeVoApplication_MembersInjector.create(preferredLanguageProvider, eventBusProvider, deviceInfoProvider, configurationValueProvider4, configurationValueProvider8, branchIOProvider);
    notificationManagerProvider = DoubleCheck.provider(ProvideNotificationManagerFactory.create(builder.androidModule, getContextProvider));
    stringSettingFourProvider = DoubleCheck.provider(MapCustomRootUrlProvider.create(builder.buildTimeParams));
    stringValueEtProvider = DoubleCheck.provider(MapRootUrlProvider.create(builder.buildTimeParams));
    cityPathProvider = DoubleCheck.provider(ProvideBelmevoCityPathFactory.create(builder.applicationModule));
    // The map download service injector reads both stringSettingFourProvider and stringValueEtProvider along with
    // scout. scout must therefore be assigned earlier in this method.
    mapDownloadServiceMembersInjector = MapDownloadService_MembersInjector.create(notificationManagerProvider, eventBusProvider, downloadFactoryProvider, stringValueEtProvider, stringSettingFourProvider, cityPathProvider, daoCityProvider, bundleDaoProvider, eventStreamProvider, fileTagStoreProvider, fileSystemProvider);
    guideServiceMembersInjector = GuideService_MembersInjector.create(eventBusProvider);
    loServiceMembersInjector = LOService_MembersInjector.create(eventBusProvider);
    // branchIOProvider is shared by the application injector and the install-referrer receiver
    // injector.
    installReferrerBroadcastReceiverMembersInjector = InstallReferrerBroadcastReceiver_MembersInjector.create(branchIOProvider);
    stringValueEzProvider = DoubleCheck.provider(GooglePublicKeyProvider.create(builder.buildTimeParams));
    // The IAB helper provider takes stringValueEzProvider from the build-time parameters and is
    // reached only through iabHelperProxyProvider.
    iabHelperProvider = IabHelperProvider_Factory.create(faultCheckerProvider, stringValueEzProvider);
    iabHelperProxyProvider = DoubleCheck.provider(IabHelperProxy_Factory.create(iabHelperProvider));
    daoPurchaseImplProvider = DaoPurchaseImpl_Factory.create(dagger.internal.MembersInjectors.noOp(), databaseProvider);
    contextProvider4 = DoubleCheck.provider(DaoPurchaseFactory.create(builder.applicationModule, daoPurchaseImplProvider));
    assetManagerProvider = DoubleCheck.provider(com.dordalix.sdk.di.AssetManagerFactory.create(builder.androidModule, getContextProvider));
    assetHelperProvider = AssetHelper_Factory.create(resourcesProvider, assetManagerProvider);
    // Price conversion reads through assetHelperProvider, which needs resources and assetManagerProvider. That
    // chain ends in textFormatterProvider, which also uses instanceIdProvider.
    provider = PriceConverter_Factory.create(assetHelperProvider, objectMapperProvider);
    textFormatterProvider = MultiCurrencyPriceFormat_Factory.create(provider, instanceIdProvider);
    provider2 = DoubleCheck.provider(ApplicationModulePriceFormatFactory.create(builder.applicationModule, textFormatterProvider));
    // conditionProvider2 is derived from instanceProvider2, so it must follow that binding.
    conditionProvider2 = DoubleCheck.provider(NativeViatorEnabledProvider.create(builder.applicationModule, instanceProvider2));
    autoSoftResetProvider = DoubleCheck.provider(AutoSoftResetProvider.create(builder.buildTimeParams));
    cacheProvider = DoubleCheck.provider(BitmapCacheProvider.create(builder.applicationModule, eventBusProvider));
    create0Provider = DoubleCheck.provider(com.dordalix.sdk.di.ImageDownloadQueueFactory.create(builder.applicationModule));
    create1Provider = DoubleCheck.provider(com.dordalix.sdk.di.ImageDecoderQueueFactory.create(builder.applicationModule));
    // The image producer combines the image cache and the two queues assigned just above. A
    // new RemoteImageOwnerProxy factory is created inline for it.
    imageDownloadProducerProvider = ImageDownloadProducer_Factory.create(cacheProvider, RemoteImageOwnerProxy_Factory.create(), create0Provider, create1Provider);
  }

  // Wires the image, media, startup, news, operator, purchase and navigation bindings.
  private void initializeBindings2(Builder builder) {
    // Each factory receives the current value of the fields passed to it, so every provider used
    // here must already be assigned earlier in this method or before it is called; moving a line
    // above its inputs hands the factory null.
    this.imageDownloaderProvider = ImageDownloader_Factory.create(MembersInjectors.noOp(),
        cacheProvider,
        downloadFactoryProvider,
        eventBusProvider,
        RemoteImageOwnerProxy_Factory.create(),
        create0Provider,
        create1Provider);
    // The decoder shares cacheProvider and decodeScheduler with the downloader above, so both work
    // against the same cache and decode queue.
    this.imageDecoderProvider = ImageDecoder_Factory.create(MembersInjectors.noOp(),
        cacheProvider,
        create1Provider,
        RemoteImageOwnerProxy_Factory.create(),
        eventBusProvider,
        fileSystemProvider);
    // Needs imageDownloaderProvider and imageDecoderProvider, so it must stay after both assignments.
    this.imageProviderImplProvider =
        DoubleCheck.provider(
            ImageProviderImpl_Factory.create(
                imageDownloadProducerProvider, imageDownloaderProvider, imageDecoderProvider, providePoiResourceFactoryProvider));
    // The ImageProvider binding wraps imageProviderImplProvider, so it must come after the line above.
    this.contextProvider5 =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideImageProviderFactory.create(
                builder.applicationModule, imageProviderImplProvider));
    // Both typeface bindings below take this factory, so it has to be assigned before them.
    this.fileStreamTypeFaceProvider = FileStreamTypeFace_Factory.create(getContextProvider, fileProvider2);
    this.provider3 =
        DoubleCheck.provider(
            com.dordalix.sdk.di.CondensedTypefaceFactory.create(
                builder.applicationModule, fileStreamTypeFaceProvider));
    this.floatValueProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.DensityFactory.create(builder.applicationModule));
    this.aliasProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideScreenWidthFactory.create(builder.applicationModule));
    // Takes the application field rather than the context provider.
    this.internalDisplayableMediaFactoryImplProvider =
        InternalDisplayableMediaFactoryImpl_Factory.create(
            MembersInjectors.noOp(), faultCheckerProvider, providePoiResourceFactoryProvider);
    // Must follow internalDisplayableMediaFactoryImplProvider, which it wraps.
    this.internalDisplayableMediaFactoryProvider2 =
        DoubleCheck.provider(
            DisplayableMediaFactoryFactory.create(
                builder.applicationModule, internalDisplayableMediaFactoryImplProvider));
    this.followMeModelImplProvider = DoubleCheck.provider(FollowMeModelImpl_Factory.create(eventBusProvider));
    // Wraps followMeModelImplProvider, so the order of these two assignments matters.
    this.provider4 =
        DoubleCheck.provider(
            com.dordalix.sdk.di.FollowMeModelFactory.create(
                builder.applicationModule, followMeModelImplProvider));
    this.sKReverseGeocoderManagerProvider =
        DoubleCheck.provider(
            ApplicationModuleReverseGeocoderManagerFactory.create(builder.applicationModule));
    this.travelModeSetProvider =
        DoubleCheck.provider(InternalNavigationModesProvider.create(builder.applicationModule));
    this.booleanValueFDProvider =
        DoubleCheck.provider(ShouldShowTourStartPanelProvider.create(builder.buildTimeParams));
    // Uses mediaQueueProvider and eventBusProvider, which are assigned before this method runs.
    this.controllerProvider3 =
        DoubleCheck.provider(
            GroupAwareMediaPlayerController_Factory.create(
                MembersInjectors.noOp(), getContextProvider, mediaQueueProvider, eventBusProvider));
    // The MediaPlayerController binding is backed by the group-aware controller, so this must
    // follow it.
    this.contextProvider11 =
        DoubleCheck.provider(
            ApplicationModuleMediaPlayerControllerFactory.create(
                builder.applicationModule, controllerProvider3));
    this.sensorManagerProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideSensorManagerFactory.create(
                builder.androidModule, getContextProvider));
    this.uriCommandFactoryProvider =
        DoubleCheck.provider(
            UriEncodedCommandFactoryProvider.create(
                builder.applicationModule, UriEncodedCommandFactoryImpl_Factory.create()));
    // Comes from build-time parameters and feeds serverKeyProvider, so it must be assigned first.
    this.stringValueFLProvider =
        DoubleCheck.provider(ServerKeyAssetProvider.create(builder.buildTimeParams));
    // Uses both the asset manager and stringValueFLProvider, so it has to follow stringValueFLProvider.
    this.serverKeyProvider =
        DoubleCheck.provider(
            ServerKeyProvider_Factory.create(assetManagerProvider, stringValueFLProvider));
    // Wraps serverKeyProvider and must stay after it.
    this.keyPacketProvider =
        DoubleCheck.provider(
            ApplicationModulePgpKeyFactory.create(
                builder.applicationModule, serverKeyProvider));
    // Uses objectMapperProvider and sharedPreferencesProvider, which are set before this method.
    this.pendingStartupCommandsImplProvider =
        PendingStartupCommandsImpl_Factory.create(objectMapperProvider, sharedPreferencesProvider);
    this.factoryProvider5 =
        ApplicationModulePendingStartupCommandsFactory.create(
            builder.applicationModule, pendingStartupCommandsImplProvider);
    // Read from build-time parameters, like the other buildTimeParams bindings here.
    this.stringValueFPProvider =
        DoubleCheck.provider(PrimaryBundleProvider.create(builder.buildTimeParams));
    // The app rating model further down also takes this provider, so it must stay above it as well
    // as above forcedBundleProvider.
    this.wifiAvailableProvider =
        WifiAvailable_Factory.create(MembersInjectors.noOp(), connectivityManagerProvider);
    this.forcedBundleProvider =
        DoubleCheck.provider(
            ForcedBundleProvider_Factory.create(remoteService2Provider, wifiAvailableProvider));
    // Wraps forcedBundleProvider; unmodifiableMultimapProvider below takes it as conditionProvider3, so it must
    // come first.
    this.conditionProvider3 =
        DoubleCheck.provider(
            ForcedBundleAvailableProvider.create(
                builder.applicationModule, forcedBundleProvider));
    // Must be assigned before strategyProvider, which takes it as an argument.
    this.stringValueFSProvider =
        DoubleCheck.provider(NewsDownloadUrlProvider.create(builder.buildTimeParams));
    // Arguments are positional, so the order of the three config values (configValueH,
    // boolFlagOne, stringToIntegerProvider) must match the factory's parameters.
    this.strategyProvider =
        NewsLocatorStrategyImpl_Factory.create(
            downloadFactoryProvider,
            fileSystemProvider,
            objectMapperProvider,
            stringValueFSProvider,
            configurationValueProvider8,
            booleanProvider,
            stringToIntegerProvider);
    this.contextProvider12 =
        ApplicationModuleNewsLocatorStrategyFactory.create(
            builder.applicationModule, strategyProvider);
    // Depends on conditionProvider3 and contextProvider12, so it must follow both.
    this.unmodifiableMultimapProvider =
        DoubleCheck.provider(
            ApplicationModuleNewsControllerFactory.create(
                builder.applicationModule,
                downloadFactoryProvider,
                settingsStoreProvider,
                conditionProvider3,
                fileSystemProvider,
                contextProvider12));
    // The operator chain below takes this manager, so it has to come first.
    this.telephonyManagerProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.TelephonyManagerFactory.create(
                builder.androidModule, getContextProvider));
    // Both OperatorProvider and the Operator binding build on this, in the order written.
    this.defaultOperatorProvider =
        TMobileHungaryOperator_Factory.create(
            MembersInjectors.noOp(), remoteService2Provider, telephonyManagerProvider, getContextProvider);
    this.operatorProvider = OperatorProvider_Factory.create(defaultOperatorProvider);
    this.operatorProvider2 =
        DoubleCheck.provider(
            ApplicationModuleOperatorFactory.create(
                builder.applicationModule, operatorProvider));
    this.booleanValueFZProvider =
        DoubleCheck.provider(AppUpdateEnabledProvider.create(builder.buildTimeParams));
    this.booleanValueFAProvider =
        DoubleCheck.provider(ShouldShowOnboardingProvider.create(builder.buildTimeParams));
    this.booleanValueFBProvider =
        DoubleCheck.provider(AppRatableProvider.create(builder.buildTimeParams));
    // Takes booleanValueFBProvider and wifiAvailableProvider, both assigned above; reordering would pass null.
    this.appRatingModelImplProvider =
        DoubleCheck.provider(
            AppRatingModelImpl_Factory.create(
                eventBusProvider, wifiAvailableProvider, sharedPreferencesProvider, clockProvider, booleanValueFBProvider));
    // Wraps appRatingModelImplProvider and must follow it.
    this.internalApplicationScoreModelProvider =
        DoubleCheck.provider(
            AppRatingModelFactory.create(builder.applicationModule, appRatingModelImplProvider));
    this.booleanValueFEProvider =
        DoubleCheck.provider(IsTabletProvider.create(builder.applicationModule, resourcesProvider));
    // Uses databaseProvider, bundleDaoProvider and daoTourProvider, which are set before this method.
    this.factoryProvider3 =
        BundleOwnershipUpdateStrategy_Factory.create(
            databaseProvider, bundleDaoProvider, daoTourProvider, eventBusProvider);
    // Needs factoryProvider3, so it must stay after it.
    this.restoreBundlesOwnedByThisDeviceStrategyProvider =
        RestoreBundlesOwnedByThisDeviceStrategy_Factory.create(
            remoteService2Provider, factoryProvider3);
    // configurationValueProvider14, storeId and configValueH are all Provider types and are passed by position, so
    // swapping two of them still compiles but mixes up their values.
    this.contextProvider9 =
        PurchaseReporter_Factory.create(
            contextProvider4,
            deviceInfoProvider,
            remoteService2Provider,
            configurationValueProvider14,
            eventHandlerProvider,
            configurationValueProvider8);
    // Needs restoreBundlesOwnedByThisDeviceStrategyProvider and contextProvider9, so it must follow both.
    this.freshBundleCheckImplProvider =
        RestorePurchaseJob_Factory.create(
            sharedPreferencesProvider,
            settingsStoreProvider,
            restoreBundlesOwnedByThisDeviceStrategyProvider,
            contextProvider9,
            configurationValueProvider14,
            storeFileImporterProvider,
            eventBusProvider);
    // Wraps freshBundleCheckImplProvider together with the event bus and executor, and must be assigned
    // after it.
    this.controllerProvider2 =
        DoubleCheck.provider(
            ApplicationModuleRestorePurchaseControllerFactory.create(
                builder.applicationModule,
                eventBusProvider,
                cacheExecutorProvider,
                freshBundleCheckImplProvider));
    this.daoFeedImplProvider =
        DaoFeedImpl_Factory.create(
            MembersInjectors.noOp(), databaseProvider, providePoiResourceFactoryProvider);
    // Wraps daoFeedImplProvider and must follow it.
    this.contextProvider10 =
        DoubleCheck.provider(
            DaoFeedFactory.create(builder.applicationModule, daoFeedImplProvider));
    this.integerValueFMProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ActionBarSizeFactory.create(builder.applicationModule));
    this.purchasesConditionProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideNavigationSupportedFactory.create(
                builder.applicationModule));
    this.booleanValueFOProvider =
        DoubleCheck.provider(
            ShouldStartTourAutomaticallyProvider.create(builder.buildTimeParams));
    // vibrateHelper2 and handler are passed in but not assigned in this method, so they must be
    // set before it runs.
    this.factoryProvider4 =
        DoubleCheck.provider(
            GroupAwarePlaylistMediaEventHandlerStrategyFactory.create(
                builder.applicationModule,
                settingsStoreProvider,
                vibrateHelperProvider2,
                mediaQueueProvider,
                toastHelperProvider,
                attempProvider));
    this.sKRouteManagerProvider =
        DoubleCheck.provider(
            ApplicationModuleRouteManagerFactory.create(builder.applicationModule));
    this.sKNavigationManagerProvider =
        DoubleCheck.provider(
            ApplicationModuleNavigationManagerFactory.create(builder.applicationModule));
    // Needs both SK managers assigned above it.
    this.navigationStateMachineProvider =
        DoubleCheck.provider(
            NavigationStateMachine_Factory.create(
                MembersInjectors.noOp(), sKRouteManagerProvider, sKNavigationManagerProvider, fileSystemProvider, eventBusProvider));
    this.inputMethodManagerProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ProvideInputMethodManagerFactory.create(
                builder.androidModule, getContextProvider));
    // Shares fileStreamTypeFaceProvider with the condensed typeface above.
    this.typefaceProvider =
        DoubleCheck.provider(
            com.dordalix.sdk.di.ThinTypefaceFactory.create(
                builder.applicationModule, fileStreamTypeFaceProvider));
  }

  /**
   * The content provider has no members to inject, so a no-op injector is used.
   */
  public void inject(BelmeVoProvider belmeVoProvider) {
    MembersInjectors.noOp().injectMembers(belmeVoProvider);
  }

  public void inject(LocationService service) {
    locationServiceMembersInjector.injectMembers(service);
  }

  /**
   * A new QueryHelper is built on every call from the current database and content resolver
   * values.
   */
  public QueryHelper getQueryHelper() {
    // databaseProvider and contentResolver are read through get(), but sqliteQueryBuilder is
    // passed directly as a field value.
    return QueryHelper_Factory.newQueryHelper(databaseProvider.get(), proxyProvider, contentResolverProvider
        .get());
  }

  public EventBus getEventBus() {
    return eventBusProvider.get();
  }

  @Override
  public void inject(ApplicationComponent component) {
    applicationComponentMembersInjector.injectMembers(component);
  }

  @Override
  public void inject(BelmeVoApplication application) {
    belmeVoApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(MapDownloadService service) {
    mapDownloadServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GuideService service) {
    guideServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(LOService service) {
    loServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(InstallReferrerBroadcastReceiver receiver) {
    installReferrerBroadcastReceiverMembersInjector.injectMembers(receiver);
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
   * Subcomponent for one root activity. It can read every provider of the enclosing component,
   * and it adds bindings that need an Activity or a FragmentManager.
   */
  private final class ActivityComponentImpl implements RootActivitySubcomponent {
    private Provider<ReportProblemTask> reportProblemTaskProvider;
    private Provider<TellAFriendTaskImpl> tellAFriendTaskProvider;
    private Provider<TellFriendTask> tellFriendTaskProvider;
    private Provider<SoftResetJob> softResetJobProvider;
    private Provider<StartBundleRoamingControllerImpl> startBundleRoamingController;
    private Provider<com.dordalix.sdk.bundle.listener.BundleListener> bundleListenerProvider;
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
    private Provider<ReverseGeocoder> provideProvider;
    /**
     * MembersInjector fields fill in the fields of objects that something else has already
     * created, such as views, fragments, dialogs and activities; Provider fields create new
     * instances.
     */
    private Provider<WatchingDistanceCalculator> gpsDistanceCalculatorProvider;
    /**
     * The direction state machine and the direction view model are separate bindings; the
     * DirectionInfoView injector is listed after both.
     */
    private Provider<DirectionInfoViewStateMachineImpl> directionInfoViewStateMachineProvider;
    private Provider<HeadingModelFactoryImpl> headingModelFactoryProvider;
    private Provider<UnmountedStorageDialogController> unmountedStorageDialogControllerProvider;
    private Provider<ActivityQueue> appUtilsProvider;
    private Provider<StartupCommandChooserModelBuilder> startupCommandChooserModelBuilderProvider;
    private Provider<AllowDataRoamingController> allowDataRoamingControllerProvider;
    private Provider<CouponValidationController> couponValidationControllerProvider;
    private Provider<CouponValidationStateHelper> couponValidationStateHelperProvider;
    private Provider<CampaignController> campaignControllerProvider;
    private Provider<UseOperatorCouponJob> useOperatorCouponJobProvider;
    private Provider<StateFactory> stateFactoryProvider;
    private MembersInjector<NearByNative> nearByNativeMembersInjector;
    private MembersInjector<PoiInfoNativeFragment> poiInfoNativeFragmentMembersInjector;
    private Provider<RatingListAdapter> ratingListAdapterProvider;
    private MembersInjector<RatingFragment> ratingFragmentMembersInjector;
    private MembersInjector<BreakDialog> breakDialogMembersInjector;
    private MembersInjector<DownloadProgressDialogFragment>
        downloadProgressDialogFragmentMembersInjector;
    private MembersInjector<ForkDialog> forkDialogMembersInjector;
    /**
     * Three Provider<PermissionController> fields are kept apart only by name: location, general
     * and media permissions.
     */
    private Provider<PermissionController> locationPermissionControllerProvider;
    private Provider<LayoutBuilder> layoutBuilderProvider;
    private Provider<GenericMapView> genericMapViewProvider;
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
    private Provider<InvitationController> invitationControllerProvider;
    /**
     * rawProvider has no type argument, so nothing checks the type of what it returns.
     */
    private Provider rawProvider;
    private Provider<GroupTravelController> groupTravelControllerProvider;
    private Provider<NavigationIsSupported> navigationIsSupportedProvider;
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
    private Provider<PermissionController> permissionControllerProvider;
    private Provider<PermissionController> mediaPermissionControllerProvider;
    private Provider<GpsDialogController> locationProvider2;
    private Provider<FeedItemShareTaskFactory> feedItemShareTaskFactoryProvider;
    private Provider<FeedItemShareControllerImpl> feedItemShareControllerProvider;
    private Provider<FeedItemFilter> feedItemFilterProvider;
    private Provider<PlaylistMediaEventHandlerStrategy> playlistMediaEventHandlerStrategyProvider;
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
    private Provider<hu.belmevo.purchase.PurchaseCallback> purchaseCallback;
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
    private Provider<EventBus> eventBus;
    private Provider<BonusPurchaseController> bonusPurchaseController;
    /**
     * There are three BundleListener providers, for bonus, Google and composite purchases.
     * They share a type, so the field name is the only thing that tells them apart here.
     */
    private Provider<BundleListener> bonusBundleListener;
    private Provider<WebshopPurchaseController> webshopPurchaseController;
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
    private MembersInjector<CompactMediaPlayerControls> compactMediaPlayerControlsInjector;
    private Provider<DirectionInfoViewModel> directionViewModel;
    private Provider<HeadingFactory> directionProvider;
    private MembersInjector<TopMapLayer> topMapLayer;
    private Provider<UpgradeController> upgradeController;
    private Provider<MapViewBinder> mapControllerProvider;
    private Provider<SKNavigationHelper> navigationHelperProvider;
    private Provider<AppRatingController> appRatingController;
    private Provider<DeleteFeedItemController> deleteControllerProvider;
    /**
     * Each MembersInjector field must be assigned before the matching inject method runs. Calling
     * an inject method whose field is still null throws NullPointerException instead of leaving
     * the instance half-filled.
     */
    private MembersInjector<MinimizedMapDecoratorLayer> minimizedMapLayer;
    private MembersInjector<NavigationView> navigationView;
    private MembersInjector<MediaPlayerControls> mediaPlayerControls;
    private MembersInjector<MyRatingView> myRatingViewInjector;
    private MembersInjector<DirectionInfoView> directionInfoViewInjector;
    private MembersInjector<GpsCompass> gpsCompass;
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
    private Provider<FeedItemUploadTask.FeedItemUploadListener> feedItemShareListener;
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

    // Wires the activity-scoped providers and members injectors.
    private void initialize() {
      // This must run first: almost every activity-level factory below takes
      // activity. DoubleCheck makes every consumer in this component see the same
      // activity instance.
      activity = DoubleCheck.provider(ActivityFactory.create(rootActivityModule));
      // Depends on activity from the previous line, so it cannot move above it.
      fragmentManager = DoubleCheck.provider(FragmentManagerFactory.create(activityModule, activity));
      // The fragment helper is built on the memoized fragment manager. All dialogs and
      // controllers that take fragmentHelper2 therefore share one helper per activity
      // component.
      fragmentHelper2 = DoubleCheck.provider(FragmentHelperFactory.create(activityModule, fragmentManager));
      // The activity event bus is memoized so that every controller registering against
      // eventBus observes the same bus.
      eventBus = DoubleCheck.provider(ContextScopeBusFactory.create(activityModule));
      // This controller is unscoped, so a new one is created per request. Only the helper on
      // the next line caches the result, which means the helper holds a single controller
      // for the activity's lifetime.
      bonusPurchaseController = BonusPurchaseController_Factory.create(DaggerApplicationComponent.this.remoteService2Provider,
              DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.factoryProvider3, activity, fragmentHelper2, DaggerApplicationComponent.this.bundleDaoProvider,
              DaggerApplicationComponent.this.mediaQueueProvider);
      // Wraps bonusPurchaseController. It needs that provider assigned on the line
      // above.
      bonusBundleListener = DoubleCheck.provider(BonusPurchaseControllerFactory.create(activityModule, bonusPurchaseController));
      // The webshop and Google controllers are each memoized. The selector on the
      // real-controller line can then pick between two stable instances instead of building
      // new ones on every call.
      webshopPurchaseController = DoubleCheck.provider(WebshopPurchaseControllerFactory.create(googlePurchaseModule, activity,
              DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.configurationValueProvider11,
              DaggerApplicationComponent.this.configurationValueProvider14, DaggerApplicationComponent.this.configurationValueProvider8));
      // This factory takes both factoryProvider3 and
      // contextProvider9. Both must already be assigned, so this line has to stay
      // below them.
      googlePurchaseController = DoubleCheck.provider(GooglePurchaseControllerFactory.create(googlePurchaseModule, activity, DaggerApplicationComponent.this.settingsStoreProvider,
              DaggerApplicationComponent.this.eventBusProvider, eventBus, DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.factoryProvider3, fragmentHelper2,
              DaggerApplicationComponent.this.contextProvider4, DaggerApplicationComponent.this.contextProvider9, DaggerApplicationComponent.this.cacheExecutorProvider,
              DaggerApplicationComponent.this.iabHelperProxyProvider, DaggerApplicationComponent.this.mediaQueueProvider));
      // Not wrapped in DoubleCheck, so the choice between webshop and Google controllers,
      // driven by iabHelperProxyProvider, is made again on each get(). Both candidate providers
      // are memoized, so repeated calls still return one of two fixed instances.
      googleBundleListener = RealPurchaseControllerFactory.create(googlePurchaseModule, DaggerApplicationComponent.this.iabHelperProxyProvider, webshopPurchaseController, googlePurchaseController);
      // The composite controller combines the bonus helper with the real controller. It
      // needs both assigned above, and it is memoized so that purchase state stays in one
      // object per activity.
      compositePurchaseController = DoubleCheck.provider(CompositePurchaseControllerFactory.create(activityModule, activity, fragmentHelper2, DaggerApplicationComponent.this.remoteService2Provider,
              DaggerApplicationComponent.this.eventBusProvider, eventBus, DaggerApplicationComponent.this.bundleDaoProvider, bonusBundleListener, googleBundleListener,
              DaggerApplicationComponent.this.belmeVoProvider, DaggerApplicationComponent.this.provider2));
      // This is the purchase controller handed to tour start, bundle roaming and the media
      // player controls. Because it is memoized on top of the memoized composite, all of
      // them share one instance.
      compositeBundleListener = DoubleCheck.provider(PurchaseControllerFactory.create(activityModule, compositePurchaseController));
      // Needs compositeBundleListener, so it has to follow the purchase chain above.
      startTourController = DoubleCheck.provider(StartTourControllerImplFactory.create(activityModule, activity, fragmentHelper2, eventBus, DaggerApplicationComponent.this.belmeVoProvider,
              DaggerApplicationComponent.this.guideControllerProvider, DaggerApplicationComponent.this.bundleDaoProvider,
              DaggerApplicationComponent.this.eventBusProvider, compositeBundleListener));
      // Interface-typed view over the memoized implementation. Consumers asking for the
      // interface get the same object as those asking for the implementation.
      tourControllerHelper = DoubleCheck.provider(StartTourControllerFactory.create(activityModule, startTourController));
      // The members injector captures tourControllerHelper. This line must stay after
      // that provider is assigned.
      tourInfoNativeInjector = TourInfoNative_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.tourSelectionProvider, tourControllerHelper, DaggerApplicationComponent.this.provider2,
              DaggerApplicationComponent.this.mapItemsProvider, DaggerApplicationComponent.this.providePoiResourceFactoryProvider,
              DaggerApplicationComponent.this.cacheExecutorProvider);
      // Unscoped adapter. Each injected VideoPlayerFragment receives its own adapter.
      videoViewAdapter = VideoViewAdapter_Factory.create(activity, DaggerApplicationComponent.this.mediaQueueProvider,
              DaggerApplicationComponent.this.mediaEventDispatcherProvider, eventBus);
      videoPlayerFragmentInjector = VideoPlayerFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, videoViewAdapter,
              DaggerApplicationComponent.this.deviceInfoProvider, DaggerApplicationComponent.this.compositePlayerProvider);
      // The closest-tour searcher only needs the application-level location selector. It is
      // unscoped and is used solely by the web view client below.
      closestTourSearcher = ClosestTourSearcher_Factory.create(DaggerApplicationComponent.this.locationWithFilterProvider);
      ticketsControllerImpl = TicketsControllerImpl_Factory.create(activity, DaggerApplicationComponent.this.selectedCityProvider,
              DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.conditionProvider2,
              DaggerApplicationComponent.this.defaultCurrencyProvider);
      // The tickets controller is not memoized. Each get() builds a fresh controller from
      // ticketsControllerImpl, which is itself unscoped.
      igpHelper = TicketsControllerFactory.create(activityModule, ticketsControllerImpl);
      reportAProblemTaskImpl = ReportAProblemTaskImpl_Factory.create(activity, DaggerApplicationComponent.this.deviceInfoProvider);
      // Memoized wrapper around an unscoped implementation. The activity keeps one report
      // task even though the implementation factory would create a new one per call.
      reportProblemTaskProvider = DoubleCheck.provider(ReportAProblemTaskFactory.create(activityModule, reportAProblemTaskImpl));
      tellAFriendTaskProvider = TellAFriendTaskImpl_Factory.create(activity, DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.assetHelperProvider);
      tellFriendTaskProvider = DoubleCheck.provider(TellAFriendTaskFactory.create(activityModule, tellAFriendTaskProvider));
      // The soft reset job is unscoped. The bundle roaming controller and the state factory
      // each get their own job on every request.
      softResetJobProvider = SoftResetJob_Factory.create(DaggerApplicationComponent.this.databaseProvider, DaggerApplicationComponent.this.tourStoreGraphProvider,
              DaggerApplicationComponent.this.daoPoiProvider, DaggerApplicationComponent.this.eventBusProvider);
      // Needs compositeBundleListener and softResetJobProvider, so it comes after both.
      startBundleRoamingController = DoubleCheck.provider(StartBundleRoamingControllerImplFactory.create(activityModule, activity, fragmentHelper2, compositeBundleListener, DaggerApplicationComponent.this.bundleDaoProvider,
              DaggerApplicationComponent.this.eventBusProvider, eventBus, softResetJobProvider, DaggerApplicationComponent.this.autoSoftResetProvider));
      bundleListenerProvider = DoubleCheck.provider(StartBundleRoamingControllerFactory.create(activityModule, startBundleRoamingController));
      // The web view client takes the start-tour, tickets, report, tell-a-friend and bundle
      // roaming providers. All of them must be assigned above this line, or the client would
      // hold null providers.
      webViewClientProvider = DoubleCheck.provider(WebViewClientProvider.create(activityModule, activity, closestTourSearcher,
              DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.daoTourProvider,
              DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.networkAvailableProvider, tourControllerHelper, igpHelper, reportProblemTaskProvider, tellFriendTaskProvider, fragmentHelper2, eventBus,
              bundleListenerProvider));
      // Must follow webViewClientProvider. Both layers are memoized, so every web page
      // in this activity shares one client.
      webPageLoaderProvider = DoubleCheck.provider(CustomWebViewClientFactory.create(activityModule, webViewClientProvider));
      // MembersInjectors.noOp() is passed because the handler has no fields to inject. It is
      // constructed purely through its constructor arguments.
      errorHandlerProvider = NetworkRestrictionAwareErrorHandler_Factory.create(MembersInjectors.noOp(), fragmentHelper2,
              DaggerApplicationComponent.this.internetAvailableProvider, eventBus, DaggerApplicationComponent.this.networkAvailableProvider);
      // The network error handler and the generic error handler are chained. The error
      // handler depends on the network handler, which depends on the restriction-aware
      // handler, so this order has to be kept.
      defaultErrorHandlerProvider = DoubleCheck.provider(DefaultErrorHandlerFactory.create(activityModule, errorHandlerProvider));
      webPageErrorHandlerProvider = DoubleCheck.provider(ErrorHandlerFactory.create(activityModule, defaultErrorHandlerProvider));
      // The web page fragment receives the memoized web view client and error handler. All
      // of its dependencies are assigned above it.
      webPageFragmentInjector = WebPageFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, webPageLoaderProvider,
              DaggerApplicationComponent.this.zippedWebPageFactoryProvider, DaggerApplicationComponent.this.networkAvailableProvider,
              DaggerApplicationComponent.this.configurationValueProvider6, DaggerApplicationComponent.this.internetAvailableProvider, eventBus, webPageErrorHandlerProvider);
      // DistanceFormat_Factory.create() is called fresh here and at each later use. The
      // format is unscoped and is not shared between adapters.
      tourAdapterFactoryProvider = BundleToursAdapterFactory_Factory.create(DaggerApplicationComponent.this.getContextProvider,
              DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.cacheExecutorProvider,
              DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.contextProvider5,
              DaggerApplicationComponent.this.daoRatingProvider, DistanceFormat_Factory.create());
      bundleInfoNativeInjector = BundleInfoNative_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.selectedBundleProvider, tourAdapterFactoryProvider,
              DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.tourG2Provider);
      cityCardsInjector = CityCards_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
              DaggerApplicationComponent.this.contextProvider5, DaggerApplicationComponent.this.stringToLongProvider);
      // The adapter is built through its constructor and receives no field injection, hence
      // noOp(). It is unscoped, so each request gets a new adapter.
      bundleByTagAdapterProvider = BundleByTagSimpleAdapter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.bundleDaoProvider,
              DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.daoTagProvider,
              DaggerApplicationComponent.this.daoRatingProvider, activity, DaggerApplicationComponent.this.provider2,
              DaggerApplicationComponent.this.booleanProvider2, DaggerApplicationComponent.this.contextProvider5,
              DistanceFormat_Factory.create());
      // Takes igpHelper, which is assigned above. The city info controller
      // on the next line memoizes the result per activity.
      cityInfoNativeControllerProvider = CityInfoNativeController_Factory.create(igpHelper);
      cityInfoNavigatorProvider = DoubleCheck.provider(CityInfoNativeFactory.create(activityModule, cityInfoNativeControllerProvider));
      cityInfoNativeInjector = CityInfoNative_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, bundleByTagAdapterProvider, cityInfoNavigatorProvider,
              DaggerApplicationComponent.this.defaultCurrencyProvider);
      // The tour command controller is memoized and shared by the gallery fragment's
      // injector.
      tourDialogControllerProvider = DoubleCheck.provider(TourCommandControllerProvider.create(activityModule, fragmentHelper2, DaggerApplicationComponent.this.eventBusProvider, eventBus));
      galleryFragmentInjector = GalleryFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.tourSelectionProvider, tourDialogControllerProvider);
      imagePagerFragmentInjector = ImagePagerFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5);
      maximizedInfoViewInjector = MaximizedInfoView_MembersInjector.create(fragmentHelper2);
      displayableMediaImagePagerFragmentInjector = MaximizedInfoView_DisplayableMediaImagePagerFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5);
      maximizedInfoViewFragmentInjector = MaximizedInfoViewFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      // A new list adapter is built per get(). The shared lifecycle provider is passed so
      // each adapter observes the activity lifecycle.
      poiListAdapterProvider = POIListAdapter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.locationWithFilterProvider,
              DaggerApplicationComponent.this.getContextProvider, DaggerApplicationComponent.this.attempProvider,
              DaggerApplicationComponent.this.provider3, DaggerApplicationComponent.this.daoRatingProvider, eventBus,
              DaggerApplicationComponent.this.contextProvider5, DistanceFormat_Factory.create(),
              DaggerApplicationComponent.this.selectedCityProvider, DaggerApplicationComponent.this.providePoiResourceFactoryProvider);
      nearByNativeMembersInjector = NearByNative_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, poiListAdapterProvider,
              DaggerApplicationComponent.this.selectedCityProvider, DaggerApplicationComponent.this.internetAvailableProvider2,
              DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.daoCityProvider);
      poiInfoNativeFragmentMembersInjector = PoiInfoNativeFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.daoPoiProvider, DaggerApplicationComponent.this.mapItemsProvider,
              DaggerApplicationComponent.this.tourAwareLockCheckProvider, DaggerApplicationComponent.this.providePoiResourceFactoryProvider);
      ratingListAdapterProvider = RatingListAdapter_Factory.create(MembersInjectors.noOp(), DaggerApplicationComponent.this.mapItemsProvider);
      ratingFragmentMembersInjector = RatingFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, ratingListAdapterProvider,
              DaggerApplicationComponent.this.mapItemsProvider);
      // The dialog injectors below only take the event bus. Each one is created once per
      // component and reused for every dialog of that type.
      breakDialogMembersInjector = BreakDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      downloadProgressDialogFragmentMembersInjector = DownloadProgressDialogFragment_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      forkDialogMembersInjector = ForkDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      notEnoughSpaceDialog = NotEnoughSpaceDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      resumeTourDialog = ResumeTourDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      downloadErrorDialog = DownloadErrorDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      noNetworkDialog = NoNetworkDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      // The permission controller is unscoped but depends on the memoized activity, so every
      // instance targets the same activity.
      permissionControllerProvider = PermissionController_Factory.create(activity);
      locationDeniedDialog = LocationPermissionDeniedDialog_MembersInjector.create(permissionControllerProvider);
      mapDownloadIndicator = MapDownloadIndicator_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      // The map view delegate is memoized. The minimized info view and the map view below
      // share it, which keeps them on one delegate instance.
      mapControllerProvider = DoubleCheck.provider(GenericMapViewDelegateFactory.create(activityModule, DecoratedMapViewDelegateImpl_Factory.create()));
      minimizedInfoView = MinimizedInfoView_MembersInjector.create(DaggerApplicationComponent.this.contextProvider5, mapControllerProvider,
              DaggerApplicationComponent.this.tourAwareLockCheckProvider);
      layoutBuilderProvider = LayoutBuilder_Factory.create(DaggerApplicationComponent.this.getContextProvider, DaggerApplicationComponent.this.aliasProvider);
      galleryBlock = GalleryBlock_MembersInjector.create(DaggerApplicationComponent.this.floatValueProvider,
              DaggerApplicationComponent.this.mediaQueueProvider, layoutBuilderProvider);
      galleryItem = GalleryItem_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.contextProvider5);
      dealButton = DealButton_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);
      // Must follow mapControllerProvider. The map view is memoized so the top layers and
      // decorator layers all draw on the same map.
      genericMapViewProvider = DoubleCheck.provider(GenericMapViewFactory.create(activityModule, mapControllerProvider));
      maximizedMapDecoratorLayerInjector = MaximizedMapDecoratorLayer_MembersInjector.create(DaggerApplicationComponent.this.mediaQueueProvider,
              DaggerApplicationComponent.this.eventBusProvider, fragmentHelper2, DaggerApplicationComponent.this.providePoiResourceFactoryProvider, genericMapViewProvider,
              DaggerApplicationComponent.this.internalDisplayableMediaFactoryProvider2);
      // The GPS status controller is memoized. It must be assigned before the minimized map
      // decorator injector captures it.
      gpsStatusButtonControllerProvider = DoubleCheck.provider(GpsStatusButtonControllerFactory.create(activityModule, DaggerApplicationComponent.this.eventBusProvider, eventBus,
              fragmentHelper2, DaggerApplicationComponent.this.booleanValueProvider));
      scoutReverseGeocoderProvider = ScoutReverseGeocoder_Factory.create(DaggerApplicationComponent.this.eventStreamProvider);
      // The geocoder is not memoized. Each Google reverse geocoder instance gets a fresh
      // geocoder bound to the activity.
      geocoderProvider = GeocoderFactory.create(activityModule, activity);
      googleReverseGeocoderProvider = GoogleReverseGeocoder_Factory.create(geocoderProvider);
      // The memoized reverse geocoder is built from the Scout and Google geocoders above, so
      // both must already be assigned.
      provideProvider = DoubleCheck.provider(ReverseGeocoderFactory.create(activityModule, scoutReverseGeocoderProvider, googleReverseGeocoderProvider));
      // This injector has the longest dependency list. The map view, GPS status controller
      // and reverse geocoder it uses must all be wired before this line.
      minimizedMapLayer = MinimizedMapDecoratorLayer_MembersInjector.create(DaggerApplicationComponent.this.mediaQueueProvider,
              DaggerApplicationComponent.this.eventBusProvider, fragmentHelper2, DaggerApplicationComponent.this.providePoiResourceFactoryProvider, genericMapViewProvider,
              DaggerApplicationComponent.this.internalDisplayableMediaFactoryProvider2, DaggerApplicationComponent.this.selectedCityProvider,
              DaggerApplicationComponent.this.provider4, DaggerApplicationComponent.this.guideControllerProvider,
              DaggerApplicationComponent.this.getBroadcastMediaQueueSyncer, gpsStatusButtonControllerProvider, DaggerApplicationComponent.this.tourSelectionProvider, eventBus,
              DaggerApplicationComponent.this.floatValueProvider, DaggerApplicationComponent.this.toastHelperProvider,
              DaggerApplicationComponent.this.cacheExecutorProvider, provideProvider, DaggerApplicationComponent.this.booleanProvider2,
              DaggerApplicationComponent.this.travelModeSetProvider, DaggerApplicationComponent.this.booleanValueFDProvider);
      navigationView = NavigationView_MembersInjector.create(DaggerApplicationComponent.this.guideControllerProvider,
              DistanceFormat_Factory.create());
      compactMediaPlayerControlsInjector = CompactMediaPlayerControls_MembersInjector.create(DaggerApplicationComponent.this.contextProvider11,
              DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.mediaPlayerProvider,
              DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
              DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.tourAwareLockCheckProvider);
      mediaPlayerControls = MediaPlayerControls_MembersInjector.create(DaggerApplicationComponent.this.contextProvider11,
              DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.mediaPlayerProvider,
              DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
              DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.tourAwareLockCheckProvider);
      myRatingViewInjector = MyRatingView_MembersInjector.create(DaggerApplicationComponent.this.mapItemsProvider);
      // Unscoped distance calculator. Each direction state machine gets its own calculator.
      gpsDistanceCalculatorProvider = WatchingDistanceCalculator_Factory.create(DaggerApplicationComponent.this.locationWithFilterProvider);
      // The direction view model reads shared preferences and is memoized, so every state
      // machine in the activity updates one model.
      directionViewModel = DoubleCheck.provider(DirectionInfoViewModelFactory.create(activityModule, DaggerApplicationComponent.this.sharedPreferencesProvider));
      // The state machine is unscoped and constructor-built (hence noOp()). Each
      // DirectionInfoView injection gets a new machine, while all of them share the single
      // view model.
      directionInfoViewStateMachineProvider = DirectionInfoViewStateMachineImpl_Factory.create(MembersInjectors.noOp(),
              DaggerApplicationComponent.this.guideContextProvider, DaggerApplicationComponent.this.getContextProvider,
              DaggerApplicationComponent.this.eventBusProvider, gpsDistanceCalculatorProvider, directionViewModel);
      directionInfoViewInjector = DirectionInfoView_MembersInjector.create(directionInfoViewStateMachineProvider);
      headingModelFactoryProvider = HeadingModelFactoryImpl_Factory.create(DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.locationWithFilterProvider, DaggerApplicationComponent.this.sensorManagerProvider,
              DaggerApplicationComponent.this.clockProvider);
      // The heading model factory is memoized on top of an unscoped implementation. All
      // GpsCompass views in the activity share one factory.
      directionProvider = DoubleCheck.provider(HeadingModelFactory.create(activityModule, headingModelFactoryProvider));
      gpsCompass = GpsCompass_MembersInjector.create(directionProvider);
      topMapLayer = TopMapLayer_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, genericMapViewProvider);
      topMapTourLayer = TopMapTourLayer_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider, genericMapViewProvider,
              DaggerApplicationComponent.this.tourSelectionProvider, DaggerApplicationComponent.this.guideControllerProvider,
              DaggerApplicationComponent.this.mediaQueueProvider);
      // This controller and WifiAvailable are constructor-built and unscoped. Each state
      // factory instance receives new ones.
      unmountedStorageDialogControllerProvider = UnmountedStorageDialogController_Factory.create(MembersInjectors.noOp(), activity, fragmentHelper2, eventBus);
      // The activity queue is memoized. The coupon helper and the state factory must push to
      // the same queue, or work queued by one would be invisible to the other.
      appUtilsProvider = DoubleCheck.provider(ActivityModuleActivityQueueFactory.create(activityModule, ActivityQueueImpl_Factory.create()));
      startupCommandChooserModelBuilderProvider = StartupCommandChooserModelBuilder_Factory.create(DaggerApplicationComponent.this.bundleDaoProvider,
              DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.resourcesProvider);
      // Memoized so that a data-roaming prompt handled by one startup state is seen by the
      // others in the same activity.
      allowDataRoamingControllerProvider = DoubleCheck.provider(AllowDataRoamingControllerProvider.create(activityModule, activity, fragmentHelper2, DaggerApplicationComponent.this.settingsHelperProvider,
              DaggerApplicationComponent.this.networkRestrictionProvider, DaggerApplicationComponent.this.eventBusProvider, eventBus));
      // Shares factoryProvider3 with the purchase chain. Because that
      // provider is unscoped, the coupon controller still gets its own strategy instance.
      couponValidationControllerProvider = CouponValidationController_Factory.create(DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.factoryProvider3,
              DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.settingsStoreProvider);
      couponValidationStateHelperProvider = CouponValidationStateHelper_Factory.create(DaggerApplicationComponent.this.getContextProvider,
              DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.daoTourProvider, appUtilsProvider, couponValidationControllerProvider, fragmentHelper2,
              DaggerApplicationComponent.this.stringValueFPProvider);
      // The campaign controller is unscoped. It must be assigned before
      // useOperatorCouponJobProvider captures it.
      campaignControllerProvider = CampaignController_Factory.create(DaggerApplicationComponent.this.remoteService2Provider,
              DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.operatorProvider2,
              DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.factoryProvider3);
      useOperatorCouponJobProvider = UseOperatorCouponJob_Factory.create(campaignControllerProvider, DaggerApplicationComponent.this.internetAvailableProvider,
              DaggerApplicationComponent.this.booleanProvider);
      // The state factory depends on nearly every startup-related provider assigned above,
      // including the soft reset job, WiFi check, storage dialog, activity queue, roaming
      // controller, coupon helper and operator coupon job. It has to remain the last of
      // these assignments. The factory itself is unscoped, so each get() builds a new state
      // factory around the shared memoized pieces.
      stateFactoryProvider = StateFactory_Factory.create(softResetJobProvider, DaggerApplicationComponent.this.remoteService2Provider,
              DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.settingsStoreProvider,
              DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.factoryProvider3, activity, DaggerApplicationComponent.this.sharedPreferencesProvider,
              DaggerApplicationComponent.this.keyPacketProvider, DaggerApplicationComponent.this.fileSystemProvider,
              DaggerApplicationComponent.this.databaseProvider, DaggerApplicationComponent.this.internetAvailableProvider, DaggerApplicationComponent.this.wifiAvailableProvider, unmountedStorageDialogControllerProvider,
              DaggerApplicationComponent.this.preferredLanguageProvider, DaggerApplicationComponent.this.clockProvider, appUtilsProvider,
              DaggerApplicationComponent.this.factoryProvider5, startupCommandChooserModelBuilderProvider, DaggerApplicationComponent.this.settingsHelperProvider, allowDataRoamingControllerProvider, couponValidationStateHelperProvider, fragmentHelper2,
              DaggerApplicationComponent.this.configurationValueProvider11, DaggerApplicationComponent.this.stringToIntegerProvider,
              DaggerApplicationComponent.this.configurationValueProvider4, DaggerApplicationComponent.this.stringValueFPProvider,
              DaggerApplicationComponent.this.purchaseCallbackProvider, DaggerApplicationComponent.this.forcedBundleProvider,
              DaggerApplicationComponent.this.unmodifiableMultimapProvider, DaggerApplicationComponent.this.daoTourProvider,
              DaggerApplicationComponent.this.hasOnlineMapsETCProvider, DaggerApplicationComponent.this.resourcesProvider,
              DaggerApplicationComponent.this.stringToLongProvider, useOperatorCouponJobProvider, DaggerApplicationComponent.this.stringValueEtProvider,
              DaggerApplicationComponent.this.fileTagStoreProvider, DaggerApplicationComponent.this.selectedCityProvider,
              DaggerApplicationComponent.this.stringSettingFourProvider, DaggerApplicationComponent.this.branchIOProvider,
              DaggerApplicationComponent.this.objectMapperProvider, DaggerApplicationComponent.this.belmeVoProvider);
      // Uses rootActivityModule rather than activityModule. The upgrade controller is always
      // the no-op implementation, memoized once per activity component.
      upgradeController = DoubleCheck.provider(UpgradeControllerFactory.create(rootActivityModule, NoOpUpgradeController_Factory.create()));
      ticketsTabControllerProvider =
          DoubleCheck.provider(TicketsTabControllerFactory.create(activityModule,
              DaggerApplicationComponent.this.viatorContextProvider2,
              DaggerApplicationComponent.this.selectedCityProvider, fragmentHelper2,
              DaggerApplicationComponent.this.daoTourProvider,
              DaggerApplicationComponent.this.daoPoiProvider,
              DaggerApplicationComponent.this.bundleDaoProvider,
              DaggerApplicationComponent.this.defaultCurrencyProvider));
    }

    /**
     * Builds every provider and members injector for this activity component. Order matters
     * throughout: each create call captures the provider reference held by a field at that moment,
     * so a provider must be assigned before any line that passes it on. If an assignment moved
     * below its first use, the factory would capture null and fail only when that dependency is
     * first requested.
     */
    private void initialize2() {
      // DoubleCheck memoizes the result, so every injector in this component shares one permission
      // controller instance. The same source provider also feeds the secondary controller below.
      mediaPermissionControllerProvider = DoubleCheck.provider(
          MandatoryPermissionControllerProvider.create(activityModule, permissionControllerProvider));

      // Scoped separately from the primary controller, so the two never share an instance even
      // though they read the same permission source.
      locationPermissionControllerProvider = DoubleCheck.provider(
          OptionalPermissionControllerProvider.create(activityModule, permissionControllerProvider));

      // Splash controller injector. It needs both permission controllers, so it must stay after
      // the two assignments above.
      splashActivityControllerInjector = SplashActivity_Controller_MembersInjector.create(
          DaggerApplicationComponent.this.belmeVoProvider, unmountedStorageDialogControllerProvider,
          DaggerApplicationComponent.this.eventBusProvider, eventBus, fragmentHelper2,
          DaggerApplicationComponent.this.uriCommandFactoryProvider, stateFactoryProvider,
          DaggerApplicationComponent.this.factoryProvider6, DaggerApplicationComponent.this.booleanProvider4,
          DaggerApplicationComponent.this.booleanProvider, DaggerApplicationComponent.this.booleanValueFZProvider,
          upgradeController, DaggerApplicationComponent.this.fileSystemProvider,
          DaggerApplicationComponent.this.preferredLanguageProvider, DaggerApplicationComponent.this.settingsStoreProvider,
          mediaPermissionControllerProvider, locationPermissionControllerProvider,
          DaggerApplicationComponent.this.branchIOProvider, DaggerApplicationComponent.this.booleanValueFAProvider);

      // Scoped so every activity injector below gets the same location dialog controller. It must
      // be assigned before the first injector that lists it, starting with the about activity.
      locationProvider2 = DoubleCheck.provider(GpsDialogControllerFactory.create(
          activityModule, fragmentHelper2, DaggerApplicationComponent.this.booleanValueProvider,
          DaggerApplicationComponent.this.locationManagerProvider, activity,
          DaggerApplicationComponent.this.eventBusProvider));

      // Scoped for the same reason as the location dialog controller. It is passed to every
      // activity injector below, so it must keep its place ahead of them.
      appRatingController = DoubleCheck.provider(AppRatingControllerProvider.create(
          activityModule, activity, fragmentHelper2,
          DaggerApplicationComponent.this.internalApplicationScoreModelProvider, DaggerApplicationComponent.this.eventBusProvider));

      // The first long run of arguments, from guide to dialog helper, is the set every activity
      // injector in this method receives in the same order. Only the trailing arguments differ per
      // activity, so adding a dependency to that shared set means changing every call alike.
      aboutActivity = AboutActivity_MembersInjector.create(DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.sourceProvider);

      // Same shared arguments as the about activity, followed by the asset helper.
      bonusActivity = BonusActivity_MembersInjector.create(DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.assetHelperProvider);

      // The trailing arguments add the bundle downloader, the bundle DAO and the adapter provider
      // specific to this activity.
      bundleToursActivity = BundleToursActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.provider2, DaggerApplicationComponent.this.bundleDaoProvider,
          tourAdapterFactoryProvider);

      // The trailing arguments add feed, file system, map and camera dependencies plus the
      // directory provider.
      experienceActivity = ExperienceActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.telephonyManagerProvider,
          DaggerApplicationComponent.this.feedItemExporterProvider, DaggerApplicationComponent.this.fileSystemProvider,
          DaggerApplicationComponent.this.contextProvider3, DaggerApplicationComponent.this.pendingDaoProvider,
          DaggerApplicationComponent.this.fileProvider2);

      // Unscoped, so each request yields a new share task factory. It must come before the share
      // controller that takes it.
      feedItemShareTaskFactoryProvider = FeedItemShareTaskFactory_Factory.create(activity,
          DaggerApplicationComponent.this.feedItemExporterProvider, DaggerApplicationComponent.this.databaseProvider,
          DaggerApplicationComponent.this.eventBusProvider, fragmentHelper2);

      // noOp injects no members into the created controller, so everything it needs must come
      // through these constructor arguments.
      feedItemShareControllerProvider = DoubleCheck.provider(FeedItemShareControllerImpl_Factory.create(MembersInjectors.noOp(),
          activity, DaggerApplicationComponent.this.feedItemExporterProvider, fragmentHelper2,
          feedItemShareTaskFactoryProvider, DaggerApplicationComponent.this.contextProvider10,
          DaggerApplicationComponent.this.eventBusProvider, eventBus,
          DaggerApplicationComponent.this.cacheExecutorProvider));

      // The implementation is one instance per activity component, so the share controller and the
      // upload listener below (the close-track dialog's) are the same controller.
      feedItemFilterProvider = DoubleCheck.provider(
          FeedItemShareControllerFactory.create(activityModule, feedItemShareControllerProvider));

      // Scoped delete controller. It is needed before the feed activity injector.
      deleteControllerProvider = DoubleCheck.provider(DeleteFeedItemControllerFactory.create(
          activityModule, activity, fragmentHelper2, DaggerApplicationComponent.this.databaseProvider,
          DaggerApplicationComponent.this.eventBusProvider, eventBus,
          DaggerApplicationComponent.this.feedItemExporterProvider));

      // The feed activity gets the scoped share and delete controllers, not the unscoped
      // implementation, so all its injected fields see the same instances.
      feedActivity = FeedActivity_MembersInjector.create(DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.deviceInfoProvider, feedItemFilterProvider,
          deleteControllerProvider, DaggerApplicationComponent.this.contextProvider10);

      // The only extra argument is the feed base URL.
      feedItem2DActivity = FeedItem2DViewActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.configurationValueProvider10);

      // Unscoped playlist strategy built with noOp member injection. It is reused below by the
      // gallery, group travel state machine, video player and single POI map injectors, so it must
      // stay ahead of them.
      playlistMediaEventHandlerStrategyProvider = PlaylistMediaEventHandlerStrategy_Factory.create(
          MembersInjectors.noOp(), DaggerApplicationComponent.this.settingsStoreProvider,
          DaggerApplicationComponent.this.vibrateHelperProvider2, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.toastHelperProvider, DaggerApplicationComponent.this.attempProvider);

      // The trailing argument is the playlist media strategy assigned just above.
      galleryActivity = GalleryActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          playlistMediaEventHandlerStrategyProvider);

      // Only the shared activity arguments. There is no activity-specific trailing dependency.
      htmlTesterActivity = HtmlTesterActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider);

      // The web page chain is built bottom-up: fragment, then its factory implementation, then the
      // scoped module binding. Each step consumes the previous one.
      webPageFragmentProvider = WebPageFragment_Factory.create(webPageFragmentInjector);

      webPageFragmentFactoryProvider = WebPageFragmentFactoryImpl_Factory.create(webPageFragmentProvider);

      // Scoped, so all web page activities in this component share one fragment factory.
      webPageFragmentFactoryProvider2 = DoubleCheck.provider(
          WebPageFragmentFactoryProvider.create(activityModule, webPageFragmentFactoryProvider));

      // Scoped native fallback factory. It must be assigned before the controller implementation
      // that takes it.
      fragmentOperationsProvider = DoubleCheck.provider(
          FragmentHelperInterfaceFactory.create(activityModule, fragmentHelper2));

      // Unscoped implementation. The bundle and tour info injectors receive it directly, alongside
      // the module-provided binding below.
      webPageWithNativeFallbackControllerImplProvider = WebPageWithNativeFallbackControllerImpl_Factory.create(
          eventBus, fragmentOperationsProvider);

      // This module binding is not wrapped in DoubleCheck, so each get() may produce a fresh
      // controller, unlike the fragment factory above.
      webPageWithNativeFallbackControllerImplProvider2 = WebPageControllerProvider.create(
          activityModule, webPageWithNativeFallbackControllerImplProvider);

      // Unscoped home controller. It is consumed only by the city activity injector.
      homeActivityControllerProvider = HomeActivityController_Factory.create(activity, fragmentManager,
          DaggerApplicationComponent.this.settingsHelperProvider);

      // The city activity adds the web page factory and fallback controller, the group travel
      // session, the home controller, the media queue, the city manager and the bundle DAO.
      cityActivity = CityActivity_MembersInjector.create(DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          webPageFragmentFactoryProvider2, webPageWithNativeFallbackControllerImplProvider2,
          DaggerApplicationComponent.this.contextProvider2, DaggerApplicationComponent.this.daoCityProvider,
          homeActivityControllerProvider, DaggerApplicationComponent.this.bundleDaoProvider,
          DaggerApplicationComponent.this.mediaQueueProvider);

      // Unscoped native POI fragment provider. It is used by the POI info injector.
      poiInfoNativeFragmentProvider = PoiInfoNativeFragment_Factory.create(poiInfoNativeFragmentMembersInjector);

      // A single-item strategy for the POI info screen, in contrast to the playlist strategy used
      // elsewhere.
      singleItemMediaEventHandlerStrategyProvider = SingleItemMediaEventHandlerStrategy_Factory.create(
          MembersInjectors.noOp(), DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.vibrateHelperProvider2,
          DaggerApplicationComponent.this.contextProvider11, DaggerApplicationComponent.this.toastHelperProvider);

      // The trailing arguments bring in the toolbar height, the POI DAO, the tickets controller
      // and the single-item strategy.
      poiInfoActivity = POIInfoActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider,
          DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider,
          DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider,
          DaggerApplicationComponent.this.preferredLanguageProvider, appRatingController,
          allowDataRoamingControllerProvider, DaggerApplicationComponent.this.settingsHelperProvider,
          fragmentHelper2, igpHelper, DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider,
          DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider,
          DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider,
          DaggerApplicationComponent.this.stringValueFPProvider, webPageFragmentFactoryProvider2,
          webPageWithNativeFallbackControllerImplProvider2,
          DaggerApplicationComponent.this.contextProvider2,
          DaggerApplicationComponent.this.integerValueFMProvider,
          DaggerApplicationComponent.this.daoPoiProvider, ticketsTabControllerProvider,
          singleItemMediaEventHandlerStrategyProvider);

      // Unscoped invitation controller with noOp member injection. Both the bundle info and tour
      // info injectors take it.
      invitationControllerProvider = InvitationController_Factory.create(MembersInjectors.noOp(), activity,
          fragmentHelper2, DaggerApplicationComponent.this.remoteService2Provider,
          DaggerApplicationComponent.this.assetHelperProvider, eventBus,
          DaggerApplicationComponent.this.daoCityProvider);

      // The trailing arguments include both the module binding and the raw implementation of the
      // web page fallback controller.
      bundleInfoActivity = BundleInfoActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider,
          DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider,
          DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider,
          DaggerApplicationComponent.this.preferredLanguageProvider, appRatingController,
          allowDataRoamingControllerProvider, DaggerApplicationComponent.this.settingsHelperProvider,
          fragmentHelper2, igpHelper, DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider,
          DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider,
          DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider,
          DaggerApplicationComponent.this.stringValueFPProvider, webPageFragmentFactoryProvider2,
          webPageWithNativeFallbackControllerImplProvider2,
          DaggerApplicationComponent.this.contextProvider2,
          DaggerApplicationComponent.this.integerValueFMProvider, webPageWithNativeFallbackControllerImplProvider,
          DaggerApplicationComponent.this.bundleDaoProvider, bundleListenerProvider,
          reportAProblemTaskImpl, tellAFriendTaskProvider, invitationControllerProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, ticketsTabControllerProvider);

      // This is the longest trailing list. It adds the tour DAO, purchase and rating dependencies,
      // the viator configuration and the offline mode flag.
      tourInfoActivity = TourInfoActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          webPageFragmentFactoryProvider2, webPageWithNativeFallbackControllerImplProvider2,
          DaggerApplicationComponent.this.contextProvider2,
          DaggerApplicationComponent.this.integerValueFMProvider, webPageWithNativeFallbackControllerImplProvider,
          DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.daoTourProvider,
          tourControllerHelper, invitationControllerProvider, reportAProblemTaskImpl, tellAFriendTaskProvider,
          DaggerApplicationComponent.this.purchasesConditionProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.instanceProvider, ticketsTabControllerProvider,
          DaggerApplicationComponent.this.booleanProvider2, DaggerApplicationComponent.this.booleanValueFOProvider);

      // The state machine is unscoped, so each controller built from it gets its own machine. It
      // needs the playlist strategy assigned earlier.
      rawProvider = GroupTravelControllerStateMachine_Factory.create(
          MembersInjectors.noOp(), DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.belmeVoProvider,
          DaggerApplicationComponent.this.databaseReferenceWrapperProvider, playlistMediaEventHandlerStrategyProvider,
          DaggerApplicationComponent.this.factoryProvider4, DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.contextProvider2,
          DaggerApplicationComponent.this.controllerProvider3, fragmentHelper2);

      // Unscoped. The bundle roaming map and tour map injectors each receive this provider.
      groupTravelControllerProvider = GroupTravelController_Factory.create(rawProvider,
          eventBus);

      // The map activity adds the map, POI filter and search dependencies and the group travel
      // controller.
      bundleRoamingMapActivity = BundleRoamingMapActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider,
          DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider,
          DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider,
          DaggerApplicationComponent.this.preferredLanguageProvider, appRatingController,
          allowDataRoamingControllerProvider, DaggerApplicationComponent.this.settingsHelperProvider,
          fragmentHelper2, igpHelper, DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider,
          DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider,
          DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider,
          DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.contextProvider3,
          DaggerApplicationComponent.this.booleanProvider4,
          DaggerApplicationComponent.this.toastHelperProvider,
          DaggerApplicationComponent.this.contextProvider7, groupTravelControllerProvider,
          DaggerApplicationComponent.this.contextProvider2,
          DaggerApplicationComponent.this.contextAwarePoiFilterProvider,
          DaggerApplicationComponent.this.bundleDaoProvider);

      // The condition is built from the application context only, so it does not depend on this
      // activity.
      navigationIsSupportedProvider = NavigationIsSupported_Factory.create(
          DaggerApplicationComponent.this.getContextProvider);

      // Scoped navigation helper. It is consumed only by the tour map injector below.
      navigationHelperProvider = DoubleCheck.provider(SkNavigationHelperFactory.create(activityModule,
          activity, navigationIsSupportedProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.navigationStateMachineProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.guideControllerProvider, fragmentHelper2));

      // The tour map activity matches the bundle roaming map, except that it ends with the
      // navigation helper instead of POI search.
      tourMapActivity = TourMapActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.contextProvider3,
          DaggerApplicationComponent.this.booleanProvider4, DaggerApplicationComponent.this.toastHelperProvider,
          DaggerApplicationComponent.this.contextProvider7, groupTravelControllerProvider,
          DaggerApplicationComponent.this.contextProvider2, navigationHelperProvider);

      // The restore tasks and the restore controller depend on each other, so a delegate breaks the cycle.
      restoreControllerProvider = new DelegateFactory<>();

      // The webshop task captures the delegate, not a real controller. Calling get() on it before
      // setDelegatedProvider runs below throws, so these tasks must not be resolved during this
      // method.
      webshopRestorePurchaseTaskProvider = WebshopRestorePurchaseTask_Factory.create(MembersInjectors.noOp(),
          this.restoreControllerProvider, DaggerApplicationComponent.this.restoreBundlesOwnedByThisDeviceStrategyProvider, activity,
          DaggerApplicationComponent.this.configurationValueProvider11, DaggerApplicationComponent.this.configurationValueProvider8);

      // This task also receives the delegate and carries the same restriction.
      googleRestorePurchaseTaskProvider = GoogleRestorePurchaseTask_Factory.create(MembersInjectors.noOp(),
          this.restoreControllerProvider, DaggerApplicationComponent.this.restoreBundlesOwnedByThisDeviceStrategyProvider,
          DaggerApplicationComponent.this.iabHelperProxyProvider, DaggerApplicationComponent.this.factoryProvider3,
          DaggerApplicationComponent.this.bundleDaoProvider);

      // Picks between the two restore tasks. It sits inside the cycle, between the tasks and the
      // controller.
      restorePurchaseTaskProvider = RestorePurchaseTaskFactory.create(googlePurchaseModule,
          DaggerApplicationComponent.this.iabHelperProxyProvider, webshopRestorePurchaseTaskProvider,
          googleRestorePurchaseTaskProvider);

      // The delegate reference must be saved before the field is overwritten on the next line;
      // otherwise it could no longer be wired up.
      DelegateFactory<RestoreController> restoreControllerProviderDelegate = (DelegateFactory) restoreControllerProvider;
      // From here on, the field holds the scoped controller. Injectors created after this line,
      // such as my tours and settings, get the real provider directly, while the tasks above keep
      // the delegate.
      this.restoreControllerProvider = DoubleCheck.provider(RestoreControllerFactory.create(activityModule,
          activity, fragmentHelper2, restorePurchaseTaskProvider,
          DaggerApplicationComponent.this.cacheExecutorProvider, eventBus));
      // Closes the cycle. After this, the delegate forwards get() to the scoped provider, so tasks
      // and injectors resolve the same controller instance.
      restoreControllerProviderDelegate.setDelegatedProvider(restoreControllerProvider);

      // Scoped city list loader. It must precede the cities tree adapter that takes it.
      layoutInflaterProvider = DoubleCheck.provider(
          LayoutInflaterProvider.create(activityModule, activity));

      // A fresh DistanceFormat factory is created here, because that class is constructed without
      // dependencies.
      citiesTreeAdapterProvider = CitiesTreeAdapter_Factory.create(MembersInjectors.noOp(),
          DaggerApplicationComponent.this.getContextProvider, layoutInflaterProvider,
          DaggerApplicationComponent.this.databaseProvider, DaggerApplicationComponent.this.tourG2Provider,
          DaggerApplicationComponent.this.contextProvider5, DistanceFormat_Factory.create());

      // It uses the scoped restore controller, so it must stay after the delegate wiring above.
      myToursMembersInjector = MyTours_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, this.restoreControllerProvider, citiesTreeAdapterProvider,
          DaggerApplicationComponent.this.stringToLongProvider);

      // The fragment factory applies the members injector built on the previous line to each new
      // instance.
      myToursProvider = MyTours_Factory.create(myToursMembersInjector);

      // The only extra argument is the my tours fragment provider.
      myToursActivity = MyToursActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          myToursProvider);

      // Only the shared activity arguments.
      newsActivity = NewsActivity_MembersInjector.create(DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider);

      // The trailing arguments add the network restriction and the network condition.
      onlineWebPageActivity = OnlineWebPageActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.networkRestrictionProvider,
          DaggerApplicationComponent.this.networkAvailableProvider);

      // Same trailing arguments as the online web page activity.
      activitiesAndTicketsActivity = ActivitiesAndTickets_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider,
          DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider,
          DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider,
          DaggerApplicationComponent.this.preferredLanguageProvider, appRatingController,
          allowDataRoamingControllerProvider, DaggerApplicationComponent.this.settingsHelperProvider,
          fragmentHelper2, igpHelper, DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider,
          DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider,
          DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider,
          DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.networkRestrictionProvider,
          DaggerApplicationComponent.this.networkAvailableProvider);

      // Same as the online web page activity, plus the POI DAO.
      dealWebPageActivity = DealWebPageActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.networkRestrictionProvider,
          DaggerApplicationComponent.this.networkAvailableProvider, DaggerApplicationComponent.this.daoPoiProvider);

      // The trailing arguments add POI search, filter and sort, the bundle DAO and the foursquare
      // import job. It gets another freshly created DistanceFormat factory.
      poisActivityInjector = POIsActivity_MembersInjector.create(DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.contextAwarePoiFilterProvider, DistanceFormat_Factory.create(),
          DaggerApplicationComponent.this.contextProvider7, DaggerApplicationComponent.this.sortModelProvider,
          DaggerApplicationComponent.this.bundleDaoProvider,
          DaggerApplicationComponent.this.importPoisFromFoursquareJobProvider);

      // The provisioning activity adds the provisioning file, manager, state and path, plus the
      // object mapper and the tour DAO.
      provisioningActivityInjector = ProvisioningActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.networkRestrictionProvider,
          DaggerApplicationComponent.this.wifiAvailableProvider, DaggerApplicationComponent.this.uriCommandFactoryProvider,
          DaggerApplicationComponent.this.remoteImporterFactoryProvider, DaggerApplicationComponent.this.objectMapperProvider,
          DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.contextProvider11,
          DaggerApplicationComponent.this.configurationValueProvider4);

      // Only the shared activity arguments.
      searchCityActivityInjector = SearchCityActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider);

      // Unscoped reset implementation with noOp member injection. It must precede the scoped
      // binding below.
      resetControllerImpl = ResetControllerImpl_Factory.create(MembersInjectors.noOp(), activity,
          fragmentHelper2, DaggerApplicationComponent.this.databaseProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.fileSystemProvider,
          DaggerApplicationComponent.this.eventBusProvider, eventBus,
          DaggerApplicationComponent.this.eventStreamProvider);

      // Scoped, so the settings screen sees one reset controller per component.
      resetHelper = DoubleCheck.provider(
          ResetControllerFactory.create(activityModule, resetControllerImpl));

      // It gets the scoped restore controller and the reset controller, so it must stay after both
      // assignments.
      settingsActivityInjector = SettingsActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          this.restoreControllerProvider, resetHelper);

      // Unscoped video fragment provider. It is consumed by the video player injector.
      videoPlayerFragment = VideoPlayerFragment_Factory.create(videoPlayerFragmentInjector);

      // The trailing arguments add the playlist strategy, the media session, the fragment provider
      // and the group travel session.
      videoPlayerActivityInjector = VideoPlayerActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          playlistMediaEventHandlerStrategyProvider, DaggerApplicationComponent.this.factoryProvider4,
          videoPlayerFragment, DaggerApplicationComponent.this.contextProvider2);

      // Only the shared activity arguments.
      zippedWebPageActivityInjector = ZippedWebPageActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider);

      // The only extra argument is the city manager.
      cityOverviewActivityInjector = CityOverviewActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.daoCityProvider);

      // The trailing arguments add POI search and filter.
      searchPoiActivityInjector = SearchPoiActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.contextAwarePoiFilterProvider, DaggerApplicationComponent.this.contextProvider7);

      // The trailing argument is the playlist media strategy.
      singlePoiMapActivityInjector = SinglePoiMapActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          playlistMediaEventHandlerStrategyProvider);

      // Unscoped viator call controller with noOp member injection. It is shared by several viator
      // injectors below and must precede them.
      viatorApiCallController = ViatorApiCallController_Factory.create(MembersInjectors.noOp(), activity, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.cacheExecutorProvider);

      // The trailing arguments add the viator service and the call controller.
      productsActivityInjector = ProductsActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider,
          DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider,
          DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider,
          DaggerApplicationComponent.this.preferredLanguageProvider, appRatingController,
          allowDataRoamingControllerProvider, DaggerApplicationComponent.this.settingsHelperProvider,
          fragmentHelper2, igpHelper, DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider,
          DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider,
          DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider,
          DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.instanceProvider, viatorApiCallController);

      // The trailing arguments add the viator service, the viator configuration and the call
      // controller.
      productActivityInjector = ProductActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.instanceProvider, DaggerApplicationComponent.this.viatorContextProvider2,
          viatorApiCallController);

      // The only extra argument is the viator configuration.
      viatorReviewsActivityInjector = ViatorReviewsActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.viatorContextProvider2);

      // Unscoped form controller. It is used by the questionnaire, hotel pickup, credit card and
      // traveler details injectors.
      formController = FormController_Factory.create(activity,
          DaggerApplicationComponent.this.eventBusProvider);

      // It adds the viator configuration, service and form controller. Note that the configuration
      // comes before the service here.
      viatorQuestionnaireActivityInjector = ViatorQuestionnaireActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.viatorContextProvider2, DaggerApplicationComponent.this.instanceProvider,
          formController);

      // The trailing arguments add the service, configuration, call controller, input method manager
      // and form controller.
      hotelPickupActivityInjector = HotelPickupActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.instanceProvider, DaggerApplicationComponent.this.viatorContextProvider2,
          viatorApiCallController, DaggerApplicationComponent.this.inputMethodManagerProvider,
          formController);

      // Same trailing arguments as the product activity.
      checkAvailabilityActivityInjector = CheckAvailabilityActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.instanceProvider, DaggerApplicationComponent.this.viatorContextProvider2,
          viatorApiCallController);

      // The trailing arguments add the object mapper, the viator configuration and the form controller.
      creditCardActivityInjector = CreditCardActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.objectMapperProvider, DaggerApplicationComponent.this.viatorContextProvider2,
          formController);

      // Takes only the scoped permission controller, so it shares the instance with every other
      // injector in this component.
      mandatoryPermissionActivityInjector = MandatoryPermissionActivity_MembersInjector.create(
          mediaPermissionControllerProvider);

      // The venue activity adds the web page dependencies, the group travel session, the tickets
      // controller and the venue DAO.
      venueActivityInjector = VenueActivity_MembersInjector.create(DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          webPageFragmentFactoryProvider2, webPageWithNativeFallbackControllerImplProvider2,
          DaggerApplicationComponent.this.contextProvider2,
          DaggerApplicationComponent.this.integerValueFMProvider, ticketsTabControllerProvider,
          DaggerApplicationComponent.this.daoFoursquarePoiProvider);

      // Like the venue activity, but without the tickets controller and the venue DAO.
      extendedVenueActivityInjector = ExtendedVenueActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          webPageFragmentFactoryProvider2, webPageWithNativeFallbackControllerImplProvider2,
          DaggerApplicationComponent.this.contextProvider2);

      // The only extra argument is the viator configuration.
      travelDatePickerActivityInjector = TravelDatePickerActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.viatorContextProvider2);

      // Same trailing arguments as the product activity.
      bookingSummaryActivityInjector = BookingSummaryActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.instanceProvider, DaggerApplicationComponent.this.viatorContextProvider2,
          viatorApiCallController);

      // The trailing arguments add the form controller, then the viator configuration.
      travelerDetailsActivityInjector = TravelerDetailsActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          formController, DaggerApplicationComponent.this.viatorContextProvider2);

      // Same trailing arguments as the product activity.
      bookingActivityInjector = BookingActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.instanceProvider, DaggerApplicationComponent.this.viatorContextProvider2,
          viatorApiCallController);

      // The trailing arguments add the group travel, purchase, player and download dependencies.
      nearbyDevicesActivityInjector = NearbyDevicesActivity_MembersInjector.create(
          DaggerApplicationComponent.this.guideControllerProvider,
          DaggerApplicationComponent.this.belmeVoProvider, compositeBundleListener,
          DaggerApplicationComponent.this.settingsStoreProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.databaseProvider, eventBus, locationProvider2,
          unmountedStorageDialogControllerProvider, mediaPermissionControllerProvider,
          DaggerApplicationComponent.this.sharedPreferencesProvider, DaggerApplicationComponent.this.preferredLanguageProvider,
          appRatingController, allowDataRoamingControllerProvider,
          DaggerApplicationComponent.this.settingsHelperProvider, fragmentHelper2, igpHelper,
          DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanValueFEProvider, DaggerApplicationComponent.this.booleanProvider,
          DaggerApplicationComponent.this.unmodifiableMultimapProvider,
          DaggerApplicationComponent.this.controllerProvider2,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.remoteService2Provider, DaggerApplicationComponent.this.stringValueFPProvider,
          DaggerApplicationComponent.this.objectMapperProvider, DaggerApplicationComponent.this.deviceInfoProvider,
          DaggerApplicationComponent.this.toastHelperProvider,
          DaggerApplicationComponent.this.contextProvider2,
          DaggerApplicationComponent.this.bundleDaoProvider, DaggerApplicationComponent.this.factoryProvider3, tourControllerHelper,
          bundleListenerProvider, DaggerApplicationComponent.this.inputMethodManagerProvider,
          DaggerApplicationComponent.this.provider2);

      // This fragment injector needs only the event bus and the location settings.
      noLocationFragmentInjector = NoLocationFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.conditionProvider);

      // Unscoped. It is shared by the bundle roaming, tour tap and single POI map wiring below.
      queueAllMediaStrategy = QueueAllMediaStrategy_Factory.create(MembersInjectors.noOp(),
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.daoPoiProvider);

      // Unscoped marker provider. It is used by both the bundle roaming and the single POI overlay
      // adapters.
      daoPoiMarkerImpl = DaoPOIMarkerImpl_Factory.create(
          DaggerApplicationComponent.this.contextProvider8,
          DaggerApplicationComponent.this.contextProvider5, DaggerApplicationComponent.this.getContextProvider);

      // The overlay adapter uses noOp member injection, so all its inputs, including the marker
      // provider above, come through this constructor.
      skBundleRoamingOverlayAdapter = SkBundleRoamingOverlayAdapter_Factory.create(MembersInjectors.noOp(),
          activity, DaggerApplicationComponent.this.selectedCityProvider,
          DaggerApplicationComponent.this.daoPoiProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.mockLocationsEnabledProvider, DaggerApplicationComponent.this.eventBusProvider,
          eventBus, DaggerApplicationComponent.this.bundleDaoProvider,
          DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.providePoiResourceFactoryProvider,
          daoPoiMarkerImpl, DaggerApplicationComponent.this.provider4,
          DaggerApplicationComponent.this.contextProvider10, DaggerApplicationComponent.this.feedItemHolderProvider,
          DaggerApplicationComponent.this.contextProvider7, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.powerManagerProvider, DaggerApplicationComponent.this.locationWithFilterProvider);

      // It must follow both the media strategy and the overlay adapter it receives.
      bundleRoamingMapFragmentInjector = BundleRoamingMapFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.eventStreamProvider,
          DaggerApplicationComponent.this.belmeVoProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.guideControllerProvider, DaggerApplicationComponent.this.provider4,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.contextProvider11,
          fragmentHelper2, DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanProvider4, queueAllMediaStrategy,
          skBundleRoamingOverlayAdapter);

      // Tap handling for tours. It depends on the queue-all strategy and the offline mode flag.
      tourTapHandlerStrategy = TourTapHandlerStrategy_Factory.create(MembersInjectors.noOp(),
          DaggerApplicationComponent.this.guideControllerProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.eventBusProvider, queueAllMediaStrategy,
          DaggerApplicationComponent.this.booleanProvider2);

      // It must precede the tour overlay adapter, which takes it.
      indexedNodeAnnotationWriter = IndexedNodeAnnotationWriter_Factory.create(
          DaggerApplicationComponent.this.resourcesProvider, DaggerApplicationComponent.this.fileSystemProvider);

      // Unlike the bundle adapter, this one uses tour nodes and the annotation writer instead of
      // POI markers.
      skTourOverlayAdapter = SkTourOverlayAdapter_Factory.create(MembersInjectors.noOp(), activity,
          DaggerApplicationComponent.this.selectedCityProvider, DaggerApplicationComponent.this.daoPoiProvider,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.mockLocationsEnabledProvider,
          DaggerApplicationComponent.this.eventBusProvider, eventBus,
          DaggerApplicationComponent.this.tourSelectionProvider, DaggerApplicationComponent.this.providePoiResourceFactoryProvider,
          DaggerApplicationComponent.this.provider4, DaggerApplicationComponent.this.contextProvider10,
          DaggerApplicationComponent.this.feedItemHolderProvider, indexedNodeAnnotationWriter,
          DaggerApplicationComponent.this.cacheProvider2, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.powerManagerProvider, DaggerApplicationComponent.this.locationWithFilterProvider);

      // It must follow the tap strategy and the tour overlay adapter.
      tourMapFragmentInjector = TourMapFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.eventStreamProvider,
          DaggerApplicationComponent.this.belmeVoProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.guideControllerProvider, DaggerApplicationComponent.this.provider4,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.contextProvider11,
          fragmentHelper2, DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanProvider4, DaggerApplicationComponent.this.booleanProvider2,
          tourTapHandlerStrategy, skTourOverlayAdapter, tourDialogControllerProvider);

      // Unscoped. It is consumed only by the coupon fragment injector.
      testTourImporter = TestTourImporter_Factory.create(DaggerApplicationComponent.this.storeImporter2Provider,
          DaggerApplicationComponent.this.jsonSourceProvider, DaggerApplicationComponent.this.eventBusProvider);

      // It takes the test tour importer and the coupon prefetch queue.
      enterCouponFragmentInjector = EnterCouponFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.bundleDaoProvider,
          testTourImporter, couponValidationControllerProvider, DaggerApplicationComponent.this.inputMethodManagerProvider,
          DaggerApplicationComponent.this.connectivityManagerProvider,
          DaggerApplicationComponent.this.provider3);

      // It reuses the same marker provider as the bundle roaming adapter.
      singlePoiOverlayAdapter = SinglePoiOverlayAdapter_Factory.create(MembersInjectors.noOp(),
          activity, daoPoiMarkerImpl, DaggerApplicationComponent.this.selectedCityProvider,
          DaggerApplicationComponent.this.daoPoiProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.mockLocationsEnabledProvider, DaggerApplicationComponent.this.eventBusProvider,
          eventBus, DaggerApplicationComponent.this.bundleDaoProvider,
          DaggerApplicationComponent.this.daoTourProvider, DaggerApplicationComponent.this.providePoiResourceFactoryProvider,
          DaggerApplicationComponent.this.provider4, DaggerApplicationComponent.this.contextProvider10,
          DaggerApplicationComponent.this.feedItemHolderProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.powerManagerProvider, DaggerApplicationComponent.this.locationWithFilterProvider);

      // It must follow the single POI overlay adapter and the queue-all strategy.
      singlePoiMapFragmentInjector = SinglePoiMapFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.eventStreamProvider,
          DaggerApplicationComponent.this.belmeVoProvider, DaggerApplicationComponent.this.locationWithFilterProvider,
          DaggerApplicationComponent.this.guideControllerProvider, DaggerApplicationComponent.this.provider4,
          DaggerApplicationComponent.this.mediaQueueProvider, DaggerApplicationComponent.this.contextProvider11,
          fragmentHelper2, DaggerApplicationComponent.this.booleanValueDbProvider,
          DaggerApplicationComponent.this.booleanProvider4, singlePoiOverlayAdapter,
          queueAllMediaStrategy, DaggerApplicationComponent.this.selectedCityProvider,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider);

      // Unscoped adapter. It is consumed by the products fragment.
      endlessRecyclerViewAdapter = EndlessRecyclerViewAdapter_Factory.create(MembersInjectors.noOp(),
          activity, eventBus);

      // It must follow the endless adapter provider it receives.
      productsFragmentInjector = ProductsFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider,
          DaggerApplicationComponent.this.instanceProvider,
          DaggerApplicationComponent.this.contextProvider5, endlessRecyclerViewAdapter);

      // The venue fragment uses the foursquare API and the resource resolver.
      venueFragmentInjector = VenueFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.purchasesConditionProvider,
          tourControllerHelper, bundleListenerProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.belmeVoProvider, DaggerApplicationComponent.this.daoFoursquarePoiProvider,
          DaggerApplicationComponent.this.foursquareClientProvider, DaggerApplicationComponent.this.contextProvider5,
          DaggerApplicationComponent.this.providePoiResourceFactoryProvider);

      // Like the venue fragment, but it takes the venue condition instead of the foursquare API
      // and image dependencies.
      extendedVenueFragmentInjector = ExtendedVenueFragment_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider, DaggerApplicationComponent.this.purchasesConditionProvider,
          tourControllerHelper, bundleListenerProvider, DaggerApplicationComponent.this.mediaQueueProvider,
          DaggerApplicationComponent.this.belmeVoProvider, DaggerApplicationComponent.this.daoFoursquarePoiProvider,
          DaggerApplicationComponent.this.networkAvailableProvider);

      // The dialog injector needs only the conflict handler.
      iabConflictDialogInjector = IabConflictDialog_MembersInjector.create(googlePurchaseController);

      startupCommandChooserInjector = StartupCommandChooser_MembersInjector.create(
          DaggerApplicationComponent.this.eventBusProvider);
    }

    // Wires the member injectors of the dialogs and views hosted by the activity.
    private void initialize3() {
      // Dialogs that only need the shared event bus take it straight from the application
      // component. No activity binding is involved.
      allowDataRoamingDialogInjector =
          AllowDataRoamingDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);

      appRatingDialogInjector = AppRatingDialog_MembersInjector.create(appRatingController);

      // Must be assigned before buyDialogInjector and cityBuyDialogInjector are created. create()
      // receives the field's current value, so if this assignment moved below them, those
      // injectors would hold null and fail only when a dialog is injected.
      purchaseCallback =
          DoubleCheck.provider(
              BuyRequestedListenerFactory.create(activityModule, compositePurchaseController));

      buyDialogInjector = BuyDialog_MembersInjector.create(purchaseCallback);

      // Must be assigned before closeTrackDialogInjector, which captures this listener as its
      // fourth argument.
      feedItemShareListener =
          DoubleCheck.provider(
              FeedItemShareListenerFactory.create(activityModule, feedItemShareControllerProvider));

      closeTrackDialogInjector =
          CloseTrackDialog_MembersInjector.create(
              DaggerApplicationComponent.this.feedItemHolderProvider,
              DaggerApplicationComponent.this.databaseProvider,
              DaggerApplicationComponent.this.feedItemExporterProvider,
              feedItemShareListener);

      deleteFeedItemDialogInjector = DeleteFeedItemDialog_MembersInjector.create(deleteControllerProvider);

      exitDialogInjector = ExitDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);

      joinTourDialogInjector = JoinTourDialog_MembersInjector.create(DaggerApplicationComponent.this.belmeVoProvider);

      languageDialogInjector = LanguageDialog_MembersInjector.create(DaggerApplicationComponent.this.eventBusProvider);

      paymentMethodSelectionDialogInjector =
          PaymentMethodSelectionDialog_MembersInjector.create(googleBundleListener);

      // resetHelper feeds both the reset-complete and the reset-confirm dialog injectors.
      resetCompleteAlertDialogInjector = ResetCompleteAlertDialog_MembersInjector.create(resetHelper);

      restartTourDialogInjector = RestartTourDialog_MembersInjector.create(startTourController);

      resetConfirmDialogInjector = ResetConfirmDialog_MembersInjector.create(resetHelper);

      upgradeConfirmDialogInjector = UpgradeConfirmDialog_MembersInjector.create(upgradeController);

      unmountedExtStorageDialogInjector = UnmountedExtStorageDialog_MembersInjector.create(
              unmountedStorageDialogControllerProvider);

      // Must precede startExternalNavigationDialogInjector, which captures this value.
      navigationHelper =
          DoubleCheck.provider(
              ExternalNavigationListenerFactory.create(activityModule, navigationHelperProvider));

      startExternalNavigationDialogInjector = StartExternalNavigationDialog_MembersInjector.create(navigationHelper);

      quitTourDialogInjector = QuitTourDialog_MembersInjector.create(DaggerApplicationComponent.this.mediaQueueProvider);

      cityBuyDialogInjector = CityBuyDialog_MembersInjector.create(purchaseCallback);

      // purchaseHandler here is the same activity-level binding passed to priceButtonInjector, so
      // the preview dialog and the price button share it.
      previewDialogFragmentInjector =
          TourMapFragment_PreviewDialogFragment_MembersInjector.create(
              DaggerApplicationComponent.this.tourSelectionProvider,
              DaggerApplicationComponent.this.bundleDaoProvider,
              compositeBundleListener,
              DaggerApplicationComponent.this.provider2);

      // groupProvider and handler are also passed to the other two group dialog injectors. All
      // three read the same outer fields, so they share whatever those providers supply.
      confirmQuitGroupDialogInjector =
          ConfirmQuitGroupDialog_MembersInjector.create(
              DaggerApplicationComponent.this.contextProvider2,
              DaggerApplicationComponent.this.mediaQueueProvider,
              DaggerApplicationComponent.this.attempProvider);

      disconnectedFromGroupDialogInjector =
          DisconnectedFromGroupDialog_MembersInjector.create(
              DaggerApplicationComponent.this.contextProvider2,
              fragmentHelper2,
              DaggerApplicationComponent.this.attempProvider,
              DaggerApplicationComponent.this.guideControllerProvider);

      // activity is a binding of this activity component, so this injector cannot be built at
      // application level.
      disconnectedWhileCreatingGroupDialogInjector =
          NearbyDevicesActivity_DisconnectedWhileCreatingGroupDialog_MembersInjector.create(
              DaggerApplicationComponent.this.contextProvider2,
              fragmentHelper2,
              DaggerApplicationComponent.this.attempProvider,
              activity);

      roamingHintViewInjector =
          RoamingHintView_MembersInjector.create(
              DaggerApplicationComponent.this.resourcesProvider,
              DaggerApplicationComponent.this.sharedPreferencesProvider,
              DaggerApplicationComponent.this.provider3,
              DaggerApplicationComponent.this.typefaceProvider);

      // The next three assignments form a chain that has to stay in this order. The factory result
      // is wrapped into priceButtonPresenter, which priceButtonInjector then captures.
      priceButtonPresenterImpl =
          PriceButtonPresenterImpl_Factory.create(
              DaggerApplicationComponent.this.resourcesProvider,
              DaggerApplicationComponent.this.provider2,
              DaggerApplicationComponent.this.eventBusProvider);

      priceButtonPresenter = DoubleCheck.provider(
          PriceButtonPresenterFactory.create(activityModule, priceButtonPresenterImpl));

      priceButtonInjector =
          PriceButton_MembersInjector.create(
              compositeBundleListener,
              priceButtonPresenter,
              DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.daoTourProvider,
              DaggerApplicationComponent.this.bundleDaoProvider,
              DaggerApplicationComponent.this.searchForTourUpgradeProvider,
              DaggerApplicationComponent.this.internetAvailableProvider,
              DaggerApplicationComponent.this.networkRestrictionProvider,
              DaggerApplicationComponent.this.preferredLanguageProvider);

      // The first ten arguments match skTourMapViewInjector and singlePoiMapViewInjector exactly.
      // booleanValueDb and boolFlagTwo are both Provider<Boolean>, so swapping them compiles but
      // feeds each view the other flag. Keep the order identical in all three.
      skMapViewInjector =
          SKMapView_MembersInjector.create(
              directionProvider,
              DaggerApplicationComponent.this.eventBusProvider,
              mapControllerProvider,
              eventBus,
              DaggerApplicationComponent.this.locationWithFilterProvider,
              DaggerApplicationComponent.this.clockProvider,
              DaggerApplicationComponent.this.provider4,
              DaggerApplicationComponent.this.mediaQueueProvider,
              DaggerApplicationComponent.this.booleanValueDbProvider,
              DaggerApplicationComponent.this.booleanProvider4);

      // Same ten leading arguments as skMapViewInjector, plus guideProvider2 and
      // navigationHelperProvider, in the order SkTourMapView_MembersInjector.create expects.
      skTourMapViewInjector =
          SkTourMapView_MembersInjector.create(
              directionProvider,
              DaggerApplicationComponent.this.eventBusProvider,
              mapControllerProvider,
              eventBus,
              DaggerApplicationComponent.this.locationWithFilterProvider,
              DaggerApplicationComponent.this.clockProvider,
              DaggerApplicationComponent.this.provider4,
              DaggerApplicationComponent.this.mediaQueueProvider,
              DaggerApplicationComponent.this.booleanValueDbProvider,
              DaggerApplicationComponent.this.booleanProvider4,
              DaggerApplicationComponent.this.guideControllerProvider,
              navigationHelperProvider);

      // DistanceFormat_Factory.create() is called inline here rather than read from a field.
      // fragmentHelper and mapControllerProvider are activity-level, while the rest come from the
      // application component.
      poiTapeInjector =
          PoiTape_MembersInjector.create(
              DaggerApplicationComponent.this.contextProvider5,
              DaggerApplicationComponent.this.contextProvider8,
              DaggerApplicationComponent.this.belmeVoProvider,
              DaggerApplicationComponent.this.mediaQueueProvider,
              DaggerApplicationComponent.this.eventBusProvider,
              DaggerApplicationComponent.this.locationWithFilterProvider,
              DistanceFormat_Factory.create(),
              mapControllerProvider,
              DaggerApplicationComponent.this.provider4,
              DaggerApplicationComponent.this.sortModelProvider,
              fragmentHelper2,
              DaggerApplicationComponent.this.providePoiResourceFactoryProvider);

      // Keep these arguments in step with skMapViewInjector. The two Boolean providers and the
      // shared providers must stay in the same positions.
      singlePoiMapViewInjector =
          SinglePoiMapView_MembersInjector.create(
              directionProvider,
              DaggerApplicationComponent.this.eventBusProvider,
              mapControllerProvider,
              eventBus,
              DaggerApplicationComponent.this.locationWithFilterProvider,
              DaggerApplicationComponent.this.clockProvider,
              DaggerApplicationComponent.this.provider4,
              DaggerApplicationComponent.this.mediaQueueProvider,
              DaggerApplicationComponent.this.booleanValueDbProvider,
              DaggerApplicationComponent.this.booleanProvider4);

      spinnerLikeButtonInjector = SpinnerLikeButton_MembersInjector.create(fragmentHelper2);

      // internetCondition comes from the application component, while fragmentHelper is
      // activity-level.
      bonusPurchaseFailedDefaultActionInjector =
          BonusPurchaseController_BonusPurchaseFailedDefaultAction_MembersInjector.create(
              fragmentHelper2,
              DaggerApplicationComponent.this.internetAvailableProvider2);
    }

    @Override
    public StartBundleRoamingControllerImpl getStartBundleRoamingControllerImpl() {
      // Each call goes through the provider, so whether the same instance is returned twice
      // depends on that provider's scoping.
      return startBundleRoamingController.get();
    }

    @Override
    public StartTourControllerImpl getStartTourControllerImpl() {
      // Each call goes through the provider, so whether the same instance is returned twice
      // depends on that provider's scoping.
      return startTourController.get();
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
      nearByNativeMembersInjector.injectMembers(nbn);
    }

    @Override
    public void injectPoiInfoNativeFragment(PoiInfoNativeFragment fragment) {
      poiInfoNativeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectRatingFragment(RatingFragment fragment) {
      ratingFragmentMembersInjector.injectMembers(fragment);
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
      breakDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void injectDownloadProgressDialogFragment(DownloadProgressDialogFragment fragment) {
      downloadProgressDialogFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void injectForkDialog(ForkDialog dialog) {
      forkDialogMembersInjector.injectMembers(dialog);
    }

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
      myToursMembersInjector.injectMembers(instance);
    }

    @Override
    public void injectSinglePoiMapFragment(SinglePoiMapFragment singlePoiMapFragment) {
      // The injector field must be set before this is called, or the call throws
      // NullPointerException.
      singlePoiMapFragmentInjector.injectMembers(singlePoiMapFragment);
    }

    @Override
    public void injectProductsFragment(ProductsFragment productsFragment) {
      productsFragmentInjector.injectMembers(productsFragment);
    }

    @Override
    public void injectVenueFragment(VenueFragment venueFragment) {
      venueFragmentInjector.injectMembers(venueFragment);
    }

    @Override
    public void injectExtendedVenueFragment(ExtendedVenueFragment extendedVenueFragment) {
      extendedVenueFragmentInjector.injectMembers(extendedVenueFragment);
    }

    @Override
    public void injectAlertDialog(CouponValidationStateHelper.AlertDialog alertDialog) {
      // The no-op injector leaves the dialog untouched; this type has no members to inject, but
      // the method stays so callers can treat every dialog the same way.
      MembersInjectors.<CouponValidationStateHelper.AlertDialog>noOp().injectMembers(alertDialog);
    }

    @Override
    public void injectIabConflictDialog(IabConflictDialog iabConflictDialog) {
      iabConflictDialogInjector.injectMembers(iabConflictDialog);
    }

    @Override
    public void injectStartupCommandChooser(StartupCommandChooser startupCommandChooser) {
      startupCommandChooserInjector.injectMembers(startupCommandChooser);
    }

    @Override
    public void injectAllowDataRoamingDialog(AllowDataRoamingDialog allowDataRoamingDialog) {
      allowDataRoamingDialogInjector.injectMembers(allowDataRoamingDialog);
    }

    @Override
    public void injectAppRatingDialog(AppRatingDialog appRatingDialog) {
      appRatingDialogInjector.injectMembers(appRatingDialog);
    }

    @Override
    public void injectBundleInvitationDialog(BundleInvitationDialog bundleInvitationDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<BundleInvitationDialog>noOp().injectMembers(bundleInvitationDialog);
    }

    @Override
    public void injectBuyDialog(BuyDialog buyDialog) {
      buyDialogInjector.injectMembers(buyDialog);
    }

    @Override
    public void injectCloseTrackDialog(CloseTrackDialog closeTrackDialog) {
      closeTrackDialogInjector.injectMembers(closeTrackDialog);
    }

    @Override
    public void injectDeleteFeedItemDialog(DeleteFeedItemDialog deleteFeedItemDialog) {
      deleteFeedItemDialogInjector.injectMembers(deleteFeedItemDialog);
    }

    @Override
    public void injectExitDialog(ExitDialog exitDialog) {
      exitDialogInjector.injectMembers(exitDialog);
    }

    @Override
    public void injectExperienceDialog(ExperienceActivity.ExperienceDialog experienceDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<ExperienceActivity.ExperienceDialog>noOp().injectMembers(experienceDialog);
    }

    @Override
    public void injectFinishingErrorAlertDialog(
        FinishingErrorAlertDialog finishingErrorAlertDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<FinishingErrorAlertDialog>noOp().injectMembers(finishingErrorAlertDialog);
    }

    @Override
    public void injectGainedBonusBundleDialog(GainedBonusBundleDialog gainedBonusBundleDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<GainedBonusBundleDialog>noOp().injectMembers(gainedBonusBundleDialog);
    }

    @Override
    public void injectInstallDefaultBelmeVoDialog(
        InstallDefaultBelmeVoDialog installDefaultBelmeVoDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<InstallDefaultBelmeVoDialog>noOp()
          .injectMembers(installDefaultBelmeVoDialog);
    }

    @Override
    public void injectJoinTourDialog(JoinTourDialog joinTourDialog) {
      joinTourDialogInjector.injectMembers(joinTourDialog);
    }

    @Override
    public void injectLanguageDialog(LanguageDialog languageDialog) {
      languageDialogInjector.injectMembers(languageDialog);
    }

    @Override
    public void injectNonDismissConfirmationDialogFragment(
        NonDismissConfirmationDialogFragment nonDismissConfirmationDialogFragment) {
      // No members are injected into this fragment; the call is a no-op.
      MembersInjectors.<NonDismissConfirmationDialogFragment>noOp()
          .injectMembers(nonDismissConfirmationDialogFragment);
    }

    @Override
    public void injectOperatorMismatchDialog(OperatorMismatchDialog operatorMismatchDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<OperatorMismatchDialog>noOp().injectMembers(operatorMismatchDialog);
    }

    @Override
    public void injectPaymentMethodSelectionDialog(
        PaymentMethodSelectionDialog paymentMethodSelectionDialog) {
      paymentMethodSelectionDialogInjector.injectMembers(paymentMethodSelectionDialog);
    }

    @Override
    public void injectResetCompleteAlertDialog(ResetCompleteAlertDialog resetCompleteAlertDialog) {
      resetCompleteAlertDialogInjector.injectMembers(resetCompleteAlertDialog);
    }

    @Override
    public void injectRestartTourDialog(RestartTourDialog restartTourDialog) {
      restartTourDialogInjector.injectMembers(restartTourDialog);
    }

    @Override
    public void injectResetConfirmDialog(ResetConfirmDialog resetConfirmDialog) {
      resetConfirmDialogInjector.injectMembers(resetConfirmDialog);
    }

    @Override
    public void injectUnknownSourcesDialog(UnknownSourcesDialog unknownSourcesDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<UnknownSourcesDialog>noOp().injectMembers(unknownSourcesDialog);
    }

    @Override
    public void injectUpgradeConfirmDialog(UpgradeConfirmDialog upgradeConfirmDialog) {
      upgradeConfirmDialogInjector.injectMembers(upgradeConfirmDialog);
    }

    @Override
    public void injectUnmountedExtStorageDialog(
        UnmountedExtStorageDialog unmountedExtStorageDialog) {
      unmountedExtStorageDialogInjector.injectMembers(unmountedExtStorageDialog);
    }

    @Override
    public void injectStartExternalNavigationDialog(
        StartExternalNavigationDialog startExternalNavigationDialog) {
      startExternalNavigationDialogInjector.injectMembers(startExternalNavigationDialog);
    }

    @Override
    public void injectQuitTourDialog(QuitTourDialog quitTourDialog) {
      quitTourDialogInjector.injectMembers(quitTourDialog);
    }

    @Override
    public void injectCityBuyDialog(CityBuyDialog cityBuyDialog) {
      cityBuyDialogInjector.injectMembers(cityBuyDialog);
    }

    @Override
    public void injectContactViatorDialog(HotelPickupActivity.ContactViatorDialog contactViatorDialog) {
      // No members are injected into this dialog; the call is a no-op.
      MembersInjectors.<HotelPickupActivity.ContactViatorDialog>noOp().injectMembers(contactViatorDialog);
    }

    @Override
    public void injectPreviewDialogFragment(TourMapFragment.PreviewDialogFragment previewDialogFragment) {
      previewDialogFragmentInjector.injectMembers(previewDialogFragment);
    }

    @Override
    public void injectConfirmQuitGroupDialog(ConfirmQuitGroupDialog confirmQuitGroupDialog) {
      confirmQuitGroupDialogInjector.injectMembers(confirmQuitGroupDialog);
    }

    @Override
    public void injectDisconnectedFromGroupDialog(
        DisconnectedFromGroupDialog disconnectedFromGroupDialog) {
      disconnectedFromGroupDialogInjector.injectMembers(disconnectedFromGroupDialog);
    }

    @Override
    public void injectDisconnectedWhileCreatingGroupDialog(
        NearbyDevicesActivity.DisconnectedWhileCreatingGroupDialog disconnectedWhileCreatingGroupDialog) {
      disconnectedWhileCreatingGroupDialogInjector.injectMembers(
          disconnectedWhileCreatingGroupDialog);
    }

    @Override
    public void injectRoamingHintView(RoamingHintView roamingHintView) {
      roamingHintViewInjector.injectMembers(roamingHintView);
    }

    @Override
    public void injectPriceButton(PriceButton priceButton) {
      priceButtonInjector.injectMembers(priceButton);
    }

    @Override
    public void injectSKMapView(SKMapView skMapView) {
      skMapViewInjector.injectMembers(skMapView);
    }

    @Override
    public void injectSkTourMapView(SkTourMapView skTourMapView) {
      skTourMapViewInjector.injectMembers(skTourMapView);
    }

    @Override
    public void injectPoiTape(PoiTape poiTape) {
      poiTapeInjector.injectMembers(poiTape);
    }

    @Override
    public void injectSkPoiHighlightView(SkPoiHighlightView skPoiHighlightView) {
      // No members are injected into this view; the call is a no-op.
      MembersInjectors.<SkPoiHighlightView>noOp().injectMembers(skPoiHighlightView);
    }

    @Override
    public void injectSinglePoiMapView(SinglePoiMapView singlePoiMapView) {
      singlePoiMapViewInjector.injectMembers(singlePoiMapView);
    }

    @Override
    public void injectSpinnerLikeButton(SpinnerLikeButton spinnerLikeButton) {
      spinnerLikeButtonInjector.injectMembers(spinnerLikeButton);
    }

    @Override
    public void injectBonusPurchaseFailedDefaultAction(
        BonusPurchaseController.BonusPurchaseFailedDefaultAction bonusPurchaseFailedDefaultAction) {
      bonusPurchaseFailedDefaultActionInjector.injectMembers(bonusPurchaseFailedDefaultAction);
    }
  }

  /**
   * Builder for {@link ApplicationComponent}.
   */
  public static final class Builder {
    private RootApplicationModule rootApplicationModule;

    private ApplicationModule applicationModule;

    private AndroidModule androidModule;

    private BuildTimeParams buildTimeParams;

    /**
     * Private so instances are created only from within the component, which keeps construction
     * going through build() and its checks.
     */
    private Builder() {}

    public Builder buildTimeParams(BuildTimeParams buildTimeParams) {
      // Null is rejected at once by checkNotNull, so a module can be left unset but never
      // explicitly set to null; build() then treats the field as unset.
      this.buildTimeParams = Preconditions.checkNotNull(buildTimeParams);
      return this;
    }

    public Builder rootApplicationModule(RootApplicationModule rootApplicationModule) {
      // Required by build(); passing null throws here, and never calling this throws
      // IllegalStateException from build().
      this.rootApplicationModule = Preconditions.checkNotNull(rootApplicationModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Required by build(); passing null throws here, and never calling this throws
      // IllegalStateException from build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      // Optional; when this is never called, build() supplies a default AndroidModule.
      this.androidModule = Preconditions.checkNotNull(androidModule);
      return this;
    }

    /**
     * Checks run before the component is built, so a missing required module fails here and not on
     * first lookup. applicationModule and rootApplicationModule must be set or an
     * IllegalStateException is thrown; androidModule and buildTimeParams fall back to a fresh
     * default instance.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (androidModule == null) {
        // Only the default, no-argument AndroidModule is created here; set one explicitly through
        // androidModule() to change its behaviour.
        this.androidModule = new AndroidModule();
      }
      if (rootApplicationModule == null) {
        throw new IllegalStateException(
            RootApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (buildTimeParams == null) {
        // A fresh BuildTimeParams is used when none was supplied, so callers that never call
        // buildTimeParams() still get a component.
        this.buildTimeParams = new BuildTimeParams();
      }
      // The builder hands itself to the component, so every module field must be final in value by
      // this point; setters called after build() do not affect the returned component.
      return new DaggerApplicationComponent(this);
    }
  }
}
