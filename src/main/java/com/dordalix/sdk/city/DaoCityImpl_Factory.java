/*
 * Creates DaoCityImpl from a DatabaseProvider and an ObjectMapper taken from providers. It then
 * runs the members injector on the new instance before returning it, so fields injected on the
 * class or its superclass are set as well as the constructor arguments.
 */
package com.dordalix.sdk.city;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.db.DatabaseProvider;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DaoCityImpl_Factory implements Factory<DaoCityImpl> {
  private final MembersInjector<DaoCityImpl> membersInjector;
  private final Provider<DatabaseProvider> databaseProvider;
  private final Provider<ObjectMapper> mapperProvider;

  public DaoCityImpl_Factory(MembersInjector<DaoCityImpl> membersInjector, Provider<DatabaseProvider> databaseProvider, Provider<ObjectMapper> mapperProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DaoCityImpl get() {    
    // Every call constructs a new DAO; providers are queried again each time.
    return MembersInjectors.injectMembers(membersInjector, new DaoCityImpl(databaseProvider.get(), mapperProvider.get()));
  }

  public static Factory<DaoCityImpl> create(MembersInjector<DaoCityImpl> membersInjector, Provider<DatabaseProvider> databaseProvider, Provider<ObjectMapper> mapperProvider) {    
    return new DaoCityImpl_Factory(membersInjector, databaseProvider, mapperProvider);
  }
}
