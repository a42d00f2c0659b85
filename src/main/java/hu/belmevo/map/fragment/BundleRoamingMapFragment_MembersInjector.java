/*
 * Injects fields into BundleRoamingMapFragment using Dagger's MembersInjector. It keeps one
 * provider for each injectable field of the fragment and of MapFragment, and injectMembers copies
 * a value from each provider onto the given instance. The event bus goes through the base
 * fragment's own injector first, and every other field is set directly. The overlay adapter
 * provider itself is stored rather than a value, so the fragment can request an adapter later when
 * it builds its map view.
 */
package hu.belmevo.map.fragment;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.skobbler.Scout;
import hu.belmevo.map.skobbler.SkBundleRoamingOverlayAdapter;
import hu.belmevo.map.tap.QueueAllMediaStrategy;

import javax.inject.Provider;

/**
 * Every provider is final and is checked for null only by assert statements, which take effect
 * only when assertions are enabled.
 */
@SuppressWarnings("unchecked")
public final class BundleRoamingMapFragment_MembersInjector implements MembersInjector<BundleRoamingMapFragment> {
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
   * The two Boolean providers differ only by position: the tenth constructor argument fills rented
   * and the eleventh fills developerToolsEnabled, so swapping them still compiles.
   */
  private final Provider<Boolean> rentedProvider;
  private final Provider<Boolean> developerToolsEnabledProvider;
  private final Provider<QueueAllMediaStrategy> tapHandlerStrategyProvider;
  private final Provider<SkBundleRoamingOverlayAdapter> overlayAdapterProvider;

  /**
   * Argument order must match the order in which the create factory passes the providers; each one
   * is asserted non-null and then stored.
   */
  public BundleRoamingMapFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Scout> scoutProvider, Provider<BelmeVo> belmeVoProvider, Provider<LocationSelector> locationHolderProvider, Provider<GuideController> guideProvider, Provider<FollowMeModel> followMeModelProvider, Provider<MediaQueue> mediaQueueProvider, Provider<MediaPlayerController> mediaPlayerControllerProvider, Provider<FragmentHelper> dialogHelperProvider, Provider<Boolean> rentedProvider, Provider<Boolean> developerToolsEnabledProvider, Provider<QueueAllMediaStrategy> tapHandlerStrategyProvider, Provider<SkBundleRoamingOverlayAdapter> overlayAdapterProvider) {  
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
    assert tapHandlerStrategyProvider != null;
    this.tapHandlerStrategyProvider = tapHandlerStrategyProvider;
    assert overlayAdapterProvider != null;
    this.overlayAdapterProvider = overlayAdapterProvider;
  }

  @Override
  public void injectMembers(BundleRoamingMapFragment instance) {
    // A null instance fails at once with an explicit NullPointerException, before any provider is
    // consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's injector sets the event bus, before any other field is assigned.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Each get() runs once per injection, so the fragment keeps whatever the provider returned at
    // that moment; these fields are declared on MapFragment.
    instance.scout = scoutProvider.get();
    instance.belmeVo = belmeVoProvider.get();
    instance.locationHolder = locationHolderProvider.get();
    instance.guide = guideProvider.get();
    instance.followMeModel = followMeModelProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
    instance.mediaPlayerController = mediaPlayerControllerProvider.get();
    instance.dialogHelper = dialogHelperProvider.get();
    // rented and developerToolsEnabled are primitive booleans on the fragment, so a null from
    // these Boolean providers would throw while unboxing.
    instance.rented = rentedProvider.get();
    instance.developerToolsEnabled = developerToolsEnabledProvider.get();
    instance.tapHandlerStrategy = tapHandlerStrategyProvider.get();
    // Only this field receives the provider itself; createOverlayAdapter calls get() on it each
    // time a map view is built.
    instance.overlayAdapterProvider = overlayAdapterProvider;
  }

  /**
   * Static factory that takes the same thirteen providers, in the same order, as the constructor.
   */
  public static MembersInjector<BundleRoamingMapFragment> create(Provider<EventBus> eventBusProvider, Provider<Scout> scoutProvider, Provider<BelmeVo> belmeVoProvider, Provider<LocationSelector> locationHolderProvider, Provider<GuideController> guideProvider, Provider<FollowMeModel> followMeModelProvider, Provider<MediaQueue> mediaQueueProvider, Provider<MediaPlayerController> mediaPlayerControllerProvider, Provider<FragmentHelper> dialogHelperProvider, Provider<Boolean> rentedProvider, Provider<Boolean> developerToolsEnabledProvider, Provider<QueueAllMediaStrategy> tapHandlerStrategyProvider, Provider<SkBundleRoamingOverlayAdapter> overlayAdapterProvider) {  
      return new BundleRoamingMapFragment_MembersInjector(eventBusProvider, scoutProvider, belmeVoProvider, locationHolderProvider, guideProvider, followMeModelProvider, mediaQueueProvider, mediaPlayerControllerProvider, dialogHelperProvider, rentedProvider, developerToolsEnabledProvider, tapHandlerStrategyProvider, overlayAdapterProvider);
  }

  /**
   * Sets only the tap strategy field from one provider, for injecting fields singly; unlike
   * injectMembers it does no null check on instance.
   */
  public static void injectTapHandlerStrategy(BundleRoamingMapFragment instance, Provider<QueueAllMediaStrategy> tapHandlerStrategyProvider) {
    instance.tapHandlerStrategy = tapHandlerStrategyProvider.get();
  }

  /**
   * Stores the provider rather than a value, as injectMembers does for this field.
   */
  public static void injectOverlayAdapterProvider(BundleRoamingMapFragment instance, Provider<SkBundleRoamingOverlayAdapter> overlayAdapterProvider) {
    instance.overlayAdapterProvider = overlayAdapterProvider;
  }
}
