/*
 * Supplies the TimeProvider from SdkApplicationModule.provideTime to Dagger, calling the module on
 * each request.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeFactory implements Factory {
  private final SdkApplicationModule module;

  public TimeFactory(SdkApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.util.TimeProvider provide() {  
    // Nothing is stored here, so whether repeated gets share an instance depends on the module; a
    // null result raises NullPointerException.
    return Preconditions.checkNotNull(module.provideTime(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dordalix.sdk.util.TimeProvider> create(SdkApplicationModule module) {  
    return new TimeFactory(module);
  }
}
