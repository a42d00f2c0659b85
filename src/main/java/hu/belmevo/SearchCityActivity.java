/*
 * City picker screen: it loads all cities from a content provider through a CursorLoader and shows
 * them either as a text-filtered list or as a list sorted by distance from the user's location.
 * The cities list from onLoadFinished is put into both adapters, so updating distances on the
 * shared CityItem objects and re-sorting the location adapter reorders the geo list. Typing
 * switches between the two adapters and toggles a "No location" fragment when no location is
 * known. A location event fills in currentLocation and shows the list; a SingletonHolder event
 * switches to the cities-with-bundles URI and reloads. Choosing a city opens its URI in a fresh
 * task and closes this screen.
 */
package hu.belmevo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.location.NullLocation;
import com.dordalix.sdk.location.source.LocationSource;
import com.dordalix.sdk.store.SingletonHolder;
import com.dordalix.sdk.util.ConstructorCursorIterator;
import com.dordalix.sdk.util.PermissionUtil;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.city.search.CityItem;
import hu.belmevo.city.search.CitySearchHeaderAdapter;
import hu.belmevo.city.search.CitySearchResultAdapter;
import hu.belmevo.city.search.NoLocationFragment;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the loader callbacks and item clicks itself; loader id 0 is the only loader used.
 */
@SuppressLint("DefaultLocale")
public class SearchCityActivity extends BaseBelmeVoActivity implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {
    private ListView listView;

    // searchAdapter is used for the text search listing
    // locationAdapter is used for the geo-searched city listing and wraps its own result adapter
    private CitySearchResultAdapter searchAdapter;
    private CitySearchHeaderAdapter locationAdapter;

    @Inject
    LocationSelector locationHolder;

    /**
     * Null until the first onQueryChanged call; isQueryEmpty treats null and "" alike.
     */
    private String query;

    // currentLocation identifies if there is actually pinpointed location
    private Location currentLocation;

    /**
     * Stays null when the location was recent at start, and is reset to null once a location event
     * arrives.
     */
    private NoLocationFragment noLocationFragment;

    // cities are retrieved on loading and reused for filtering in the client
    private List<CityItem> cities = Collections.emptyList();

    /**
     * Replaced in onCreate before initLoader runs, so this default only matters if the loader is
     * created earlier.
     */
    private Uri loaderUri = ProviderContract.cityWithBundlesUri;

    public SearchCityActivity() {
        super(DeliveryMode.NORMAL, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.citylist2);
        setupToolbar(true, true);
        listView = (ListView) findViewById(android.R.id.list);

        searchAdapter = new CitySearchResultAdapter(this);
        locationAdapter = new CitySearchHeaderAdapter(listView);

        // the ListView's own text filter stays off, the search adapter filters instead
        listView.setTextFilterEnabled(false);
        listView.setOnItemClickListener(this);

        // keep the list from taking focus
        listView.setFocusable(false);

        // Without a selected city, the plain city URI and the text list are used and the location
        // check is skipped.
        boolean noCitySelected = belmeVo.getCity() == null;

        listView.setAdapter(noCitySelected ? searchAdapter : locationAdapter);
        loaderUri = noCitySelected ? ProviderContract.cityUri : ProviderContract.cityWithBundlesUri;

        // check for a recent location; without a selected city the list is shown regardless
        Fragment noLocationFrag = findFragment(R.id.no_location);
        Location lastLocation = locationHolder.getLastLocation();

        // Either a location under 15 minutes old or no selected city shows the list right away.
        if (isLocationRecent(lastLocation) || noCitySelected) {
            currentLocation = lastLocation;
            // hide the "No location" fragment
            fragmentHelper.removeFragment(noLocationFrag);

            listView.setVisibility(View.VISIBLE);
        } else {
            // old location -> show the "No location" fragment
            if (noLocationFrag == null) {
                noLocationFragment = new NoLocationFragment();
                fragmentHelper.addFragmentToContainer(R.id.no_location, noLocationFragment);
            } else {
                // reuse the fragment restored after a configuration change
                noLocationFragment = (NoLocationFragment) noLocationFrag;
            }

            // while no location: we should not display the list
            listView.setVisibility(View.GONE);
        }

        // start loading data
        getSupportLoaderManager().initLoader(0, null, this);

        // hide the toolbar
        findViewById(R.id.toolbar).setVisibility(View.INVISIBLE);

        searchBox.setAlwaysVisible(true);
        searchBox.setHint(R.string.search_city_hint);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    private boolean isLocationRecent(Location loc) {
        // 15 * 60 * 1000 = 900000 ms; a fix taken 10 minutes ago (600000 ms) counts as recent, one
        // 20 minutes old (1200000 ms) does not.
        return System.currentTimeMillis() - loc.getTime() < 15 * 60 * 1000L;
    }

    /**
     * Delivered on the main thread, per greenrobot EventBus's onEventMainThread naming, so views
     * can be touched here.
     */
    public void onEventMainThread(LocationSource locationSource) {
        currentLocation = locationSource.getLocation();
        refreshAdapters();

        // Removes the fragment that onCreate may have added and shows the list instead.
        fragmentHelper.removeFragment(noLocationFragment);
        listView.setVisibility(View.VISIBLE);

        noLocationFragment = null;
    }

    /**
     * Only the location adapter is re-sorted; the text-search adapter keeps its own sort.
     */
    public void refreshAdapters() {
        for (CityItem city : cities) {
            city.updateDistance(currentLocation);
        }

        locationAdapter.sortResults();
    }

    private boolean isQueryEmpty() {
        return TextUtils.isEmpty(query);
    }

    @Override
    public void onQueryChanged(CharSequence newText) {
        boolean nowQueryEmpty = TextUtils.isEmpty(newText);
        // Example: query null and newText "a" gives true, so the adapter switches to
        // searchAdapter; "a" to "ab" gives false and only the filter runs.
        boolean emptynessChanged = nowQueryEmpty != isQueryEmpty();

        // Normalised before it is stored and passed to the filter, so both see the same text.
        query = PermissionUtil.normalize(newText.toString());

        searchAdapter.getFilter().filter(query);

        if (emptynessChanged) {
            // Returns to the geo list only when the query becomes empty and a real
            // (non-NullLocation) location exists.
            boolean changeToGeoSearch = nowQueryEmpty && !NullLocation.isNull(currentLocation);
            listView.setAdapter(changeToGeoSearch ? locationAdapter : searchAdapter);

            // The "No location" fragment is toggled only while no location is known.
            if (currentLocation == null) {
                if (nowQueryEmpty) {
                    fragmentHelper.showFragment(noLocationFragment);
                    listView.setVisibility(View.GONE);
                } else {
                    fragmentHelper.hideFragment(noLocationFragment);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from whichever adapter is set at click time, so the position matches what the user
        // sees.
        CityItem cityItem = (CityItem) listView.getAdapter().getItem(position);

        Intent cityIntent = new Intent(Intent.ACTION_VIEW, cityItem.getUri());
        // Starts the city screen in a new, cleared task; finish then closes this screen.
        cityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(cityIntent);
        finish();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // No selection or sort order: every row of loaderUri is loaded and sorting happens in the
        // adapters.
        return new CursorLoader(this, loaderUri, CityItem.PROJECTION, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        showCities(loader, data);
    }

    public void showCities(Loader<Cursor> loader, Cursor data) {
        // Clearing first keeps a reload from adding the same cities twice.
        clearResults();

        // Builds one CityItem per cursor row using the CityItem class passed in.
        cities = new ConstructorCursorIterator<>(data, CityItem.class).toList();

        searchAdapter.addAll(cities);
        searchAdapter.applySort();

        locationAdapter.getResultAdapter().addAll(cities);

        // Distances are only computed when a location is known; otherwise the geo list keeps load
        // order.
        if (currentLocation != null) {
            refreshAdapters();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        clearResults();
    }

    private void clearResults() {
        // Replaced with an empty list so refreshAdapters has nothing left to update.
        cities = Collections.emptyList();

        searchAdapter.clear();
        locationAdapter.getResultAdapter().clear();
    }

    @Override
    public void setupToolbar(boolean addHomeUp, boolean closeIsHomeUp) {
        // 8: show the title only
        actionBar.setDisplayOptions(8);

        // Display options are set before the superclass toolbar setup runs.
        super.setupToolbar(addHomeUp, closeIsHomeUp);
    }

    public void onEventMainThread(SingletonHolder event) {
        // Must be set before restartLoader, which calls onCreateLoader again and reads loaderUri.
        loaderUri = ProviderContract.cityWithBundlesUri;
        getSupportLoaderManager().restartLoader(0, null, this);
    }

}
