/*
 * Front end for the UI's navigation requests. Public transport destinations go to an external map
 * app, either through a system chooser or after a confirmation dialog. Other travel modes become a
 * route request message to NavigationStateMachine, starting from the last known location. Map
 * view, map controller and stop requests are forwarded to the machine, which the constructor
 * starts. The ExternalNavigationListener methods either build the external intent or post
 * ConnectionEvent on cancel.
 */
package hu.belmevo.map.skobbler.navi;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import com.dordalix.sdk.condition.NavigationIsSupported;
import com.dordalix.sdk.event.ConnectionEvent;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.model.GeoPoint;
import com.skobbler.ngx.map.SKMapSurfaceView;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.map.skobbler.OverlayAdapter;

import javax.inject.Inject;

public class SKNavigationHelper implements ExternalNavigationListener {

    final private Activity activity;

    private final NavigationIsSupported navigationSupport;

    private final LocationSelector locationProvider;

    private final FragmentHelper fragmentHelper;

    private final NavigationStateMachine stateMachine;

    private final EventBus eventBus;

    private final GuideController guideState;

    @Inject
    public SKNavigationHelper(Activity activity, NavigationIsSupported navigationSupport,
            LocationSelector locationProvider, NavigationStateMachine navigationController, EventBus eventBus,
            GuideController guideState, FragmentHelper fragmentHelper) {

        this.activity = activity;
        this.navigationSupport = navigationSupport;
        this.locationProvider = locationProvider;
        this.stateMachine = navigationController;
        this.eventBus = eventBus;
        this.guideState = guideState;
        this.fragmentHelper = fragmentHelper;
        // start() is called here, before any method of this helper can send a message to the
        // machine.
        this.stateMachine.start();
    }

    public void setMapView(SKMapSurfaceView mapView) {
        stateMachine.setMapView(mapView);
    }

    public void stopNavigation() {
        // IdleState does not handle this message; only the calculating and navigating states act
        // on it.
        stateMachine.sendMessage(NavigationStateMachine.MSG_CANCEL_NAVIGATION_REQUEST);
    }

    public void startNavigation(GeoPoint destinationPoint, LocationEvent.TravelMode travelMode) {
        if (LocationEvent.TravelMode.PublicTransport == travelMode) {
            chooseExternalNavigation(destinationPoint.getLatitude(), destinationPoint.getLongitude());
        } else {
            // The start point is the last known location, read at call time.
            GeoPoint startPoint = new GeoPoint(locationProvider.getLastLocation());
            stateMachine.sendMessage(
                    NavigationStateMachine.MSG_ROUTE_REQUEST,
                    new NavigationStateMachine.RouteRequest(startPoint, destinationPoint, travelMode));
        }
    }

    private void chooseExternalNavigation(double lat, double lon) {
        // With more than one capable app, a system chooser is shown. With zero or one, a
        // confirmation dialog tagged "navi" is shown, and its answer reaches the dialog's listener
        // through openNavigation or onCancelled.
        if (navigationSupport.getActivityCount() > 1) {
            activity.startActivity(
                    Intent.createChooser(
                            buildNavigationIntent(lat, lon),
                            activity.getResources().getString(R.string.navigate)));
        } else {
            fragmentHelper
                    .replaceFragmentWithTag("navi", StartExternalNavigationDialog.newInstance(lat, lon));
        }
    }

    public void setMapController(OverlayAdapter mapController) {
        stateMachine.setMapController(mapController);
    }

    /**
     * True only while the guide controller reports the tour-navigation mode.
     */
    public boolean isNavigatingToTour() {
        return GuideState.NAVIGATING_TO_TOUR == guideState.getMode();
    }

    @Override
    public void openNavigation(double lat, double lon) {
        activity.startActivity(buildNavigationIntent(lat, lon));
    }

    @Override
    public void onCancelled() {
        eventBus.post(ConnectionEvent.INSTANCE);
    }

    /**
     * Example: lat 29.2 and lon -81.0 give "29.2,-81.0". When the navigation condition is
     * satisfied, the google.navigation scheme is used with only the destination; otherwise a maps
     * web URL is built with the last location as saddr and the destination as daddr.
     */
    private Intent buildNavigationIntent(double lat, double lon) {
        String coordStr = lat + "," + lon;
        String mapConnectStr;

        if (navigationSupport.isSatisfied()) {
            mapConnectStr = "google.navigation:q=" + coordStr + "&mode=r";
        } else {
            Location lastLocation = locationProvider.getLastLocation();
            String fromStr = lastLocation.getLatitude() + "," + lastLocation.getLongitude();
            mapConnectStr = "http://maps.google.com?saddr=" + fromStr + "&daddr=" + coordStr + "&dirflg=r";
        }
        return new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(mapConnectStr));
    }
}
