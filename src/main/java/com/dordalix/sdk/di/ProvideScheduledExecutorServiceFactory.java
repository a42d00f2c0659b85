/*
 * Supplies a ScheduledExecutorService straight from
 * SdkApplicationModule.provideScheduledExecutorService. That method takes no inputs, so this
 * factory holds only the module.
 */
package com.dordalix.sdk.di;

import java.util.concurrent.ScheduledExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideScheduledExecutorServiceFactory implements Factory<ScheduledExecutorService> {
  private final SdkApplicationModule module;

  public ProvideScheduledExecutorServiceFactory(SdkApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScheduledExecutorService get() {  
    // The module method runs on every get(). Whether callers share one executor depends on the
    // module or on scoping applied around this factory.
    return Preconditions.checkNotNull(module.provideScheduledExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduledExecutorService> create(SdkApplicationModule module) {  
    return new ProvideScheduledExecutorServiceFactory(module);
  }
}
