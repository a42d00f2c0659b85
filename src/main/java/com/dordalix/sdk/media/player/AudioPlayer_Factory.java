/*
 * Dagger factory that builds an AudioPlayer from four providers, calling each provider once per
 * get().
 */
package com.dordalix.sdk.media.player;

import javax.inject.Provider;

import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.MediaItem;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

public final class AudioPlayer_Factory implements Factory<AudioPlayer> {
  @SuppressWarnings("all")
  private static final boolean $assertionsDisabled = true;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PlayerFactory> playerFactoryProvider;
  private final Provider<MediaItem> mediaProvider;
  private final Provider<AudioFocusController> focusControllerProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public AudioPlayer_Factory(
      Provider<EventBus> eventBusProvider,
      Provider<PlayerFactory> playerFactoryProvider,
      Provider<MediaItem> mediaProvider,
      Provider<AudioFocusController> focusControllerProvider) {
      if (!$assertionsDisabled && eventBusProvider == null) {
        throw new AssertionError();
      }
    this.eventBusProvider = eventBusProvider;
      if (!$assertionsDisabled && playerFactoryProvider == null) {
        throw new AssertionError();
      }
    this.playerFactoryProvider = playerFactoryProvider;
      if (!$assertionsDisabled && mediaProvider == null) {
        throw new AssertionError();
      }
    this.mediaProvider = mediaProvider;
      if (!$assertionsDisabled && focusControllerProvider == null) {
        throw new AssertionError();
      }
    this.focusControllerProvider = focusControllerProvider;
  }

  @Override
  public AudioPlayer get() {
    // Each call yields a new AudioPlayer, which registers itself on the event bus in its
    // constructor. Every instance built here receives media events until its stop().
    // PlayerFactoryImpl builds AudioPlayer directly with new instead of using this factory.
    return new AudioPlayer(
        eventBusProvider.get(),
        playerFactoryProvider.get(),
        mediaProvider.get(),
        focusControllerProvider.get());
  }

  /**
   * Static creator that returns the same factory typed as the Factory interface.
   */
  public static Factory<AudioPlayer> create(
      Provider<EventBus> eventBusProvider,
      Provider<PlayerFactory> playerFactoryProvider,
      Provider<MediaItem> mediaProvider,
      Provider<AudioFocusController> focusControllerProvider) {
    return new AudioPlayer_Factory(
        eventBusProvider,
        playerFactoryProvider,
        mediaProvider,
        focusControllerProvider);
  }
}
