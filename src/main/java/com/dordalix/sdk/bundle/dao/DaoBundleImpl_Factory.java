/*
 * Supplies DaoBundleImpl to dependency injection. Each get() builds a new instance from the
 * DatabaseProvider the provider returns, then passes it through the members injector before
 * returning it.
 */
package com.dordalix.sdk.bundle.dao;

import com.dordalix.sdk.db.DatabaseProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoBundleImpl_Factory implements Factory<DaoBundleImpl> {
  private final MembersInjector<DaoBundleImpl> membersInjector;
  private final Provider<DatabaseProvider> dbProvider;

  public DaoBundleImpl_Factory(
      MembersInjector<DaoBundleImpl> membersInjector, Provider<DatabaseProvider> dbProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public DaoBundleImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DaoBundleImpl(dbProvider.get()));
  }

  public static Factory<DaoBundleImpl> create(
      MembersInjector<DaoBundleImpl> membersInjector, Provider<DatabaseProvider> dbProvider) {
    return new DaoBundleImpl_Factory(membersInjector, dbProvider);
  }
}
