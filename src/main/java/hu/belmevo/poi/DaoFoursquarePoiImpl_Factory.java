/*
 * Dagger factory for DaoFoursquarePoiImpl. Each get() call builds a new instance from the database
 * and ObjectMapper providers. It then runs the members injector on that instance and returns it.
 */
package hu.belmevo.poi;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.db.DatabaseProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoFoursquarePoiImpl_Factory implements Factory<DaoFoursquarePoiImpl> {
  private final MembersInjector<DaoFoursquarePoiImpl> membersInjector;
  private final Provider<DatabaseProvider> dbHelperProvider;
  private final Provider<ObjectMapper> mapperProvider;

  public DaoFoursquarePoiImpl_Factory(
      MembersInjector<DaoFoursquarePoiImpl> membersInjector,
      Provider<DatabaseProvider> dbHelperProvider,
      Provider<ObjectMapper> mapperProvider) {
    // These asserts run only when the JVM enables assertions; otherwise null providers are stored
    // without a check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DaoFoursquarePoiImpl get() {
    // The constructor dependencies are fetched from their providers on every call, so no instance
    // is cached here.
    return MembersInjectors.injectMembers(
        membersInjector, new DaoFoursquarePoiImpl(dbHelperProvider.get(), mapperProvider.get()));
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<DaoFoursquarePoiImpl> create(
      MembersInjector<DaoFoursquarePoiImpl> membersInjector,
      Provider<DatabaseProvider> dbHelperProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new DaoFoursquarePoiImpl_Factory(membersInjector, dbHelperProvider, mapperProvider);
  }
}
