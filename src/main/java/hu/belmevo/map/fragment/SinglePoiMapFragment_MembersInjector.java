/*
 * Fills a SinglePoiMapFragment's injected fields: the eleven it inherits from MapFragment plus
 * four of its own. The constructor or create stores the providers once. Each injectMembers call
 * writes the fields in a fixed order: the event bus first through the base injector, then the
 * MapFragment fields, then the subclass fields. The overlay adapter is the one dependency passed
 * on as a provider rather than resolved, so the fragment can ask for adapters later. Static
 * single-field methods cover the four subclass fields.
 */
package hu.belmevo.map.fragment;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.skobbler.Scout;
import hu.belmevo.map.skobbler.SinglePoiOverlayAdapter;
import hu.belmevo.map.tap.QueueAllMediaStrategy;

import javax.inject.Provider;

public final class SinglePoiMapFragment_MembersInjector implements MembersInjector<SinglePoiMapFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Scout> scoutProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<GuideController> guideProvider;
  private final Provider<FollowMeModel> followMeModelProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<MediaPlayerController> mediaPlayerControllerProvider;
  private final Provider<FragmentHelper> dialogHelperProvider;
  /**
   * rentedProvider and developerToolsEnabledProvider share the type Provider<Boolean>, so only
   * their argument position keeps them apart. Swapping them still compiles.
   */
  private final Provider<Boolean> rentedProvider;
  private final Provider<Boolean> developerToolsEnabledProvider;
  /**
   * Holds the provider that is handed to the fragment as its overlayAdapterProvider field; this
   * class never resolves it.
   */
  private final Provider<SinglePoiOverlayAdapter> overlayAdapterProviderProvider;
  private final Provider<QueueAllMediaStrategy> tapHandlerStrategyProvider;
  private final Provider<CitySelection> selectedCityProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;

  public SinglePoiMapFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Scout> scoutProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<GuideController> guideProvider,
      Provider<FollowMeModel> followMeModelProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<FragmentHelper> dialogHelperProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> developerToolsEnabledProvider,
      Provider<SinglePoiOverlayAdapter> overlayAdapterProviderProvider,
      Provider<QueueAllMediaStrategy> tapHandlerStrategyProvider,
      Provider<CitySelection> selectedCityProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {  
    // The asserts are checked only when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails at the first injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert scoutProvider != null;
    this.scoutProvider = scoutProvider;
    assert belmeVoProvider != null;
    this.belmeVoProvider = belmeVoProvider;
    assert locationHolderProvider != null;
    this.locationHolderProvider = locationHolderProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert followMeModelProvider != null;
    this.followMeModelProvider = followMeModelProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert mediaPlayerControllerProvider != null;
    this.mediaPlayerControllerProvider = mediaPlayerControllerProvider;
    assert dialogHelperProvider != null;
    this.dialogHelperProvider = dialogHelperProvider;
    assert rentedProvider != null;
    this.rentedProvider = rentedProvider;
    assert developerToolsEnabledProvider != null;
    this.developerToolsEnabledProvider = developerToolsEnabledProvider;
    assert overlayAdapterProviderProvider != null;
    this.overlayAdapterProviderProvider = overlayAdapterProviderProvider;
    assert tapHandlerStrategyProvider != null;
    this.tapHandlerStrategyProvider = tapHandlerStrategyProvider;
    assert selectedCityProvider != null;
    this.selectedCityProvider = selectedCityProvider;
    assert resourceFactoryProvider != null;
    this.resourceFactoryProvider = resourceFactoryProvider;
  }

  /**
   * Equivalent to the constructor. All fifteen arguments must keep its order, and nothing but
   * position separates the two Boolean providers.
   */
  public static MembersInjector<SinglePoiMapFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Scout> scoutProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<GuideController> guideProvider,
      Provider<FollowMeModel> followMeModelProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<FragmentHelper> dialogHelperProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> developerToolsEnabledProvider,
      Provider<SinglePoiOverlayAdapter> overlayAdapterProviderProvider,
      Provider<QueueAllMediaStrategy> tapHandlerStrategyProvider,
      Provider<CitySelection> selectedCityProvider,
      Provider<ResourceFactory> resourceFactoryProvider) {  
    return new SinglePoiMapFragment_MembersInjector(eventBusProvider, scoutProvider, belmeVoProvider, locationHolderProvider, guideProvider, followMeModelProvider, mediaQueueProvider, mediaPlayerControllerProvider, dialogHelperProvider, rentedProvider, developerToolsEnabledProvider, overlayAdapterProviderProvider, tapHandlerStrategyProvider, selectedCityProvider, resourceFactoryProvider);
  }

  @Override
  public void injectMembers(SinglePoiMapFragment instance) {
    // A null fragment is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus field belongs to the base fragment, so it is set through that class's injector
    // first.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // The inherited MapFragment fields are assigned directly here, repeating the assignments in
    // MapFragment_MembersInjector.injectMembers. A field added to MapFragment's injection
    // therefore needs the same line here too.
    instance.scout = scoutProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.guide = guideProvider.get();
    instance.followMeModel = followMeModelProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.mediaPlayerController = mediaPlayerControllerProvider.get();
    instance.dialogHelper = dialogHelperProvider.get();
    instance.rented = rentedProvider.get();
    instance.developerToolsEnabled = developerToolsEnabledProvider.get();
    // Assigns the provider itself, not a value from it. No adapter is built at injection time;
    // SinglePoiMapFragment asks for one each time it creates a map view.
    instance.overlayAdapterProvider = overlayAdapterProviderProvider;
    // The other three subclass fields are resolved now, once per injection.
    instance.tapHandlerStrategy = tapHandlerStrategyProvider.get();
    instance.selectedCity = selectedCityProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
  }

  /**
   * Like the matching line in injectMembers, this stores the provider so that adapters are
   * obtained later.
   */
  public static void injectOverlayAdapterProvider(SinglePoiMapFragment instance, Provider<SinglePoiOverlayAdapter> overlayAdapterProviderProvider) {
    instance.overlayAdapterProvider = overlayAdapterProviderProvider;
  }

  /**
   * Sets only the tap handler strategy field, resolving the provider once; the next two methods do
   * the same for their own field.
   */
  public static void injectTapHandlerStrategy(SinglePoiMapFragment instance, Provider<QueueAllMediaStrategy> tapHandlerStrategyProvider) {
    instance.tapHandlerStrategy = tapHandlerStrategyProvider.get();
  }

  public static void injectSelectedCity(SinglePoiMapFragment instance, Provider<CitySelection> selectedCityProvider) {
    instance.selectedCity = selectedCityProvider.get();
  }

  public static void injectResourceFactory(SinglePoiMapFragment instance, Provider<ResourceFactory> resourceFactoryProvider) {
    instance.resourceFactory = resourceFactoryProvider.get();
  }
}
