/*
 * Dagger factory for GroupTravelController. get() takes one value from each provider and
 * constructs a controller, which registers itself on the given bus and starts the machine it
 * received. Each get() therefore starts the state machine from that provider. A second static
 * method builds a controller from an untyped state machine argument, casting it first.
 */
package hu.belmevo.group;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GroupTravelController_Factory
  implements Factory<GroupTravelController> {

  private final Provider<GroupTravelControllerStateMachine> stateMachineProvider;
  private final Provider<EventBus> eventBusProvider;

  public GroupTravelController_Factory(
    Provider<GroupTravelControllerStateMachine> stateMachineProvider,
    Provider<EventBus> eventBusProvider) {
    // Checked only with assertions enabled.
    assert stateMachineProvider != null;
    this.stateMachineProvider = stateMachineProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GroupTravelController get() {
    // The bus from eventBusProvider becomes the one the controller registers on for ResetEvent.
    return new GroupTravelController(
      stateMachineProvider.get(), eventBusProvider.get());
  }

  public static Factory<GroupTravelController> create(
    Provider<GroupTravelControllerStateMachine> stateMachineProvider,
    Provider<EventBus> eventBusProvider) {
    return new GroupTravelController_Factory(
      stateMachineProvider, eventBusProvider);
  }

  /**
   * Proxies {@link GroupTravelController#GroupTravelController(GroupTravelControllerStateMachine, EventBus)}
   */
  public static GroupTravelController newGroupTravelController(
    Object stateMachine, EventBus eventBus) {
    // Gives public access to the package-private constructor; an argument that is not a
    // GroupTravelControllerStateMachine fails here with ClassCastException.
    return new GroupTravelController(
      (GroupTravelControllerStateMachine) stateMachine, eventBus);
  }
}
