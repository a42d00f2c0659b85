/*
 * Fills the six injected fields that MaximizedMapDecoratorLayer inherits from
 * AbstractMapDecoratorLayer, using one provider per field. The object is set up once from the
 * providers. Its injectMembers can then run for any number of layers, and each call asks every
 * provider again. The layer's initView relies on this running before it touches fragmentHelper.
 */
package com.dordalix.sdk.map;

import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.model.DisplayableMediaFactory;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class MaximizedMapDecoratorLayer_MembersInjector implements MembersInjector<MaximizedMapDecoratorLayer> {
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;
  private final Provider<GenericMapView> genericMapViewProvider;
  private final Provider<DisplayableMediaFactory> displayableMediaFactoryProvider;

  /**
   * The null checks run only when Java assertions are enabled.
   */
  public MaximizedMapDecoratorLayer_MembersInjector(Provider<MediaQueue> mediaQueueProvider, Provider<EventBus> eventBusProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<GenericMapView> genericMapViewProvider, Provider<DisplayableMediaFactory> displayableMediaFactoryProvider) {  
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert fragmentHelperProvider != null;
    this.fragmentHelperProvider = fragmentHelperProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
    assert genericMapViewProvider != null;
    this.genericMapViewProvider = genericMapViewProvider;
    assert displayableMediaFactoryProvider != null;
    this.displayableMediaFactoryProvider = displayableMediaFactoryProvider;
  }

  /**
   * Wraps the constructor and adds nothing else.
   */
  public static MembersInjector<MaximizedMapDecoratorLayer> create(Provider<MediaQueue> mediaQueueProvider, Provider<EventBus> eventBusProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<GenericMapView> genericMapViewProvider, Provider<DisplayableMediaFactory> displayableMediaFactoryProvider) {  
      return new MaximizedMapDecoratorLayer_MembersInjector(mediaQueueProvider, eventBusProvider, fragmentHelperProvider, resourceFactoryProvider, genericMapViewProvider, displayableMediaFactoryProvider);
  }

  @Override
  public void injectMembers(MaximizedMapDecoratorLayer instance) {
    // A null layer fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are declared on the base class but reachable here because both share the package;
    // fresh get() calls mean sharing depends on provider scope.
    instance.mediaQueue = mediaQueueProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.fragmentHelper = fragmentHelperProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
    instance.genericMapView = genericMapViewProvider.get();
    instance.displayableMediaFactory = displayableMediaFactoryProvider.get();
  }
}
