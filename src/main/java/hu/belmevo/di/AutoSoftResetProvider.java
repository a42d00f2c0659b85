/*
 * Exposes BuildTimeParams.provide_AUTO_SOFT_RESET as a Factory<Boolean>; each get() re-reads the
 * flag and passes it through Preconditions.checkNotNull before returning it.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutoSoftResetProvider implements Factory<Boolean> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Boolean get() {
    return provideAutoSoftReset();
  }

  /**
   * The params reference is kept for the object's lifetime and is its only state; because the
   * guard never fires, a null here fails only when get() is called.
   */
  public AutoSoftResetProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  public Boolean provideAutoSoftReset() {
    return Preconditions.checkNotNull(params.provide_AUTO_SOFT_RESET(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(BuildTimeParams params) {
    return new AutoSoftResetProvider(params);
  }
}
