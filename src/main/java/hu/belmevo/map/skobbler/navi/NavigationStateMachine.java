/*
 * Drives in-app turn-by-turn navigation as a three-state machine whose messages are handled on the
 * main looper. A route request is calculated by the route manager, and the finished route is
 * started once a map view is available; cancellation or arrival returns to idle. Route completion,
 * route failure and arrival callbacks only post messages, so the state that is current when a
 * message is processed decides whether it matters. The states share the weak map view and
 * controller references, the advice image directory and the route that the calculating state holds
 * back. During navigation each state update renders advice images into the cache directory and
 * posts their path, street name and distance on the event bus.
 */
package hu.belmevo.map.skobbler.navi;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.statemachine.android.internal.util.State;
import com.statemachine.android.internal.util.StateMachine;
import com.dordalix.sdk.event.ConnectionEvent;
import com.dordalix.sdk.event.LoadEvent;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.event.StartupEvent;
import com.dordalix.sdk.event.TripleKey;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.model.GeoPoint;
import com.skobbler.ngx.SKMaps;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.navigation.SKCrossingDescriptor;
import com.skobbler.ngx.navigation.SKNavigationListener;
import com.skobbler.ngx.navigation.SKNavigationManager;
import com.skobbler.ngx.navigation.SKNavigationSettings;
import com.skobbler.ngx.navigation.SKNavigationState;
import com.skobbler.ngx.navigation.SKVisualAdviceColor;
import com.skobbler.ngx.routing.SKRouteInfo;
import com.skobbler.ngx.routing.SKRouteJsonAnswer;
import com.skobbler.ngx.routing.SKRouteListener;
import com.skobbler.ngx.routing.SKRouteManager;
import com.skobbler.ngx.routing.SKRouteSettings;
import com.skobbler.ngx.routing.SKRouteSettings.SKRouteMode;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.skobbler.OverlayAdapter;
import hu.belmevo.map.skobbler.BelmeVoCoordinate;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance is shared, and its constructor makes it the route and navigation listener of the
 * injected managers, so every callback from them arrives here.
 */
@Singleton
public class NavigationStateMachine extends StateMachine implements SKNavigationListener, SKRouteListener {

    // the route request and the deferred start request use distinct codes
    static final int MSG_ROUTE_REQUEST = 0;
    static final int MSG_START_NAVIGATION_REQUEST = 6;
    /**
     * Handled by RouteCalculatingState and NavigatingState; IdleState passes it to the base State.
     */
    static final int MSG_CANCEL_NAVIGATION_REQUEST = 1;
    static final int MSG_ROUTE_CALCULATION_FAILED = 2;
    static final int MSG_ROUTE_CALCULATION_COMPLETED = 3;
    static final int MSG_DESTINATION_REACHED = 4;
    /**
     * Sent by setMapView only for a non-null view, and only RouteCalculatingState acts on it.
     */
    static final int MSG_MAPVIEW_ATTACHED = 5;

    /**
     * All fields are final, and the request is built on the caller's side and carried as the
     * object of a MSG_ROUTE_REQUEST message.
     */
    static class RouteRequest {

        private final BelmeVoCoordinate startPoint;

        private final BelmeVoCoordinate destinationPoint;

        private final SKRouteMode routeMode;

        RouteRequest(GeoPoint startPoint, GeoPoint destinationPoint, LocationEvent.TravelMode travelMode) {
            this.startPoint = new BelmeVoCoordinate(startPoint);
            this.destinationPoint = new BelmeVoCoordinate(destinationPoint);
            // Only Car maps to EFFICIENT; every other mode, null included, becomes PEDESTRIAN.
            // NavigatingState later reads this mode back from the route to choose pedestrian or
            // car navigation.
            this.routeMode = (LocationEvent.TravelMode.Car == travelMode) ? SKRouteMode.EFFICIENT : SKRouteMode.PEDESTRIAN;
        }

        /**
         * Builds new settings on each call, asking for a single route to a point destination in
         * the chosen mode.
         */
        public SKRouteSettings toRouteSettings() {
            SKRouteSettings routeSettings = new SKRouteSettings();

            routeSettings.setStartCoordinate(startPoint);
            routeSettings.setDestinationCoordinate(destinationPoint);
            routeSettings.setDestinationIsPoint(true);
            routeSettings.setMaximumReturnedRoutes(1);
            routeSettings.setRouteMode(routeMode);
            routeSettings.setRouteExposed(true);
            return routeSettings;
        }
    }

    /**
     * Only a route request is acted on here; a cancel or a late calculation result goes to the
     * base State's processMessage.
     */
    class IdleState extends State {

        @Override
        public boolean processMessage(Message msg) {
            if (msg.what == MSG_ROUTE_REQUEST) {
                // The request is deferred rather than handled, so RouteCalculatingState receives
                // the same message after the transition and starts the calculation. Idle itself
                // never calls the route manager.
                deferMessage(msg);
                changeState(routeCalculatingState);
                return true;
            }
            return super.processMessage(msg);
        }
    }

    /**
     * Waits for both the route result and a map view, and moves to navigation only when it has
     * both.
     */
    class RouteCalculatingState extends State {

        /**
         * Holds a calculated route while no map view is attached. It is cleared on cancel, so a
         * route from an abandoned request is not shown by a later attach.
         */
        private SKRouteInfo pendingRoute;

        @Override
        public boolean processMessage(Message msg) {
            switch (msg.what) {
                // Under code 0 this state reads the message as a RouteRequest.
                case MSG_ROUTE_REQUEST:
                    // A further request arriving in this state starts another calculation without
                    // any transition.
                    requestRoute((RouteRequest) msg.obj);
                    break;
                case MSG_MAPVIEW_ATTACHED:
                    showPendingRoute();
                    break;
                case MSG_CANCEL_NAVIGATION_REQUEST:
                    // Only local state is reset here. A completion that arrives later is delivered
                    // to IdleState, which passes it to the base State.
                    pendingRoute = null;
                    changeState(idleState);
                    break;
                case MSG_ROUTE_CALCULATION_FAILED:
                    // The failure is announced on the event bus with LoadEvent before the machine
                    // returns to idle.
                    eventBus.post(LoadEvent.INSTANCE);
                    changeState(idleState);
                    break;
                case MSG_ROUTE_CALCULATION_COMPLETED:
                    // This is the object that onRouteCalculationCompleted attached to the message.
                    SKRouteInfo routeInfo = (SKRouteInfo) msg.obj;
                    queueOrShowRoute(routeInfo);
                    break;
                default:
                    return super.processMessage(msg);
            }
            return true;
        }

        /**
         * Called on attach: a held route is started and forgotten, and with nothing held the
         * attach does nothing.
         */
        private void showPendingRoute() {
            if (pendingRoute != null) {
                showRoute(pendingRoute);
                pendingRoute = null;
            }
        }

        /**
         * Example: if the result arrives while mapViewRef yields null (no view set yet, or the
         * view was collected), it is parked in pendingRoute until MSG_MAPVIEW_ATTACHED. With a
         * live view, navigation starts at once.
         */
        private void queueOrShowRoute(SKRouteInfo routeInfo) {
            SKMapSurfaceView view = mapViewRef.get();
            if (view == null) {
                pendingRoute = routeInfo; // no map view yet: kept until one is attached
            } else {
                showRoute(routeInfo);
            }
        }

        /**
         * The deferred message is redelivered after the transition, and NavigatingState receives
         * it as the SKRouteInfo to start.
         */
        private void showRoute(SKRouteInfo route) {
            deferMessage(obtainMessage(MSG_START_NAVIGATION_REQUEST, route));
            changeState(navigatingState);
        }

        /**
         * The answer comes back through onRouteCalculationCompleted or onRouteCalculationFailed as
         * a message.
         */
        private void requestRoute(RouteRequest routeRequest) {
            routeManager.calculateRoute(routeRequest.toRouteSettings());
        }
    }

    /**
     * Active while the SDK navigates. Leaving it by cancel or arrival runs exit(), which tears
     * navigation down.
     */
    class NavigatingState extends State {

        @Override
        public boolean processMessage(Message msg) {

            switch (msg.what) {
                case MSG_START_NAVIGATION_REQUEST:
                    // Only the deferred message from showRoute carries this code.
                    startNavigation((SKRouteInfo) msg.obj);
                    break;
                case MSG_CANCEL_NAVIGATION_REQUEST:
                    // Cancel and arrival post different events, ConnectionEvent and StartupEvent;
                    // ConnectionEvent is also what SKNavigationHelper.onCancelled posts.
                    eventBus.post(ConnectionEvent.INSTANCE);
                    changeState(idleState);
                    break;
                case MSG_DESTINATION_REACHED:
                    eventBus.post(StartupEvent.INSTANCE);
                    changeState(idleState);
                    break;
                default:
                    return super.processMessage(msg);
            }

            return true;
        }

        /**
         * Wiping the advice directory matters because renderAdviceImage skips any file that
         * already exists, so images from an earlier route with matching file names would otherwise
         * be reused.
         */
        private void startNavigation(SKRouteInfo route) {
            // delete old advice images & recreate the directory
            fileManager.deleteRecursively(adviceImageDir);
            fileManager.mkdirs(adviceImageDir);

            // set current route
            int routeID = route.getRouteID();
            boolean walking = route.getMode() == SKRouteMode.PEDESTRIAN;
            // The route is selected by its id. Because walking mirrors the RouteRequest mode, a
            // Car request navigates in CAR mode and any other request in PEDESTRIAN.
            routeManager.setCurrentRouteByUniqueId(routeID);

            routeManager.zoomToRoute(1.0f, 1.0f, 8, 8, 8, 8, 200);

            // set navi
            SKNavigationSettings navigationSettings = new SKNavigationSettings();
            navigationSettings.setSplitRouteEnabled(true);
            navigationSettings.setNavigationType(SKNavigationSettings.SKNavigationType.REAL);
            navigationSettings.setShowRealGPSPositions(false);
            navigationSettings.setDistanceUnit(SKMaps.SKDistanceUnitType.DISTANCE_UNIT_KILOMETER_METERS);
            navigationSettings.setNavigationMode(walking ? SKNavigationSettings.SKNavigationMode.PEDESTRIAN
                    : SKNavigationSettings.SKNavigationMode.CAR);
            // Navigation is bound to whatever view mapViewRef holds at this moment, and exit()
            // unbinds it.
            navigationManager.setMapView(mapViewRef.get());
            navigationManager.startNavigation(navigationSettings);
            // The controller reference is dereferenced here without a null check, so a controller
            // must be set through setMapController before navigation starts.
            mapControllerRef.get().setNavigating(true);
        }

        @Override
        public void exit() {
            // Runs on every transition out of this state, in this order: stop the SDK, detach the
            // view, clear the controller's navigating flag if the controller is still reachable,
            // then drop the current route.
            navigationManager.stopNavigation();
            navigationManager.setMapView(null);
            OverlayAdapter mapController = mapControllerRef.get();
            if (mapController != null) {
                mapController.setNavigating(false);
            }
            routeManager.clearCurrentRoute();
            super.exit();
        }
    }

    // IDLE  --route request-->                            CALC
    // CALC  --route calculated & map view attached-->     NAVI
    //       --cancel / calculation failed-->              IDLE
    // NAVI  --cancel / destination reached-->             IDLE

    final State idleState = new IdleState();
    /**
     * The states are created during field initialization, before the constructor body registers
     * them with addState; as inner classes they share this machine's fields.
     */
    final State routeCalculatingState = new RouteCalculatingState();

    final State navigatingState = new NavigatingState();

    /**
     * Used both to calculate routes and to select or clear the current route.
     */
    final SKRouteManager routeManager;

    final SKNavigationManager navigationManager;

    final FileSystem fileManager;

    final EventBus eventBus;

    /**
     * Cache subdirectory for rendered advice images. Each image path keeps only the file name
     * given by the SDK and places it here.
     */
    private final File adviceImageDir;
    /**
     * Colours passed to every advice image render; they are set once, in the constructor.
     */
    private final SKVisualAdviceColor adviceColors;

    /**
     * Starts as an empty reference, so get() returns null instead of failing, and null is read as
     * "no map view". Because the reference is weak, it does not keep the view reachable from this
     * shared instance.
     */
    WeakReference<SKMapSurfaceView> mapViewRef = new WeakReference<>(null);

    /**
     * Follows the same null convention as mapViewRef and is replaced through setMapController.
     */
    WeakReference<OverlayAdapter> mapControllerRef = new WeakReference<>(null);

    @Inject
    NavigationStateMachine(SKRouteManager routeManager, SKNavigationManager navigationManager, FileSystem fileManager, EventBus eventBus) {
        // Messages are processed on the main thread's looper, so the state code and the SDK calls
        // it makes run there.
        super("Navigation", Looper.getMainLooper());

        this.routeManager = routeManager;
        this.navigationManager = navigationManager;
        this.fileManager = fileManager;
        this.eventBus = eventBus;

        // java.io.File joins the child's leading slash under the parent, which gives
        // <cache>/advice/images.
        this.adviceImageDir = new File(fileManager.getCacheDir(), "/advice/images/");

        this.adviceColors = new SKVisualAdviceColor();
        adviceColors.setAllowedStreetColor(new float[] { 0.5020f, 0.5020f, 0.5020f, 1.0000f });
        adviceColors.setForbiddenStreetColor(new float[] { 0.2000f, 0.2000f, 0.2000f, 0.7000f });
        adviceColors.setRouteStreetColor(new float[] { 0.2900f, 0.6670f, 1.0000f, 1.0000f });

        routeManager.setRouteListener(this);
        navigationManager.setNavigationListener(this);

        // The states are added with no parent, and idle is the initial state. SKNavigationHelper's
        // constructor is what calls start() on this machine.
        addState(idleState);
        addState(routeCalculatingState);
        addState(navigatingState);

        setInitialState(idleState);

    }

    /**
     * Setting null makes later results wait in pendingRoute, and a non-null view also sends
     * MSG_MAPVIEW_ATTACHED. Example: the result arrives first, then setMapView(view) sends the
     * attach message, which runs showPendingRoute and moves the machine into NavigatingState.
     */
    void setMapView(SKMapSurfaceView mapView) {
        this.mapViewRef = new WeakReference<>(mapView);
        if (mapView != null) {
            sendMessage(MSG_MAPVIEW_ATTACHED);
        }
    }

    void setMapController(OverlayAdapter mapController) {
        this.mapControllerRef = new WeakReference<>(mapController);
    }

    /********************************
     *          Sk Callbacks
     ****************************************/

    @Override
    public void onRouteCalculationCompleted(SKRouteInfo skRouteInfo) {

        Log.v("afe", "onRouteCalculationCompleted");

        // Only enqueues the result; the state that is current when the message is processed
        // decides what happens to it.
        sendMessage(MSG_ROUTE_CALCULATION_COMPLETED, skRouteInfo);
    }

    @Override
    public void onRouteCalculationFailed(SKRoutingErrorCode skRoutingErrorCode) {
        // The error code travels as msg.obj, but RouteCalculatingState does not read it.
        sendMessage(MSG_ROUTE_CALCULATION_FAILED, skRoutingErrorCode);
    }

    /**
     * These empty overrides are required by the listener interfaces, and the events they receive
     * are ignored.
     */
    @Override
    public void onAllRoutesCompleted() {
    }

    @Override
    public void onServerLikeRouteCalculationCompleted(SKRouteJsonAnswer skRouteJsonAnswer) {
    }

    @Override
    public void onOnlineRouteComputationHanging(int i) {
    }

    @Override
    public void onDestinationReached() {
        // Only NavigatingState acts on this message.
        sendMessage(MSG_DESTINATION_REACHED);
    }

    @Override
    public void onSignalNewAdviceWithAudioFiles(String[] strings, boolean b) {
    }

    @Override
    public void onSignalNewAdviceWithInstruction(String s) {
    }

    @Override
    public void onSpeedExceededWithAudioFiles(String[] strings, boolean b) {
    }

    @Override
    public void onSpeedExceededWithInstruction(String s, boolean b) {
    }

    @Override
    public void onTunnelEvent(boolean b) {
    }

    @Override
    public void onViaPointReached(int i) {
    }

    @Override
    public void onVisualAdviceChanged(boolean b, boolean b1, SKNavigationState skNavigationState) {
    }

    /**
     * Unlike the other callbacks, this one works directly rather than through a message. It
     * renders both the current and the next advice image, so the next one already exists by the
     * time it becomes current, then posts a TripleKey of image path, street name and formatted
     * distance.
     */
    @Override
    public void onUpdateNavigationState(SKNavigationState state) {

        String distanceFormatted = navigationManager.formatDistance(state.getCurrentAdviceDistanceToAdvice());

        renderAdviceImage(state.getFirstCrossingDescriptor(), state.getCurrentAdviceVisualAdviceFile());
        renderAdviceImage(state.getSecondCrossingDescriptor(), state.getNextAdviceVisualAdviceFile());

        // The path is built the same way as the render target, so subscribers receive the file
        // that was just written or found.
        eventBus.post(new TripleKey(adviceImagePath(state.getCurrentAdviceVisualAdviceFile()), state.getCurrentAdviceCurrentStreetName(), distanceFormatted));
    }

    /**
     * Renders only when the target file is missing, so each advice file name is drawn once per
     * navigation, since startNavigation empties the directory.
     */
    private void renderAdviceImage(SKCrossingDescriptor skCrossingDescriptor, String visualAdvice) {
        String absolutePath = adviceImagePath(visualAdvice);
        File tpmFile = new File(absolutePath);
        if (!fileManager.exists(tpmFile)) {
            // render the advice image from the crossing descriptor
            navigationManager.renderVisualAdviceImage(skCrossingDescriptor, absolutePath, adviceColors);
        }
    }

    /**
     * Keeps only the file name from the SDK's path. Example: "/sdk/x/turn_3.png" becomes
     * "<cache>/advice/images/turn_3.png", so two SDK paths with the same name map to one file.
     */
    private String adviceImagePath(String srcPathSk) {
        File srcFile = new File(srcPathSk);
        File dstFile = new File(adviceImageDir, srcFile.getName());
        return dstFile.getAbsolutePath();
    }

    @Override
    public void onFreeDriveUpdated(String s, String s1, String s2, SKNavigationState.SKStreetType skStreetType, double v, double v1) {
    }

    @Override
    public void onReRoutingStarted() {
    }

}
