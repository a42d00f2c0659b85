/*
 * Dagger factory that yields the BundleListener chosen by
 * GooglePurchaseModule.getRealPurchaseController. On each get() it resolves the IabHelperProxy
 * right away but passes the webshop and Google controller providers through unresolved. That
 * leaves the module to decide which controller, if either, is ever built. Nothing is cached, and
 * create only wraps the constructor.
 */
package hu.belmevo.purchase.google;

import com.dordalix.sdk.listener.BundleListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.purchase.webshop.WebshopPurchaseController;

import javax.inject.Provider;

public final class RealPurchaseControllerFactory implements Factory<BundleListener> {
  private static final boolean assertionsDisabled;
  private final GooglePurchaseModule module;
  private final Provider<IabHelperProxy> iabHelperProvider;
  private final Provider<WebshopPurchaseController> webshopPurchaseControllerProvider;
  private final Provider<GooglePurchaseController> googlePurchaseControllerProvider;

  public RealPurchaseControllerFactory(GooglePurchaseModule module, Provider<IabHelperProxy> iabHelperProvider, Provider<WebshopPurchaseController> webshopPurchaseControllerProvider, Provider<GooglePurchaseController> googlePurchaseControllerProvider) {
    // These guards are inert because assertionsDisabled is fixed to true in the static block, so a
    // null provider is stored and fails only when it is used.
    if(!assertionsDisabled && module == null) {
      throw new AssertionError();
    } else {
      this.module = module;
      if(!assertionsDisabled && iabHelperProvider == null) {
        throw new AssertionError();
      } else {
        this.iabHelperProvider = iabHelperProvider;
        if(!assertionsDisabled && webshopPurchaseControllerProvider == null) {
          throw new AssertionError();
        } else {
          this.webshopPurchaseControllerProvider = webshopPurchaseControllerProvider;
          if(!assertionsDisabled && googlePurchaseControllerProvider == null) {
            throw new AssertionError();
          } else {
            this.googlePurchaseControllerProvider = googlePurchaseControllerProvider;
          }
        }
      }
    }
  }

  @Override
  public BundleListener get() {
    return this.provideRealPurchaseController();
  }

  public BundleListener provideRealPurchaseController() {
    // Only iabHelperProvider is dereferenced here. The two controller Providers are handed over as
    // objects, so a controller is not constructed unless the module calls get() on it. A null
    // result from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(this.module.getRealPurchaseController(this.iabHelperProvider.get(), this.webshopPurchaseControllerProvider, this.googlePurchaseControllerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BundleListener> create(GooglePurchaseModule module, Provider<IabHelperProxy> iabHelperProvider, Provider<WebshopPurchaseController> webshopPurchaseControllerProvider, Provider<GooglePurchaseController> googlePurchaseControllerProvider) {
    return new RealPurchaseControllerFactory(module, iabHelperProvider, webshopPurchaseControllerProvider, googlePurchaseControllerProvider);
  }

  static {
    assertionsDisabled = true;
  }
}
