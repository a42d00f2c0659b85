/*
 * Supplies a FeedItemUploadListener by taking a FeedItemShareControllerImpl from its provider and
 * running it through ActivityModule.provideFeedItemShareListener on every get(). It mirrors
 * FeedItemShareControllerFactory, which turns the same provider type into a FeedItemFilter
 * instead.
 */
package hu.belmevo.di;

import hu.belmevo.feed.FeedItemShareControllerImpl;
import hu.belmevo.feed.FeedItemUploadTask.FeedItemUploadListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedItemShareListenerFactory implements Factory<FeedItemUploadListener> {
  /**
   * Always true, which short-circuits the null checks in the constructor so they never throw.
   */
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<FeedItemShareControllerImpl> shareControllerProvider;


  public FeedItemShareListenerFactory(ActivityModule module,
      Provider<FeedItemShareControllerImpl> shareControllerProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && shareControllerProvider == null) {
      throw new AssertionError();
    }
    this.shareControllerProvider = shareControllerProvider;
  }

  @Override
  public FeedItemUploadListener get() {
    return provideFeedItemShareListener();
  }

  /**
   * The constructor and create() only store the two references; the actual work happens here, once
   * per get() call.
   */
  public FeedItemUploadListener provideFeedItemShareListener() {
    return
        Preconditions.checkNotNull(
            module.provideFeedItemShareListener(shareControllerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedItemUploadListener> create(ActivityModule module,
      Provider<FeedItemShareControllerImpl> shareControllerProvider) {
    return new FeedItemShareListenerFactory(module, shareControllerProvider);
  }
}
