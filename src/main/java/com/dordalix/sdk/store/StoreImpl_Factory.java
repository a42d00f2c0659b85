/*
 * Dagger factory for StoreImpl that resolves all six providers on each get() and passes the values
 * to the constructor, so each call yields a new StoreImpl. The file importer is resolved here too,
 * so whichever StoreFileImporter the binding supplies stays fixed for that StoreImpl's lifetime.
 */
package com.dordalix.sdk.store;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.util.TimeProvider;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() supplies instances to injection sites.
 */
public final class StoreImpl_Factory implements Factory<StoreImpl> {
    private final Provider<SettingsStore> settingsProvider;
    private final Provider<DownloadFactory> downloaderProvider;
    private final Provider<StoreFileImporter> storeFileImporterProvider;
    private final Provider<String> storeUrlProvider;
    private final Provider<TimeProvider> clockProvider;
    private final Provider<File> storeFileProvider;

    /**
     * Providers are stored, not called, so nothing is created until get(); the asserts check for
     * null only when assertions are enabled.
     */
    public StoreImpl_Factory(Provider<SettingsStore> settingsProvider, Provider<DownloadFactory> downloaderProvider, Provider<StoreFileImporter> storeFileImporterProvider, Provider<String> storeUrlProvider, Provider<TimeProvider> clockProvider, Provider<File> storeFileProvider) {  
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert downloaderProvider != null;
        this.downloaderProvider = downloaderProvider;
        assert storeFileImporterProvider != null;
        this.storeFileImporterProvider = storeFileImporterProvider;
        assert storeUrlProvider != null;
        this.storeUrlProvider = storeUrlProvider;
        assert clockProvider != null;
        this.clockProvider = clockProvider;
        assert storeFileProvider != null;
        this.storeFileProvider = storeFileProvider;
    }

    @Override
    public StoreImpl get() {    
        // Order must match the constructor: settings, downloader, file importer, URL string,
        // clock, store file.
        return new StoreImpl(settingsProvider.get(), downloaderProvider.get(), storeFileImporterProvider.get(), storeUrlProvider.get(), clockProvider.get(), storeFileProvider.get());
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static Factory<StoreImpl> create(Provider<SettingsStore> settingsProvider, Provider<DownloadFactory> downloaderProvider, Provider<StoreFileImporter> storeFileImporterProvider, Provider<String> storeUrlProvider, Provider<TimeProvider> clockProvider, Provider<File> storeFileProvider) {    
        return new StoreImpl_Factory(settingsProvider, downloaderProvider, storeFileImporterProvider, storeUrlProvider, clockProvider, storeFileProvider);
    }
}
