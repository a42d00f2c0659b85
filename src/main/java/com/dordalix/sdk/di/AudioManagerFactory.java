/*
 * Dagger factory that, on every get(), takes a Context from its provider and asks AndroidModule
 * for the audio service.
 */
package com.dordalix.sdk.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the AudioManager system service for the Context from its provider.
 */
public final class AudioManagerFactory implements Factory<AudioManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AudioManagerFactory(AndroidModule module, Provider<Context> contextProvider) {
    // Asserts run only when they are enabled. Otherwise a null module or provider fails only at
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioManager get() {
    // getSystemService can return null, and checkNotNull turns that into a NullPointerException
    // with this message instead of returning null.
    return Preconditions.checkNotNull(module.provideAudioManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioManager> create(AndroidModule module, Provider<Context> contextProvider) {
    return new AudioManagerFactory(module, contextProvider);
  }
}
