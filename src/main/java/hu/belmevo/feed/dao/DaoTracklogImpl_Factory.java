/*
 * Builds DaoTracklogImpl for Dagger. Each get() creates a new instance from the DatabaseProvider
 * and ResourceFactory providers and then applies member injection.
 */
package hu.belmevo.feed.dao;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoTracklogImpl_Factory implements Factory<DaoTracklogImpl> {
  private static final boolean assertionsDisabled;

  private final MembersInjector<DaoTracklogImpl> membersInjector;

  private final Provider<DatabaseProvider> databaseProxyProvider;

  private final Provider<ResourceFactory> resourceProvider;

  static {
    // This is false when assertions are enabled, so the constructor's asserts then reject null
    // arguments with AssertionError. With assertions disabled, those asserts are skipped.
    assertionsDisabled = !DaoTracklogImpl_Factory.class.desiredAssertionStatus();
  }

  public DaoTracklogImpl_Factory(
      MembersInjector<DaoTracklogImpl> membersInjector,
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<ResourceFactory> resourceProvider) {
    assert assertionsDisabled || membersInjector != null;
    this.membersInjector = membersInjector;
    assert assertionsDisabled || databaseProxyProvider != null;
    this.databaseProxyProvider = databaseProxyProvider;
    assert assertionsDisabled || resourceProvider != null;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DaoTracklogImpl get() {
    // injectMembers runs after the constructor and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DaoTracklogImpl(databaseProxyProvider.get(), resourceProvider.get()));
  }

  public static Factory<DaoTracklogImpl> create(
      MembersInjector<DaoTracklogImpl> membersInjector,
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<ResourceFactory> resourceProvider) {
    return new DaoTracklogImpl_Factory(membersInjector, databaseProxyProvider, resourceProvider);
  }
}
