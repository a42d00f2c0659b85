package hu.belmevo.map.tap;

import com.dordalix.sdk.media.MediaQueue;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.request.MediaRequest;

/**
 * Base for tap strategies that receive media requests from the event bus on the main thread and
 * queue media.
 */
public abstract class BaseTapStrategy implements TapHandler {

    protected final EventBus eventBus;
    protected final MediaQueue mediaManager;

    public BaseTapStrategy(EventBus eventBus, MediaQueue mediaManager) {
        this.eventBus = eventBus;
        this.mediaManager = mediaManager;
    }

    @Override
    public void register() {
        eventBus.register(this);
    }

    @Override
    public void unregister() {
        eventBus.unregister(this);
    }

    public final void onEventMainThread(MediaRequest singleRequest) {
        // clear the current media queue unless it is driven by location
        if (mediaManager.getAdvanceMode() != MediaQueue.AdvanceMode.LOCATION) {
            mediaManager.clear();
        }

        // don't insert items into the queue if it was already non-empty
        if (mediaManager.isEmpty()) {
            handleMapEvent(singleRequest);
        }
    }

    protected abstract void handleMapEvent(MediaRequest singleRequest);
}
