/*
 * Assigns UpgradeConfirmDialog's controller field from a Provider, for one instance at a time or
 * through a static helper.
 */
package hu.belmevo.upgrade;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeConfirmDialog_MembersInjector
    implements MembersInjector<UpgradeConfirmDialog> {

  private final Provider<UpgradeController> controllerProvider;

  public UpgradeConfirmDialog_MembersInjector(Provider<UpgradeController> controllerProvider) {
    // Runs only with JVM assertions enabled; otherwise a null provider shows up later, in
    // injectMembers.
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<UpgradeConfirmDialog> create(
      Provider<UpgradeController> controllerProvider) {
    return new UpgradeConfirmDialog_MembersInjector(controllerProvider);
  }

  /**
   * Fails fast on a null dialog, then takes a fresh value from the provider for each injection.
   */
  @Override
  public void injectMembers(UpgradeConfirmDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.controller = controllerProvider.get();
  }

  /**
   * Skips the null check that injectMembers makes.
   */
  public static void injectController(
      UpgradeConfirmDialog instance, Provider<UpgradeController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
