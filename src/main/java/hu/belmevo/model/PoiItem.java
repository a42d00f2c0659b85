/*
 * Wraps a VenuePoi as a list model, reading score, rating, image, icon and title straight from the
 * venue. Distance is cached from the last updateLocation call and is zero before that. Equality
 * and hash follow the wrapped venue, so two items for equal venues count as one in ItemGroup.
 */
package hu.belmevo.model;

import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.Poi;
import com.dordalix.sdk.rating.pojo.RatingSummary;

import hu.belmevo.poi.VenuePoi;

public class PoiItem implements PoiModel {

    private final VenuePoi poi;
    private int distance;

    public PoiItem(VenuePoi poi) {
        this.poi = poi;
    }

    @Override
    public Long getId() {
        // Every venue item reports id 0, so ItemGroup.applyRatings looks them all up under the
        // same key.
        return 0L;
    }

    @Override
    public void updateLocation(double latitude, double longitude) {
        GeoPoint location = poi.getLocation();
        this.distance = GeoUtils.distance(latitude, longitude
                , location.getLatitude(), location.getLongitude());
    }

    @Override
    public int getDistance() {
        return distance;
    }

    @Override
    public float getScore() {
        // Score and rating both return the same venue rating.
        return poi.getRating();
    }

    public String getImageUrl() {
        return poi.getFirstImage();
    }

    public int getIconRes() {
        return poi.getCategory() .getMarkerRes();
    }

    @Override
    public float getRating() { return poi.getRating(); }

    public int getRatingCount() {
        return poi.getNumOfRatings();
    }

    @Override
    public String getSubtitle() {
        return poi.getTitle();
    }

    @Override
    public Poi getPoi() {
        return poi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PoiItem poiItem = (PoiItem) o;

        return poi != null ? poi.equals(poiItem.poi) : poiItem.poi == null;

    }

    @Override
    public int hashCode() {
        return poi != null ? poi.hashCode() : 0;
    }

    @Override
    public void applyRating(RatingSummary rating) {

    }

}
