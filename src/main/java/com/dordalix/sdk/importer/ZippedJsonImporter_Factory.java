/*
 * Dagger Factory that builds a new ZippedJsonImporter from its two providers on every get call.
 */
package com.dordalix.sdk.importer;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.archive.ZippedFileImporter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZippedJsonImporter_Factory implements Factory<ZippedJsonImporter> {
    private static final boolean $assertionsDisabled;
    private final Provider<ZippedFileImporter> fileImporterProvider;
    private final Provider<JsonFactory> jsonFactoryProvider;

    static {
        // The flag is fixed to true, so the constructor's null checks never throw, and a null
        // provider only fails when get dereferences it.
        $assertionsDisabled = true;
    }

    public ZippedJsonImporter_Factory(Provider<ZippedFileImporter> fileImporterProvider, Provider<JsonFactory> jsonFactoryProvider) {
        if (!$assertionsDisabled && fileImporterProvider == null) {
            throw new AssertionError();
        } else {
            this.fileImporterProvider = fileImporterProvider;
            if (!$assertionsDisabled && jsonFactoryProvider == null) {
                throw new AssertionError();
            } else {
                this.jsonFactoryProvider = jsonFactoryProvider;
            }
        }
    }

    @Override
    public ZippedJsonImporter get() {
        // Both providers are asked again on each call; the factory caches no importer of its own.
        return new ZippedJsonImporter(this.fileImporterProvider.get(), this.jsonFactoryProvider.get());
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<ZippedJsonImporter> create(Provider<ZippedFileImporter> fileImporterProvider, Provider<JsonFactory> jsonFactoryProvider) {
        return new ZippedJsonImporter_Factory(fileImporterProvider, jsonFactoryProvider);
    }
}
