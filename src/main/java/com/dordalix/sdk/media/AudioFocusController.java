/*
 * Tracks audio focus with a two-state machine and tells the player when focus is held or lost. The
 * public calls and the platform focus listener only post integer messages, and the current state
 * decides what each message does. The request state asks the AudioManager for focus on message 1.
 * It moves to the hold state when that request returns 1 or when message 4 arrives. The hold state
 * schedules a delayed release on message 2; when the release fires it abandons focus and goes back
 * to the request state.
 */
package com.dordalix.sdk.media;

import android.media.AudioManager;
import android.os.Looper;
import android.os.Message;

import com.dordalix.sdk.media.player.Player;
import com.dordalix.sdk.util.DelayedTask;

import javax.inject.Inject;

public class AudioFocusController extends com.statemachine.android.internal.util.StateMachine implements AudioManager.OnAudioFocusChangeListener {
    /**
     * State entered once focus is held; entering it tells the player that focus was gained.
     */
    class FocusHoldState extends com.statemachine.android.internal.util.State {
        // Gives up the audio focus shortly after a pause request
        private final DelayedTask releaseTimer = new DelayedTask(new Runnable() {
            @Override
            public void run() {
                AudioFocusController.this.sendMessage(5);
            }
        }, 300);

        public FocusHoldState() {}

        @Override
        public void enter() {
            super.enter();
            AudioFocusController.this.player.onFocusGained();
        }

        @Override
        public void exit() {
            // Cancelling here stops a release that is still scheduled from posting message 5 after
            // the state has changed.
            releaseTimer.cancel();
            super.exit();
        }

        @Override
        public boolean processMessage(Message message) {
            // Message 1 notifies the player again and then falls through into 6, so both cancel a
            // pending release. Message 3 leaves without abandoning focus, while 5, which only
            // releaseTimer posts, abandons focus first.
            switch (message.what) {
                case 1:
                    AudioFocusController.this.player.onFocusGained();
                case 6:
                    releaseTimer.cancel();
                    break;
                case 2:
                    releaseTimer.schedule();
                    break;
                case 3:
                    AudioFocusController.this.changeState(AudioFocusController.this.requestState);
                    break;
                case 5:
                    AudioFocusController.this.audioManager.abandonAudioFocus(AudioFocusController.this);
                    AudioFocusController.this.changeState(AudioFocusController.this.requestState);
                    break;
            }
            return super.processMessage(message);
        }
    }

    /**
     * Waiting state, whose entry tells the player focus is gone; message 2 has no case here.
     */
    class RequestFocusState extends com.statemachine.android.internal.util.State {
        @Override
        public void enter() {
            super.enter();
            AudioFocusController.this.player.onFocusLost();
        }

        @Override
        public boolean processMessage(Message message) {
            switch (message.what) {
                case 1:
                    // Only a return value of 1 moves to the hold state; any other result keeps
                    // waiting for message 4 from the focus listener.
                    if (AudioFocusController.this.audioManager.requestAudioFocus(AudioFocusController.this, 3, 2) ==
                            1) {
                        AudioFocusController.this.changeState(AudioFocusController.this.holdState);
                    }
                    break;
                case 4:
                    AudioFocusController.this.changeState(AudioFocusController.this.holdState);
                    break;
            }
            return super.processMessage(message);
        }
    }

    private AudioManager audioManager;
    private FocusHoldState holdState;
    private Player player;
    private RequestFocusState requestState;

    @Inject
    public AudioFocusController(AudioManager audioManager, Player mediaPlayer) {
        super("AudioFocusHelper", Looper.getMainLooper());
        this.audioManager = audioManager;
        this.player = mediaPlayer;
        this.holdState = new FocusHoldState();
        this.requestState = new RequestFocusState();
        addState(this.holdState);
        addState(this.requestState);
        // Starts in the request state, so focus is held only after a request succeeds.
        setInitialState(this.requestState);
        start();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Maps platform values to messages: -2 becomes 3, 1 becomes 4, and -1 becomes 2, the same
        // as abandonFocus. Any other value is dropped.
        if (focusChange == -2) {
            sendMessage(3);
        } else if (focusChange == 1) {
            sendMessage(4);
        } else if (focusChange == -1) {
            sendMessage(2);
        }
    }

    public void requestFocus() {
        sendMessage(1);
    }

    public void abandonFocus() {
        sendMessage(2);
    }
}
