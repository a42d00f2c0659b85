/*
 * Dagger factory for DaoRatingImpl. Each get builds a new instance from the database and
 * device-info providers, then passes it through the members injector before returning it.
 */
package com.dordalix.sdk.rating;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.model.DeviceInfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoRatingImpl_Factory implements Factory<DaoRatingImpl> {
  private final MembersInjector<DaoRatingImpl> membersInjector;
  private final Provider<DatabaseProvider> dbProvider;
  private final Provider<DeviceInfo> sessionProvider;

  public DaoRatingImpl_Factory(
      MembersInjector<DaoRatingImpl> membersInjector,
      Provider<DatabaseProvider> dbProvider,
      Provider<DeviceInfo> sessionProvider) {
    // These null checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DaoRatingImpl get() {
    // Injection happens after construction, so injected members are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DaoRatingImpl(dbProvider.get(), sessionProvider.get()));
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<DaoRatingImpl> create(
      MembersInjector<DaoRatingImpl> membersInjector,
      Provider<DatabaseProvider> dbProvider,
      Provider<DeviceInfo> sessionProvider) {
    return new DaoRatingImpl_Factory(membersInjector, dbProvider, sessionProvider);
  }
}
