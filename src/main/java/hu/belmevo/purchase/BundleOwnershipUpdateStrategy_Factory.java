/*
 * Dagger factory that builds a new BundleOwnershipUpdateStrategy on each get() from four
 * providers, one per constructor argument.
 */
package hu.belmevo.purchase;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.internal.Factory;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class BundleOwnershipUpdateStrategy_Factory implements Factory<BundleOwnershipUpdateStrategy> {
  /**
   * Holds the inverse of the class's assertion status, and the null checks in the constructor run
   * only when assertions are enabled.
   */
  private static final boolean assertionsDisabled = !BundleOwnershipUpdateStrategy_Factory.class.desiredAssertionStatus();

  private final Provider<DatabaseProvider> databaseProvider;

  private final Provider<BundleDao> bundleDaoProvider;

  private final Provider<TourStore> tourModelProvider;

  private final Provider<EventBus> eventBusProvider;

  public BundleOwnershipUpdateStrategy_Factory(Provider<DatabaseProvider> databaseProvider,
      Provider<BundleDao> bundleDaoProvider, Provider<TourStore> tourModelProvider,
      Provider<EventBus> eventBusProvider) {  
    // With assertions off, a null provider is stored silently and get() then fails with a
    // NullPointerException.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert bundleDaoProvider != null;
    this.bundleDaoProvider = bundleDaoProvider;
    assert tourModelProvider != null;
    this.tourModelProvider = tourModelProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BundleOwnershipUpdateStrategy get() {  
    // Each call asks every provider again, so whether the strategy shares its database, DAO, store
    // and bus with other objects depends on the providers' scopes.
    return new BundleOwnershipUpdateStrategy(databaseProvider.get(), bundleDaoProvider.get(), tourModelProvider.get(), eventBusProvider.get());
  }

  public static Factory<BundleOwnershipUpdateStrategy> create(Provider<DatabaseProvider> databaseProvider,
      Provider<BundleDao> bundleDaoProvider, Provider<TourStore> tourModelProvider,
      Provider<EventBus> eventBusProvider) {  
    // Same as calling the constructor, typed as the Factory interface.
    return new BundleOwnershipUpdateStrategy_Factory(databaseProvider, bundleDaoProvider, tourModelProvider, eventBusProvider);
  }
}
