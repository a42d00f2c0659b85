/*
 * Supplies the Float from SdkApplicationModule.provide_DENSITY to Dagger, calling the module again
 * on each request.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DensityFactory implements Factory {
  private final SdkApplicationModule module;

  public DensityFactory(SdkApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public Float provide() {  
    // A null from the module becomes a NullPointerException here rather than a null Float handed
    // to callers.
    return Preconditions.checkNotNull(module.provide_DENSITY(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Float> create(SdkApplicationModule module) {  
    return new DensityFactory(module);
  }
}
