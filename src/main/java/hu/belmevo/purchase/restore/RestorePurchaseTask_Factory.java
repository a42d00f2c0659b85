/*
 * Supplies a new RestorePurchaseTask on each get(). It builds the task from the controller and
 * strategy providers, then runs the members injector on it before returning it. An AsyncTask
 * instance can be executed only once, so a caller that needs another restore must obtain a fresh
 * task.
 */
package hu.belmevo.purchase.restore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import hu.belmevo.purchase.RestoreController;

import javax.inject.Provider;

public final class RestorePurchaseTask_Factory implements Factory<RestorePurchaseTask> {
  /**
   * True when assertions are disabled; the constructor's three null checks are then skipped and a
   * null argument is stored as is.
   */
  private static final boolean $assertionsDisabled = !RestorePurchaseTask_Factory.class.desiredAssertionStatus();
  /**
   * Applied after construction to inject field or method members; constructor arguments come only
   * from the two providers.
   */
  private final MembersInjector<RestorePurchaseTask> membersInjector;
  private final Provider<RestoreController> restoreControllerProvider;
  private final Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreStrategyProvider;

  public RestorePurchaseTask_Factory(MembersInjector<RestorePurchaseTask> membersInjector, Provider<RestoreController> restoreControllerProvider, Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreStrategyProvider) {
    if (!$assertionsDisabled && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsDisabled && restoreControllerProvider == null) {
      throw new AssertionError();
    }
    this.restoreControllerProvider = restoreControllerProvider;
    if (!$assertionsDisabled && restoreStrategyProvider == null) {
      throw new AssertionError();
    }
    this.restoreStrategyProvider = restoreStrategyProvider;
  }

  @Override
  public RestorePurchaseTask get() {
    // The task is fully constructed before members are injected, so injected members are set on a
    // complete object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RestorePurchaseTask(
            restoreControllerProvider.get(), restoreStrategyProvider.get()));
  }

  /**
   * Static creation method taking the same three arguments, in the same order, as the constructor.
   */
  public static Factory<RestorePurchaseTask> create(MembersInjector<RestorePurchaseTask> membersInjector, Provider<RestoreController> restoreControllerProvider, Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreStrategyProvider) {
    return new RestorePurchaseTask_Factory(membersInjector, restoreControllerProvider, restoreStrategyProvider);
  }
}
