/*
 * Holds the two providers and asks each of them again on every get(). It passes their values to
 * the PendingStartupCommandsImpl constructor in the order of that constructor's parameters.
 */
package hu.belmevo.startup;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PendingStartupCommandsImpl per get(); the component scopes it.
 */
public final class PendingStartupCommandsImpl_Factory implements Factory<PendingStartupCommandsImpl> {
  private final Provider<ObjectMapper> objectMapperProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public PendingStartupCommandsImpl_Factory(Provider<ObjectMapper> objectMapperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // These asserts check only when assertions are enabled. With them off, a null provider
    // surfaces as a NullPointerException in get().
    assert objectMapperProvider != null;
    this.objectMapperProvider = objectMapperProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PendingStartupCommandsImpl get() {
    // Two calls give two separate instances, each with its own lock, so their synchronized methods
    // don't exclude one another.
    return new PendingStartupCommandsImpl(objectMapperProvider.get(), preferencesProvider.get());
  }

  public static Factory<PendingStartupCommandsImpl> create(Provider<ObjectMapper> objectMapperProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PendingStartupCommandsImpl_Factory(objectMapperProvider, preferencesProvider);
  }
}
