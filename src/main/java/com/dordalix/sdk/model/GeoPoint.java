/*
 * Immutable latitude/longitude pair that can be serialized, compared and measured against other
 * points. Every distanceTo overload funnels into GeoUtils.distance, with this point's coordinates
 * first. The no-argument constructor yields (0, 0).
 */
package com.dordalix.sdk.model;

import android.location.Location;
import android.support.annotation.NonNull;

import com.dordalix.sdk.geo.GeoUtils;

import java.io.Serializable;

import org.springframework.util.ObjectUtils;

/**
 * A geo-location as a tuple of latitude and longitude coordinates.
 */
public class GeoPoint implements Serializable {

    private final double latitude;
    private final double longitude;

    public GeoPoint() {
        this(0D, 0D);
    }

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoPoint(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int distanceTo(GeoPoint other) {
        return distanceTo(other.getLatitude(), other.getLongitude());
    }

    public int distanceTo(Location other) {
        return distanceTo(other.getLatitude(), other.getLongitude());
    }

    /**
     * The result is whatever integer GeoUtils.distance returns; its unit and rounding are decided
     * there.
     */
    public int distanceTo(double other_lat, double other_lon) {
        return GeoUtils.distance(latitude, longitude, other_lat, other_lon);
    }

    @Override
    public String toString() {
        return toCoordinateString();
    }

    /**
     * Uses Double's string form. For example, (47.5, 19.0) gives "47.5,19.0", while a coordinate
     * of 0.0001 appears as "1.0E-4".
     */
    @NonNull
    public String toCoordinateString() {
        return latitude + "," + longitude;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) return false;
        if (object == this) return true;
        // The exact class check means a subclass instance never equals a plain GeoPoint, even with
        // the same coordinates.
        if (object.getClass() != getClass())
            return false;
        GeoPoint rhs = (GeoPoint) object;
        return (rhs.latitude == latitude && rhs.longitude == longitude);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = combineHash(result, latitude);
        result = combineHash(result, longitude);
        return result;
    }

    /**
     * Adds 31 times the value's hash to the running total without multiplying the total first, so
     * order does not matter: (a, b) and (b, a) hash the same although they are not equal.
     */
    private int combineHash(int startingResult, double valueToHash) {
        final int intHashCode = ObjectUtils.hashCode(valueToHash);
        return startingResult + intHashCode * 31;
    }
}
