/*
 * Records a tracklog for the current feed item from location and POI events on an EventBus. While
 * fixes are snapped to a track, it keeps the track and the latest fix. It writes points along the
 * track later, when the fix leaves the track, a POI is reached or a note is added. Free fixes are
 * written directly if they are far enough apart. Each written point is stored through the tracklog
 * DAO, and the returned holder is posted on the bus.
 */
package hu.belmevo.feed;

import android.content.SharedPreferences;
import android.location.Location;

import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.wrapper.MediaItemHolder;
import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.guide.events.PoiState;
import com.dordalix.sdk.guide.events.TourLocationState;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.source.ExtendedLocationSource;
import com.dordalix.sdk.location.source.FullLocationSource;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.snap.SnapResult;
import com.dordalix.sdk.snap.SnapResultProvider;
import com.dordalix.sdk.threading.ResultCallback;
import com.dordalix.sdk.tour.value.EmptyTourNode;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.TracklogDao;
import hu.belmevo.feed.model.FeedItem;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class TracklogRecorderImpl implements TracklogRecorder {
    private final DaoActiveFeedItemAsync activeFeedItemDao;

    private final FeedItemHolder feedItemHolder;

    private final TracklogDao trackPointDao;

    private final EventBus eventBus;

    private final LocationSelector locationProvider;

    private final SharedPreferences preferences;

    private final AtomicBoolean trackingEnabled;

    private final TimeProvider settings;

    /**
     * The last point written by recordLocationPoint; it is used for the 50 m check and as the
     * template for interpolated track points.
     */
    private Location lastLocation;

    /**
     * Non-null while fixes are snapped to a track; created on the first snapped fix and cleared
     * when snapping stops or an empty tour node arrives.
     */
    private Track currentTrack;

    private Location currentLocation;

    /**
     * Id of the last POI point written; it stays -1 until one is written, and null track ids never
     * change it.
     */
    private long lastTrackId = -1;

    @Inject
    public TracklogRecorderImpl(DaoActiveFeedItemAsync activeFeedItemDao,
                                FeedItemHolder feedItemHolder,
                                TracklogDao trackPointDao, EventBus eventBus,
                                LocationSelector locationProvider,
                                SharedPreferences preferences,
                                @Named("IS_RENTED") boolean isRented,
                                TimeProvider settings) {
        this.activeFeedItemDao = activeFeedItemDao;
        this.feedItemHolder = feedItemHolder;
        this.trackPointDao = trackPointDao;
        this.eventBus = eventBus;
        this.locationProvider = locationProvider;
        this.preferences = preferences;
        this.settings = settings;
        this.trackingEnabled = new AtomicBoolean(preferences.getBoolean("TRACKING_ENABLED", true));
        // When rented, the object never registers on the bus, so none of its event handlers run.
        if (!isRented) {
            eventBus.register(this);
        }
    }

    public synchronized void onEventBackgroundThread(ExtendedLocationSource event) {
        if (trackingEnabled.get()) {
            Location location = event.getLocation();
            recordIfActive(location, feedItemHolder.getCurrentItem());
            SnapResult snapResult = snapshotOf(event);
            // The first snapped fix starts a track and is written as a point at once; later
            // snapped fixes only update currentLocation until a flush.
            if (snapResult.isSnapped()) {
                if (currentTrack == null) {
                    currentTrack = new Track(snapResult.getTarget());
                    recordLocationPoint(location, null);
                }
                currentLocation = location;
            } else if (currentTrack != null) {
                recordPendingPoints(false);
                currentTrack = null;
            } else {
                // Free-moving fixes are recorded only from a full location source, and only when
                // they are more than 50 m away from the last recorded
                // point. The first fix is always recorded.
                if (event instanceof FullLocationSource && (lastLocation == null || GeoUtils.distance(lastLocation, location) > 50)) {
                    recordLocationPoint(location, null);
                }
            }
        }
    }

    private SnapResult snapshotOf(ExtendedLocationSource event) {
        if (event instanceof SnapResultProvider) {
            return ((SnapResultProvider) event).getSnapResult();
        } else {
            return SnapResult.NONE;
        }
    }

    /**
     * Writes the track points from the latest snapped fix onward and skips index 0. With
     * lastIsOverriddenByPoi the final point is also skipped, because the caller writes its own
     * point there. For example, five coordinates with true write indices 1 to 3.
     */
    private void recordPendingPoints(boolean lastIsOverriddenByPoi) {
        if (currentTrack != null) {
            com.vividsolutions.jts.geom.Coordinate[] tracks = currentTrack.pointsFrom(new GeoPoint(currentLocation));
            int end = lastIsOverriddenByPoi ? tracks.length - 1 : tracks.length;
            for (int i = 1; i < end; i++) {
                Location location = GeoUtils.toLocation(tracks[i], new Location(lastLocation));
                recordLocationPoint(location, null);
            }
        }
    }

    /**
     * When there is no current item, or its creation time is not daylight time, the fix is handed
     * to a callback instead of being written now.
     */
    private void recordIfActive(Location location, FeedItem feedItem) {
        if (feedItem == null || !settings.isDaylightTime(feedItem.getCreationTime())) {
            recordOnItemAvailable(location);
        }
    }

    /**
     * Each call adds a new listener to the holder; the fix is written only if the holder reports a
     * FeedItem result.
     */
    private void recordOnItemAvailable(final Location location) {
        feedItemHolder.addListener(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                if (o instanceof FeedItem) {
                    recordLocationPoint(location, null);
                }
            }
        });
    }

    public synchronized void onEventBackgroundThread(EmptyTourNode event) {
        // Drops the track without flushing, so any unwritten points along it are discarded.
        currentTrack = null;
    }

    /**
     * Writes a point only while tracking is on, an item is current and the id is not the last POI
     * id. For example, with POI 7, then a plain fix, then POI 7 again, the plain fix has a null id
     * and leaves lastTrackId at 7, so the second POI 7 is skipped.
     */
    private void recordLocationPoint(Location location, Long trackId) {
        FeedItem currentItem = feedItemHolder.getCurrentItem();
        if (trackingEnabled.get() && currentItem != null && !isLastTrackId(trackId)) {
            long feedItemId = currentItem.getLocalId();
            MediaItemHolder wrapper = trackPointDao.addTracklogItemAtLocation(feedItemId, location, trackId);
            lastLocation = location;
            updateLastTrackId(trackId);
            eventBus.post(wrapper);
        }
    }

    private void updateLastTrackId(Long trackId) {
        if (trackId != null) {
            lastTrackId = trackId;
        }
    }

    private boolean isLastTrackId(Long trackId) {
        return trackId != null && lastTrackId == trackId;
    }

    /**
     * Only PoiRecord POIs are written: pending track points except the last are flushed, then the
     * last known location is stored tagged with the POI id.
     */
    public synchronized void onEventBackgroundThread(PoiState event) {
        Poi poi = event.getPoi();
        if (poi instanceof PoiRecord) {
            recordPendingPoints(true);
            recordLocationPoint(locationProvider.getLastLocation(), ((PoiRecord) poi).getPoiId());
        }

    }

    /**
     * Requires a current feed item, since its local id is read without a null check; unlike
     * location points, it does not check trackingEnabled.
     */
    @Override
    public void addNote(Note.Builder note) {
        recordPendingPoints(true);
        fillCoordinates(note);
        MediaItemHolder wrapper = trackPointDao.addTracklogItem(feedItemHolder.getCurrentItem().getLocalId(), note);
        eventBus.post(wrapper);
    }

    private void fillCoordinates(Note.Builder note) {
        // On a track the latest snapped fix is used, otherwise the selector's last known location.
        Location targetLocation = currentTrack != null ? currentLocation : locationProvider.getLastLocation();
        note.setLatitude(targetLocation.getLatitude());
        note.setLongitude(targetLocation.getLongitude());
    }

    @Override
    public void updateNote(Note.Builder note) {
        MediaItemHolder wrapper = trackPointDao.updateTracklogItem(note);
        eventBus.post(wrapper);
    }

    @Override
    public boolean isTracking() {
        return trackingEnabled.get();
    }

    /**
     * Rebinds the current item to the event's tour only when its tour id differs.
     */
    public void onEvent(TourLocationState tourLocationState) {
        bindToTour(tourLocationState.getTour().getId());
    }

    private void bindToTour(long tourId) {
        FeedItem item = feedItemHolder.getCurrentItem();
        if (item != null && item.getTourId() != tourId) {
            activeFeedItemDao.bindFeedItemToTour(tourId, item);
        }
    }
}
