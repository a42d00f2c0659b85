/*
 * Common base for venue screens. It loads the venue named by the "Poi_id" argument in onCreate and
 * adds a venue menu with map and navigate options. The map option adds the venue to the media
 * queue when the queue is empty. It then passes control to the tour controller, to the bundle
 * controller or to a single-POI map activity, taking the first of these that applies. The navigate
 * option posts a LocationEvent on the event bus and opens an external "geo:" intent, and it is
 * hidden when the navigation condition is not satisfied.
 */
package hu.belmevo.foursquare.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.listener.BundleListener;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourRecord;

import hu.belmevo.analytics.PGAEvent;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.map.SinglePoiMapActivity;
import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.poi.VenuePoi;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Lint's fragment-constructor check is silenced because this class offers only a protected
 * constructor with an argument; ExtendedVenueFragment supplies a public no-argument one.
 */
@SuppressLint("ValidFragment")
public class VenueBaseFragment extends BaseFragment {

	@Inject
	@Named("EXTERNAL_NAVIGATION_IS_SUPPORTED")
	Condition navigationIsSupported;

	@Inject
	TourUpgradeListener startTourController;

	@Inject
	BundleListener bundleRoamingController;

	@Inject
	MediaQueue mediaQueue;

	@Inject
	BelmeVo belmeVo;

	@Inject
	DaoFoursquarePoi daoFoursquarePoi;

	protected VenuePoi poi;

	@SuppressLint("ValidFragment")
	protected VenueBaseFragment(DeliveryMode eventMode) {
		super(eventMode);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String poiId = getArguments().getString("Poi_id");
		// getArguments must hold the "Poi_id" key set by newInstance; the loaded venue is shared
		// with subclasses through poi.
		poi = daoFoursquarePoi.getVenueById(poiId);
		setHasOptionsMenu(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.venue_menu, menu);
		// The navigate item is hidden rather than removed, so the menu layout stays the same.
		if(!navigationIsSupported.isSatisfied()) {
			menu.findItem(R.id.navigateOption).setVisible(false);
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	private void registerEvents() {
		// The venue is queued only when the queue is empty, so existing queue contents are kept.
		if (mediaQueue.isEmpty()) {
			mediaQueue.addItem(poi, MediaQueue.AdvanceMode.USER);
		}

		// Check if there is a loaded tour -> bundle -> action view
		TourRecord loadedTour = belmeVo.getTour();
		if (loadedTour != null) {
			startTourController.onTourFound(loadedTour);
		}
		else {
			Bundle2 bundle = belmeVo.getBundle();
			if (bundle != null) {
				bundleRoamingController.onBundleChanged(bundle);
			}
			else {
				// SINGLE_TOP with CLEAR_TOP reuses an existing map activity and clears the
				// activities above it rather than stacking a new one.
				startActivity(
						new Intent(Intent.ACTION_VIEW, poi.getUri(),
								getContext(), SinglePoiMapActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
										Intent.FLAG_ACTIVITY_CLEAR_TOP));
			}
		}
	}

	private void openNavigation() {
		eventBus.post(new LocationEvent(LocationEvent.SourceType.poi, PGAEvent.FOURSQUARE_POI_ID.longValue(), VenuePoi.class, LocationEvent.TravelMode.Pedestrian, poi.getLocation()));
		GeoPoint geoPoint = poi.getLocation();
		double lat = geoPoint.getLatitude();
		double lng = geoPoint.getLongitude();
		// Builds the URI from the location's own coordinates. For example, latitude 47.5 and
		// longitude 19.04 give "geo:47.5,19.04?q=47.5,19.04".
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng)));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returning true marks the item as handled, so the superclass is not asked; any other item
		// falls through to it.
		if (item.getItemId() == R.id.mapOption) {
			registerEvents();
			return true;
		}

		if (item.getItemId() == R.id.navigateOption) {
			openNavigation();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
