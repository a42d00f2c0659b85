/*
 * Binds FeedItemExporter, not a controller type, to the result of
 * ApplicationModule.provideFeedController applied to a FeedControllerImpl. The method names keep
 * the controller wording, but consumers ask for FeedItemExporter.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.feed.FeedControllerImpl;
import hu.belmevo.feed.FeedItemExporter;

import javax.inject.Provider;

public final class FeedControllerFactory implements Factory<FeedItemExporter> {
  private final ApplicationModule module;
  private final Provider<FeedControllerImpl> feedControllerImplProvider;

  public FeedControllerFactory(
      ApplicationModule module, Provider<FeedControllerImpl> feedControllerImplProvider) {
    assert module != null;
    this.module = module;
    assert feedControllerImplProvider != null;
    this.feedControllerImplProvider = feedControllerImplProvider;
  }

  @Override
  public FeedItemExporter get() {
    return provideFeedController();
  }

  public FeedItemExporter provideFeedController() {
    // The implementation is fetched per call and passed straight to the module. A null return
    // throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.provideFeedController(feedControllerImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedItemExporter> create(
      ApplicationModule module, Provider<FeedControllerImpl> feedControllerImplProvider) {
    return new FeedControllerFactory(module, feedControllerImplProvider);
  }
}
