/*
 * Keeps a sticky SelectedCityHolder on the event bus naming the city near the user's location.
 * Registering as sticky also delivers the latest sticky events of the handled types at
 * construction. Every handler is synchronized, and most of them lead into updateCity. updateCity
 * refreshes at most once per five minutes, reuses currentCity while the location lies inside its
 * radius, and posts only on a change or a forced update.
 */
package com.dordalix.sdk.location;

import android.location.Location;

import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.event.OptionalCity;
import com.dordalix.sdk.city.event.SelectedCityHolder;
import hu.belmevo.location.LocationEvent;
import com.dordalix.sdk.store.SingletonHolder;
import com.dordalix.sdk.util.TimeProvider;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import de.greenrobot.event.EventBus;

/**
 * Reports the closest city in relation to the user's location
 */
@Singleton
public class CloseCity {
    private final EventBus eventBus;
    private final CityDao cityFinder;
    private City currentCity;
    private final LocationSelector locationSource;

    private final AtomicBoolean updating = new AtomicBoolean();

    private final TimeProvider clock;
    /**
     * Zero makes the next isRefreshDue pass for any positive clock reading; two of the handlers
     * reset it to force that.
     */
    private volatile long lastUpdateMillis = 0L;

    @Inject
    public CloseCity(final CityDao cityFinder,
                     final EventBus eventBus,
                     final LocationSelector locationSource,
                     final TimeProvider clock) {
        this.cityFinder = cityFinder;
        this.eventBus = eventBus;
        this.locationSource = locationSource;
        this.clock = clock;
        eventBus.registerSticky(this);
    }

    synchronized public void onEventBackgroundThread(SingletonHolder holder) {
        this.lastUpdateMillis = 0L;
        Location location = locationSource.getLastLocation();
        // NullLocation marks that no location is known, so no lookup is made.
        if (!(location instanceof NullLocation)) {
            updateCity(location, false);
        }
    }

    synchronized public void onEventBackgroundThread(final LocationHolder locationHolder) {
        if (locationHolder.isNullLocation()) {
            // With no location, a null city is posted at once, without the rate limit.
            postCityChange((City) null);
        } else {
            // Forced: posts even when the city equals the selected one, though still only if a
            // refresh is due.
            updateCity(locationHolder.getLocation(), true);
        }
    }

    synchronized public void onEventBackgroundThread(final OptionalCity event) {
        this.lastUpdateMillis = 0L;
        // Becomes the reference for the radius check in findCity; it is not posted here.
        currentCity = event.getCity();
    }

    synchronized public void onEventBackgroundThread(final LocationEvent event) {
        updateCity(event.getLocation(), false);
    }

    private void updateCity(final Location location, final boolean forced) {
        // An update that arrives while another is in progress is dropped, not queued.
        if (updating.compareAndSet(false, true)) {
            try {
                if (isRefreshDue()) {
                    final City city = findCity(location);
                    if (isCityChanged(city) || forced) {
                        postCityChange(city);
                    }
                }
            } finally {
                // Cleared even if findCity or the post throws, so later updates still run.
                updating.set(false);
            }
        }
    }

    private void postCityChange(final City city) {
        eventBus.postSticky(new SelectedCityHolder(city));
    }

    private boolean isRefreshDue() {
        final long now = clock.currentMillis();
        // at most one refresh every five minutes
        boolean isRefreshDue = now > lastUpdateMillis + 300000L;
        if (isRefreshDue) {
            lastUpdateMillis = now;
        }
        return isRefreshDue;
    }

    private boolean isCityChanged(final City newCity) {
        // Compares with the city held in the sticky SelectedCityHolder: two nulls count as
        // unchanged, and a null with a city counts as changed.
        final City current = SelectedCityHolder.findSelected(eventBus);
        if (null != current) {
            return !current.equals(newCity);
        }
        return null != newCity;
    }

    private City findCity(final Location location) {
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();

        return isNearCurrentCity(lat, lng) ?
                currentCity :
                cityFinder.findNearest(lat, lng, 3d);
    }

    private boolean isNearCurrentCity(final double lat, final double lng) {
        if (null == currentCity) {
            return false;
        }
        return currentCity
                .getCoordinates()
                .distanceTo(lat, lng) < currentCity.getRadius();
    }
}
