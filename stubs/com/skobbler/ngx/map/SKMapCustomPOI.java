/*
 * Stand-in for the Skobbler SKMaps SDK (not available): a POI the map draws with the icon of its
 * category and type, known to the map by its unique id.
 */
package com.skobbler.ngx.map;

import com.skobbler.ngx.SKCategories;
import com.skobbler.ngx.SKCoordinate;

public class SKMapCustomPOI {

    public enum SKPoiType {
        SK_POI_TYPE_CATEGORY_SEARCH,
        SK_POI_TYPE_FAVOURITES,
        SK_POI_TYPE_RECENTS
    }

    private int uniqueID;

    private SKCoordinate location;

    private SKCategories.SKPOICategory category;

    private SKPoiType poiType;

    public int getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(int uniqueID) {
        this.uniqueID = uniqueID;
    }

    public SKCoordinate getLocation() {
        return location;
    }

    public void setLocation(SKCoordinate location) {
        this.location = location;
    }

    public SKCategories.SKPOICategory getCategory() {
        return category;
    }

    public void setCategory(SKCategories.SKPOICategory category) {
        this.category = category;
    }

    public SKPoiType getPoiType() {
        return poiType;
    }

    public void setPoiType(SKPoiType poiType) {
        this.poiType = poiType;
    }
}
