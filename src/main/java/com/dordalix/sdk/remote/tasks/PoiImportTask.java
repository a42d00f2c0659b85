/*
 * Step that imports a zipped JSON file of POI data through ZippedJsonImporter, using a PoiImporter
 * built for the tour id with the database, PoiDao, tour store and TimeProvider. Optional filters
 * arrive through setters before execute and are copied onto the listener: a selected tour id,
 * collected POI ids and tour ids.
 */
package com.dordalix.sdk.remote.tasks;

import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.json.PoiImporter;
import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.ramp.RangeSplitter;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.TimeProvider;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;

public class PoiImportTask implements Step
{
    private final DatabaseProvider database ;
    private final ZippedJsonImporter importer ;
    private final long tourId ;
    private final Condition conditions ;
    private final File file ;
    private final RangeSplitter settings ;
    private final PoiDao poiFilter ;
    /**
     * Null until setPoiIds is called, and passed to the listener as is.
     */
    private Set<Long> poiIds ;
    /**
     * Starts as an empty set, unlike poiIds, so the listener gets a non-null set unless setTourIds
     * is called with null.
     */
    private Set<Long> tourIds = Collections.emptySet() ;
    /**
     * Boxed so it can stay null when no tour is selected; separate from the constructor's tourId.
     */
    private Long selectedTourId ;
    private final TourStore tourModel;
    private final TimeProvider options;

    public PoiImportTask( DatabaseProvider database,
                          ZippedJsonImporter importer,
                          long tourId,
                          Condition conditions,
                          File file,
                          RangeSplitter settings,
                          PoiDao poiFilter,
                          TourStore tourModel,
                          TimeProvider options )
    {
        this.database = database ;
        this.importer = importer ;
        this.tourId = tourId ;
        this.conditions = conditions ;
        this.file = file ;
        this.settings = settings ;
        this.poiFilter = poiFilter ;
        this.tourModel = tourModel;
        this.options = options;
    }

    @Override
    public void execute() throws IOException, InterruptedException
    {
        PoiImporter listener = new PoiImporter(database, tourId, poiFilter, tourModel, this.options );
        // Setters must run before execute; values set afterwards do not reach this run's listener.
        listener.setTourId( selectedTourId ) ;
        listener.setCollectedIds( poiIds ) ;
        listener.setTourIds( tourIds ) ;

        importer.importFile( listener, settings.nextMapper(), conditions, file ) ;
    }

    public void setPoiIds( Set<Long> poiIds )
    {
        this.poiIds = poiIds ;
    }

    public void setTourIds( Set<Long> tourIds )
    {
        this.tourIds = tourIds ;
    }

    public void setSelectedTourId( Long tourId )
    {
        this.selectedTourId = tourId ;
    }
}
