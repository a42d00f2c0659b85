/*
 * Exposes a FeedItemFilter for injection: get() resolves a FeedItemShareControllerImpl and passes
 * it through ActivityModule.provideFeedItemShareController, whose non-null result is returned.
 * FeedItemShareListenerFactory feeds the same provider type into a different module method, so one
 * implementation type backs both bindings.
 */
package hu.belmevo.di;

import hu.belmevo.feed.FeedItemFilter;
import hu.belmevo.feed.FeedItemShareControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedItemShareControllerFactory implements Factory<FeedItemFilter> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<FeedItemShareControllerImpl> shareControllerProvider;


  public FeedItemShareControllerFactory(ActivityModule module,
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
  public FeedItemFilter get() {
    return provideFeedItemShareController();
  }

  /**
   * No caching here: each call pulls a value from shareControllerProvider and calls the module
   * again, and a null from the module becomes a NullPointerException.
   */
  public FeedItemFilter provideFeedItemShareController() {
    return
        Preconditions.checkNotNull(
            module.provideFeedItemShareController(shareControllerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedItemFilter> create(ActivityModule module,
      Provider<FeedItemShareControllerImpl> shareControllerProvider) {
    return new FeedItemShareControllerFactory(module, shareControllerProvider);
  }
}
