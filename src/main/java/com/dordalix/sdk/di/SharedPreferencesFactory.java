/*
 * Supplies the SharedPreferences instance returned by
 * SdkApplicationModule.provideSharedPreferences, calling the module on every get or provide.
 */
package com.dordalix.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory {
  private final SdkApplicationModule module;

  public SharedPreferencesFactory(SdkApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public SharedPreferences provide() {  
    // The factory stores nothing, so whether callers get one shared instance is up to the module;
    // a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(SdkApplicationModule module) {  
    return new SharedPreferencesFactory(module);
  }
}
