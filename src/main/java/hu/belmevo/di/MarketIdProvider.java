/*
 * Provides the market id string to the dependency graph, fetching it from BuildTimeParams on each
 * get() with no copy kept.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketIdProvider implements Factory<String> {
  private static final boolean assertionsOff;
  private final BuildTimeParams buildTimeParams;

  static {
    assertionsOff = true;
  }

  @Override
  public String get() {
    return marketId();
  }

  public MarketIdProvider(BuildTimeParams buildTimeParams) {
    if (!assertionsOff && buildTimeParams == null) {
      throw new AssertionError();
    }
    this.buildTimeParams = buildTimeParams;
  }

  /**
   * checkNotNull turns a null from provide_MARKET_ID() into a NullPointerException, so consumers
   * can rely on a value.
   */
  public String marketId() {
    return Preconditions.checkNotNull(buildTimeParams.provide_MARKET_ID(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildTimeParams buildTimeParams) {
    return new MarketIdProvider(buildTimeParams);
  }
}
