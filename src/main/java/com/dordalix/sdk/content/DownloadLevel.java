package com.dordalix.sdk.content;

import android.util.SparseArray;

/**
 * Represents the level of data downloaded.
 * Each level encompasses all data for prior levels.
 */
public enum DownloadLevel {

    /**
     * Values are spaced by 100 and compared numerically, so the declaration order must keep rising
     * values for the isAtLeast checks to hold.
     */
    NONE(0),

    ATTRACTIONS(100),

    GRAPH(200),

    COMPLETE(300);

    private final int value;
    private static final SparseArray<DownloadLevel> levelsByValue = buildLookup();

    private static SparseArray<DownloadLevel> buildLookup(){
        SparseArray<DownloadLevel> result = new SparseArray<>();
        for(DownloadLevel level : values()){
            result.put(level.value, level);
        }
        return result;
    }

    private DownloadLevel(int value){
        this.value = value;
    }

    /**
     * Retrieve level corresponding to the supplied value.
     * @param value of download level
     * @return enum matching value
     */
    public static DownloadLevel fromValue(int value){
        // Returns null for any value that is not one of the declared levels, for example 150.
        return levelsByValue.get(value);
    }

    /**
     * @return unique value for this enum value.
     */
    public int getValue() {
        return value;
    }

    public boolean isAtLeastGraph(){
        return value >= GRAPH.value;
    }

    public boolean isAtLeastAttractions(){
        return value >= ATTRACTIONS.value;
    }

    @Override
    public String toString() {
        // Prints the numeric value, so a level prints as "200" rather than its name.
        return String.valueOf(value);
    }
}
