/*
 * Fills all five injected fields of a TopMapTourLayer: the event bus and map view it inherits, and
 * its own tour selection, guide controller and media queue. injectMembers sets all five from their
 * providers in one pass, while three static helpers each set one of the tour-specific fields. Each
 * provider is asked again on every injection, so sharing of these objects depends on how the
 * providers are scoped.
 */
package com.dordalix.sdk.map.view;

import com.dordalix.sdk.guide.GuideController;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.tour.model.TourSelection;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class TopMapTourLayer_MembersInjector implements MembersInjector<TopMapTourLayer> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<GenericMapView> genericMapViewProvider;
  private final Provider<TourSelection> selectedTourProvider;
  private final Provider<GuideController> guideProvider;
  private final Provider<MediaQueue> mediaQueueProvider;

  public TopMapTourLayer_MembersInjector(Provider<EventBus> eventBusProvider, Provider<GenericMapView> genericMapViewProvider, Provider<TourSelection> selectedTourProvider, Provider<GuideController> guideProvider, Provider<MediaQueue> mediaQueueProvider) {  
    // These asserts take effect only when assertions are enabled; otherwise a null provider fails
    // later, when injectMembers calls it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert genericMapViewProvider != null;
    this.genericMapViewProvider = genericMapViewProvider;
    assert selectedTourProvider != null;
    this.selectedTourProvider = selectedTourProvider;
    assert guideProvider != null;
    this.guideProvider = guideProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
  }

  /**
   * Static entry point taking the providers in the same order as the constructor.
   */
  public static MembersInjector<TopMapTourLayer> create(Provider<EventBus> eventBusProvider, Provider<GenericMapView> genericMapViewProvider, Provider<TourSelection> selectedTourProvider, Provider<GuideController> guideProvider, Provider<MediaQueue> mediaQueueProvider) {    return new TopMapTourLayer_MembersInjector(eventBusProvider, genericMapViewProvider, selectedTourProvider, guideProvider, mediaQueueProvider);  }

  @Override
  public void injectMembers(TopMapTourLayer instance) {
    // Injecting into null fails at once with a clear message instead of at a field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields are set here as well, so this injector alone is enough for the whole
    // layer.
    instance.eventBus = eventBusProvider.get();
    instance.genericMapView = genericMapViewProvider.get();
    instance.selectedTour = selectedTourProvider.get();
    instance.guide = guideProvider.get();
    instance.mediaQueue = mediaQueueProvider.get();
  }

  /**
   * The static helpers cover only the three tour-specific fields; the inherited ones have their
   * own helpers in TopMapLayer_MembersInjector.
   */
  public static void injectSelectedTour(TopMapTourLayer instance, Provider<TourSelection> selectedTourProvider) {
    instance.selectedTour = selectedTourProvider.get();
  }

  public static void injectGuide(TopMapTourLayer instance, Provider<GuideController> guideProvider) {
    instance.guide = guideProvider.get();
  }

  public static void injectMediaQueue(TopMapTourLayer instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }
}
