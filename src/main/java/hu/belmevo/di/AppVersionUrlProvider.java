/*
 * Provides the String from BuildTimeParams.provide_APP_VERSION_URL to the injection graph. It asks
 * params again on each get() and fails with a NullPointerException if the answer is null.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVersionUrlProvider implements Factory<String> {
  /**
   * Set to true by the static block, which turns the constructor's null guard on params into a
   * no-op.
   */
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public String get() {
    return provideAppVersionUrl();
  }

  public AppVersionUrlProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  public String provideAppVersionUrl() {
    return Preconditions.checkNotNull(params.provide_APP_VERSION_URL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildTimeParams params) {
    return new AppVersionUrlProvider(params);
  }
}
