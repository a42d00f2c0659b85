/*
 * Step that imports a zipped JSON file of tour data and then records the tour's status. execute
 * builds a TourJsonImporter wired to the event bus, database, tour store and graph store. It
 * passes that importer, a fresh progress listener and the conditions to ZippedJsonImporter. Only
 * after the import returns without throwing does it write the DownloadLevel value as the status
 * for tourId.
 */
package com.dordalix.sdk.remote.tasks;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.provisioning.batch.TourJsonImporter;
import com.dordalix.sdk.ramp.RangeSplitter;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourGraphStore;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;

public class BatchImportTask implements Step
{
    private final EventBus eventBus ;
    private final DatabaseProvider database ;
    private final ZippedJsonImporter importer ;
    private final Condition conditions ;
    private final File file ;
    private final RangeSplitter settings ;
    private final TourStore tourModel ;
    private final long tourId ;
    private final DownloadLevel statusStore ;
    private final TourGraphStore updater ;
    /**
     * Not final, but assigned only in the constructor; it is handed to the listener as the
     * selected language.
     */
    private String sessionId ;

    public BatchImportTask( EventBus eventBus,
            DatabaseProvider database, ZippedJsonImporter importer, Condition conditions, File file,
            RangeSplitter settings, long tourId, TourStore tourModel, DownloadLevel statusStore,
            TourGraphStore updater, String sessionId )
    {
        this.eventBus = eventBus ;
        this.database = database ;
        this.importer = importer ;
        this.conditions = conditions ;
        this.file = file ;
        this.settings = settings ;
        this.tourId = tourId ;
        this.tourModel = tourModel ;
        this.statusStore = statusStore ;
        this.updater = updater ;
        this.sessionId = sessionId ;
    }

    @Override
    public void execute() throws IOException, InterruptedException
    {
        TourJsonImporter listener = new TourJsonImporter( eventBus, database, tourModel, updater ) ;
        // The language must be set before importFile so the listener already has it while parsing.
        listener.setSelectedLanguage( sessionId ) ;

        importer.importFile( listener, settings.nextMapper(), conditions, file ) ;

        // Skipped when importFile throws, so a failed import does not change the tour's status
        // here.
        tourModel.setStatus(statusStore.getValue(), tourId);
    }
}
