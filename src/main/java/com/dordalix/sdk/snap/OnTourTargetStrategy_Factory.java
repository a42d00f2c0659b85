/*
 * Builds OnTourTargetStrategy instances and reads the EventBus and TourSelection providers on each
 * get call.
 */
package com.dordalix.sdk.snap;

import com.dordalix.sdk.tour.model.TourSelection;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class OnTourTargetStrategy_Factory implements Factory<OnTourTargetStrategy> {
  private final Provider<EventBus> eventBusProvider;
  
  private final Provider<TourSelection> tourSessionProvider;
  
  public OnTourTargetStrategy_Factory(Provider<EventBus> eventBusProvider, Provider<TourSelection> tourSessionProvider) {  
    // These null checks apply only when Java assertions are enabled.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert tourSessionProvider != null;
    this.tourSessionProvider = tourSessionProvider;  
  }
  
  @Override
  public OnTourTargetStrategy get() {    
    return new OnTourTargetStrategy(eventBusProvider.get(), tourSessionProvider.get());  }

  /**
   * Static shortcut for the constructor.
   */
  public static Factory<OnTourTargetStrategy> create(Provider<EventBus> eventBusProvider, Provider<TourSelection> tourSessionProvider) {  
    return new OnTourTargetStrategy_Factory(eventBusProvider, tourSessionProvider);
  }
}
