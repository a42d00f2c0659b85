/*
 * Dagger members injector for ResetCompleteAlertDialog. It holds one ResetController provider and
 * sets the dialog's controller field to provider.get() whenever injectMembers is called.
 */
package hu.belmevo.fragment.dialogs;

import dagger.MembersInjector;

import hu.belmevo.reset.ResetController;

import javax.inject.Provider;

public final class ResetCompleteAlertDialog_MembersInjector implements MembersInjector<ResetCompleteAlertDialog> {
  private final Provider<ResetController> controllerProvider;

  public ResetCompleteAlertDialog_MembersInjector(Provider<ResetController> controllerProvider) {  
    // Checked only when Java assertions are on.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ResetCompleteAlertDialog> create(Provider<ResetController> controllerProvider) {
      return new ResetCompleteAlertDialog_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ResetCompleteAlertDialog instance) {
    // A null target throws NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Static variant with an explicit provider and no null check.
   */
  public static void injectController(ResetCompleteAlertDialog instance, Provider<ResetController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
