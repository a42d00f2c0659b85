/*
 * Dagger members injector for GalleryFragment, with one provider per injected field, including the
 * event bus declared on BaseFragment. injectMembers rejects a null target and hands the event bus
 * to BaseFragment's injector. It then sets the media queue, the tour selection and the dialog
 * controller, each taken from its provider once per call. The static inject methods each set one
 * field. The constructor's null checks are assert statements, which run only when assertions are
 * enabled.
 */
package com.dordalix.sdk.gallery;

import com.dordalix.sdk.controller.TourDialogController;
import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.media.MediaQueue;
import com.dordalix.sdk.tour.model.TourSelection;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<MediaQueue> mediaQueueProvider;

  private final Provider<TourSelection> selectedTourProvider;

  private final Provider<TourDialogController> tourCommandControllerProvider;

  public GalleryFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<TourSelection> selectedTourProvider,
      Provider<TourDialogController> tourCommandControllerProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert mediaQueueProvider != null;
    this.mediaQueueProvider = mediaQueueProvider;
    assert selectedTourProvider != null;
    this.selectedTourProvider = selectedTourProvider;
    assert tourCommandControllerProvider != null;
    this.tourCommandControllerProvider = tourCommandControllerProvider;
  }

  public static MembersInjector<GalleryFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<MediaQueue> mediaQueueProvider,
      Provider<TourSelection> selectedTourProvider,
      Provider<TourDialogController> tourCommandControllerProvider) {
    return new GalleryFragment_MembersInjector(eventBusProvider, mediaQueueProvider, selectedTourProvider, tourCommandControllerProvider);
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus is set before the fragment's own fields, because the eventBus field is
    // declared on BaseFragment.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.mediaQueue = mediaQueueProvider.get();
    instance.selectedTour = selectedTourProvider.get();
    instance.tourCommandController = tourCommandControllerProvider.get();
  }

  /**
   * Each static method sets one field on its own, without the null-target check that injectMembers
   * makes.
   */
  public static void injectMediaQueue(GalleryFragment instance, Provider<MediaQueue> mediaQueueProvider) {
    instance.mediaQueue = mediaQueueProvider.get();
  }

  public static void injectSelectedTour(GalleryFragment instance, Provider<TourSelection> selectedTourProvider) {
    instance.selectedTour = selectedTourProvider.get();
  }

  public static void injectTourCommandController(GalleryFragment instance, Provider<TourDialogController> tourCommandControllerProvider) {
    instance.tourCommandController = tourCommandControllerProvider.get();
  }
}
