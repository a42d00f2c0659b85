/*
 * Builds a new RestoreBundlesOwnedByThisDeviceStrategy on each get(), taking the remote service
 * and the ownership update strategy from their providers at that moment. The constructor checks
 * the providers for null only when assertions are enabled. With assertions off, a null provider is
 * stored and fails later inside get().
 */
package hu.belmevo.purchase.restore;

import dagger.internal.Factory;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;

import javax.inject.Provider;

public final class RestoreBundlesOwnedByThisDeviceStrategy_Factory implements Factory<RestoreBundlesOwnedByThisDeviceStrategy> {
  /**
   * True when assertions are off for this class, which turns every null check in the constructor
   * into a no-op.
   */
  private static final boolean $assertionsDisabled = !RestoreBundlesOwnedByThisDeviceStrategy_Factory.class.desiredAssertionStatus();
  private final Provider<BundleOwnershipUpdateStrategy> ownershipUpdateStrategyProvider;
  private final Provider<RemoteService> remoteServiceProvider;

  public RestoreBundlesOwnedByThisDeviceStrategy_Factory(Provider<RemoteService> remoteServiceProvider, Provider<BundleOwnershipUpdateStrategy> ownershipUpdateStrategyProvider) {
    if (!$assertionsDisabled && remoteServiceProvider == null) {
      throw new AssertionError();
    }
    this.remoteServiceProvider = remoteServiceProvider;
    if (!$assertionsDisabled && ownershipUpdateStrategyProvider == null) {
      throw new AssertionError();
    }
    this.ownershipUpdateStrategyProvider = ownershipUpdateStrategyProvider;
  }

  @Override
  public RestoreBundlesOwnedByThisDeviceStrategy get() {
    // Provider.get() is called on every call, so nothing is cached here; whether the dependencies
    // are shared depends on how their providers are scoped.
    return new RestoreBundlesOwnedByThisDeviceStrategy(
        remoteServiceProvider.get(), ownershipUpdateStrategyProvider.get());
  }

  /**
   * Static creation method, equivalent to calling the constructor with the same two providers.
   */
  public static Factory<RestoreBundlesOwnedByThisDeviceStrategy> create(Provider<RemoteService> remoteServiceProvider, Provider<BundleOwnershipUpdateStrategy> ownershipUpdateStrategyProvider) {
    return new RestoreBundlesOwnedByThisDeviceStrategy_Factory(remoteServiceProvider, ownershipUpdateStrategyProvider);
  }
}
