package com.dordalix.sdk.guide;

/**
 * Each constant records whether the state needs location updates and whether it keeps the current
 * tour.
 */
public enum GuideState {
    ROAMING(false, true),
    NAVIGATING_TO_TOUR(true, false),
    IN_TOUR(true, false),
    IN_SOFT_BREAK(true, false),
    IDLE(false, false),
    BROWSE_TOUR(true, false);

    /**
     * Only locationRequired has a getter; retainsTour is set here but never read in this file.
     */
    private boolean locationRequired;
    private boolean retainsTour;

    GuideState(boolean locationRequired, boolean retainsTour) {
        this.locationRequired = locationRequired;
        this.retainsTour = retainsTour;
    }

    public boolean isLocationRequired() {
        return locationRequired;
    }

    /**
     * The states that need location updates are the ones guiding a tour.
     */
    public boolean isTourMode() {
        return locationRequired;
    }

    /**
     * A tour is being guided: in it or in a break.
     */
    public boolean isActive() {
        return this == IN_TOUR || this == IN_SOFT_BREAK;
    }
}
