/*
 * Produces the FeedDao binding from a DaoFeedImpl. get() delegates to provideDaoFeed, which
 * fetches the implementation and routes it through ApplicationModule.provideDaoFeed.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.feed.dao.DaoFeedImpl;
import hu.belmevo.feed.dao.FeedDao;

import javax.inject.Provider;

public final class DaoFeedFactory implements Factory<FeedDao> {
  private final ApplicationModule module;
  private final Provider<DaoFeedImpl> daoFeedImplProvider;

  public DaoFeedFactory(ApplicationModule module, Provider<DaoFeedImpl> daoFeedImplProvider) {
    assert module != null;
    this.module = module;
    assert daoFeedImplProvider != null;
    this.daoFeedImplProvider = daoFeedImplProvider;
  }

  @Override
  public FeedDao get() {
    return provideDaoFeed();
  }

  public FeedDao provideDaoFeed() {
    // Each call repeats both the provider lookup and the module call, and a null from the module
    // is rejected here with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDaoFeed(daoFeedImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedDao> create(
      ApplicationModule module, Provider<DaoFeedImpl> daoFeedImplProvider) {
    return new DaoFeedFactory(module, daoFeedImplProvider);
  }
}
