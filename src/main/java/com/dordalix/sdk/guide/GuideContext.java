/*
 * Contract the guide states use to reach the shared guide: looking up tours, swapping the active
 * RadiusProvider trigger, setting or clearing the current tour, dispatching numeric commands, and
 * starting, pausing or ending a tour. It also extends ToastHelper, which TourState uses to show
 * messages.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.tour.model.TourIndex;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.toast.ToastHelper;

public interface GuideContext extends ToastHelper {

    TourGraphNode getTourById(long id);

    void setTrigger(RadiusProvider tourTargetStrategy);
    void setCurrentTour(TourGraphNode node);

    /**
     * States forward numeric command codes here, and the boolean returned becomes their
     * processMessage result.
     */
    boolean handleCommand(int code);
    String getCodeName(int code);

    TourRecord getActiveRoute();
    boolean isTracking();

    String getName();

    void clearTour();

    RadiusProvider getState();

    TourIndex getTourManager();

    void pause();

    void startTour();

    void endTour();
}
