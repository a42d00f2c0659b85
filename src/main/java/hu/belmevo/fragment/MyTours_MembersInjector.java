/*
 * Fills MyTours's injected fields from Providers. injectMembers first lets the BaseFragment
 * injector set the event bus and then assigns the fields declared on MyTours. Most fields receive
 * one value taken from their Provider. adapterProvider instead receives the Provider itself, so
 * MyTours can draw a new adapter each time its view is created. The static inject methods each set
 * a single field from a given Provider.
 */
package hu.belmevo.fragment;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.media.MediaQueue;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.purchase.RestoreController;

import javax.inject.Provider;

public final class MyTours_MembersInjector implements MembersInjector<MyTours> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MediaQueue> mediaQueueProvider;

  private final Provider<RestoreController> restoreControllerProvider;

  private final Provider<CitiesTreeAdapter> adapterProviderProvider;

  /**
   * The Provider yields a boxed Long that is unboxed into MyTours's long field, so a null value
   * would throw a NullPointerException during injection.
   */
  private final Provider<Long> cityFilterIdProvider;

  public MyTours_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<RestoreController> restoreControllerProvider,
      Provider<CitiesTreeAdapter> adapterProviderProvider,
      Provider<Long> cityFilterIdProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert restoreControllerProvider != null;
    this.restoreControllerProvider = restoreControllerProvider;
    assert adapterProviderProvider != null;
    this.adapterProviderProvider = adapterProviderProvider;
    assert cityFilterIdProvider != null;
    this.cityFilterIdProvider = cityFilterIdProvider;
  }

  public static MembersInjector<MyTours> create(
      Provider<EventBus> eventBusProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<RestoreController> restoreControllerProvider,
      Provider<CitiesTreeAdapter> adapterProviderProvider,
      Provider<Long> cityFilterIdProvider) {
    return new MyTours_MembersInjector(
        eventBusProvider,
        mediaQueueProvider,
        restoreControllerProvider,
        adapterProviderProvider,
        cityFilterIdProvider);
  }

  @Override
  public void injectMembers(MyTours instance) {
    // A null instance is rejected with an explicit exception rather than failing on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is injected before the subclass fields.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.mediaQueue = mediaQueueProvider.get();
    instance.restoreController = restoreControllerProvider.get();
    // The Provider itself is stored and not a value from it, so each later get() in onCreateView
    // produces a separate adapter.
    instance.adapterProvider = adapterProviderProvider;
    // The value is read once at injection time, so changes to the binding later do not reach an
    // existing fragment.
    instance.cityFilterId = cityFilterIdProvider.get();
  }

  public static void injectMediaQueue(MyTours instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectRestoreController(
      MyTours instance, Provider<RestoreController> restoreControllerProvider) {
    instance.restoreController = restoreControllerProvider.get();
  }

  public static void injectAdapterProvider(
      MyTours instance, Provider<CitiesTreeAdapter> adapterProviderProvider) {
    instance.adapterProvider = adapterProviderProvider;
  }

  public static void injectCityFilterId(MyTours instance, Provider<Long> cityFilterIdProvider) {
    instance.cityFilterId = cityFilterIdProvider.get();
  }
}
