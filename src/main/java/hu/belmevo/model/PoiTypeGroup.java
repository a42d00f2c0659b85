/*
 * Item group for one PoiSection. Its name comes from the section's title string resource, and that
 * name decides its equality. It reports the section's POI categories.
 */
package hu.belmevo.model;

import android.content.Context;

import com.dordalix.sdk.poi.Poi;

import hu.belmevo.poi.PoiSection;

import java.util.Set;

public class PoiTypeGroup extends ItemGroup {

    private final PoiSection poiType;

    public PoiTypeGroup(Context context, PoiSection poiType) {
        this.poiType = poiType;
        setName(context.getString(poiType.getTitleRes()));
    }

    public Set<Poi.PoiCategory> getPoiTypes() {
        return poiType.getCategories();
    }

}
