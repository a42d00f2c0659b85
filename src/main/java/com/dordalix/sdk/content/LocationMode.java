/*
 * Location modes, each tied to a fixed integer code. A SparseArray from code to mode is built
 * once, when the class initializes, by walking values().
 */
package com.dordalix.sdk.content;

import android.util.SparseArray;

public enum LocationMode {

    UNKNOWN(-1),

    IN_TOUR(100),

    ROAMING(200);

    private final int value;
    /**
     * This static field comes after the constants, so values() is already filled when buildLookup
     * runs.
     */
    private static final SparseArray<LocationMode> modesByValue = buildLookup();

    private static SparseArray<LocationMode> buildLookup(){
        SparseArray<LocationMode> result = new SparseArray<LocationMode>();
        for(LocationMode level : values()){
            result.put(level.value, level);
        }
        return result;
    }

    private LocationMode(int value){
        this.value = value;
    }

    /**
     * @return value for the current location mode
     */
    public int getValue() {
        return value;
    }
}
