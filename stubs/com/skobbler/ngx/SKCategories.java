/*
 * Stand-in for the Skobbler SKMaps SDK (not available): the POI categories the app maps its own
 * categories to.
 */
package com.skobbler.ngx;

public class SKCategories {

    public enum SKPOICategory {
        SKPOI_CATEGORY_ADULT,
        SKPOI_CATEGORY_AIRPORT,
        SKPOI_CATEGORY_BAR,
        SKPOI_CATEGORY_CLUB,
        SKPOI_CATEGORY_CONCERT_HALL,
        SKPOI_CATEGORY_CONTINENT,
        SKPOI_CATEGORY_GOLF_COURSE,
        SKPOI_CATEGORY_HOTEL,
        SKPOI_CATEGORY_RESTAURANT,
        SKPOI_CATEGORY_SHOP,
        SKPOI_CATEGORY_THEATRE
    }

    private SKCategories() {
    }
}
