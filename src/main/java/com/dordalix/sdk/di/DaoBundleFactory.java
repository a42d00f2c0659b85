/*
 * Turns a DaoBundleImpl, fetched from its provider on every get(), into the BundleDao binding by
 * passing it through the module's provideDaoBundle. No instance is kept between calls.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DaoBundleImpl from its provider as the BundleDao.
 */
public final class DaoBundleFactory implements Factory<BundleDao> {
  private final SdkApplicationModule module;

  private final Provider<DaoBundleImpl> daoBundleImplProvider;

  public DaoBundleFactory(SdkApplicationModule module, Provider<DaoBundleImpl> daoBundleImplProvider) {
    assert module != null;
    this.module = module;
    assert daoBundleImplProvider != null;
    this.daoBundleImplProvider = daoBundleImplProvider;
  }

  @Override
  public BundleDao get() {
    // The provider is asked first, then the module; a null result stops here with a
    // NullPointerException that carries the message below.
    return Preconditions.checkNotNull(module.provideDaoBundle(daoBundleImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BundleDao> create(SdkApplicationModule module, Provider<DaoBundleImpl> daoBundleImplProvider) {
    return new DaoBundleFactory(module, daoBundleImplProvider);
  }
}
