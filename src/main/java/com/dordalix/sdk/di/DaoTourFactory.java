/*
 * Produces the TourStore binding by fetching a DaoTourImpl from its provider and handing it to the
 * module's provideDaoTour on each get().
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.tour.model.DaoTourImpl;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DaoTourImpl from its provider as the TourStore.
 */
public final class DaoTourFactory implements Factory<TourStore> {
  private final SdkApplicationModule module;

  private final Provider<DaoTourImpl> daoTourImplProvider;

  public DaoTourFactory(SdkApplicationModule module, Provider<DaoTourImpl> daoTourImplProvider) {
    assert module != null;
    this.module = module;
    assert daoTourImplProvider != null;
    this.daoTourImplProvider = daoTourImplProvider;
  }

  @Override
  public TourStore get() {
    // The provider is consulted again on every call, so whether the same store comes back depends
    // on that provider, and a null from the module raises a NullPointerException.
    return Preconditions.checkNotNull(module.provideDaoTour(daoTourImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourStore> create(SdkApplicationModule module, Provider<DaoTourImpl> daoTourImplProvider) {
    return new DaoTourFactory(module, daoTourImplProvider);
  }
}
