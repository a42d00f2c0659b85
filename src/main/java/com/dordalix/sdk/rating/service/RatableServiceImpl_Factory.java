/*
 * Dagger factory for RatableServiceImpl. It keeps one Provider per constructor argument and calls
 * every Provider again on each get(), so whether dependencies are shared depends on how each
 * provider is scoped. The static create method only wraps the constructor. The asserts check for
 * null providers only when assertions are enabled.
 */
package com.dordalix.sdk.rating.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class RatableServiceImpl_Factory implements Factory<RatableServiceImpl> {
  private final Provider<com.dordalix.sdk.remote.RestClient> remoteClientProvider;
  private final Provider<String> feedApiUrlProvider;
  private final Provider<com.dordalix.sdk.rating.RatingDao> ratingRepositoryProvider;
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<EventBus> eventBusProvider;

  public RatableServiceImpl_Factory(
      Provider<com.dordalix.sdk.remote.RestClient> remoteClientProvider,
      Provider<String> feedApiUrlProvider,
      Provider<com.dordalix.sdk.rating.RatingDao> ratingRepositoryProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<EventBus> eventBusProvider) {
    assert remoteClientProvider != null;
    this.remoteClientProvider = remoteClientProvider;
    assert feedApiUrlProvider != null;
    this.feedApiUrlProvider = feedApiUrlProvider;
    assert ratingRepositoryProvider != null;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RatableServiceImpl get() {
    // Arguments follow the constructor's order; the String provider must supply the value
    // qualified as "FEED_API_URL".
    return new RatableServiceImpl(
        remoteClientProvider.get(),
        feedApiUrlProvider.get(),
        ratingRepositoryProvider.get(),
        objectMapperProvider.get(),
        eventBusProvider.get());
  }

  public static Factory<RatableServiceImpl> create(
      Provider<com.dordalix.sdk.remote.RestClient> remoteClientProvider,
      Provider<String> feedApiUrlProvider,
      Provider<com.dordalix.sdk.rating.RatingDao> ratingRepositoryProvider,
      Provider<ObjectMapper> objectMapperProvider,
      Provider<EventBus> eventBusProvider) {
    return new RatableServiceImpl_Factory(
        remoteClientProvider,
        feedApiUrlProvider,
        ratingRepositoryProvider,
        objectMapperProvider,
        eventBusProvider);
  }
}
