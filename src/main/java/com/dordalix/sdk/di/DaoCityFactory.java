/*
 * Produces the CityDao by fetching a DaoCityImpl from its provider and handing it to the module's
 * provideDaoCity. Every get() repeats both steps.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.DaoCityImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DaoCityImpl from its provider as the CityDao.
 */
public final class DaoCityFactory implements Factory<CityDao> {
  private final SdkApplicationModule module;

  private final Provider<DaoCityImpl> daoCityImplProvider;

  public DaoCityFactory(SdkApplicationModule module, Provider<DaoCityImpl> daoCityImplProvider) {
    assert module != null;
    this.module = module;
    assert daoCityImplProvider != null;
    this.daoCityImplProvider = daoCityImplProvider;
  }

  @Override
  public CityDao get() {
    // The module's return value is checked before it leaves: a null ends in a NullPointerException
    // instead of an empty CityDao reaching a consumer.
    return Preconditions.checkNotNull(module.provideDaoCity(daoCityImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityDao> create(SdkApplicationModule module, Provider<DaoCityImpl> daoCityImplProvider) {
    return new DaoCityFactory(module, daoCityImplProvider);
  }
}
