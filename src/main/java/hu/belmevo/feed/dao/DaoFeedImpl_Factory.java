/*
 * Builds DaoFeedImpl for Dagger. Each get() constructs one from the DatabaseProvider and
 * ResourceFactory providers, then runs the members injector on the new object before returning it.
 */
package hu.belmevo.feed.dao;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoFeedImpl_Factory implements Factory<DaoFeedImpl> {
  private static final boolean assertionsDisabled;

  private final MembersInjector<DaoFeedImpl> membersInjector;

  private final Provider<DatabaseProvider> databaseProxyProvider;

  private final Provider<ResourceFactory> resourceProvider;

  static {
    // This is false when assertions are enabled, so the constructor's asserts then reject null
    // arguments with AssertionError. With assertions disabled, those asserts are skipped.
    assertionsDisabled = !DaoFeedImpl_Factory.class.desiredAssertionStatus();
  }

  public DaoFeedImpl_Factory(
      MembersInjector<DaoFeedImpl> membersInjector,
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
  public DaoFeedImpl get() {
    // Construction comes first and member injection second, so injected fields are not yet set
    // while the DaoFeedImpl constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new DaoFeedImpl(databaseProxyProvider.get(), resourceProvider.get()));
  }

  public static Factory<DaoFeedImpl> create(
      MembersInjector<DaoFeedImpl> membersInjector,
      Provider<DatabaseProvider> databaseProxyProvider,
      Provider<ResourceFactory> resourceProvider) {
    return new DaoFeedImpl_Factory(membersInjector, databaseProxyProvider, resourceProvider);
  }
}
