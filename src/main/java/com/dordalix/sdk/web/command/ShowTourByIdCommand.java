/*
 * Parses the URL as a tour id, looks the tour up in the store and hands the result to the
 * listener's onTourFound.
 */
package com.dordalix.sdk.web.command;

import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourStore;

/**
 * Launches {@link com.dordalix.sdk.tour.model.TourRecord} based on the URL passed in.
 */
public class ShowTourByIdCommand implements UrlCommand {

    private TourUpgradeListener tourController;
    private TourStore tourSource;

    public ShowTourByIdCommand(TourUpgradeListener tourController, TourStore tourSource) {
        this.tourController = tourController;
        this.tourSource = tourSource;
    }

    @Override
    public void handleUrl(String url) {
        try {
            // A non-numeric URL makes parseLong throw, and nothing happens; a numeric id is passed
            // on with whatever findTour returns, unchecked.
            long tourId = Long.parseLong(url);

            tourController.onTourFound(tourSource.findTour(tourId));
        } catch (NumberFormatException e) {
            // Ignore, invalid tour id.
        }
    }

}
