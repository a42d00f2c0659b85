/*
 * Produces the Executor binding by fetching an ExecutorService from its provider and passing it to
 * the module's provideExecutor. The class holds no executor itself, so each get() repeats the
 * fetch.
 */
package com.dordalix.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

/**
 * Hands out the module's Executor, which runs on the ExecutorService from its provider.
 */
public final class ExecutorFactory implements Factory<Executor> {
  private final SdkApplicationModule module;

  private final Provider<ExecutorService> executorServiceProvider;

  public ExecutorFactory(SdkApplicationModule module, Provider<ExecutorService> executorServiceProvider) {
    assert module != null;
    this.module = module;
    assert executorServiceProvider != null;
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public Executor get() {
    // The ExecutorService is obtained before the module call runs; a null Executor coming back
    // raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideExecutor(executorServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(SdkApplicationModule module, Provider<ExecutorService> executorServiceProvider) {
    return new ExecutorFactory(module, executorServiceProvider);
  }
}
