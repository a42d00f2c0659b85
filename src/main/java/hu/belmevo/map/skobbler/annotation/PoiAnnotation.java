/*
 * Annotation placed at a POI's location that returns the POI as its media item.
 */
package hu.belmevo.map.skobbler.annotation;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.poi.Poi;

public class PoiAnnotation extends BaseAnnotation {

    private final Poi poi;

    public PoiAnnotation(Poi poi) {
        this.poi = poi;
        setPlaceLocation(poi.getLocation());
    }

    @Override
    public MediaItem getMediaItem() {
        return poi;
    }

}
