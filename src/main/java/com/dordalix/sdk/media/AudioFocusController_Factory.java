/*
 * Builds an AudioFocusController from the current audio manager and player providers, then runs
 * member injection on it.
 */
package com.dordalix.sdk.media;

import android.media.AudioManager;

import com.dordalix.sdk.media.player.Player;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AudioFocusController_Factory implements Factory<AudioFocusController> {
    private final Provider<AudioManager> audioManagerProvider;
    private final MembersInjector<AudioFocusController> membersInjector;
    private final Provider<Player> playerProvider;

    public AudioFocusController_Factory(MembersInjector<AudioFocusController> membersInjector, Provider<AudioManager> audioManagerProvider, Provider<Player> playerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // later, at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert audioManagerProvider != null;
        this.audioManagerProvider = audioManagerProvider;
        assert playerProvider != null;
        this.playerProvider = playerProvider;
    }

    @Override
    public AudioFocusController get() {
        // Each call resolves both providers again and constructs a new controller, whose
        // constructor also starts its state machine.
        return MembersInjectors.injectMembers(this.membersInjector, new AudioFocusController(this.audioManagerProvider.get(), this.playerProvider.get()));
    }

    /**
     * Static shortcut that passes its arguments straight to the constructor.
     */
    public static Factory<AudioFocusController> create(MembersInjector<AudioFocusController> membersInjector, Provider<AudioManager> audioManagerProvider, Provider<Player> playerProvider) {
        return new AudioFocusController_Factory(membersInjector, audioManagerProvider, playerProvider);
    }
}
