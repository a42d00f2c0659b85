/*
 * Abstract base for map screens. Subclasses supply the map view and default center, and may supply
 * a tap handler; this class manages the view's lifecycle, its saved camera state and the toolbar's
 * look. onCreate waits for scout to initialize and starts a background handler thread.
 * onCreateView builds or reuses the map view and wraps it in a soft-reference proxy. onResume
 * registers the tap handler and the highlight listener and restores zoom, center, angle and
 * follow-me from mapState, which onPause fills. Main-thread event bus callbacks reload media,
 * schedule map refreshes on the worker thread, or retitle the toolbar when a POI's media plays by
 * location.
 */
package hu.belmevo.map.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaIndexEvent;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.PoiFilter;
import com.dordalix.sdk.tour.model.MediaTourItem;
import com.dordalix.sdk.util.SoftReferenceProxy;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.feed.event.TracklogAddAtLocationResult;
import hu.belmevo.map.request.InstanceHolder;
import hu.belmevo.map.skobbler.Scout;
import hu.belmevo.map.tap.NoOpTapHandler;
import hu.belmevo.map.tap.TapHandler;
import hu.belmevo.poi.cache.CityIdHolder;

import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.util.ObjectUtils;

public abstract class MapFragment extends BaseFragment {

    @Inject
    protected BelmeVo belmeVo;

    @Inject
    protected LocationSelector locationHolder;

    @Inject
    protected GuideController guide;

    @Inject
    protected FollowMeModel followMeModel;

    @Inject
    protected MediaQueue mediaQueue;

    @Inject
    protected MediaPlayerController mediaPlayerController;

    @Inject
    protected FragmentHelper dialogHelper;

    @Inject
    @Named("DEVELOPER_TOOLS_ENABLED")
    protected boolean developerToolsEnabled;

    @Inject
    @Named("IS_RENTED")
    protected boolean rented;

    @Inject
    protected Scout scout;

    /**
     * Toolbar work runs on the main looper; applyPoi cancels applyToolbarTask on it and
     * HighlightListener delays it there.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registered on the event bus apart from the fragment, and only between onResume and onPause,
     * so highlight events are handled only while the fragment is resumed.
     */
    private final HighlightListener highlightListener = new HighlightListener();
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Removing queued copies of itself first collapses a burst of posts: if three
                // CityIdHolder events queue three runs, the first run removes the other two and
                // refreshMap runs once.
                workerHandler.removeCallbacks(this);
                refreshMap();
            } catch (Throwable t) {
                Crashlytics.logException(t);
            }
        }
    };
    /**
     * Reapplies the current selectedPoi to the live map view. HighlightListener posts it 300 ms
     * later, and applyPoi cancels it.
     */
    private final Runnable applyToolbarTask = new Runnable() {

        @Override
        public void run() {
            GenericMapView mapView = unwrapMapView();
            // The view may be gone by the time the delayed task runs, so a null view is skipped.
            if (mapView != null) {
                applyPoi(mapView);
            }
        }
    };

    /**
     * Null until onCreate, then bound to handlerThread's looper.
     */
    private Handler workerHandler;
    private PoiFilter selectedPoi;
    private HandlerThread handlerThread;

    /**
     * Holds the soft-reference proxy from proxyMapView, not the raw view; the code treats
     * unwrapMapView's result as possibly null.
     */
    protected GenericMapView mapView;
    /**
     * Camera state kept only in memory across pause and resume; it starts empty in onCreate.
     */
    private Bundle mapState;

    public MapFragment() {
        super(DeliveryMode.STICKY);
    }

    public void setSelectedPoi(final PoiFilter selectedPoi) {
        // nullSafeEquals treats two nulls as equal, so setting the same filter, or null twice,
        // does nothing. A change is shown at once if the view exists; otherwise onCreateView or
        // onResume shows it later.
        if (!ObjectUtils.nullSafeEquals(this.selectedPoi, selectedPoi)) {
            this.selectedPoi = selectedPoi;

            final GenericMapView mapView = unwrapMapView();
            if (mapView != null) {
                applyPoi(mapView);
            }
        }
    }

    private void applyPoi(GenericMapView mapView) {
        // A direct apply supersedes any delayed reapply still queued from HighlightListener.
        mainHandler.removeCallbacks(applyToolbarTask);
        mapView.showPoi(selectedPoi);
        // Toolbar changes need the support action bar, so other activities skip them while the map
        // still shows the filter.
        if (getActivity() instanceof AppCompatActivity) {
            // The map view is also the root searched for toolbar views by id.
            View fragmentRoot = (View) mapView;
            // A selected filter gives a colored toolbar titled with its name; no filter gives a
            // transparent, untitled toolbar with no shadow.
            if (selectedPoi != null) {
                setToolbarTitle(fragmentRoot, selectedPoi.getName());
            } else {
                setTransparentToolbar(fragmentRoot);
            }
        }
    }

    private void setTransparentToolbar(View fragmentRoot) {
        View toolbarContainer = fragmentRoot.findViewById(R.id.toolbar_container);
        Toolbar toolbar = (Toolbar) fragmentRoot.findViewById(R.id.toolbar);
        // When the layout has the container, it is made transparent too, so the map shows through.
        if (toolbarContainer != null) {
            toolbarContainer.setBackgroundColor(Color.TRANSPARENT);
            toolbar.setBackgroundResource(R.drawable.transparent_toolbar_bg);
        } else {
            toolbar.setBackgroundResource(R.drawable.transparent_toolbar_bg);
        }
        toolbar.setTitle("");
        setupActionBar(toolbar);
        setElevationShadowVisibility(fragmentRoot, View.GONE);
    }

    private void setElevationShadowVisibility(View fragmentRoot, int visibility) {
        View elevationShadow = fragmentRoot.findViewById(R.id.elevation_shadow);
        // Layouts without a shadow view are tolerated.
        if (elevationShadow != null) {
            elevationShadow.setVisibility(visibility);
        }
    }

    private void setToolbarTitle(View fragmentRoot, String title) {
        Resources resources = getResources();
        View toolbarContainer = fragmentRoot.findViewById(R.id.toolbar_container);
        if (toolbarContainer != null) {
            toolbarContainer.setBackgroundColor(resources.getColor(R.color.primary_600));
        }
        Toolbar toolbar = (Toolbar) fragmentRoot.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(resources.getColor(R.color.actionbar_default));
        toolbar.setTitle(title);
        setupActionBar(toolbar);
        setElevationShadowVisibility(fragmentRoot, View.VISIBLE);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final MediaIndexEvent mediaIndexEvent) {
        final MediaItem media = mediaIndexEvent.getMedia();
        GenericMapView mapView = unwrapMapView();
        if (mapView != null) {
            // Null media and tour items are treated as having no POI.
            Object poiItem = media == null || media instanceof MediaTourItem ? null : media.getPoiItem();
            // Only media with a POI that was advanced by LOCATION retitles the toolbar, and it
            // uses a fixed string rather than the POI's name.
            if (poiItem != null && mediaIndexEvent.getState() == MediaQueue.AdvanceMode.LOCATION
                    && getActivity() instanceof AppCompatActivity) {
                setToolbarTitle((View) mapView, getString(R.string.poi_string));
            }
        }
    }

    private void setupActionBar(Toolbar toolbar) {
        // The cast assumes an AppCompatActivity; both callers check that first.
        // setSupportActionBar must come before getSupportActionBar so the action bar returned
        // wraps this toolbar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroyView() {
        mapView.centerOnUser();

        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Waits for scout before any map view is created in onCreateView.
        scout.awaitInitialized();

        // A background-priority thread named after the concrete subclass runs refreshTask, and its
        // looper backs workerHandler.
        handlerThread = new HandlerThread(getClass().getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());

        // Follow-me starts off; onResume then sets it from the saved state or from
        // getDefaultFollowMe.
        followMeModel.setFollowMe(false);

        // A fresh Bundle for each onCreate, so a recreated fragment starts from the defaults.
        mapState = new Bundle();
    }

    @Override
    public void onDestroy() {
        // quit stops the looper and drops any refreshes still pending; interrupt also wakes the
        // thread if it is blocked.
        handlerThread.quit();
        handlerThread.interrupt();

        scout.onInstallComplete();

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view kept from an earlier onCreateView is reused while its soft reference is still
        // live.
        View view = (View) unwrapMapView();

        // Both the container and the map view below are made non-focusable.
        container.setFocusable(false);
        container.setFocusableInTouchMode(false);

        if (view == null) {
            // Keep trying until the map view can be created, waiting for the map engine after each failure
            do {
                try {
                    // Any Exception from createMapView leads to another wait on scout and a retry;
                    // a Throwable that is not an Exception escapes the loop.
                    view = (View) createMapView();
                } catch (Exception t) {
                    scout.awaitInitialized();
                }
            } while (view == null);

            // Only newly created views get layout params that fill the container.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The proxy is stored, while the raw view is what gets returned and shown.
            mapView = proxyMapView((GenericMapView) view);
        } else {
            // A reused view is invalidated so it redraws in its new container.
            mapView.invalidateMap();
        }

        view.setFocusable(false);
        view.setFocusableInTouchMode(false);

        // Applies the current POI filter and toolbar look to the view being returned.
        applyPoi((GenericMapView) view);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    protected GenericMapView proxyMapView(GenericMapView mapView) {
        // Subclasses may override how the view is held, but unwrapMapView still uses
        // SoftReferenceProxy.unwrap on the result.
        return SoftReferenceProxy.proxyFor(mapView, GenericMapView.class);
    }

    @Override
    public void onDetach() {
        mapView.onMapStop();
        super.onDetach();
    }

    /**
     * Used by onResume when no center has been saved.
     */
    protected abstract GeoPoint getDefaultCenter();

    /**
     * Called by onCreateView until it returns without throwing; the result is cast to View, so it
     * must be a View as well as a GenericMapView.
     */
    protected abstract GenericMapView createMapView();

    protected GuideState getGuide() {
        return guide.getMode();
    }

    protected GenericMapView unwrapMapView() {
        return SoftReferenceProxy.unwrap(mapView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Pairs with unregister in onPause, so a subclass's getTapHandler should return the same
        // handler each time.
        getTapHandler().register();
        // Sticky registration delivers the last MediaIndexEvent at once, so the highlight matches
        // media already playing.
        eventBus.registerSticky(highlightListener);

        GenericMapView mapView = unwrapMapView();

        // Values not yet saved fall back to defaults: on first resume zoom is 13 and angle 0
        // unless a subclass overrides them.
        mapView.setZoom(mapState.getInt("KEY_ZOOM", getDefaultZoom()));
        mapView.setCenter(getSavedOrDefaultCenter());
        mapView.setAngle(mapState.getInt("KEY_ANGLE", getDefaultAngle()));
        mapView.showPoi(selectedPoi);

        followMeModel.setFollowMe(mapState.getBoolean("KEY_FOLLOW", getDefaultFollowMe()));

    }

    protected void reloadMedia() {
        // Runs on InstanceHolder and TracklogAddAtLocationResult events, through the proxy field.
        mapView.onMapStart();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(CityIdHolder cityWithMapTileModel) {
        City currentCity = getCity();

        // Only updates for the current city schedule a refresh, and every update is ignored while
        // the city is null.
        if (currentCity != null && currentCity.getCityId() == cityWithMapTileModel.getCityId()) {
            scheduleRefresh();
        }
    }

    protected void scheduleRefresh() {
        // Runs refreshTask on the worker thread, not the main thread.
        workerHandler.post(refreshTask);
    }

    protected void refreshMap() {
        mapView.pauseTracking();
    }


    @Override
    public void onPause() {
        // Unregisters in the reverse order of onResume.
        eventBus.unregister(highlightListener);
        getTapHandler().unregister();

        final GenericMapView mapView = unwrapMapView();

        // Saves the camera and follow-me state for the next onResume, storing the center as
        // separate latitude and longitude doubles.
        mapState.putInt("KEY_ZOOM", mapView.getZoomLevel());
        mapState.putInt("KEY_ANGLE", mapView.getAngle());
        GeoPoint mapCenter = mapView.getMapCenter();
        mapState.putDouble("KEY_LAT", mapCenter.getLatitude());
        mapState.putDouble("KEY_LON", mapCenter.getLongitude());
        mapState.putBoolean("KEY_FOLLOW", followMeModel.isFollowing());
        super.onPause();
    }


    protected City getCity() {
        return belmeVo.getCity();
    }

    public void onMapReady() {
    }

    /**
     * InstanceHolder carries no data; its arrival alone triggers a media reload.
     */
    public void onEventMainThread(@SuppressWarnings("unused") InstanceHolder instanceHolder) {
        reloadMedia();
    }

    public void onEventMainThread(@SuppressWarnings("unused") TracklogAddAtLocationResult result) {
        reloadMedia();
    }

    /**
     * These defaults, read by onResume, set the camera before any state has been saved; subclasses
     * override them.
     */
    protected boolean getDefaultFollowMe() {
        return false;
    }

    protected int getDefaultAngle() {
        return 0;
    }

    protected int getDefaultZoom() {
        return 13;
    }

    /**
     * The no-op default lets onResume and onPause call register and unregister without a null
     * check.
     */
    protected TapHandler getTapHandler() {
        return NoOpTapHandler.NO_OP;
    }

    private GeoPoint getSavedOrDefaultCenter() {

        // Without a saved center the default center is used; negative coordinates are valid.
        final double mapLat = mapState.getDouble("KEY_LAT", -1);
        final double mapLon = mapState.getDouble("KEY_LON", -1);
        return mapState.containsKey("KEY_LAT") && mapState.containsKey("KEY_LON") ? new GeoPoint(mapLat, mapLon) : getDefaultCenter();

    }

    /**
     * Registered on the event bus instead of the fragment, so it handles only media highlight
     * changes while the fragment is resumed.
     */
    public class HighlightListener {

        @SuppressWarnings("unused")
        public void onEventMainThread(final MediaIndexEvent mediaIndexEvent) {
            MediaItem media = mediaIndexEvent.getMedia();
            // The highlight is set for any media, null included, before the view check below.
            mapView.setHighlightedMedia(media);

            if (unwrapMapView() != null) {
                Object poiItem = media == null || media instanceof MediaTourItem ? null : media.getPoiItem();
                // A POI's media advanced by LOCATION cancels the pending toolbar reset, so the
                // title set for it stays. Any other media schedules applyToolbarTask 300 ms later,
                // restoring the toolbar for the selected filter.
                if (poiItem != null && mediaIndexEvent.getState() == MediaQueue.AdvanceMode.LOCATION) {
                    mainHandler.removeCallbacks(applyToolbarTask);
                } else {
                    // Repeated events stack delayed posts; the first one to run calls applyPoi,
                    // which removes the rest.
                    mainHandler.postDelayed(applyToolbarTask, 300);
                }
            }
        }
    }
}
