/*
 * Dagger members injector for TourMapFragment. Rather than holding a supertype injector, it writes
 * the fields of three class levels itself: the event bus through BaseFragment_MembersInjector's
 * static helper, ten MapFragment fields through MapFragment_MembersInjector's helpers, then
 * TourMapFragment's own fields directly. Every provider except the overlay adapter's is asked once
 * per injection; the overlay adapter provider itself is stored on the fragment. The belmeVo
 * provider is asked twice, once for each field, so the two fields hold the same object only if the
 * binding returns a shared instance.
 */
package hu.belmevo.map.fragment;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.controller.MediaPlayerController;
import com.dordalix.sdk.controller.TourDialogController;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.media.MediaQueue;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import hu.belmevo.map.skobbler.Scout;
import hu.belmevo.map.skobbler.SkTourOverlayAdapter;
import hu.belmevo.map.tap.TourTapHandlerStrategy;

import javax.inject.Provider;

/**
 * Dagger members injector for the tour map: the map fragment's fields through its injector, then
 * the tour's own. TourMapFragment declares a belmeVo of its own; both fields take the same binding.
 */
public final class TourMapFragment_MembersInjector implements MembersInjector<TourMapFragment> {
  /**
   * One provider per injected value. Three of them are Provider<Boolean> (rented, developer tools,
   * online for free), so their positions must not be swapped.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Scout> scoutProvider;
  private final Provider<BelmeVo> belmeVoProvider;
  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<GuideController> guideProvider;
  private final Provider<FollowMeModel> followMeModelProvider;
  private final Provider<MediaQueue> mediaQueueProvider;
  private final Provider<MediaPlayerController> mediaPlayerControllerProvider;
  private final Provider<FragmentHelper> dialogHelperProvider;
  private final Provider<Boolean> rentedProvider;
  private final Provider<Boolean> developerToolsEnabledProvider;
  private final Provider<Boolean> onlineForFreeProvider;
  private final Provider<TourTapHandlerStrategy> tapHandlerStrategyProvider;
  private final Provider<SkTourOverlayAdapter> overlayAdapterProvider;
  private final Provider<TourDialogController> tourCommandControllerProvider;

  /**
   * Parameters come in the same order as create's and as the fields above; the three Boolean
   * providers are the tenth, eleventh and twelfth arguments.
   */
  public TourMapFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Scout> scoutProvider, Provider<BelmeVo> belmeVoProvider, Provider<LocationSelector> locationHolderProvider, Provider<GuideController> guideProvider, Provider<FollowMeModel> followMeModelProvider, Provider<MediaQueue> mediaQueueProvider, Provider<MediaPlayerController> mediaPlayerControllerProvider, Provider<FragmentHelper> dialogHelperProvider, Provider<Boolean> rentedProvider, Provider<Boolean> developerToolsEnabledProvider, Provider<Boolean> onlineForFreeProvider, Provider<TourTapHandlerStrategy> tapHandlerStrategyProvider, Provider<SkTourOverlayAdapter> overlayAdapterProvider, Provider<TourDialogController> tourCommandControllerProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider fails with a
    // NullPointerException during injection.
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
    assert onlineForFreeProvider != null;
    this.onlineForFreeProvider = onlineForFreeProvider;
    assert tapHandlerStrategyProvider != null;
    this.tapHandlerStrategyProvider = tapHandlerStrategyProvider;
    assert overlayAdapterProvider != null;
    this.overlayAdapterProvider = overlayAdapterProvider;
    assert tourCommandControllerProvider != null;
    this.tourCommandControllerProvider = tourCommandControllerProvider;
  }

  @Override
  public void injectMembers(TourMapFragment instance) {
    // Fails with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written from the top class down: the base fragment's first, then the map
    // fragment's, then this fragment's own, so the subclass's fields are written last.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    MapFragment_MembersInjector.injectScout(instance, scoutProvider);
    MapFragment_MembersInjector.injectBelmeVo(instance, belmeVoProvider);
    MapFragment_MembersInjector.injectLocationHolder(instance, locationHolderProvider);
    MapFragment_MembersInjector.injectGuide(instance, guideProvider);
    MapFragment_MembersInjector.injectFollowMeModel(instance, followMeModelProvider);
    MapFragment_MembersInjector.injectMediaQueue(instance, mediaQueueProvider);
    MapFragment_MembersInjector.injectMediaPlayerController(instance, mediaPlayerControllerProvider);
    MapFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider);
    MapFragment_MembersInjector.injectRented(instance, rentedProvider);
    MapFragment_MembersInjector.injectDeveloperToolsEnabled(instance, developerToolsEnabledProvider);
    // The Boolean is unboxed here, so a null from onlineForFreeProvider throws
    // NullPointerException.
    instance.onlineForFree = onlineForFreeProvider.get();
    instance.tapHandlerStrategy = tapHandlerStrategyProvider.get();
    // The provider itself is kept so each map view creation gets its own adapter.
    instance.overlayAdapterProvider = overlayAdapterProvider;
    // The tour controller is read once, so later changes to its binding do not reach an already
    // injected fragment.
    instance.tourCommandController = tourCommandControllerProvider.get();
    // MapFragment's belmeVo was already set from this provider by injectBelmeVo above. This second
    // get() can return a different instance if the binding is not shared.
    instance.belmeVo = belmeVoProvider.get();
  }

  /**
   * Plain factory: the fifteen providers go to the constructor in the same order.
   */
  public static MembersInjector<TourMapFragment> create(Provider<EventBus> eventBusProvider, Provider<Scout> scoutProvider, Provider<BelmeVo> belmeVoProvider, Provider<LocationSelector> locationHolderProvider, Provider<GuideController> guideProvider, Provider<FollowMeModel> followMeModelProvider, Provider<MediaQueue> mediaQueueProvider, Provider<MediaPlayerController> mediaPlayerControllerProvider, Provider<FragmentHelper> dialogHelperProvider, Provider<Boolean> rentedProvider, Provider<Boolean> developerToolsEnabledProvider, Provider<Boolean> onlineForFreeProvider, Provider<TourTapHandlerStrategy> tapHandlerStrategyProvider, Provider<SkTourOverlayAdapter> overlayAdapterProvider, Provider<TourDialogController> tourCommandControllerProvider) {
    return new TourMapFragment_MembersInjector(eventBusProvider, scoutProvider, belmeVoProvider, locationHolderProvider, guideProvider, followMeModelProvider, mediaQueueProvider, mediaPlayerControllerProvider, dialogHelperProvider, rentedProvider, developerToolsEnabledProvider, onlineForFreeProvider, tapHandlerStrategyProvider, overlayAdapterProvider, tourCommandControllerProvider);
  }
}
