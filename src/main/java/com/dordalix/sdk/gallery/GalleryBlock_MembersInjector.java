/*
 * Dagger members injector that fills GalleryBlock's injected fields from three providers.
 * injectMembers resolves the density and the media queue once per call. For the layout builder it
 * stores the provider itself, so GalleryBlock can take a new builder each time it lays out rows.
 * The static inject methods each set a single field. The constructor checks for null providers
 * with assert statements, which run only when assertions are enabled.
 */
package com.dordalix.sdk.gallery;

import com.dordalix.sdk.media.MediaQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryBlock_MembersInjector implements MembersInjector<GalleryBlock> {
  private final Provider<Float> densityProvider;

  private final Provider<MediaQueue> mediaQueueProvider;

  private final Provider<LayoutBuilder> layoutBuilderProvider;

  public GalleryBlock_MembersInjector(
      Provider<Float> densityProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<LayoutBuilder> layoutBuilderProvider) {
    assert densityProvider != null;
    this.densityProvider = densityProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert layoutBuilderProvider != null;
    this.layoutBuilderProvider = layoutBuilderProvider;
  }

  public static MembersInjector<GalleryBlock> create(
      Provider<Float> densityProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<LayoutBuilder> layoutBuilderProvider) {
    return new GalleryBlock_MembersInjector(densityProvider, mediaQueueProvider, layoutBuilderProvider);
  }

  @Override
  public void injectMembers(GalleryBlock instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Float from the provider is unboxed into the float field, so a null value would throw
    // here.
    instance.density = densityProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.layoutBuilderProvider = layoutBuilderProvider;
  }

  public static void injectDensity(GalleryBlock instance, Provider<Float> densityProvider) {
    instance.density = densityProvider.get();
  }

  public static void injectMediaQueue(GalleryBlock instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectLayoutBuilderProvider(GalleryBlock instance, Provider<LayoutBuilder> layoutBuilderProvider) {
    instance.layoutBuilderProvider = layoutBuilderProvider;
  }
}
