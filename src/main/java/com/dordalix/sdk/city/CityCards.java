/*
 * Fragment that lists cities from the content provider through a single CursorLoader, and posts a
 * CityId event when a row is clicked. The loader's selection combines a name-prefix condition, an
 * optional language condition and a subquery that keeps only cities with a qualifying bundle. The
 * adapter is created in onCreate and attached in onCreateView. The loader starts in
 * onActivityCreated and is destroyed with the view. Bus events re-sort the list in Nearby mode or
 * restart the query.
 */
package com.dordalix.sdk.city;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.EmptyBundle;
import com.dordalix.sdk.city.event.CityId;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class CityCards extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener {

    /**
     * One id is used for init, restart and destroy, so all three act on the same loader.
     */
    private static final int LOADER_CITY = 1;

	private static final String[] PROJECTION = new String[] {
		"city._id",
		"city.name",
		"city.lat",
		"city.lon",
		"city.html",
		"city.externalShopUrl",
		"city.radius",
		"city.status",
		"city.languages",
        "city.attractions",
	};

	private ListView listView;
    private CityListAdapter adapter;
    /**
     * Both fields are read by onCreateLoader. In Nearby mode, sortOrder also triggers a distance
     * sort after each load and on city selection events.
     */
    private String filterText = "";
    private CitySortOrder sortOrder = CitySortOrder.Alphabetic;

    @Inject de.greenrobot.event.EventBus eventBus;
    @Inject LocationSelector locationHolder;
    @Inject ImageProvider imageProvider;
    /**
     * Passed on to the adapter in onCreate.
     */
    @Inject @Named("LITE_CITY_ID") long liteCityId;

	public CityCards(){
        super(DeliveryMode.NORMAL);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup)inflater.inflate(R.layout.citylist2, null);
		listView = (ListView) view.findViewById(android.R.id.list);
		listView.setEmptyView(view.findViewById(android.R.id.empty));
		listView.setOnItemClickListener(this);
        // Back first clears a non-empty text filter and consumes the key by returning true. With
        // an empty filter it returns false, so normal back handling goes ahead.
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && !TextUtils.isEmpty(listView.getTextFilter())) {
                    listView.clearTextFilter();
                    return true;
                }
                return false;
            }
        });
        listView.setFocusable(false);
        // The adapter is already set here, because onCreate runs before onCreateView in the
        // fragment lifecycle.
        listView.setAdapter(adapter);


		return view;
	}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adapter = new CityListAdapter(getActivity(), liteCityId, imageProvider, locationHolder, eventBus);
    }

    @Override
    public void onDestroyView() {
        // The loader is dropped with the view. The fragment instance can outlive its view, so the
        // adapter and list reference are released as well.
        getLoaderManager().destroyLoader(LOADER_CITY);
        listView.setAdapter(null);
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses an existing loader with this id, and only calls onCreateLoader when
        // there is none.
        getLoaderManager().initLoader(LOADER_CITY, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = ProviderContract.ownCityUri;
        Condition termSearch = SqlConditions.startsWith("city.name", filterText);
        // In MyLanguage mode both conditions are joined with AND. For example, with a default
        // locale language of "fr", rows must contain "fr" in tour.languages and start with
        // filterText. Other modes use the prefix condition alone.
        Condition language = (sortOrder == CitySortOrder.MyLanguage)
                ? SqlConditions.and(SqlConditions.containsText("tour.languages", Locale.getDefault().getLanguage()), termSearch)
                : termSearch;

        return createLoader(uri, language);
    }

    private Loader<Cursor> createLoader(Uri uri, Condition termSearch) {
        // The selection is "<condition SQL> AND <bundle subquery>". Only the condition supplies
        // bind arguments, because the subquery holds literal values. Rows are ordered by
        // city.name.
        return new CursorLoader(getActivity(), uri, PROJECTION, String.format("%s AND %s", SqlConditions.toSql(termSearch), bundleCountFilter()), SqlConditions.toArgs(termSearch), "city.name");
    }

    private String bundleCountFilter(){
        // This yields "(SELECT count(*) FROM bundle WHERE bundle.city = city._id AND (hidden = 0
        // OR (ownership = 1 AND purchaseCode <> 'IMPLICIT'))) > 0". A city is kept only if at
        // least one of its bundles is not hidden, or is owned with a purchase code other than
        // IMPLICIT.
        return new StringBuilder()
                .append("(SELECT count(*) FROM ").append("bundle")
                .append(" WHERE ").append("bundle").append(".").append("city").append(" = ").append("city").append(".").append("_id")
                .append(" AND (").append("hidden").append(" = 0 OR (")
                .append("ownership").append(" = 1 AND ")
                .append("purchaseCode").append(" <> '").append("IMPLICIT").append("'))) > 0")
                .toString();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        loadCursor(loader, cursor);
    }

    /**
     * Applies the loaded cities to the adapter.
     * @param cursor to load
     */
    public void loadCursor(Loader<Cursor> loader, Cursor cursor) {
        adapter.setCities(cursor);
        // The distance sort has to run after setCities and before the notify, so the list is drawn
        // in the final order.
        if(sortOrder == CitySortOrder.Nearby)
            adapter.sortByDistance();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is about to close its cursor, so the adapter must stop holding it.
        adapter.setCities(null);
    }

    /**
     * Handle changes to the selected city.
     * This detects when city distances need to be recalculated in Nearby mode
     * @param event containing the changed city
     */
    public void onEventMainThread(SelectedCityHolder event){
        refreshNearby();
    }

    public void onEventMainThread(EmptyBundle event){
        restartCityLoader();
    }

    private void refreshNearby() {
        // The list is re-sorted only in Nearby mode, and only when the adapter reports a selection
        // change. This avoids a needless re-sort and redraw.
        if (sortOrder == CitySortOrder.Nearby && adapter.hasSelectionChanged()){
            adapter.sortByDistance();
            adapter.notifyDataSetChanged();
        }
    }

    private void restartCityLoader(){
        // Skips the restart when the fragment is not attached to an activity, because the loader
        // manager needs one.
        if (getActivity() != null)
            getLoaderManager().restartLoader(LOADER_CITY, null, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is whatever the adapter reports for the clicked row.
        eventBus.post(new CityId(id));
    }
}
