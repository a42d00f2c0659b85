/*
 * Provides the Integer returned by BuildTimeParams.provide_APP_VERSION_CODE as an injectable
 * value, checked for null on every get().
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVersionCodeProvider implements Factory<Integer> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Integer get() {
    return provideAppVersionCode();
  }

  public AppVersionCodeProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  /**
   * The boxed Integer passes through unchanged; a null from params throws a NullPointerException
   * with the quoted message rather than being unboxed later by a caller.
   */
  public Integer provideAppVersionCode() {
    return Preconditions.checkNotNull(params.provide_APP_VERSION_CODE(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(BuildTimeParams params) {
    return new AppVersionCodeProvider(params);
  }
}
