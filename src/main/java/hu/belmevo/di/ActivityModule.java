/*
 * Dagger module that tells the activity-level graph which concrete object satisfies each interface
 * the screen code asks for. Most methods are aliases: Dagger builds the parameter from that type's
 * own binding, and the method returns it under an interface type, so one object can fill several
 * roles. The other methods call constructors directly and pass shared dependencies such as the
 * Activity, FragmentHelper and two distinct EventBus instances (plain and ACTIVITY_EVENT_BUS) into
 * each controller. Every method except the DealListener one carries @SdkScope, so those objects
 * are built once per scoped component and then reused.
 */
package hu.belmevo.di;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.listener.BundleListener;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.details.CityInfoNative;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.NavigationIsSupported;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.di.SdkActivityModuleBase;
import com.dordalix.sdk.di.SdkScope;
import com.dordalix.sdk.direction.statemachine.state.DirectionInfoViewModel;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl;
import com.dordalix.sdk.mail.ReportProblemTask;
import com.dordalix.sdk.mail.TellAFriendTaskImpl;
import com.dordalix.sdk.mail.TellFriendTask;
import com.dordalix.sdk.map.GoogleReverseGeocoder;
import com.dordalix.sdk.map.ReverseGeocoder;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.web.WebPageFragment;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import hu.belmevo.apprate.AppRatingController;
import hu.belmevo.apprate.AppRatingModel;
import hu.belmevo.bundle.controller.StartBundleRoamingControllerImpl;
import hu.belmevo.city.CityInfoNativeController;
import hu.belmevo.controller.AllowDataRoamingController;
import hu.belmevo.feed.DeleteFeedItemController;
import hu.belmevo.feed.FeedItemExporter;
import hu.belmevo.feed.FeedItemFilter;
import hu.belmevo.feed.FeedItemShareControllerImpl;
import hu.belmevo.feed.FeedItemUploadTask;
import hu.belmevo.map.FallbackReverseGeocoder;
import hu.belmevo.map.ScoutReverseGeocoder;
import hu.belmevo.map.skobbler.navi.ExternalNavigationListener;
import hu.belmevo.map.skobbler.navi.NavigationStateMachine;
import hu.belmevo.map.skobbler.navi.SKNavigationHelper;
import hu.belmevo.network.NetworkRestriction;
import hu.belmevo.purchase.CompositePurchaseController;
import hu.belmevo.purchase.PurchaseCallback;
import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.bonus.BonusPurchaseController;
import hu.belmevo.purchase.restore.RestorePurchaseTask;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.reset.ResetController;
import hu.belmevo.reset.ResetControllerImpl;
import hu.belmevo.reset.SoftResetJob;
import hu.belmevo.settings.AppSettings;
import hu.belmevo.tickets.TicketsControllerImpl;
import hu.belmevo.tickets.TicketsTabController;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tour.controller.StartTourControllerImpl;
import hu.belmevo.util.ActivityQueue;
import hu.belmevo.util.ActivityQueueImpl;
import hu.belmevo.view.PriceButtonPresenter;
import hu.belmevo.view.PriceButtonPresenterImpl;
import hu.belmevo.web.NetworkRestrictionAwareErrorHandler;

import java.util.concurrent.Executor;

import javax.inject.Named;
import javax.inject.Provider;

@Module
public class ActivityModule extends SdkActivityModuleBase {

    /**
     * SKNavigationHelper has its own scoped constructor binding below, so this alias and any
     * direct injection of SKNavigationHelper share one instance.
     */
    @Provides
    @SdkScope
    ExternalNavigationListener provideExternalNavigationListener(SKNavigationHelper navigationHelper) {
        return navigationHelper;
    }

    @Provides
    @SdkScope
    PriceButtonPresenter providePriceButtonPresenter(PriceButtonPresenterImpl priceButtonPresenter) {
        return priceButtonPresenter;
    }

    @Provides
    @SdkScope
    FeedItemFilter provideFeedItemShareController(FeedItemShareControllerImpl controller) {
        return controller;
    }

    @Provides
    @SdkScope
    FeedItemUploadTask.FeedItemUploadListener provideFeedItemShareListener(FeedItemShareControllerImpl controller) {
        return controller;
    }

    @Provides
    @SdkScope
    ResetController provideResetController(ResetControllerImpl resetController) {
        return resetController;
    }

    @Provides
    @SdkScope
    WebPageFragment.DefaultErrorHandler provideDefaultErrorHandler(NetworkRestrictionAwareErrorHandler errorHandler) {
        return errorHandler;
    }

    @Provides
    @SdkScope
    ActivityQueue provideActivityQueue(ActivityQueueImpl activityQueue) {
        return activityQueue;
    }

    /**
     * This binding has no scope annotation, so it does not cache anything itself. Whether callers
     * share one DealListener depends on how TicketsControllerImpl is bound.
     */
    @Provides
    DealListener provideTicketsController(TicketsControllerImpl ticketController) {
        return ticketController;
    }

    /**
     * The SHOULD_HIDE_TICKETS qualifier decides which Condition the tab receives. The other
     * arguments are forwarded to the constructor in parameter order.
     */
    @Provides
    @SdkScope
    TicketsTabController provideTicketsTabController(ViatorContext context, CitySelection citySelection, FragmentHelper fragmentHelper,
                                               TourStore tourStore, PoiDao poiDao,
                                               BundleDao bundleDao, @Named("SHOULD_HIDE_TICKETS") Condition shouldHideTickets) {
        return new TicketsTabController(context, citySelection, fragmentHelper, tourStore, poiDao, bundleDao, shouldHideTickets);
    }

    @Provides
    @SdkScope
    TourUpgradeListener provideStartTourController(StartTourControllerImpl controller) {
        return controller;
    }

    @Provides
    @SdkScope
    BundleListener provideStartBundleRoamingController(StartBundleRoamingControllerImpl controller) {
        return controller;
    }

    @Provides
    @SdkScope
    PurchaseCallback provideBuyRequestedListener(CompositePurchaseController controller) {
        return controller;
    }

    /**
     * This returns com.dordalix.sdk.listener.BundleListener, a different type from the imported
     * bundle.listener.BundleListener used by provideStartBundleRoamingController.
     * StartTourControllerImpl and StartBundleRoamingControllerImpl receive this unqualified
     * binding as their purchaseController.
     */
    @Provides
    @SdkScope
    com.dordalix.sdk.listener.BundleListener providePurchaseController(CompositePurchaseController controller) {
        return controller;
    }

    @Provides
    @SdkScope
    ReportProblemTask provideReportAProblemTask(ReportAProblemTaskImpl task) {
        return task;
    }

    @Provides
    @SdkScope
    TellFriendTask provideTellAFriendTask(TellAFriendTaskImpl task) {
        return task;
    }

    /**
     * The BONUS_PURCHASE qualifier keeps this binding separate from the unqualified listener of
     * the same type. Only CompositePurchaseController consumes it here, next to the REAL_PURCHASE
     * variant.
     */
    @Provides
    @SdkScope
    @Named("BONUS_PURCHASE")
    com.dordalix.sdk.listener.BundleListener provideBonusPurchaseController(BonusPurchaseController bonusPurchaseController) {
        return bonusPurchaseController;
    }

    @Provides
    @SdkScope
    CityInfoNative.CityInfoNavigator provideCityInfoNative_Controller(CityInfoNativeController controller) {
        return controller;
    }

    /**
     * This is built here with scope, so provideStartTourController hands out this same object.
     * Both activityEventBus and eventBus are EventBus, so the compiler will not catch them being
     * swapped; keep each in its constructor slot.
     */
    @Provides
    @SdkScope
    StartTourControllerImpl provideStartTourControllerImpl(Activity activity, FragmentHelper fragmentHelper,
                                               @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus, BelmeVo belmeVo,
                                               GuideController guideController, BundleDao bundleDao, EventBus eventBus,
                                               com.dordalix.sdk.listener.BundleListener purchaseController) {
        return new StartTourControllerImpl(activity, fragmentHelper, activityEventBus, belmeVo, guideController, bundleDao, eventBus, purchaseController);
    }

    /**
     * This is scoped, so the ExternalNavigationListener alias above resolves to this very
     * instance. The arguments go to the constructor unchanged.
     */
    @Provides
    @SdkScope
    SKNavigationHelper provideSkNavigationHelper(Activity activity, NavigationIsSupported navigationIsSupported,
                                               LocationSelector locationSelector, NavigationStateMachine navigationStateMachine,
                                               EventBus eventBus, GuideController guideController, FragmentHelper fragmentHelper) {
        return new SKNavigationHelper(activity, navigationIsSupported, locationSelector, navigationStateMachine, eventBus, guideController, fragmentHelper);
    }

    /**
     * This one object backs both PurchaseCallback and the unqualified sdk BundleListener. The
     * graph has no cycle only while BonusPurchaseController does not itself require that
     * unqualified listener, since that would lead back to this object.
     */
    @Provides
    @SdkScope
    CompositePurchaseController provideCompositePurchaseController(Activity activity, FragmentHelper fragmentHelper,
                                               RemoteService remoteService, EventBus eventBus,
                                               @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus, BundleDao bundleDao,
                                               @Named("BONUS_PURCHASE") com.dordalix.sdk.listener.BundleListener bonusPurchaseController,
                                               @Named("REAL_PURCHASE") com.dordalix.sdk.listener.BundleListener realPurchaseController,
                                               BelmeVo belmeVo, PriceFormat priceFormat) {
        return new CompositePurchaseController(activity, fragmentHelper, remoteService, eventBus, activityEventBus, bundleDao,
                bonusPurchaseController, realPurchaseController, belmeVo, priceFormat);
    }

    /**
     * purchaseController resolves to the scoped CompositePurchaseController. autoSoftReset is the
     * AUTO_SOFT_RESET qualified boolean, and the two EventBus arguments must keep their order.
     */
    @Provides
    @SdkScope
    StartBundleRoamingControllerImpl provideStartBundleRoamingControllerImpl(Activity activity, FragmentHelper fragmentHelper,
                                               com.dordalix.sdk.listener.BundleListener purchaseController, BundleDao bundleDao, EventBus eventBus,
                                               @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus, SoftResetJob softResetJob,
                                               @Named("AUTO_SOFT_RESET") boolean autoSoftReset) {
        return new StartBundleRoamingControllerImpl(activity, fragmentHelper, purchaseController, bundleDao, eventBus, activityEventBus, softResetJob, autoSoftReset);
    }

    /**
     * Through the Provider, RestorePurchaseTask is created only when the controller calls get().
     * Each call yields a fresh task unless that type is scoped. The Executor is what the
     * controller is given to run work on.
     */
    @Provides
    @SdkScope
    RestoreController provideRestoreController(Activity activity, FragmentHelper fragmentHelper,
                                               Provider<RestorePurchaseTask> restorePurchaseTaskProvider, Executor executor,
                                               @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus) {
        return new RestoreController(activity, fragmentHelper, restorePurchaseTaskProvider, executor, activityEventBus);
    }

    @Provides
    @SdkScope
    AppRatingController provideAppRatingController(Activity activity, FragmentHelper fragmentHelper,
                                               AppRatingModel appRatingModel, EventBus eventBus) {
        return new AppRatingController(activity, fragmentHelper, appRatingModel, eventBus);
    }

    @Provides
    @SdkScope
    AllowDataRoamingController provideAllowDataRoamingController(Activity activity, FragmentHelper fragmentHelper,
                                               AppSettings appSettings, NetworkRestriction networkRestriction, EventBus eventBus,
                                               @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus) {
        return new AllowDataRoamingController(activity, fragmentHelper, appSettings, networkRestriction, eventBus, activityEventBus);
    }

    /**
     * Its only dependency is SharedPreferences. Scoping keeps one view model, and any state it
     * holds in memory, for the component's lifetime.
     */
    @Provides
    @SdkScope
    DirectionInfoViewModel provideDirectionInfoViewModel(SharedPreferences preferences) {
        return new DirectionInfoViewModel(preferences);
    }

    @Provides
    @SdkScope
    DeleteFeedItemController provideDeleteFeedItemController(Activity activity, FragmentHelper fragmentHelper,
                                               DatabaseProvider databaseProvider, EventBus eventBus,
                                               @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus, FeedItemExporter feedItemExporter) {
        return new DeleteFeedItemController(activity, fragmentHelper, databaseProvider, eventBus, activityEventBus, feedItemExporter);
    }

    /**
     * Google is passed first and Scout second, the reverse of the parameter order.
     * FallbackReverseGeocoder assigns roles by argument position, so swapping them changes which
     * geocoder fills which role.
     */
    @Provides
    @SdkScope
    ReverseGeocoder provideReverseGeocoder(ScoutReverseGeocoder scoutReverseGeocoder,
                                               GoogleReverseGeocoder googleReverseGeocoder) {
        return new FallbackReverseGeocoder(googleReverseGeocoder, scoutReverseGeocoder);
    }
}
