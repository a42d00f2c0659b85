/*
 * Holds the POI rows shown by the nearby list, kept in the order of `PoiListItem`'s natural
 * ordering (`Collections.sort`), along with each item's distance and rating. A new cursor is
 * turned into items, which are then indexed by id so ratings can be applied in one bulk lookup. A
 * `SyncEvent` starts a handler loop that checks the location every 20 seconds and re-sorts when it
 * has moved far enough, and a `ClearEvent` removes any pending run.
 */
package com.dordalix.sdk.poi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Handler;
import android.support.v4.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.event.ClearEvent;
import com.dordalix.sdk.event.SyncEvent;
import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.RatingListener;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.text.DistanceFormat;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

@SuppressLint("DefaultLocale")
public class POIListAdapter extends BaseAdapter implements RatingListener,
		Runnable {

    /**
     * Last position used for distances. It is changed only in `loadItems` and when
     * `refreshLocation` passes its threshold.
     */
    private double longitude;
	private double latitude;
	private Cursor cursor;

	private final ImageProvider imageLoader;
	private final List<PoiListItem> items;
	/**
	 * Same items as `items`, keyed by POI id, for applying ratings.
	 */
	private final Map<Long, PoiListItem> itemsById;
	private final Context context;
	private final LocationSelector locationProvider;
	private final Handler handler;
	private final RatingDao ratingStore;
	private final DistanceFormat distanceFormat;
	private final CitySelection city;
	private final ResourceFactory resourceProvider;
	private final Typeface typeface;

	@Inject
	public POIListAdapter(LocationSelector locationProvider, Context context, Handler handler,
			@Named("CONDENSED_BOLD") Typeface typeface, RatingDao ratingStore,
			@Named("ACTIVITY_EVENT_BUS") EventBus eventBus,
			ImageProvider imageProvider, DistanceFormat distanceFormat,
			CitySelection cityProvider, ResourceFactory resourceProvider) {
		this.locationProvider = locationProvider;
		this.context = context;
		this.ratingStore = ratingStore;
		this.imageLoader = imageProvider;
		this.distanceFormat = distanceFormat;
		this.city = cityProvider;
		this.resourceProvider = resourceProvider;

		this.items = new ArrayList<PoiListItem>(100);
		this.itemsById = new HashMap<Long, PoiListItem>(100);
		this.handler = handler;
		this.typeface = typeface;

		// The adapter subscribes itself at construction so that it receives sync and clear events.
		eventBus.register(this);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(SyncEvent event) {
		// Starts the refresh loop; `run()` then reschedules itself.
		handler.post(this);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(ClearEvent event) {
		handler.removeCallbacks(this);
	}

	public void setCursor(Cursor cursor) {
		// The same cursor again is ignored; otherwise the old cursor is closed before it is
		// replaced.
		if (this.cursor != cursor) {
			closeCursor();
			this.cursor = cursor;
			loadItems(cursor);
		}
	}

	public void closeCursor() {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	/**
	 * Fills items from cursor.
	 * 
     * @param cursor
     *            input data, may be null to clear the list.
	 */
	private void loadItems(Cursor cursor) {
		items.clear();
		itemsById.clear();

		if (cursor != null) {
			// Distances are measured from the location at load time, which also becomes the
			// reference for `refreshLocation`.
			Location location = locationProvider.getLastLocation();
			latitude = location.getLatitude();
			longitude = location.getLongitude();

			if (cursor.moveToFirst()) {
				do {
					PoiListItem item = new PoiListItem(
							new PoiRecord(city, resourceProvider, cursor));
					item.updateLocation(latitude, longitude);
					items.add(item);
					itemsById.put(item.getId(), item);
				} while (cursor.moveToNext());

				// Sorting happens only after all rows are read, so `items` and `itemsById` hold
				// the same objects.
				Collections.sort(items);
			}
		}

		// Runs even with a null or empty cursor, which clears the list and notifies observers.
		onChanged();
	}

	private void refreshLocation() {
		Location newLoc = locationProvider.getLastLocation();
		double nLatitude = newLoc.getLatitude();
		double nLongitude = newLoc.getLongitude();
		double dist = GeoUtils.distance(nLatitude, nLongitude, latitude,
				longitude);

		// Only re-sort when the position moved noticeably.
		if (dist > 10) {
			latitude = nLatitude;
			longitude = nLongitude;

			updateDistances(nLatitude, nLongitude);

			Collections.sort(items);
			notifyDataSetChanged();
		}
	}

	public void updateDistances(double latitude, double longitude) {
		for (PoiListItem item : items) {
			item.updateLocation(latitude, longitude);
		}
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(
					R.layout.poilist_item,
					null);
		}

		// Recycled views are rebound in place; there is only one layout, matching
		// `getViewTypeCount()`.
		getItemAt(pos).bind(convertView, imageLoader, distanceFormat);
		return convertView;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	public PoiListItem getItemAt(int position) {
		return items.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		return getItemAt(position).getId();
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are POI ids, which stay the same across re-sorting.
		return true;
	}

	@Override
	public boolean isEmpty() {
		return items.isEmpty();
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public void run() {
		refreshLocation();
		// Reschedules itself 20000 ms later, until a `ClearEvent` removes the pending run.
		handler.postDelayed(this, 20000);
	}

	@Override
	public void onChanged() {
		try {
			// All item ids are fetched in one lookup. POIs without a rating summary get 0.
			Long[] keys = itemsById.keySet().toArray(new Long[itemsById.keySet().size()]);
			LongSparseArray<RatingSummary> ratings = ratingStore.getRatingsByRatableId(keys);
			for (int i = 0; i < keys.length; i++) {
				RatingSummary rating = ratings.get(keys[i]);
				itemsById.get(keys[i]).setRating(rating != null ? rating.getRating() : 0);
			}
			notifyDataSetChanged();
		} catch (Throwable e) {
			// rating lookup failures are ignored
		}
	}
}
