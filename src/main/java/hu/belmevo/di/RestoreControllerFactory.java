/*
 * Assembles a RestoreController from five dependencies: an Activity, a FragmentHelper, a
 * RestorePurchaseTask source, an Executor and an EventBus. All five are handed to
 * ActivityModule.provideRestoreController on each get(). Four of them are resolved to instances at
 * call time. The restore task is passed as its Provider, which leaves to the module when and how
 * often a task is obtained. Nothing is cached between calls.
 */
package hu.belmevo.di;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.restore.RestorePurchaseTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RestoreControllerFactory implements Factory<RestoreController> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<Activity> activityProvider;


  private final Provider<FragmentHelper> fragmentHelperProvider;


  /**
   * Unlike the other fields, this provider is given to the module as-is rather than being resolved
   * here.
   */
  private final Provider<RestorePurchaseTask> restoreTaskProvider;


  private final Provider<Executor> executorProvider;


  private final Provider<EventBus> eventBusProvider;


  public RestoreControllerFactory(ActivityModule module, Provider<Activity> activityProvider,
      Provider<FragmentHelper> fragmentHelperProvider,
      Provider<RestorePurchaseTask> restoreTaskProvider, Provider<Executor> executorProvider,
      Provider<EventBus> eventBusProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
        if (!$assertionsOff && fragmentHelperProvider == null) {
      throw new AssertionError();
    }
    this.fragmentHelperProvider = fragmentHelperProvider;
        if (!$assertionsOff && restoreTaskProvider == null) {
      throw new AssertionError();
    }
    this.restoreTaskProvider = restoreTaskProvider;
        if (!$assertionsOff && executorProvider == null) {
      throw new AssertionError();
    }
    this.executorProvider = executorProvider;
        if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RestoreController get() {
    return provideRestoreController();
  }

  /**
   * The four get() calls run left to right before the module method starts, so an Activity,
   * FragmentHelper, Executor and EventBus exist for the call, while no RestorePurchaseTask is
   * created here. A null return from the module throws a NullPointerException with the message
   * below.
   */
  public RestoreController provideRestoreController() {
    return
        Preconditions.checkNotNull(
            module.provideRestoreController(
                activityProvider.get(),
                fragmentHelperProvider.get(),
                restoreTaskProvider,
                executorProvider.get(),
                eventBusProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards the same six arguments, in the same order, to the
   * constructor.
   */
  public static Factory<RestoreController> create(ActivityModule module,
      Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider,
      Provider<RestorePurchaseTask> restoreTaskProvider, Provider<Executor> executorProvider,
      Provider<EventBus> eventBusProvider) {
    return new RestoreControllerFactory(module, activityProvider, fragmentHelperProvider,
        restoreTaskProvider, executorProvider, eventBusProvider);
  }
}
