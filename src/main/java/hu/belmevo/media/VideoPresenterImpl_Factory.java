/*
 * Dagger factory that creates a new VideoPresenterImpl from the provided context on each get()
 * call, with no members injection step.
 */
package hu.belmevo.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenterImpl_Factory implements Factory<VideoPresenterImpl> {
  private final Provider<Context> contextProvider;
  
  public VideoPresenterImpl_Factory(Provider<Context> contextProvider) {  
    // This is an assertion only; with assertions off, a null provider fails in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPresenterImpl get() {    
    return new VideoPresenterImpl(contextProvider.get());
  }

  public static Factory<VideoPresenterImpl> create(Provider<Context> contextProvider) {  
    return new VideoPresenterImpl_Factory(contextProvider);
  }
}
