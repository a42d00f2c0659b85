/*
 * Step that writes a status value for one tour into TourStore when executed, with both the status
 * and the tour id fixed at construction.
 */
package com.dordalix.sdk.remote.tasks;

import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.tour.model.TourStore;

import java.io.IOException;

public class TourSetTask implements Step
{
    private final TourStore tourModel ;
    private final long tourId ;
    private final int status ;

    public TourSetTask( TourStore tourModel, long tourId, int status )
    {
        this.tourModel = tourModel ;
        this.tourId = tourId ;
        this.status = status ;
    }

    @Override
    public void execute() throws IOException, InterruptedException
    {
        // Status comes first and the id second, the same order BatchImportTask uses.
        tourModel.setStatus( status, tourId ) ;
    }
}
