/*
 * Dagger members injector for ResetConfirmDialog. It keeps a single ResetController provider, and
 * injectMembers assigns provider.get() to the dialog's controller field.
 */
package hu.belmevo.fragment.dialogs;

import dagger.MembersInjector;

import hu.belmevo.reset.ResetController;

import javax.inject.Provider;

public final class ResetConfirmDialog_MembersInjector implements MembersInjector<ResetConfirmDialog> {
  private final Provider<ResetController> controllerProvider;

  public ResetConfirmDialog_MembersInjector(Provider<ResetController> controllerProvider) {  
    // Enforced only when assertions are enabled.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ResetConfirmDialog> create(Provider<ResetController> controllerProvider) {
      return new ResetConfirmDialog_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ResetConfirmDialog instance) {
    // Fails fast on a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Static form taking the provider directly; it skips the null check.
   */
  public static void injectController(ResetConfirmDialog instance, Provider<ResetController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
