/*
 * Builds a DaoActiveFeedItemAsyncProvider for Dagger, handing the same DaoActiveFeedItem provider
 * to a new instance on every get().
 */
package hu.belmevo.feed.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaoActiveFeedItemAsyncProvider_Factory implements Factory<DaoActiveFeedItemAsyncProvider> {
  private static final boolean assertionsDisabled;

  private final Provider<DaoActiveFeedItem> daoProvider;

  static {
    // This is false when assertions are enabled for this class, so the assert in the constructor
    // fails with AssertionError on a null provider. With assertions disabled, that assert is not
    // evaluated at all.
    assertionsDisabled = !DaoActiveFeedItemAsyncProvider_Factory.class.desiredAssertionStatus();
  }

  public DaoActiveFeedItemAsyncProvider_Factory(Provider<DaoActiveFeedItem> daoProvider) {
    assert assertionsDisabled || daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public DaoActiveFeedItemAsyncProvider get() {
    return new DaoActiveFeedItemAsyncProvider(daoProvider);
  }

  public static Factory<DaoActiveFeedItemAsyncProvider> create(Provider<DaoActiveFeedItem> daoProvider) {
    return new DaoActiveFeedItemAsyncProvider_Factory(daoProvider);
  }
}
