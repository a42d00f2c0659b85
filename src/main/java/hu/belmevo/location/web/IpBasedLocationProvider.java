/*
 * Produces a rough Location from the device's public IP address when the event bus reports that no
 * usable location exists. The constructor registers with the bus as sticky, so a LocationHolder
 * posted before this singleton existed is still delivered. The async handler fetches JSON from a
 * public IP geolocation service and maps it with Jackson into IpLocation, then posts the resulting
 * Location back on the bus. After handling a LocationHolder it unregisters, so later
 * LocationHolder posts no longer reach it.
 */
package hu.belmevo.location.web;

import android.location.Location;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.location.LocationHolder;
import com.dordalix.sdk.util.Marker;

import de.greenrobot.event.EventBus;

import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gets location information based on the IP address.
 */
@Singleton
public class IpBasedLocationProvider {
    private final ObjectMapper objectMapper;
    private final EventBus eventBus;

    @Inject
    IpBasedLocationProvider(final ObjectMapper objectMapper, final EventBus eventBus) {
        this.objectMapper = objectMapper;
        this.eventBus = eventBus;
        // registerSticky delivers the most recent sticky LocationHolder at once; plain register
        // would miss a state posted before construction.
        eventBus.registerSticky(this);
    }

    /**
     * EventBus runs onEventAsync on a background thread, which keeps the blocking network read and
     * JSON parse off the posting thread.
     */
    @SuppressWarnings("unused")
    public void onEventAsync(final LocationHolder holder) {
        if (holder.isNullLocation()) {
            try {
                // Any failure is swallowed and nothing is posted: network errors, parse errors, or
                // a missing lat or lon, whose null Double fails when unboxed in getLocation.
                final URL ipApi = new URL("http://ip-api.com/json");
                final IpLocation ipLocation = objectMapper.readValue(ipApi, IpLocation.class);
                eventBus.post(ipLocation.getLocation());
            } catch (Exception ignored) {
                // ignored
            }
        }
        // Runs whether the lookup was skipped, failed or succeeded, so the provider handles a
        // LocationHolder and then leaves the bus.
        eventBus.unregister(this);
    }

    /**
     * Jackson binds only the "lat" and "lon" JSON properties into this object, through the
     * annotated setters.
     */
    public static class IpLocation implements Marker {
        private static final String LAT = "lat";
        private static final String LON = "lon";

        private Double lat;
        private Double lon;

        @JsonProperty(LAT)
        public void setLAT(final Double lat) {
            this.lat = lat;
        }

        @JsonProperty(LON)
        public void setLon(final Double lon) {
            this.lon = lon;
        }

        /**
         * Requires both lat and lon to have been set. The Location is stamped with the current
         * time and a fixed accuracy of 300, which Android reads as meters.
         */
        Location getLocation() {
            final Location location = new Location("ip-api.com location provider");
            location.setLatitude(lat);
            location.setLongitude(lon);
            location.setTime(System.currentTimeMillis());
            location.setAccuracy(300);
            return location;
        }
    }
}
