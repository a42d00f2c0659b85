/*
 * Binds WebPageFragmentFactory to WebPageFragmentFactoryImpl: the implementation comes from a
 * provider, and SdkActivityModuleBase.provideWebPageFragmentFactory returns it as the interface
 * type.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.fragment.WebPageFragmentFactory;
import com.dordalix.sdk.fragment.WebPageFragmentFactoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebPageFragmentFactoryProvider implements Factory<WebPageFragmentFactory> {
  private final SdkActivityModuleBase module;
  private final Provider<WebPageFragmentFactoryImpl> webPageFragmentFactoryImpl;

  /**
   * Asserts here run only when assertions are enabled; without them a null provider is stored, and
   * the failure moves to the first get() call.
   */
  public WebPageFragmentFactoryProvider(SdkActivityModuleBase module, Provider<WebPageFragmentFactoryImpl> webPageFragmentFactoryImpl) {  
    assert module != null;
    this.module = module;
    assert webPageFragmentFactoryImpl != null;
    this.webPageFragmentFactoryImpl = webPageFragmentFactoryImpl;
  }

  @Override
  public WebPageFragmentFactory get() {  
    // The module's result is checked for null and rejected with NullPointerException rather than
    // returned.
    return Preconditions.checkNotNull(
        module.provideWebPageFragmentFactory(webPageFragmentFactoryImpl.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebPageFragmentFactory> create(SdkActivityModuleBase module, Provider<WebPageFragmentFactoryImpl> webPageFragmentFactoryImpl) {  
    return new WebPageFragmentFactoryProvider(module, webPageFragmentFactoryImpl);
  }
}
