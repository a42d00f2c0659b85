/*
 * Wraps a GeoPoint as an SKCoordinate, so one position can go to the map SDK and still be read
 * back as the point it came from. Every constructor ends in the GeoPoint one, which hands latitude
 * and longitude to the superclass.
 */
package hu.belmevo.map.skobbler;

import android.location.Location;

import com.dordalix.sdk.model.GeoPoint;
import com.skobbler.ngx.SKCoordinate;

public class BelmeVoCoordinate extends SKCoordinate {

    private final GeoPoint coordinate;

    public BelmeVoCoordinate() {
        this(0.0d, 0.0d);
    }

    public BelmeVoCoordinate(double latitude, double longitude) {
        this(new GeoPoint(latitude, longitude));
    }

    public BelmeVoCoordinate(GeoPoint coordinate) {
        super(coordinate.getLatitude(), coordinate.getLongitude());
        this.coordinate = coordinate;
    }

    /**
     * Keeps only latitude and longitude, wrapping them in a new GeoPoint.
     */
    public BelmeVoCoordinate(SKCoordinate coordinate) {
        this(coordinate.getLatitude(), coordinate.getLongitude());
    }

    public BelmeVoCoordinate(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public GeoPoint getCoordinate() {
        return coordinate;
    }
}
