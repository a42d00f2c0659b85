/*
 * Exposes a HeadingFactory by taking a HeadingModelFactoryImpl from its provider and passing it
 * through SdkActivityModuleBase.provideHeadingModelFactory, so callers receive the declared
 * HeadingFactory type.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.direction.HeadingFactory;
import com.dordalix.sdk.direction.HeadingModelFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HeadingModelFactory implements Factory<HeadingFactory> {
  private final SdkActivityModuleBase module;
  private final Provider<HeadingModelFactoryImpl> headingModelFactoryProvider;

  public HeadingModelFactory(SdkActivityModuleBase module, Provider<HeadingModelFactoryImpl> headingModelFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert headingModelFactoryProvider != null;
    this.headingModelFactoryProvider = headingModelFactoryProvider;
  }

  @Override
  public HeadingFactory get() {    
    // Whatever the module returns is checked for null, and a null result raises
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideHeadingModelFactory(headingModelFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeadingFactory> create(SdkActivityModuleBase module, Provider<HeadingModelFactoryImpl> headingModelFactoryProvider) {  
    return new HeadingModelFactory(module, headingModelFactoryProvider);
  }
}
