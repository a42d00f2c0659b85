/*
 * Supplies a Typeface by taking a FileStreamTypeFace from its provider and passing it to the
 * module's provideCondensedTypeface method, and create() builds the factory from the same two
 * inputs.
 */
package com.dordalix.sdk.di;

import android.graphics.Typeface;

import com.dordalix.sdk.raw.FileStreamTypeFace;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the condensed bold Typeface that the module builds from a FileStreamTypeFace.
 */
public final class CondensedTypefaceFactory implements Factory<Typeface> {
  private final SdkApplicationModule module;

  private final Provider<FileStreamTypeFace> fileStreamTypeFaceProvider;

  public CondensedTypefaceFactory(SdkApplicationModule module, Provider<FileStreamTypeFace> fileStreamTypeFaceProvider) {
    // These asserts run only when assertions are enabled, so with them off a null module or
    // provider is stored here and fails later, in get().
    assert module != null;
    this.module = module;
    assert fileStreamTypeFaceProvider != null;
    this.fileStreamTypeFaceProvider = fileStreamTypeFaceProvider;
  }

  @Override
  public Typeface get() {
    // Nothing is cached: each call asks the provider again, and a null from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(module.provideCondensedTypeface(fileStreamTypeFaceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Typeface> create(SdkApplicationModule module, Provider<FileStreamTypeFace> fileStreamTypeFaceProvider) {
    return new CondensedTypefaceFactory(module, fileStreamTypeFaceProvider);
  }
}
