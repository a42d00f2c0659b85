/*
 * Orders MapItemModel objects by descending score, and its toString gives a localized label.
 */
package hu.belmevo.model.sort;

import android.content.Context;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.model.MapItemModel;

import java.util.Comparator;

public class PopularityComparator implements Comparator {

	private Context context;

	public PopularityComparator(Context context) {
		this.context = context;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		return comparePopularity((MapItemModel) arg0, (MapItemModel) arg1);
	}
	
	public int comparePopularity(MapItemModel m1, MapItemModel m2) {		
		// Reversed operands put higher scores first: scores 3 and 5 give signum(2) = 1, so m1 goes
		// after m2.
		return (int) Math.signum(m2.getScore() - m1.getScore());
	}
	
    @Override
    public String toString() {
        return context.getString(R.string.places_by_popularity);
    }

}
