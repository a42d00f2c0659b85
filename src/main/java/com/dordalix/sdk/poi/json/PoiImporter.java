/*
 * Streams a JSON array of POI records for one city into the database through PoiDao, optionally
 * tying each record to a tour. Callers set tourId, tourIds and collectedIds through the setters
 * before importArray, because the unlocked flag is derived from tourId when each import starts.
 * importArray reads tokens from the JsonImportContext and lets a PoiJsonRecordParser fill one
 * ContentValues per record. Each record that was not stopped goes to saveValues. About once a
 * second it reports progress and, when no transaction was already open, notifies the POI URIs.
 */
package com.dordalix.sdk.poi.json;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.fasterxml.jackson.core.JsonToken;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.importer.JsonImportStep;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.TimeProvider;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

/**
 * Handles importing POIs in to the SDK, and reporting progress on the import.
 */
public class PoiImporter implements JsonImportStep {
    private final long cityId;
    private final SQLiteDatabase readableDb;

    private final PoiDao poiDao;

    private final TimeProvider timeProvider;

    /**
     * Null unless setCollectedIds was called; when set, the id of each saved record is added to
     * the caller's own set.
     */
    private Set<Long> collectedIds;
    private final DatabaseProvider database;

    /**
     * Computed at the start of each importArray call; when true, every saved row gets locked set
     * to 0.
     */
    private boolean unlocked;

    private Long tourId;
    private final TourStore tourStore;

    // Empty unless set through setTourIds
    private Set<Long> tourIds = Collections.emptySet();

    public PoiImporter(DatabaseProvider databaseProvider, long cityId, PoiDao poiDao, TourStore tourStore,
                       TimeProvider timeProvider) {
        this.database = databaseProvider;
        this.cityId = cityId;
        this.poiDao = poiDao;
        this.tourStore = tourStore;
        this.timeProvider = timeProvider;
        readableDb = databaseProvider.getReadableDatabase();
        poiDao.initialize(readableDb);
    }

    @Override
    public void importArray(JsonImportContext importContext) throws InterruptedException, IOException {
        // When a caller already holds a transaction on this database, the periodic change
        // notifications below are skipped.
        boolean topLevelTransaction = !readableDb.inTransaction();
        try {

            TourRecord tour = (tourId == null) ? null : tourStore.findTour(tourId);
            // Records are unlocked when no tour id is set, the tour is not found, the tour costs 0
            // cents, or the tour is owned.
            unlocked = (tour == null) || (tour.getPriceInCents() == 0) || tour.isOwned();

            long lastUpdate = timeProvider.currentMillis();
            PoiJsonRecordParser poi = new PoiJsonRecordParser(importContext.getParser(), cityId);

            JsonToken firstToken = importContext.nextToken();

            // A leading START_ARRAY is skipped so the loop starts at the first record; the loop
            // ends at END_ARRAY or at the end of input.
            if (firstToken == JsonToken.START_ARRAY) {
                firstToken = importContext.nextToken();
            }

            for (JsonToken token = firstToken; token != null && token != JsonToken.END_ARRAY; token = importContext.nextToken()) {
                importContext.checkCancelled();

                poi.parseRecord();

                if (!poi.isStopped()) {
                    saveValues(poi.getValues());

                    if (collectedIds != null) {
                        collectedIds.add(poi.getId());
                    }
                }

                long now = timeProvider.currentMillis();
                // Progress fires only after more than 1000 ms: with lastUpdate at 0, a record at
                // 1000 reports nothing, while one at 1001 reports and moves lastUpdate to 1001.
                if ((now - lastUpdate) > 1000) {
                    importContext.reportProgress();

                    if (topLevelTransaction) {
                        notifyChanged(ProviderContract.poiUri, ProviderContract.buildCityPoisUri(cityId));
                    }

                    lastUpdate = now;
                }
            }
        } finally {
            // The context is closed on cancellation or a parse failure as well.
            importContext.close();
        }
    }

    private void saveValues(ContentValues poiValues) {
        if (unlocked) {
            poiValues.put("locked", 0);
        }
        poiDao.savePoi(poiValues, tourIds, tourId);
    }

    public void setCollectedIds(Set<Long> collectedIds) {
        this.collectedIds = collectedIds;
    }

    public void setTourIds(Set<Long> tourIds) {
        this.tourIds = tourIds;
    }

    private void notifyChanged(Uri... uris) {
        database.notifyChanged(uris);
    }

    public void setTourId(Long tourId) {
        this.tourId = tourId;
    }

}
