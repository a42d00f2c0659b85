/*
 * Builds an ExternalNavigationListener on each get() by resolving an SKNavigationHelper from its
 * provider and passing it to ActivityModule.provideExternalNavigationListener. The helper is
 * fetched again on every call, so whether listeners share one helper depends on how that provider
 * is bound.
 */
package hu.belmevo.di;

import hu.belmevo.map.skobbler.navi.ExternalNavigationListener;
import hu.belmevo.map.skobbler.navi.SKNavigationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalNavigationListenerFactory implements Factory<ExternalNavigationListener> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<SKNavigationHelper> navigationHelperProvider;


  public ExternalNavigationListenerFactory(ActivityModule module,
      Provider<SKNavigationHelper> navigationHelperProvider) {
        // Because the flag is true this check never runs, and a null module or provider is stored
        // and fails only later, inside get().
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && navigationHelperProvider == null) {
      throw new AssertionError();
    }
    this.navigationHelperProvider = navigationHelperProvider;
  }

  @Override
  public ExternalNavigationListener get() {
    return provideExternalNavigationListener();
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * returns null, so callers of get() never receive null.
   */
  public ExternalNavigationListener provideExternalNavigationListener() {
    return
        Preconditions.checkNotNull(
            module.provideExternalNavigationListener(navigationHelperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExternalNavigationListener> create(ActivityModule module,
      Provider<SKNavigationHelper> navigationHelperProvider) {
    return new ExternalNavigationListenerFactory(module, navigationHelperProvider);
  }
}
