/*
 * Builds the state objects of a startup state machine. Each create method wires injected
 * dependencies into a new com.statemachine State. Three mutable fields, appLoader, firstRunFlag
 * and launchData, are set through setters and read at the moment a state is created. So the
 * setters must be called before the create methods whose states need those values, and later
 * changes don't reach states already built. launchData is an arbitrary object whose runtime type
 * decides optional work: a ShopUrl adds an inventory sync to the purchase state, and a CouponCode
 * is handed to the coupon state.
 */
package hu.belmevo.apploader;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.app.TaskStackBuilder;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.network.WifiAvailable;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.PurchaseCallback;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.states.CouponValidationStateHelper;
import hu.belmevo.apploader.states.UseOperatorCouponJob;
import hu.belmevo.apploader.states.AppLaunchJob;
import hu.belmevo.apploader.states.CouponValidationState;
import hu.belmevo.apploader.states.ErrorDialogState;
import hu.belmevo.apploader.states.ForcedBundleState;
import hu.belmevo.apploader.states.InventorySyncTask;
import hu.belmevo.apploader.states.MapDownloadStarter;
import hu.belmevo.apploader.states.RegistrationTask;
import hu.belmevo.apploader.states.StartupBundleState;
import hu.belmevo.apploader.states.StartupCommandState;
import hu.belmevo.apploader.states.StoreLoadState;
import hu.belmevo.apploader.states.VersionUpgradeState;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.BranchIO;
import hu.belmevo.coupon.CouponCode;
import hu.belmevo.news.NewsController;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.webshop.ShopUrl;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.reset.SoftResetJob;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.startup.PendingStartupCommands;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.util.ActivityQueue;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.gallara.packet.KeyPacket;

public class StateFactory {

    /**
     * Set through setFirstRunFlag and read only by createStartupState. It is separate from the
     * injected final firstRun, which only the version upgrade state receives.
     */
    private boolean firstRunFlag;
    /**
     * Untyped launch payload. Some states receive it raw, and others receive it narrowed to
     * ShopUrl or CouponCode through getLaunchDataAs, which yields null when the type doesn't
     * match.
     */
    private Object launchData;
    /**
     * Stays null until setAppLoader is called. Every create method except createStartupState's
     * task setup passes it straight into the new state, so states built earlier keep a null
     * loader.
     */
    private AppLoader appLoader;

    private final SoftResetJob softResetJob;
    private final RemoteService remoteManager;
    private final BundleDao bundleDao;
    private final SettingsStore appSettings;
    private final EventBus eventBus;
    private final BundleOwnershipUpdateStrategy ownershipUpdateStrategy;
    private final Activity activity;
    private final SharedPreferences sharedPreferences;
    private final KeyPacket ioExecutor;
    private final FileSystem fileManager;
    private final DatabaseProvider database;
    private final InternetAvailable internetAvailable;
    private final WifiAvailable wifiAvailable;
    private final UnmountedStorageDialogController unmountedStorageController;
    private final PreferredLanguage storageHelper;
    private final TimeProvider utilities;
    private final ActivityQueue preferenceHelper;
    private final PendingStartupCommands startupHelper;
    private final Provider<StartupCommandChooserModelBuilder> commandChooserModelBuilderProvider;
    private final AppSettings settingsHelper;
    private final AllowDataRoamingController dataRoamingController;

    private final CouponValidationStateHelper couponValidationHelper;
    private final FragmentHelper fragmentHelper;
    private final String shopApiUrl;
    private final int appVersionCode;
    private final String defaultName;
    private final String primaryBundleId;
    private final PurchaseCallback store;

    private final ForcedBundleProvider forcedBundleProvider;
    private final NewsController newsController;

    private final TourStore tourModel;
    private final boolean firstRun;
    private final Resources resources;
    private final long liteCityId;
    private final UseOperatorCouponJob operatorCouponJob;
    private final String mapRootUrl;
    private final FileTagStore mapFileManager;
    private final CitySelection cityHelper;
    private final BranchIO branchIO;
    private final ObjectMapper objectMapper;
    private final BelmeVo belmeVo;

    private String mapCustomRootUrl;

    @Inject
    public StateFactory(SoftResetJob softResetJob, RemoteService remoteManager, BundleDao bundleDao,
                        SettingsStore appSettings, EventBus eventBus, BundleOwnershipUpdateStrategy ownershipUpdateStrategy,
                        Activity activity, SharedPreferences sharedPreferences, KeyPacket ioExecutor, FileSystem fileManager,
                        DatabaseProvider database, InternetAvailable internetAvailable, WifiAvailable wifiAvailable,
                        UnmountedStorageDialogController unmountedStorageController, PreferredLanguage storageHelper, TimeProvider utilities,
                        ActivityQueue preferenceHelper, PendingStartupCommands startupHelper,
                        Provider<StartupCommandChooserModelBuilder> commandChooserModelBuilderProvider,
                        AppSettings settingsHelper, AllowDataRoamingController dataRoamingController,
                        CouponValidationStateHelper couponValidationHelper, FragmentHelper fragmentHelper,
                        @Named("SHOP_API_URL") String shopApiUrl, @Named("APP_VERSION_CODE") int appVersionCode,
                        @Named("") String defaultName, @Named("PRIMARY_BUNDLE") String primaryBundleId, PurchaseCallback store,
                        ForcedBundleProvider forcedBundleProvider, NewsController newsController, TourStore tourModel,
                        @Named("FIRST_RUN") boolean firstRun, Resources resources, @Named("LITE_CITY_ID") long liteCityId,
                        UseOperatorCouponJob operatorCouponJob,
                        @Named("MAP_ROOT_URL") String mapRootUrl, FileTagStore mapFileManager, CitySelection cityHelper, @Named("MAP_CUSTOM_ROOT_URL") String mapCustomRootUrl, final BranchIO branchIO,
                        final ObjectMapper objectMapper, final BelmeVo belmeVo) {
        this.softResetJob = softResetJob;
        this.remoteManager = remoteManager;
        this.bundleDao = bundleDao;
        this.appSettings = appSettings;
        this.eventBus = eventBus;
        this.ownershipUpdateStrategy = ownershipUpdateStrategy;
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
        this.ioExecutor = ioExecutor;
        this.fileManager = fileManager;
        this.database = database;
        this.internetAvailable = internetAvailable;
        this.wifiAvailable = wifiAvailable;
        this.unmountedStorageController = unmountedStorageController;
        this.storageHelper = storageHelper;
        this.utilities = utilities;
        this.preferenceHelper = preferenceHelper;
        this.startupHelper = startupHelper;
        this.commandChooserModelBuilderProvider = commandChooserModelBuilderProvider;
        this.settingsHelper = settingsHelper;
        this.dataRoamingController = dataRoamingController;
        this.couponValidationHelper = couponValidationHelper;
        this.fragmentHelper = fragmentHelper;
        this.shopApiUrl = shopApiUrl;
        this.appVersionCode = appVersionCode;
        this.defaultName = defaultName;
        this.primaryBundleId = primaryBundleId;
        this.store = store;
        this.forcedBundleProvider = forcedBundleProvider;
        this.newsController = newsController;
        this.tourModel = tourModel;
        this.firstRun = firstRun;
        this.resources = resources;
        this.liteCityId = liteCityId;
        this.operatorCouponJob = operatorCouponJob;
        this.mapRootUrl = mapRootUrl;
        this.mapFileManager = mapFileManager;
        this.mapCustomRootUrl = mapCustomRootUrl;
        this.cityHelper = cityHelper;
        this.branchIO = branchIO;
        this.objectMapper = objectMapper;
        this.belmeVo = belmeVo;
    }

    /**
     * Only affects states built after this call, because createStartupState reads the flag when it
     * runs.
     */
    public void setFirstRunFlag(boolean firstRunFlag) {
        this.firstRunFlag = firstRunFlag;
    }

    /**
     * Read at creation time by the purchase, coupon, map and startup-command states. Replacing it
     * later doesn't change states already created.
     */
    public void setLaunchData(Object launchData) {
        this.launchData = launchData;
    }

    /**
     * Each call builds a fresh RegistrationTask, MapDownloadStarter and StartupBundleState.
     * softResetJob, however, is the single injected instance and is reused across calls.
     */
    public com.statemachine.android.internal.util.State createStartupState() {
        RegistrationTask registrationTask = new RegistrationTask(eventBus, sharedPreferences, remoteManager, utilities, startupHelper, branchIO, objectMapper);
        MapDownloadStarter mapDownloadStarter = new MapDownloadStarter(activity, forcedBundleProvider, wifiAvailable);

        StartupBundleState startupBundleState = new StartupBundleState(appLoader, eventBus, activity, storageHelper, defaultName);

        // With firstRunFlag true, the state runs three tasks, ending with softResetJob. With
        // false, it runs only the registration and map download tasks.
        if (firstRunFlag) {
            startupBundleState.setTasks(registrationTask, mapDownloadStarter, softResetJob);
        } else {
            startupBundleState.setTasks(registrationTask, mapDownloadStarter);
        }

        // Runs once the state's tasks are done and starts a news download if one is needed.
        startupBundleState.setAfterTasks(new Runnable() {
            @Override
            public void run() {
                // errors of the news download are ignored
                try {
                    // Catching Throwable also swallows Errors, not just exceptions, so nothing
                    // from the news download can escape into the startup state.
                    newsController.downloadIfNeeded(IntListener.NO_OP, Conditions.NEVER);
                } catch (Throwable anything) {
                }
            }
        });

        return startupBundleState;
    }

    /**
     * Builds a ForcedBundleState from shared dependencies and the primary bundle id. It doesn't
     * read launchData or firstRunFlag.
     */
    public com.statemachine.android.internal.util.State createLoadBundleState() {
        return new ForcedBundleState(appLoader,
                remoteManager, bundleDao, appSettings, eventBus, ownershipUpdateStrategy,
                activity, preferenceHelper, primaryBundleId, forcedBundleProvider);

    }

    /**
     * The StoreLoadState always receives the raw launchData. The extra inventory sync is added
     * only when that data is a ShopUrl. For example, when launchData is a CouponCode or null,
     * getLaunchDataAs returns null and no after-task is set.
     */
    public com.statemachine.android.internal.util.State createPurchaseState() {
        StoreLoadState storeLoadState = new StoreLoadState(appLoader, eventBus, store, launchData, startupHelper, forcedBundleProvider, primaryBundleId);
        ShopUrl shopUrl = getLaunchDataAs(ShopUrl.class);
        if (shopUrl != null) {
            // A new InventorySyncTask is built per call around the specific ShopUrl and the
            // injected shop API base URL.
            InventorySyncTask inventorySyncTask = new InventorySyncTask(remoteManager, ioExecutor, database, shopUrl, shopApiUrl);
            storeLoadState.setAfterTasks(inventorySyncTask);
        }
        // operatorCouponJob is a single injected field, so every purchase state created gets the
        // same job instance as its task.
        storeLoadState.setTasks(operatorCouponJob);


        return storeLoadState;
    }

    /**
     * Builds an ErrorDialogState from connectivity, storage, roaming, settings and fragment
     * helpers. It takes no launch data.
     */
    public com.statemachine.android.internal.util.State createDataRoamingState() {
        return new ErrorDialogState(appLoader, eventBus, internetAvailable, unmountedStorageController,
                dataRoamingController, settingsHelper, activity, fragmentHelper);
    }

    public com.statemachine.android.internal.util.State createCouponState() {
        // Passes null as the coupon whenever launchData isn't a CouponCode, so
        // CouponValidationState must cope with a missing coupon.
        return new CouponValidationState(appLoader, eventBus, getLaunchDataAs(CouponCode.class), couponValidationHelper);
    }

    /**
     * Returns an AppLaunchJob despite the method name. A new TaskStackBuilder is created from the
     * activity on every call, while the other collaborators are shared fields.
     */
    public com.statemachine.android.internal.util.State createMapState() {
        return new AppLaunchJob(appLoader, eventBus, activity, launchData, bundleDao, preferenceHelper, primaryBundleId,
                newsController, tourModel, TaskStackBuilder.create(activity), liteCityId, cityHelper);
    }

    /**
     * Returns a StartupCommandState. It asks the provider for a StartupCommandChooserModelBuilder
     * on every call rather than keeping one, so each state gets whatever instance the provider
     * hands out.
     */
    public com.statemachine.android.internal.util.State createSoftResetState() {
        return new StartupCommandState(appLoader, eventBus, startupHelper, commandChooserModelBuilderProvider.get(), couponValidationHelper, launchData, appSettings, belmeVo, ownershipUpdateStrategy);
    }

    /**
     * Returns a VersionUpgradeState. It receives the injected firstRun value, not firstRunFlag,
     * together with the version code and both the default and custom map root URLs.
     */
    public com.statemachine.android.internal.util.State createStorageState() {
        return new VersionUpgradeState(appLoader, eventBus, appSettings, fileManager, appVersionCode, firstRun,
                resources, mapRootUrl, mapFileManager, storageHelper, mapCustomRootUrl);
    }

    /**
     * Must be called before the create methods, because each state captures the current appLoader
     * reference when it is constructed.
     */
    public void setAppLoader(AppLoader appLoader) {
        this.appLoader = appLoader;
    }

    /**
     * Returns data typed as clazz when it is an instance of that class, and null otherwise.
     * Because isInstance is false for null, a null data value also yields null. For example, a
     * ShopUrl checked against CouponCode.class gives null.
     */
    private <T> T castIfInstance(Object data, Class<T> clazz) {
        if (clazz.isInstance(data)) {
            return clazz.cast(data);
        }

        return null;
    }

    /**
     * Narrows the current launchData to the requested type, or returns null when launchData is
     * absent or of another type.
     */
    private <T> T getLaunchDataAs(Class<T> clazz) {
        return castIfInstance(launchData, clazz);
    }
}
