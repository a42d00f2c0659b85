/*
 * Dagger factory that puts off building an AssetHelper until get(); both providers are asked again
 * on every call, so whether the Resources and AssetManager are shared is up to them.
 */
package com.dordalix.sdk.util;

import android.content.res.AssetManager;
import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AssetHelper from the resources and asset manager providers; each get() makes a new
 * one.
 */
public final class AssetHelper_Factory implements Factory<AssetHelper> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<AssetManager> assetManagerProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider is stored and
   * get() fails on it with a NullPointerException.
   */
  public AssetHelper_Factory(Provider<Resources> resourcesProvider,
      Provider<AssetManager> assetManagerProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert assetManagerProvider != null;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public AssetHelper get() {
    return new AssetHelper(resourcesProvider.get(), assetManagerProvider.get());
  }

  public static Factory<AssetHelper> create(Provider<Resources> resourcesProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new AssetHelper_Factory(resourcesProvider, assetManagerProvider);
  }
}
