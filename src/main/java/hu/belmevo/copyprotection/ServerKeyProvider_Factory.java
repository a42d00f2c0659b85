/*
 * Builds a new ServerKeyProvider on each get from an AssetManager and an asset name taken from the
 * two providers. This factory itself caches nothing, so any reuse of a single instance depends on
 * how the factory is wrapped.
 */
package hu.belmevo.copyprotection;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerKeyProvider_Factory implements Factory<ServerKeyProvider> {
  private final Provider<AssetManager> assetManagerProvider;
  private final Provider<String> assetNameProvider;

  public ServerKeyProvider_Factory(
      Provider<AssetManager> assetManagerProvider, Provider<String> assetNameProvider) {
    // These asserts only guard against null providers when Java assertions are enabled.
    assert assetManagerProvider != null;
    this.assetManagerProvider = assetManagerProvider;
    assert assetNameProvider != null;
    this.assetNameProvider = assetNameProvider;
  }

  @Override
  public ServerKeyProvider get() {
    return new ServerKeyProvider(assetManagerProvider.get(), assetNameProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static Factory<ServerKeyProvider> create(
      Provider<AssetManager> assetManagerProvider, Provider<String> assetNameProvider) {
    return new ServerKeyProvider_Factory(assetManagerProvider, assetNameProvider);
  }
}
