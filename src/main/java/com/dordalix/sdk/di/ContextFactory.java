/*
 * Supplies the Context by calling the module's provideContext on each get(), and it has no input
 * of its own.
 */
package com.dordalix.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the application Context that the module holds.
 */
public final class ContextFactory implements Factory<Context> {
  private final SdkApplicationModule module;

  public ContextFactory(SdkApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null Context from the module is turned into a NullPointerException here instead of being
    // handed on.
    return Preconditions.checkNotNull(module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SdkApplicationModule module) {
    return new ContextFactory(module);
  }
}
