/*
 * Creates DaoActiveFeedItemImpl instances for Dagger from four providers held in fields. The
 * LocationSelector provider is passed through unresolved. The DeviceInfo, DatabaseProvider and
 * FeedItemExporter providers are resolved with get() each time an instance is built. create() is a
 * static shortcut for the constructor.
 */
package hu.belmevo.feed.dao;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.location.LocationSelector;
import com.dordalix.sdk.model.DeviceInfo;

import hu.belmevo.feed.FeedItemExporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaoActiveFeedItemImpl_Factory implements Factory<DaoActiveFeedItemImpl> {
  private static final boolean assertionsDisabled;

  private final Provider<LocationSelector> locationHolderProvider;
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<DatabaseProvider> databaseProxyProvider;
  private final Provider<FeedItemExporter> feedControllerProvider;

  static {
    // This is false when assertions are enabled for this class, so each assert in the constructor
    // then rejects a null provider with AssertionError. With assertions disabled, those asserts
    // are not evaluated at all.
    assertionsDisabled = !DaoActiveFeedItemImpl_Factory.class.desiredAssertionStatus();
  }

  public DaoActiveFeedItemImpl_Factory(
      Provider<LocationSelector> locationHolderProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<FeedItemExporter> feedControllerProvider) {
    assert assertionsDisabled || locationHolderProvider != null;
    this.locationHolderProvider = locationHolderProvider;
    assert assertionsDisabled || deviceInfoProvider != null;
    this.deviceInfoProvider = deviceInfoProvider;
    assert assertionsDisabled || databaseProxyProvider != null;
    this.databaseProxyProvider = databaseProxyProvider;
    assert assertionsDisabled || feedControllerProvider != null;
    this.feedControllerProvider = feedControllerProvider;
  }

  @Override
  public DaoActiveFeedItemImpl get() {
    // locationHolderProvider goes in as a provider to match the DaoActiveFeedItemImpl constructor,
    // which calls get() on it whenever it creates an item. The device id is read from
    // deviceInfoProvider.get() only once, inside that constructor.
    return new DaoActiveFeedItemImpl(
        locationHolderProvider,
        deviceInfoProvider.get(),
        databaseProxyProvider.get(),
        feedControllerProvider.get());
  }

  public static Factory<DaoActiveFeedItemImpl> create(
      Provider<LocationSelector> locationHolderProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<FeedItemExporter> feedControllerProvider) {
    return new DaoActiveFeedItemImpl_Factory(
        locationHolderProvider,
        deviceInfoProvider,
        databaseProxyProvider,
        feedControllerProvider);
  }
}
