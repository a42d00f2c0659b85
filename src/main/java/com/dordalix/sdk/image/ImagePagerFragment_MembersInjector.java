/*
 * Implements Dagger's MembersInjector for ImagePagerFragment: injectMembers fills the inherited
 * eventBus through BaseFragment_MembersInjector, then the fragment's own resourceFactory and
 * imageProvider fields, calling each Provider once per injection. The static helpers each set one
 * field on a given instance, without a null check.
 */
package com.dordalix.sdk.image;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class ImagePagerFragment_MembersInjector implements MembersInjector<ImagePagerFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;
  private final Provider<ImageProvider> imageProviderProvider;

  /**
   * The asserts run only with JVM assertions enabled; otherwise null providers are stored and
   * surface only when injectMembers calls get().
   */
  public ImagePagerFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<ImageProvider> imageProviderProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
  }

  public static MembersInjector<ImagePagerFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<ImageProvider> imageProviderProvider) {
    return new ImagePagerFragment_MembersInjector(
        eventBusProvider, resourceFactoryProvider, imageProviderProvider);
  }

  @Override
  public void injectMembers(ImagePagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // resourceFactory must be set before onCreate handles saved state, because loadResources is
    // called with it there.
    instance.resourceFactory = resourceFactoryProvider.get();
    instance.imageProvider = imageProviderProvider.get();
  }

  public static void injectResourceFactory(
      ImagePagerFragment instance, Provider<ResourceFactory> resourceFactoryProvider) {
    instance.resourceFactory = resourceFactoryProvider.get();
  }

  public static void injectImageProvider(
      ImagePagerFragment instance, Provider<ImageProvider> imageProviderProvider) {
    instance.imageProvider = imageProviderProvider.get();
  }
}
