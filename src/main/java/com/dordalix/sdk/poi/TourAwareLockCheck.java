/*
 * Decides whether a MediaItem's content is locked, taking the guide's current mode and target tour
 * into account. When ONLINE_FOR_FREE is set, nothing is locked. In modes that require a location,
 * content is locked only while the target tour is paid and not owned: a tour item is locked when
 * the index is not its root, and an Attraction POI is locked when the index does not contain it.
 * In other modes, only Attraction POIs can be locked, and they follow their own unlock flag.
 */
package com.dordalix.sdk.poi;

import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourItem;
import com.dordalix.sdk.tour.model.TourRecord;

import javax.inject.Inject;
import javax.inject.Named;

public class TourAwareLockCheck {
    private GuideController guide;
    private boolean onlineForFree;

    @Inject
    public TourAwareLockCheck(@Named("ONLINE_FOR_FREE") boolean onlineForFree, GuideController guide) {
        this.onlineForFree = onlineForFree;
        this.guide = guide;
    }

    public boolean isUnlocked(MediaItem media) {
        return !isLocked(media);
    }

    private boolean isLocked(MediaItem media) {
        if (!onlineForFree) {
            // The guide states that need location are the ones with a target tour.
            if (guide.getMode().isLocationRequired()) {
                // The target is used without a null check, so these modes need a target tour to be
                // set.
                TourRecord record = guide.getTarget();
                // Only a paid tour that is not owned locks its content
                if (!record.isOwned() && record.getPriceInCents() > 0) {
                    TourIndex index = record.getIndex();
                    if (media instanceof TourItem) {
                        TourItem item = (TourItem) media;
                        return !index.isRootOf(item);
                    } else if (media instanceof Poi) {
                        Poi poi = (Poi) media;
                        return (poi.getCategory() == Poi.PoiCategory.Attraction && !index.containsPoi(poi));
                    }
                    // Media that is neither a TourItem nor a Poi is never locked under a paid
                    // tour.
                    return false;
                }
                return false;
            } else {
                if (media instanceof Poi) {
                    Poi poi = (Poi) media;
                    // Other categories, such as Food or Bar, are never locked here, whatever their
                    // flag.
                    return poi.getCategory() == Poi.PoiCategory.Attraction && !poi.isUnlocked();
                }
            }
        }
        return false;
    }
}
