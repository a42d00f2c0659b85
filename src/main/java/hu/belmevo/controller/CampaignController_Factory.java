/*
 * Dagger factory that builds a new CampaignController on each get call, asking each of its five
 * providers for a value in the constructor's parameter order. create only wraps the providers into
 * a factory.
 */
package hu.belmevo.controller;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import hu.belmevo.operator.Operator;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;

import com.dordalix.sdk.SettingsStore;

import javax.inject.Provider;

public final class CampaignController_Factory implements Factory<CampaignController> {
  /**
   * Supplies the remote service used to validate coupon codes.
   */
  private final Provider<RemoteService> remoteProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Operator> operatorProvider;

  /**
   * Supplies the store where the used state of each coupon is kept under the operator's key.
   */
  private final Provider<SettingsStore> preferencesProvider;

  /**
   * Supplies the strategy that marks a bonus bundle as owned when a coupon carries one.
   */
  private final Provider<BundleOwnershipUpdateStrategy> ownershipUpdaterProvider;

  public CampaignController_Factory(
      Provider<RemoteService> remoteProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Operator> operatorProvider,
      Provider<SettingsStore> preferencesProvider,
      Provider<BundleOwnershipUpdateStrategy> ownershipUpdaterProvider) {
    // These asserts only check for null when Java assertions are enabled.
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert operatorProvider != null;
    this.operatorProvider = operatorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert ownershipUpdaterProvider != null;
    this.ownershipUpdaterProvider = ownershipUpdaterProvider;
  }

  @Override
  public CampaignController get() {
    // The arguments match the constructor's order; swapping any two providers of different types
    // would not compile, so only the order of same-type values needs care.
    return new CampaignController(
        remoteProvider.get(),
        eventBusProvider.get(),
        operatorProvider.get(),
        preferencesProvider.get(),
        ownershipUpdaterProvider.get());
  }

  public static Factory<CampaignController> create(
      Provider<RemoteService> remoteProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Operator> operatorProvider,
      Provider<SettingsStore> preferencesProvider,
      Provider<BundleOwnershipUpdateStrategy> ownershipUpdaterProvider) {
    return new CampaignController_Factory(
        remoteProvider,
        eventBusProvider,
        operatorProvider,
        preferencesProvider,
        ownershipUpdaterProvider);
  }
}
