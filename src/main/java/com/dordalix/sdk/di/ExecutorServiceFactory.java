/*
 * Supplies the ExecutorService by taking a ScheduledExecutorService from its provider and passing
 * it to the module's provideExecutorService. Each get() repeats both calls, and nothing is stored
 * between them.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Hands out the module's ExecutorService, built on the ScheduledExecutorService from its provider.
 */
public final class ExecutorServiceFactory implements Factory<ExecutorService> {
  private final SdkApplicationModule module;

  private final Provider<ScheduledExecutorService> scheduledExecutorServiceProvider;

  public ExecutorServiceFactory(SdkApplicationModule module, Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    assert module != null;
    this.module = module;
    assert scheduledExecutorServiceProvider != null;
    this.scheduledExecutorServiceProvider = scheduledExecutorServiceProvider;
  }

  @Override
  public ExecutorService get() {
    // The scheduled service is fetched first and handed to the module; if the module returns null,
    // a NullPointerException with the message below is thrown instead of a missing service being
    // injected.
    return Preconditions.checkNotNull(module.provideExecutorService(scheduledExecutorServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutorService> create(SdkApplicationModule module, Provider<ScheduledExecutorService> scheduledExecutorServiceProvider) {
    return new ExecutorServiceFactory(module, scheduledExecutorServiceProvider);
  }
}
