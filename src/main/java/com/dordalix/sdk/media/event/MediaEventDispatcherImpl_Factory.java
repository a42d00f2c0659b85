/*
 * Dagger factory that builds MediaEventDispatcherImpl from an event bus provider and a queue
 * provider. It keeps no instance of its own, so each get() builds a new dispatcher.
 */
package com.dordalix.sdk.media.event;

import javax.inject.Provider;

import com.dordalix.sdk.media.MediaQueue;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

public final class MediaEventDispatcherImpl_Factory implements Factory<MediaEventDispatcherImpl> {
  @SuppressWarnings("all")
  private static final boolean $assertionsDisabled = true;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MediaQueue> playerProvider;

  public MediaEventDispatcherImpl_Factory(
      Provider<EventBus> eventBusProvider, Provider<MediaQueue> playerProvider) {
      if (!$assertionsDisabled && eventBusProvider == null) {
        throw new AssertionError();
      }
    this.eventBusProvider = eventBusProvider;
      if (!$assertionsDisabled && playerProvider == null) {
        throw new AssertionError();
      }
    this.playerProvider = playerProvider;
  }

  @Override
  public MediaEventDispatcherImpl get() {
    // The event bus is resolved here, but the queue provider itself is passed on. The dispatcher
    // therefore reaches the MediaQueue only when it dispatches an event.
    return new MediaEventDispatcherImpl(
        eventBusProvider.get(), playerProvider);
  }

  public static Factory<MediaEventDispatcherImpl> create(
      Provider<EventBus> eventBusProvider, Provider<MediaQueue> playerProvider) {
    return new MediaEventDispatcherImpl_Factory(eventBusProvider, playerProvider);
  }
}
