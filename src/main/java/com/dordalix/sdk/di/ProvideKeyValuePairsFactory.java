/*
 * Exposes a KeyValuePairsImpl as a SettingsStore: get() takes the implementation from its
 * provider, lets SdkApplicationModule.provideKeyValuePairs return the SettingsStore, and checks
 * that it is not null.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.KeyValuePairsImpl;
import com.dordalix.sdk.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideKeyValuePairsFactory implements Factory<SettingsStore> {
  private final SdkApplicationModule module;
  private final Provider<KeyValuePairsImpl> keyValuePairsProvider;

  public ProvideKeyValuePairsFactory(SdkApplicationModule module,
      Provider<KeyValuePairsImpl> keyValuePairsProvider) {
    assert module != null;
    this.module = module;
    assert keyValuePairsProvider != null;
    this.keyValuePairsProvider = keyValuePairsProvider;
  }

  @Override
  public SettingsStore get() {  
    // The provider is called before the module method, so any failure in obtaining
    // KeyValuePairsImpl surfaces here, not when the factory is constructed.
    return Preconditions.checkNotNull(module.provideKeyValuePairs(keyValuePairsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsStore> create(SdkApplicationModule module,
      Provider<KeyValuePairsImpl> keyValuePairsProvider) {  
    return new ProvideKeyValuePairsFactory(module, keyValuePairsProvider);
  }
}
