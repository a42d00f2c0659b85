/*
 * Exposes a BonusPurchaseController under the BundleListener type: get() takes a controller from
 * the provider and passes it to ActivityModule.provideBonusPurchaseController, which decides the
 * listener returned. Anyone injecting this BundleListener receives that module result, and a null
 * result throws a NullPointerException.
 */
package hu.belmevo.di;

import com.dordalix.sdk.listener.BundleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.purchase.bonus.BonusPurchaseController;

import javax.inject.Provider;

public final class BonusPurchaseControllerFactory implements dagger.internal.Factory<BundleListener> {
  private final ActivityModule module;
  private final Provider<BonusPurchaseController> destinationProvider;

  public BonusPurchaseControllerFactory(ActivityModule module, Provider<BonusPurchaseController> destinationProvider) {  
    assert module != null;
    this.module = module;
    assert destinationProvider != null;
    this.destinationProvider = destinationProvider;
  }

  /**
   * The provider is queried on every call and before the module method runs, so an exception while
   * building the controller surfaces from this get().
   */
  @Override public BundleListener get() {  
    return Preconditions.checkNotNull(
        module.provideBonusPurchaseController(destinationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BundleListener> create(ActivityModule module, Provider<BonusPurchaseController> destinationProvider) {  
    return new BonusPurchaseControllerFactory(module, destinationProvider);
  }
}
