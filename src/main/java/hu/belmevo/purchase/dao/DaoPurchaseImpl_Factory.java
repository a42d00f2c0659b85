/*
 * Creates DaoPurchaseImpl for Dagger: it constructs the DAO with a DatabaseProvider taken from its
 * provider, then runs the members injector on it before returning it. Nothing is cached, so each
 * get() makes a new instance.
 */
package hu.belmevo.purchase.dao;

import com.dordalix.sdk.db.DatabaseProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoPurchaseImpl_Factory implements Factory<DaoPurchaseImpl> {
  private final MembersInjector<DaoPurchaseImpl> membersInjector;
  private final Provider<DatabaseProvider> databaseProvider;

  public DaoPurchaseImpl_Factory(MembersInjector<DaoPurchaseImpl> membersInjector, Provider<DatabaseProvider> databaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DaoPurchaseImpl get() {  
    // Members injection runs only after the constructor has finished, and the injected instance is
    // what is returned.
    return MembersInjectors.injectMembers(membersInjector, new DaoPurchaseImpl(databaseProvider.get()));
  }

  public static Factory<DaoPurchaseImpl> create(MembersInjector<DaoPurchaseImpl> membersInjector, Provider<DatabaseProvider> databaseProvider) {  
    return new DaoPurchaseImpl_Factory(membersInjector, databaseProvider);
  }
}
