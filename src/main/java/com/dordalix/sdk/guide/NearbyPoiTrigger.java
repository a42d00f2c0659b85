/*
 * Finds POIs whose own trigger radius contains a given location and queues them, nearest first, in
 * the media queue by location advance. Each queued POI is followed by its deal and a PoiState
 * event. Candidates come from a database query that is cached and rerun only after the location
 * has moved more than 200 from the last queried fix, or after reset(). TriggeringStarted is posted
 * once per call, and only when at least one POI is in range.
 */
package com.dordalix.sdk.guide;

import android.util.Log;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.db.table.PoiTable;
import com.dordalix.sdk.guide.events.PoiState;
import com.dordalix.sdk.guide.events.TriggeringStarted;
import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiQueryBuilder;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.util.ResultIterable;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class NearbyPoiTrigger {

    private final String tag = getClass().getCanonicalName();
    private final Condition condition;
    private final PoiDao poiRepository;
    private final AutoRadiusHandler autoRadius;
    private final EventBus eventBus;
    private final MediaQueue mediaController;
    private GeoPoint lastLocation;
    /**
     * Cached candidates from the last database query. The list starts empty and is replaced only
     * when nearbyIterator queries again.
     */
    private List<PoiProximity> nearbyPois = Collections.emptyList();

    NearbyPoiTrigger(MediaQueue mediaController, PoiDao poiRepository, final EventBus eventBus,
                     AutoRadiusHandler autoRadius, Condition condition) {
        this.mediaController = mediaController;
        this.poiRepository = poiRepository;
        this.eventBus = eventBus;
        this.autoRadius = autoRadius;
        this.condition = condition;
    }

    protected PoiQueryBuilder createLocationPoi(GeoPoint location) {
        return new PoiQueryBuilder(location);
    }

    /**
     * Example: three POIs in range at 40, 10 and 25 are queued in the order 10, 25, 40. With none
     * in range no event is posted, and the queue is left alone even when clearMediaQueue is true.
     */
    protected void triggerNearPois(boolean clearMediaQueue, GeoPoint location, com.dordalix.sdk.db.filter.Condition filter) {

        long start = System.currentTimeMillis();

        List<PoiProximity> pois = findNearbyPois(location, filter);
        if (!pois.isEmpty()) {
            notifyTriggering();
            if (clearMediaQueue) {
                // Clearing happens after TriggeringStarted is posted and before the first POI is
                // added.
                mediaController.clear();
            }
            for (PoiProximity poi : pois) {
                triggerPoi(poi.getPoi());
            }
        }

        long end = System.currentTimeMillis();
        Log.i(tag, "triggerNearPOIs took " + (end - start));
    }

    private boolean isTriggerable(MediaItem poi) {
        // Example: a downloaded, available item passes even when the condition is unsatisfied,
        // while an unavailable item never passes.
        return (condition.isSatisfied() || poi.isDownloaded()) && poi.isAvailable();
    }

    void triggerPoi(PoiRecord poi) {

        // Auto-radius is cancelled for every POI passed in, even if the queue then rejects it.
        autoRadius.cancel();

        // The deal and the PoiState event follow only when addItem reports the POI was queued, so
        // a rejected POI produces no events.
        if (mediaController.addItem(poi, MediaQueue.AdvanceMode.LOCATION)) {
            triggerDeal(poi.getIgpItem());
            eventBus.post(new PoiState(poi));
        }
    }

    private void triggerDeal(Deal deal) {
        // Deals use the same condition, download and availability test as POIs, and also need a
        // description.
        if (deal.hasDescription() && isTriggerable(deal)) {
            mediaController.addItem(deal, MediaQueue.AdvanceMode.LOCATION);
        }
    }

    private void notifyTriggering() {
        eventBus.post(TriggeringStarted.INSTANCE);
    }

    private List<PoiProximity> findNearbyPois(GeoPoint location, com.dordalix.sdk.db.filter.Condition filter) {
        Iterator<PoiProximity> iterator = nearbyIterator(filter, location);
        List<PoiProximity> pois = new ArrayList<PoiProximity>();
        while (iterator.hasNext()) {
            PoiProximity proximity = iterator.next();

            PoiRecord poi = proximity.getPoi();
            // Offline-available POIs are removed from the cached list itself, so later calls
            // served from the cache skip them until the next query.
            if (poi.isAvailableOffline()) {
                iterator.remove();
            }
            else if (isTriggerable(poi)) {
                // Distance is refreshed from the current location each time, because cached
                // entries may still hold a distance measured at an earlier fix.
                proximity.updateDistance(location);
                if (proximity.isWithinRadius()) {
                    pois.add(proximity);
                }
            }
        }

        // Sorts nearest first through PoiProximity.compareTo.
        Collections.sort(pois);
        return pois;
    }

    private Iterator<PoiProximity> nearbyIterator(com.dordalix.sdk.db.filter.Condition filter, GeoPoint location) {
        // The query runs on the first call, and afterwards only when the location moved more than
        // 200 from the fix of the last query; moving 150 reuses the cache, moving 250 queries
        // again. The filter is only applied when a query runs, so a different filter passed within
        // that range still gets the old results.
        if (lastLocation == null || location.distanceTo(lastLocation) > 200) {

            lastLocation = location;

            ResultIterable<PoiRecord> results = poiRepository.query(PoiTable.ALL, filter);
            this.nearbyPois = collectPois(results);
        }

        return this.nearbyPois.iterator();
    }

    protected List<PoiProximity> collectPois(ResultIterable<PoiRecord> results) {
        List<PoiProximity> pois = new ArrayList<PoiProximity>(results.size());
        while (results.hasNext()) {
            pois.add(wrapPoi(results.next()));
        }
        return pois;
    }

    protected PoiProximity wrapPoi(PoiRecord poi) {
        return new PoiProximity(poi);
    }

    public void reset() {
        // Clearing lastLocation forces the next lookup to query the database again.
        lastLocation = null;
    }
}
