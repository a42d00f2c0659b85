/*
 * Sort key for tours: owned tours come before the others, and within each group, nearer start
 * locations come first. The distance is 0 until updateDistance is called with the current origin.
 */
package com.dordalix.sdk.tour.model;

import android.location.Location;

import com.dordalix.sdk.model.GeoPoint;

public class TourItemOrder implements Comparable<TourItemOrder> {

	private final TourRecord record;
	
	private int distance;
    
	final boolean isPriority;
	
	private final GeoPoint location;

	@Override
	public int compareTo(TourItemOrder another) {
		return compareRank(another);
	}

	
	public TourItemOrder(TourRecord record) {
		this.record = record;
		isPriority = record.isOwned();
		location = record.getStartLocation();
	}
	
	/**
	 * For example, an owned tour at 500 against an unowned one at 100 gives -1, so the owned tour
	 * sorts first; two owned tours at 300 and 100 give 200, which puts the nearer one first.
	 */
	public int compareRank(TourItemOrder another) {
		int result = -1;
		boolean otherIsPriority = another.record.isOwned();
		if (this.isPriority == otherIsPriority) {
			result = this.distance - another.distance;
		} else {
			result = otherIsPriority ? 1 : -1;
		}
		return result;
	}

	public void updateDistance(Location origin) {
		this.distance = record.getStartLocation().distanceTo(origin);
	}
	
	public int getDistance() {
		return distance;
	}

	public TourRecord getRecord() {
		return record;
	}
}
