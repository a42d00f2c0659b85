/*
 * Supplies the lite city id as a boxed Long to the dependency graph, delegating every get() to
 * BuildTimeParams with no stored value.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiteCityIdProvider implements Factory<Long> {
  private static final boolean assertionsOff;
  private final BuildTimeParams buildTimeParams;

  static {
    assertionsOff = true;
  }

  @Override
  public Long get() {
    return liteCityId();
  }

  public LiteCityIdProvider(BuildTimeParams buildTimeParams) {
    if (!assertionsOff && buildTimeParams == null) {
      throw new AssertionError();
    }
    this.buildTimeParams = buildTimeParams;
  }

  /**
   * checkNotNull rejects a null Long from the module with NullPointerException, so consumers that
   * unbox it always get a number.
   */
  public Long liteCityId() {
    return Preconditions.checkNotNull(buildTimeParams.provide_LITE_CITY_ID(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(BuildTimeParams buildTimeParams) {
    return new LiteCityIdProvider(buildTimeParams);
  }
}
