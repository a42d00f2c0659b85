/*
 * Returns a ToastHelper by handing the ToastHelperImpl from the injected Provider to
 * SdkApplicationModule.provideToastHelper; the provider and the module are called again for every
 * get or provide.
 */
package com.dordalix.sdk.di;

import com.dordalix.sdk.toast.ToastHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ToastHelperFactory implements Factory {
  private final SdkApplicationModule module;

  /**
   * Supplies the concrete ToastHelperImpl; consulted only inside provide.
   */
  private final Provider<ToastHelperImpl> toastHelperProvider;

  public ToastHelperFactory(SdkApplicationModule module, Provider<ToastHelperImpl> toastHelperProvider) {  
    assert module != null;
    this.module = module;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
  }

  @Override
  public Object get() {  
    return provide();
  }

  public com.dordalix.sdk.toast.ToastHelper provide() {  
    // A null ToastHelper raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideToastHelper(toastHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Typed as Factory<ToastHelper> for callers.
   */
  public static Factory<com.dordalix.sdk.toast.ToastHelper> create(SdkApplicationModule module, Provider<ToastHelperImpl> toastHelperProvider) {  
    return new ToastHelperFactory(module, toastHelperProvider);
  }
}
