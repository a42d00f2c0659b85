/*
 * Dagger factory that builds a new FileStreamTypeFace on each get() call, from the context and the
 * cache directory its two providers return; create is a static shorthand for the constructor.
 */
package com.dordalix.sdk.raw;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class FileStreamTypeFace_Factory implements Factory<FileStreamTypeFace> {
  private final Provider<Context> contextProvider;
  private final Provider<File> fileProvider;
  
  public FileStreamTypeFace_Factory(Provider<Context> contextProvider, Provider<File> fileProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
  }

  @Override
  public FileStreamTypeFace get() {  
    return new FileStreamTypeFace(contextProvider.get(), fileProvider.get());
  }

  public static Factory<FileStreamTypeFace> create(Provider<Context> contextProvider, Provider<File> fileProvider) {  
    return new FileStreamTypeFace_Factory(contextProvider, fileProvider);
  }
}
