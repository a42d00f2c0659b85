/*
 * Supplies an AssetManager on demand by pulling a Context from its provider and handing it to
 * AndroidModule.provideAssetManager, and rejects a null result.
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssetManagerFactory implements Factory<AssetManager> {
  private final AndroidModule module;
  private final Provider<Context> contextProvider;

  public AssetManagerFactory(AndroidModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetManager get() {    
    // Each get asks contextProvider again, so any reuse of the Context depends on that provider. A
    // null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAssetManager(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetManager> create(AndroidModule module, Provider<Context> contextProvider) {  
    return new AssetManagerFactory(module, contextProvider);
  }
}
