/*
 * Acts as a Player that plays nothing and only measures time. play posts this object on a Handler
 * (the main looper by default) to fire after durationMs, and run then reports the item through
 * dispatchBuffering. startTime is the state that getPosition, isPlaying and stop all read; zero
 * means no timer is running. stop reports the elapsed time through dispatchProgress only while the
 * period has not run out, and release cancels the pending callback. Most other Player methods are
 * no-ops or return fixed values.
 */
package com.dordalix.sdk.media.player;

import android.os.Handler;
import android.os.Looper;

import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.tour.model.IndexedTourItem;

/**
 * MediaPlayer proxy to schedule simple playback timer.
 */
public class PlaybackTimer implements Player, Runnable {

    private final Handler handler;
    private final MediaEventDispatcher eventBus;
    private final IndexedTourItem item;
    private final int durationMs;

    /**
     * Wall-clock milliseconds at the last play call; 0 means no timer is running, which
     * getPosition and isPlaying both rely on.
     */
    private long startTime;

    public PlaybackTimer(MediaEventDispatcher eventBus, IndexedTourItem item) {
        // This constructor uses the main thread's looper, so run executes on the main thread.
        this(new Handler(Looper.getMainLooper()), eventBus, item);
    }

    public PlaybackTimer(Handler handler, MediaEventDispatcher eventBus, IndexedTourItem item) {
        this.handler = handler;
        this.eventBus = eventBus;
        this.item = item;
        // The duration is the item's index value read as milliseconds; it is both the timer delay
        // and the duration reported in events.
        durationMs = item.getIndex();
    }

    @Override
    public int getPosition() {
        // Elapsed wall-clock time since play, not capped, so once the delay has passed it exceeds
        // getDuration until cancelTimer zeroes startTime.
        return startTime > 0 ? (int) (System.currentTimeMillis() - startTime) : 0;
    }

    @Override
    public int getDuration() {
        return durationMs;
    }

    @Override
    public boolean isLive() {
		return false;
	}

	@Override
	public boolean isIdle() {
		return false;
	}

    @Override
    public boolean isPlaying() {
        // Example: with duration 5000 and a start 3000 ms ago, position 3000 is below 5000, so
        // this is true; after 5000 ms it turns false even though startTime stays set.
        return startTime > 0 && getPosition() < getDuration();
    }

    @Override
	public boolean isPreparing() {
		return false;
	}

	@Override
    public void seekTo(int position) {
        // do nothing
    }

    @Override
    public void play() {
        // Cancelling first makes a repeated play restart the period instead of leaving two pending
        // callbacks.
        cancelTimer();
        startTime = System.currentTimeMillis();
        handler.postDelayed(this, durationMs);
        // dispatchRemoved is sent once per play call, right after scheduling.
        eventBus.dispatchRemoved(item);
    }

    private void cancelTimer() {
        startTime = 0;
        // Removes only callbacks posted with this Runnable, so other posts on a shared handler
        // stay queued.
        handler.removeCallbacks(this);
    }

    @Override
    public void pause() {
        // do nothing
    }

    @Override
    public void resume() {
        // do nothing
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public boolean isLocalOnly() {
        return false;
    }

    @Override
    public void onFocusGained() {
        // do nothing
    }

    @Override
    public void onFocusLost() {
        // do nothing
    }

    @Override
    public void stop() {
        // Only an unfinished period is reported; once elapsed time reaches durationMs, stop does
        // nothing.
        if (isPlaying()) {
            // Elapsed time must be read before cancelTimer zeroes startTime.
            int currentPos = (int) (System.currentTimeMillis() - startTime);
            cancelTimer();
            eventBus.dispatchProgress(item, currentPos, durationMs);
        }
    }

    @Override
    public void run() {
        // Runs on the handler's thread durationMs after play, unless stop or release removed it
        // first.
        eventBus.dispatchBuffering(item, durationMs);
    }

    @Override
    public void release() {
        cancelTimer();
    }

	@Override
	public void onAttach() {
		// Nothing to attach
	}

	@Override
	public void onDetach() {
		// Nothing to detach
	}
}
