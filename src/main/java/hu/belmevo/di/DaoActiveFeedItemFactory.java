/*
 * Binds DaoActiveFeedItem to whatever ApplicationModule.provideDaoActiveFeedItem returns when
 * given a DaoActiveFeedItemImpl from the injected provider.
 */
package hu.belmevo.di;

import hu.belmevo.feed.dao.DaoActiveFeedItem;
import hu.belmevo.feed.dao.DaoActiveFeedItemImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoActiveFeedItemFactory implements Factory<DaoActiveFeedItem> {
  private final ApplicationModule module;
  /**
   * Consulted on every get(), so any reuse of the implementation instance comes from this
   * provider, not from the factory.
   */
  private final Provider<DaoActiveFeedItemImpl> daoActiveFeedItemImplProvider;

  public DaoActiveFeedItemFactory(
      ApplicationModule module, Provider<DaoActiveFeedItemImpl> daoActiveFeedItemImplProvider) {
    assert module != null;
    this.module = module;
    assert daoActiveFeedItemImplProvider != null;
    this.daoActiveFeedItemImplProvider = daoActiveFeedItemImplProvider;
  }

  @Override
  public DaoActiveFeedItem get() {
    return provideDaoActiveFeedItem();
  }

  public DaoActiveFeedItem provideDaoActiveFeedItem() {
    // The Preconditions check turns a null module result into a NullPointerException with the
    // message below. That failure happens at the point of injection rather than at first use.
    return Preconditions.checkNotNull(
        module.provideDaoActiveFeedItem(daoActiveFeedItemImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoActiveFeedItem> create(
      ApplicationModule module, Provider<DaoActiveFeedItemImpl> daoActiveFeedItemImplProvider) {
    return new DaoActiveFeedItemFactory(module, daoActiveFeedItemImplProvider);
  }
}
