/*
 * Relays platform location callbacks to the event bus. Accepted locations are posted as plain
 * Location events, which LocationFilterImpl consumes. GPS availability is posted as a sticky
 * GpsEnabledEvent so late subscribers get the latest state. GPS counts as enabled only on a device
 * with a GPS sensor.
 */
package com.dordalix.sdk.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.dordalix.sdk.location.source.GpsEnabledEvent;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import de.greenrobot.event.EventBus;

/**
 * Receives platform location updates, posts the accepted locations on the event bus and
 * reports whether GPS is enabled.
 * <p/>
 * LocationFilterImpl is responsible for the filtering of the posted locations.
 */
@Singleton
public class LocationListenerImpl implements LocationListener {
    private static final String GPS_PROVIDER = LocationManager.GPS_PROVIDER;

    private final LocationUpdateQualifier qualifier;

    private final EventBus eventBus;

    private final boolean hasGps;

    @Inject
    public LocationListenerImpl(final LocationManager manager,
                                final LocationUpdateQualifier qualifier,
                                final EventBus eventBus,
                                @Named("HAS_GPS_SENSOR") final boolean hasGps) {
        this.qualifier = qualifier;
        this.eventBus = eventBus;
        this.hasGps = hasGps;
        // Starting state: true only if the device has GPS and the GPS provider is enabled right
        // now.
        postGpsState(hasGps && manager.isProviderEnabled(GPS_PROVIDER));
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Locations the qualifier rejects are dropped without any event.
        if (qualifier.acceptLocation(location)) {
            eventBus.post(location);
        }
    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {
    }

    @Override
    public void onProviderEnabled(final String provider) {
        if (isGpsProvider(provider)) {
            // Posts hasGps rather than true, so a device without a GPS sensor keeps reporting
            // false.
            postGpsState(hasGps);
        }
    }

    public boolean isGpsProvider(final String provider) {
        // Throws NullPointerException for a null provider name.
        return provider.equals(GPS_PROVIDER);
    }

    public void postGpsState(final boolean enabled) {
        eventBus.postSticky(new GpsEnabledEvent(enabled));
    }

    @Override
    public void onProviderDisabled(final String provider) {
        if (isGpsProvider(provider)) {
            postGpsState(false);
        }
    }
}
