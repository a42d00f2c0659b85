/*
 * Dagger factory for StoreImporter that calls the constructor with nine resolved values, then
 * passes the new object through a MembersInjector, so field or method injection runs after
 * construction and the injected object is returned. Some provider names differ from the
 * constructor names: tagDaoProvider feeds bundleDaoImpl and freeCountryIdProvider feeds countryId.
 */
package com.dordalix.sdk.store;

import android.content.res.Resources;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.TagDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.tour.model.TourStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Factory so get() can be called wherever a StoreImporter is injected.
 */
public final class StoreImporter_Factory implements Factory<StoreImporter> {
    /**
     * Applied to each newly built importer in get().
     */
    private final MembersInjector<StoreImporter> membersInjector;
    private final Provider<DatabaseProvider> dbHelperProvider;
    private final Provider<BundleDao> bundleDaoProvider;
    private final Provider<CityDao> cityStoreProvider;
    private final Provider<TourStore> tourStoreProvider;
    private final Provider<TagDao> tagDaoProvider;
    private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
    private final Provider<String> freeCountryIdProvider;
    /**
     * Source of the Resources from which the language code array is read.
     */
    private final Provider<Resources> resourcesProvider;
    /**
     * Mapper used once per importer to serialize the language codes.
     */
    private final Provider<ObjectMapper> mapperProvider;
  
    /**
     * Ten parameters, each asserted non-null when assertions are enabled and then stored without
     * being called.
     */
    public StoreImporter_Factory(MembersInjector<StoreImporter> membersInjector, Provider<DatabaseProvider> dbHelperProvider, Provider<BundleDao> bundleDaoProvider, Provider<CityDao> cityStoreProvider, Provider<TourStore> tourStoreProvider, Provider<TagDao> tagDaoProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<String> freeCountryIdProvider, Provider<Resources> resourcesProvider, Provider<ObjectMapper> mapperProvider) {  
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert dbHelperProvider != null;
      this.dbHelperProvider = dbHelperProvider;
      assert bundleDaoProvider != null;
      this.bundleDaoProvider = bundleDaoProvider;
      assert cityStoreProvider != null;
      this.cityStoreProvider = cityStoreProvider;
      assert tourStoreProvider != null;
      this.tourStoreProvider = tourStoreProvider;
      assert tagDaoProvider != null;
      this.tagDaoProvider = tagDaoProvider;
      assert eventBusProvider != null;
      this.eventBusProvider = eventBusProvider;
      assert freeCountryIdProvider != null;
      this.freeCountryIdProvider = freeCountryIdProvider;
      assert resourcesProvider != null;
      this.resourcesProvider = resourcesProvider;
      assert mapperProvider != null;
      this.mapperProvider = mapperProvider;
    }
  
    @Override
    public StoreImporter get() {    
      // Argument order must match the constructor: database, bundle DAO, city DAO, tour store, tag
      // DAO, event bus, country id, resources, object mapper. Each call builds a new importer,
      // which requests the readable database and serializes the language codes again.
      return MembersInjectors.injectMembers(membersInjector, new StoreImporter(dbHelperProvider.get(), bundleDaoProvider.get(), cityStoreProvider.get(), tourStoreProvider.get(), tagDaoProvider.get(), eventBusProvider.get(), freeCountryIdProvider.get(), resourcesProvider.get(), mapperProvider.get()));
    }
  
    /**
     * Static entry point that wraps the constructor, taking the members injector as its first
     * argument.
     */
    public static Factory<StoreImporter> create(MembersInjector<StoreImporter> membersInjector, Provider<DatabaseProvider> dbHelperProvider, Provider<BundleDao> bundleDaoProvider, Provider<CityDao> cityStoreProvider, Provider<TourStore> tourStoreProvider, Provider<TagDao> tagDaoProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<String> freeCountryIdProvider, Provider<Resources> resourcesProvider, Provider<ObjectMapper> mapperProvider) {    
      return new StoreImporter_Factory(membersInjector, dbHelperProvider, bundleDaoProvider, cityStoreProvider, tourStoreProvider, tagDaoProvider, eventBusProvider, freeCountryIdProvider, resourcesProvider, mapperProvider);
    }
}
