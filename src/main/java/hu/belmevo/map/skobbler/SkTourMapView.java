/*
 * Map view for tour mode that ties the map surface and overlay adapter to an SKNavigationHelper
 * and reacts to guide and tour events delivered through EventBus on the main thread. Route, stop
 * and node events stop navigation where needed and pass the current guide mode to the tour overlay
 * adapter. Location events start navigation to a point, and tour array events remove those tours'
 * overlays.
 */
package hu.belmevo.map.skobbler;

import android.content.Context;
import android.util.AttributeSet;

import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.guide.events.TourArray;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.guide.GuideState;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.tour.value.EmptyTourRoute;
import com.dordalix.sdk.tour.value.EmptyTourStop;
import com.dordalix.sdk.tour.value.EmptyTourNode;
import com.skobbler.ngx.map.SKMapSurfaceView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.map.skobbler.navi.SKNavigationHelper;

import javax.inject.Inject;

/**
 * The MapView for the tour mode.
 * 
 */
public class SkTourMapView extends SKMapView {
  /**
   * Set by field injection, not by the constructors; it must be injected before setMapView or
   * setOverlayAdapter runs, because both use it.
   */
  @Inject
  SKNavigationHelper naviHandler;

  @Inject
  GuideController guide;

  public SkTourMapView(
      Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public SkTourMapView(
      Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SkTourMapView(Context context) {
    super(context);
  }

  @Override
  protected void inflateLayout(
      Context context) {
    inflate(context, R.layout.sk_tour_mapview, this);
  }

  @Override
  public void setMapView(
      SKMapSurfaceView mapView) {
    super.setMapView(mapView);
    naviHandler.setMapView(mapView);
  }

  @Override
  public void setOverlayAdapter(
      OverlayAdapter overlayAdapter) {
    super.setOverlayAdapter(overlayAdapter);
    // The overlay adapter also serves as the navigation helper's map controller.
    naviHandler.setMapController(overlayAdapter);
  }

  private void updateOverlayGuideState() {
    // Requires the overlay adapter to be a SkTourOverlayAdapter; before one is set, the guide mode
    // update is skipped.
    final SkTourOverlayAdapter adapter = (SkTourOverlayAdapter) this.overlayAdapter;
    if (adapter != null) {
      adapter.onGuideModeChanged(guide.getMode());
    }
  }
  
  @Override public void onEventMainThread(SyncEvent e) {
    super.onEventMainThread(e);
    
    // Navigation is stopped on any sync unless the guide is still navigating to the tour.
    if(guide.getMode() != GuideState.NAVIGATING_TO_TOUR) {
      naviHandler.stopNavigation(); // stop navi if we're not going to the tour anymore
    }
  }

  public void onEventMainThread(EmptyTourRoute e) {
    naviHandler.stopNavigation();
    updateOverlayGuideState();
  }

  public void onEventMainThread(EmptyTourStop e) {
    updateOverlayGuideState();
  }

  public void onEventMainThread(EmptyTourNode e) {
    naviHandler.stopNavigation();
    // Turns follow-me on so the map tracks the user once the tour node event arrives.
    followMeModel.setFollowMe(true);
    updateOverlayGuideState();
  }

  public void onEventMainThread(LocationEvent e) {
    final GeoPoint destination = e.getModel();
    final LocationEvent.TravelMode mode = e.getTravelMode();

    naviHandler.startNavigation(destination, mode);
  }

  /**
   * Removes the overlays of the tours listed in the event from the tour overlay adapter.
   */
  public void onEventMainThread(TourArray e) {
    ((SkTourOverlayAdapter) overlayAdapter).removeOverlays(e.getTours());
  }
}
