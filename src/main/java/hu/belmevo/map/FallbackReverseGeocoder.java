/*
 * Chains two ReverseGeocoders. The point goes to the first one, and only when that throws
 * IOException is the same point sent to the second.
 */
package hu.belmevo.map;

import com.dordalix.sdk.map.ReverseGeocoder;
import com.dordalix.sdk.model.GeoPoint;

import java.io.IOException;

/**
 * Asks the first geocoder, and the second one when the first fails.
 */
public class FallbackReverseGeocoder implements ReverseGeocoder {

    private final ReverseGeocoder geocoder;

    private final ReverseGeocoder fallback;

    public FallbackReverseGeocoder(ReverseGeocoder geocoder, ReverseGeocoder fallback) {
        this.geocoder = geocoder;
        this.fallback = fallback;
    }

    @Override
    public String reverseGeocode(GeoPoint geoPoint) throws IOException {
        try {
            return geocoder.reverseGeocode(geoPoint);
        } catch (IOException e) {
            return fallback.reverseGeocode(geoPoint);
        }
    }
}
