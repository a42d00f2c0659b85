package com.dordalix.sdk.city;

import android.util.SparseArray;

/**
 * POI display level options
 */
public enum PoiDisplayLevel {
    /**
     * No POIs should be visible
     */
    NONE(0),
    /**
     * Only "Top attractions" should be visible
     */
    @Deprecated
    TOP_ATTRACTIONS(50),
    /**
     * All "Standard" POIs (including "Top Attractions") should be visible
     */
    ALL_POIS(150),
    /**
     * All "Foursquare" POIs should be visible
     */
    FOURSQUARE_POIS(200);

    /**
     * Maps each stored integer value to its level so fromValue avoids a linear search.
     */
    private final static SparseArray<PoiDisplayLevel> LOOKUP = buildLookup();

    private final int value;
    private PoiDisplayLevel(int value) {
        this.value = value;
    }

    private static SparseArray<PoiDisplayLevel> buildLookup() {
        SparseArray<PoiDisplayLevel> result = new SparseArray<>();
        for (PoiDisplayLevel level: PoiDisplayLevel.values()) {
            result.put(level.value, level);
        }
        return result;
    }

    /**
     * Convert integer value from {@link #getValue()} method to {@link PoiDisplayLevel}
     * @param value Integer value from {@link #getValue()} method
     * @return PoiDisplayLevel option
     */
    public static PoiDisplayLevel fromValue(int value) {
        // Returns null for a value that matches no level, e.g. 100.
        return LOOKUP.get(value);
    }

    /**
     * POI level weight. Bigger value means more detailed level.
     * Can be used for levels comparison
     * @return POI level weight
     */
    public int getValue() {
        return value;
    }

    /**
     * A null argument counts as NONE, so any level above 0 is higher than null.
     */
    public boolean isHigherThan(PoiDisplayLevel other) {
        final PoiDisplayLevel normalizedOther = other != null ? other : PoiDisplayLevel.NONE;
        return value > normalizedOther.value;
    }

    @Override
    public String toString() {
        // Gives the numeric weight, e.g. "150" for ALL_POIS, and not the constant name.
        return String.valueOf(value);
    }
}
