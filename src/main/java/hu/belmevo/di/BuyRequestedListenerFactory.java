/*
 * Exposes a CompositePurchaseController under the PurchaseCallback type: get() pulls a controller
 * from the provider and passes it to ActivityModule.provideBuyRequestedListener. The module's
 * return value is what injection sites receive.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.purchase.CompositePurchaseController;
import hu.belmevo.purchase.PurchaseCallback;

import javax.inject.Provider;

public final class BuyRequestedListenerFactory implements dagger.internal.Factory<PurchaseCallback> {
  private final ActivityModule module;
  private final Provider<CompositePurchaseController> destinationProvider;

  public BuyRequestedListenerFactory(ActivityModule module, Provider<CompositePurchaseController> destinationProvider) {  
    assert module != null;
    this.module = module;
    assert destinationProvider != null;
    this.destinationProvider = destinationProvider;
  }

  /**
   * There is no caching here; each call asks the provider again and re-invokes the module method.
   * A null result throws a NullPointerException with the message below.
   */
  @Override public PurchaseCallback get() {  
    return Preconditions.checkNotNull(
        module.provideBuyRequestedListener(destinationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseCallback> create(ActivityModule module, Provider<CompositePurchaseController> destinationProvider) {  
    return new BuyRequestedListenerFactory(module, destinationProvider);
  }
}
