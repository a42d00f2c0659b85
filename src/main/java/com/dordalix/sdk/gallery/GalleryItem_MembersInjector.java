/*
 * Sets the event bus, media queue and image provider fields of a GalleryItem from three
 * javax.inject providers. injectMembers fills all three fields in one call, while the static
 * inject methods each set one field from a provider the caller passes in. Every call asks its
 * provider for a value again.
 */
package com.dordalix.sdk.gallery;

import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.media.MediaQueue;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GalleryItem_MembersInjector implements MembersInjector<GalleryItem> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<ImageProvider> imageProviderProvider;

  public GalleryItem_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<MediaQueue> mediaQueueProvider, Provider<ImageProvider> imageProviderProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException when get is called on it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
  }

  public static MembersInjector<GalleryItem> create(Provider<EventBus> eventBusProvider,
      Provider<MediaQueue> mediaQueueProvider, Provider<ImageProvider> imageProviderProvider) {  
      return new GalleryItem_MembersInjector(eventBusProvider, mediaQueueProvider, imageProviderProvider);
  }

  @Override
  public void injectMembers(GalleryItem instance) {
    // Fails at once with a descriptive message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.imageProvider = imageProviderProvider.get();
  }

  /**
   * There is no null check on instance here, unlike in injectMembers.
   */
  public static void injectEventBus(GalleryItem instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectMediaQueue(GalleryItem instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectImageProvider(GalleryItem instance, Provider<ImageProvider> imageProviderProvider) {
    instance.imageProvider = imageProviderProvider.get();
  }
}
