/*
 * Builds a new ToastHelperImpl on every get call, asking the stored Application provider for the
 * application each time; create is a static shortcut for the constructor.
 */
package com.dordalix.sdk.toast;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastHelperImpl_Factory implements Factory<ToastHelperImpl> {
  private static final boolean $assertionsOff;
  private final Provider<Application> applicationProvider;

  static {
    // The flag is fixed to true, so the constructor's null check never throws; a null provider is
    // stored and fails only when get calls it.
    $assertionsOff = true;
  }
  
  public ToastHelperImpl_Factory(Provider<Application> applicationProvider) {
    if (!$assertionsOff && applicationProvider == null) {
      throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToastHelperImpl get() {
    return new ToastHelperImpl(applicationProvider.get());
  }

  public static Factory<ToastHelperImpl> create(Provider<Application> applicationProvider) {
    return new ToastHelperImpl_Factory(applicationProvider);
  }
}
