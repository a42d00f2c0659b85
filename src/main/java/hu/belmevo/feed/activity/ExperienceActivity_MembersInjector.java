/*
 * Builds the member injector that fills an ExperienceActivity with its dependencies, keeping one
 * javax.inject Provider per dependency. The constructor, or the static create factory, receives 34
 * providers in a fixed order and stores them. injectMembers then passes the first 28 to the static
 * helpers of BaseBelmeVoActivity_MembersInjector. It then writes eight values straight into the
 * activity: six come from providers used nowhere else, and two come from providers that the base
 * helpers also received. The static inject methods let a caller set any one of those eight fields
 * alone. The stored providers are the only state, so one injector can fill any number of
 * activities.
 */
package hu.belmevo.feed.activity;

import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.BaseBelmeVoActivity_MembersInjector;
import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.feed.TracklogRecorder;
import hu.belmevo.feed.dao.TracklogDao;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.news.NewsController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;

import java.io.File;

import javax.inject.Provider;

/**
 * Injects ExperienceActivity by running every BaseBelmeVoActivity injection first and then
 * filling the fields that ExperienceActivity declares itself. Each field holds a Provider rather
 * than a value, so a fresh get() happens on every injectMembers call.
 */
public final class ExperienceActivity_MembersInjector implements MembersInjector<ExperienceActivity> {
    /**
     * The fields are declared in a different order from the constructor parameters, and their
     * order has no effect; only the parameter order of the constructor and create matters to
     * callers.
     */
    private final Provider<AllowDataRoamingController> allowDataRoamingController;
    private final Provider<AppRatingController> appRatingController;
    private final Provider<AppSettings> settings;
    private final Provider<BundleListener> purchaseController;
    /**
     * get() runs on this provider twice per injectMembers call: once through the base helper
     * injectDatabaseProxy and once for the direct write to instance.databaseProxy. If the provider
     * hands out a new object on each get(), the two assignments receive different objects.
     */
    private final Provider<DatabaseProvider> databaseProxy;
    private final Provider<DealListener> ticketsController;
    /**
     * Has the same type as eventBus and is told apart only by position. This one is handed to
     * injectActivityScopeEventBus and the other to injectEventBus, so swapping the two arguments
     * still compiles but gives the activity the wrong bus in each slot.
     */
    private final Provider<EventBus> activityEventBus;
    private final Provider<EventBus> eventBus;
    private final Provider<FeedItemExporter> feedController;
    private final Provider<FeedItemHolder> activeFeedItemHolder;
    private final Provider<FileSystem> fileSystem;
    private final Provider<FragmentHelper> fragmentHelper;
    private final Provider<GpsDialogController> gpsDialogController;
    private final Provider<GuideController> guide;
    private final Provider<ImageProvider> imageProvider;
    private final Provider<LocationSelector> locationHolder;
    private final Provider<NewsController> newsController;
    private final Provider<PermissionController> mandatoryPermissionController;
    private final Provider<BelmeVo> belmeVo;
    private final Provider<RemoteService> remoteService;
    /**
     * Used twice like databaseProxy: it is passed to the base helper injectResourceFactory, and
     * its get() is called again for the direct write to instance.resourceFactory.
     */
    private final Provider<ResourceFactory> resourceFactory;
    private final Provider<RestorePurchaseTrigger> restorePurchaseController;
    private final Provider<SettingsStore> keyValuePairs;
    private final Provider<SharedPreferences> preferences;
    /**
     * The only String dependency, so its position in the argument list is all that links it to
     * injectPrimaryBundle.
     */
    private final Provider<String> primaryBundle;
    private final Provider<TelephonyManager> telephonyManager;
    private final Provider<TracklogDao> daoTracklog;
    private final Provider<TracklogRecorder> tracklogRecorder;
    private final Provider<UnmountedStorageDialogController> storageDialogController;
    private final Provider<PreferredLanguage> preferredLanguage;
    /**
     * lite, rented and tablet share the type Provider<Boolean>, and the constructor takes them in
     * the order rented, tablet, lite. An argument swapped among the three compiles and silently
     * sets the wrong flag.
     */
    private final Provider<Boolean> lite;
    private final Provider<Boolean> rented;
    private final Provider<Boolean> tablet;
    private final Provider<File> workingFolder;

    /**
     * The parameters list the 28 base-class dependencies first, in the order injectMembers hands
     * them on, followed by the six used only by ExperienceActivity. Each provider is stored as
     * given and get() is not called here, so no dependency is created until injection runs.
     */
    public ExperienceActivity_MembersInjector(
        Provider<GuideController> guide,
        Provider<BelmeVo> belmeVo,
        Provider<BundleListener> purchaseController,
        Provider<SettingsStore> keyValuePairs,
        Provider<LocationSelector> locationHolder,
        Provider<FeedItemHolder> activeFeedItemHolder,
        Provider<EventBus> eventBus,
        Provider<DatabaseProvider> databaseProxy,
        Provider<EventBus> activityEventBus,
        Provider<GpsDialogController> gpsDialogController,
        Provider<UnmountedStorageDialogController> storageDialogController,
        Provider<PermissionController> mandatoryPermissionController,
        Provider<SharedPreferences> preferences,
        Provider<PreferredLanguage> preferredLanguage,
        Provider<AppRatingController> appRatingController,
        Provider<AllowDataRoamingController> allowDataRoamingController,
        Provider<AppSettings> settings,
        Provider<FragmentHelper> fragmentHelper,
        Provider<DealListener> ticketsController,
        Provider<Boolean> rented,
        Provider<Boolean> tablet,
        Provider<Boolean> lite,
        Provider<NewsController> newsController,
        Provider<RestorePurchaseTrigger> restorePurchaseController,
        Provider<ResourceFactory> resourceFactory,
        Provider<ImageProvider> imageProvider,
        Provider<RemoteService> remoteService,
        Provider<String> primaryBundle,
        Provider<TelephonyManager> telephonyManager,
        Provider<FeedItemExporter> feedController,
        Provider<FileSystem> fileSystem,
        Provider<TracklogRecorder> tracklogRecorder,
        Provider<TracklogDao> daoTracklog,
        Provider<File> workingFolder) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored without complaint, and nothing in the constructor notices it.
        assert guide != null;
        this.guide = guide;
        assert belmeVo != null;
        this.belmeVo = belmeVo;
        assert purchaseController != null;
        this.purchaseController = purchaseController;
        assert keyValuePairs != null;
        this.keyValuePairs = keyValuePairs;
        assert locationHolder != null;
        this.locationHolder = locationHolder;
        assert activeFeedItemHolder != null;
        this.activeFeedItemHolder = activeFeedItemHolder;
        assert eventBus != null;
        this.eventBus = eventBus;
        assert databaseProxy != null;
        this.databaseProxy = databaseProxy;
        assert activityEventBus != null;
        this.activityEventBus = activityEventBus;
        assert gpsDialogController != null;
        this.gpsDialogController = gpsDialogController;
        assert storageDialogController != null;
        this.storageDialogController = storageDialogController;
        assert mandatoryPermissionController != null;
        this.mandatoryPermissionController = mandatoryPermissionController;
        assert preferences != null;
        this.preferences = preferences;
        assert preferredLanguage != null;
        this.preferredLanguage = preferredLanguage;
        assert appRatingController != null;
        this.appRatingController = appRatingController;
        assert allowDataRoamingController != null;
        this.allowDataRoamingController = allowDataRoamingController;
        assert settings != null;
        this.settings = settings;
        assert fragmentHelper != null;
        this.fragmentHelper = fragmentHelper;
        assert ticketsController != null;
        this.ticketsController = ticketsController;
        assert rented != null;
        this.rented = rented;
        assert tablet != null;
        this.tablet = tablet;
        assert lite != null;
        this.lite = lite;
        assert newsController != null;
        this.newsController = newsController;
        assert restorePurchaseController != null;
        this.restorePurchaseController = restorePurchaseController;
        assert resourceFactory != null;
        this.resourceFactory = resourceFactory;
        assert imageProvider != null;
        this.imageProvider = imageProvider;
        assert remoteService != null;
        this.remoteService = remoteService;
        assert primaryBundle != null;
        this.primaryBundle = primaryBundle;
        assert telephonyManager != null;
        this.telephonyManager = telephonyManager;
        assert feedController != null;
        this.feedController = feedController;
        assert fileSystem != null;
        this.fileSystem = fileSystem;
        assert tracklogRecorder != null;
        this.tracklogRecorder = tracklogRecorder;
        assert daoTracklog != null;
        this.daoTracklog = daoTracklog;
        assert workingFolder != null;
        this.workingFolder = workingFolder;
    }

    /**
     * Static factory with exactly the constructor's parameter list and order. It adds nothing of
     * its own, so it is interchangeable with calling the constructor.
     */
    public static MembersInjector<ExperienceActivity> create(
        Provider<GuideController> guide,
        Provider<BelmeVo> belmeVo,
        Provider<BundleListener> purchaseController,
        Provider<SettingsStore> keyValuePairs,
        Provider<LocationSelector> locationHolder,
        Provider<FeedItemHolder> activeFeedItemHolder,
        Provider<EventBus> eventBus,
        Provider<DatabaseProvider> databaseProxy,
        Provider<EventBus> activityEventBus,
        Provider<GpsDialogController> gpsDialogController,
        Provider<UnmountedStorageDialogController> storageDialogController,
        Provider<PermissionController> mandatoryPermissionController,
        Provider<SharedPreferences> preferences,
        Provider<PreferredLanguage> preferredLanguage,
        Provider<AppRatingController> appRatingController,
        Provider<AllowDataRoamingController> allowDataRoamingController,
        Provider<AppSettings> settings,
        Provider<FragmentHelper> fragmentHelper,
        Provider<DealListener> ticketsController,
        Provider<Boolean> rented,
        Provider<Boolean> tablet,
        Provider<Boolean> lite,
        Provider<NewsController> newsController,
        Provider<RestorePurchaseTrigger> restorePurchaseController,
        Provider<ResourceFactory> resourceFactory,
        Provider<ImageProvider> imageProvider,
        Provider<RemoteService> remoteService,
        Provider<String> primaryBundle,
        Provider<TelephonyManager> telephonyManager,
        Provider<FeedItemExporter> feedController,
        Provider<FileSystem> fileSystem,
        Provider<TracklogRecorder> tracklogRecorder,
        Provider<TracklogDao> daoTracklog,
        Provider<File> workingFolder) {
        return new ExperienceActivity_MembersInjector(guide, belmeVo, purchaseController, keyValuePairs, locationHolder, activeFeedItemHolder, eventBus, databaseProxy, activityEventBus, gpsDialogController, storageDialogController, mandatoryPermissionController, preferences, preferredLanguage, appRatingController, allowDataRoamingController, settings, fragmentHelper, ticketsController, rented, tablet, lite, newsController, restorePurchaseController, resourceFactory, imageProvider, remoteService, primaryBundle, telephonyManager, feedController, fileSystem, tracklogRecorder, daoTracklog, workingFolder);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ExperienceActivity instance) {
        // A null instance is rejected before any provider or base helper is touched, so no
        // dependency is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are filled first, in constructor-parameter order. Each base helper
        // receives the Provider itself rather than a value, so when and how often get() runs for
        // these is decided by BaseBelmeVoActivity_MembersInjector.
        BaseBelmeVoActivity_MembersInjector.injectGuide(instance, this.guide);
        BaseBelmeVoActivity_MembersInjector.injectBelmeVo(instance, this.belmeVo);
        BaseBelmeVoActivity_MembersInjector.injectPurchaseController(instance, this.purchaseController);
        BaseBelmeVoActivity_MembersInjector.injectKeyValuePairs(instance, this.keyValuePairs);
        BaseBelmeVoActivity_MembersInjector.injectLocationHolder(instance, this.locationHolder);
        BaseBelmeVoActivity_MembersInjector.injectActiveFeedItemHolder(instance, this.activeFeedItemHolder);
        BaseBelmeVoActivity_MembersInjector.injectEventBus(instance, this.eventBus);
        BaseBelmeVoActivity_MembersInjector.injectDatabaseProxy(instance, this.databaseProxy);
        // activityEventBus, not eventBus, is the value the base class receives as its
        // activity-scope bus.
        BaseBelmeVoActivity_MembersInjector.injectActivityScopeEventBus(instance, this.activityEventBus);
        BaseBelmeVoActivity_MembersInjector.injectGpsDialogController(instance, this.gpsDialogController);
        BaseBelmeVoActivity_MembersInjector.injectStorageDialogController(instance, this.storageDialogController);
        BaseBelmeVoActivity_MembersInjector.injectMandatoryPermissionController(instance, this.mandatoryPermissionController);
        BaseBelmeVoActivity_MembersInjector.injectPreferences(instance, this.preferences);
        BaseBelmeVoActivity_MembersInjector.injectPreferredLanguage(instance, this.preferredLanguage);
        BaseBelmeVoActivity_MembersInjector.injectAppRatingController(instance, this.appRatingController);
        BaseBelmeVoActivity_MembersInjector.injectAllowDataRoamingController(instance, this.allowDataRoamingController);
        BaseBelmeVoActivity_MembersInjector.injectSettings(instance, this.settings);
        BaseBelmeVoActivity_MembersInjector.injectFragmentHelper(instance, this.fragmentHelper);
        BaseBelmeVoActivity_MembersInjector.injectTicketsController(instance, this.ticketsController);
        // These three calls pick the Boolean providers by field name, so the order in which they
        // reached the constructor decides which flag each call sets.
        BaseBelmeVoActivity_MembersInjector.injectRented(instance, this.rented);
        BaseBelmeVoActivity_MembersInjector.injectTablet(instance, this.tablet);
        BaseBelmeVoActivity_MembersInjector.injectLite(instance, this.lite);
        BaseBelmeVoActivity_MembersInjector.injectNewsController(instance, this.newsController);
        BaseBelmeVoActivity_MembersInjector.injectRestorePurchaseController(instance, this.restorePurchaseController);
        BaseBelmeVoActivity_MembersInjector.injectResourceFactory(instance, this.resourceFactory);
        BaseBelmeVoActivity_MembersInjector.injectImageProvider(instance, this.imageProvider);
        BaseBelmeVoActivity_MembersInjector.injectRemoteService(instance, this.remoteService);
        BaseBelmeVoActivity_MembersInjector.injectPrimaryBundle(instance, this.primaryBundle);
        // The activity's own fields are written only after every base injection has run. Each line
        // calls get() exactly once per injectMembers call, so an unscoped provider yields a fresh
        // object for each activity.
        instance.telephonyManager = this.telephonyManager.get();
        instance.feedController = this.feedController.get();
        // The base helper injectDatabaseProxy already received this provider above. This second
        // get() writes instance.databaseProxy directly with whatever that call returns.
        instance.databaseProxy = this.databaseProxy.get();
        instance.fileSystem = this.fileSystem.get();
        instance.tracklogRecorder = this.tracklogRecorder.get();
        // The provider was already passed to injectResourceFactory above; this line calls get()
        // again and assigns the result to instance.resourceFactory.
        instance.resourceFactory = this.resourceFactory.get();
        instance.daoTracklog = this.daoTracklog.get();
        instance.workingFolder = this.workingFolder.get();
    }

    /**
     * Sets one field alone, for callers that inject piecemeal. Like every static helper below, it
     * skips the null check that injectMembers makes. Under Java's assignment rules get() is still
     * evaluated before a null instance fails with a NullPointerException on the field write.
     */
    public static void injectTelephonyManager(ExperienceActivity instance, Provider<TelephonyManager> telephonyManager) {
        instance.telephonyManager = telephonyManager.get();
    }

    public static void injectFeedController(ExperienceActivity instance, Provider<FeedItemExporter> feedController) {
        instance.feedController = feedController.get();
    }

    /**
     * Writes only instance.databaseProxy and does not call the base class's injectDatabaseProxy,
     * so any base-class member filled from the same provider is left as it was.
     */
    public static void injectDatabaseProxy(ExperienceActivity instance, Provider<DatabaseProvider> databaseProxy) {
        instance.databaseProxy = databaseProxy.get();
    }

    public static void injectFileSystem(ExperienceActivity instance, Provider<FileSystem> fileSystem) {
        instance.fileSystem = fileSystem.get();
    }

    public static void injectTracklogRecorder(ExperienceActivity instance, Provider<TracklogRecorder> tracklogRecorder) {
        instance.tracklogRecorder = tracklogRecorder.get();
    }

    /**
     * Like injectDatabaseProxy, this sets only the field written directly in injectMembers and
     * leaves the base-class injection untouched.
     */
    public static void injectResourceFactory(ExperienceActivity instance, Provider<ResourceFactory> resourceFactory) {
        instance.resourceFactory = resourceFactory.get();
    }

    public static void injectDaoTracklog(ExperienceActivity instance, Provider<TracklogDao> daoTracklog) {
        instance.daoTracklog = daoTracklog.get();
    }

    /**
     * Each call invokes get() again, so calling a helper twice can replace the field with a
     * different object when the provider is unscoped.
     */
    public static void injectWorkingFolder(ExperienceActivity instance, Provider<File> workingFolder) {
        instance.workingFolder = workingFolder.get();
    }
}
