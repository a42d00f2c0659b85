/*
 * On each location update while the media queue is empty, triggers nearby POIs through a
 * NearbyPoiTrigger, limited to the ids that the tour store maps from the active route's tour id.
 * The id array is fetched on first use and reused for later updates. An empty or null array skips
 * triggering.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.tour.model.TourStore;
import de.greenrobot.event.EventBus;
import javax.inject.Inject;
import javax.inject.Named;

import org.springframework.util.ObjectUtils;

/**
 * Triggers POIs near the current location while the guide is not on a tour.
 */

public class OffTourPoiTriggerStrategy implements PoiTriggerStrategy {

    private final NearbyPoiTrigger nearbyTrigger;
    private final GuideContext context;
    private final TourStore tourStore;
    private final MediaQueue mediaQueue;
    /**
     * Null until the first getPoiIds call. After that it keeps whatever mapTourIds returned, and
     * it is fetched again only if that result was null.
     */
    private Long[] cachedPoiIds;

    @Inject
    public OffTourPoiTriggerStrategy(GuideContext context,
                                     MediaQueue mediaQueue,
                                     PoiDao poiDao,
                                     EventBus eventBus,
                                     AutoRadiusHandler autoRadiusHandler,
                                     @Named("INTERNET_AVAILABLE") Condition isConnected,
                                     TourStore tourStore) {
        this(context, mediaQueue, new NearbyPoiTrigger(mediaQueue, poiDao, eventBus, autoRadiusHandler, isConnected), tourStore);
    }

    /**
     * Takes a ready-made NearbyPoiTrigger. The public constructor passes in one built from the
     * event bus, POI DAO, auto radius handler and connectivity condition, none of which this class
     * keeps itself.
     */
    OffTourPoiTriggerStrategy(GuideContext context, MediaQueue mediaQueue, NearbyPoiTrigger nearbyTrigger, TourStore tourStore) {
        this.nearbyTrigger = nearbyTrigger;
        this.context = context;
        this.mediaQueue = mediaQueue;
        this.tourStore = tourStore;
    }

    @Override
    public void onLocationChanged(GeoPoint from) {
        if (mediaQueue.isEmpty()) {
            Long[] poiIds = getPoiIds();
            // ObjectUtils.isEmpty is true for both a null and a zero-length array, so nothing is
            // triggered when the tour maps to no POIs.
            if (!ObjectUtils.isEmpty(poiIds)) {
                com.dordalix.sdk.db.filter.Condition selection = nearbyTrigger.createLocationPoi(from)
                        .setIds(poiIds)
                        .build();
                nearbyTrigger.triggerNearPois(true, from, selection);
            }
        }
    }

    private Long[] getPoiIds() {
        if (cachedPoiIds == null) {
            cachedPoiIds = tourStore.mapTourIds(getCurrentTime());
        }
        return cachedPoiIds;
    }

    /**
     * Returns the active route's tour id, which getPoiIds passes to mapTourIds.
     */
    private long getCurrentTime() {
        return context.getActiveRoute().getTourId();
    }
}
