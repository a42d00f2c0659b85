/*
 * Downloads a rating comment response through the conditional JSON task base and hands the body to
 * RatingCommentsImporter. It only stores the rows: onParsed posts nothing, so a shown
 * RatingFragment is not told about new comments by this task.
 */
package com.dordalix.sdk.rating.tasks;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.ramp.RangeSplitter;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.importer.RatingCommentsImporter;
import com.dordalix.sdk.remote.tasks.ConditionalJsonTask;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Fetches rating comments and imports them.
 */

public class RatingCommentsTask extends ConditionalJsonTask {
    private final RatingDao ratingStore;
    private final DatabaseProvider databaseHelper;
    private final RangeSplitter clock;
    private final Condition conditions;

    public RatingCommentsTask(JsonFactory factory, RatingDao ratingStore, DatabaseProvider databaseHelper,
                              RangeSplitter clock, Condition conditions, String url,
                              FileTagStore tagStore, NetworkProxy client, EventBus eventBus) {
        // The base class keeps the url, tag store, client and event bus; this class keeps only
        // what the import needs.
        super(factory, url, tagStore, client, eventBus);
        this.ratingStore = ratingStore;
        this.databaseHelper = databaseHelper;
        this.clock = clock;
        this.conditions = conditions;
    }

    @Override
    protected void parseBody(int status, JsonParser parser) throws InterruptedException, IOException {
        // A fresh importer and context are built for each response, from the parser, a mapper from
        // nextMapper, the response status and the conditions.
        new RatingCommentsImporter(ratingStore, databaseHelper).importArray(
                new JsonImportContext(parser, clock.nextMapper(), status, conditions));
    }

    @Override
    protected void onParsed() {
    }

}
