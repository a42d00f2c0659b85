/*
 * Single-method factory that turns a tour record into its index; TourRecord calls it whenever its
 * cached index is still null.
 */
package com.dordalix.sdk.tour.model;

public interface TourIndexFactory {

	TourIndex createIndex(TourRecord tour);

}
