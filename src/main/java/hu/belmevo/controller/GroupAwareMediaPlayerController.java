/*
 * Media player controller that can hold playback while waiting for a group. setWaitingForGroup
 * sets a blocking flag that canStart checks before the superclass rules, and posts a sticky media
 * path event that carries the waiting message, or null once the block is lifted.
 */
package hu.belmevo.controller;

import android.content.Context;

import com.dordalix.sdk.controller.MediaPlayerControllerImpl;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaPathEvent;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupAwareMediaPlayerController extends MediaPlayerControllerImpl {

    private final String waitingMessage;
    private final EventBus eventBus;

    /**
     * Volatile so a change made on one thread is seen by canStart calls on other threads.
     */
    private volatile boolean playbackBlocked;

    @Inject
    GroupAwareMediaPlayerController(Context context, MediaQueue mediaQueue, EventBus eventBus) {
        super(mediaQueue);
        this.eventBus = eventBus;
        // The waiting text is resolved once when the controller is built, so later locale changes
        // do not update it.
        this.waitingMessage = context.getString(R.string.waiting_for_group);
    }

    public void setWaitingForGroup(boolean blockPlayback) {
        // A null message tells listeners that no waiting text should be shown.
        String message = blockPlayback? waitingMessage : null;
        // The flag changes before the event is posted, so a listener reacting to it sees the new
        // blocking state in canStart.
        playbackBlocked = blockPlayback;
        eventBus.postSticky(new MediaPathEvent(mediaService.current(), mediaService.getAdvanceMode(), message));
    }

    @Override
    public boolean canStart() {
        // A block overrides the superclass: while blocked, playback cannot start whatever the
        // queue state.
        return !playbackBlocked && super.canStart();
    }

}
