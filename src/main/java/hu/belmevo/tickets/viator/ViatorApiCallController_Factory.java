/*
 * A Dagger Factory that builds a new ViatorApiCallController on each get, with no caching. It
 * takes a fresh value from each of its three providers and passes the new object through
 * MembersInjectors.injectMembers before returning it.
 */
package hu.belmevo.tickets.viator;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds a new controller on each get from the activity, the event bus and the executor, then runs
 * member injection on it.
 */
public final class ViatorApiCallController_Factory implements Factory<ViatorApiCallController> {
  /**
   * Applied to every new controller after its constructor has run.
   */
  private final MembersInjector<ViatorApiCallController> membersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Executor> executorProvider;

  public ViatorApiCallController_Factory(MembersInjector<ViatorApiCallController> membersInjector,
      Provider<Activity> activityProvider, Provider<EventBus> eventBusProvider,
      Provider<Executor> executorProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public ViatorApiCallController get() {
    // Each get asks the activity, event bus and executor providers again, in that order, for the
    // constructor arguments.
    return MembersInjectors.injectMembers(membersInjector,
        new ViatorApiCallController(activityProvider.get(), eventBusProvider.get(), executorProvider.get()));
  }

  /**
   * Static entry point that forwards its four arguments, in the same order, to the constructor.
   */
  public static Factory<ViatorApiCallController> create(
      MembersInjector<ViatorApiCallController> membersInjector, Provider<Activity> activityProvider,
      Provider<EventBus> eventBusProvider, Provider<Executor> executorProvider) {
    return new ViatorApiCallController_Factory(membersInjector, activityProvider, eventBusProvider,
        executorProvider);
  }
}
