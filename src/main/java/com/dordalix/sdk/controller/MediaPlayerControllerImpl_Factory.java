/*
 * Dagger factory that builds a new MediaPlayerControllerImpl on each get(), passing the MediaQueue
 * its provider supplies at that moment. create() is the static way to obtain one.
 */
package com.dordalix.sdk.controller;

import com.dordalix.sdk.media.MediaQueue;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MediaPlayerControllerImpl_Factory implements Factory<MediaPlayerControllerImpl> {
  private static final boolean $assertionsOff;
  private final Provider<MediaQueue> mediaServiceProvider;

  static {
    // With this flag fixed to true, the constructor's null check never runs.
    $assertionsOff = true;
  }

  public MediaPlayerControllerImpl_Factory(Provider<MediaQueue> mediaServiceProvider) {
    if (!$assertionsOff && mediaServiceProvider == null) {
      throw new AssertionError();
    }
    this.mediaServiceProvider = mediaServiceProvider;
  }

  @Override
  public MediaPlayerControllerImpl get() {
    // The provider is asked on every call, so how the queue is scoped is left to that provider.
    return new MediaPlayerControllerImpl(mediaServiceProvider.get());
  }

  public static Factory<MediaPlayerControllerImpl> create(Provider<MediaQueue> mediaServiceProvider) {
    return new MediaPlayerControllerImpl_Factory(mediaServiceProvider);
  }
}
