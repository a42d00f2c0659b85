/*
 * Dagger-style injector that fills the dialog's listener field from a provider, taking a new value
 * from it on each injection.
 */
package hu.belmevo.map.skobbler.navi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartExternalNavigationDialog_MembersInjector
    implements MembersInjector<StartExternalNavigationDialog> {
  private final Provider<ExternalNavigationListener> listenerProvider;

  public StartExternalNavigationDialog_MembersInjector(
      Provider<ExternalNavigationListener> listenerProvider) {
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<StartExternalNavigationDialog> create(
      Provider<ExternalNavigationListener> listenerProvider) {
    return new StartExternalNavigationDialog_MembersInjector(listenerProvider);
  }

  @Override
  public void injectMembers(StartExternalNavigationDialog instance) {
    // injectMembers rejects a null dialog with an explicit NullPointerException; the static
    // injectListener writes the field without that check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.listener = listenerProvider.get();
  }

  public static void injectListener(
      StartExternalNavigationDialog instance, Provider<ExternalNavigationListener> listenerProvider) {
    instance.listener = listenerProvider.get();
  }
}
