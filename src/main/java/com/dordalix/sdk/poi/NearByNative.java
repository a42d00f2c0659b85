/*
 * Shows the points of interest for the current city, tour or bundle as a list, loading rows
 * through up to three chained cursor loaders. A bundle starts at loader 16 (its tours), whose
 * result feeds loader 8 (the tours' POI ids), whose result feeds loader 6 (the POI rows shown). A
 * tour starts at loader 8, and anything else starts at loader 6. The loaders hand their results on
 * through shared filter fields, and `NearByCallbacks` both receives loader results and handles
 * list clicks and bus events. The progress bar and empty text depend on network state and on
 * whether all POIs are already shown.
 */
package com.dordalix.sdk.poi;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CityPoiBase;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.city.PoiDisplayLevel;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.event.NetworkStatus;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.poi.uri.PoiRef;
import com.dordalix.sdk.rating.events.RatingChangedEvent;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class NearByNative extends BaseFragment {

	/**
	 * Columns read for each POI row by loader 6 and handed to the adapter's cursor.
	 */
	private static final String[] projection = { "_id", "lat", "lon", "category",
			"title", "desc", "icon", "images", "rank" };


	private ListView listView;

	@Inject
	CityDao daoCity;
	@Inject
	Provider<POIListAdapter> poiListAdapterProvider;
	@Inject
	CitySelection selectedCity;
	@Inject
	TourStore daoTour;
	@Inject @Named("INTERNET_AVAILABLE")
	Condition internetAvailable;

	/**
	 * Weak because the list view holds the strong reference to the adapter; once that is gone
	 * `get()` returns null, so every user checks for null.
	 */
	private WeakReference<POIListAdapter> adapterRef;

	private boolean showAttractions;
	private Identifiable currentCity;

	/**
	 * Filters combined by `buildPoiFilter()` and the loaders; `EMPTY` means no restriction.
	 * `idFilter` and `tourFilter` are replaced by loader results, and `bundleFilter` and
	 * `tourFilter` are set by `applyCity`.
	 */
	private com.dordalix.sdk.db.filter.Condition baseFilter = com.dordalix.sdk.db.filter.Condition.EMPTY;
	private com.dordalix.sdk.db.filter.Condition areaFilter = com.dordalix.sdk.db.filter.Condition.EMPTY;
	private com.dordalix.sdk.db.filter.Condition idFilter = com.dordalix.sdk.db.filter.Condition.EMPTY;
	private com.dordalix.sdk.db.filter.Condition tourFilter = com.dordalix.sdk.db.filter.Condition.EMPTY;
	private com.dordalix.sdk.db.filter.Condition bundleFilter = com.dordalix.sdk.db.filter.Condition.EMPTY;

	/**
	 * Loader that starts the chain: 6 unless `applyCity` chose 8 (tour) or 16 (bundle).
	 */
	private int loaderId = 6;

	private final NearByCallbacks callbacks = new NearByCallbacks();
	private ProgressBar progressBar;
	private TextView noInternetView;

	public NearByNative() {
        super(DeliveryMode.NORMAL);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(RatingChangedEvent event) {
		// The adapter holds the rows, so re-running its `onChanged()` reloads the ratings shown.
		POIListAdapter adapter = adapterRef.get();
		if (adapter != null) {
			adapter.onChanged();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps a city or tour set through `applyCity` before creation instead of the global
		// selection.
		if (currentCity == null) {
			currentCity = selectedCity.getSelectedCity();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// `initLoader` reuses an existing loader with this id, so after a configuration change the
		// old cursor is delivered again rather than queried anew.
		startLoader(loaderId);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.poilist, null);
		listView = (ListView) view.findViewById(android.R.id.list);
        listView.setTextFilterEnabled(false);
		listView.setOnItemClickListener(callbacks);

		// Shows the `empty` view whenever the adapter reports no items.
		listView.setEmptyView(view.findViewById(android.R.id.empty));

		POIListAdapter adapter = poiListAdapterProvider.get();
        listView.setAdapter(adapter);
		// A fresh adapter is taken from the provider for each view hierarchy.
		adapterRef = new WeakReference<POIListAdapter>(adapter);

		progressBar = (ProgressBar) view.findViewById(R.id.near_by_progress);
		noInternetView = (TextView) view.findViewById(R.id.near_by_no_internet);
		// The bus is registered after the views are found because its handlers call
		// `updateEmptyState()`, which dereferences `progressBar` and `noInternetView`.
		updateEmptyState();

		eventBus.register(callbacks);

		return view;
	}

	@Override
	public void onDestroyView() {
		// Unregistered before the views are nulled so that no bus event reaches
		// `updateEmptyState()` with null views.
		eventBus.unregister(callbacks);

		listView = null;
		progressBar = null;
		noInternetView = null;

		// Loaders are only destroyed when the activity is finishing; otherwise they are kept for
		// the re-created view.
		if (getActivity().isFinishing()) {
			destroyLoaders();
		}

		super.onDestroyView();
	}

	/**
	 * The answer depends on what is selected: for a `City`, its POI level must be `ALL_POIS`; for
	 * a `TourRecord`, its download level must be at least attractions; otherwise it falls back to
	 * `showAttractions`, which is set from a bundle's tours.
	 */
	private boolean isAllPoisShown() {
		if (currentCity instanceof City) {
			return daoCity.getPoiLevel(currentCity.getId()) == PoiDisplayLevel.ALL_POIS;
		} else if (currentCity instanceof TourRecord) {
			return DownloadLevel.fromValue(daoTour.getDownloadLevel(((TourRecord) currentCity).getTourId())).isAtLeastAttractions();
		} else {
			return showAttractions;
		}
	}

	/**
	 * Resolves the selection lazily and returns -1 when nothing is selected, so loader 6 still
	 * builds a URI.
	 */
	private long getCityId() {
		if (currentCity == null) {
			currentCity = selectedCity.getSelectedCity();
		}
		return currentCity == null ? -1 : currentCity.getId();
	}

    public class NearByCallbacks implements LoaderManager.LoaderCallbacks, AdapterView.OnItemClickListener {

		public void deliverCursor(Loader<Cursor> loader, Cursor cursor) {
			switch (loader.getId()) {
				// Result rows hold one `tourId` per row. For example, tours 4, 7 and 9 become
				// `tourId IN (4,7,9)` for loader 8. `showAttractions` is true only if the highest
				// download level among them is above `ATTRACTIONS`.
				case 16: // tours of the bundle
					// An empty result stops the chain and clears the POI list.
					if (cursor.getCount() > 0) {
						tourFilter = buildFilter("tourId", cursor);
						showAttractions = (daoTour.getMaxDownloadLevel(toIdArray(cursor)) > DownloadLevel.ATTRACTIONS.getValue());
						restartLoader(8);
					} else {
						getLoaderManager().destroyLoader(6);
					}
					break;
				case 8: // POIs of the tours
					if (cursor.getCount() > 0) {
						// Each `poiId` row becomes an `_id IN (...)` restriction, which
						// `buildPoiFilter()` adds to loader 6's query.
						idFilter = buildFilter("_id", cursor);
						restartLoader(6);
					} else {
						getLoaderManager().destroyLoader(6);
					}
					break;
				case 6: // poi data
					POIListAdapter adapter = adapterRef.get();
					if (adapter != null) {
						adapter.setCursor(cursor);
					}
					break;
			}
		}

		@Override
		public void onLoadFinished(Loader loader, Object result) {
			// Every loader here produces a `Cursor`, so the cast holds for ids 6, 8 and 16.
			deliverCursor(loader, (Cursor)result);
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(NetworkStatus status) {
			updateEmptyState();
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(CityPoiBase result) {
			updateEmptyState();
		}

		@SuppressWarnings("unused")
		public void onEventMainThread(BundleResult result) {
			updateEmptyState();
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
			// `id` is the POI id, because the adapter returns POI ids from `getItemId()`.
			eventBus.post(new PoiRef(id));
		}

		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {
			// Each query reads the filter fields at the moment the loader is created, which is why
			// they are assigned before `restartLoader`.
			switch (id) {
				case 16:
					return createLoader(ProviderContract.bundleTourUri, new String[] { "tourId" }, bundleFilter);
				case 8:
					return createLoader(ProviderContract.tourPoisUri, new String[] { "poiId" }, tourFilter);
				case 6:
					return createLoader(ProviderContract.buildCityPoisUri(getCityId()), projection, buildPoiFilter());
			}
			// Unknown ids get no loader.
			return null;
		}

		private Loader<Cursor> createLoader(Uri uri, String[] cols, com.dordalix.sdk.db.filter.Condition cond) {
			// The condition is turned into a SQL selection with separate arguments, and no sort
			// order is given.
			return new CursorLoader(getActivity(), uri, cols,
                    SqlConditions.toSql(cond),
                    SqlConditions.toArgs(cond),
					null);
		}

		@Override
		public void onLoaderReset(Loader loader) {
			// Only loader 6 feeds the adapter; clearing it empties the list, while loaders 8 and
			// 16 hold nothing visible.
			if (loader.getId() == 6) {
				POIListAdapter adapter = adapterRef.get();
				if (adapter != null) {
					adapter.setCursor(null);
				}
			}
		}
    };

	public void selectBundle(Bundle2 bundle) {
		applyCity(bundle);
	}

	public void selectTour(TourRecord city) {
		applyCity(city);
	}

	private void applyCity(Identifiable city) {
		// This is true when the selection actually changes. With no current selection, any
		// non-null value counts as a change. Picking the same tour twice therefore does nothing.
		boolean notMe = currentCity != null ? !currentCity.equals(city) : city != null;

		if (notMe) { // currentCity changed
			currentCity = city;
			if (city instanceof TourRecord) {
				tourFilter = SqlConditions.equalTo("tourId", ((TourRecord) city).getTourId());
				bundleFilter = com.dordalix.sdk.db.filter.Condition.EMPTY;
				loaderId = 8;
			} else if (city instanceof Bundle2) {
				tourFilter = com.dordalix.sdk.db.filter.Condition.EMPTY;
				bundleFilter = SqlConditions.equalTo("bundleId", ((Bundle2) city).getRowId());
				loaderId = 16;
			} else {
				tourFilter = com.dordalix.sdk.db.filter.Condition.EMPTY;
				bundleFilter = com.dordalix.sdk.db.filter.Condition.EMPTY;
				loaderId = 6;
			}
			// If the fragment is not attached yet, only the fields are set, and
			// `onActivityCreated` later starts `loaderId` with them.
			if (isAdded() && !isDetached()) {
				// restartLoader replaces an existing loader with this id, so the new filter is used.
				restartLoader(loaderId);
			}
		}
	}

	private void startLoader(int id) {
		getLoaderManager().initLoader(id, null, callbacks);
	}

	private void restartLoader(int id) {
		getLoaderManager().restartLoader(id, null, callbacks);
	}

	private com.dordalix.sdk.db.filter.Condition buildPoiFilter() {
		return SqlConditions.and(idFilter, areaFilter, baseFilter);
	}

	private Long[] toIdArray(Cursor cursor) {
		Long[] ids = new Long[cursor.getCount()];
		// Rewinds to before the first row so that every row is read, whatever the cursor's
		// position. Column 0 is the only id column the chained loaders request.
		cursor.moveToPosition(-1);
		for (int i = 0; cursor.moveToNext(); i++) {
			ids[i] = cursor.getLong(0);
		}
		return ids;
	}

	private com.dordalix.sdk.db.filter.Condition buildFilter(String column, Cursor cursor) {
		return SqlConditions.inNumbers(column, toIdArray(cursor));
	}

	private void destroyLoaders() {
		LoaderManager lm = getLoaderManager();
		// Covers every loader id this fragment uses.
		for (int id : new int[]{ 6, 8, 16 }) {
			lm.destroyLoader(id);
		}
	}

	private void updateEmptyState() {
		boolean allPoisShown = isAllPoisShown();
		// If the network is up and not every POI is shown yet, more may still arrive, so the
		// progress bar is shown. Otherwise the text explains the state: `list_empty` when
		// everything is already shown, and `check_internet` when POIs are missing and the network
		// is down.
		if (isLoadable(allPoisShown)) {
			progressBar.setVisibility(View.VISIBLE);
			noInternetView.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
			noInternetView.setVisibility(View.VISIBLE);
			noInternetView.setText(allPoisShown ?
					R.string.list_empty : R.string.check_internet);
		}
	}

	private boolean isLoadable(boolean allPoisShown) {
		return internetAvailable.isSatisfied() && !allPoisShown;
	}
}
