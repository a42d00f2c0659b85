/*
 * Imports a JSON array of tours, saving each parsed record through the tour store. The ids from
 * tourModel.getTourIds() are read once at construction and passed to TourParser, which uses them
 * to leave out the basic fields of tours it already finds there.
 */
package com.dordalix.sdk.store;

import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.importer.JsonArrayImporter;
import com.dordalix.sdk.importer.JsonRecordParser;
import com.dordalix.sdk.tour.model.TourStore;

import java.util.Set;

public class TourStoreImporter extends JsonArrayImporter<JsonRecordParser> {

    private final TourStore tourModel;

    public TourStoreImporter(JsonParser jsonParser, boolean ownershipGranted, TourStore tourModel,
            Set<Long> ownedCityIds, String languages, long requiredCityId) {
        super(new TourParser(jsonParser, ownershipGranted, tourModel.getTourIds(),
                ownedCityIds, languages, requiredCityId));
        this.tourModel = tourModel;
    }

    @Override
    protected void importRecord() {
        tourModel.saveTour(recordMapper.getValues());
    }
}
