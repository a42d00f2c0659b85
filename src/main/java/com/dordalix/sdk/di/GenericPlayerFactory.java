package com.dordalix.sdk.di;

import com.dordalix.sdk.media.CompositePlayer;
import com.dordalix.sdk.media.player.MediaPlayer2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the CompositePlayer from its provider as the MediaPlayer2 the players are built on.
 */
public final class GenericPlayerFactory implements Factory<MediaPlayer2> {
  private final SdkApplicationModule module;

  private final Provider<CompositePlayer> compositePlayerProvider;

  public GenericPlayerFactory(SdkApplicationModule module, Provider<CompositePlayer> compositePlayerProvider) {
    assert module != null;
    this.module = module;
    assert compositePlayerProvider != null;
    this.compositePlayerProvider = compositePlayerProvider;
  }

  @Override
  public MediaPlayer2 get() {
    return Preconditions.checkNotNull(module.provideGenericPlayer(compositePlayerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaPlayer2> create(SdkApplicationModule module, Provider<CompositePlayer> compositePlayerProvider) {
    return new GenericPlayerFactory(module, compositePlayerProvider);
  }
}
