/*
 * Supplies the MediaQueue interface: get() obtains a MediaQueueImpl from its provider, hands it to
 * SdkApplicationModule.provideMediaQueue, and returns the result once checkNotNull has confirmed
 * it.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMediaQueueFactory implements Factory<MediaQueue> {
  private final SdkApplicationModule module;
  /**
   * MediaQueueImpl is also an input to ProvidePlaylistFactory, so whether the queue and the
   * playlist share one object depends on this provider's scope.
   */
  private final Provider<MediaQueueImpl> mediaQueueProvider;

  public ProvideMediaQueueFactory(SdkApplicationModule module,
      Provider<MediaQueueImpl> mediaQueueProvider) {
    assert module != null;
    this.module = module;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
  }

  @Override
  public MediaQueue get() {  
    return Preconditions.checkNotNull(module.provideMediaQueue(mediaQueueProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaQueue> create(SdkApplicationModule module,
      Provider<MediaQueueImpl> mediaQueueProvider) {  
    return new ProvideMediaQueueFactory(module, mediaQueueProvider);
  }
}
