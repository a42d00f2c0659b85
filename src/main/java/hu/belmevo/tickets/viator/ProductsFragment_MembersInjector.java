/*
 * Copies one value from each of four providers into a ProductsFragment's injected fields each time
 * injectMembers runs, and create only wraps the constructor.
 */
package hu.belmevo.tickets.viator;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.viatorsdk.ViatorApi;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.adapter.EndlessRecyclerViewAdapter;

import javax.inject.Provider;

/**
 * Fills the fields of a ProductsFragment: the event bus through BaseFragment's injector, then its
 * own.
 */
public final class ProductsFragment_MembersInjector implements MembersInjector<ProductsFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ViatorApi> viatorProvider;
  private final Provider<ImageProvider> imageProviderProvider;
  private final Provider<EndlessRecyclerViewAdapter> adapterProvider;

  public ProductsFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<ViatorApi> viatorProvider, Provider<ImageProvider> imageProviderProvider,
      Provider<EndlessRecyclerViewAdapter> adapterProvider) {
    // The asserts reject a null provider only when assertions are enabled; otherwise a null
    // provider is stored and fails later, in injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert viatorProvider != null;
    this.viatorProvider = viatorProvider;
    assert imageProviderProvider != null;
    this.imageProviderProvider = imageProviderProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProductsFragment> create(Provider<EventBus> eventBusProvider,
      Provider<ViatorApi> viatorProvider, Provider<ImageProvider> imageProviderProvider,
      Provider<EndlessRecyclerViewAdapter> adapterProvider) {
    return new ProductsFragment_MembersInjector(eventBusProvider, viatorProvider, imageProviderProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(ProductsFragment instance) {
    // A null target fails here with an explicit NullPointerException, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // The fields are package-private, which lets this class assign them. They must be set before
    // onCreateView, which uses adapter, viator and imageProvider.
    instance.viator = viatorProvider.get();
    instance.imageProvider = imageProviderProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
