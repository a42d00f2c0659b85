/*
 * Dagger factory that builds a new BranchIO from a provided Context on each get call.
 */
package hu.belmevo.controller;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BranchIO_Factory implements Factory<BranchIO> {
  private final Provider<Context> contextProvider;

  public BranchIO_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BranchIO get() {
    return new BranchIO(contextProvider.get());
  }

  public static Factory<BranchIO> create(Provider<Context> contextProvider) {
    return new BranchIO_Factory(contextProvider);
  }

  /** Proxies {@link BranchIO#BranchIO(Context)}. */
  public static BranchIO newBranchIO(Context context) {
    // Gives generated components in this package a way to reach the package-private constructor.
    return new BranchIO(context);
  }
}
