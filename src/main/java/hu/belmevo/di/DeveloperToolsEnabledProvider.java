/*
 * Exposes BuildTimeParams.provide_DEVELOPER_TOOLS_ENABLED as a Factory<Boolean>, re-reading the
 * flag each time get() is called instead of holding a copy.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeveloperToolsEnabledProvider implements Factory<Boolean> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public Boolean get() {
    return provideDeveloperToolsEnabled();
  }

  public DeveloperToolsEnabledProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  /**
   * A null Boolean from params stops here with a NullPointerException and the quoted message, so
   * injected code never has to unbox a null flag.
   */
  public Boolean provideDeveloperToolsEnabled() {
    return Preconditions.checkNotNull(params.provide_DEVELOPER_TOOLS_ENABLED(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(BuildTimeParams params) {
    return new DeveloperToolsEnabledProvider(params);
  }
}
