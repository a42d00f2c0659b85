/*
 * Stateless marker with one shared instance and a private constructor, so a reference comparison
 * with INSTANCE identifies it.
 */
package com.dordalix.sdk.tour.model;

public class TourSentinel {
    public static final TourSentinel INSTANCE = new TourSentinel();

    private TourSentinel() {}
}
