/*
 * Turns a GeoPoint into an address name using the map library's reverse geocoder manager, after
 * first checking Scout's initialization. Every failure is reported as an IOException, which is the
 * exception FallbackReverseGeocoder catches to move on to its second geocoder.
 */
package hu.belmevo.map;

import com.dordalix.sdk.map.ReverseGeocoder;
import com.dordalix.sdk.model.GeoPoint;
import com.skobbler.ngx.reversegeocode.SKReverseGeocoderManager;
import com.skobbler.ngx.search.SKSearchResult;

import hu.belmevo.map.skobbler.BelmeVoCoordinate;
import hu.belmevo.map.skobbler.Scout;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Reverse geocodes with the offline maps of the map library, once Scout has initialized it.
 */
public class ScoutReverseGeocoder implements ReverseGeocoder {

    private final Scout scout;

    @Inject
    public ScoutReverseGeocoder(Scout scout) {
        this.scout = scout;
    }

    @Override
    public String reverseGeocode(GeoPoint geoPoint) throws IOException {
        // When awaitInitialized returns false the manager is never queried, and the caller gets a
        // checked IOException instead.
        if (!scout.awaitInitialized()) {
            throw new IOException("The map library is not initialized");
        }
        SKSearchResult result = SKReverseGeocoderManager.getInstance()
                .reverseGeocodePosition(new BelmeVoCoordinate(geoPoint));
        // A null result means the library found nothing for the point. It becomes an IOException
        // naming the point, so the method never returns null for this case.
        if (result == null) {
            throw new IOException("No address at " + geoPoint);
        }
        return result.getName();
    }
}
