/*
 * Exposes the Boolean from BuildTimeParams.provide_APP_RATABLE as an injectable factory,
 * re-reading it on every get() and rejecting a null with a NullPointerException.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppRatableProvider implements Factory<Boolean> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Boolean get() {
    return provideAppRatable();
  }

  /**
   * The guard never throws because the flag is fixed at true, so a null params fails only later
   * inside provideAppRatable.
   */
  public AppRatableProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  public Boolean provideAppRatable() {
    return Preconditions.checkNotNull(params.provide_APP_RATABLE(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(BuildTimeParams params) {
    return new AppRatableProvider(params);
  }
}
