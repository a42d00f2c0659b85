/*
 * Fills the six injected fields of an AbstractMapDecoratorLayer from Dagger providers. The
 * instance is built once from the providers through create or the constructor. After that,
 * injectMembers can be called on any number of layers, and each call asks every provider again.
 * The static inject methods set a single field each and do not need an injector instance. The
 * field names must match those declared on the layer, and the layer's package-private access is
 * why this class sits in the same package.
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

public final class AbstractMapDecoratorLayer_MembersInjector implements MembersInjector<AbstractMapDecoratorLayer> {
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;
  private final Provider<GenericMapView> genericMapViewProvider;
  private final Provider<DisplayableMediaFactory> displayableMediaFactoryProvider;

  /**
   * The null checks are Java assertions, so they only run when assertions are enabled; otherwise a
   * null provider is stored and fails later at get().
   */
  public AbstractMapDecoratorLayer_MembersInjector(Provider<MediaQueue> mediaQueueProvider, Provider<EventBus> eventBusProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<GenericMapView> genericMapViewProvider, Provider<DisplayableMediaFactory> displayableMediaFactoryProvider) {  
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
   * Static entry point that only wraps the constructor; it adds no caching or checks of its own.
   */
  public static MembersInjector<AbstractMapDecoratorLayer> create(Provider<MediaQueue> mediaQueueProvider, Provider<EventBus> eventBusProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<GenericMapView> genericMapViewProvider, Provider<DisplayableMediaFactory> displayableMediaFactoryProvider) {  
      return new AbstractMapDecoratorLayer_MembersInjector(mediaQueueProvider, eventBusProvider, fragmentHelperProvider, resourceFactoryProvider, genericMapViewProvider, displayableMediaFactoryProvider);
  }

  @Override
  public void injectMembers(AbstractMapDecoratorLayer instance) {
    // A null layer is rejected up front with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mediaQueue = mediaQueueProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.fragmentHelper = fragmentHelperProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
    instance.genericMapView = genericMapViewProvider.get();
    instance.displayableMediaFactory = displayableMediaFactoryProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the instance, so a null layer
   * throws an ordinary NullPointerException on the write.
   */
  public static void injectMediaQueue(AbstractMapDecoratorLayer instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectEventBus(AbstractMapDecoratorLayer instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectFragmentHelper(AbstractMapDecoratorLayer instance, Provider<FragmentHelper> fragmentHelperProvider) {
    instance.fragmentHelper = fragmentHelperProvider.get();
  }

  public static void injectResourceFactory(AbstractMapDecoratorLayer instance, Provider<ResourceFactory> resourceFactoryProvider) {
    instance.resourceFactory = resourceFactoryProvider.get();
  }

  public static void injectGenericMapView(AbstractMapDecoratorLayer instance, Provider<GenericMapView> genericMapViewProvider) {
    instance.genericMapView = genericMapViewProvider.get();
  }

  public static void injectDisplayableMediaFactory(AbstractMapDecoratorLayer instance, Provider<DisplayableMediaFactory> displayableMediaFactoryProvider) {
    instance.displayableMediaFactory = displayableMediaFactoryProvider.get();
  }
}
