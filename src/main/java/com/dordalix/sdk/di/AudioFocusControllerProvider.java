/*
 * Resolves an AudioManager and a Player on every get() call and hands both to
 * SdkApplicationModule, which assembles the focus controller. The factory keeps no instance
 * between calls.
 */
package com.dordalix.sdk.di;

import android.media.AudioManager;

import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.player.Player;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This factory builds an AudioFocusController from the system AudioManager and a Player,
 * both of which come from providers.
 */
public final class AudioFocusControllerProvider implements Factory<AudioFocusController> {
  private final SdkApplicationModule module;
  private final Provider<AudioManager> audioManager;
  private final Provider<Player> audioPlayer;

  public AudioFocusControllerProvider(SdkApplicationModule module, Provider<AudioManager> audioManager, Provider<Player> audioPlayer) {  
    // Java assert statements run only when assertions are enabled, so otherwise a null argument is
    // stored silently and surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert audioManager != null;
    this.audioManager = audioManager;
    assert audioPlayer != null;
    this.audioPlayer = audioPlayer;
  }

  @Override
  public AudioFocusController get() {  
    // Arguments are evaluated left to right, so the AudioManager provider is consulted before the
    // Player provider, and a null controller from the module is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAudioFocusHelper(audioManager.get(), audioPlayer.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioFocusController> create(SdkApplicationModule module, Provider<AudioManager> audioManager, Provider<Player> audioPlayer) {  
    return new AudioFocusControllerProvider(module, audioManager, audioPlayer);
  }
}
