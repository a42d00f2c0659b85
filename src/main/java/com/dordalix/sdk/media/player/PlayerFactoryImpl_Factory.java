/*
 * Builds PlayerFactoryImpl instances for Dagger from nine dependency providers. The providers are
 * handed in once, through the constructor or create(), and kept in final fields. Each get() call
 * resolves six of them and passes the other three through unresolved, and it builds a new
 * PlayerFactoryImpl every time because this class keeps no instance. The argument order in get()
 * follows the PlayerFactoryImpl constructor, so the two must change together.
 */
package com.dordalix.sdk.media.player;

import android.content.Context;

import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.media.AudioFocusController;
import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.poi.TourAwareLockCheck;

import de.greenrobot.event.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerFactoryImpl_Factory implements Factory<PlayerFactoryImpl> {
  private static final boolean assertionsOff;
  /**
   * Each provider field is resolved, or passed along, only inside get(), so nothing is created
   * until a player factory is actually requested.
   */
  private final Provider<FileSystem> fileLocatorProvider;
  private final Provider<MediaEventDispatcher> mediaEventPublisherProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Condition> conditionCheckerProvider;
  private final Provider<MediaLoader> playlistSourceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PrefetchQueue> playbackCoordinatorProvider;
  private final Provider<AudioFocusController> audioFocusControllerProvider;
  private final Provider<TourAwareLockCheck> tourAwareLockCheckProvider;

  static {
    assertionsOff = true;
  }

  public PlayerFactoryImpl_Factory(
      Provider<FileSystem> fileLocatorProvider,
      Provider<MediaEventDispatcher> mediaEventPublisherProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Condition> conditionCheckerProvider,
      Provider<MediaLoader> playlistSourceProvider,
      Provider<Context> contextProvider,
      Provider<PrefetchQueue> playbackCoordinatorProvider,
      Provider<AudioFocusController> audioFocusControllerProvider,
      Provider<TourAwareLockCheck> tourAwareLockCheckProvider) {
    // Each assert runs only when assertions are enabled in the JVM. With them off, a null provider
    // is stored as is, and it surfaces as a NullPointerException on the first get() that resolves
    // it.
    assert fileLocatorProvider != null;
    this.fileLocatorProvider = fileLocatorProvider;
    assert mediaEventPublisherProvider != null;
    this.mediaEventPublisherProvider = mediaEventPublisherProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert conditionCheckerProvider != null;
    this.conditionCheckerProvider = conditionCheckerProvider;
    assert playlistSourceProvider != null;
    this.playlistSourceProvider = playlistSourceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert playbackCoordinatorProvider != null;
    this.playbackCoordinatorProvider = playbackCoordinatorProvider;
    assert audioFocusControllerProvider != null;
    this.audioFocusControllerProvider = audioFocusControllerProvider;
    assert tourAwareLockCheckProvider != null;
    this.tourAwareLockCheckProvider = tourAwareLockCheckProvider;
  }

  /**
   * Providers are resolved on every call, so each new PlayerFactoryImpl gets whatever instances
   * the providers return at that moment, whether shared or new.
   */
  @Override
  public PlayerFactoryImpl get() {
    // The file system, event bus, condition, context, prefetch queue and tour lock check are
    // resolved here. The event dispatcher, media loader and audio focus controller providers are
    // passed as Provider objects, which leaves it to PlayerFactoryImpl to decide when, or whether,
    // to call get() on them.
    return new PlayerFactoryImpl(
        fileLocatorProvider.get(),
        mediaEventPublisherProvider,
        eventBusProvider.get(),
        conditionCheckerProvider.get(),
        playlistSourceProvider,
        contextProvider.get(),
        playbackCoordinatorProvider.get(),
        audioFocusControllerProvider,
        tourAwareLockCheckProvider.get());
  }

  /**
   * Static entry point that only wraps the providers without resolving any of them, so building
   * the factory has no side effects on the dependency graph.
   */
  public static Factory<PlayerFactoryImpl> create(
      Provider<FileSystem> fileLocatorProvider,
      Provider<MediaEventDispatcher> mediaEventPublisherProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Condition> conditionCheckerProvider,
      Provider<MediaLoader> playlistSourceProvider,
      Provider<Context> contextProvider,
      Provider<PrefetchQueue> playbackCoordinatorProvider,
      Provider<AudioFocusController> audioFocusControllerProvider,
      Provider<TourAwareLockCheck> tourAwareLockCheckProvider) {
    return new PlayerFactoryImpl_Factory(
        fileLocatorProvider,
        mediaEventPublisherProvider,
        eventBusProvider,
        conditionCheckerProvider,
        playlistSourceProvider,
        contextProvider,
        playbackCoordinatorProvider,
        audioFocusControllerProvider,
        tourAwareLockCheckProvider);
  }
}
