/*
 * Supplies the PlayerFactory interface: get() asks its provider for a PlayerFactoryImpl, routes it
 * through SdkApplicationModule.providePlayerFactory, and returns the result after a non-null
 * check.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.media.player.PlayerFactory;
import com.dordalix.sdk.media.player.PlayerFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePlayerFactoryFactory implements Factory<PlayerFactory> {
  private final SdkApplicationModule module;
  private final Provider<PlayerFactoryImpl> playerFactoryProvider;

  public ProvidePlayerFactoryFactory(SdkApplicationModule module,
      Provider<PlayerFactoryImpl> playerFactoryProvider) {
    assert module != null;
    this.module = module;
    assert playerFactoryProvider != null;
    this.playerFactoryProvider = playerFactoryProvider;
  }

  @Override
  public PlayerFactory get() {  
    // checkNotNull either returns its argument unchanged or throws NullPointerException with this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.providePlayerFactory(playerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerFactory> create(SdkApplicationModule module,
      Provider<PlayerFactoryImpl> playerFactoryProvider) {  
    return new ProvidePlayerFactoryFactory(module, playerFactoryProvider);
  }
}
