/*
 * Supplies the String from BuildTimeParams.provide_APP_VERSION_NAME; get() and
 * provideAppVersionName follow the same path, and neither caches the result.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppVersionNameProvider implements Factory<String> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public String get() {
    return provideAppVersionName();
  }

  public AppVersionNameProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  public String provideAppVersionName() {
    return Preconditions.checkNotNull(params.provide_APP_VERSION_NAME(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the public constructor, but returns the instance through the Factory<String>
   * interface so callers depend only on that type.
   */
  public static Factory<String> create(BuildTimeParams params) {
    return new AppVersionNameProvider(params);
  }
}
