/*
 * Step that stores a PoiDisplayLevel for one city through CityDao when executed; it does no
 * network or file work itself.
 */
package com.dordalix.sdk.remote.tasks;

import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.PoiDisplayLevel;
import com.dordalix.sdk.provisioning.steps.Step;

import java.io.IOException;

public class CityUpdateTask implements Step
{
    private final CityDao cityStore ;
    private final long cityId ;
    private final PoiDisplayLevel cityDescriptor ;

    public CityUpdateTask( CityDao cityStore,  long cityId, PoiDisplayLevel cityDescriptor )
    {
        this.cityStore = cityStore ;
        this.cityId = cityId ;
        this.cityDescriptor = cityDescriptor ;
    }

    @Override
    public void execute() throws IOException, InterruptedException
    {
        // Each execute repeats the same write, so running the step twice stores the same level
        // again.
        cityStore.setPoiLevel( cityDescriptor, cityId ) ;
    }
}
