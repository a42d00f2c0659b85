/*
 * Builds the RatingDao binding: each get() fetches a DaoRatingImpl from its provider and passes it
 * through the module's provideDaoRating, and the result is returned as is.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.rating.DaoRatingImpl;
import com.dordalix.sdk.rating.RatingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DaoRatingImpl from its provider as the RatingDao.
 */
public final class DaoRatingFactory implements Factory<RatingDao> {
  private final SdkApplicationModule module;

  private final Provider<DaoRatingImpl> daoRatingImplProvider;

  public DaoRatingFactory(SdkApplicationModule module, Provider<DaoRatingImpl> daoRatingImplProvider) {
    assert module != null;
    this.module = module;
    assert daoRatingImplProvider != null;
    this.daoRatingImplProvider = daoRatingImplProvider;
  }

  @Override
  public RatingDao get() {
    // The provider call happens before the module call, and a null coming back from the module
    // raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideDaoRating(daoRatingImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RatingDao> create(SdkApplicationModule module, Provider<DaoRatingImpl> daoRatingImplProvider) {
    return new DaoRatingFactory(module, daoRatingImplProvider);
  }
}
