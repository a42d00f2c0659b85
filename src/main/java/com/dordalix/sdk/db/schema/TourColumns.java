/*
 * Declares the tour table's 32 columns and types for TableDefinition, and exposes the same column
 * array under three names.
 */
package com.dordalix.sdk.db.schema;

import com.dordalix.sdk.db.table.TableDefinition;

/**
 * The "tour" table. "status" holds the DownloadLevel value of the tour, "ownership" is above 0
 * for owned tours, and "recentlyTriggeredNode" and "targetNode" keep where the guide left off.
 */
public class TourColumns extends TableDefinition {
    public static final String[] COLUMNS = {
            "_id", "city", "name", "shortDesc", "longDesc", "duration", "length", "media",
            "startLat", "startLon", "birdsEyeLat", "birdsEyeLon", "birdsEyeZoomLevel",
            "startPathRef", "videoId", "html", "icon", "marker", "languages", "lang", "buyForOlUse",
            "priceInCents", "bundleRef", "ownership", "status", "exportJobId",
            "recentlyTriggeredNode", "targetNode", "pois", "roamingPoiRefs", "sessionKey",
            "lastModified"
    };

    /**
     * PROJECTION and projection are the COLUMNS array itself, not copies, so writing an element
     * through any one of them changes all three.
     */
    public static final String[] PROJECTION = COLUMNS;

    public static final String[] projection = COLUMNS;

    /**
     * Must stay index-aligned with COLUMNS, 32 entries each, because createTable pairs columns[i]
     * with types[i]. For example, index 24, "status", is INTEGER DEFAULT 0, and index 23,
     * "ownership", defaults to 0, which means not owned.
     */
    private static final String[] TYPES = {
            "INTEGER PRIMARY KEY", "INTEGER", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT", "TEXT",
            "REAL", "REAL", "REAL", "REAL", "INTEGER",
            "INTEGER", "TEXT", "INTEGER DEFAULT 0", "TEXT", "TEXT", "TEXT", "TEXT", "INTEGER DEFAULT 0",
            "INTEGER DEFAULT 0", "TEXT", "INTEGER DEFAULT 0", "INTEGER DEFAULT 0", "TEXT",
            "INTEGER", "INTEGER", "TEXT", "TEXT", "TEXT",
            "INTEGER"
    };

    public TourColumns() {
        super("tour", COLUMNS, TYPES);
    }
}
