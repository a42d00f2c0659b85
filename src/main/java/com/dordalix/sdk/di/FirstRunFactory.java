/*
 * Supplies the Boolean from SdkApplicationModule.provide_FIRST_RUN to Dagger; nothing is cached,
 * so each get calls the module again.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstRunFactory implements Factory {
  private final SdkApplicationModule module;

  public FirstRunFactory(SdkApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public Boolean provide() {  
    // A null Boolean from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNull(module.provide_FIRST_RUN(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(SdkApplicationModule module) {  
    return new FirstRunFactory(module);
  }
}
