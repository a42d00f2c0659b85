/*
 * Dagger injector for the nested pager fragment: it holds three providers and, on each
 * injectMembers call, pulls one value from each into the fragment's inherited fields. The fragment
 * class declares no injected fields itself, so all work goes through the static helpers of its
 * base classes' injectors. create is a plain factory for the same object.
 */
package com.dordalix.sdk.view;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.image.ImagePagerFragment_MembersInjector;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class MaximizedInfoView_DisplayableMediaImagePagerFragment_MembersInjector
    implements MembersInjector<MaximizedInfoView.DisplayableMediaImagePagerFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ResourceFactory> resourceFactoryProvider;

  private final Provider<ImageProvider> imageProviderProvider;

  public MaximizedInfoView_DisplayableMediaImagePagerFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<ImageProvider> imageProviderProvider) {
    // The asserts check providers only when Java assertions are enabled; otherwise each provider
    // is stored as given.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
  }

  @Override
  public void injectMembers(MaximizedInfoView.DisplayableMediaImagePagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Event bus from the base fragment first, then the pager's resource factory and image
    // provider; get is called on every injection, so whether instances are shared depends on the
    // providers' scope.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    ImagePagerFragment_MembersInjector.injectResourceFactory(instance, resourceFactoryProvider);
    ImagePagerFragment_MembersInjector.injectImageProvider(instance, imageProviderProvider);
  }

  public static MembersInjector<MaximizedInfoView.DisplayableMediaImagePagerFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<ImageProvider> imageProviderProvider) {
    return new MaximizedInfoView_DisplayableMediaImagePagerFragment_MembersInjector(
        eventBusProvider, resourceFactoryProvider, imageProviderProvider);
  }
}
