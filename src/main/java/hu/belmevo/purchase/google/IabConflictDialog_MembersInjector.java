/*
 * Dagger MembersInjector that fills the controller field of an IabConflictDialog from a Provider.
 * The instance method rejects a null dialog. The static helper does the same field assignment
 * without that check.
 */
package hu.belmevo.purchase.google;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IabConflictDialog_MembersInjector implements MembersInjector<IabConflictDialog> {
  private final Provider<GooglePurchaseController> controllerProvider;

  public IabConflictDialog_MembersInjector(Provider<GooglePurchaseController> controllerProvider) {
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<IabConflictDialog> create(
      Provider<GooglePurchaseController> controllerProvider) {
    return new IabConflictDialog_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(IabConflictDialog instance) {
    // Fails early with a clear message instead of a later NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Draws from the provider on every injection, so each dialog gets whatever the provider
    // returns at that moment.
    instance.controller = controllerProvider.get();
  }

  /**
   * Static variant that skips the null check on the instance.
   */
  public static void injectController(
      IabConflictDialog instance, Provider<GooglePurchaseController> controllerProvider) {
    instance.controller = controllerProvider.get();
  }
}
