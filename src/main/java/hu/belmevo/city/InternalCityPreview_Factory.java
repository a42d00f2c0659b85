/*
 * Supplies InternalCityPreview instances for dependency injection. get() resolves the event bus
 * and executor, passes the task provider through unresolved, builds the controller, and runs
 * members injection on it before returning it.
 */
package hu.belmevo.city;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class InternalCityPreview_Factory implements Factory<InternalCityPreview> {
  private final MembersInjector<InternalCityPreview> membersInjector;
  /**
   * Handed over unresolved. The controller wraps it and decides when to call get().
   */
  private final Provider<ExtendedRemotePOIImporterTask> taskProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Executor> executorProvider;

  public InternalCityPreview_Factory(
      MembersInjector<InternalCityPreview> membersInjector,
      Provider<ExtendedRemotePOIImporterTask> taskProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Executor> executorProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert taskProvider != null;
    this.taskProvider = taskProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  /**
   * This factory holds no instance, so each call constructs a new controller.
   */
  @Override
  public InternalCityPreview get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new InternalCityPreview(taskProvider, eventBusProvider.get(), executorProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and adds no checks of its own.
   */
  public static Factory<InternalCityPreview> create(
      MembersInjector<InternalCityPreview> membersInjector,
      Provider<ExtendedRemotePOIImporterTask> taskProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Executor> executorProvider) {
    return new InternalCityPreview_Factory(
        membersInjector, taskProvider, eventBusProvider, executorProvider);
  }
}
