/*
 * Dagger Factory that builds a TourCommandSequenceController from providers of the media queue,
 * event bus, condition and synced media queue. Each get() fetches all four values and constructs a
 * new controller. This factory keeps no instance of its own, so the class's @Singleton does not
 * change that behaviour here. create() is a static shortcut to the constructor.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueSync;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TourCommandSequenceController_Factory implements Factory<TourCommandSequenceController> {
  private final Provider<MediaQueue> mediaProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Condition> conditionProvider;

  private final Provider<MediaQueueSync> mediaQueueProvider;

  public TourCommandSequenceController_Factory(Provider<MediaQueue> mediaProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Condition> conditionProvider,
      Provider<MediaQueueSync> mediaQueueProvider) {
    // These are Java asserts, active only when assertions are enabled. Otherwise a null provider
    // fails later, inside get().
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert conditionProvider != null;
    this.conditionProvider = conditionProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
  }

  @Override
  public TourCommandSequenceController get() {
    return new TourCommandSequenceController(
        mediaProvider.get(),
        eventBusProvider.get(),
        conditionProvider.get(),
        mediaQueueProvider.get());
  }

  public static Factory<TourCommandSequenceController> create(Provider<MediaQueue> mediaProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Condition> conditionProvider,
      Provider<MediaQueueSync> mediaQueueProvider) {  
    return new TourCommandSequenceController_Factory(mediaProvider, eventBusProvider, conditionProvider, mediaQueueProvider);
  }
}
