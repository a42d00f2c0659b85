/*
 * Supplies the PoiDao by passing the DaoPoiImpl from its provider to the module's provideDaoPoi on
 * every get(), with no caching in this class.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.poi.DaoPoiImpl;
import com.dordalix.sdk.poi.PoiDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DaoPoiImpl from its provider as the PoiDao.
 */
public final class DaoPoiFactory implements Factory<PoiDao> {
  private final SdkApplicationModule module;

  private final Provider<DaoPoiImpl> daoPoiImplProvider;

  public DaoPoiFactory(SdkApplicationModule module, Provider<DaoPoiImpl> daoPoiImplProvider) {
    assert module != null;
    this.module = module;
    assert daoPoiImplProvider != null;
    this.daoPoiImplProvider = daoPoiImplProvider;
  }

  @Override
  public PoiDao get() {
    // A null from the module is rejected here with a NullPointerException rather than being
    // injected as a PoiDao.
    return Preconditions.checkNotNull(module.provideDaoPoi(daoPoiImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiDao> create(SdkApplicationModule module, Provider<DaoPoiImpl> daoPoiImplProvider) {
    return new DaoPoiFactory(module, daoPoiImplProvider);
  }
}
