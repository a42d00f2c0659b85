/*
 * Turns POIs from a PoiRepository into map markers, served a page at a time per category. Each
 * getMarkers call compares the repository's version with the last one seen. Only when they differ
 * does it rebuild an EnumMap of per-category lists copied from the repository's sets. A page is a
 * sublist of a cached list, mapped lazily through getMarker. getMarkers is synchronized, which
 * guards the rebuild of the shared map.
 */
package hu.belmevo.poi;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.util.CollectionIterator;
import com.dordalix.sdk.util.EmptyIterator;
import com.dordalix.sdk.util.ResultIterable;

import hu.belmevo.map.skobbler.annotation.PoiMarker;
import hu.belmevo.map.skobbler.annotation.TopPoiMarker;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Builds map markers for POIs, keeping the POI lists per category in memory.
 */
public class DaoPOIMarkerImpl implements Function<Poi, PoiMarker>, DaoPOIMarker {

    private final PoiRepository poiContext;
    private final ImageProvider imageLoader;
    private Context context;

    private final Map<PoiCategory, List<Poi>> poisByType;
    /**
     * Starts at 0, so the first call rebuilds the map whenever the repository's version is
     * non-zero.
     */
    private long dataVersion = 0;

    @Override
    public PoiMarker apply(Poi from) {
        return getMarker(from);
    }

    @Inject
    public DaoPOIMarkerImpl(PoiRepository poiContext, ImageProvider imageLoader, Context context) {
        this.poiContext = poiContext;
        this.imageLoader = imageLoader;
        this.context = context;

        poisByType = new EnumMap<>(PoiCategory.class);
    }

    @Override
    public synchronized ResultIterable<PoiMarker> getMarkers(PoiCategory poiCategory, int count, int offset) {
        List<Poi> poisOfType = getPoisOfType(poiCategory);

        // A category with no cached list yields an empty iterator instead of null.
        return poisOfType != null ?
                buildMarkers(count, offset, poisOfType) : EmptyIterator.<PoiMarker>empty();
    }

    @NonNull
    private ResultIterable<PoiMarker> buildMarkers(int count, int offset, List<Poi> poisOfType) {
        // offset must not be negative; an offset past the list size gives an empty page. Example: 10 POIs,
        // count 4, offset 8 gives elements 8 and 9.
        List<Poi> poisToConvert = poisOfType.subList(Math.min(offset, poisOfType.size()),
                Math.min(poisOfType.size(), count + offset));
        // Lists.transform gives a lazy view that calls apply, and so getMarker, each time an
        // element is read. A marker is built per access, not once.
        return new CollectionIterator<>(PoiMarker.class, Lists.transform(poisToConvert, this));
    }

    private List<Poi> getPoisOfType(PoiCategory poiCategory) {
        refreshPois();
        return poisByType.get(poiCategory);
    }

    /**
     * Rebuilds the per-category lists when the repository's version has changed.
     */
    private void refreshPois() {
        long version = poiContext.getVersion();
        if (dataVersion != version) {
            dataVersion = version;
            // Old lists are replaced, not modified, so pages handed out earlier keep their
            // contents.
            poisByType.clear();
            Map<PoiCategory, Set<Poi>> poisByCategory = poiContext.getPoisByCategory();
            for (PoiCategory category : poisByCategory.keySet()) {
                poisByType.put(category, copyToList(category, poisByCategory.get(category)));
            }
        }
    }

    /**
     * The ArrayList gives index-based paging over the set's iteration order. Subclasses can
     * override this to reorder or trim a category.
     */
    protected List<Poi> copyToList(PoiCategory category, Set<Poi> set) {
        return new ArrayList<Poi>(set);
    }

    @Override
    @NonNull
    public PoiMarker getMarker(Poi poi) {
        // Only a PoiRecord flagged top-ranked gets a TopPoiMarker; any other Poi gets a plain
        // PoiMarker.
        if (poi instanceof PoiRecord) {
            PoiRecord pr = (PoiRecord) poi;
            if (pr.isTopRanked()) {
                return new TopPoiMarker(pr, imageLoader, context);
            }
        }
        return new PoiMarker(poi, imageLoader, context);
    }
}
