/*
 * Fills the injected fields of a TourInfoNative from providers kept since construction.
 * injectMembers hands the event bus to the base fragment injector, then sets each of the six own
 * fields with a fresh get call, in declaration order. The static inject methods set a single field
 * the same way, for callers that need only one dependency.
 */
package com.dordalix.sdk.tour;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.rating.RatingController;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.text.PriceFormat;
import com.dordalix.sdk.tour.controller.TourUpgradeListener;
import com.dordalix.sdk.tour.model.TourSelection;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class TourInfoNative_MembersInjector implements MembersInjector<TourInfoNative> {
  private static final boolean $assertionsOff;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<TourSelection> selectedTourProvider;
  private final Provider<TourUpgradeListener> startTourControllerProvider;
  private final Provider<PriceFormat> priceFormatProvider;
  private final Provider<RatingController> ratingControllerProvider;
  private final Provider<ResourceFactory> resourceFactoryProvider;
  private final Provider<Executor> executorProvider;

  static {
    // The flag is fixed to true, so none of the constructor's null checks ever throws.
    $assertionsOff = true;
  }
  
  public TourInfoNative_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<TourSelection> selectedTourProvider,
      Provider<TourUpgradeListener> startTourControllerProvider,
      Provider<PriceFormat> priceFormatProvider,
      Provider<RatingController> ratingControllerProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<Executor> executorProvider) {
    // A null provider is stored as is and fails with a NullPointerException only when
    // injectMembers calls get on it.
    if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsOff && selectedTourProvider == null) {
      throw new AssertionError();
    }
    this.selectedTourProvider = selectedTourProvider;
    if (!$assertionsOff && startTourControllerProvider == null) {
      throw new AssertionError();
    }
    this.startTourControllerProvider = startTourControllerProvider;
    if (!$assertionsOff && priceFormatProvider == null) {
      throw new AssertionError();
    }
    this.priceFormatProvider = priceFormatProvider;
    if (!$assertionsOff && ratingControllerProvider == null) {
      throw new AssertionError();
    }
    this.ratingControllerProvider = ratingControllerProvider;
    if (!$assertionsOff && resourceFactoryProvider == null) {
      throw new AssertionError();
    }
    this.resourceFactoryProvider = resourceFactoryProvider;
    if (!$assertionsOff && executorProvider == null) {
      throw new AssertionError();
    }
    this.executorProvider = executorProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<TourInfoNative> create(Provider<EventBus> eventBusProvider,
      Provider<TourSelection> selectedTourProvider,
      Provider<TourUpgradeListener> startTourControllerProvider,
      Provider<PriceFormat> priceFormatProvider,
      Provider<RatingController> ratingControllerProvider,
      Provider<ResourceFactory> resourceFactoryProvider,
      Provider<Executor> executorProvider) {  
      return new TourInfoNative_MembersInjector(eventBusProvider, selectedTourProvider, startTourControllerProvider, priceFormatProvider, ratingControllerProvider, resourceFactoryProvider, executorProvider);
  }


  @Override
  public void injectMembers(TourInfoNative instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The event bus field belongs to BaseFragment, so its own injector sets it through a static
    // helper that takes the provider.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Fields are assigned directly, so in TourInfoNative they must stay visible to this package
    // for this code to compile.
    instance.selectedTour = selectedTourProvider.get();
    instance.startTourController = startTourControllerProvider.get();
    instance.priceFormat = priceFormatProvider.get();
    instance.ratingController = ratingControllerProvider.get();
    instance.resourceFactory = resourceFactoryProvider.get();
    instance.executor = executorProvider.get();
  }

  /**
   * Each static helper calls get once and assigns one field, with no null check on the instance.
   */
  public static void injectSelectedTour(TourInfoNative instance, Provider<TourSelection> selectedTourProvider) {
    instance.selectedTour = selectedTourProvider.get();
  }

  public static void injectStartTourController(TourInfoNative instance, Provider<TourUpgradeListener> startTourControllerProvider) {
    instance.startTourController = startTourControllerProvider.get();
  }

  public static void injectPriceFormat(TourInfoNative instance, Provider<PriceFormat> priceFormatProvider) {
    instance.priceFormat = priceFormatProvider.get();
  }

  public static void injectRatingController(TourInfoNative instance, Provider<RatingController> ratingControllerProvider) {
    instance.ratingController = ratingControllerProvider.get();
  }

  public static void injectResourceFactory(TourInfoNative instance, Provider<ResourceFactory> resourceFactoryProvider) {
    instance.resourceFactory = resourceFactoryProvider.get();
  }

  public static void injectExecutor(TourInfoNative instance, Provider<Executor> executorProvider) {
    instance.executor = executorProvider.get();
  }
}
