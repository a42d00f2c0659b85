/*
 * Produces a LayoutInflater for an Activity taken from a provider, and does so through
 * SdkActivityModuleBase rather than the application-level module.
 */
package com.dordalix.sdk.di;

import android.app.Activity;
import android.view.LayoutInflater;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutInflaterProvider implements Factory<LayoutInflater> {
  private final SdkActivityModuleBase module;
  private final Provider<Activity> activity;

  /**
   * These asserts are checked only when assertions are enabled; otherwise a null module or
   * activity provider is kept and fails at get().
   */
  public LayoutInflaterProvider(SdkActivityModuleBase module, Provider<Activity> activity) {  
    assert module != null;
    this.module = module;
    assert activity != null;
    this.activity = activity;
  }

  @Override
  public LayoutInflater get() {  
    return Preconditions.checkNotNull(
        module.provideLayoutInflater(activity.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayoutInflater> create(SdkActivityModuleBase module, Provider<Activity> activity) {  
    return new LayoutInflaterProvider(module, activity);
  }
}
