/*
 * Builds PurchaseReporter instances for the dependency-injection framework from six providers. The
 * constructor keeps the providers themselves, and each get call asks every provider for a value
 * and constructs a new reporter, so values are resolved when a reporter is requested rather than
 * when the factory is created.
 */
package hu.belmevo.purchase;

import com.dordalix.sdk.model.DeviceInfo;
import dagger.internal.Factory;
import hu.belmevo.purchase.dao.PurchaseDao;
import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

public final class PurchaseReporter_Factory implements Factory<PurchaseReporter> {
  private final Provider<PurchaseDao> purchaseDaoProvider;

  private final Provider<DeviceInfo> modelProvider;

  private final Provider<RemoteService> remoteApiProvider;

  private final Provider<String> partnerIdProvider;

  private final Provider<String> marketIdProvider;

  private final Provider<String> appShopIdProvider;

  public PurchaseReporter_Factory(
          Provider<PurchaseDao> purchaseDaoProvider,
          Provider<DeviceInfo> modelProvider,
          Provider<RemoteService> remoteApiProvider,
          Provider<String> partnerIdProvider,
          Provider<String> marketIdProvider,
          Provider<String> appShopIdProvider) {
    // These null checks act only when Java assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException on the first get.
    assert purchaseDaoProvider != null;
    this.purchaseDaoProvider = purchaseDaoProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert remoteApiProvider != null;
    this.remoteApiProvider = remoteApiProvider;
    assert partnerIdProvider != null;
    this.partnerIdProvider = partnerIdProvider;
    assert marketIdProvider != null;
    this.marketIdProvider = marketIdProvider;
    assert appShopIdProvider != null;
    this.appShopIdProvider = appShopIdProvider;
  }

  @Override
  public PurchaseReporter get() {
    // Argument order must match the reporter constructor; the three String providers have to line
    // up with the PARTNER_ID, MARKET_ID and APP_SHOP_ID parameters, since their types cannot tell
    // them apart.
    return new PurchaseReporter(
        purchaseDaoProvider.get(),
        modelProvider.get(),
        remoteApiProvider.get(),
        partnerIdProvider.get(),
        marketIdProvider.get(),
        appShopIdProvider.get());
  }

  /**
   * Static entry point that forwards its arguments to the constructor.
   */
  public static Factory<PurchaseReporter> create(
          Provider<PurchaseDao> purchaseDaoProvider,
          Provider<DeviceInfo> modelProvider,
          Provider<RemoteService> remoteApiProvider,
          Provider<String> partnerIdProvider,
          Provider<String> marketIdProvider,
          Provider<String> appShopIdProvider) {
    return new PurchaseReporter_Factory(
        purchaseDaoProvider,
        modelProvider,
        remoteApiProvider,
        partnerIdProvider,
        marketIdProvider,
        appShopIdProvider);
  }
}
