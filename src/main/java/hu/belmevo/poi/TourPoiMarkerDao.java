/*
 * Supplies place markers as DaoPOIMarkerImpl does, except that attractions come from the tour's
 * own index rather than from the repository's category set.
 */
package hu.belmevo.poi;

import android.content.Context;

import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TourPoiMarkerDao extends DaoPOIMarkerImpl {
    private final TourRecord   tourData;
    private       List<Poi>    cachedPois;

    public TourPoiMarkerDao(PoiRepository repo, TourRecord tourData, ImageProvider imageProvider, Context context) {
        super(repo, imageProvider, context);
        this.tourData = tourData;
    }

    @Override
    protected List<Poi> copyToList(PoiCategory category, Set<Poi> pois) {

        // The set passed in is ignored for attractions.
        if (category == PoiCategory.Attraction) {
            return refreshPois();
        }

        return super.copyToList(category, pois);
    }

    // Attractions are taken from the tour's index and cached on first use
    synchronized private List<Poi> refreshPois() {

        if (cachedPois == null) {
            TourIndex index = tourData.getIndex();
            cachedPois = new ArrayList<>(index.getPoisByUri().values());
            cachedPois.addAll(index.getPoisByAltUri().values());
        }

        return cachedPois;
    }
}
