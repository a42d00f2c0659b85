/*
 * Plays one audio MediaItem by delegating to an inner Player held in an atomic slot that starts as
 * NO_OP. play() only requests audio focus. onFocusGained creates the delegate and plays it: a file
 * player when the resource has a file, otherwise a stream player. The instance subscribes to the
 * EventBus and reacts to events for its own item. Errors and finishes swap in a new delegate,
 * progress drops it, and buffering releases focus; stop() clears the slot and unsubscribes.
 */
package com.dordalix.sdk.media.player;

import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.event.BufferingEvent;
import com.dordalix.sdk.media.event.MediaEvent;
import com.dordalix.sdk.media.event.MediaFinishedEvent;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.media.event.PlaybackProgressEvent;

import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.springframework.util.ObjectUtils;

import de.greenrobot.event.EventBus;

public class AudioPlayer implements Player {
    private final MediaItem media;
    private final EventBus eventBus;
    private final PlayerFactory playerFactory;
    private final AtomicReference<Player> currentPlayer;
    private AudioFocusController focusController;
    /**
     * Volatile because EventBus runs onEvent on the posting thread. For example, DownloadTask
     * reports errors from its background thread.
     */
    private volatile boolean paused = false;

    @Inject
    public AudioPlayer(EventBus eventBus,
                       PlayerFactory playerFactory,
                       MediaItem media,
                       AudioFocusController focusController) {
        this.eventBus = eventBus;
        this.playerFactory = playerFactory;
        this.media = media;
        this.focusController = focusController;
        currentPlayer = new AtomicReference<Player>(NO_OP);
        // Registering here means events arrive from creation until stop() unregisters.
        eventBus.register(this);
    }

    private Player createPlayer() {
        return isLocalMedia() ?
                playerFactory.createFilePlayer(media) :
                playerFactory.createStreamPlayer(media);
    }

    @SuppressWarnings("unused")
    public void onEvent(MediaEvent event) {
        // nullSafeEquals treats two null items as equal, and events for other items are ignored.
        // The instanceof checks run in order, and only the first match acts.
        if (ObjectUtils.nullSafeEquals(event.getMedia(), media)) {
            if (event instanceof PlaybackErrorEvent) {
                // Swaps in a new delegate without playing it. createPlayer picks the file player
                // only if the resource reports a file at that moment.
                switchPlayer(false);
            } else if (event instanceof PlaybackProgressEvent) {
                // A player of this item reports its stop (a paused download is cancelled): it is
                // dropped, so the next focus gain makes a new one and this player still hears the
                // events of its item.
                currentPlayer.getAndSet(NO_OP).stop();
            } else if (event instanceof MediaFinishedEvent && !(getCurrentPlayer() instanceof AudioFilePlayer)) {
                // A prefetch that ends once the file player is made (the file was on disk) keeps it.
                switchPlayer(!paused);
            } else if (event instanceof BufferingEvent) {
                abandonFocus();
            }
        }
    }

    /**
     * getAndSet installs the new player and hands back the old one to be stopped. For example, a
     * finish event when pause() was not called leads to switchPlayer(true), so the fresh player
     * starts at once.
     */
    private void switchPlayer(boolean play) {
        final Player prev = createPlayer();
        currentPlayer.getAndSet(prev).stop();
        if (play) {
            prev.play();
        }
    }

    @Override
    public void pause() {
        getCurrentPlayer().pause();
        abandonFocus();
        paused = true;
    }

    private Player getCurrentPlayer() {
        return currentPlayer.get();
    }

    @Override
    public void resume() {
        getCurrentPlayer().resume();
        // pause() sets the flag, and resume() and onFocusGained() clear it.
        paused = false;
    }

    @Override
    public void play() {
        // Nothing starts here. The delegate is made and played in onFocusGained.
        focusController.requestFocus();
    }

    @Override
    public void seekTo(int pos) {
        getCurrentPlayer().seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return getCurrentPlayer().isPlaying();
    }

    @Override
    public boolean isBuffering() {
        return getCurrentPlayer().isBuffering();
    }

    @Override
    public boolean isPaused() {
        return getCurrentPlayer().isPaused();
    }

    @Override
    public int getPosition() {
        return getCurrentPlayer().getPosition();
    }

    @Override
    public int getDuration() {
        return getCurrentPlayer().getDuration();
    }

    @Override
    public void stop() {
        abandonFocus();
        currentPlayer.getAndSet(NO_OP).stop();
        // After this no events reach the instance, so the error and finish handling in onEvent
        // stops as well.
        eventBus.unregister(this);
    }

    @Override
    public void release() {
        stop();
    }

    @Override
    public void onFocusGained() {
        // if current is the no-op player - create new one
        if (getCurrentPlayer() == NO_OP) {
            // compareAndSet installs the new player only if the slot still holds NO_OP. If another
            // thread filled the slot meanwhile, the player already there is the one played below.
            currentPlayer.compareAndSet(NO_OP, createPlayer());
        }
        getCurrentPlayer().play();
        paused = false;
    }

    @Override
    public void onFocusLost() {
        // Unlike pause(), this leaves the paused flag false. A finish event during the focus loss
        // therefore still plays the new player.
        getCurrentPlayer().pause();
    }

    @Override
    public void reset() {
        resume();
    }

    @Override
    public boolean isIdle() {
        return getCurrentPlayer().isIdle();
    }

    @Override
    public boolean isPreparing() {
        return getCurrentPlayer().isPreparing();
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    private boolean isLocalMedia() {
        // Checked each time a player is created rather than cached.
        return media.getResourceItem().hasFile();
    }

    private void abandonFocus() {
        focusController.abandonFocus();
    }

    @Override
    public boolean isLocalOnly() {
        return false;
    }
}
