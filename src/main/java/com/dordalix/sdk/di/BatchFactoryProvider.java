/*
 * Exposes a BatchFactoryImpl as the BatchFactory interface: get() obtains the implementation from
 * its provider and lets SdkApplicationModule.provideBatchFactory return it under the interface
 * type.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.provisioning.batch.BatchFactoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BatchFactoryProvider implements Factory<BatchFactory> {
  private final SdkApplicationModule module;
  private final Provider<BatchFactoryImpl> batchFactoryImpl;

  public BatchFactoryProvider(SdkApplicationModule module, Provider<BatchFactoryImpl> batchFactoryImpl) {  
    assert module != null;
    this.module = module;
    assert batchFactoryImpl != null;
    this.batchFactoryImpl = batchFactoryImpl;
  }

  @Override
  public BatchFactory get() {  
    // The implementation is requested afresh on each call, so whether callers share one object is
    // decided by the injected provider, not by this factory.
    return Preconditions.checkNotNull(
        module.provideBatchFactory(batchFactoryImpl.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BatchFactory> create(SdkApplicationModule module, Provider<BatchFactoryImpl> batchFactoryImpl) {  
    return new BatchFactoryProvider(module, batchFactoryImpl);
  }
}
