/*
 * Event wrapping a Location, posted by LOService for each intent that carries one.
 */
package hu.belmevo.location;

import android.location.Location;

public class LocationEvent {

    private Location location;

    public LocationEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocationEvent && ((LocationEvent)o).location.equals(location);
    }

    @Override
    public int hashCode() {
        // A null location hashes to 1 * 31 + 17 = 48, and otherwise the result derives from the
        // Location's own hash.
        return (location!=null ? location.hashCode() : 1) * 31 + 17;
    }
}
