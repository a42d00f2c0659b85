/*
 * List adapter that turns a cursor of city rows into City objects and shows each one as a name and
 * an image. setCities reads and closes the cursor and pins the city whose id was given to the
 * constructor at the top. sortByDistance can later reorder the whole list by distance from the
 * last known location, and the pinned city moves with the rest. Row ids are city ids.
 * hasSelectionChanged compares the selected city found on the event bus with the one seen at the
 * previous call.
 */
package com.dordalix.sdk.city;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.location.LocationSelector;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    private List<City> cities = Collections.emptyList();
    private final Context context;
    private final long cityId;
    private final ImageProvider imageLoader;
    private final LocationSelector locationProvider;
    /**
     * Starts at 0, so the first hasSelectionChanged call returns true unless the selected city's
     * id is 0. With no selection the current id is -1, and 0 != -1 also counts as a change.
     */
    private long selectedCityId;
    private final EventBus eventBus;

    public CityListAdapter(Context context, long cityId, ImageProvider imageLoader, LocationSelector locationProvider, EventBus eventBus) {
        this.context = context;
        this.cityId = cityId;
        this.imageLoader = imageLoader;
        this.locationProvider = locationProvider;
        this.eventBus = eventBus;
    }

    /**
     * Sorts the list in place, nearest first. No notifyDataSetChanged call is made here.
     */
    public void sortByDistance() {
        Location userLoc = locationProvider.getLastLocation();
        Collections.sort(cities, new DistanceComparator(userLoc));
    }

    public void setCities(Cursor cities) {
        this.cities = readCities(cities);
    }

    private List<City> readCities(Cursor citiesCursor) {
        if (citiesCursor != null) {
            // Sized from the row count. The cursor is closed in finally, even if a City
            // constructor throws.
            List<City> result = new ArrayList<>(citiesCursor.getCount());
            try {
                while (citiesCursor.moveToNext()) {
                    City city = new City(citiesCursor);
                    // Example: for rows A, B, C where C has the constructor id, the result is C,
                    // A, B.
                    if (city.getCityId() == cityId) {
                        result.add(0, city);
                    } else {
                        result.add(city);
                    }
                }
            } finally {
                citiesCursor.close();
            }
            return result;
        }
        // A null cursor yields an immutable empty list.
        return Collections.emptyList();
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        ImageView imageView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.city_list_item, null);
            imageView = (ImageView)view.findViewById(R.id.city_img);
        } else {
            imageView = (ImageView)view.findViewById(R.id.city_img);
        }
        final City city = getCityAt(position);
        TextView textView = (TextView)view.findViewById(R.id.city_name);
        textView.setText(city.getName());
        // The default picture is set first so that a recycled row does not keep showing the
        // previous city's image while the new one loads.
        imageView.setImageResource(R.drawable.defaultcitypic);
        imageLoader.loadImage(city.getCityId(), imageView);
        return view;
    }

    @Override
    public long getItemId(int index) {
        return getCityAt(index).getCityId();
    }

    @Override
    public Object getItem(int position) {
        return getCityAt(position);
    }

    public City getCityAt(int position) {
        return cities.get(position);
    }

    private long currentSelectedId() {
        City currentlySelectedCity = SelectedCityHolder.findSelected(eventBus);
        return currentlySelectedCity != null ? currentlySelectedCity.getCityId() : -1;
    }

    /**
     * selectedCityId is updated to the current selection on each call, so only a selection that
     * differs from the previous call counts as changed; no selection gives -1.
     */
    public boolean hasSelectionChanged() {
        final long oldSelectedId = selectedCityId;
        final long newSelectedId = currentSelectedId();
        selectedCityId = newSelectedId;
        return oldSelectedId != newSelectedId;
    }

    private static final class DistanceComparator implements Comparator<City> {
        private final Location userLocation;

        private DistanceComparator(Location userLocation) {
            this.userLocation = userLocation;
        }

        @Override
        public int compare(City city1, City city2) {
            return compareByDistance(city1, city2);
        }

        public int compareByDistance(City city1, City city2) {
            // The result is positive when city1 is farther away than city2, so Collections.sort
            // puts the nearest city first.
            return distanceTo(city1) - distanceTo(city2);
        }

        private int distanceTo(City city) {
            return city.getCoordinates().distanceTo(userLocation);
        }
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public boolean hasStableIds() {
        // Item ids are city ids, which do not depend on a city's position in the list.
        return true;
    }
}
