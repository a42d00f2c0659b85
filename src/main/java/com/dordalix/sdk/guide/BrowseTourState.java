/*
 * Guide state for browsing a tour before it starts. While entered, the guide's trigger radius is
 * the distance from the current location to the active route's start. Leaving clears that trigger,
 * replaces the sticky tour record with EMPTY and cancels auto-radius. When an IdleState event
 * arrives and the navigating strategy has a tour, it launches a background walk that later posts
 * the preceding tours, then makes that tour current. As a Provider it reports BROWSE_TOUR.
 */
package com.dordalix.sdk.guide;

import javax.inject.Provider;

import com.dordalix.sdk.guide.events.IdleState;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.tour.model.TourGraphNode;
import com.dordalix.sdk.tour.value.TourRecordHolder;

import de.greenrobot.event.EventBus;

public class BrowseTourState extends TriggerableLocationHandler implements Provider<GuideState> {

    protected final EventBus eventBus;
    private LocationSelector locationSource;
    private final AutoRadiusHandler autoRadius;

    public BrowseTourState(GuideContext guide, NavigatingToTourStrategy tourTriggerStrategy, EventBus eventBus,
                           LocationSelector locationSource, AutoRadiusHandler autoRadius) {
        super(guide, tourTriggerStrategy);
        this.eventBus = eventBus;
        this.locationSource = locationSource;
        this.autoRadius = autoRadius;
    }

    @Override
    public void enter() {
        // The route is read once here and TourDistance keeps that record, so a later change of
        // active route is not picked up until the state is entered again.
        guide.setTrigger(new TourDistance(guide.getActiveRoute(), locationSource));
        super.enter();
    }

    public void onEvent(IdleState request) {
        // The constructor passes a NavigatingToTourStrategy to the base class, and this cast
        // assumes that is the object held in strategy.
        TourGraphNode navigatedTour = ((NavigatingToTourStrategy) strategy).getNavigatedTour();
        if (navigatedTour != null) {

            // execute() returns at once, so setCurrentTour below does not wait for the walk; the
            // TourArray of preceding tours is posted later on the main thread.
            PrecedingNavisTask task = createNavigationTask(navigatedTour);
            task.execute();

            guide.setCurrentTour(navigatedTour);
        }
    }

    @Override
    public void exit() {
        // Sticky posting means subscribers that register after this state has exited still receive
        // EMPTY.
        eventBus.postSticky(TourRecordHolder.EMPTY);
        guide.setTrigger(RadiusProvider.NONE);
        autoRadius.cancel();
        super.exit();
    }

    /**
     * Overridable factory for the navigation task, built with the guide's tour index.
     */
    protected PrecedingNavisTask createNavigationTask(TourGraphNode node) {
        return new PrecedingNavisTask(eventBus, node, guide.getTourManager());
    }

    @Override
    public GuideState get() {
        return getState();
    }

    public GuideState getState() {
        return GuideState.BROWSE_TOUR;
    }
}
