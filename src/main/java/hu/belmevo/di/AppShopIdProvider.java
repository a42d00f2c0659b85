/*
 * Supplies the String from BuildTimeParams.provide_APP_SHOP_ID to the injection graph, calling it
 * afresh on each get() with no caching in this class.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppShopIdProvider implements Factory<String> {
  private static final boolean $assertionsDisabled;
  private final BuildTimeParams params;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public String get() {
    return provideAppShopId();
  }

  public AppShopIdProvider(BuildTimeParams params) {
    if (!$assertionsDisabled && params == null) {
      throw new AssertionError();
    }
    this.params = params;
  }

  /**
   * Preconditions.checkNotNull returns the value unchanged when present and throws a
   * NullPointerException with the quoted message when params yields null.
   */
  public String provideAppShopId() {
    return Preconditions.checkNotNull(params.provide_APP_SHOP_ID(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(BuildTimeParams params) {
    return new AppShopIdProvider(params);
  }
}
