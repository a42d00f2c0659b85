/*
 * Builds a new DaoPoiImpl on each get call. The DatabaseProvider is resolved right away. The
 * CitySelection and ResourceFactory providers are wrapped with DoubleCheck.lazy, so they are
 * resolved only when the DAO first uses them. The new object then goes through the
 * MembersInjector.
 */
package com.dordalix.sdk.poi;

import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.resource.ResourceFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaoPoiImpl_Factory implements Factory<DaoPoiImpl> {
  private final MembersInjector<DaoPoiImpl> memberInjector;
  
  private final Provider<DatabaseProvider> databaseProvider;
  
  private final Provider<CitySelection> cityRepositoryProvider;
  
  private final Provider<ResourceFactory> resourceRepositoryProvider;
  
  public DaoPoiImpl_Factory(MembersInjector<DaoPoiImpl> memberInjector, Provider<DatabaseProvider> databaseProvider, Provider<CitySelection> cityRepositoryProvider, Provider<ResourceFactory> resourceRepositoryProvider) {  
    // Checked only when Java assertions are enabled.
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert cityRepositoryProvider != null;
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert resourceRepositoryProvider != null;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }
  
  @Override
  public DaoPoiImpl get() {    
    // DoubleCheck.lazy keeps the first value each Lazy yields, so one DAO keeps the same
    // CitySelection and ResourceFactory for its lifetime, while every get call makes a fresh Lazy
    // pair.
    return MembersInjectors.injectMembers(memberInjector, new DaoPoiImpl(databaseProvider.get(), DoubleCheck.lazy(cityRepositoryProvider), DoubleCheck.lazy(resourceRepositoryProvider)));
  }
  
  public static Factory<DaoPoiImpl> create(MembersInjector<DaoPoiImpl> memberInjector, Provider<DatabaseProvider> databaseProvider, Provider<CitySelection> cityRepositoryProvider, Provider<ResourceFactory> resourceRepositoryProvider) {    
    return new DaoPoiImpl_Factory(memberInjector, databaseProvider, cityRepositoryProvider, resourceRepositoryProvider);
  }
}
