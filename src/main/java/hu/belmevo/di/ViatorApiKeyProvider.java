/*
 * Returns a String key by passing an Android Context from the upstream provider to
 * ApplicationModule.provide_VIATOR_API_KEY, then rejecting a null result with a
 * NullPointerException.
 */
package hu.belmevo.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViatorApiKeyProvider implements Factory<String> {
  private static final boolean $assertionsDisabled;
  private final ApplicationModule module;
  /**
   * Supplies the Context the module reads from; it is asked again on every get(), and this class
   * keeps no copy of the resulting key.
   */
  private final Provider<Context> contextProvider;

  static {
    $assertionsDisabled = true;
  }

  @Override
  public String get() {
    return provideViatorApiKey();
  }

  public ViatorApiKeyProvider(ApplicationModule module, Provider<Context> contextProvider) {
    if (!$assertionsDisabled && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsDisabled && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched before the module is called, so any failure in the Context provider
   * happens first.
   */
  public String provideViatorApiKey() {
    return Preconditions.checkNotNull(module.provide_VIATOR_API_KEY(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ViatorApiKeyProvider(module, contextProvider);
  }
}
