/*
 * Supplies the String from BuildTimeParams.provide_BUNDLE_ROOT_URL to injected code, turning a
 * null answer into a NullPointerException carrying the quoted message.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleRootUrlProvider implements Factory<String> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public String get() {
    return provideBundleRootUrl();
  }

  public BundleRootUrlProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  /**
   * No value is cached, so if params returns a different String on a later call, later injections
   * see the new one.
   */
  public String provideBundleRootUrl() {
    return Preconditions.checkNotNull(params.provide_BUNDLE_ROOT_URL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildTimeParams params) {
    return new BundleRootUrlProvider(params);
  }
}
