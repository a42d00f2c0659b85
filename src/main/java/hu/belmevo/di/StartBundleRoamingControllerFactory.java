/*
 * Exposes a StartBundleRoamingControllerImpl as a com.dordalix.sdk.bundle.listener.BundleListener
 * by passing it through ActivityModule.provideStartBundleRoamingController on each get(). The
 * implementation comes from a provider of that type, such as a
 * StartBundleRoamingControllerImplFactory, which wires it from its own dependencies.
 */
package hu.belmevo.di;

import com.dordalix.sdk.bundle.listener.BundleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.bundle.controller.StartBundleRoamingControllerImpl;

import javax.inject.Provider;

public final class StartBundleRoamingControllerFactory implements Factory<BundleListener> {
  private static final boolean $assertionsOff = true;


  private final ActivityModule module;


  private final Provider<StartBundleRoamingControllerImpl> controllerProvider;


  public StartBundleRoamingControllerFactory(ActivityModule module,
      Provider<StartBundleRoamingControllerImpl> controllerProvider) {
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
    return provideStartBundleRoamingController();
  }

  /**
   * The returned type is the bundle.listener BundleListener, not the listener-package one produced
   * by PurchaseControllerFactory; a null from the module throws a NullPointerException.
   */
  public BundleListener provideStartBundleRoamingController() {
    return
        Preconditions.checkNotNull(
            module.provideStartBundleRoamingController(controllerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BundleListener> create(ActivityModule module,
      Provider<StartBundleRoamingControllerImpl> controllerProvider) {
    return new StartBundleRoamingControllerFactory(module, controllerProvider);
  }
}
