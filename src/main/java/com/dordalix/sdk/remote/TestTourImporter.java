/*
 * Imports a single tour from the remote JSON source into the local store. It opens a parser for
 * the tour in the default locale's language and feeds it to a StoreImporter taken from the
 * provider on each call. After the import it posts an event on the bus and returns the importer's
 * image Uri.
 */
package com.dordalix.sdk.remote;

import android.net.Uri;

import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.bundle.EmptyBundle;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.StoreImporter;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class TestTourImporter {
    private final Provider<StoreImporter> storeImporterProvider;
    private final JsonSource remoteService;
    private final EventBus eventBus;

    @Inject
    public TestTourImporter(Provider<StoreImporter> storeImporterProvider, JsonSource remoteService, EventBus eventBus) {
        this.storeImporterProvider = storeImporterProvider;
        this.remoteService = remoteService;
        this.eventBus = eventBus;
    }

    /**
     * Imports one tour in the device's current language and returns the Uri of the bundle the
     * import yields.
     */
    public Uri importTour(String tourId, Condition condition) throws IOException, InterruptedException {
        // Locale.getDefault().getLanguage() gives a code such as 'en', so the tour is requested in
        // the device language, with no fallback to any other language.
        JsonParser parser = remoteService.openParser(tourId, Locale.getDefault().getLanguage());
        StoreImporter storeImporter = storeImporterProvider.get();
        // Set before importArray is called so that the flag is in effect for this import.
        storeImporter.setReplaceBundles(true);
        // IntListener.NO_OP drops progress reports, the third context argument is 0, and the
        // caller's condition is passed through unchanged.
        storeImporter.importArray(new JsonImportContext(parser, IntListener.NO_OP, 0, condition));
        // Posted only after importArray returns; an exception from the import skips both this post
        // and the return.
        eventBus.post(EmptyBundle.INSTANCE);
        return storeImporter.getImageUri();
    }
}
