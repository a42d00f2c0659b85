/*
 * Dagger factory that builds KeyValuePairsImpl from three providers. Each get() reads the
 * database, flag and executor from those providers and constructs a new instance.
 */
package com.dordalix.sdk;

import com.dordalix.sdk.db.DatabaseProvider;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class KeyValuePairsImpl_Factory implements Factory<KeyValuePairsImpl> {
  private static final boolean $assertionsDisabled = true;
  private final Provider<DatabaseProvider> databaseProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<Boolean> isLiteProvider;

  public KeyValuePairsImpl_Factory(Provider<DatabaseProvider> databaseProvider, Provider<Boolean> isLiteProvider, Provider<Executor> executorProvider) {
    // With $assertionsDisabled fixed at true, each condition short-circuits and every provider is
    // stored without a null check, so the AssertionError branches are never reached.
    if ($assertionsDisabled || databaseProvider != null) {
      this.databaseProvider = databaseProvider;
      if ($assertionsDisabled || isLiteProvider != null) {
        this.isLiteProvider = isLiteProvider;
        if ($assertionsDisabled || executorProvider != null) {
          this.executorProvider = executorProvider;
          return;
        }
        throw new AssertionError();
      }
      throw new AssertionError();
    }
    throw new AssertionError();
  }

  @Override
  public KeyValuePairsImpl get() {
    // The Boolean from isLiteProvider is unboxed, so a null value there throws
    // NullPointerException.
    return new KeyValuePairsImpl(this.databaseProvider.get(), this.isLiteProvider.get().booleanValue(), this.executorProvider.get());
  }

  public static Factory<KeyValuePairsImpl> create(Provider<DatabaseProvider> databaseProvider, Provider<Boolean> isLiteProvider, Provider<Executor> executorProvider) {
    return new KeyValuePairsImpl_Factory(databaseProvider, isLiteProvider, executorProvider);
  }

  /**
   * Builds an instance directly from already resolved values, bypassing the providers.
   */
  public static KeyValuePairsImpl newKeyValuePairsImpl(DatabaseProvider database, boolean isLite, Executor executor) {
    return new KeyValuePairsImpl(database, isLite, executor);
  }
}
