/*
 * Declares the building of a non-null PoiMarker for one Poi and a page of markers for a category,
 * selected by count and offset.
 */
package hu.belmevo.poi;

import android.support.annotation.NonNull;

import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.util.ResultIterable;

import hu.belmevo.map.skobbler.annotation.PoiMarker;

public interface DaoPOIMarker {
    @NonNull
    PoiMarker getMarker(Poi poi);

    ResultIterable<PoiMarker> getMarkers(Poi.PoiCategory poiCategory, int count, int offset);
}
