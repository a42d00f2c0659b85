/*
 * Fills the injectable fields of a TourInfoActivity from a set of javax.inject Providers, one
 * provider per field. The providers are handed over once, through create or the constructor, and
 * kept for the life of the injector. Nothing is fetched until injectMembers runs: it calls get on
 * every stored provider and writes each result straight into the matching field of the activity,
 * so every call fetches values afresh. The static inject methods do the same for one field at a
 * time, using a provider the caller passes in instead of a stored one. Because the fields are
 * assigned directly, the target fields must be accessible from this package.
 */
package hu.belmevo;

import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.WebPageFragmentFactory;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl;
import com.dordalix.sdk.mail.TellAFriendTaskImpl;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.web.WebPageController;
import com.dordalix.sdk.web.WebPageWithNativeFallbackControllerImpl;
import com.dordalix.viatorsdk.ViatorApi;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.PreferredLanguage;
import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.controller.InvitationController;
import hu.belmevo.controller.RestorePurchaseTrigger;
import hu.belmevo.feed.FeedItemHolder;
import hu.belmevo.group.TravelerGroup;
import hu.belmevo.news.NewsController;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.storage.UnmountedStorageDialogController;
import hu.belmevo.tickets.TicketsTabController;

import javax.inject.Provider;

/**
 * Its only state is the final provider fields, so one injector can fill any number of activities;
 * it keeps providers rather than values, so what each activity receives depends on what each get
 * call returns at injection time.
 */
public final class TourInfoActivity_MembersInjector implements dagger.MembersInjector<TourInfoActivity> {
    /**
     * Each field is named after the activity field it fills, not after its own type, so providers
     * must be matched to activity fields by name.
     */
    private final Provider<GuideController> guide;

    private final Provider<BelmeVo> belmeVo;

    /**
     * Named purchaseController but supplies a BundleListener; injectMembers writes it to the
     * activity field of the same name.
     */
    private final Provider<BundleListener> purchaseController;

    /**
     * Named keyValuePairs but supplies a SettingsStore, while preferences further down supplies
     * Android SharedPreferences; the two fill separate activity fields.
     */
    private final Provider<SettingsStore> keyValuePairs;

    private final Provider<LocationSelector> locationHolder;

    private final Provider<FeedItemHolder> activeFeedItemHolder;

    /**
     * The first of two Provider<EventBus> fields; this one fills eventBus and
     * activityScopeEventBus fills its own field, and since both have the same type only their
     * parameter position keeps them apart.
     */
    private final Provider<EventBus> eventBus;

    private final Provider<DatabaseProvider> databaseProxy;

    private final Provider<EventBus> activityScopeEventBus;

    private final Provider<GpsDialogController> gpsDialogController;

    private final Provider<UnmountedStorageDialogController> storageDialogController;

    private final Provider<PermissionController> mandatoryPermissionController;

    private final Provider<SharedPreferences> preferences;

    private final Provider<PreferredLanguage> preferredLanguage;

    private final Provider<AppRatingController> appRatingController;

    private final Provider<AllowDataRoamingController> allowDataRoamingController;

    private final Provider<AppSettings> settings;

    private final Provider<FragmentHelper> fragmentHelper;

    /**
     * Supplies a DealListener under the name ticketsController; it is separate from
     * ticketsTabController, which supplies a TicketsTabController.
     */
    private final Provider<DealListener> ticketsController;

    /**
     * rented, tablet and lite, together with onlineForFree and shouldStartTourAutomatically
     * further down, are all Provider<Boolean>, so swapping any two of them in the constructor or
     * in create still compiles and silently sets the wrong flag.
     */
    private final Provider<Boolean> rented;

    private final Provider<Boolean> tablet;

    private final Provider<Boolean> lite;

    private final Provider<NewsController> newsController;

    private final Provider<RestorePurchaseTrigger> restorePurchaseController;

    private final Provider<ResourceFactory> resourceFactory;

    private final Provider<ImageProvider> imageProvider;

    private final Provider<RemoteService> remoteService;

    /**
     * primaryBundle is the only Provider<String> and toolbarHeight the only Provider<Integer>, so
     * the type checker catches a misplaced argument for these two, unlike for the Boolean flags.
     */
    private final Provider<String> primaryBundle;

    private final Provider<WebPageFragmentFactory> webPageFragmentFactory;

    /**
     * controller supplies a WebPageController and poisController a
     * WebPageWithNativeFallbackControllerImpl; they fill two different activity fields, each from
     * its own provider.
     */
    private final Provider<WebPageController> controller;

    private final Provider<TravelerGroup> travelerGroup;

    private final Provider<Integer> toolbarHeight;

    private final Provider<WebPageWithNativeFallbackControllerImpl> poisController;

    private final Provider<BundleDao> daoBundle;

    /**
     * Named daoTour but supplies a TourStore, whereas daoBundle just above supplies a BundleDao.
     */
    private final Provider<TourStore> daoTour;

    /**
     * Named startTourController but supplies a TourUpgradeListener.
     */
    private final Provider<TourUpgradeListener> startTourController;

    private final Provider<InvitationController> invitationController;

    private final Provider<ReportAProblemTaskImpl> reportAProblemTask;

    private final Provider<TellAFriendTaskImpl> tellAFriendTask;

    private final Provider<Condition> navigationIsSupported;

    private final Provider<MediaQueue> mediaQueue;

    private final Provider<ViatorApi> viator;

    private final Provider<TicketsTabController> ticketsTabController;

    private final Provider<Boolean> onlineForFree;

    private final Provider<Boolean> shouldStartTourAutomatically;

    /**
     * Parameters come in the same order as the fields are declared and as create passes them; the
     * binding is purely positional, so this list, the field list and create must stay aligned when
     * a dependency is added or removed.
     */
    public TourInfoActivity_MembersInjector(Provider<GuideController> guide,
            Provider<BelmeVo> belmeVo,
            Provider<BundleListener> purchaseController,
            Provider<SettingsStore> keyValuePairs,
            Provider<LocationSelector> locationHolder,
            Provider<FeedItemHolder> activeFeedItemHolder,
            Provider<EventBus> eventBus,
            Provider<DatabaseProvider> databaseProxy,
            Provider<EventBus> activityScopeEventBus,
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
            Provider<WebPageFragmentFactory> webPageFragmentFactory,
            Provider<WebPageController> controller,
            Provider<TravelerGroup> travelerGroup,
            Provider<Integer> toolbarHeight,
            Provider<WebPageWithNativeFallbackControllerImpl> poisController,
            Provider<BundleDao> daoBundle,
                                              Provider<TourStore> daoTour,
            Provider<TourUpgradeListener> startTourController,
            Provider<InvitationController> invitationController,
            Provider<ReportAProblemTaskImpl> reportAProblemTask,
            Provider<TellAFriendTaskImpl> tellAFriendTask,
            Provider<Condition> navigationIsSupported,
            Provider<MediaQueue> mediaQueue,
            Provider<ViatorApi> viator,
            Provider<TicketsTabController> ticketsTabController,
            Provider<Boolean> onlineForFree,
            Provider<Boolean> shouldStartTourAutomatically) {  
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored without complaint and fails later with a NullPointerException when injectMembers
        // calls get on it.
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
        assert activityScopeEventBus != null;
        this.activityScopeEventBus = activityScopeEventBus;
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
        assert webPageFragmentFactory != null;
        this.webPageFragmentFactory = webPageFragmentFactory;
        assert controller != null;
        this.controller = controller;
        assert travelerGroup != null;
        this.travelerGroup = travelerGroup;
        assert toolbarHeight != null;
        this.toolbarHeight = toolbarHeight;
        assert poisController != null;
        this.poisController = poisController;
        assert daoBundle != null;
        this.daoBundle = daoBundle;
        assert daoTour != null;
        this.daoTour = daoTour;
        assert startTourController != null;
        this.startTourController = startTourController;
        assert invitationController != null;
        this.invitationController = invitationController;
        assert reportAProblemTask != null;
        this.reportAProblemTask = reportAProblemTask;
        assert tellAFriendTask != null;
        this.tellAFriendTask = tellAFriendTask;
        assert navigationIsSupported != null;
        this.navigationIsSupported = navigationIsSupported;
        assert mediaQueue != null;
        this.mediaQueue = mediaQueue;
        assert viator != null;
        this.viator = viator;
        assert ticketsTabController != null;
        this.ticketsTabController = ticketsTabController;
        assert onlineForFree != null;
        this.onlineForFree = onlineForFree;
        assert shouldStartTourAutomatically != null;
        this.shouldStartTourAutomatically = shouldStartTourAutomatically;
    }

    /**
     * Fills every field of the given activity by calling get once on each stored provider, in
     * field declaration order; calling it again on the same activity overwrites all of those
     * fields with newly fetched values.
     */
    @Override
    public void injectMembers(TourInfoActivity instance) {
        // A null activity is rejected with a NullPointerException before any provider is touched,
        // so no value is fetched only to be thrown away.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assignments run top to bottom; if a get call throws, the fields above it already
            // hold new values and the ones below keep whatever they held before, leaving the
            // activity partly injected.
            instance.guide = guide.get();
            instance.belmeVo = belmeVo.get();
            instance.purchaseController = purchaseController.get();
            instance.keyValuePairs = keyValuePairs.get();
            instance.locationHolder = locationHolder.get();
            instance.activeFeedItemHolder = activeFeedItemHolder.get();
            instance.eventBus = eventBus.get();
            instance.databaseProxy = databaseProxy.get();
            // The second EventBus goes to a separate field from eventBus above; whether the two
            // are the same bus depends only on what the two providers return.
            instance.activityScopeEventBus = activityScopeEventBus.get();
            instance.gpsDialogController = gpsDialogController.get();
            instance.storageDialogController = storageDialogController.get();
            instance.mandatoryPermissionController = mandatoryPermissionController.get();
            instance.preferences = preferences.get();
            instance.preferredLanguage = preferredLanguage.get();
            instance.appRatingController = appRatingController.get();
            instance.allowDataRoamingController = allowDataRoamingController.get();
            instance.settings = settings.get();
            instance.fragmentHelper = fragmentHelper.get();
            instance.ticketsController = ticketsController.get();
            instance.rented = rented.get();
            instance.tablet = tablet.get();
            instance.lite = lite.get();
            instance.newsController = newsController.get();
            instance.restorePurchaseController = restorePurchaseController.get();
            instance.resourceFactory = resourceFactory.get();
            instance.imageProvider = imageProvider.get();
            instance.remoteService = remoteService.get();
            instance.primaryBundle = primaryBundle.get();
            instance.webPageFragmentFactory = webPageFragmentFactory.get();
            instance.controller = controller.get();
            instance.travelerGroup = travelerGroup.get();
            instance.toolbarHeight = toolbarHeight.get();
            instance.poisController = poisController.get();
            instance.daoBundle = daoBundle.get();
            instance.daoTour = daoTour.get();
            instance.startTourController = startTourController.get();
            instance.invitationController = invitationController.get();
            instance.reportAProblemTask = reportAProblemTask.get();
            instance.tellAFriendTask = tellAFriendTask.get();
            instance.navigationIsSupported = navigationIsSupported.get();
            instance.mediaQueue = mediaQueue.get();
            instance.viator = viator.get();
            instance.ticketsTabController = ticketsTabController.get();
            instance.onlineForFree = onlineForFree.get();
            instance.shouldStartTourAutomatically = shouldStartTourAutomatically.get();
        }
    }

    /**
     * Static factory that forwards every argument unchanged to the constructor and returns the
     * result typed as the dagger.MembersInjector interface; it adds no checks beyond the
     * constructor's asserts.
     */
    public static dagger.MembersInjector<TourInfoActivity> create(
            Provider<GuideController> guide,
            Provider<BelmeVo> belmeVo,
            Provider<BundleListener> purchaseController,
            Provider<SettingsStore> keyValuePairs,
            Provider<LocationSelector> locationHolder,
            Provider<FeedItemHolder> activeFeedItemHolder,
            Provider<EventBus> eventBus,
            Provider<DatabaseProvider> databaseProxy,
            Provider<EventBus> activityScopeEventBus,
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
            Provider<WebPageFragmentFactory> webPageFragmentFactory,
            Provider<WebPageController> controller,
            Provider<TravelerGroup> travelerGroup,
            Provider<Integer> toolbarHeight,
            Provider<WebPageWithNativeFallbackControllerImpl> poisController,
            Provider<BundleDao> daoBundle,
                                                   Provider<TourStore> daoTour,
            Provider<TourUpgradeListener> startTourController,
            Provider<InvitationController> invitationController,
            Provider<ReportAProblemTaskImpl> reportAProblemTask,
            Provider<TellAFriendTaskImpl> tellAFriendTask,
            Provider<Condition> navigationIsSupported,
            Provider<MediaQueue> mediaQueue,
            Provider<ViatorApi> viator,
            Provider<TicketsTabController> ticketsTabController,
            Provider<Boolean> onlineForFree,
            Provider<Boolean> shouldStartTourAutomatically) {  
        // Arguments are forwarded in declaration order; reordering same-typed neighbours here,
        // such as the two EventBus providers or the Boolean flags, would compile and wire values
        // into the wrong fields.
        return new TourInfoActivity_MembersInjector(
                guide,
                belmeVo,
                purchaseController,
                keyValuePairs,
                locationHolder,
                activeFeedItemHolder,
                eventBus,
                databaseProxy,
                activityScopeEventBus,
                gpsDialogController,
                storageDialogController,
                mandatoryPermissionController,
                preferences,
                preferredLanguage,
                appRatingController,
                allowDataRoamingController,
                settings,
                fragmentHelper,
                ticketsController,
                rented,
                tablet,
                lite,
                newsController,
                restorePurchaseController,
                resourceFactory,
                imageProvider,
                remoteService,
                primaryBundle,
                webPageFragmentFactory,
                controller,
                travelerGroup,
                toolbarHeight,
                poisController,
                daoBundle,
                                                                      daoTour,
                startTourController,
                invitationController,
                reportAProblemTask,
                tellAFriendTask,
                navigationIsSupported,
                mediaQueue,
                viator,
                ticketsTabController,
                onlineForFree,
                shouldStartTourAutomatically);
    }

    /**
     * Static single-field injectors exist only for daoBundle through shouldStartTourAutomatically;
     * each reads from the provider argument, not from a stored field, so no injector instance is
     * needed. None checks the activity for null, and because Java evaluates the right-hand side
     * before the null check on the field write, get is still called before the
     * NullPointerException is thrown.
     */
    public static void injectDaoBundle(TourInfoActivity instance, Provider<BundleDao> daoBundleProvider) {
        instance.daoBundle = daoBundleProvider.get();
    }

    /**
     * Replaces only daoTour; every other field keeps its value, so this can re-point one
     * dependency after injectMembers has run.
     */
    public static void injectDaoTour(TourInfoActivity instance, Provider<TourStore> daoTourProvider) {
        instance.daoTour = daoTourProvider.get();
    }

    /**
     * Fills startTourController, which holds a TourUpgradeListener, from the given provider.
     */
    public static void injectStartTourController(TourInfoActivity instance, Provider<TourUpgradeListener> startTourControllerProvider) {
        instance.startTourController = startTourControllerProvider.get();
    }

    public static void injectInvitationController(TourInfoActivity instance, Provider<InvitationController> invitationControllerProvider) {
        instance.invitationController = invitationControllerProvider.get();
    }

    public static void injectReportAProblemTask(TourInfoActivity instance, Provider<ReportAProblemTaskImpl> reportAProblemTaskProvider) {
        instance.reportAProblemTask = reportAProblemTaskProvider.get();
    }

    public static void injectTellAFriendTask(TourInfoActivity instance, Provider<TellAFriendTaskImpl> tellAFriendTaskProvider) {
        instance.tellAFriendTask = tellAFriendTaskProvider.get();
    }

    /**
     * The value written is whatever Condition the provider returns; nothing here evaluates it.
     */
    public static void injectNavigationIsSupported(TourInfoActivity instance, Provider<Condition> navigationIsSupportedProvider) {
        instance.navigationIsSupported = navigationIsSupportedProvider.get();
    }

    public static void injectMediaQueue(TourInfoActivity instance, Provider<MediaQueue> mediaQueueProvider) {
        instance.mediaQueue = mediaQueueProvider.get();
    }

    public static void injectViator(TourInfoActivity instance, Provider<ViatorApi> viatorProvider) {
        instance.viator = viatorProvider.get();
    }

    public static void injectTicketsTabController(TourInfoActivity instance, Provider<TicketsTabController> ticketsTabControllerProvider) {
        instance.ticketsTabController = ticketsTabControllerProvider.get();
    }

    /**
     * Writes a single Boolean flag; if this runs after injectMembers, its value replaces the one
     * injectMembers stored, since the later write wins.
     */
    public static void injectOnlineForFree(TourInfoActivity instance, Provider<Boolean> onlineForFreeProvider) {
        instance.onlineForFree = onlineForFreeProvider.get();
    }

    /**
     * Same single-field pattern for the last Boolean flag; as with the others, a null activity
     * throws only after the provider's get has run.
     */
    public static void injectShouldStartTourAutomatically(TourInfoActivity instance, Provider<Boolean> shouldStartTourAutomaticallyProvider) {
        instance.shouldStartTourAutomatically = shouldStartTourAutomaticallyProvider.get();
    }
}
