package com.dordalix.sdk.di;

import com.dordalix.sdk.tour.model.DaoTourGraphImpl;
import com.dordalix.sdk.tour.model.TourStore2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DaoTourGraphImpl from its provider as the TourStore2 of tour graphs.
 */
public final class DaoTourGraphFactory implements Factory<TourStore2> {
  private final SdkApplicationModule module;

  private final Provider<DaoTourGraphImpl> daoTourGraphImplProvider;

  public DaoTourGraphFactory(SdkApplicationModule module, Provider<DaoTourGraphImpl> daoTourGraphImplProvider) {
    assert module != null;
    this.module = module;
    assert daoTourGraphImplProvider != null;
    this.daoTourGraphImplProvider = daoTourGraphImplProvider;
  }

  @Override
  public TourStore2 get() {
    return Preconditions.checkNotNull(module.provideDaoTourGraph(daoTourGraphImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourStore2> create(SdkApplicationModule module, Provider<DaoTourGraphImpl> daoTourGraphImplProvider) {
    return new DaoTourGraphFactory(module, daoTourGraphImplProvider);
  }
}
