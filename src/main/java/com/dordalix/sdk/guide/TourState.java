/*
 * Base guide state for an active tour. On entry it decides whether the active route needs a
 * geofence, builds the snapper and break radius strategy to match, and posts EmptyTourNode. Each
 * location event is snapped: on the route the on-tour strategy is fed and the trigger becomes the
 * break strategy, while off the route the off-tour strategy is fed and the trigger becomes
 * restoreState. It also supplies helpers subclasses use to find the next tour node, record the
 * resume point, end a tour and send command codes. On exit it detaches the geo listener and resets
 * the trigger.
 */
package com.dordalix.sdk.guide;

import android.location.Location;
import android.widget.Toast;

import javax.inject.Provider;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.geo.LazySnapper;
import com.dordalix.sdk.geo.LocationSnapper;
import com.dordalix.sdk.guide.events.TourKey;
import com.dordalix.sdk.guide.events.TourLocationState;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.LocationSource;
import com.dordalix.sdk.location.source.ExtendedLocationSource;
import com.dordalix.sdk.snap.OnTourTargetStrategy;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.snap.SnapResultProvider;
import com.dordalix.sdk.tour.model.OffTourTargetStrategy;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.value.EmptyTourLink;
import com.dordalix.sdk.tour.value.EmptyTourNode;

import de.greenrobot.event.EventBus;

public class TourState extends TriggerableLocationHandler implements Provider<GuideState> {

    protected final EventBus eventBus;
	protected final OnTourTargetStrategy onTourStrategy;
	protected final OffTourTargetStrategy offTourStrategy;
    protected final LocationSource locationProvider;
    protected final LocationSelector locationTracker;
	protected LocationSnapper geofence;
	protected RadiusProvider breakStrategy;
	/**
	 * Trigger used while off the route; it is reset to NONE on each entry and not changed
	 * elsewhere in this class.
	 */
	protected RadiusProvider restoreState;
	/**
	 * Armed by registerHandlers so that checkGeofence runs one snap against the last known
	 * location, after which it is cleared.
	 */
	protected boolean pendingLocationCheck = false;

    public TourState(GuideContext guide, LocationSource locationProvider, EventBus eventBus,
                     PoiTriggerStrategy strategy, OnTourTargetStrategy onTourStrategy,
                     OffTourTargetStrategy offTourStrategy, LocationSelector locationSelector) {
        super(guide, strategy);
        this.locationProvider = locationProvider;
        this.eventBus = eventBus;
		this.onTourStrategy = onTourStrategy;
		this.offTourStrategy = offTourStrategy;
        this.locationTracker = locationSelector;
    }

    @Override
    public void enter() {
        super.enter();
        registerHandlers();
		restoreState = RadiusProvider.NONE;
        eventBus.post(EmptyTourNode.INSTANCE);
    }

	protected void registerHandlers() {

		TourRecord route = guide.getActiveRoute();
		// A geofence is needed only with an active route whose index lacks a short path; otherwise
		// geofence is null and the break trigger is NONE.
		boolean geofenceRequired = (route != null && !route.getIndex().hasShortPath());

		// The geofence must be set first, because setBreakStrategy reads geofence.getSnapper()
		// whenever a geofence is required.
		setGeofence(route, geofenceRequired);
		setBreakStrategy(geofenceRequired);
		pendingLocationCheck = true;
	}

	private void setBreakStrategy(boolean geofenceRequired) {
		breakStrategy = (geofenceRequired)
				? new SoftBreakStrategy(geofence.getSnapper(), guide.getActiveRoute())
				: RadiusProvider.NONE;
	}

	private void setGeofence(TourRecord route, boolean geofenceRequired) {
		geofence = geofenceRequired
				? new LocationSnapper(new LazySnapper(route))
				: null;

		// Passing null when no geofence is needed detaches any listener left from a previous
		// registration.
		locationProvider.setGeoListener(geofence);
	}

	protected void checkGeofence() {
		if (geofence != null && pendingLocationCheck) {
			// Wraps the tracker's last location in a new Location before snapping; the result
			// takes the same path as live location events.
			handleSnapResult(geofence.snap(new Location(locationTracker.getLastLocation())));
			pendingLocationCheck = false;
		}
	}

	@Override
    public void exit() {
        locationProvider.setGeoListener(null);
        // The trigger is reset to NONE so that neither the break nor the restore radius outlives
        // the state.
        guide.setTrigger(RadiusProvider.NONE);
        super.exit();
    }

    protected void onTourVisited(TourGraphNode node) {
        // Records node as the alternate resume point, null included, then posts TourKey.NONE as a
        // sticky event.
        guide.getTourManager().setResumeAlt(node);
        eventBus.postSticky(TourKey.NONE);
    }

    /**
     * Follows getNext() from node.getNext() until it reaches an unlocked end node or the end of
     * the chain. If the chain runs out, the last skipped, unlocked node seen is returned instead.
     * Example: A->B(skipped)->C->null gives B, A->B(skipped)->D(end) gives D, and a chain with
     * neither gives null.
     */
    protected TourGraphNode findNextTour(TourGraphNode node) {
        TourGraphNode defaultNode = null;
        do {
            node = node.getNext();
            if (node != null && node.isSkipped() && !node.isLocked()) {
                defaultNode = node;
            }
        } while (node != null && (!node.isEnd() || node.isLocked()));
        return node == null ? defaultNode : node;
    }

    protected void endTour() {
        guide.getTourManager().reset();
        guide.showToast(R.string.end_tour_dialog_desc, Toast.LENGTH_SHORT);
        eventBus.postSticky(EmptyTourLink.INSTANCE);
        // Code 3 is handed to the guide only after the index reset, the toast and the sticky post.
        setFlag(3);
    }

    protected void setFlag(int what) {
        // The guide's boolean answer is discarded.
        guide.handleCommand(what);
    }

	@Override
	public void onEvent(ExtendedLocationSource event) {
		super.onEvent(event);
		// super.onEvent runs first. Events that cannot supply a snap result are handled as
		// SnapResult.NONE rather than skipped.
		handleSnapResult(snapOf(event));
	}

	private SnapResult snapOf(ExtendedLocationSource event) {
		return (event instanceof SnapResultProvider)
				? ((SnapResultProvider) event).getSnapResult()
				: SnapResult.NONE;
	}

	private void handleSnapResult(SnapResult snapped) {
		// A null result leaves the trigger and both strategies untouched.
		if (snapped != null) {
			if (snapped.isSnapped()) {
				onTourStrategy.onSnapResult(snapped);
				guide.setTrigger(breakStrategy);
			}
			else {
				offTourStrategy.updateFromSnapshot(snapped);
				guide.setTrigger(restoreState);
			}
		}
	}

    @Override
    public GuideState get() {
        // InTourState does not override this, so it also reports IN_TOUR.
        return getTourState();
    }

    public GuideState getTourState() {
        return GuideState.IN_TOUR;
    }

	public void onEventMainThread(TourLocationState event) {
		// Leaving the geofence's covered area rebuilds the geofence and break strategy and re-arms
		// the pending check; with no geofence the event is ignored.
		if (geofence != null && !geofence.covers(event.getLocation())) {
			registerHandlers();
		}
	}
}
