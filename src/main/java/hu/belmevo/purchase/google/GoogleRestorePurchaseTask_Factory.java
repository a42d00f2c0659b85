/*
 * Dagger Factory for GoogleRestorePurchaseTask. It stores one Provider for each constructor
 * argument and a MembersInjector. On each get() it draws a value from every provider, constructs a
 * new task, applies member injection and returns the task. Nothing is cached here, so every call
 * yields a separate task object.
 */
package hu.belmevo.purchase.google;

import com.dordalix.sdk.bundle.dao.BundleDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;

import javax.inject.Provider;

public final class GoogleRestorePurchaseTask_Factory implements Factory<GoogleRestorePurchaseTask> {
  /**
   * Run on each new task after its constructor, so injected fields are filled only then.
   */
  private final MembersInjector<GoogleRestorePurchaseTask> membersInjector;

  /**
   * Supplies the controller that is handed to the base restore task.
   */
  private final Provider<RestoreController> controllerProvider;

  /**
   * Supplies the strategy that the base restore task receives along with the controller.
   */
  private final Provider<RestoreBundlesOwnedByThisDeviceStrategy> strategyProvider;

  private final Provider<IabHelperProxy> iabHelperProvider;

  private final Provider<BundleOwnershipUpdateStrategy> ownershipProvider;

  private final Provider<BundleDao> daoProvider;

  /**
   * The argument order here matches create() and the field layout.
   */
  public GoogleRestorePurchaseTask_Factory(
      MembersInjector<GoogleRestorePurchaseTask> membersInjector,
      Provider<RestoreController> controllerProvider,
      Provider<RestoreBundlesOwnedByThisDeviceStrategy> strategyProvider,
      Provider<IabHelperProxy> iabHelperProvider,
      Provider<BundleOwnershipUpdateStrategy> ownershipProvider,
      Provider<BundleDao> daoProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert strategyProvider != null;
    this.strategyProvider = strategyProvider;
    assert iabHelperProvider != null;
    this.iabHelperProvider = iabHelperProvider;
    assert ownershipProvider != null;
    this.ownershipProvider = ownershipProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public GoogleRestorePurchaseTask get() {
    // The provider values follow the constructor's parameter order: controller, strategy, helper
    // proxy, ownership strategy, then the DAO.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GoogleRestorePurchaseTask(
            controllerProvider.get(),
            strategyProvider.get(),
            iabHelperProvider.get(),
            ownershipProvider.get(),
            daoProvider.get()));
  }

  /**
   * Static entry point that returns a factory equal to one built with the public constructor.
   */
  public static Factory<GoogleRestorePurchaseTask> create(
      MembersInjector<GoogleRestorePurchaseTask> membersInjector,
      Provider<RestoreController> controllerProvider,
      Provider<RestoreBundlesOwnedByThisDeviceStrategy> strategyProvider,
      Provider<IabHelperProxy> iabHelperProvider,
      Provider<BundleOwnershipUpdateStrategy> ownershipProvider,
      Provider<BundleDao> daoProvider) {
    // The providers are passed through unchanged.
    return new GoogleRestorePurchaseTask_Factory(
        membersInjector,
        controllerProvider,
        strategyProvider,
        iabHelperProvider,
        ownershipProvider,
        daoProvider);
  }
}
