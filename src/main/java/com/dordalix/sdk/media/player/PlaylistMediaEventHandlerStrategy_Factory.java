/*
 * Creates PlaylistMediaEventHandlerStrategy instances for Dagger in two steps. First, get()
 * resolves five providers into the constructor; then it hands the new object to the members
 * injector for any field or method injection declared on the class or its base. Providers are
 * stored once at construction and resolved again on every get() call, so each call yields a
 * separate strategy.
 */
package com.dordalix.sdk.media.player;

import android.os.Handler;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.vibrate.VibrateHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlaylistMediaEventHandlerStrategy_Factory implements Factory<PlaylistMediaEventHandlerStrategy> {
  private static final boolean assertionsOff;
  /**
   * Applied after construction, so injected members are filled only once the constructor has
   * finished. injectMembers returns the same instance it was given, which lets get() return its
   * result directly.
   */
  private final MembersInjector<PlaylistMediaEventHandlerStrategy> membersInjector;
  private final Provider<SettingsStore> appConfigProvider;
  private final Provider<VibrateHelper> vibrationControllerProvider;
  private final Provider<MediaQueue> mediaControllerProvider;
  private final Provider<ToastHelper> toastPresenterProvider;
  private final Provider<Handler> handlerProvider;

  static {
    assertionsOff = true;
  }

  public PlaylistMediaEventHandlerStrategy_Factory(
      MembersInjector<PlaylistMediaEventHandlerStrategy> membersInjector,
      Provider<SettingsStore> appConfigProvider,
      Provider<VibrateHelper> vibrationControllerProvider,
      Provider<MediaQueue> mediaControllerProvider,
      Provider<ToastHelper> toastPresenterProvider,
      Provider<Handler> handlerProvider) {
    // These checks only fire with JVM assertions enabled; otherwise a null provider is stored and
    // fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert vibrationControllerProvider != null;
    this.vibrationControllerProvider = vibrationControllerProvider;
    assert mediaControllerProvider != null;
    this.mediaControllerProvider = mediaControllerProvider;
    assert toastPresenterProvider != null;
    this.toastPresenterProvider = toastPresenterProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public PlaylistMediaEventHandlerStrategy get() {
    // The handler resolved here is the one the strategy posts its prefetch checks to, so those
    // checks run on that handler's thread rather than on the thread that delivered the event.
    return MembersInjectors.injectMembers(membersInjector,
        new PlaylistMediaEventHandlerStrategy(
            appConfigProvider.get(),
            vibrationControllerProvider.get(),
            mediaControllerProvider.get(),
            toastPresenterProvider.get(),
            handlerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; no provider is resolved until get() is
   * called.
   */
  public static Factory<PlaylistMediaEventHandlerStrategy> create(
      MembersInjector<PlaylistMediaEventHandlerStrategy> membersInjector,
      Provider<SettingsStore> appConfigProvider,
      Provider<VibrateHelper> vibrationControllerProvider,
      Provider<MediaQueue> mediaControllerProvider,
      Provider<ToastHelper> toastPresenterProvider,
      Provider<Handler> handlerProvider) {
    return new PlaylistMediaEventHandlerStrategy_Factory(
        membersInjector,
        appConfigProvider,
        vibrationControllerProvider,
        mediaControllerProvider,
        toastPresenterProvider,
        handlerProvider);
  }
}
