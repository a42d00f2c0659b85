/*
 * Dagger factory that builds a new CouponValidationController on each get call. It pulls one
 * instance from each of its four providers at that moment. The static create method only forwards
 * its providers to the constructor. The static initializer sets the flag to true, so the null
 * guards in the constructor never throw. A null provider is therefore stored as given and fails
 * with a NullPointerException only when get calls it.
 */
package hu.belmevo.coupon;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;

import com.dordalix.sdk.SettingsStore;

import dagger.internal.Factory;
import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class CouponValidationController_Factory implements Factory<CouponValidationController> {
  /**
   * Every guard tests this flag first, so while it is true the null check after it is skipped.
   */
  private static final boolean $assertionsOff;
  private final Provider<RemoteService> apiProvider;
  private final Provider<BundleOwnershipUpdateStrategy> bundleStrategyProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SettingsStore> analyticsProvider;
  
  static {
    $assertionsOff = true;
  }
  
  public CouponValidationController_Factory(Provider<RemoteService> apiProvider, Provider<BundleOwnershipUpdateStrategy> bundleStrategyProvider, Provider<EventBus> eventBusProvider, Provider<SettingsStore> analyticsProvider) {  
    if (!$assertionsOff && apiProvider == null) {
      throw new AssertionError();
    }
    this.apiProvider = apiProvider;
    if (!$assertionsOff && bundleStrategyProvider == null) {
      throw new AssertionError();
    }
    this.bundleStrategyProvider = bundleStrategyProvider;
    if (!$assertionsOff && eventBusProvider == null) {
      throw new AssertionError();
    }
    this.eventBusProvider = eventBusProvider;
    if (!$assertionsOff && analyticsProvider == null) {
      throw new AssertionError();
    }
    this.analyticsProvider = analyticsProvider;
  }
  
  @Override
  public CouponValidationController get() {  
    // The providers are queried on every call, so their own scoping decides whether dependencies
    // are shared between controllers.
    return new CouponValidationController(apiProvider.get(), bundleStrategyProvider.get(), eventBusProvider.get(), analyticsProvider.get());
  }

  public static Factory<CouponValidationController> create(Provider<RemoteService> apiProvider, Provider<BundleOwnershipUpdateStrategy> bundleStrategyProvider, Provider<EventBus> eventBusProvider, Provider<SettingsStore> analyticsProvider) {  
    return new CouponValidationController_Factory(apiProvider, bundleStrategyProvider, eventBusProvider, analyticsProvider);
  }
}
