package com.dordalix.sdk.rating.importer;

import android.content.ContentValues;

import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.importer.JsonImportStep;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.pojo.RatingItem;
import com.dordalix.sdk.util.TimeProvider;

import java.io.IOException;

/**
 * Imports a rating summary together with its comments.
 */
public class RatingResponseImporter implements JsonImportStep {
    private final RatingDao ratingStore;
    private final TimeProvider clock;
    private RatingItemJsonObject jsonObject;

    public RatingResponseImporter(RatingDao ratingStore, TimeProvider clock) {
        this.ratingStore = ratingStore;
        this.clock = clock;
    }

    @Override
    public void importArray(JsonImportContext context) throws InterruptedException, IOException {
        JsonParser parser = context.getParser();
        try {
            // Binds the whole object at once; there is no loop over an array here.
            jsonObject = parser.readValueAs(RatingItemJsonObject.class);
            jsonObject.setTimeStamp(clock.currentMillis());
            ContentValues values = jsonObject.getAvgRatingValues();
            // Read once and stamped onto every comment, so each comment links to this summary.
            Long id = values.getAsLong("ratableId");
            ratingStore.saveAcuRating(values);

            // The response may have no "comments" field, in which case only the summary is saved.
            // The summary has already been saved by then, and nothing here runs in a transaction.
            if (jsonObject.getItems() != null) {
                for (RatingItem each : jsonObject.getItems()) {
                    context.checkCancelled();
                    each.setRatableId(id);
                    ratingStore.saveRating(each.getValues(values));
                }
            }
        } finally {
            context.close();
        }
    }


}
