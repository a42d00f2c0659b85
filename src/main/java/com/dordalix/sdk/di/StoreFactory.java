/*
 * Returns a PurchaseCallback by passing the StoreImpl from the injected Provider to
 * SdkApplicationModule.provideStore; each request repeats the provider lookup and the module call.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.store.StoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Factory {
  private final SdkApplicationModule module;

  /**
   * Read once per provide call.
   */
  private final Provider<StoreImpl> storeProvider;

  public StoreFactory(SdkApplicationModule module, Provider<StoreImpl> storeProvider) {  
    assert module != null;
    this.module = module;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.store.PurchaseCallback provide() {  
    // Consumers see the PurchaseCallback type that create declares, not StoreImpl; a null from
    // provideStore raises NullPointerException.
    return Preconditions.checkNotNull(module.provideStore(storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dordalix.sdk.store.PurchaseCallback> create(SdkApplicationModule module, Provider<StoreImpl> storeProvider) {  
    return new StoreFactory(module, storeProvider);
  }
}
