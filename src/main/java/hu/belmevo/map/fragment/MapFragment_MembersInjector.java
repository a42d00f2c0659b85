/*
 * Fills a MapFragment's injected fields from eleven providers. The constructor or the static
 * create factory stores the providers once. Each injectMembers call then asks every provider again
 * and writes the results into the fragment. The event bus comes first and goes through the base
 * fragment's injector, because that field belongs to the superclass. The static single-field
 * methods let a caller that holds its own provider set one field without building this injector.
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

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * The providers are kept rather than their values, so every injectMembers call asks each one
   * again. A scoped binding may hand back the same object each time, while an unscoped one may
   * return a new object.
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
  /**
   * rentedProvider and developerToolsEnabledProvider share the type Provider<Boolean>, so only
   * their position in the argument list keeps them apart. Swapping the two still compiles and
   * silently exchanges the flags.
   */
  private final Provider<Boolean> rentedProvider;
  private final Provider<Boolean> developerToolsEnabledProvider;

  public MapFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Scout> scoutProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<GuideController> guideProvider,
      Provider<FollowMeModel> followMeModelProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<FragmentHelper> dialogHelperProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> developerToolsEnabledProvider) {  
    // Each assert runs only when the JVM has assertions enabled. Without them a null provider is
    // stored anyway and shows up as a NullPointerException at the first injectMembers call
    // instead.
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
  }

  /**
   * Behaves the same as the constructor. The argument order must match it exactly, since the two
   * Boolean providers cannot be told apart by type.
   */
  public static MembersInjector<MapFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Scout> scoutProvider,
      Provider<BelmeVo> belmeVoProvider,
      Provider<LocationSelector> locationHolderProvider,
      Provider<GuideController> guideProvider,
      Provider<FollowMeModel> followMeModelProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<FragmentHelper> dialogHelperProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> developerToolsEnabledProvider) {  
    return new MapFragment_MembersInjector(eventBusProvider, scoutProvider, belmeVoProvider, locationHolderProvider, guideProvider, followMeModelProvider, mediaQueueProvider, mediaPlayerControllerProvider, dialogHelperProvider, rentedProvider, developerToolsEnabledProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // A null fragment is rejected before any provider's get runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus field lives in the base fragment, so that class's injector sets it from the
    // provider. It is written before any of MapFragment's own fields.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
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
  }

  /**
   * Resolves the provider once and sets only the scout field; the other static methods below work
   * the same way for their own field. The subclass injector in this document assigns these fields
   * directly rather than calling these methods.
   */
  public static void injectScout(MapFragment instance, Provider<Scout> scoutProvider) {
    instance.scout = scoutProvider.get();
  }

  public static void injectBelmeVo(MapFragment instance, Provider<BelmeVo> belmeVoProvider) {
    instance.belmeVo = belmeVoProvider.get();
  }

  public static void injectLocationHolder(MapFragment instance, Provider<LocationSelector> locationHolderProvider) {
    instance.locationHolder = locationHolderProvider.get();
  }

  public static void injectGuide(MapFragment instance, Provider<GuideController> guideProvider) {
    instance.guide = guideProvider.get();
  }

  public static void injectFollowMeModel(MapFragment instance, Provider<FollowMeModel> followMeModelProvider) {
    instance.followMeModel = followMeModelProvider.get();
  }

  public static void injectMediaQueue(MapFragment instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectMediaPlayerController(MapFragment instance, Provider<MediaPlayerController> mediaPlayerControllerProvider) {
    instance.mediaPlayerController = mediaPlayerControllerProvider.get();
  }

  public static void injectDialogHelper(MapFragment instance, Provider<FragmentHelper> dialogHelperProvider) {
    instance.dialogHelper = dialogHelperProvider.get();
  }

  /**
   * The fragment gets whatever the Boolean provider yields at this moment. A later change to the
   * binding reaches the fragment only on the next injection.
   */
  public static void injectRented(MapFragment instance, Provider<Boolean> rentedProvider) {
    instance.rented = rentedProvider.get();
  }

  public static void injectDeveloperToolsEnabled(MapFragment instance, Provider<Boolean> developerToolsEnabledProvider) {
    instance.developerToolsEnabled = developerToolsEnabledProvider.get();
  }
}
