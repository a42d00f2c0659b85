/*
 * Fills the injected fields of a RatingFragment from three providers. The event bus goes through
 * the base-class injector, then the adapter and the controller are set directly. Each field takes
 * one get() from its provider at injection time, so the fragment keeps whatever instance the
 * provider gave then.
 */
package com.dordalix.sdk.rating.fragment;

import com.dordalix.sdk.fragment.BaseFragment_MembersInjector;
import com.dordalix.sdk.rating.RatingController;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<RatingListAdapter> adapterProvider;
  private final Provider<RatingController> ratingControllerProvider;

  public RatingFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, 
      Provider<RatingListAdapter> adapterProvider, 
      Provider<RatingController> ratingControllerProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, during injection.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert ratingControllerProvider != null;
    this.ratingControllerProvider = ratingControllerProvider;
  }

  public static MembersInjector<RatingFragment> create(
      Provider<EventBus> eventBusProvider, 
      Provider<RatingListAdapter> adapterProvider, 
      Provider<RatingController> ratingControllerProvider) {  
    return new RatingFragment_MembersInjector(eventBusProvider, adapterProvider, ratingControllerProvider);
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    // Rejects null at once rather than failing partway through with some fields already set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectEventBus(instance, this.eventBusProvider);
    instance.adapter = adapterProvider.get();
    instance.ratingController = ratingControllerProvider.get();
  }

  /**
   * Sets this one field alone, for callers that inject fields one at a time.
   */
  public static void injectAdapter(RatingFragment instance, Provider<RatingListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectRatingController(RatingFragment instance, Provider<RatingController> ratingControllerProvider) {
    instance.ratingController = ratingControllerProvider.get();
  }
}
