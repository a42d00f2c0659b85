/*
 * Holds one City as an event object. findSelected reads the sticky SelectedCityHolder from the
 * given bus through StickyEvents. It returns the held city, or null when no such event is found or
 * the held city is null.
 */
package com.dordalix.sdk.city.event;

import com.dordalix.sdk.city.City;
import com.dordalix.sdk.event.StickyEvents;

import de.greenrobot.event.EventBus;

public class SelectedCityHolder {
    private final City city;

    public SelectedCityHolder(City city) {
        this.city = city;
    }

    public City getCity() {
        return city;
    }

    public static City findSelected(EventBus bus) {
        final SelectedCityHolder cityHolder = StickyEvents.findStickyEvent(bus, SelectedCityHolder.class);
        return cityHolder != null ? cityHolder.getCity() : null;
    }
}
