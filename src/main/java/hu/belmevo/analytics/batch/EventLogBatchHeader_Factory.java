/*
 * Dagger factory for EventLogBatchHeader. It holds providers for the device info, the test flag,
 * the shop and partner ids, the rented and lite flags, and the SIM country code, and asserts each
 * is non-null. On each get it resolves all of them to build a new header. The Boolean providers
 * are unboxed into the constructor's boolean parameters, so a provider that yields null throws
 * NullPointerException there.
 */
package hu.belmevo.analytics.batch;

import com.dordalix.sdk.model.DeviceInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLogBatchHeader_Factory implements Factory<EventLogBatchHeader> {
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<Boolean> testProvider;
  private final Provider<String> appShopIdProvider;
  private final Provider<String> appPartnerIdProvider;
  private final Provider<Boolean> rentedProvider;
  private final Provider<Boolean> liteProvider;
  private final Provider<String> simCountryCodeProvider;

  public EventLogBatchHeader_Factory(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Boolean> testProvider,
      Provider<String> appShopIdProvider,
      Provider<String> appPartnerIdProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> liteProvider,
      Provider<String> simCountryCodeProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later inside get.
    assert deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert testProvider != null;
    this.testProvider = testProvider;
    assert appShopIdProvider != null;
    this.appShopIdProvider = appShopIdProvider;
    assert appPartnerIdProvider != null;
    this.appPartnerIdProvider = appPartnerIdProvider;
    assert rentedProvider != null;
    this.rentedProvider = rentedProvider;
    assert liteProvider != null;
    this.liteProvider = liteProvider;
    assert simCountryCodeProvider != null;
    this.simCountryCodeProvider = simCountryCodeProvider;
  }

  @Override
  public EventLogBatchHeader get() {  
    // Argument order must match the constructor. The shop and partner id providers share a type,
    // as do the three Boolean providers, so swapping any of them would still compile.
    return new EventLogBatchHeader(deviceInfoProvider.get(), testProvider.get(), appShopIdProvider.get(), appPartnerIdProvider.get(), rentedProvider.get(), liteProvider.get(), simCountryCodeProvider.get());
  }

  /**
   * Static creator equivalent to the constructor.
   */
  public static Factory<EventLogBatchHeader> create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<Boolean> testProvider,
      Provider<String> appShopIdProvider,
      Provider<String> appPartnerIdProvider,
      Provider<Boolean> rentedProvider,
      Provider<Boolean> liteProvider,
      Provider<String> simCountryCodeProvider) {  
    return new EventLogBatchHeader_Factory(deviceInfoProvider, testProvider, appShopIdProvider, appPartnerIdProvider, rentedProvider, liteProvider, simCountryCodeProvider);
  }
}
