/*
 * Downloads and imports the POIs of one city. It handles the paid tours in the city's bundle
 * first, then the city's paid tours, then the service POI pack when ALL_POIS ranks above the level
 * stored for the city. setCity must be called before the task executes, since it fixes the city,
 * language and local pack file that every step reads. Each import runs as a JsonBatch that shares
 * one buffer, the cancellation condition and this task as listener. Observers are told through
 * ProviderContract URIs and EventBus events after each tour and when the task ends, whether it
 * finished or was cancelled.
 */
package com.dordalix.sdk.provisioning;

import android.net.Uri;
import android.util.Log;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.CityPoiBase;
import com.dordalix.sdk.city.PoiDisplayLevel;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.uri.PoiAddedEvent;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.provisioning.batch.JsonBatch;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.EmptyIterator;
import com.dordalix.sdk.util.LanguageFallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import org.json.JSONException;

public class RemotePOIImporterTask extends BaseProvisioningTask {

    private static final String TAG = RemotePOIImporterTask.class.getCanonicalName();
    protected final DatabaseProvider database;
    protected final File tmpDir;
    /**
     * Local path of the service POI pack, set by setCity from the chosen language.
     */
    protected File bundleFile;
    protected final PoiDao poiStore;
    protected final CityDao cityStore;
    protected final TourStore tourStore;
    protected City city;
    protected final BatchFactory batchFactory;
    protected final LanguageFallback languageFallback;
    /**
     * Language picked by languageFallback from the city's languages; used for the service POI
     * pack.
     */
    protected String localizedName;
    /**
     * One 1,048,576-byte buffer handed to every batch this task creates.
     */
    protected final byte[] buffer;
    /**
     * Null until the first tour batch needs it; the same set is then handed to every later tour
     * batch in this task.
     */
    protected Set<Long> poiIds;
    protected final EventBus eventBus;

    @Inject
    public RemotePOIImporterTask(EventBus eventBus, DatabaseProvider database, FileSystem fileDir,
                                 CityDao cityStore, TourStore tourStoreIn, @Named("LOCK_PROVISIONING") Lock lock,
                                 BatchFactory batchFactory,
                                 PathFactory pathFactory,
                                 LanguageFallback languageFallback,
                                 PoiDao poiStore,
                                 BundleDao bundleDao,
                                 Provider<StoreFileImporter> storeImporterProvider) {
        super(lock, storeImporterProvider, pathFactory, bundleDao);
        this.eventBus = eventBus;
        this.database = database;

        this.batchFactory = batchFactory;
        this.languageFallback = languageFallback;
        this.poiStore = poiStore;
        tmpDir = fileDir.getCacheDir();
        buffer = new byte[1048576];
        this.cityStore = cityStore;
        this.tourStore = tourStoreIn;
    }

    public void setCity(City city) {
        this.city = city;
        localizedName = languageFallback.chooseLanguage(city.getLanguages());
        bundleFile = pathFactory.getServicePoisFile(localizedName, tmpDir);
    }

    @Override
    protected Boolean doImport() throws Exception {
        // Executes an empty batch for the city before any tour or pack batch runs.
        resetBatch();

        importBundleTours();

        // Import the tour list
        importTourList();

        importPoisIfNeeded();

        return Boolean.TRUE;
    }

    private void importBundleTours() throws IOException, InterruptedException, JSONException {
        Bundle2 bundle = bundleDao.findBundleForCity(city.getCityId());
        if ((bundle != null) && (bundle.getTourCount() > 0)) {
            // Tour ids come from the bundle's row id; a city without a bundle, or with a bundle of
            // zero tours, skips this step.
            importTours(toTourIterator(bundleDao.findTourIdsByBundleRowIds(new Long[]{bundle.getRowId()})));
        }
    }

    private void resetBatch() throws IOException, InterruptedException {
        //reset the general batch
        newBatch().build().execute();
    }

    private Set<Long> getPoiIds() {
        if (poiIds == null) {
            // Queried once per task instance; later calls return the same set.
            poiIds = new HashSet<Long>(poiStore.findPoiIds(city.getCityId()));
        }
        return poiIds;
    }

    private void postUpdateEvent() {
        notifyCityChanged();

        eventBus.post(new CityPoiBase());
    }

    private void notifyCityChanged() {
        Uri cityUri = ProviderContract.buildCityPoisUri(city.getCityId());
        database.notifyChanged(ProviderContract.poiUri, cityUri, ProviderContract.tourPoisUri, ProviderContract.bundleTourUri);
    }

    /**
     * AsyncTask calls this after doInBackground returns, including after a FALSE caused by an
     * error, so observers are notified on every run that is not cancelled.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        postUpdateEvent();
    }

    /**
     * Cancelled runs notify observers too, so they also hear about POIs saved before cancellation.
     */
    @Override
    protected void onCancelled() {
        postUpdateEvent();
    }

    protected void importTourList() throws IOException, InterruptedException, JSONException {
        importTours(toTourIterator(bundleDao.findTourIdsByCity(city.getCityId())));
    }

    private void importTours(Iterator<TourRecord> tourIterator) throws IOException, InterruptedException {
        while (tourIterator.hasNext()) {
            TourRecord tour = tourIterator.next();
            // Free tours are skipped; each paid tour gets its own language choice, batch and
            // PoiAddedEvent.
            if (!tour.isFree()) {
                String poisLocalizedName = languageFallback.chooseLanguage(tour.getLanguages());
                File poisFile = pathFactory.getPoisFile(poisLocalizedName, tmpDir);
                importPoiBatch(tour.getTourId(), poisLocalizedName, poisFile);
                postPoiAdded();
            }
        }
    }

    private void importPoiBatch(long tourId, String lang, File poisFile) throws IOException, InterruptedException {
        JsonBatch batch = newBatch();
        batch.addJsonImport(pathFactory.getPoisJsonZipPath(city.getCityId(), tourId, lang), poisFile);
        // POIs already stored for the city are passed as excluded ids, and the download step is
        // tied to the tour id.
        batch.setExcludeIds(getPoiIds());
        batch.addStep(batch.createDownloadStep(poisFile, tourId));
        batch.execute();
    }

    protected void importPoisIfNeeded() throws IOException, InterruptedException, JSONException {
        if (shouldImport(PoiDisplayLevel.ALL_POIS))
            importPoiPack();
    }

    protected boolean shouldImport(PoiDisplayLevel importLevel) {
        PoiDisplayLevel poiLevel = cityStore.getPoiLevel(city.getCityId());
        // True only when the requested level ranks above the level cityStore records for the city.
        return importLevel.isHigherThan(poiLevel);
    }

    private void importPoiPack() throws IOException, InterruptedException {
        JsonBatch batch = newBatch();

        batch.addJsonImport(pathFactory.getServicePoisZipPath(city.getCityId(), localizedName), bundleFile);

        // The pack batch pairs a JSON import from the service POI URL into bundleFile with a file
        // step on that same file; unlike the tour batches, it sets no excluded ids.
        batch.addFileStep(bundleFile);

        batch.execute();
    }

    private JsonBatch newBatch() {
        long cityId = city.getCityId();
        return batchFactory.createJsonBatch(0, 100, 100, cityId, this, conditionHolder, buffer);
    }

    private Iterator<TourRecord> toTourIterator(Long[] tourIds) {
        Iterator<TourRecord> tourIterator;
        // An empty id array yields an empty iterator without querying tourStore.
        if (tourIds.length > 0) {
            tourIterator = tourStore.findTours(tourIds);
        } else {
            tourIterator = EmptyIterator.empty();
        }
        return tourIterator;
    }

    protected void postPoiAdded() {
        notifyCityChanged();
        eventBus.post(new PoiAddedEvent());
    }

    /**
     * Progress callbacks from the batches are ignored.
     */
    @Override
    public void update(int state, int maxProgress) {

    }

    /**
     * Failures other than interruption are logged at debug level, and the task still returns
     * FALSE.
     */
    @Override
    protected void onError(Throwable e) {
        Log.d(TAG, "onError", e);
    }

    @Override
    protected City getCity() {
        return city;
    }
}
