/*
 * Builds DaoTourImpl instances for dependency injection. Each get call takes fresh values from the
 * database provider and the TourIndexFactory provider, constructs the object, then passes it
 * through the members injector before returning it.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.db.DatabaseProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoTourImpl_Factory implements Factory<DaoTourImpl> {
  private final MembersInjector<DaoTourImpl> membersInjector;
  private final Provider<DatabaseProvider> dbProvider;
  private final Provider<TourIndexFactory> tourDaoProvider;

  public DaoTourImpl_Factory(MembersInjector<DaoTourImpl> membersInjector,
      Provider<DatabaseProvider> dbProvider, Provider<TourIndexFactory> tourDaoProvider) {
    // These asserts check the three arguments for null only when the JVM runs with assertions
    // enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert tourDaoProvider != null;
    this.tourDaoProvider = tourDaoProvider;
  }

  @Override
  public DaoTourImpl get() {
    return MembersInjectors.injectMembers(membersInjector, new DaoTourImpl(dbProvider.get(), tourDaoProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same three arguments.
   */
  public static Factory<DaoTourImpl> create(
      MembersInjector<DaoTourImpl> membersInjector,
      Provider<DatabaseProvider> dbProvider,
      Provider<TourIndexFactory> tourDaoProvider) {
    return new DaoTourImpl_Factory(membersInjector, dbProvider, tourDaoProvider);
  }
}
