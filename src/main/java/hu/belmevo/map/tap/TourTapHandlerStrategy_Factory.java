/*
 * Dagger factory for TourTapHandlerStrategy. It keeps one provider per constructor argument,
 * including the named online-for-free Boolean. get() pulls a value from each provider, builds the
 * strategy, then passes it through the members injector before returning it. create() wraps the
 * same six arguments.
 */
package hu.belmevo.map.tap;

import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.media.MediaQueue;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TourTapHandlerStrategy_Factory implements Factory<TourTapHandlerStrategy> {
  private final MembersInjector<TourTapHandlerStrategy> membersInjector;
  private final Provider<GuideController> guideProvider;
  private final Provider<MediaQueue> mediaProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Supplies the delegate that handles requests whose first source is neither a tour source nor a
   * tour media source.
   */
  private final Provider<QueueAllMediaStrategy> queueAllMediaProvider;
  private final Provider<Boolean> onlineForFreeProvider;
  
  public TourTapHandlerStrategy_Factory(
      MembersInjector<TourTapHandlerStrategy> membersInjector, 
      Provider<GuideController> guideProvider, 
      Provider<MediaQueue> mediaProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<QueueAllMediaStrategy> queueAllMediaProvider, 
      Provider<Boolean> onlineForFreeProvider) {  
    // These checks are assertions and run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert queueAllMediaProvider != null;
    this.queueAllMediaProvider = queueAllMediaProvider;
    assert onlineForFreeProvider != null;
    this.onlineForFreeProvider = onlineForFreeProvider;
  }

  @Override
  public TourTapHandlerStrategy get() {    
    // Provider values are read in constructor order on every call, so each call yields a new
    // strategy. A null Boolean from the online-for-free provider fails when the constructor
    // unboxes it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TourTapHandlerStrategy(
            guideProvider.get(), 
            mediaProvider.get(), 
            eventBusProvider.get(), 
            queueAllMediaProvider.get(), 
            onlineForFreeProvider.get()));
  }

  public static Factory<TourTapHandlerStrategy> create(
      MembersInjector<TourTapHandlerStrategy> membersInjector, 
      Provider<GuideController> guideProvider, 
      Provider<MediaQueue> mediaProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<QueueAllMediaStrategy> queueAllMediaProvider, 
      Provider<Boolean> onlineForFreeProvider) {  
    return new TourTapHandlerStrategy_Factory(membersInjector, guideProvider, mediaProvider, eventBusProvider, queueAllMediaProvider, onlineForFreeProvider);
  }
}
