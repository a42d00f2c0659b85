/*
 * Supplies DaoTagImpl instances to dependency injection. Each get() takes a DatabaseProvider and a
 * TourStore from their providers, builds a new object, and runs the members injector on it before
 * returning it.
 */
package com.dordalix.sdk.bundle.dao;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoTagImpl_Factory implements Factory<DaoTagImpl> {
  private final MembersInjector<DaoTagImpl> membersInjector;
  private final Provider<DatabaseProvider> dbProvider;
  private final Provider<TourStore> tourProvider;

  public DaoTagImpl_Factory(
      MembersInjector<DaoTagImpl> membersInjector,
      Provider<DatabaseProvider> dbProvider,
      Provider<TourStore> tourProvider) {
    // These asserts reject null providers only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert tourProvider != null;
    this.tourProvider = tourProvider;
  }

  @Override
  public DaoTagImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DaoTagImpl(dbProvider.get(), tourProvider.get()));
  }

  /**
   * Static creator that only wraps the constructor.
   */
  public static Factory<DaoTagImpl> create(
      MembersInjector<DaoTagImpl> membersInjector,
      Provider<DatabaseProvider> dbProvider,
      Provider<TourStore> tourProvider) {
    return new DaoTagImpl_Factory(membersInjector, dbProvider, tourProvider);
  }
}
