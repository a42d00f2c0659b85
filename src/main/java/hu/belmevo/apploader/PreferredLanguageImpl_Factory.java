/*
 * Builds a new PreferredLanguageImpl from the shared-preferences provider on every get(). The
 * constructor reads the stored language, so each instance reflects the preferences at the time it
 * was created.
 */
package hu.belmevo.apploader;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferredLanguageImpl_Factory implements Factory<PreferredLanguageImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferredLanguageImpl_Factory(Provider<SharedPreferences> preferencesProvider) {  
    // Effective only with JVM assertions enabled.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferredLanguageImpl get() {    
    return new PreferredLanguageImpl(
        preferencesProvider.get());
  }

  public static Factory<PreferredLanguageImpl> create(Provider<SharedPreferences> preferencesProvider) {    
    return new PreferredLanguageImpl_Factory(preferencesProvider);
  }
}
