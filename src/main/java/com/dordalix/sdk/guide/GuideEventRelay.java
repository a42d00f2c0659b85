/*
 * Bridges EventBus events into the guide state machine. Each onEventMainThread handler runs on the
 * main thread and sends its event as message 1 with the event as payload, so the machine's current
 * state decides what to do with it. Location updates are the one filtered case and pass only while
 * the guide is tracking. The relay keeps no state of its own beyond its two collaborators.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.city.event.SelectedCityHolder;
import com.dordalix.sdk.guide.events.EmptyState;
import com.dordalix.sdk.guide.events.ReadyState;
import com.dordalix.sdk.guide.events.TourHolder;
import com.dordalix.sdk.guide.events.TourLocationState;
import com.dordalix.sdk.guide.events.IdleState;
import com.dordalix.sdk.location.source.ExtendedLocationSource;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;
import com.dordalix.sdk.poi.uri.PoiEvent;
import com.dordalix.sdk.tour.value.EmptyTourSession;
import com.dordalix.sdk.tour.value.TimeWindowState;

/**
 * {@link de.greenrobot.event.EventBus EventBus} listener that
 * forwards events to the guide state machine as commands.
 */
public class GuideEventRelay {

    private final GuideStateMachine stateMachine;
    private final GuideContext context;

    GuideEventRelay(GuideStateMachine stateMachine, GuideContext context) {
        this.stateMachine = stateMachine;
        this.context = context;
    }

    private void relay(Object event) {
        // All event types share code 1, with the event carried as the message object.
        stateMachine.sendMessage(1, event);
    }

    public void onEventMainThread(ExtendedLocationSource event) {
        // Location fixes are dropped while the guide is not tracking, so no location messages
        // reach the states then; every other event type is relayed unconditionally.
        if (context.isTracking()) {
            relay(event);
        }
    }

    public void onEventMainThread(com.dordalix.sdk.guide.events.TourHolder holder) {
        relay(holder);
    }

    public void onEventMainThread(TimeWindowState event) {
        relay(event);
    }

    public void onEventMainThread(EmptyTourSession event) {
        relay(event);
    }

    public void onEventMainThread(ReadyState event) {
        relay(event);
    }

    public void onEventMainThread(IdleState event) {
        relay(event);
    }

    public void onEventMainThread(EmptyState event) {
        relay(event);
    }

    public void onEventMainThread(TourLocationState event) {
        relay(event);
    }

    public void onEventMainThread(SelectedCityHolder event) {
        relay(event);
    }

    public void onEventMainThread(PoiEvent event) {
        relay(event);
    }

    public void onEventMainThread(PlaybackProgressEvent event) {
        relay(event);
    }
}
