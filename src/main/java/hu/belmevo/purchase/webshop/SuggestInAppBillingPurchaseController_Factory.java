/*
 * Creates a new SuggestInAppBillingPurchaseController on each get(), taking the activity, fragment
 * helper, event bus and webshop controller from their providers at that moment. The controller
 * keeps per-request bundle and callback state. Instances from separate get() calls therefore do
 * not share that state. WebshopPurchaseModule places the controller behind an SdkScope-scoped
 * REAL_PURCHASE listener binding.
 */
package hu.belmevo.purchase.webshop;

import android.app.Activity;

import com.dordalix.sdk.fragment.FragmentHelper;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class SuggestInAppBillingPurchaseController_Factory implements Factory<SuggestInAppBillingPurchaseController> {
  /**
   * True when assertions are disabled, in which case the constructor accepts null providers
   * without any check.
   */
  private static final boolean $assertionsDisabled = !SuggestInAppBillingPurchaseController_Factory.class.desiredAssertionStatus();
  private final Provider<Activity> activityProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<FragmentHelper> fragmentHelperProvider;
  private final Provider<WebshopPurchaseController> webshopPurchaseControllerProvider;

  /**
   * Parameter order is activity, fragment helper, event bus, webshop controller, matching the
   * controller's constructor; the field declaration order differs and has no effect.
   */
  public SuggestInAppBillingPurchaseController_Factory(Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<EventBus> eventBusProvider, Provider<WebshopPurchaseController> webshopPurchaseControllerProvider) {
    if (!$assertionsDisabled && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
    if (!$assertionsDisabled && fragmentHelperProvider == null) {
      throw new AssertionError();
    }
    this.fragmentHelperProvider = fragmentHelperProvider;
    if (!$assertionsDisabled && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsDisabled && webshopPurchaseControllerProvider == null) {
      throw new AssertionError();
    }
    this.webshopPurchaseControllerProvider = webshopPurchaseControllerProvider;
  }

  @Override
  public SuggestInAppBillingPurchaseController get() {
    // Each Provider.get() runs on every call, so this factory caches nothing itself.
    return new SuggestInAppBillingPurchaseController(
        activityProvider.get(),
        fragmentHelperProvider.get(),
        eventBusProvider.get(),
        webshopPurchaseControllerProvider.get());
  }

  /**
   * Static creation method with the same four providers in the same order as the constructor.
   */
  public static Factory<SuggestInAppBillingPurchaseController> create(Provider<Activity> activityProvider, Provider<FragmentHelper> fragmentHelperProvider, Provider<EventBus> eventBusProvider, Provider<WebshopPurchaseController> webshopPurchaseControllerProvider) {
    return new SuggestInAppBillingPurchaseController_Factory(activityProvider, fragmentHelperProvider, eventBusProvider, webshopPurchaseControllerProvider);
  }
}
