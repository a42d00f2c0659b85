/*
 * Every binding here draws on the Activity from the graph or on objects built from it. Methods
 * marked @SdkScope give one instance per scoped component, and the plain interface bindings return
 * those same objects, so FragmentOperations, WebPageViewClient and GenericMapView share the scoped
 * helper, web client and map delegate. Controllers receive two buses: the unqualified EventBus,
 * which the application module supplies, and the named ACTIVITY_EVENT_BUS made here.
 */
package com.dordalix.sdk.di;

import android.Manifest;
import android.app.Activity;
import android.location.Geocoder;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.listener.BundleListener;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.controller.TourDialogController;
import com.dordalix.sdk.deal.DealListener;
import com.dordalix.sdk.direction.HeadingFactory;
import com.dordalix.sdk.direction.HeadingModelFactoryImpl;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.FragmentOperations;
import com.dordalix.sdk.fragment.WebPageFragmentFactory;
import com.dordalix.sdk.fragment.WebPageFragmentFactoryImpl;
import com.dordalix.sdk.location.GpsDialogController;
import com.dordalix.sdk.location.view.GpsStatusButtonController;
import com.dordalix.sdk.mail.ReportProblemTask;
import com.dordalix.sdk.mail.TellFriendTask;
import com.dordalix.sdk.map.DecoratedMapViewDelegateImpl;
import com.dordalix.sdk.map.MapViewBinder;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.security.PermissionController;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.ClosestTourSearcher;
import com.dordalix.sdk.web.BelmeVoWebViewClient;
import com.dordalix.sdk.web.WebPageController;
import com.dordalix.sdk.web.WebPageFragment.DefaultErrorHandler;
import com.dordalix.sdk.web.WebPageFragment.ErrorHandler;
import com.dordalix.sdk.web.WebPageViewClient;
import com.dordalix.sdk.web.WebPageWithNativeFallbackControllerImpl;

import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Named;

/**
 * Dagger registry for the bindings that live as long as one activity: its fragment manager, its
 * own event bus, and the helpers and controllers built on them.
 */
@dagger.Module
public class SdkActivityModuleBase {

    // An event bus of its own for each activity, so activity-level events stay inside it.
    @SdkScope
    @Provides
    @Named("ACTIVITY_EVENT_BUS")
    public EventBus provideContextScopeBus() {
        // Each call creates a new bus; the scope annotation is what keeps a single bus per
        // activity component.
        return new EventBus();
    }

    @Provides
    public FragmentManager provideFragmentManager(Activity activity) {
        // The cast requires a FragmentActivity; any other Activity makes this binding throw
        // ClassCastException when it is first requested.
        return ((FragmentActivity) activity).getSupportFragmentManager();
    }

    @SdkScope
    @Provides
    public FragmentHelper provideFragmentHelper(FragmentManager fragmentManager) {
        // Scoped, so every consumer in the activity works through the same helper and fragment
        // manager.
        return new FragmentHelper(fragmentManager);
    }

    @Provides
    public FragmentOperations provideFragmentHelperInterface(FragmentHelper fragmentHelper) {
        // No new object is made: a request for FragmentOperations receives the scoped
        // FragmentHelper itself.
        return fragmentHelper;
    }

    @Provides
    public LayoutInflater provideLayoutInflater(Activity activity) {
        // Unscoped, so the activity is asked for its inflater again on each injection.
        return activity.getLayoutInflater();
    }

    @Provides
    public Geocoder provideGeocoder(Activity activity) {
        // Makes a new Geocoder on each injection, with the activity as its context.
        return new Geocoder(activity);
    }

    // Without external storage the app has no content, so these are asked for before anything
    // else.
    @SdkScope
    @Provides
    @Named("MAN_PERM_CONTROLLER")
    public PermissionController provide_MandatoryPermController(PermissionController permissionController) {
        // The incoming controller is changed in place and returned, so this named binding is that
        // same object, set to one permission.
        permissionController.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissionController;
    }

    // The app runs without a location, only the guide's triggering and the map's position need it.
    @SdkScope
    @Provides
    @Named("OPTIONAL")
    public PermissionController provide_OptionalPermController(PermissionController permissionController) {
        // Configured in place like the mandatory controller, here with the coarse and fine
        // location permissions together.
        permissionController.setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionController;
    }

    @SdkScope
    @Provides
    public GpsDialogController provideGpsDialogController(FragmentHelper fragmentHelper,
            @Named("HAS_GPS_SENSOR") Boolean hasGpsSensor, LocationManager locationManager, Activity activity, EventBus eventBus) {
        // HAS_GPS_SENSOR and LocationManager come from bindings outside this module; the
        // unqualified bus passed here is the application-wide one, not the activity bus.
        return new GpsDialogController(fragmentHelper, hasGpsSensor, locationManager, activity, eventBus);
    }

    @SdkScope
    @Provides
    public GpsStatusButtonController provideGpsStatusButtonController(EventBus eventBus,
            @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus, FragmentHelper fragmentHelper,
            @Named("HAS_GPS_SENSOR") Boolean hasGpsSensor) {
        // Gets both buses, the application-wide one first and the activity one second, matching
        // the constructor's parameter order.
        return new GpsStatusButtonController(eventBus, activityEventBus, fragmentHelper, hasGpsSensor);
    }

    @SdkScope
    @Provides
    public TourDialogController provideTourCommandController(FragmentHelper fragmentHelper, EventBus eventBus,
            @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus) {
        // Takes the same two buses as the GPS button controller, in the same order.
        return new TourDialogController(fragmentHelper, eventBus, activityEventBus);
    }

    @SdkScope
    @Provides
    public BelmeVoWebViewClient provideBelmeVoWebViewClient(Activity activity, ClosestTourSearcher tourSearcher,
            MediaQueue mediaQueue, TourStore tourStore, BundleDao bundleDao,
            @Named("NETWORK_RESTRICTION") Condition networkCondition, TourUpgradeListener tourController,
            DealListener dealListener, ReportProblemTask reportMailer, TellFriendTask inviteMailer,
            FragmentHelper fragmentHelper, @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus,
            BundleListener bundleListener) {
        // Scoped, so these thirteen dependencies are resolved once per activity component.
        // Arguments go in exactly the order the constructor declares, and the Condition passed is
        // the NETWORK_RESTRICTION one.
        return new BelmeVoWebViewClient(activity, tourSearcher, mediaQueue, tourStore, bundleDao, networkCondition,
                tourController, dealListener, reportMailer, inviteMailer, fragmentHelper, activityEventBus, bundleListener);
    }

    @Provides
    public WebPageViewClient provideCustomWebViewClient(BelmeVoWebViewClient webViewClient) {
        // Returns the scoped BelmeVoWebViewClient, so every WebPageViewClient in the activity is
        // that one object.
        return webViewClient;
    }

    @Provides
    public ErrorHandler provideErrorHandler(DefaultErrorHandler errorHandler) {
        // Binds the ErrorHandler interface to whatever Dagger supplies for DefaultErrorHandler.
        return errorHandler;
    }

    @Provides
    public WebPageFragmentFactory provideWebPageFragmentFactory(WebPageFragmentFactoryImpl factory) {
        // Binds the WebPageFragmentFactory interface to the WebPageFragmentFactoryImpl that Dagger
        // supplies, with no scope of its own.
        return factory;
    }

    @Provides
    public WebPageController provideWebPageWithNativeFallbackController(WebPageWithNativeFallbackControllerImpl controller) {
        // Binds the WebPageController interface to the injected
        // WebPageWithNativeFallbackControllerImpl.
        return controller;
    }

    @SdkScope
    @Provides
    public MapViewBinder provideGenericMapViewDelegate(DecoratedMapViewDelegateImpl delegate) {
        // Scoped, so the map delegate is created once per activity component.
        return delegate;
    }

    @Provides
    public GenericMapView provideGenericMapView(MapViewBinder mapViewBinder) {
        // Unscoped itself, yet it returns the scoped binder, so users of GenericMapView and of
        // MapViewBinder share one delegate.
        return mapViewBinder;
    }

    @Provides
    public HeadingFactory provideHeadingModelFactory(HeadingModelFactoryImpl factory) {
        // Binds HeadingFactory to the HeadingModelFactoryImpl that Dagger supplies, with no scope
        // of its own.
        return factory;
    }
}
