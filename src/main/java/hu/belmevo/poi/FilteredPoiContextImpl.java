/*
 * Wraps a PoiRepository and applies an optional Predicate to each category's POI set. Filter
 * changes and reads lock on the repository object, so they are serialized with other code that
 * locks the same object. Changing the filter stamps a version from the clock and posts an event.
 * getVersion then reports the later of that stamp and the repository's version.
 */
package hu.belmevo.poi;

import android.support.v4.util.LongSparseArray;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.Poi.PoiCategory;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import hu.belmevo.poi.cache.CityIdHolder;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class FilteredPoiContextImpl implements PoiHolderSource {

    /**
     * Clock millis of the last filter change; it stays 0 until the filter first changes.
     */
    private long filterVersion;
    private Predicate<Poi> filter;

    private final EventBus eventBus;
    private final PoiRepository poiContext;
    private final TimeProvider clock;

    @Inject
    public FilteredPoiContextImpl(TimeProvider clock, EventBus eventBus, PoiRepository poiContext) {
        this.clock = clock;
        this.eventBus = eventBus;
        this.poiContext = poiContext;
    }

    @Override
    public Predicate<Poi> getPoiHolder() {
        return filter;
    }

    @Override
    public void setPoiHolder(Predicate<Poi> supplier) {
        synchronized (poiContext) {
            // The comparison is by identity, so setting the same predicate object again posts
            // nothing.
            if (filter != supplier) {
                filter = supplier;
                onFilterChanged();
            }
        }
    }

    private void onFilterChanged() {
        filterVersion = clock.currentMillis();
        eventBus.post(new CityIdHolder(getUpdateTime()));
    }

    @Override
    public long getVersion() {
        synchronized (poiContext) {
            // For example, a filter change at 1000 and a repository version of 900 give 1000.
            return Math.max(filterVersion, poiContext.getVersion());
        }
    }

    @Override
    public long getUpdateTime() {
        return poiContext.getUpdateTime();
    }

    @Override
    public Map<PoiCategory, Set<Poi>> getPoisByCategory() {
        synchronized (poiContext) {
            Map<PoiCategory, Set<Poi>> result = new EnumMap<>(PoiCategory.class);
            Map<PoiCategory, Set<Poi>> poisByCategory = poiContext.getPoisByCategory();
            for (Map.Entry<PoiCategory, Set<Poi>> next : poisByCategory.entrySet()) {
                // Sets.filter returns a live view over the repository's set with the filter
                // captured now. A later setPoiHolder does not alter sets already returned.
                result.put(next.getKey(), applyFilter(next.getValue()));
            }
            return Collections.unmodifiableMap(result);
        }
    }

    private Set<Poi> applyFilter(Set<Poi> value) {
        // A null filter passes the repository's sets through unchanged.
        return filter != null ? Sets.filter(value, filter) : value;
    }

    @Override
    public LongSparseArray<RatingSummary> getRatings() {
        return poiContext.getRatings();
    }
}
