/*
 * Assembles a TourCommandSequenceController from four injected dependencies, a MediaQueue, an
 * EventBus, a Condition and a MediaQueueSync, by passing them to
 * SdkApplicationModule.provideTourCommandSequenceController. The providers are held unresolved and
 * read only inside provide, so each get or provide call fetches all four anew and calls the module
 * once.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.guide.TourCommandSequenceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class TourCommandSequenceControllerFactory implements Factory {
  private final SdkApplicationModule module;

  private final Provider<com.dordalix.sdk.media.MediaQueue> mediaSourceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<com.dordalix.sdk.condition.Condition> conditionProvider;

  private final Provider<com.dordalix.sdk.media.MediaQueueSync> mediaPlayerProvider;

  /**
   * All five arguments are required; the asserts check this only when assertions are enabled,
   * otherwise a null provider surfaces as NullPointerException in provide.
   */
  public TourCommandSequenceControllerFactory(SdkApplicationModule module, Provider<com.dordalix.sdk.media.MediaQueue> mediaSourceProvider, Provider<EventBus> eventBusProvider, Provider<com.dordalix.sdk.condition.Condition> conditionProvider, Provider<com.dordalix.sdk.media.MediaQueueSync> mediaPlayerProvider) {  
    assert module != null;
    this.module = module;
    assert mediaSourceProvider != null;
    this.mediaSourceProvider = mediaSourceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert conditionProvider != null;
    this.conditionProvider = conditionProvider;
    assert mediaPlayerProvider != null;
    this.mediaPlayerProvider = mediaPlayerProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public TourCommandSequenceController provide() {  
    // Java evaluates arguments left to right, so the providers are read in the order MediaQueue,
    // EventBus, Condition, MediaQueueSync before the module method runs; a null controller raises
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideTourCommandSequenceController(mediaSourceProvider.get(), eventBusProvider.get(), conditionProvider.get(), mediaPlayerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourCommandSequenceController> create(SdkApplicationModule module, Provider<com.dordalix.sdk.media.MediaQueue> mediaSourceProvider, Provider<EventBus> eventBusProvider, Provider<com.dordalix.sdk.condition.Condition> conditionProvider, Provider<com.dordalix.sdk.media.MediaQueueSync> mediaPlayerProvider) {  
    return new TourCommandSequenceControllerFactory(module, mediaSourceProvider, eventBusProvider, conditionProvider, mediaPlayerProvider);
  }
}
