/*
 * Declares the tour_pois table for TableDefinition, with the link type's default taken from
 * LocationMode.
 */
package com.dordalix.sdk.db.table;

import com.dordalix.sdk.content.LocationMode;

/**
 * The "tour_pois" link table; "tourPoiType" holds the LocationMode value of the link.
 */
public class TourPoisTable extends TableDefinition {
    public static final String[] COLUMNS = {"tourId", "poiId", "tourPoiType"};

    /**
     * The default is read from LocationMode.UNKNOWN when this class initializes, and is followed
     * by the composite key on tourId and poiId.
     */
    private static final String[] TYPES = {
            "INTEGER", "INTEGER", "INTEGER DEFAULT " + LocationMode.UNKNOWN.getValue() + ", PRIMARY KEY (tourId,poiId)"
    };

    public TourPoisTable() {
        super("tour_pois", COLUMNS, TYPES);
    }
}
