/*
 * Two float helpers for rating values.
 */
package com.dordalix.sdk.rating.util;

/**
 * Rating utility methods.
 */

public class RatingInterpolator {

    public static float rescale(float oldMax, float oldMin, float barRating) {
        // Example: max 5, min 1 and barRating 2 give 4 / 2 + 1 = 3; a barRating of zero or below
        // returns oldMax.
        return barRating > 0 ? ((oldMax - oldMin) / barRating + oldMin) : oldMax;
    }

    public static float reduceAverage(int weightOld, int weightNew, float avgOld, int sumOld) {
        return avgOld - (float) (weightNew - weightOld) / sumOld;
    }
}
