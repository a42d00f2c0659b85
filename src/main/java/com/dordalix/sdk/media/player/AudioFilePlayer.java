/*
 * Plays one MediaItem through a given MediaPlayer by forwarding every Player call to the current
 * state object. PreparingState attaches the prepare and error listeners at construction, and play
 * calls prepareAsync. onPrepared then installs PlayingState, which starts playback or, if a pause
 * arrived meanwhile, sends a stopped event instead. stop, release and any error switch state to
 * Player.NO_OP, so later calls do nothing, and stop and release also free the MediaPlayer. Items
 * that lockCheck does not report as unlocked restart from 0, fade out and then pause on a
 * main-looper handler. All outcomes reach listeners only as MediaEventDispatcher events.
 */
package com.dordalix.sdk.media.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dordalix.sdk.media.MediaItem;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.PlaybackErrorEvent;
import com.dordalix.sdk.poi.TourAwareLockCheck;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implementation of {@link Player}, backed by Android MediaPlayer.
 */
public class AudioFilePlayer implements Player {

    /**
     * Delegates each call to state, which moves from PreparingState to PlayingState and then to
     * NO_OP. player is null once stopped or released.
     */
    private MediaPlayer player;
    /**
     * Receives every playback event for item, whether it comes from a caller thread, a MediaPlayer
     * callback or a handler message.
     */
    final MediaEventDispatcher eventBus;
    final MediaItem item;

    /**
     * Volatile, so a state swapped inside a listener callback is seen by callers on other threads.
     */
    volatile Player state;
	/**
	 * Asked again on every play and pause, so a change in unlock status takes effect at the next
	 * of those calls.
	 */
	private TourAwareLockCheck lockCheck;

	/**
	 * True when lockCheck does not report item as unlocked. It decides the seek-and-fade on play
	 * and the volume reset on pause.
	 */
	private boolean isLocked() {
		return !lockCheck.isUnlocked(item);
	}

    /**
     * Attaching the first state's listeners here replaces any prepared and error listeners already
     * on player. The player must already accept prepareAsync, which the first play calls.
     */
    public AudioFilePlayer(MediaEventDispatcher eventBus, MediaItem item, MediaPlayer player,
						TourAwareLockCheck lockCheck) {
        this.eventBus = eventBus;
        this.item = item;
        this.player = player;
		this.lockCheck = lockCheck;
        state = new PreparingState();
    }

    @Override
    public void stop() {

        // The state reports progress while the player is still usable, then NO_OP makes later calls
        // no-ops. Throwables are swallowed, so a repeated stop after player was nulled does not
        // throw.
        try {
            state.stop();
            state =  Player.NO_OP;
            player.release();
            player = null;
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void pause() {

        // What happens depends on state: a queued flag while preparing, a real pause while
        // playing, and nothing after NO_OP.
        state.pause();
    }

    @Override
    public void seekTo(int position) {

        state.seekTo(position);
    }

    public boolean isLive() {

        // Every state shown returns false, NO_OP included.
        return state.isLive();
    }

    public boolean isIdle() {

        // Only NO_OP reports idle, so this turns true after stop, release or an error.
        return  state.isIdle();
    }

    public boolean isPlaying() {

        return state.isPlaying();
    }

    public boolean isPreparing() {

        return state.isPreparing();
    }

    public int getDuration() {

        // Reads 0 while preparing and after NO_OP. Only PlayingState asks the MediaPlayer.
        return state.getDuration();
    }

    public int getPosition() {

        return state.getPosition();
    }

    @Override
    public void play() {

        // The first call starts preparation. Once playing, the call starts or restarts the player.
        state.play();
    }

    @Override
    public void release() {
        // Both real states leave release empty. The work here is switching to NO_OP and freeing the
        // player.
        try {
            state.release();
            state = Player.NO_OP;
            player.release();
            player = null;
        } catch (Throwable e) {
            // Do nothing
        }
    }

    @Override
    public void onAttach() {
        // not implemented
    }

    @Override
    public void onDetach() {
        // not implemented
    }

    @Override
    public void resume() {
        state.resume();
    }

    @Override
    public boolean isBuffering() {
        return state.isBuffering();
    }

    @Override
    public boolean isPaused() {
        return state.isPaused();
    }

    @Override
    public void reset() {
        // not implemented
    }

    @Override
    public boolean isLocalOnly() {
        // Fixed false, even after state becomes NO_OP, whose own isLocalOnly returns true.
        return false;
    }

    @Override
    public void onFocusGained() {
        // not implemented
    }

    @Override
    public void onFocusLost() {
        // not implemented
    }

    /**
     * Local state of {@code AudioFilePlayer}, handling events after {@link MediaPlayer#prepareAsync} call
     * and before {@link MediaPlayer.OnPreparedListener#onPrepared} callback.
     */
    private class PreparingState implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, Player {
        /**
         * preparing ensures prepareAsync runs once. pauseRequested records a pause that arrives
         * before onPrepared.
         */
        AtomicBoolean preparing = new AtomicBoolean();
        AtomicBoolean pauseRequested = new AtomicBoolean();

        {
            // The initializer runs during construction, so the listeners are set before any play
            // can call prepareAsync.
            attachListeners(this);
        }

        /**
         * Called with null once preparation ends, which detaches both listeners so later callbacks
         * stop reaching this state.
         */
        private void attachListeners(PreparingState listeners) {

            player.setOnPreparedListener(listeners);
            player.setOnErrorListener(listeners);
        }

        @Override
        public void stop() {

            // Runs before the outer stop switches to NO_OP and releases player, so the player can
            // still be read.
            AudioFilePlayer.this.reportProgress();
        }

        @Override
        public void pause() {

            // Only recorded here. onPrepared reads the flag and holds playback instead of starting
            // it.
            pauseRequested.set(true);
        }

        @Override
        public void play() {

            // Repeated play calls while preparing only cancel a pending pause.
            if (preparing.compareAndSet(false, true)) {
                // The outcome arrives later through onPrepared or onError, which the initializer
                // attached.
                player.prepareAsync();
            }
            // Cleared on every call, so a play after a queued pause lets playback start once
            // prepared.
            pauseRequested.set(false);
        }

        @Override
        public boolean isPreparing() {

            // False before the first play as well as after onPrepared.
            return preparing.get();
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // Any preparation error ends in NO_OP with a PLAYER_ERROR event. Returning true marks
            // it handled, so MediaPlayer does not call completion.
            AudioFilePlayer.this.switchToError();

            return true;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // A prepared callback is ignored unless play began the preparation.
            if (preparing.compareAndSet(true, false)) {
                // remove obsolete listeners
                attachListeners(null);

                // new state is ready now
                boolean pauseNotified = pauseRequested.get();
                // A pause during preparation makes the first play of the new state send
                // dispatchStarted instead of dispatchRemoved.
                state = new PlayingState(pauseNotified);

                if (pauseNotified) {
                    // The player stays prepared but unstarted, and listeners get a stopped event
                    // instead.
                    eventBus.dispatchStopped(item);
                } else {
                    // state is now PlayingState, so this starts the player. Its flag is false, so
                    // dispatchRemoved is sent.
                    state.play();
                }
            }
        }

        /**
         * A seek made before preparation finishes is dropped, not kept for later.
         */
        @Override
        public void seekTo(int position) {
            // do nothing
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
            return false;
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public int getPosition() {
            return 0;
        }

        @Override
        public void release() {
        	// not implemented	
		}
        
        @Override
        public void resume() {
            // Same as play: starts preparation if needed and cancels a queued pause.
            play();
        }

        @Override
        public boolean isBuffering() {
            return false;
        }

        @Override
        public boolean isPaused() {
            // Reports a queued pause even though the player has not started yet.
            return pauseRequested.get();
        }

        @Override
        public void reset() {
            // not implemented
        }

        @Override
        public boolean isLocalOnly() {
            return false;
        }

        @Override
        public void onFocusGained() {
            // not implemented
        }

        @Override
        public void onFocusLost() {
            // not implemented
        }

		@Override
		public void onAttach() {
			// not implemented
		}
		
		@Override
		public void onDetach() {
			// not implemented
		}
    }

    /**
     * Local state of {@code AudioFilePlayer}, handling events after
     * {@link MediaPlayer.OnPreparedListener#onPrepared} call and before
     * {@link MediaPlayer#release} or {@link MediaPlayer#stop} call.
     */
    private class PlayingState implements MediaPlayer.OnCompletionListener, Handler.Callback, Player {
        /**
         * Set by onCompletion and cleared by play. Volatile, so a value set in a callback is seen
         * by callers on other threads.
         */
        private volatile boolean completed;
        /**
         * Bound to the main looper, so fade steps and the pause they end in run on the main
         * thread, whatever thread called play.
         */
        private final Handler handler = new Handler(Looper.getMainLooper(), this);
        private final AtomicBoolean pauseNotified;

        private PlayingState(boolean pauseNotified) {
            // Tracks whether a stopped event was sent, so each pause notifies once and the next
            // start sends dispatchStarted.
            this.pauseNotified = new AtomicBoolean(pauseNotified);
            // Replaces any completion listener on player, so only this state reacts to the end of
            // playback.
            player.setOnCompletionListener(this);
        }

        @Override
        public void stop() {
            // Pending fade and pause messages are dropped before the outer stop releases the
            // player.
            handler.removeMessages(VOLUME_UPDATE);
            handler.removeMessages(PAUSE_FOR_AUDIO_SWITCH);
            // After completion, the full duration was already reported, so no progress is sent.
            if (!completed) {
                AudioFilePlayer.this.reportProgress();
            }
        }

        @Override
        public void pause() {
            try {
                // A pause cancels a fade in progress. The next play of a locked item starts a new
                // fade from the beginning.
                handler.removeMessages(VOLUME_UPDATE);
                handler.removeMessages(PAUSE_FOR_AUDIO_SWITCH);
                // After completion nothing is paused and no stopped event is sent.
                if (!completed) {
                    player.pause();
					// Locked items get full volume back after a pause, since the fade may have
					// lowered it.
					if (AudioFilePlayer.this.isLocked()) {
						AudioFilePlayer.this.player.setVolume(1.0f, 1.0f);
					}
                    // Repeated pauses send only one stopped event. play clears the flag again.
                    if (pauseNotified.compareAndSet(false, true)) {
                        eventBus.dispatchStopped(AudioFilePlayer.this.item);
                    }
                }
            } catch (Throwable t) {
                // Any throwable, here as in play and seekTo, ends in NO_OP with a PLAYER_ERROR
                // event.
                switchToError();
            }
        }

        @Override
        public void play() {
            try {
                // Cleared so getPosition reads the player again after a replay.
                completed = false;
				// Locked items always restart from 0. After 8200 ms the volume fades from 0.9 to
				// 0.1 in 200 ms steps, then playback pauses. Example: 0.9 at 8.2 s, 0.1 at 9.8 s,
				// then the pause.
				if (AudioFilePlayer.this.isLocked()) {
					player.seekTo(0);
					handler.sendMessageDelayed(handler.obtainMessage(VOLUME_UPDATE, VOLUME_INITIAL_VALUE, 0), VOLUME_UPDATE_TIME);
				}
                // start also continues after a pause, and after completion it plays again from the
                // start.
                player.start();
                // The flag is true after a pause, so a resumed play sends dispatchStarted;
                // otherwise dispatchRemoved is sent.
                if (pauseNotified.compareAndSet(true, false)) {
                    eventBus.dispatchStarted(AudioFilePlayer.this.item);
                } else {
                    eventBus.dispatchRemoved(AudioFilePlayer.this.item);
                }
            } catch (Throwable t) {
                switchToError();
            }
        }

        @Override
        public void seekTo(int position) {
            try {
                player.seekTo(position);
            } catch (Throwable t) {
                switchToError();
            }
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
            // Asks the MediaPlayer directly, so this is false while paused, after completion and
            // before start.
            return player.isPlaying();
        }

        @Override
        public boolean isPreparing() {
            return false;
        }

        @Override
        public int getDuration() {
            return player.getDuration();
        }

        @Override
        public int getPosition() {
            // Reads 0 after completion until the next play.
            return completed ? 0 : player.getCurrentPosition();
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // drop pending volume and pause messages
            handler.removeMessages(VOLUME_UPDATE);
            handler.removeMessages(PAUSE_FOR_AUDIO_SWITCH);

            // Makes getPosition read 0 and keeps stop from sending a progress event.
            completed = true;
            // The end is reported through dispatchBuffering, with the full duration as its value.
            eventBus.dispatchBuffering(AudioFilePlayer.this.item, player.getDuration());
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the main looper. true is returned for every message, unknown codes included.
            switch (msg.what) {
                case VOLUME_UPDATE: {
                    // Skips the step once player has been nulled by stop or release.
                    if (player != null) {
                        int value = msg.arg1;
                        // Converts tenths to a fraction: 9 becomes 0.9 and 1 becomes 0.1.
                        float newValue = ((float) value) / 10.0f;
                        player.setVolume(newValue, newValue);
                        // Value 1 is the last step. Instead of another fade step, it queues the
                        // pause with no delay.
                        if (value > 1) {
                            handler.sendMessageDelayed(handler.obtainMessage(VOLUME_UPDATE, value - 1, 0), 200);
                        } else {
                            handler.sendEmptyMessage(PAUSE_FOR_AUDIO_SWITCH);
                        }
                    }
                    break;
                }
                case PAUSE_FOR_AUDIO_SWITCH: {
                    // The normal pause: the player pauses, a locked item gets full volume back,
                    // and a stopped event goes out only once.
                    pause();
                    break;
                }
            }

            return true;
        }

        @Override
        public void release() {
        	// not implemented	
		}
        
        @Override
        public void resume() {
            // resume is play here, so a locked item starts over from 0 instead of continuing.
            play();
        }

        @Override
        public boolean isBuffering() {
            return false;
        }

        @Override
        public boolean isPaused() {
            // True after a pause until the next play. Also true from creation when a pause was
            // queued during preparation.
            return pauseNotified.get();
        }

        @Override
        public void reset() {
            // not implemented
        }

        @Override
        public boolean isLocalOnly() {
            return false;
        }

        @Override
        public void onFocusGained() {
            // not implemented
        }

        @Override
        public void onFocusLost() {
            // not implemented
        }

		@Override
		public void onAttach() {
			// not implemented
		}
		
		@Override
		public void onDetach() {
			// not implemented
		}
    }

    /**
     * Fade start in tenths of full volume: 9 means 0.9. VOLUME_UPDATE_TIME is the delay in ms
     * before the fade. 3 and 4 are message codes for PlayingState's handler.
     */
    final static int VOLUME_INITIAL_VALUE = 9;
    final static int VOLUME_UPDATE_TIME = 8200;
    final static int VOLUME_UPDATE = 3;
    final static int PAUSE_FOR_AUDIO_SWITCH = 4;

    /**
     * Does not release player. The player stays allocated until stop or release frees it.
     */
    private void switchToError() {
        state = Player.NO_OP;
        eventBus.dispatchError(item, PlaybackErrorEvent.ErrorType.PLAYER_ERROR);
    }

    /**
     * Position and duration come straight from the MediaPlayer, in its milliseconds, not from the
     * current state.
     */
    private void reportProgress() {

        // Needs an unreleased player. stop() calls this before player.release().
        eventBus.dispatchProgress(item, player.getCurrentPosition(), player.getDuration());
    }
}
