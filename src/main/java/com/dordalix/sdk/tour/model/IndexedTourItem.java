/*
 * Tour item that carries an extra integer index next to the base id, lock flag and sort index, and
 * always reports itself available.
 */
package com.dordalix.sdk.tour.model;

public class IndexedTourItem extends TourItem {

	private final int index;

	IndexedTourItem(long id, boolean locked, int sortIndex, int index) {
		super(id, locked, sortIndex);
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
	
	@Override
	public boolean isAvailable() {
		return true;
	}
	

}
