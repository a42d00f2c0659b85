package com.dordalix.sdk.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

/**
 * Utility class to manage Location updates from GPS and/or Network provider.
 * It does not check whether those are available.
 */
public abstract class BaseLocationUpdates implements LocationListener {
    protected final LocationManager locationManager;
    protected LocationListener listener;
    private final String[] providers;
    /**
     * Minimum time between updates in milliseconds and minimum distance in metres, passed as given
     * to LocationManager.
     */
    private final int minTime;
    private final int minDistance;
    private boolean active = false;

    /**
     * Set up the location updates.
     *
     * @param locationManager Manager to register with.
     * @param listener        Listener to receive notifications.
     * @param providers       List of providers to register.
     */
    public BaseLocationUpdates(LocationManager locationManager,
                               LocationListener listener, String[] providers,
                               int minTime, int minDistance) {
        this.locationManager = locationManager;
        this.providers = providers;
        this.minTime = minTime;
        this.minDistance = minDistance;
        this.listener = listener;
    }

    /**
     * Register for updates of all providers with the location manager.
     */
    protected void startUpdates() {
        if (!active) {
            for (String provider : providers) {
                // Throws IllegalArgumentException for an unknown provider; active is already true
                // if an earlier provider was registered, so stopUpdates still removes it.
                locationManager.requestLocationUpdates(provider, minTime, minDistance, this);
                active = true;
                onProviderChecked(provider);
            }
        }
    }

    protected void onProviderChecked(String provider) {
    }

    /**
     * Remove location updates.
     */
    protected void stopUpdates() {
        if (active) {
            // One call removes every provider, since all were registered with this same listener.
            locationManager.removeUpdates(this);
            active = false;
        }
    }

    /**
     * Is updating active, i.e. has registration been performed?
     * Note: does not check whether the providers actually exists and provide data.
     *
     * @return True if location updates are registered.
     */
    public boolean isActive() {
        return active;
    }

    @Override
    public void onLocationChanged(Location location) {
        listener.onLocationChanged(location);
    }

    @Override
    public void onStatusChanged(final String s, final int i, final Bundle bundle) {
        listener.onStatusChanged(s, i, bundle);
    }

    @Override
    public void onProviderEnabled(final String s) {
        listener.onProviderEnabled(s);
    }

    @Override
    public void onProviderDisabled(final String s) {
        listener.onProviderDisabled(s);
    }
}
