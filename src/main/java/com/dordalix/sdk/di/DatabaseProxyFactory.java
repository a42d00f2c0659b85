/*
 * Produces the DatabaseProvider binding by fetching a DatabaseProxyImpl from its provider and
 * handing it to the module's provideDatabaseProxy. Nothing is cached, so each get() repeats both
 * calls.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the DatabaseProxyImpl from its provider as the DatabaseProvider.
 */
public final class DatabaseProxyFactory implements Factory<DatabaseProvider> {
  private final SdkApplicationModule module;

  private final Provider<DatabaseProxyImpl> databaseProxyImplProvider;

  public DatabaseProxyFactory(SdkApplicationModule module, Provider<DatabaseProxyImpl> databaseProxyImplProvider) {
    assert module != null;
    this.module = module;
    assert databaseProxyImplProvider != null;
    this.databaseProxyImplProvider = databaseProxyImplProvider;
  }

  @Override
  public DatabaseProvider get() {
    // A null from the module never reaches consumers as a DatabaseProvider; it becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideDatabaseProxy(databaseProxyImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseProvider> create(SdkApplicationModule module, Provider<DatabaseProxyImpl> databaseProxyImplProvider) {
    return new DatabaseProxyFactory(module, databaseProxyImplProvider);
  }
}
