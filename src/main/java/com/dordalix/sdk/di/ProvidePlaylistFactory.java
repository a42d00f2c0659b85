/*
 * Provides a MediaQueueSync built from two inputs: get() fetches an EventBus and a MediaQueueImpl
 * from their providers and passes both to SdkApplicationModule.providePlaylist, which must not
 * return null.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.media.MediaQueueImpl;
import com.dordalix.sdk.media.MediaQueueSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class ProvidePlaylistFactory implements Factory<MediaQueueSync> {
  private final SdkApplicationModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MediaQueueImpl> mediaQueueProvider;

  /**
   * The constructor's parameter order matches create() and the providePlaylist call.
   */
  public ProvidePlaylistFactory(SdkApplicationModule module,
      Provider<EventBus> eventBusProvider, Provider<MediaQueueImpl> mediaQueueProvider) {
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
  }

  @Override
  public MediaQueueSync get() {  
    // Java evaluates arguments left to right, so the EventBus is obtained before the
    // MediaQueueImpl. If the EventBus provider throws, the queue provider is never called.
    return Preconditions.checkNotNull(module.providePlaylist(eventBusProvider.get(), mediaQueueProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaQueueSync> create(SdkApplicationModule module,
      Provider<EventBus> eventBusProvider, Provider<MediaQueueImpl> mediaQueueProvider) {  
    return new ProvidePlaylistFactory(module, eventBusProvider, mediaQueueProvider);
  }
}
