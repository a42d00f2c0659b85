/*
 * Dagger factory that builds QueueAllMediaStrategy instances. It holds one provider per
 * constructor argument, and get() asks each provider for a value, calls the constructor, then runs
 * the members injector on the new object before returning it. create() is the static entry point
 * and wraps the same four arguments.
 */
package hu.belmevo.map.tap;

import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.poi.PoiDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class QueueAllMediaStrategy_Factory implements Factory<QueueAllMediaStrategy> {
  private final MembersInjector<QueueAllMediaStrategy> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MediaQueue> mediaProvider;
  private final Provider<PoiDao> poiProvider;
  
  public QueueAllMediaStrategy_Factory(
      MembersInjector<QueueAllMediaStrategy> membersInjector, 
      Provider<EventBus> eventBusProvider, 
      Provider<MediaQueue> mediaProvider, 
      Provider<PoiDao> poiProvider) {  
    // These null checks are Java assertions, so they run only when assertions are enabled;
    // otherwise a null provider fails later inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert poiProvider != null;
    this.poiProvider = poiProvider;
  }

  @Override
  public QueueAllMediaStrategy get() {    
    // Each call builds a new strategy, so whether the event bus, queue and DAO are shared depends
    // on the providers' scopes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new QueueAllMediaStrategy(eventBusProvider.get(), mediaProvider.get(), poiProvider.get()));
  }

  public static Factory<QueueAllMediaStrategy> create(
      MembersInjector<QueueAllMediaStrategy> membersInjector, 
      Provider<EventBus> eventBusProvider, 
      Provider<MediaQueue> mediaProvider, 
      Provider<PoiDao> poiProvider) {  
    return new QueueAllMediaStrategy_Factory(membersInjector, eventBusProvider, mediaProvider, poiProvider);
  }
}
