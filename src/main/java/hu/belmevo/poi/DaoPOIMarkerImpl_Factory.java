/*
 * Dagger factory for DaoPOIMarkerImpl. Each get() call builds a new instance from the repository,
 * image provider and context providers. Unlike the Foursquare factory, no members injection step
 * follows.
 */
package hu.belmevo.poi;

import android.content.Context;

import com.dordalix.sdk.image.ImageProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaoPOIMarkerImpl_Factory implements Factory<DaoPOIMarkerImpl> {
  private final Provider<PoiRepository> poiContextProvider;
  private final Provider<ImageProvider> imageLoaderProvider;
  private final Provider<Context> contextProvider;

  public DaoPOIMarkerImpl_Factory(
      Provider<PoiRepository> poiContextProvider,
      Provider<ImageProvider> imageLoaderProvider,
      Provider<Context> contextProvider) {
    // The asserts check only when assertions are enabled.
    assert poiContextProvider != null;
    this.poiContextProvider = poiContextProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaoPOIMarkerImpl get() {
    // Every call creates a fresh instance, so its per-category cache is not shared with others
    // built here.
    return new DaoPOIMarkerImpl(poiContextProvider.get(), imageLoaderProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<DaoPOIMarkerImpl> create(
      Provider<PoiRepository> poiContextProvider,
      Provider<ImageProvider> imageLoaderProvider,
      Provider<Context> contextProvider) {
    return new DaoPOIMarkerImpl_Factory(poiContextProvider, imageLoaderProvider, contextProvider);
  }
}
