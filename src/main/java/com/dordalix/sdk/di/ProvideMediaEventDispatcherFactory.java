/*
 * Turns a MediaEventDispatcherImpl into the MediaEventDispatcher interface: each get() draws the
 * implementation from its provider, calls SdkApplicationModule.provideMediaEventDispatcher with
 * it, and returns the result after a null check.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.media.event.MediaEventDispatcher;
import com.dordalix.sdk.media.event.MediaEventDispatcherImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideMediaEventDispatcherFactory implements Factory<MediaEventDispatcher> {
  private final SdkApplicationModule module;
  private final Provider<MediaEventDispatcherImpl> mediaEventDispatcherProvider;

  public ProvideMediaEventDispatcherFactory(SdkApplicationModule module,
      Provider<MediaEventDispatcherImpl> mediaEventDispatcherProvider) {
    assert module != null;
    this.module = module;
    assert mediaEventDispatcherProvider != null;
    this.mediaEventDispatcherProvider = mediaEventDispatcherProvider;
  }

  @Override
  public MediaEventDispatcher get() {  
    // This factory keeps no instance of its own, so calling get() twice invokes both the provider
    // and the module twice. Any sharing comes from the provider's scope.
    return Preconditions.checkNotNull(module.provideMediaEventDispatcher(mediaEventDispatcherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MediaEventDispatcher> create(SdkApplicationModule module,
      Provider<MediaEventDispatcherImpl> mediaEventDispatcherProvider) {  
    return new ProvideMediaEventDispatcherFactory(module, mediaEventDispatcherProvider);
  }
}
