/*
 * Supplies the TagDao by taking the DaoTagImpl from its provider and passing it to the module's
 * provideDaoTag each time get() runs.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.bundle.dao.DaoTagImpl;
import com.dordalix.sdk.bundle.dao.TagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DaoTagImpl from its provider as the TagDao.
 */
public final class DaoTagFactory implements Factory<TagDao> {
  private final SdkApplicationModule module;

  private final Provider<DaoTagImpl> daoTagImplProvider;

  public DaoTagFactory(SdkApplicationModule module, Provider<DaoTagImpl> daoTagImplProvider) {
    assert module != null;
    this.module = module;
    assert daoTagImplProvider != null;
    this.daoTagImplProvider = daoTagImplProvider;
  }

  @Override
  public TagDao get() {
    // Neither the implementation nor the result is stored; a null result becomes a
    // NullPointerException here.
    return Preconditions.checkNotNull(module.provideDaoTag(daoTagImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagDao> create(SdkApplicationModule module, Provider<DaoTagImpl> daoTagImplProvider) {
    return new DaoTagFactory(module, daoTagImplProvider);
  }
}
