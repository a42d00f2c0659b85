/*
 * Dagger factory that builds a new MinimalStoreImporter on each get() from four providers,
 * resolving all of them at that moment.
 */
package com.dordalix.sdk.store;

import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinimalStoreImporter_Factory implements Factory<MinimalStoreImporter> {
    private final Provider<DatabaseProvider> dbHelperProvider;
    private final Provider<CityDao> cityStoreProvider;
    private final Provider<de.greenrobot.event.EventBus> eventBusProvider;
    private final Provider<String> countryIdProvider;

    /**
     * The asserts run only when the JVM has assertions enabled; otherwise a null provider is
     * stored and fails later in get().
     */
    public MinimalStoreImporter_Factory(Provider<DatabaseProvider> dbHelperProvider, Provider<CityDao> cityStoreProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<String> countryIdProvider) {  
        assert dbHelperProvider != null;
        this.dbHelperProvider = dbHelperProvider;
        assert cityStoreProvider != null;
        this.cityStoreProvider = cityStoreProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert countryIdProvider != null;
        this.countryIdProvider = countryIdProvider;
    }

    @Override
    public MinimalStoreImporter get() {    
        // Arguments follow the constructor order db, city DAO, event bus, country id; the
        // constructor requests the readable database and initializes the city DAO on every call.
        return new MinimalStoreImporter(dbHelperProvider.get(), cityStoreProvider.get(), eventBusProvider.get(), countryIdProvider.get());
    }

    /**
     * Static entry point equivalent to calling the constructor.
     */
    public static Factory<MinimalStoreImporter> create(Provider<DatabaseProvider> dbHelperProvider, Provider<CityDao> cityStoreProvider, Provider<de.greenrobot.event.EventBus> eventBusProvider, Provider<String> countryIdProvider) {    
        return new MinimalStoreImporter_Factory(dbHelperProvider, cityStoreProvider, eventBusProvider, countryIdProvider);
    }
}
