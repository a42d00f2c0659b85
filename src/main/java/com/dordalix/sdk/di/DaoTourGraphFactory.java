/*
 * Supplies the TourGraphStore by passing the DaoTourGraphImpl from its provider through the
 * module's provideDaoTourGraph. Each get() repeats the fetch, and the class keeps no instance.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.tour.model.DaoTourGraphImpl;
import com.dordalix.sdk.tour.model.TourGraphStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DaoTourGraphImpl from its provider as the TourGraphStore of tour graphs.
 */
public final class DaoTourGraphFactory implements Factory<TourGraphStore> {
  private final SdkApplicationModule module;

  private final Provider<DaoTourGraphImpl> daoTourGraphImplProvider;

  public DaoTourGraphFactory(SdkApplicationModule module, Provider<DaoTourGraphImpl> daoTourGraphImplProvider) {
    assert module != null;
    this.module = module;
    assert daoTourGraphImplProvider != null;
    this.daoTourGraphImplProvider = daoTourGraphImplProvider;
  }

  @Override
  public TourGraphStore get() {
    // The implementation is fetched first, then the module method runs; a null result is stopped
    // here with a NullPointerException that carries the message below.
    return Preconditions.checkNotNull(module.provideDaoTourGraph(daoTourGraphImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourGraphStore> create(SdkApplicationModule module, Provider<DaoTourGraphImpl> daoTourGraphImplProvider) {
    return new DaoTourGraphFactory(module, daoTourGraphImplProvider);
  }
}
