/*
 * Supplies RestorePurchaseJob instances to Dagger from seven providers. Every get() builds a new
 * job from fresh provider values passed positionally to the injected constructor, and create wraps
 * the constructor as a static factory method. Whether jobs share the preferences, event bus or
 * strategy depends on how those providers are scoped.
 */
package hu.belmevo.apploader.states;

import android.content.SharedPreferences;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.store.StoreFileImporter;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;

import javax.inject.Provider;

public final class RestorePurchaseJob_Factory implements Factory<RestorePurchaseJob> {
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<SettingsStore> analyticsProvider;
  /**
   * Typed as the concrete strategy because the job's constructor asks for it, although the job
   * keeps it as RestoreStrategy.
   */
  private final Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreStrategyProvider;
  private final Provider<PurchaseReporter> purchaseReporterProvider;
  /**
   * Backs the PARTNER_ID named string that the job stores under PARTNER_FOR_VIDEO after a restore.
   */
  private final Provider<String> partnerIdProvider;
  private final Provider<StoreFileImporter> storeFileImporterProvider;
  private final Provider<EventBus> eventBusProvider;


  public RestorePurchaseJob_Factory(
      Provider<SharedPreferences> preferencesProvider, 
      Provider<SettingsStore> analyticsProvider, 
      Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreStrategyProvider, 
      Provider<PurchaseReporter> purchaseReporterProvider, 
      Provider<String> partnerIdProvider, 
      Provider<StoreFileImporter> storeFileImporterProvider, 
      Provider<EventBus> eventBusProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at get().
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert restoreStrategyProvider != null;
    this.restoreStrategyProvider = restoreStrategyProvider;
    assert purchaseReporterProvider != null;
    this.purchaseReporterProvider = purchaseReporterProvider;
    assert partnerIdProvider != null;
    this.partnerIdProvider = partnerIdProvider;
    assert storeFileImporterProvider != null;
    this.storeFileImporterProvider = storeFileImporterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public RestorePurchaseJob get() {
    // Argument order follows the constructor, not the job's field order: partner id fifth, event
    // bus last.
    return new RestorePurchaseJob(preferencesProvider.get(), analyticsProvider.get(), restoreStrategyProvider.get(), purchaseReporterProvider.get(), partnerIdProvider.get(), storeFileImporterProvider.get(), eventBusProvider.get());
  }

  public static Factory<RestorePurchaseJob> create(
      Provider<SharedPreferences> preferencesProvider, 
      Provider<SettingsStore> analyticsProvider, 
      Provider<RestoreBundlesOwnedByThisDeviceStrategy> restoreStrategyProvider, 
      Provider<PurchaseReporter> purchaseReporterProvider, 
      Provider<String> partnerIdProvider, 
      Provider<StoreFileImporter> storeFileImporterProvider, 
      Provider<EventBus> eventBusProvider) {  
    return new RestorePurchaseJob_Factory(preferencesProvider, analyticsProvider, restoreStrategyProvider, purchaseReporterProvider, partnerIdProvider, storeFileImporterProvider, eventBusProvider);
  }
}
