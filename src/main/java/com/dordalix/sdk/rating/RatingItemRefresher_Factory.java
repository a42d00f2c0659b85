/*
 * Dagger factory for RatingItemRefresher that keeps one Provider per constructor parameter and
 * builds a new refresher from their current values on every get call. The static create method
 * wraps the constructor.
 */
package com.dordalix.sdk.rating;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class RatingItemRefresher_Factory 
    implements Factory<RatingItemRefresher> {
  private final Provider<RatingDao> ratingDaoProvider;
  private final Provider<TimeProvider> clockProvider;
  /**
   * Must supply the string bound under the FEED_API_URL name, since the refresher puts it in front
   * of every ratings path.
   */
  private final Provider<String> feedApiUrlProvider;
  private final Provider<JsonFactory> jsonFactoryProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<NetworkProxy> networkClientProvider;
  private final Provider<EventBus> eventBusProvider;

  public RatingItemRefresher_Factory(
      Provider<RatingDao> ratingDaoProvider,
      Provider<TimeProvider> clockProvider,
      Provider<String> feedApiUrlProvider,
      Provider<JsonFactory> jsonFactoryProvider,
      Provider<Executor> executorProvider,
      Provider<NetworkProxy> networkClientProvider,
      Provider<EventBus> eventBusProvider) {
    // These assertions catch null providers only when assertions are enabled. Otherwise a null
    // provider fails at get.
    assert ratingDaoProvider != null;
    this.ratingDaoProvider = ratingDaoProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
    assert feedApiUrlProvider != null;
    this.feedApiUrlProvider = feedApiUrlProvider;
    assert jsonFactoryProvider != null;
    this.jsonFactoryProvider = jsonFactoryProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert networkClientProvider != null;
    this.networkClientProvider = networkClientProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * No instance is kept, so each call yields a separate refresher. The one-hour throttle still
   * applies across instances because it reads the stored update time.
   */
  @Override public RatingItemRefresher get() {    
    // Argument order follows the constructor: DAO, clock, base URL string, JSON factory, executor,
    // network client, event bus.
    return new RatingItemRefresher(
        ratingDaoProvider.get(),
        clockProvider.get(),
        feedApiUrlProvider.get(),
        jsonFactoryProvider.get(),
        executorProvider.get(),
        networkClientProvider.get(),
        eventBusProvider.get());
  }

  /**
   * Shorthand that returns the constructor's result typed as Factory.
   */
  public static Factory<RatingItemRefresher> create(
      Provider<RatingDao> ratingDaoProvider,
      Provider<TimeProvider> clockProvider,
      Provider<String> feedApiUrlProvider,
      Provider<JsonFactory> jsonFactoryProvider,
      Provider<Executor> executorProvider,
      Provider<NetworkProxy> networkClientProvider,
      Provider<EventBus> eventBusProvider) {    
    return new RatingItemRefresher_Factory(
        ratingDaoProvider,
        clockProvider,
        feedApiUrlProvider,
        jsonFactoryProvider,
        executorProvider,
        networkClientProvider,
        eventBusProvider);
  }
}
