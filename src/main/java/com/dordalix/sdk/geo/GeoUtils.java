/*
 * Converts between latitude/longitude and Cartesian coordinates on a sphere of radius 6378137, and
 * measures distances on that sphere. All the toCartesian overloads delegate to the
 * latitude/longitude version. toLocation and toGeoPoint invert that conversion, and distance
 * returns whole units computed with the spherical law of cosines.
 */
package com.dordalix.sdk.geo;

import android.location.Location;

import com.vividsolutions.jts.geom.Coordinate;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.tour.model.TourGraphNode;

public class GeoUtils {
    public static Coordinate toCartesian(double lat, double lon) {
        lat = Math.toRadians(lat);
        lon = Math.toRadians(lon);

        double x, y, z;
        // The z axis runs through the poles: latitude 0, longitude 0 gives (6378137, 0, 0), and
        // latitude 90 gives about (0, 0, 6378137).
        x = 6378137.0 * Math.cos(lat) * Math.cos(lon);
        y = 6378137.0 * Math.cos(lat) * Math.sin(lon);
        z = 6378137.0 * Math.sin(lat);

        return new Coordinate(x, y, z);
    }

    public static Coordinate toCartesian(Location location) {
        return toCartesian(location.getLatitude(), location.getLongitude());
    }

    public static Coordinate toCartesian(TourGraphNode node) {
        return toCartesian(node.getLatitude(), node.getLongitude());
    }

    public static Coordinate toCartesian(GeoPoint geoPoint) {
        return toCartesian(geoPoint.getLatitude(), geoPoint.getLongitude());
    }

    /**
     * Writes into the given Location and returns it, so the caller's object is changed; its other
     * fields keep their values.
     */
    public static Location toLocation(Coordinate cartesian, Location location) {
        location.setLatitude(latitudeOf(cartesian));
        location.setLongitude(longitudeOf(cartesian));
        return location;
    }

    private static double longitudeOf(Coordinate cartesian) {
        return Math.toDegrees(Math.atan2(cartesian.y, cartesian.x));
    }

    private static double latitudeOf(Coordinate cartesian) {
        // Latitude comes from z alone, divided by the same radius used in toCartesian.
        return Math.toDegrees(Math.asin(cartesian.z / 6378137));
    }

    public static GeoPoint toGeoPoint(Coordinate cartesian) {
        return new GeoPoint(latitudeOf(cartesian), longitudeOf(cartesian));
    }

    public static int distance(double lat1, double lon1, double lat2, double lon2) {
        final double R = 6378137;
        // degrees to radians
        lat1 *= 0.01745329238474369;
        lon1 *= 0.01745329238474369;
        lat2 *= 0.01745329238474369;
        lon2 *= 0.01745329238474369;
        double cosLat1 = Math.cos(lat1);
        double cosLat2 = Math.cos(lat2);
        // central angle by the spherical law of cosines
        double d = Math.acos(Math.cos(lon1) * cosLat1 * cosLat2 * Math.cos(lon2)
                + cosLat1 * Math.sin(lon1) * cosLat2 * Math.sin(lon2)
                + Math.sin(lat1) * Math.sin(lat2));
        // Truncated to int: two points one degree apart on the equator give about 111319.
        return (int) (R * d);
    }

    public static int distance(Location location1, Location location2) {
        // If either argument is null the result is 0, which callers cannot tell apart from a real
        // zero distance.
        if(location1 != null && location2 != null) {
            return GeoUtils.distance(
                    location1.getLatitude(), location1.getLongitude(),
                    location2.getLatitude(), location2.getLongitude());
        } else {
            return 0;
        }
    }

    public static int distance(GeoPoint location1, GeoPoint location2) {
        if(location1 != null && location2 != null) {
            return GeoUtils.distance(
                    location1.getLatitude(), location1.getLongitude(),
                    location2.getLatitude(), location2.getLongitude());
        } else {
            return 0;
        }
    }

    /**
     * Converts meters to degrees: 111319.49 meters gives 1.0, which matches distance for one
     * degree along the equator.
     */
    public static double toRadius(double meters) {
        // approximate meters per degree at the equator
        return meters / 111319.4921875;
    }
}
