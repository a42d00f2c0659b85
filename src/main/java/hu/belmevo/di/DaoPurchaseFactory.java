/*
 * Provides PurchaseDao by handing the DaoPurchaseImpl from its provider to
 * ApplicationModule.provideDaoPurchase each time get() runs.
 */
package hu.belmevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import hu.belmevo.purchase.dao.DaoPurchaseImpl;
import hu.belmevo.purchase.dao.PurchaseDao;

import javax.inject.Provider;

public final class DaoPurchaseFactory implements Factory<PurchaseDao> {
  private final ApplicationModule module;
  private final Provider<DaoPurchaseImpl> daoPurchaseImplProvider;

  public DaoPurchaseFactory(
      ApplicationModule module, Provider<DaoPurchaseImpl> daoPurchaseImplProvider) {
    // These assertions guard the constructor only when the JVM enables them. With them off, a null
    // module or provider fails later, on the first get().
    assert module != null;
    this.module = module;
    assert daoPurchaseImplProvider != null;
    this.daoPurchaseImplProvider = daoPurchaseImplProvider;
  }

  @Override
  public PurchaseDao get() {
    return provideDaoPurchase();
  }

  public PurchaseDao provideDaoPurchase() {
    // A null result from the module is turned into NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideDaoPurchase(daoPurchaseImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchaseDao> create(
      ApplicationModule module, Provider<DaoPurchaseImpl> daoPurchaseImplProvider) {
    return new DaoPurchaseFactory(module, daoPurchaseImplProvider);
  }
}
