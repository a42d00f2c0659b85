/*
 * Wraps a CitySearchResultAdapter in a HeaderViewListAdapter with exactly one header, inflated
 * from the search header layout, and no footers. getWrappedAdapter is overridden so callers get
 * the result adapter with its concrete type, and sortResults re-sorts the wrapped results by
 * distance.
 */
package hu.belmevo.city.search;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import java.util.ArrayList;

public class CitySearchHeaderAdapter extends HeaderViewListAdapter {

    @Override
    public ListAdapter getWrappedAdapter() {
        // Goes through getResultAdapter, which calls super.getWrappedAdapter, so this override
        // does not recurse.
        return getResultAdapter();
    }

    public CitySearchHeaderAdapter(ListView listView) {
        this(createHeaderList(listView), new CitySearchResultAdapter(listView.getContext()));
    }

    public CitySearchHeaderAdapter(ArrayList<ListView.FixedViewInfo> headerViewInfos, CitySearchResultAdapter resultAdapter) {
        // Passing null as the footer list means the list has no footer rows.
        super(headerViewInfos, null, resultAdapter);
    }

    private static ArrayList<ListView.FixedViewInfo> createHeaderList(ListView listView) {
        ArrayList<ListView.FixedViewInfo> headers = new ArrayList<>(1);
        headers.add(createHeaderInfo(listView));
        return headers;
    }

    private static ListView.FixedViewInfo createHeaderInfo(ListView listView) {
        // FixedViewInfo is an inner class of ListView, so it has to be created through a ListView
        // instance.
        ListView.FixedViewInfo header = listView.new FixedViewInfo();
        header.view = View.inflate(listView.getContext(), R.layout.city_search_header, null);
        return header;
    }

    public CitySearchResultAdapter getResultAdapter() {
        return (CitySearchResultAdapter) super.getWrappedAdapter();
    }

    public void sortResults() {
        // Sorts by the distances already stored in each item, so updateDistance has to run on the
        // items before this call for the order to be meaningful.
        getResultAdapter().sort(CityItem.BY_DISTANCE);
    }
}
