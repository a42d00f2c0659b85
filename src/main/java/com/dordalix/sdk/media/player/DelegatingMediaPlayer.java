/*
 * Stands in for a swappable Player: setDelegate installs the target, and every control and state
 * query goes through currentDelegate, which yields Player.NO_OP until a live delegate exists.
 * play() is the one call that may not be forwarded. For a local-only delegate, the wrapper
 * resolves the media's resource to a URI itself. When no local file exists, the condition must
 * allow it. It adds a limit parameter when the lock check reports the media as locked, then hands
 * the URI to a loader from the provider. Reads and writes of the delegate reference are
 * synchronized on this instance.
 */
package com.dordalix.sdk.media.player;

import android.net.Uri;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.poi.TourAwareLockCheck;
import com.dordalix.sdk.resource.Resource;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * A delegating MediaPlayer implementation.
 * <p/>
 * Calls are forwarded to a weakly referenced delegate, or to {@link Player#NO_OP} while none is set.
 * When the current delegate reports {@link Player#isLocalOnly()}, play() resolves the media URI
 * and hands it to a freshly provided {@link MediaLoader}.
 */
public class DelegatingMediaPlayer implements Player {

    /**
     * Held weakly so this wrapper never keeps the player alive; once it is collected, calls fall
     * through to NO_OP.
     */
    private WeakReference<Player> delegate;

    /**
     * Asked for a loader on each local-only play(); nothing here keeps the loader that is
     * returned.
     */
    private final Provider<? extends MediaLoader> playerProvider;
    private final MediaItem media;
    private final MediaEventDispatcher eventDispatcher;
    /**
     * Consulted only when the resource has no local file, where it decides whether playback by
     * path is allowed at all.
     */
    private final Condition condition;
    private final TourAwareLockCheck lockCheck;

    public DelegatingMediaPlayer(Condition condition,
                                 MediaItem media,
                                 MediaEventDispatcher eventDispatcher,
                                 Provider<? extends MediaLoader> playerProvider,
                                 TourAwareLockCheck lockCheck) {
        this.condition = condition;
        this.media = media;
        this.eventDispatcher = eventDispatcher;
        this.playerProvider = playerProvider;
        this.lockCheck = lockCheck;
    }

    @Override
    public void pause() {
        currentDelegate().pause();
    }


    @Override
    public void resume() {
        currentDelegate().resume();
    }

    @Override
    public void play() {
        // The delegate is fetched once, so the local-only check and the play call act on the same
        // instance even if setDelegate runs in between.
        Player delegate = currentDelegate();
        if (delegate.isLocalOnly()) {
            openMedia();
        } else {
            delegate.play();
        }
    }

    /**
     * A local file always wins and skips the condition check. For example, no file and an
     * unsatisfied condition means nothing is loaded, and a DOWNLOAD_FAILED error is dispatched for
     * this media instead.
     */
    private void openMedia() {
        Resource resource = media.getResourceItem();
        boolean hasFile = resource.hasFile();
        if (hasFile || condition.isSatisfied()) {
            Uri uri;
            if (hasFile) {
                uri = Uri.fromFile(resource.getFile());
            } else {
                uri = Uri.parse(resource.getPath());
            }
            // media that is not unlocked is played with a limit
            if (shouldLimitQuery()) {
                // The limit parameter is appended as the string "10000", e.g.
                // path?com.belmevo.limit=10000.
                String limit = String.valueOf(10000);
                // Uri is immutable, so buildUpon builds a new one that carries the extra query
                // parameter, and the result is reassigned.
                uri = uri
                        .buildUpon()
                        .appendQueryParameter("com.belmevo.limit", limit)
                        .build();
            }
            playerProvider.get().load(uri);
        } else {
            eventDispatcher.dispatchError(media, PlaybackErrorEvent.ErrorType.DOWNLOAD_FAILED);
        }

    }

    private boolean shouldLimitQuery() {
        return !lockCheck.isUnlocked(media);
    }

    @Override
    public void seekTo(int pos) {
        currentDelegate().seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return currentDelegate().isPlaying();
    }

    @Override
    public boolean isBuffering() {
        return currentDelegate().isBuffering();
    }

    @Override
    public boolean isPaused() {
        return currentDelegate().isPaused();
    }

    @Override
    public int getPosition() {
        return currentDelegate().getPosition();
    }

    @Override
    public int getDuration() {
        return currentDelegate().getDuration();
    }

    @Override
    public void stop() {
        currentDelegate().stop();
    }

    @Override
    public void release() {
        currentDelegate().release();
    }

    @Override
    public void reset() {
        currentDelegate().reset();
    }

    @Override
    public boolean isIdle() {
        return currentDelegate().isIdle();
    }

    @Override
    public boolean isPreparing() {
        return currentDelegate().isPreparing();
    }

    /**
     * Always false, whatever the delegate would report.
     */
    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void onFocusGained() {
        currentDelegate().onFocusGained();
    }

    @Override
    public void onFocusLost() {
        currentDelegate().onFocusLost();
    }

    /**
     * Attach and detach stop here and are not forwarded to the delegate.
     */
    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    /**
     * Returns NO_OP both before the first setDelegate and after the delegate has been
     * garbage-collected, so callers need no null check.
     */
    private synchronized Player currentDelegate() {
        Player result = null;
        if (delegate != null) {
            result = delegate.get();
        }
        return (result == null) ? Player.NO_OP : result;
    }

    @Override
    public boolean isLocalOnly() {
        return false;
    }

    /**
     * Replaces any previous delegate. Passing null wraps null, so later calls fall back to NO_OP.
     * The caller must keep its own strong reference, or the delegate may be collected.
     */
    public synchronized void setDelegate(Player delegate) {
        this.delegate = new WeakReference<>(delegate);
    }

}
