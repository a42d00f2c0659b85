/*
 * Creates NavigatingToTourStrategy instances for Dagger. get() takes one value from each of six
 * providers, calls the @Inject constructor with them in order, and then applies the members
 * injector to the result. The static create method forwards to the constructor, which only stores
 * the providers.
 */
package com.dordalix.sdk.guide;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import de.greenrobot.event.EventBus;
import javax.inject.Provider;

public final class NavigatingToTourStrategy_Factory implements Factory<NavigatingToTourStrategy> {
  private final MembersInjector<NavigatingToTourStrategy> membersInjector;

  private final Provider<GuideContext> contextProvider;

  private final Provider<FindNearestTriggerableNodeStrategy>
      findNearestTriggerableNodeStrategyProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AutoRadiusHandler> autoRadiusHandlerProvider;

  private final Provider<TargetNodeInProximityChangedEventProducer> proximityProducerProvider;

  private final Provider<Boolean> shouldJoinAutomaticallyProvider;

  /**
   * Stores the providers without calling them. The asserts take effect only with -ea.
   */
  @SuppressWarnings("unchecked")
  public NavigatingToTourStrategy_Factory(
      MembersInjector<NavigatingToTourStrategy> membersInjector,
      Provider<GuideContext> contextProvider,
      Provider<FindNearestTriggerableNodeStrategy> findNearestTriggerableNodeStrategyProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AutoRadiusHandler> autoRadiusHandlerProvider,
      Provider<TargetNodeInProximityChangedEventProducer> proximityProducerProvider,
      Provider<Boolean> shouldJoinAutomaticallyProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert findNearestTriggerableNodeStrategyProvider != null;
    this.findNearestTriggerableNodeStrategyProvider = findNearestTriggerableNodeStrategyProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert autoRadiusHandlerProvider != null;
    this.autoRadiusHandlerProvider = autoRadiusHandlerProvider;
    assert proximityProducerProvider != null;
    this.proximityProducerProvider = proximityProducerProvider;
    assert shouldJoinAutomaticallyProvider != null;
    this.shouldJoinAutomaticallyProvider = shouldJoinAutomaticallyProvider;
  }

  @Override
  public NavigatingToTourStrategy get() {
    // Each call builds a new strategy, with the providers queried left to right. Member injection
    // runs after the constructor has returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NavigatingToTourStrategy(
            contextProvider.get(),
            findNearestTriggerableNodeStrategyProvider.get(),
            eventBusProvider.get(),
            autoRadiusHandlerProvider.get(),
            proximityProducerProvider.get(),
            shouldJoinAutomaticallyProvider.get()));
  }

  /**
   * The parameters are passed through positionally, so their order must match the constructor's.
   */
  public static Factory<NavigatingToTourStrategy> create(
      MembersInjector<NavigatingToTourStrategy> membersInjector,
      Provider<GuideContext> contextProvider,
      Provider<FindNearestTriggerableNodeStrategy> findNearestTriggerableNodeStrategyProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AutoRadiusHandler> autoRadiusHandlerProvider,
      Provider<TargetNodeInProximityChangedEventProducer> proximityProducerProvider,
      Provider<Boolean> shouldJoinAutomaticallyProvider) {
    return new NavigatingToTourStrategy_Factory(
        membersInjector,
        contextProvider,
        findNearestTriggerableNodeStrategyProvider,
        eventBusProvider,
        autoRadiusHandlerProvider,
        proximityProducerProvider,
        shouldJoinAutomaticallyProvider);
  }
}
