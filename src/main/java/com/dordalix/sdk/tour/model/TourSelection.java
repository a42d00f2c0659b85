/*
 * Contract for a holder of the currently selected tour record, with one setter and one getter.
 */
package com.dordalix.sdk.tour.model;

public interface TourSelection {
	
	public void select(TourRecord selected);
	
	public TourRecord getSelected();

}
