/*
 * Array adapter for city search results that renders each row from the result layout and puts the
 * city's display name in the caption. applySort sorts the items with the stored order, which
 * starts as name order.
 */
package hu.belmevo.city.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.util.Comparator;

public class CitySearchResultAdapter extends ArrayAdapter<CityItem> {

    private Comparator<? super CityItem> sortOrder = CityItem.BY_NAME;

    public CitySearchResultAdapter(Context context) {
        super(context, R.layout.city_search_result, R.id.caption);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityItem item = getItem(position);

        // The superclass fills the caption with toString, which is the search name, so the display
        // name is written over it here.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(R.id.caption)).setText(item.getDisplayName());
        return row;
    }

    public void applySort() {
        super.sort(sortOrder);
    }
}
