/*
 * Supplies the Player by taking a CompositePlayer from its provider and passing it to the module's
 * provideGenericPlayer. Each get() repeats this, and the class holds no player itself.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.media.player.Player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the CompositePlayer from its provider as the Player the players are built on.
 */
public final class GenericPlayerFactory implements Factory<Player> {
  private final SdkApplicationModule module;

  private final Provider<CompositePlayer> compositePlayerProvider;

  public GenericPlayerFactory(SdkApplicationModule module, Provider<CompositePlayer> compositePlayerProvider) {
    assert module != null;
    this.module = module;
    assert compositePlayerProvider != null;
    this.compositePlayerProvider = compositePlayerProvider;
  }

  @Override
  public Player get() {
    // The CompositePlayer is fetched first; if the module returns null, a NullPointerException
    // with the message below stops it here.
    return Preconditions.checkNotNull(module.provideGenericPlayer(compositePlayerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Player> create(SdkApplicationModule module, Provider<CompositePlayer> compositePlayerProvider) {
    return new GenericPlayerFactory(module, compositePlayerProvider);
  }
}
