/*
 * Creates a new WebshopPurchaseController on each get(), reading the activity, the event bus and
 * three string values from their providers. The three Provider<String> parameters are told apart
 * only by position. Their order must match the controller's @Named parameters: shop API URL, then
 * partner id, then app shop id. A swap still compiles but builds a wrong purchase URL.
 */
package hu.belmevo.purchase.webshop;

import android.app.Activity;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class WebshopPurchaseController_Factory implements Factory<WebshopPurchaseController> {
  /**
   * True when assertions are off, which makes every null check in the constructor a no-op.
   */
  private static final boolean $assertionsDisabled = !WebshopPurchaseController_Factory.class.desiredAssertionStatus();
  private final Provider<Activity> activityProvider;
  private final Provider<EventBus> eventBusProvider;
  /**
   * Declared in a different order from the constructor parameters; only the assignments in the
   * constructor tie each field to its value.
   */
  private final Provider<String> partnerIdProvider;
  private final Provider<String> shopApiUrlProvider;
  private final Provider<String> appShopIdProvider;

  public WebshopPurchaseController_Factory(
      Provider<Activity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> shopApiUrlProvider,
      Provider<String> partnerIdProvider,
      Provider<String> appShopIdProvider) {
    if (!$assertionsDisabled && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
    if (!$assertionsDisabled && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsDisabled && shopApiUrlProvider == null) {
      throw new AssertionError();
    }
    this.shopApiUrlProvider = shopApiUrlProvider;
    if (!$assertionsDisabled && partnerIdProvider == null) {
      throw new AssertionError();
    }
    this.partnerIdProvider = partnerIdProvider;
    if (!$assertionsDisabled && appShopIdProvider == null) {
      throw new AssertionError();
    }
    this.appShopIdProvider = appShopIdProvider;
  }

  @Override
  public WebshopPurchaseController get() {
    // The order here, URL, then partner id, then app shop id, is what binds each string to its
    // meaning in the controller.
    return new WebshopPurchaseController(
      activityProvider.get(),
        eventBusProvider.get(),
      shopApiUrlProvider.get(),
      partnerIdProvider.get(),
      appShopIdProvider.get());
  }

  /**
   * Static creation method with the same parameter order as the constructor; the arguments are
   * passed through unchanged.
   */
  public static Factory<WebshopPurchaseController> create(
      Provider<Activity> activityProvider,
      Provider<EventBus> eventBusProvider,
      Provider<String> shopApiUrlProvider,
      Provider<String> partnerIdProvider,
      Provider<String> appShopIdProvider) {
    return new WebshopPurchaseController_Factory(
        activityProvider,
        eventBusProvider,
        shopApiUrlProvider,
        partnerIdProvider,
        appShopIdProvider);
  }
}
