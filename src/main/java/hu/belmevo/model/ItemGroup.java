/*
 * Keeps a named, insertion-ordered list of POI models without duplicates, exposes it read-only,
 * and applies bulk location and rating updates to every item. Two groups are equal when their
 * names are equal, so a group's name must be set before the group goes into a hash set or map.
 */
package hu.belmevo.model;

import android.support.v4.util.LongSparseArray;

import com.dordalix.sdk.rating.pojo.RatingSummary;

import org.springframework.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemGroup {

    /**
     * Used to detect duplicates through PoiModel equality; the stored index is the item's position
     * at insertion, and sortItems does not update it.
     */
    private final Map<PoiModel, Integer> indexByPoi = new HashMap<>();
    private final List<PoiModel> items = new ArrayList<>();
    private final List<PoiModel> itemsView = Collections.unmodifiableList(items);
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PoiModel> getItems() {
        return itemsView;
    }

    /**
     * Returns true only when the POI was not already present; an equal POI is ignored and the
     * first instance is kept.
     */
    public boolean addItem(PoiModel poi) {
        Integer previous = indexByPoi.get(poi);
        boolean changed = previous == null;
        if (changed) {
            indexByPoi.put(poi, items.size());
            items.add(poi);
        }
        return changed;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemGroup && ObjectUtils.nullSafeEquals(((ItemGroup) o).name, name);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.nullSafeHashCode(name);
    }

    public void updateLocation(double latitude, double longitude) {
        for (PoiModel item : items) {
            item.updateLocation(latitude, longitude);
        }
    }

    public void sortItems(Comparator<MapItemModel> comparator) {
        Collections.sort(items, comparator);
    }

    public void applyRatings(LongSparseArray<RatingSummary> ratings) {
        for (PoiModel poi : items) {
            // A POI with no entry in the array gets a null summary, and the Long id is unboxed for
            // the lookup.
            poi.applyRating(ratings.get(poi.getId()));
        }
    }
}
