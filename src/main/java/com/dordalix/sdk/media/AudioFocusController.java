package com.dordalix.sdk.media;

import android.media.AudioManager;
import android.os.Looper;
import android.os.Message;

import com.dordalix.sdk.media.player.MediaPlayer2;
import com.dordalix.sdk.util.DelayedTask;

import javax.inject.Inject;

/**
 * Drives the player from audio focus changes through two states: holding focus and waiting to
 * request it. All work runs on the main looper.
 */
public class AudioFocusController extends com.b.a.a.a.c implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Active while focus is held. Pause requests give focus back only after the 300 ms delay, so a
     * quick resume keeps it.
     */
    class FocusHoldState extends com.b.a.a.a.b_2 {
        // Gives up the audio focus shortly after a pause request
        private final DelayedTask releaseTimer = new DelayedTask(new Runnable() {
            @Override
            public void run() {
                AudioFocusController.this.b(5);
            }
        }, 300);

        public FocusHoldState() {}

        @Override
        public void a() {
            super.a();
            AudioFocusController.this.player.onFocusGained();
        }

        @Override
        public void b() {
            releaseTimer.cancel();
            super.b();
        }

        @Override
        public boolean a(Message message) {
            switch (message.what) {
                // Falls through on purpose: a new focus request also cancels any pending release.
                case 1:
                    AudioFocusController.this.player.onFocusGained();
                case 6:
                    releaseTimer.cancel();
                    break;
                // Pause or permanent loss: release only once the delay runs out.
                case 2:
                    releaseTimer.schedule();
                    break;
                // Transient loss keeps the focus request registered and only switches state.
                case 3:
                    AudioFocusController.this.a((com.b.a.a.a.a_2) AudioFocusController.this.requestState);
                    break;
                case 5:
                    // Focus is abandoned before switching, so a later request starts from scratch.
                    AudioFocusController.this.audioManager.abandonAudioFocus(AudioFocusController.this);
                    AudioFocusController.this.a((com.b.a.a.a.a_2) AudioFocusController.this.requestState);
                    break;
            }
            return super.a(message);
        }
    }

    /**
     * Initial state. Entering it tells the player focus is gone.
     */
    class RequestFocusState extends com.b.a.a.a.b_2 {
        @Override
        public void a() {
            super.a();
            AudioFocusController.this.player.onFocusLost();
        }

        @Override
        public boolean a(Message message) {
            switch (message.what) {
                case 1:
                    // Stream 3 is STREAM_MUSIC and 2 is AUDIOFOCUS_GAIN_TRANSIENT. A result of 1
                    // means granted. When refused, the state stays put until focus comes back.
                    if (AudioFocusController.this.audioManager.requestAudioFocus(AudioFocusController.this, 3, 2) ==
                            1) {
                        AudioFocusController.this.a((com.b.a.a.a.a_2) AudioFocusController.this.holdState);
                    }
                    break;
                // Focus came back by itself after a transient loss.
                case 4:
                    AudioFocusController.this.a((com.b.a.a.a.a_2) AudioFocusController.this.holdState);
                    break;
            }
            return super.a(message);
        }
    }

    private AudioManager audioManager;
    private FocusHoldState holdState;
    private MediaPlayer2 player;
    private RequestFocusState requestState;

    @Inject
    public AudioFocusController(AudioManager audioManager, MediaPlayer2 mediaPlayer) {
        super("AudioFocusHelper", Looper.getMainLooper());
        this.audioManager = audioManager;
        this.player = mediaPlayer;
        this.holdState = new FocusHoldState();
        this.requestState = new RequestFocusState();
        // Both states are registered before requestState is chosen as the starting state.
        a(this.holdState);
        a(this.requestState);
        b(this.requestState);
        g_();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // -2 is AUDIOFOCUS_LOSS_TRANSIENT, 1 is AUDIOFOCUS_GAIN and -1 is AUDIOFOCUS_LOSS. A
        // permanent loss is handled like abandonFocus. Other values, such as ducking, are ignored.
        if (focusChange == -2) {
            b(3);
        } else if (focusChange == 1) {
            b(4);
        } else if (focusChange == -1) {
            b(2);
        }
    }

    public void requestFocus() {
        b(1);
    }

    public void abandonFocus() {
        b(2);
    }
}
