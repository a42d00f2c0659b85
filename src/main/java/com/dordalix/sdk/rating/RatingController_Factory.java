/*
 * Dagger factory that holds one Provider per RatingController constructor parameter. Each get call
 * builds a controller from the providers' current values, and the static create method is
 * shorthand for the constructor.
 */
package com.dordalix.sdk.rating;

import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.rating.service.RatableService;
import com.dordalix.sdk.text2.TextSource;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RatingController_Factory 
    implements Factory<RatingController> {
  private final Provider<RatableService> ratingServiceProvider;
  private final Provider<RatingItemRefresher> refresherProvider;
  private final Provider<RatingDao> ratingDaoProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<DeviceInfo> sessionProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<TimeProvider> clockProvider;
  private final Provider<TextSource> clientIdStoreProvider;

  public RatingController_Factory(
      Provider<RatableService> ratingServiceProvider,
      Provider<RatingItemRefresher> refresherProvider,
      Provider<RatingDao> ratingDaoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceInfo> sessionProvider,
      Provider<Executor> executorProvider,
      Provider<TimeProvider> clockProvider,
      Provider<TextSource> clientIdStoreProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider surfaces
    // as a NullPointerException on the first get.
    assert ratingServiceProvider != null;
    this.ratingServiceProvider = ratingServiceProvider;
    assert refresherProvider != null;
    this.refresherProvider = refresherProvider;
    assert ratingDaoProvider != null;
    this.ratingDaoProvider = ratingDaoProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert clientIdStoreProvider != null;
    this.clientIdStoreProvider = clientIdStoreProvider;
  }

  /**
   * Nothing is cached here: every call constructs a new controller. Because the constructor
   * registers it on the EventBus it receives, each instance becomes another event subscriber.
   */
  @Override public RatingController get() {    
    // Arguments must follow the constructor's order: service, refresher, DAO, bus, device info,
    // executor, clock, then the text source.
    return new RatingController(
        ratingServiceProvider.get(),
        refresherProvider.get(),
        ratingDaoProvider.get(),
        eventBusProvider.get(),
        sessionProvider.get(),
        executorProvider.get(),
        clockProvider.get(),
        clientIdStoreProvider.get());
  }

  /**
   * Gives the same wiring as the constructor, returned under the Factory interface.
   */
  public static Factory<RatingController> create(
      Provider<RatableService> ratingServiceProvider,
      Provider<RatingItemRefresher> refresherProvider,
      Provider<RatingDao> ratingDaoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceInfo> sessionProvider,
      Provider<Executor> executorProvider,
      Provider<TimeProvider> clockProvider,
      Provider<TextSource> clientIdStoreProvider) {    
    return new RatingController_Factory(
        ratingServiceProvider,
        refresherProvider,
        ratingDaoProvider,
        eventBusProvider,
        sessionProvider,
        executorProvider,
        clockProvider,
        clientIdStoreProvider);
  }
}
