/*
 * Supplies the String from BuildTimeParams.provide_CITY_ROOT_URL to the injection graph; get()
 * only delegates to provideCityRootUrl, which performs the null check.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityRootUrlProvider implements Factory<String> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public String get() {
    return provideCityRootUrl();
  }

  public CityRootUrlProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  /**
   * checkNotNull hands back the same reference it receives, so callers get exactly the String that
   * params produced.
   */
  public String provideCityRootUrl() {
    return Preconditions.checkNotNull(params.provide_CITY_ROOT_URL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildTimeParams params) {
    return new CityRootUrlProvider(params);
  }
}
