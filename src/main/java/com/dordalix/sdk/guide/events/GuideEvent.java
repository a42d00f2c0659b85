package com.dordalix.sdk.guide.events;

/**
 * Base guide event with a shared DEFAULT; the protected constructor lets subclasses such as
 * TourLocationState extend it.
 */
public class GuideEvent {

    public static final GuideEvent DEFAULT = new GuideEvent();

    protected GuideEvent() {
        // nop
    }
}
