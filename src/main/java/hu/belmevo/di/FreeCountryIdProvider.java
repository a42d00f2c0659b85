/*
 * Provides the free country id string to the dependency graph by delegating each get() to
 * BuildTimeParams, keeping no copy.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FreeCountryIdProvider implements Factory<String> {
  private static final boolean assertionsOff;
  private final BuildTimeParams buildTimeParams;

  static {
    assertionsOff = true;
  }

  @Override
  public String get() {
    return freeCountryId();
  }

  public FreeCountryIdProvider(BuildTimeParams buildTimeParams) {
    if (!assertionsOff && buildTimeParams == null) {
      throw new AssertionError();
    }
    this.buildTimeParams = buildTimeParams;
  }

  /**
   * checkNotNull makes a null module value fail with NullPointerException here, so injection sites
   * never see null.
   */
  public String freeCountryId() {
    return Preconditions.checkNotNull(buildTimeParams.provide_FREE_COUNTRY_ID(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildTimeParams buildTimeParams) {
    return new FreeCountryIdProvider(buildTimeParams);
  }
}
