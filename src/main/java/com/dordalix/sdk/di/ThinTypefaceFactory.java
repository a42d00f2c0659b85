/*
 * Returns a Typeface by passing the FileStreamTypeFace from the injected Provider to
 * SdkApplicationModule.provideThinTypeface; the module call is repeated on each request, since
 * this factory caches nothing.
 */
package com.dordalix.sdk.di;

import android.graphics.Typeface;

import com.dordalix.sdk.raw.FileStreamTypeFace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThinTypefaceFactory implements Factory {
  private final SdkApplicationModule module;

  private final Provider<FileStreamTypeFace> fileStreamTypeFaceProvider;

  public ThinTypefaceFactory(SdkApplicationModule module, Provider<FileStreamTypeFace> fileStreamTypeFaceProvider) {  
    assert module != null;
    this.module = module;
    assert fileStreamTypeFaceProvider != null;
    this.fileStreamTypeFaceProvider = fileStreamTypeFaceProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public Typeface provide() {  
    // The FileStreamTypeFace is fetched on each call before the module runs; a null Typeface
    // raises NullPointerException.
    return Preconditions.checkNotNull(module.provideThinTypeface(fileStreamTypeFaceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<Typeface> create(SdkApplicationModule module, Provider<FileStreamTypeFace> fileStreamTypeFaceProvider) {  
    return new ThinTypefaceFactory(module, fileStreamTypeFaceProvider);
  }
}
