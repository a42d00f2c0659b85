/*
 * A singleton that registers itself on the bus at construction and turns app lifecycle and network
 * events into analytics work requests. Moving to the foreground or the background posts an archive
 * request and then a flush request. Regaining a network connection posts only a flush request.
 */
package hu.belmevo.analytics;

import de.greenrobot.event.EventBus;

import com.dordalix.sdk.event.NetworkStatus;

import hu.belmevo.analytics.events.BatchFlushEvent;
import hu.belmevo.analytics.events.InstantArchiveEvent;
import hu.belmevo.foreground.BackgroundEvent;
import hu.belmevo.foreground.ForegroundEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsScheduler {
    private final EventBus eventBus;

    @Inject
    public AnalyticsScheduler(EventBus eventBus) {
        this.eventBus = eventBus;
        eventBus.register(this);
    }

    private void postStartupEvents() {
        // The archive request is posted before the flush request, so subscribers receive them in
        // that order.
        eventBus.post(InstantArchiveEvent.INSTANCE);
        eventBus.post(BatchFlushEvent.INSTANCE);
    }

    public void onEvent(NetworkStatus status) {
        // Status changes to disconnected are ignored; only a connected status triggers a flush.
        if (status.isConnected()) {
            eventBus.post(BatchFlushEvent.INSTANCE);
        }
    }

    public void onEvent(ForegroundEvent event) {
        postStartupEvents();
    }

    public void onEvent(BackgroundEvent event) {
        postStartupEvents();
    }
}
