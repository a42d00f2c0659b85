/*
 * Builds RestoreController instances for the dependency-injection framework. Each get call
 * resolves the activity, fragment helper, executor and event bus providers, but passes the restore
 * task provider through unresolved so the controller can obtain a new task per restore. It then
 * constructs the controller and applies member injection before returning it.
 */
package hu.belmevo.purchase;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.purchase.restore.RestorePurchaseTask;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RestoreController_Factory implements Factory<RestoreController> {
  private final MembersInjector<RestoreController> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<RestorePurchaseTask> restorePurchaseTaskProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<EventBus> eventBusProvider;

  public RestoreController_Factory(
          MembersInjector<RestoreController> membersInjector,
          Provider<Activity> activityProvider,
          Provider<FragmentHelper> fragmentHelperProvider,
          Provider<RestorePurchaseTask> restorePurchaseTaskProvider,
          Provider<Executor> executorProvider,
          Provider<EventBus> eventBusProvider) {
    // Null checks act only when Java assertions are enabled; with assertions off a null argument
    // is stored and fails later on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert restorePurchaseTaskProvider != null;
    this.restorePurchaseTaskProvider = restorePurchaseTaskProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RestoreController get() {
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RestoreController(
            activityProvider.get(),
            fragmentHelperProvider.get(),
            restorePurchaseTaskProvider,
            executorProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Static entry point that forwards the same six arguments, in order, to the constructor.
   */
  public static Factory<RestoreController> create(
          MembersInjector<RestoreController> membersInjector,
          Provider<Activity> activityProvider,
          Provider<FragmentHelper> fragmentHelperProvider,
          Provider<RestorePurchaseTask> restorePurchaseTaskProvider,
          Provider<Executor> executorProvider,
          Provider<EventBus> eventBusProvider) {
    return new RestoreController_Factory(
        membersInjector,
        activityProvider,
        fragmentHelperProvider,
        restorePurchaseTaskProvider,
        executorProvider,
        eventBusProvider);
  }
}
