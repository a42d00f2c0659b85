/*
 * Dagger factory for StoreFileImporter: get() resolves the city id, archive path, file system and
 * JSON factory at once, but passes the two importer providers through unchanged, so importers are
 * created only when an import runs.
 */
package com.dordalix.sdk.store;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.file.FileSystem;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

/**
 * Holds providers only; nothing is resolved until get() is called.
 */
public final class StoreFileImporter_Factory implements Factory<StoreFileImporter> {
    private final Provider<StoreImporter> storeImporterProvider;
    private final Provider<MinimalStoreImporter> minimalImporterProvider;
    /**
     * Boxed Long; get() unboxes it for the long constructor parameter, so a null value throws
     * NullPointerException.
     */
    private final Provider<Long> cityIdProvider;
    private final Provider<File> storeZipFileProvider;
    private final Provider<FileSystem> fileHelperProvider;
    private final Provider<JsonFactory> jsonFactoryProvider;

    /**
     * Each assert guards one provider, and only when the JVM runs with assertions enabled.
     */
    public StoreFileImporter_Factory(Provider<StoreImporter> storeImporterProvider, Provider<MinimalStoreImporter> minimalImporterProvider, Provider<Long> cityIdProvider, Provider<File> storeZipFileProvider, Provider<FileSystem> fileHelperProvider, Provider<JsonFactory> jsonFactoryProvider) {  
        assert storeImporterProvider != null;
        this.storeImporterProvider = storeImporterProvider;
        assert minimalImporterProvider != null;
        this.minimalImporterProvider = minimalImporterProvider;
        assert cityIdProvider != null;
        this.cityIdProvider = cityIdProvider;
        assert storeZipFileProvider != null;
        this.storeZipFileProvider = storeZipFileProvider;
        assert fileHelperProvider != null;
        this.fileHelperProvider = fileHelperProvider;
        assert jsonFactoryProvider != null;
        this.jsonFactoryProvider = jsonFactoryProvider;
    }

    @Override
    public StoreFileImporter get() {    
        // Argument order must match the constructor: importer providers, city id, archive file,
        // file system, JSON factory.
        return new StoreFileImporter(storeImporterProvider, minimalImporterProvider, cityIdProvider.get(), storeZipFileProvider.get(), fileHelperProvider.get(), jsonFactoryProvider.get());
    }

    /**
     * Static entry point that simply wraps the constructor.
     */
    public static Factory<StoreFileImporter> create(Provider<StoreImporter> storeImporterProvider, Provider<MinimalStoreImporter> minimalImporterProvider, Provider<Long> cityIdProvider, Provider<File> storeZipFileProvider, Provider<FileSystem> fileHelperProvider, Provider<JsonFactory> jsonFactoryProvider) {    
        return new StoreFileImporter_Factory(storeImporterProvider, minimalImporterProvider, cityIdProvider, storeZipFileProvider, fileHelperProvider, jsonFactoryProvider);
    }
}
