package hu.belmevo.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;

import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.rating.pojo.RatingSummary;

import hu.belmevo.poi.PoiSection;
import hu.belmevo.poi.VenuePoi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds one named group per PoiSection and a map from each POI category to its group, then tracks
 * which groups are shown. updateVisibleGroups wraps incoming POIs into models and adds them to
 * their category's group. It then appends newly populated groups to the visible list in section
 * order and tells the RecyclerView adapter about the inserted range. Ratings and location updates
 * go to every group, whether visible or not.
 */
public class GroupRegistry implements GroupSource {

    private final Map<Poi.PoiCategory, ItemGroup> groupByType;
    private final List<ItemGroup> groups;
    private final List<ItemGroup> visibleGroups;
    private final List<ItemGroup> visibleGroupsView;

    public GroupRegistry(Context context) {
        PoiSection[] poiTypes = PoiSection.values();
        List<ItemGroup> groups = new ArrayList<>(poiTypes.length);
        Map<Poi.PoiCategory, ItemGroup> groupByType = new EnumMap<>(Poi.PoiCategory.class);
        for (PoiSection poiType : poiTypes) {
            ItemGroup group = new PoiTypeGroup(context, poiType);
            groups.add(group);
            for (Poi.PoiCategory type : poiType.getCategories()) {
                // If a category appears in more than one section, the later section's group
                // replaces the earlier one.
                groupByType.put(type, group);
            }
        }
        this.groups = Collections.unmodifiableList(groups);
        this.groupByType = Collections.unmodifiableMap(groupByType);
        this.visibleGroups = new ArrayList<>(groups.size());
        // Callers get only the read-only view; the backing list is changed only here and only ever
        // grows.
        this.visibleGroupsView = Collections.unmodifiableList(visibleGroups);
    }

    public void updateVisibleGroups(Map<Poi.PoiCategory, Set<Poi>> pois, RecyclerView.Adapter adapter) {
        Set<ItemGroup> changedGroups = new HashSet<>();
        for (Map.Entry<Poi.PoiCategory, Set<Poi>> entry : pois.entrySet()) {
            // Every category in the map must belong to some section, since a category that is
            // missing yields a null group here.
            ItemGroup group = getGroupFor(entry.getKey());
            for (Poi poi : entry.getValue()) {
                // A group counts as changed only when at least one POI is new to it, because
                // ItemGroup.addItem rejects duplicates.
                if (group.addItem(wrapPoi(poi))) {
                    changedGroups.add(group);
                }
            }
        }

        // Changed groups that are not yet visible are appended in the order of 'groups'
        int beforeCount = visibleGroups.size();
        for (ItemGroup group : this.groups) {
            // ItemGroup equality is by name, so both the HashSet lookup and the contains check
            // match groups by name.
            if (changedGroups.contains(group)) {
                if (!visibleGroups.contains(group)) {
                    visibleGroups.add(group);
                }
            }
        }

        int count = visibleGroups.size();
        if (count > beforeCount) {
            // Visible groups are only appended, so the new rows form one block at the end. With 2
            // visible groups and 3 changed groups, one of them already shown, this notifies an
            // insertion at position 2 with a count of 2.
            adapter.notifyItemRangeInserted(beforeCount, count - beforeCount);
        }
    }

    @NonNull
    private PoiModel wrapPoi(Poi poi) {
        // POIs must be either PoiRecord or VenuePoi; any other type fails the cast.
        return poi instanceof PoiRecord
                ? new VisitablePoiItem((PoiRecord) poi)
                : new PoiItem((VenuePoi) poi);
    }

    public ItemGroup getGroupFor(Poi.PoiCategory type) {
        return groupByType.get(type);
    }

    public List<ItemGroup> getVisibleGroups() {
        return visibleGroupsView;
    }

    @Override
    public List<ItemGroup> getGroups() {
        return groups;
    }

    public void applyRatings(LongSparseArray<RatingSummary> ratings) {
        for (ItemGroup group : groups) {
            group.applyRatings(ratings);
        }
    }

    public void updateLocation(double latitude, double longitude) {
        for (ItemGroup group : groups) {
            group.updateLocation(latitude, longitude);
        }
    }

}
