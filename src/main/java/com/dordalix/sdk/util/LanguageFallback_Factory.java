/*
 * Dagger factory that builds a LanguageFallback from the String its provider returns, which it
 * reads again on every get().
 */
package com.dordalix.sdk.util;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LanguageFallback from the primary language provider; each get() makes a new one.
 */
public final class LanguageFallback_Factory implements Factory<LanguageFallback> {
  private final Provider<String> primaryLanguageProvider;

  /**
   * Any String provider is accepted; which string becomes the primary language is decided by the
   * caller. The assert runs only with assertions enabled.
   */
  public LanguageFallback_Factory(Provider<String> primaryLanguageProvider) {
    assert primaryLanguageProvider != null;
    this.primaryLanguageProvider = primaryLanguageProvider;
  }

  @Override
  public LanguageFallback get() {
    return new LanguageFallback(primaryLanguageProvider.get());
  }

  public static Factory<LanguageFallback> create(Provider<String> primaryLanguageProvider) {
    return new LanguageFallback_Factory(primaryLanguageProvider);
  }
}
