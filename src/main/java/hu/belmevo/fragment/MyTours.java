/*
 * Lists the cities that have owned tours as an expandable list, keeps only one city open at a
 * time, and opens a tour when it is tapped. onActivityCreated starts a loader. onCreateLoader
 * builds the city query, and onLoadFinished logs the city ids before making the cursor the
 * adapter's group cursor. The adapter then loads each city's tours by itself. A new adapter comes
 * from the injected Provider on each onCreateView, and listView is cleared in onDestroyView. The
 * restore button starts a purchase restore.
 */
package hu.belmevo.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.crashlytics.android.Crashlytics;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.media.MediaQueue;

import hu.belmevo.TourInfoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.purchase.RestoreController;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class MyTours extends BaseFragment 
        implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener,
                ExpandableListView.OnChildClickListener,
                ExpandableListView.OnGroupClickListener {

    private static final String TAG = MyTours.class.getCanonicalName();

    static final String[] PROJECTION = new String[] {
        "startLat", "startLon", "name", "shortDesc",
        "duration", "media", "_id",
        "priceInCents", "status", "ownership"
    };

    @Inject MediaQueue mediaQueue;
    @Inject RestoreController restoreController;
    @Inject Provider<CitiesTreeAdapter> adapterProvider;
    /**
     * -1 means no city filter. Any other value restricts the loader to that single city.
     */
    @Inject @Named("LITE_CITY_ID") long cityFilterId;

    private ExpandableListView listView;
    private View restoreButton;
    
    @Inject
    public MyTours() {
        super(DeliveryMode.NONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_tours, null);
        listView = (ExpandableListView) view.findViewById(R.id.mytour_list);
        listView.setOnGroupClickListener(this);
        listView.setOnChildClickListener(this);
        // The empty view is shown while the adapter has no groups, including before the loader has
        // delivered.
        listView.setEmptyView(view.findViewById(android.R.id.empty));
        // Each created view gets a fresh adapter, because the Provider constructs a new one on
        // every get().
        listView.setAdapter(adapterProvider.get());
        restoreButton = view.findViewById(R.id.restorePurchaseButton);
        restoreButton.setOnClickListener(this);
        return view;
    }
    
    @Override
    public void onDestroyView() {
        // registerEvents and expandGroupExclusively read listView, so they may only run while the
        // view exists.
        listView = null;
        super.onDestroyView();
    }
    
    @Override
    public void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("dummy", true);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int pos,
            long id) {

        if (parent.isGroupExpanded(pos)) {
            parent.collapseGroup(pos);
        } else {
            expandGroupExclusively(pos);
        }

        // Returning true consumes the click, so the list's default toggle does not also run after
        // this handling.
        return true;
    }
    
    /**
     * Collapses every open group and then expands pos, so a click through onGroupClick leaves
     * exactly one group open.
     */
    public void expandGroupExclusively(final int pos) {
        CitiesTreeAdapter adapter = registerEvents();
        int count = adapter.getGroupCount();
        
        for (int i = 0; i < count; i++) {
            if (listView.isGroupExpanded(i)) {
                listView.collapseGroup(i);
            }
        }
        
        listView.expandGroup(pos);
        
        //scroll to exposed expand button
        listView.post(new Runnable() {
            @Override public void run() {
                try {
                    // The packed group position is converted to a flat row index, and an offset of
                    // 0 puts the group header at the top.
                    listView.setSelectionFromTop(
                        listView.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(pos)), 0);
                }
                catch (Throwable e) {
                    Log.d(TAG, "", e);
                }
            }
        });
    }
    
    public CitiesTreeAdapter registerEvents() {
        // The cast holds because onCreateView installs a CitiesTreeAdapter. Calls made after
        // onDestroyView would find listView null.
        return (CitiesTreeAdapter)listView.getExpandableListAdapter();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
            long id) {
        mediaQueue.clear();
        // id is the adapter's child row id, which is the tour's _id in the tour cursor. It is used
        // to build that tour's URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, ProviderContract.buildTourUri(id))
                .setClass(getActivity().getApplicationContext(), TourInfoActivity.class);
        startActivity(intent);
        return true;
    }

    @Override
    public void onClick(View v) {
        restoreController.startRestore();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Matches the adapter's child filter, so every listed city has at least one owned tour.
        // For example, a filter id of 42 gives "tour.ownership > 0 AND city._id = 42", with
        // results ordered by city name.
        String selection = "tour.ownership > 0";
        if (cityFilterId != -1L)
            selection += " AND city._id = " + cityFilterId;
        Crashlytics.log("Searching for my cities... " + selection);
        return new CursorLoader(getActivity(), ProviderContract.ownCityUri, null, selection, null, "city.name");
    }
    
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        showCities(loader, data);
    }

    public void showCities(Loader<Cursor> loader, Cursor data) {

        StringBuilder logcities = new StringBuilder("My cities:");
        // Walks every row only to log the city ids.
        int citiesIdIndex = data.getColumnIndex("city._id");
        while(data.moveToNext()) {
            logcities.append(' ').append(data.getLong(citiesIdIndex));
        }
        // Moves the cursor back before the first row, where the loader delivered it, so the
        // logging loop does not change its position before the adapter takes it.
        data.moveToPosition(-1);

        Crashlytics.log(logcities.toString());
        // The loaded cities become the adapter's groups, and each group's tours are then queried
        // by the adapter.
        registerEvents().setGroupCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        loader.reset();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so listView and its adapter already exist when onLoadFinished
        // delivers the cursor.
        getLoaderManager().initLoader(12, null, this);
    }
}
