/*
 * Resolves DaoActiveFeedItemAsync by fetching a DaoActiveFeedItemAsyncProvider and passing it to
 * ApplicationModule.provideDaoActiveFeedItemAsync. The field named daoActiveFeedItemAsyncProvider
 * is a javax.inject Provider whose values are themselves DaoActiveFeedItemAsyncProvider objects,
 * and the module's return value is what gets bound.
 */
package hu.belmevo.di;

import hu.belmevo.feed.dao.DaoActiveFeedItemAsync;
import hu.belmevo.feed.dao.DaoActiveFeedItemAsyncProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoActiveFeedItemAsyncFactory implements Factory<DaoActiveFeedItemAsync> {
  private final ApplicationModule module;
  private final Provider<DaoActiveFeedItemAsyncProvider> daoActiveFeedItemAsyncProvider;

  public DaoActiveFeedItemAsyncFactory(
      ApplicationModule module,
      Provider<DaoActiveFeedItemAsyncProvider> daoActiveFeedItemAsyncProvider) {
    assert module != null;
    this.module = module;
    assert daoActiveFeedItemAsyncProvider != null;
    this.daoActiveFeedItemAsyncProvider = daoActiveFeedItemAsyncProvider;
  }

  @Override
  public DaoActiveFeedItemAsync get() {
    return provideDaoActiveFeedItemAsync();
  }

  public DaoActiveFeedItemAsync provideDaoActiveFeedItemAsync() {
    // No result is cached, so two get() calls mean two provider lookups and two module calls. A
    // null from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDaoActiveFeedItemAsync(daoActiveFeedItemAsyncProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoActiveFeedItemAsync> create(
      ApplicationModule module,
      Provider<DaoActiveFeedItemAsyncProvider> daoActiveFeedItemAsyncProvider) {
    return new DaoActiveFeedItemAsyncFactory(module, daoActiveFeedItemAsyncProvider);
  }
}
