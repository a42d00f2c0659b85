/*
 * Fills the injectable fields of a MinimizedMapDecoratorLayer from twenty javax.inject Providers,
 * as a Dagger MembersInjector. The constructor, or the static create method, stores one Provider
 * per field, and nothing is fetched at that point. Each call to injectMembers then calls get() on
 * the providers and assigns the results to the layer's fields, including a mediaQueue field of
 * AbstractMapDecoratorLayer reached through a cast. The static inject helpers each read one
 * provider and write one field, leaving every other field as it is.
 */
package com.dordalix.sdk.map;

import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.event.LocationEvent;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.location.view.GpsStatusButtonController;
import com.dordalix.sdk.map.model.FollowMeModel;
import com.dordalix.sdk.map.view.GenericMapView;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.media.MediaQueueSync;
import com.dordalix.sdk.model.DisplayableMediaFactory;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.toast.ToastHelper;
import com.dordalix.sdk.tour.model.TourSelection;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MinimizedMapDecoratorLayer_MembersInjector implements MembersInjector<MinimizedMapDecoratorLayer> {
  /**
   * injectMembers reads this provider twice: once for the AbstractMapDecoratorLayer field and once
   * for the subclass field.
   */
  private final Provider<MediaQueue> mediaQueueProvider;

  /**
   * This has the same type as contextScopedEventBusProvider, so only constructor position tells
   * the two apart. Swapping those arguments still compiles but wires each bus into the other's
   * field.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<FragmentHelper> fragmentHelperProvider;

  private final Provider<ResourceFactory> resourceFactoryProvider;

  private final Provider<GenericMapView> genericMapViewProvider;

  private final Provider<DisplayableMediaFactory> displayableMediaFactoryProvider;

  private final Provider<CitySelection> selectedCityProvider;

  private final Provider<FollowMeModel> followMeModelProvider;

  private final Provider<GuideController> guideProvider;

  private final Provider<MediaQueueSync> playlistProvider;

  private final Provider<GpsStatusButtonController> gpsButtonControllerProvider;

  private final Provider<TourSelection> selectedTourProvider;

  private final Provider<EventBus> contextScopedEventBusProvider;

  private final Provider<Float> densityProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ReverseGeocoder> reverseGeocoderProvider;

  /**
   * This shares the Boolean type with shouldShowTourStartPanelProvider. A swap of these two
   * arguments would compile silently and exchange the two flags.
   */
  private final Provider<Boolean> onlineForFreeProvider;

  private final Provider<Set<LocationEvent.TravelMode>> internallySupportedNavigationModesProvider;

  private final Provider<Boolean> shouldShowTourStartPanelProvider;

  /**
   * Stores the providers without calling any of them. The asserts run only when the JVM has
   * assertions enabled. Otherwise a null provider is stored here and fails later with a
   * NullPointerException at its get() call in injectMembers.
   */
  public MinimizedMapDecoratorLayer_MembersInjector(Provider<MediaQueue> mediaQueueProvider, Provider<EventBus> eventBusProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<GenericMapView> genericMapViewProvider, Provider<DisplayableMediaFactory> displayableMediaFactoryProvider, Provider<CitySelection> selectedCityProvider, Provider<FollowMeModel> followMeModelProvider, Provider<GuideController> guideProvider, Provider<MediaQueueSync> playlistProvider, Provider<GpsStatusButtonController> gpsButtonControllerProvider, Provider<TourSelection> selectedTourProvider, Provider<EventBus> contextScopedEventBusProvider, Provider<Float> densityProvider, Provider<ToastHelper> toastHelperProvider, Provider<Executor> executorProvider, Provider<ReverseGeocoder> reverseGeocoderProvider, Provider<Boolean> onlineForFreeProvider, Provider<Set<LocationEvent.TravelMode>> internallySupportedNavigationModesProvider, Provider<Boolean> shouldShowTourStartPanelProvider) {  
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
    assert selectedCityProvider != null;
    this.selectedCityProvider = selectedCityProvider;
    assert followMeModelProvider != null;
    this.followMeModelProvider = followMeModelProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert playlistProvider != null;
    this.playlistProvider = playlistProvider;
    assert gpsButtonControllerProvider != null;
    this.gpsButtonControllerProvider = gpsButtonControllerProvider;
    assert selectedTourProvider != null;
    this.selectedTourProvider = selectedTourProvider;
    assert contextScopedEventBusProvider != null;
    this.contextScopedEventBusProvider = contextScopedEventBusProvider;
    assert densityProvider != null;
    this.densityProvider = densityProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert reverseGeocoderProvider != null;
    this.reverseGeocoderProvider = reverseGeocoderProvider;
    assert onlineForFreeProvider != null;
    this.onlineForFreeProvider = onlineForFreeProvider;
    assert internallySupportedNavigationModesProvider != null;
    this.internallySupportedNavigationModesProvider = internallySupportedNavigationModesProvider;
    assert shouldShowTourStartPanelProvider != null;
    this.shouldShowTourStartPanelProvider = shouldShowTourStartPanelProvider;
  }

  /**
   * Passes all twenty arguments to the constructor in the same order. Callers must keep that
   * order, since several parameters share a type and a mix-up would not be caught by the compiler.
   */
  public static MembersInjector<MinimizedMapDecoratorLayer> create(Provider<MediaQueue> mediaQueueProvider, Provider<EventBus> eventBusProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<ResourceFactory> resourceFactoryProvider, Provider<GenericMapView> genericMapViewProvider, Provider<DisplayableMediaFactory> displayableMediaFactoryProvider, Provider<CitySelection> selectedCityProvider, Provider<FollowMeModel> followMeModelProvider, Provider<GuideController> guideProvider, Provider<MediaQueueSync> playlistProvider, Provider<GpsStatusButtonController> gpsButtonControllerProvider, Provider<TourSelection> selectedTourProvider, Provider<EventBus> contextScopedEventBusProvider, Provider<Float> densityProvider, Provider<ToastHelper> toastHelperProvider, Provider<Executor> executorProvider, Provider<ReverseGeocoder> reverseGeocoderProvider, Provider<Boolean> onlineForFreeProvider, Provider<Set<LocationEvent.TravelMode>> internallySupportedNavigationModesProvider, Provider<Boolean> shouldShowTourStartPanelProvider) {  
      return new MinimizedMapDecoratorLayer_MembersInjector(mediaQueueProvider, eventBusProvider, fragmentHelperProvider, resourceFactoryProvider, genericMapViewProvider, displayableMediaFactoryProvider, selectedCityProvider, followMeModelProvider, guideProvider, playlistProvider, gpsButtonControllerProvider, selectedTourProvider, contextScopedEventBusProvider, densityProvider, toastHelperProvider, executorProvider, reverseGeocoderProvider, onlineForFreeProvider, internallySupportedNavigationModesProvider, shouldShowTourStartPanelProvider);
  }

  @Override
  public void injectMembers(MinimizedMapDecoratorLayer instance) {
    // A null target is rejected before any provider is called, so no provider runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // the superclass declares its own mediaQueue field, hidden by the subclass one
    ((AbstractMapDecoratorLayer) instance).mediaQueue = mediaQueueProvider.get();
    // eventBus through displayableMediaFactory have no static inject helper in this class, so
    // injectMembers is the only place here that sets them.
    instance.eventBus = eventBusProvider.get();
    instance.fragmentHelper = fragmentHelperProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
    instance.genericMapView = genericMapViewProvider.get();
    instance.displayableMediaFactory = displayableMediaFactoryProvider.get();
    instance.selectedCity = selectedCityProvider.get();
    instance.followMeModel = followMeModelProvider.get();
    instance.guide = guideProvider.get();
    instance.playlist = playlistProvider.get();
    // This is a second get() call on the same provider. The subclass field holds the same object
    // as the superclass field only if mediaQueueProvider returns the same instance on each call.
    instance.mediaQueue = mediaQueueProvider.get();
    instance.gpsButtonController = gpsButtonControllerProvider.get();
    instance.selectedTour = selectedTourProvider.get();
    // This is separate from the eventBus assigned above even though both are EventBus; each comes
    // from its own provider.
    instance.contextScopedEventBus = contextScopedEventBusProvider.get();
    instance.density = densityProvider.get();
    instance.toastHelper = toastHelperProvider.get();
    instance.executor = executorProvider.get();
    instance.reverseGeocoder = reverseGeocoderProvider.get();
    instance.onlineForFree = onlineForFreeProvider.get();
    instance.internallySupportedNavigationModes = internallySupportedNavigationModesProvider.get();
    instance.shouldShowTourStartPanel = shouldShowTourStartPanelProvider.get();
  }

  /**
   * Because instance is typed MinimizedMapDecoratorLayer, this writes only the subclass mediaQueue
   * field. The AbstractMapDecoratorLayer field that injectMembers also fills keeps its old value.
   */
  public static void injectMediaQueue(MinimizedMapDecoratorLayer instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  /**
   * Like the other static helpers, this reads its provider once and writes one field. Unlike
   * injectMembers it does not check instance for null, so a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectSelectedCity(MinimizedMapDecoratorLayer instance, Provider<CitySelection> selectedCityProvider) {
    instance.selectedCity = selectedCityProvider.get();
  }

  public static void injectFollowMeModel(MinimizedMapDecoratorLayer instance, Provider<FollowMeModel> followMeModelProvider) {
    instance.followMeModel = followMeModelProvider.get();
  }

  public static void injectGuide(MinimizedMapDecoratorLayer instance, Provider<GuideController> guideProvider) {
    instance.guide = guideProvider.get();
  }

  public static void injectPlaylist(MinimizedMapDecoratorLayer instance, Provider<MediaQueueSync> playlistProvider) {
    instance.playlist = playlistProvider.get();
  }

  public static void injectGpsButtonController(MinimizedMapDecoratorLayer instance, Provider<GpsStatusButtonController> gpsButtonControllerProvider) {
    instance.gpsButtonController = gpsButtonControllerProvider.get();
  }

  public static void injectSelectedTour(MinimizedMapDecoratorLayer instance, Provider<TourSelection> selectedTourProvider) {
    instance.selectedTour = selectedTourProvider.get();
  }

  /**
   * Only this helper writes contextScopedEventBus. The plain eventBus field has no static helper
   * and is set only in injectMembers.
   */
  public static void injectContextScopedEventBus(MinimizedMapDecoratorLayer instance, Provider<EventBus> contextScopedEventBusProvider) {
    instance.contextScopedEventBus = contextScopedEventBusProvider.get();
  }

  public static void injectDensity(MinimizedMapDecoratorLayer instance, Provider<Float> densityProvider) {
    instance.density = densityProvider.get();
  }

  public static void injectToastHelper(MinimizedMapDecoratorLayer instance, Provider<ToastHelper> toastHelperProvider) {
    instance.toastHelper = toastHelperProvider.get();
  }

  public static void injectExecutor(MinimizedMapDecoratorLayer instance, Provider<Executor> executorProvider) {
    instance.executor = executorProvider.get();
  }

  public static void injectReverseGeocoder(MinimizedMapDecoratorLayer instance, Provider<ReverseGeocoder> reverseGeocoderProvider) {
    instance.reverseGeocoder = reverseGeocoderProvider.get();
  }

  /**
   * onlineForFree and shouldShowTourStartPanel share the Boolean type, so passing one's provider
   * to the other's helper would compile and go unnoticed.
   */
  public static void injectOnlineForFree(MinimizedMapDecoratorLayer instance, Provider<Boolean> onlineForFreeProvider) {
    instance.onlineForFree = onlineForFreeProvider.get();
  }

  /**
   * The field holds the very Set the provider returns, since assignment makes no copy. Later
   * changes to that Set therefore show through the field.
   */
  public static void injectInternallySupportedNavigationModes(MinimizedMapDecoratorLayer instance, Provider<Set<LocationEvent.TravelMode>> internallySupportedNavigationModesProvider) {
    instance.internallySupportedNavigationModes = internallySupportedNavigationModesProvider.get();
  }

  /**
   * Called on its own, this helper changes only this flag; the other nineteen fields keep the
   * values they already hold.
   */
  public static void injectShouldShowTourStartPanel(MinimizedMapDecoratorLayer instance, Provider<Boolean> shouldShowTourStartPanelProvider) {
    instance.shouldShowTourStartPanel = shouldShowTourStartPanelProvider.get();
  }
}
