/*
 * Produces the FileTagStore binding from a DaoFileImpl fetched from its provider and passed
 * through the module's provideDaoFile. Nothing is held between calls.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.file.DaoFileImpl;
import com.dordalix.sdk.file.FileTagStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DaoFileImpl from its provider as the FileTagStore.
 */
public final class DaoFileFactory implements Factory<FileTagStore> {
  private final SdkApplicationModule module;

  private final Provider<DaoFileImpl> daoFileImplProvider;

  public DaoFileFactory(SdkApplicationModule module, Provider<DaoFileImpl> daoFileImplProvider) {
    assert module != null;
    this.module = module;
    assert daoFileImplProvider != null;
    this.daoFileImplProvider = daoFileImplProvider;
  }

  @Override
  public FileTagStore get() {
    // Each call fetches the implementation again and passes it to the module; if the module
    // returns null, a NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(module.provideDaoFile(daoFileImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileTagStore> create(SdkApplicationModule module, Provider<DaoFileImpl> daoFileImplProvider) {
    return new DaoFileFactory(module, daoFileImplProvider);
  }
}
