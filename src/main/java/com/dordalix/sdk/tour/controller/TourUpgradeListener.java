/*
 * Callbacks reporting each tour found, the end of a search, and loading changes.
 */
package com.dordalix.sdk.tour.controller;

import com.dordalix.sdk.tour.model.TourRecord;

public interface TourUpgradeListener {

    void onTourFound(TourRecord tour);

    void onSearchDone(boolean abort);

    void onLoadingChanged(boolean active);
}
