/*
 * Downloads rating summaries through the conditional JSON task base, stores them with
 * RatingSummaryImporter, and then announces the change. After parsing, onParsed posts the shared
 * RatingChangedEvent instance on the event bus. That event makes RatingFragment rebind its header
 * and reload its adapter.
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
import com.dordalix.sdk.rating.events.RatingChangedEvent;
import com.dordalix.sdk.rating.importer.RatingSummaryImporter;
import com.dordalix.sdk.remote.tasks.ConditionalJsonTask;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Fetches rating summaries and imports them.
 */

public class RatingSummaryTask extends ConditionalJsonTask {
    private final RatingDao ratingStore;
    private final DatabaseProvider databaseHelper;
    private final RangeSplitter clock;
    private final Condition conditions;

    public RatingSummaryTask(JsonFactory factory, RatingDao ratingStore, DatabaseProvider databaseHelper,
                             RangeSplitter clock, Condition conditions, String url,
                             FileTagStore tagStore, NetworkProxy client, EventBus eventBus) {
        super(factory, url, tagStore, client, eventBus);
        this.ratingStore = ratingStore;
        this.databaseHelper = databaseHelper;
        this.clock = clock;
        this.conditions = conditions;
    }

    @Override
    protected void parseBody(int status, JsonParser parser) throws InterruptedException, IOException {
        // Built anew for each response; the status and conditions go into the import context along
        // with a mapper from nextMapper.
        new RatingSummaryImporter(ratingStore, databaseHelper).importArray(
                new JsonImportContext(parser, clock.nextMapper(), status, conditions));
    }

    @Override
    protected void onParsed() {
        // The event carries no data, so the one shared instance serves every post; listeners read
        // fresh values from the store themselves.
        eventBus.post(RatingChangedEvent.INSTANCE);
    }

}
