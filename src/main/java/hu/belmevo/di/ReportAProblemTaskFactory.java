/*
 * Supplies a ReportProblemTask by resolving a ReportAProblemTaskImpl and passing it through
 * ActivityModule.provideReportAProblemTask each time get() runs. This factory keeps no instance,
 * so whether callers get a fresh task per injection depends on how taskProvider and the module are
 * bound.
 */
package hu.belmevo.di;

import com.dordalix.sdk.mail.ReportProblemTask;
import com.dordalix.sdk.mail.ReportAProblemTaskImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportAProblemTaskFactory implements Factory<ReportProblemTask> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<ReportAProblemTaskImpl> taskProvider;


  public ReportAProblemTaskFactory(ActivityModule module,
      Provider<ReportAProblemTaskImpl> taskProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && taskProvider == null) {
      throw new AssertionError();
    }
    this.taskProvider = taskProvider;
  }

  @Override
  public ReportProblemTask get() {
    return provideReportAProblemTask();
  }

  /**
   * A null from the module stops here with a NullPointerException carrying the message below,
   * instead of being injected.
   */
  public ReportProblemTask provideReportAProblemTask() {
    return
        Preconditions.checkNotNull(
            module.provideReportAProblemTask(taskProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportProblemTask> create(ActivityModule module,
      Provider<ReportAProblemTaskImpl> taskProvider) {
    return new ReportAProblemTaskFactory(module, taskProvider);
  }
}
