/*
 * Wraps BuildTimeParams.provide_APP_UPDATE_ENABLED as a Factory<Boolean>, so injected code
 * receives whatever boxed flag params reports at the moment get() runs.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUpdateEnabledProvider implements Factory<Boolean> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Boolean get() {
    return provideAppUpdateEnabled();
  }

  /**
   * With $assertionsDisabled fixed at true the guard is skipped, so a null params is stored and
   * only surfaces as a NullPointerException on the first get().
   */
  public AppUpdateEnabledProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  public Boolean provideAppUpdateEnabled() {
    return Preconditions.checkNotNull(params.provide_APP_UPDATE_ENABLED(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(BuildTimeParams params) {
    return new AppUpdateEnabledProvider(params);
  }
}
