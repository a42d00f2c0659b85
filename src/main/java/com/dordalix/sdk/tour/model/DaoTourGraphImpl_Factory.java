/*
 * Dagger factory for DaoTourGraphImpl. get() builds a new instance from the database, POI DAO and
 * tour index providers, then runs the members injector on it, so any field or method injection
 * happens after construction. create is the static entry point for wiring.
 */
package com.dordalix.sdk.tour.model;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.poi.PoiDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoTourGraphImpl_Factory implements Factory<DaoTourGraphImpl> {
  private final MembersInjector<DaoTourGraphImpl> membersInjector;
  private final Provider<DatabaseProvider> dbProvider;
  private final Provider<PoiDao> poiDaoProvider;
  private final Provider<TourStore> tourPoiIndexProvider;

  public DaoTourGraphImpl_Factory(
      MembersInjector<DaoTourGraphImpl> membersInjector,
      Provider<DatabaseProvider> dbProvider,
      Provider<PoiDao> poiDaoProvider,
      Provider<TourStore> tourPoiIndexProvider) {  
    // These checks apply only with assertions enabled; otherwise a null provider surfaces as an
    // exception in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
    assert tourPoiIndexProvider != null;
    this.tourPoiIndexProvider = tourPoiIndexProvider;
  }

  @Override
  public DaoTourGraphImpl get() {  
    // injectMembers returns the same instance it was given, after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector, new DaoTourGraphImpl(
            dbProvider.get(), poiDaoProvider.get(), tourPoiIndexProvider.get()));
  }

  public static Factory<DaoTourGraphImpl> create(
      MembersInjector<DaoTourGraphImpl> membersInjector,
      Provider<DatabaseProvider> dbProvider,
      Provider<PoiDao> poiDaoProvider,
      Provider<TourStore> tourPoiIndexProvider) {  
    return new DaoTourGraphImpl_Factory(membersInjector, dbProvider, poiDaoProvider, tourPoiIndexProvider);
  }
}
