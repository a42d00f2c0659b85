/*
 * Supplies a FeedItemHolder on every get() call. It asks the provider for an
 * ActiveFeedItemHolderImpl and hands it to ApplicationModule.provideActiveFeedItemHolder. No
 * instance is kept here, so whether callers share one holder depends on the provider passed in.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.feed.ActiveFeedItemHolderImpl;
import hu.belmevo.feed.FeedItemHolder;

import javax.inject.Provider;

public final class ActiveFeedItemHolderFactory implements Factory<FeedItemHolder> {
  private final ApplicationModule module;
  private final Provider<ActiveFeedItemHolderImpl> activeFeedItemHolderProvider;

  public ActiveFeedItemHolderFactory(
      ApplicationModule module,
      Provider<ActiveFeedItemHolderImpl> activeFeedItemHolderProvider) {
    assert module != null;
    this.module = module;
    assert activeFeedItemHolderProvider != null;
    this.activeFeedItemHolderProvider = activeFeedItemHolderProvider;
  }

  @Override
  public FeedItemHolder get() {
    return provideActiveFeedItemHolder();
  }

  public FeedItemHolder provideActiveFeedItemHolder() {
    // If the module returns null, this throws NullPointerException with the message below, so
    // consumers never receive null from get().
    return Preconditions.checkNotNull(
        module.provideActiveFeedItemHolder(activeFeedItemHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedItemHolder> create(
      ApplicationModule module,
      Provider<ActiveFeedItemHolderImpl> activeFeedItemHolderProvider) {
    return new ActiveFeedItemHolderFactory(module, activeFeedItemHolderProvider);
  }
}
