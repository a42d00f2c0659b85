/*
 * Creates SingleItemMediaEventHandlerStrategy instances for Dagger. get() resolves five providers
 * into the package-private constructor, which this class can call because it shares the package.
 * It then passes the result through the members injector before returning it. Every get() resolves
 * the providers afresh and builds a new strategy, and that strategy has no media item or controls
 * until setMediaItem and attachControls are called on it.
 */
package com.dordalix.sdk.media.player;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.vibrate.VibrateHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SingleItemMediaEventHandlerStrategy_Factory implements Factory<SingleItemMediaEventHandlerStrategy> {
  private static final boolean assertionsOff;
  /**
   * Runs after the constructor, so any injected members of the strategy or its base class are set
   * only once it exists.
   */
  private final MembersInjector<SingleItemMediaEventHandlerStrategy> membersInjector;
  private final Provider<MediaQueue> mediaControllerProvider;
  private final Provider<SettingsStore> appConfigProvider;
  private final Provider<VibrateHelper> vibrationControllerProvider;
  /**
   * Supplies the controller that the strategy's play, pause, seekTo, isPlaying and canStart
   * forward to. play only reaches it when the media queue is not empty.
   */
  private final Provider<MediaPlayerController> playbackControllerProvider;
  private final Provider<ToastHelper> toastPresenterProvider;

  static {
    assertionsOff = true;
  }

  public SingleItemMediaEventHandlerStrategy_Factory(
      MembersInjector<SingleItemMediaEventHandlerStrategy> membersInjector,
      Provider<MediaQueue> mediaControllerProvider,
      Provider<SettingsStore> appConfigProvider,
      Provider<VibrateHelper> vibrationControllerProvider,
      Provider<MediaPlayerController> playbackControllerProvider,
      Provider<ToastHelper> toastPresenterProvider) {
    // The checks run only with JVM assertions enabled; otherwise a null provider is kept and fails
    // on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mediaControllerProvider != null;
    this.mediaControllerProvider = mediaControllerProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert vibrationControllerProvider != null;
    this.vibrationControllerProvider = vibrationControllerProvider;
    assert playbackControllerProvider != null;
    this.playbackControllerProvider = playbackControllerProvider;
    assert toastPresenterProvider != null;
    this.toastPresenterProvider = toastPresenterProvider;
  }

  @Override
  public SingleItemMediaEventHandlerStrategy get() {
    // The media queue comes first here, unlike in the playlist strategy's factory, because this
    // constructor takes it first. Swapping the order would not compile, since each parameter has a
    // distinct type.
    return MembersInjectors.injectMembers(membersInjector,
        new SingleItemMediaEventHandlerStrategy(
            mediaControllerProvider.get(),
            appConfigProvider.get(),
            vibrationControllerProvider.get(),
            playbackControllerProvider.get(),
            toastPresenterProvider.get()));
  }

  /**
   * Static entry point that stores the providers without resolving any of them.
   */
  public static Factory<SingleItemMediaEventHandlerStrategy> create(
      MembersInjector<SingleItemMediaEventHandlerStrategy> membersInjector,
      Provider<MediaQueue> mediaControllerProvider,
      Provider<SettingsStore> appConfigProvider,
      Provider<VibrateHelper> vibrationControllerProvider,
      Provider<MediaPlayerController> playbackControllerProvider,
      Provider<ToastHelper> toastPresenterProvider) {
    return new SingleItemMediaEventHandlerStrategy_Factory(
        membersInjector,
        mediaControllerProvider,
        appConfigProvider,
        vibrationControllerProvider,
        playbackControllerProvider,
        toastPresenterProvider);
  }
}
