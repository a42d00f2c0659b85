/*
 * Stand-in for the Skobbler SKMaps SDK (not available): where a navigation stands. With
 * straight-line routes the current advice, and the next one, is the arrival at the destination.
 */
package com.skobbler.ngx.navigation;

public class SKNavigationState {

    public enum SKStreetType {
    }

    /** The advice image file of the arrival (the app keeps only its name). */
    static final String ARRIVAL_ADVICE_FILE = "arrival.png";

    private final int distanceToAdvice;

    private final SKCrossingDescriptor crossingDescriptor = new SKCrossingDescriptor();

    SKNavigationState(int distanceToAdvice) {
        this.distanceToAdvice = distanceToAdvice;
    }

    /** Metres. */
    public int getCurrentAdviceDistanceToAdvice() {
        return distanceToAdvice;
    }

    public SKCrossingDescriptor getFirstCrossingDescriptor() {
        return crossingDescriptor;
    }

    public SKCrossingDescriptor getSecondCrossingDescriptor() {
        // Same descriptor as the first; the SDK describes the next advice's crossing separately.
        return crossingDescriptor;
    }

    public String getCurrentAdviceVisualAdviceFile() {
        return ARRIVAL_ADVICE_FILE;
    }

    public String getNextAdviceVisualAdviceFile() {
        return ARRIVAL_ADVICE_FILE;
    }

    /** No map data, so no street names. */
    public String getCurrentAdviceCurrentStreetName() {
        return "";
    }
}
