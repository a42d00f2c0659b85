/*
 * Models one city search result, built from a database cursor row or from explicit values, and
 * holds three forms of it: the display name, a normalized lower-case search name, and a point used
 * to compute a distance to the user. The two static comparators order results either by search
 * name or by the last distance stored with setDistance or updateDistance. getUri turns the row id
 * into a provider URI for opening the city.
 */
package hu.belmevo.city.search;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.util.PermissionUtil;

import java.util.Comparator;

public class CityItem {

    /**
     * Orders by the normalized lower-case search name rather than the display name, so case and
     * whatever PermissionUtil.normalize strips do not affect the order.
     */
    public static final Comparator<CityItem> BY_NAME = new Comparator<CityItem>() {

        @Override
        public int compare(CityItem lhs, CityItem rhs) {
            return compareItems(lhs, rhs);
        }

        public int compareItems(CityItem lhs, CityItem rhs) {
            return lhs.getSearchName().compareTo(rhs.getSearchName());
        }
    };

    public static final Comparator<CityItem> BY_DISTANCE = new Comparator<CityItem>() {

        @Override
        public int compare(CityItem lhs, CityItem rhs) {
            return compareItems(lhs, rhs);
        }

        public int compareItems(CityItem lhs, CityItem rhs) {
            // Subtracting the stored distances gives a negative result when lhs is nearer, so
            // nearer cities sort first; for example 1200 - 3500 is negative. The distance is 0
            // until it has been set.
            return lhs.getDistance() - rhs.getDistance();
        }
    };

    public static final String[] PROJECTION = new String[]{
        "city._id",
        "city.name",
        "city.lat",
        "city.lon"
    };

    private final long cityId;
    private final String searchName;
    private final String displayName;
    private int distance;

    private final GeoPoint location;

    public CityItem(Cursor cursor) {
        this(new CursorReader(cursor));
    }

    public CityItem(CursorReader reader) {
        // A missing name is read as an empty string, so searchName is never null for cursor-built
        // items.
        this(reader.getLong("_id"),
             reader.getString("name", ""),
             reader.getLatLng("lat", "lon")
        );
    }

    @SuppressLint("DefaultLocale")
    public CityItem(long cityId, String displayName, GeoPoint location) {
        // The search name is derived once: the display name is passed through
        // PermissionUtil.normalize and then lower-cased in the default locale, which is why the
        // DefaultLocale lint warning is suppressed.
        this(cityId, displayName, PermissionUtil.normalize(displayName).toLowerCase(), location);
    }

    private CityItem(long cityId, String displayName, String searchName, GeoPoint location) {
        this.cityId = cityId;
        this.displayName = displayName;
        this.searchName = searchName;
        this.location = location;
    }

    @Override
    public String toString() {
        // ArrayAdapter filters and renders by toString by default, so returning the search name
        // makes filtering match normalized lower-case text.
        return searchName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSearchName() {
        return searchName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void updateDistance(Location userLocation) {
        // Stores the result of the point's distanceTo, so later BY_DISTANCE sorts use the user's
        // latest location; items whose distance was never updated keep 0.
        setDistance(location.distanceTo(userLocation));
    }

    public Uri getUri() {
        return ProviderContract.buildCityUri(cityId);
    }
}
