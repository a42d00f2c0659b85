/*
 * Dagger factory that builds a new RatingCreator on each get(), pulling both dependencies from
 * their providers at that moment; create only wraps the constructor.
 */
package com.dordalix.sdk.rating.upload;

import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.rating.RatingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingCreator_Factory implements Factory<RatingCreator> {
  private final Provider<RatingDao> ratingRepositoryProvider;
  private final Provider<DeviceInfo> modelRepositoryProvider;

  public RatingCreator_Factory(Provider<RatingDao> ratingRepositoryProvider,
      Provider<DeviceInfo> modelRepositoryProvider) {
    // These null checks run only when assertions are enabled.
    assert ratingRepositoryProvider != null;
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    assert modelRepositoryProvider != null;
    this.modelRepositoryProvider = modelRepositoryProvider;
  }

  @Override
  public RatingCreator get() {
    return new RatingCreator(ratingRepositoryProvider.get(), modelRepositoryProvider.get());
  }

  public static Factory<RatingCreator> create(Provider<RatingDao> ratingRepositoryProvider,
      Provider<DeviceInfo> modelRepositoryProvider) {
    return new RatingCreator_Factory(ratingRepositoryProvider, modelRepositoryProvider);
  }
}
