/*
 * Maps a MediaItem to a DisplayableMedia view of it, picking a wrapper by the item's kind and
 * returning null when no case fits, including for a null item.
 */
package com.dordalix.sdk.model;

import android.app.Application;

import com.dordalix.sdk.model2.Note;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.tour.model.MediaTourItem;

import javax.inject.Inject;

public class DisplayableMediaFactoryImpl implements DisplayableMediaFactory {

    private Application application;
    private ResourceFactory resourceManager;

    @Inject
    public DisplayableMediaFactoryImpl(Application application, ResourceFactory resourceManager) {
        this.application = application;
        this.resourceManager = resourceManager;
    }

    @Override
    public DisplayableMedia create(MediaItem item) {
        DisplayableMedia result = null;

        Poi poi = (item == null) ? null : item.getPoiItem();

        // Checks run in order. An item with a Poi that is not a MediaTourItem goes to
        // createPoiMedia even if it is also a Note or a DisplayableMedia. A null from
        // createPoiMedia is returned without trying the later branches. Items that are already
        // DisplayableMedia are returned as they are.
        if (poi != null && !(item instanceof MediaTourItem)) {
            result = createPoiMedia(poi, resourceManager);
        } else if (item instanceof Note) {
            result = new ExperienceDisplayableMedia((Note) item, application, resourceManager);
        } else if (item instanceof DisplayableMedia) {
            result = (DisplayableMedia) item;
        }

        return result;
    }

    /**
     * Only PoiRecord instances are wrapped; any other Poi gives null.
     */
    protected DisplayableMedia createPoiMedia(Poi poiItem, ResourceFactory resourceManager) {
        DisplayableMedia result = null;
        if (poiItem instanceof PoiRecord) {
            result = new PoiDisplayableMedia((PoiRecord) poiItem, resourceManager);
        }
        return result;
    }

}
