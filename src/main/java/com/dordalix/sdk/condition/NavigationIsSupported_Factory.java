/*
 * Dagger factory that builds a new NavigationIsSupported on each get, so the activity query runs
 * again with a Context from the provider. create wraps a provider. The assert rejects null only
 * when assertions are enabled.
 */
package com.dordalix.sdk.condition;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationIsSupported_Factory implements Factory<NavigationIsSupported> {
  private final Provider<Context> contextProvider;

  public NavigationIsSupported_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationIsSupported get() {
    return new NavigationIsSupported(contextProvider.get());
  }

  public static Factory<NavigationIsSupported> create(Provider<Context> contextProvider) {
    return new NavigationIsSupported_Factory(contextProvider);
  }
}
