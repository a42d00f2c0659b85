/*
 * Supplies the PrefetchQueue interface: get() draws a PrefetchQueueImpl from its provider, passes
 * it to SdkApplicationModule.providePrefetchQueue, and returns the non-null result.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.media.PrefetchQueue;
import com.dordalix.sdk.media.PrefetchQueueImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePrefetchQueueFactory implements Factory<PrefetchQueue> {
  private final SdkApplicationModule module;
  private final Provider<PrefetchQueueImpl> prefetchQueueProvider;

  public ProvidePrefetchQueueFactory(SdkApplicationModule module,
      Provider<PrefetchQueueImpl> prefetchQueueProvider) {
    assert module != null;
    this.module = module;
    assert prefetchQueueProvider != null;
    this.prefetchQueueProvider = prefetchQueueProvider;
  }

  @Override
  public PrefetchQueue get() {  
    // No caching happens here; each get() calls the provider and the module again.
    return Preconditions.checkNotNull(module.providePrefetchQueue(prefetchQueueProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Factory interface type, so
   * callers depend only on get().
   */
  public static Factory<PrefetchQueue> create(SdkApplicationModule module,
      Provider<PrefetchQueueImpl> prefetchQueueProvider) {  
    return new ProvidePrefetchQueueFactory(module, prefetchQueueProvider);
  }
}
