/*
 * Supplies the Application object held by SdkApplicationModule to the injection graph, and throws
 * a NullPointerException if the module returns null.
 */
package com.dordalix.sdk.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvider implements Factory<Application> {
  private final SdkApplicationModule module;

  public ApplicationProvider(SdkApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {  
    // Each call asks the module again, because nothing is cached here.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(SdkApplicationModule module) {  
    return new ApplicationProvider(module);
  }
}
