/*
 * Creates InTourTriggerStrategy instances for Dagger from nine providers and a MembersInjector.
 * get() draws one value from each provider, passes them positionally to the @Inject constructor,
 * and then lets the injector fill the new instance's injected members. The static create method
 * only forwards to the constructor, which stores the providers and calls none of them.
 */
package com.dordalix.sdk.guide;

import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.PrefetchQueue;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class InTourTriggerStrategy_Factory implements Factory<InTourTriggerStrategy> {
  private final MembersInjector<InTourTriggerStrategy> membersInjector;

  private final Provider<GuideContext> contextProvider;

  /**
   * Feeds the findTriggerable argument, which the strategy hands straight to its
   * TourTriggerStrategy superclass constructor.
   */
  private final Provider<FindNearestTriggerableNodeStrategy>
      findNearestTriggerableNodeStrategyProvider;

  private final Provider<MediaQueue> mediaQueueProvider;

  private final Provider<AutoRadiusHandler> autoRadiusHandlerProvider;

  /**
   * Supplies the strategy that the in-tour strategy falls back to when no tour node is found near
   * the location.
   */
  private final Provider<OffTourPoiTriggerStrategy> offTourTriggerProvider;

  private final Provider<TargetNodeInProximityChangedEventProducer> proximityProducerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<TourCommandSequenceController> commandSequenceProvider;

  /**
   * Named after the constructor parameter mediaEvents, but it supplies the PrefetchQueue that the
   * strategy uses to prefetch items of skipped nodes.
   */
  private final Provider<PrefetchQueue> mediaEventsProvider;

  /**
   * Only stores the providers. The assertions below are checked only with -ea, so without it a
   * null provider is kept and fails on the first get().
   */
  @SuppressWarnings("unchecked")
  public InTourTriggerStrategy_Factory(
      MembersInjector<InTourTriggerStrategy> membersInjector,
      Provider<GuideContext> contextProvider,
      Provider<FindNearestTriggerableNodeStrategy> findNearestTriggerableNodeStrategyProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<AutoRadiusHandler> autoRadiusHandlerProvider,
      Provider<OffTourPoiTriggerStrategy> offTourTriggerProvider,
      Provider<TargetNodeInProximityChangedEventProducer> proximityProducerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TourCommandSequenceController> commandSequenceProvider,
      Provider<PrefetchQueue> mediaEventsProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert findNearestTriggerableNodeStrategyProvider != null;
    this.findNearestTriggerableNodeStrategyProvider = findNearestTriggerableNodeStrategyProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert autoRadiusHandlerProvider != null;
    this.autoRadiusHandlerProvider = autoRadiusHandlerProvider;
    assert offTourTriggerProvider != null;
    this.offTourTriggerProvider = offTourTriggerProvider;
    assert proximityProducerProvider != null;
    this.proximityProducerProvider = proximityProducerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert commandSequenceProvider != null;
    this.commandSequenceProvider = commandSequenceProvider;
    assert mediaEventsProvider != null;
    this.mediaEventsProvider = mediaEventsProvider;
  }

  @Override
  public InTourTriggerStrategy get() {
    // Each call builds a new InTourTriggerStrategy, with the providers queried left to right in
    // constructor order. Member injection runs after construction, so the constructor cannot see
    // injected members. Whether dependencies are shared between calls depends on how each provider
    // is scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new InTourTriggerStrategy(
            contextProvider.get(),
            findNearestTriggerableNodeStrategyProvider.get(),
            mediaQueueProvider.get(),
            autoRadiusHandlerProvider.get(),
            offTourTriggerProvider.get(),
            proximityProducerProvider.get(),
            eventBusProvider.get(),
            commandSequenceProvider.get(),
            mediaEventsProvider.get()));
  }

  /**
   * Returns the factory as the Factory interface. Arguments must come in the constructor's order
   * because they are passed through positionally.
   */
  public static Factory<InTourTriggerStrategy> create(
      MembersInjector<InTourTriggerStrategy> membersInjector,
      Provider<GuideContext> contextProvider,
      Provider<FindNearestTriggerableNodeStrategy> findNearestTriggerableNodeStrategyProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<AutoRadiusHandler> autoRadiusHandlerProvider,
      Provider<OffTourPoiTriggerStrategy> offTourTriggerProvider,
      Provider<TargetNodeInProximityChangedEventProducer> proximityProducerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<TourCommandSequenceController> commandSequenceProvider,
      Provider<PrefetchQueue> mediaEventsProvider) {
    return new InTourTriggerStrategy_Factory(
        membersInjector,
        contextProvider,
        findNearestTriggerableNodeStrategyProvider,
        mediaQueueProvider,
        autoRadiusHandlerProvider,
        offTourTriggerProvider,
        proximityProducerProvider,
        eventBusProvider,
        commandSequenceProvider,
        mediaEventsProvider);
  }
}
