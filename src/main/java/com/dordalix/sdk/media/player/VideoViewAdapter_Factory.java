/*
 * Builds VideoViewAdapter instances for Dagger. Each get call pulls one fresh value from each of
 * the four providers and passes them to the constructor in the order activity, queue, dispatcher,
 * bus. create wraps a set of providers in a new factory, and newVideoViewAdapter calls the
 * constructor directly with ready values.
 */
package com.dordalix.sdk.media.player;

import android.app.Activity;

import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.event.MediaEventDispatcher;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class VideoViewAdapter_Factory implements Factory<VideoViewAdapter> {
  private final Provider<Activity> activityProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<MediaEventDispatcher> eventDispatcherProvider;
  /**
   * Supplies the EventBus that each new adapter registers itself on.
   */
  private final Provider<EventBus> eventBusProvider;

  public VideoViewAdapter_Factory(
      Provider<Activity> activityProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<MediaEventDispatcher> eventDispatcherProvider,
      Provider<EventBus> eventBusProvider) {  
    // These checks run only when the runtime has assertions enabled; otherwise a null provider
    // fails with a NullPointerException at the first get call.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert eventDispatcherProvider != null;
    this.eventDispatcherProvider = eventDispatcherProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public VideoViewAdapter get() {    
    // Every call asks each provider again and constructs a new adapter, so any sharing of
    // instances depends on the providers.
    return new VideoViewAdapter(
        activityProvider.get(), mediaQueueProvider.get(), eventDispatcherProvider.get(), eventBusProvider.get());
  }

  public static Factory<VideoViewAdapter> create(
      Provider<Activity> activityProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<MediaEventDispatcher> eventDispatcherProvider,
      Provider<EventBus> eventBusProvider) {  
    // Returns a new factory on each call; the factory keeps no cache of adapters.
    return new VideoViewAdapter_Factory(activityProvider, mediaQueueProvider, eventDispatcherProvider, eventBusProvider);
  }

  /** Proxies {@link VideoViewAdapter#VideoViewAdapter}. */
  public static VideoViewAdapter newVideoViewAdapter(
      Activity activity,
      MediaQueue mediaQueue,
      MediaEventDispatcher eventBus,
      EventBus activityEventBus) {
    return new VideoViewAdapter(activity, mediaQueue, eventBus, activityEventBus);
  }
}
