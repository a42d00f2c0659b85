/*
 * Exposes a WebPageWithNativeFallbackControllerImpl under the WebPageController interface: get()
 * resolves the implementation from its provider and routes it through
 * SdkActivityModuleBase.provideWebPageWithNativeFallbackController.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.web.WebPageController;
import com.dordalix.sdk.web.WebPageWithNativeFallbackControllerImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebPageControllerProvider implements Factory<WebPageController> {
  private final SdkActivityModuleBase module;
  /**
   * Typed to the concrete implementation, so the graph must be able to supply that class, while
   * callers of this factory see only the interface.
   */
  private final Provider<WebPageWithNativeFallbackControllerImpl> webPageControllerImpl;

  public WebPageControllerProvider(SdkActivityModuleBase module, Provider<WebPageWithNativeFallbackControllerImpl> webPageControllerImpl) {  
    assert module != null;
    this.module = module;
    assert webPageControllerImpl != null;
    this.webPageControllerImpl = webPageControllerImpl;
  }

  @Override
  public WebPageController get() {  
    // Each call repeats the lookup and the module call, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideWebPageWithNativeFallbackController(webPageControllerImpl.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebPageController> create(SdkActivityModuleBase module, Provider<WebPageWithNativeFallbackControllerImpl> webPageControllerImpl) {  
    return new WebPageControllerProvider(module, webPageControllerImpl);
  }
}
