/*
 * Orders MapItemModel objects by ascending distance, and its toString gives a localized label
 * instead of a class description.
 */
package hu.belmevo.model.sort;

import android.content.Context;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.model.MapItemModel;

import java.util.Comparator;

public class DistanceComparator implements Comparator {

	private Context context;
	
	public DistanceComparator(Context context) {
		this.context = context;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		return compareDistance((MapItemModel) arg0, (MapItemModel) arg1);
	}
	
	public int compareDistance(MapItemModel m1, MapItemModel m2) {
		// Smaller distance sorts first; for example, distances 3 and 7 give -4.
		return m1.getDistance() - m2.getDistance();
	}
	
    @Override
    public String toString() {
        return context.getString(R.string.places_by_distance);
    }

}
