/*
 * Provides the String from BuildTimeParams.provide_CITY_CARD_URL as an injectable value, calling
 * params on each get() and rejecting null.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityCardUrlProvider implements Factory<String> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public String get() {
    return provideCityCardUrl();
  }

  /**
   * Because $assertionsDisabled is set true in the static block, this guard never throws and
   * params is stored as given, null included.
   */
  public CityCardUrlProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  public String provideCityCardUrl() {
    return Preconditions.checkNotNull(params.provide_CITY_CARD_URL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildTimeParams params) {
    return new CityCardUrlProvider(params);
  }
}
