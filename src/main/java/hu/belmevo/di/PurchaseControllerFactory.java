/*
 * Provides a com.dordalix.sdk.listener.BundleListener built from a CompositePurchaseController via
 * ActivityModule.providePurchaseController on each get(). StartBundleRoamingControllerImplFactory
 * consumes a provider of this same type as its purchaseControllerProvider. This type differs from
 * the bundle.listener BundleListener produced by StartBundleRoamingControllerFactory.
 */
package hu.belmevo.di;

import com.dordalix.sdk.listener.BundleListener;

import hu.belmevo.purchase.CompositePurchaseController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseControllerFactory implements Factory<BundleListener> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<CompositePurchaseController> controllerProvider;


  public PurchaseControllerFactory(ActivityModule module,
      Provider<CompositePurchaseController> controllerProvider) {
        if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
        if (!$assertionsOff && controllerProvider == null) {
      throw new AssertionError();
    }
    this.controllerProvider = controllerProvider;
  }

  @Override
  public BundleListener get() {
    return providePurchaseController();
  }

  /**
   * The composite controller is resolved on each call and never stored here; a null from the
   * module is reported as a NullPointerException by Preconditions.checkNotNull.
   */
  public BundleListener providePurchaseController() {
    return
        Preconditions.checkNotNull(
            module.providePurchaseController(controllerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BundleListener> create(ActivityModule module,
      Provider<CompositePurchaseController> controllerProvider) {
    return new PurchaseControllerFactory(module, controllerProvider);
  }
}
