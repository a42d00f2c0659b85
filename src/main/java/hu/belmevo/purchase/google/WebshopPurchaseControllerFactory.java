/*
 * Dagger factory that builds a WebshopPurchaseController through
 * GooglePurchaseModule.provideWebshopPurchaseController. It stores the module and five providers.
 * On each get() it resolves all five and passes the values straight to the module, with no caching
 * between calls. Three of the providers share the type Provider<String>, so they are told apart
 * only by constructor position.
 */
package hu.belmevo.purchase.google;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hu.belmevo.purchase.webshop.WebshopPurchaseController;

import javax.inject.Provider;

public final class WebshopPurchaseControllerFactory implements Factory<WebshopPurchaseController> {
  private static final boolean assertionsDisabled;
  private final GooglePurchaseModule module;
  private final Provider<Activity> activityProvider;
  private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
  /**
   * Product id, public key and payload are all Provider<String>. Passing them to the constructor
   * or create in a different order compiles, but feeds the wrong string to each module parameter.
   */
  private final Provider<String> productIdProvider;
  private final Provider<String> publicKeyProvider;
  private final Provider<String> payloadProvider;

  public WebshopPurchaseControllerFactory(GooglePurchaseModule module, Provider<Activity> activityProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<String> productIdProvider, Provider<String> publicKeyProvider, Provider<String> payloadProvider) {
    // With assertionsDisabled fixed to true these checks never throw, so a null provider is kept
    // and fails only when provideWebshopPurchaseController calls get() on it.
    if(!assertionsDisabled && module == null) {
      throw new AssertionError();
    } else {
      this.module = module;
      if(!assertionsDisabled && activityProvider == null) {
        throw new AssertionError();
      } else {
        this.activityProvider = activityProvider;
        if(!assertionsDisabled && eventBusProvider == null) {
          throw new AssertionError();
        } else {
          this.eventBusProvider = eventBusProvider;
          if(!assertionsDisabled && productIdProvider == null) {
            throw new AssertionError();
          } else {
            this.productIdProvider = productIdProvider;
            if(!assertionsDisabled && publicKeyProvider == null) {
              throw new AssertionError();
            } else {
              this.publicKeyProvider = publicKeyProvider;
              if(!assertionsDisabled && payloadProvider == null) {
                throw new AssertionError();
              } else {
                this.payloadProvider = payloadProvider;
              }
            }
          }
        }
      }
    }
  }

  @Override
  public WebshopPurchaseController get() {
    return this.provideWebshopPurchaseController();
  }

  public WebshopPurchaseController provideWebshopPurchaseController() {
    // Every provider, including the three string ones, is read afresh on each call, so whatever
    // they return now goes into the next controller built. A null controller from the module
    // raises a NullPointerException.
    return Preconditions.checkNotNull(this.module.provideWebshopPurchaseController(this.activityProvider.get(), this.eventBusProvider.get(), this.productIdProvider.get(), this.publicKeyProvider.get(), this.payloadProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebshopPurchaseController> create(GooglePurchaseModule module, Provider<Activity> activityProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<String> productIdProvider, Provider<String> publicKeyProvider, Provider<String> payloadProvider) {
    return new WebshopPurchaseControllerFactory(module, activityProvider, eventBusProvider, productIdProvider, publicKeyProvider, payloadProvider);
  }

  static {
    assertionsDisabled = true;
  }
}
