/*
 * Extends the base remote POI import with a Foursquare venue refresh for the current city.
 * doImport runs the base import, then asks importBundleTours whether venue data is stale. If it
 * is, it configures and runs the injected Foursquare job, fetches the FOURSQUARE_POIS level
 * through a CityUpdateTask, and counts logged venues against the cutoff. The cutoff is fixed once
 * at construction, so one instance judges staleness against the same moment for its whole life.
 */
package hu.belmevo.city;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.PoiDisplayLevel;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.RemotePOIImporterTask;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.remote.tasks.CityUpdateTask;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;

import de.greenrobot.event.EventBus;

import hu.belmevo.foursquare.ImportPoisFromFoursquareJob;
import hu.belmevo.poi.DaoFoursquarePoi;
import hu.belmevo.poi.VenuePoi;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.locks.Lock;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class ExtendedRemotePOIImporterTask extends RemotePOIImporterTask
{
    private final DaoFoursquarePoi importLog;

    /**
     * Thirty days before the instant this task was constructed, to the millisecond.
     */
    private final Date cutoffDate;

    private final ImportPoisFromFoursquareJob foursquareJob;

    @Inject
    public ExtendedRemotePOIImporterTask(final EventBus eventBus, final DatabaseProvider database,
            final FileSystem fileSystem, final CityDao cityDao, final TourStore tourStore,
            @Named("LOCK_PROVISIONING") final Lock provisioningLock,
            final BatchFactory batchFactory, final PathFactory pathFactory, final LanguageFallback fallback, final PoiDao poiDao,
            final BundleDao bundleDao,
            Provider<StoreFileImporter> storeFileImporter, final DaoFoursquarePoi fsqLog,
            final ImportPoisFromFoursquareJob foursquareJob)
    {
        super(eventBus, database, fileSystem, cityDao, tourStore, provisioningLock, batchFactory,
                pathFactory, fallback, poiDao, bundleDao, storeFileImporter);
        this.importLog = fsqLog;
        this.foursquareJob = foursquareJob;

        Calendar cutoff = Calendar.getInstance();
        cutoff.add(Calendar.DAY_OF_MONTH, -30);

        cutoffDate = cutoff.getTime();

    }

    @Override
    protected Boolean doImport() throws Exception
    {
        super.doImport();

        // When this is false only the base import has run, and the Foursquare job, fetch and count
        // are skipped.
        final boolean update = importBundleTours();
        if (update)
        {
            resetBatch();
            fetchPois(PoiDisplayLevel.FOURSQUARE_POIS);
            importLog.countVenues(city.getId(), cutoffDate);
        }

        // True is returned whatever the base import returned; exceptions from any step propagate
        // to the caller instead.
        return true;
    }

    /**
     * Returns true when the base class asks for this level, when no venue was ever logged for the
     * city, or when the newest one is older than the cutoff. Example: a newest download 45 days
     * before construction lies before the cutoff, giving true; one 10 days before gives false.
     */
    private boolean importBundleTours()
    {
        if (shouldImport(PoiDisplayLevel.FOURSQUARE_POIS))
        {
            return true;
        }

        VenuePoi latestVenue = importLog.getLatestVenue(city.getId());
        if (latestVenue == null)
        {
            return true; // import all fsq pois for this city.
        }

        // after() is strict, so a download stamped exactly at the cutoff counts as fresh and skips
        // the refresh.
        return cutoffDate.after(latestVenue.getDownloadDate());
    }

    private void fetchPois(PoiDisplayLevel level) throws IOException, InterruptedException
    {
        new CityUpdateTask(cityStore, city.getId(), level).execute();
    }

    /**
     * All four setters run before importPois(), tying the job to this city's id, coordinates and
     * radius and its cancel condition to this task.
     */
    private void resetBatch() throws Exception
    {
        foursquareJob.setCancelCondition(Conditions.whenCancelled(this));
        foursquareJob.setParentId(city.getId());
        foursquareJob.setLocation(city.getCoordinates());
        foursquareJob.setRadius(city.getRadius());
        foursquareJob.importPois();
    }
}
