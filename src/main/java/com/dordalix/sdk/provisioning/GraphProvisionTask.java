/*
 * Provisions one city bundle at the graph download level by running its steps in order inside
 * doImport, then reports the outcome on the event bus. The steps are: an HTML graph download for
 * HTML bundles, the bundle text import, a tour import that skips the ids returned by
 * getNeighbourIds, and a tour-file download that runs only when that id list was empty. Once the
 * task is cancelled, each remaining step is skipped. All steps share one 1 MiB buffer and report
 * into a 0–10000 progress scale, which reportProgress forwards to the listener. A full run marks
 * the bundle GRAPH level, and finishing, cancelling and failing each post a BundleResult.
 */
package com.dordalix.sdk.provisioning;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleStatusUpdateStrategy;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.event.BundleResult;
import com.dordalix.sdk.bundle.event.SharedInstanceHolder;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.download.error.DownloadSizeException;
import com.dordalix.sdk.download.error.HttpStatusException;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.provisioning.batch.ContentBatchGroup;
import com.dordalix.sdk.provisioning.batch.JsonBatch;
import com.dordalix.sdk.provisioning.batch.JsonTourImportBatch;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

import org.json.JSONException;

public class GraphProvisionTask extends BaseProvisioningTask {

    /**
     * Denominator for every progress slice; each batch maps its own work into a range such as
     * 2000–8000 of this total.
     */
    private static final int MAX_PROGRESS = 10000;

    private final Bundle2 bundle;
    private final String bundleId;
    private final long cityId;
    private final TourStore tourRepository;
    private final DatabaseProvider statusStore;
    private final IntListener progressListener;
    private final InternetAvailable internetAvailable;
    private final City city;
    private final CityDao cityRepository;
    private final BundleStatusUpdateStrategy statusUpdater;
    private final File bundleFile;
    private final LanguageFallback languageFallback;
    private final de.greenrobot.event.EventBus eventBus;
    private final BatchFactory batchFactory;
    private final ZippedWebPageFactory downloadManager;
    private final ObjectMapper objectMapper;

    private final String language;
    private final File cacheDir;
    /**
     * One 1 MiB scratch buffer, allocated once per task and passed to every JSON batch the task
     * creates.
     */
    private final byte[] buffer;
    private final String bundleName;

    /**
     * Filled at the start of doImport and handed to the tour import as ids to exclude.
     */
    private HashSet<Long> tourIds;
    /**
     * Filled by the first getTours call and reused after that.
     */
    List<TourRecord> tours;

    public GraphProvisionTask(Bundle2 bundle, BundleDao bundleDao,
                              TourStore tourRepository,
                              IntListener progressListener,
                              InternetAvailable internetAvailable,
                              DatabaseProvider statusStore,
                              FileSystem fileSystem,
                              CityDao cityRepository, Lock lock,
                              BundleStatusUpdateStrategy statusUpdater,
                              PathFactory pathFactory,
                              LanguageFallback languageFallback, de.greenrobot.event.EventBus eventBus,
                              BatchFactory batchFactory,
                              Provider<StoreFileImporter> storeImporterProvider,
                              ZippedWebPageFactory downloadManager,
                              ObjectMapper objectMapper) {
        super(lock, storeImporterProvider, pathFactory, bundleDao);
        this.statusUpdater = statusUpdater;
        this.languageFallback = languageFallback;
        this.batchFactory = batchFactory;
        this.eventBus = eventBus;
        this.downloadManager = downloadManager;
        this.objectMapper = objectMapper;
        bundleId = bundle.getBundleId();
        this.tourRepository = tourRepository;
        this.bundle = bundle;
        this.progressListener = progressListener;
        this.internetAvailable = internetAvailable;
        this.statusStore = statusStore;
        this.cityRepository = cityRepository;
        buffer = new byte[1024 * 1024];

        cacheDir = fileSystem.getCacheDir();

        // The bundle's id serves as the city id; it keys the city lookup, the neighbour query,
        // every batch and the result events.
        cityId = bundle.getId();
        city = cityRepository.findById(cityId);
        // Language must be resolved before bundleFile, whose path is derived from it.
        language = resolveLanguage(city, bundle);
        bundleFile = pathFactory.getServicePoisFile(language, cacheDir);
        // Keeps the bundle's raw language rather than the resolved one; this is the value the tour
        // import batch receives.
        bundleName = bundle.getLanguage();
    }

    /**
     * Any exception, including one from a null city returned by findById, falls back to an empty
     * language instead of failing construction.
     */
    private String resolveLanguage(final City city, final Bundle2 bundle) {
        try {
            return languageFallback.resolve(city.getLanguages(), bundle.getLanguage());
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected void onPreExecute() {
        eventBus.post(SharedInstanceHolder.INSTANCE);
    }

    @Override
    public void update(int i, int progress) {
        // Tags download progress with 6598 so reportProgress can tell it apart from the start
        // marker; the index i is dropped.
        publishProgress(6598, progress);
    }

    @Override
    protected Boolean doImport() throws Exception {
        // A single-value publish of 1 is the start marker, which reportProgress turns into 1 of
        // 10000.
        publishProgress(1);

        // Get local tour id list to Don't re-download tour
        // This will be applied only when there were no more tours
        tourIds = new HashSet<Long>(cityRepository.getNeighbourIds(cityId));
        // Computed once before any import runs, so tours added by importTours below do not change
        // whether tour files are downloaded.
        boolean hasNoTours = tourIds.isEmpty();

        if (!isCancelled() && bundle.isHtml()) {
            downloadGraph();
        }
        if (!isCancelled()) {
            importBundleTexts(bundle, objectMapper);
        }
        if (!isCancelled()) importTours();

        if (!isCancelled() && hasNoTours) downloadTourFiles();

        // This is skipped after cancellation, so the GRAPH level is recorded only when every step
        // ran.
        if (!isCancelled()) notifyGraphUpdate();

        return true;
    }

    private void notifyGraphUpdate() {
        statusUpdater.updateStatus(DownloadLevel.GRAPH, bundle.getBundleId());
    }

    /**
     * Every JSON batch gets this task as its progress callback, along with the shared condition
     * holder and the shared buffer.
     */
    private JsonBatch createBatch(int minProgress, int maxProgress) {
        return batchFactory.createJsonBatch(minProgress, maxProgress,
                MAX_PROGRESS, cityId, this, conditionHolder, buffer);
    }

    protected void downloadTourFiles() throws FileNotFoundException,
            HttpStatusException, DownloadSizeException, IOException,
            InterruptedException, JSONException {
        // Covers the 8000–10000 slice: it queues a JSON import from the city's service POI zip
        // path into bundleFile, then a file step on that same file, and runs both.
        createBatch(8000, 10000)
                .addJsonImport(pathFactory.getServicePoisZipPath(cityId, language),
                        bundleFile)
                .addFileStep(bundleFile).execute();
    }

    private void downloadGraph() throws IOException, InterruptedException {
        // Reports into the 2000–2500 slice, which lies inside the 2000–8000 slice that the tour
        // import uses next.
        ContentBatchGroup batch = new ContentBatchGroup(downloadManager,
                2000, 2500, MAX_PROGRESS, this,
                conditionHolder);
        batch.addBundleTask(bundle.getBundleId(), language);
        batch.execute();
    }

    protected void importTours() throws FileNotFoundException,
            HttpStatusException, DownloadSizeException, IOException,
            InterruptedException, JSONException {
        JsonTourImportBatch batch = batchFactory.createJsonTourImportBatch(
                2000, 8000, MAX_PROGRESS, cityId, this,
                conditionHolder, buffer, cacheDir, bundleName);
        // Tours whose ids were collected at import start are left out.
        batch.setExcludeIds(tourIds);
        batch.importTours(getTours()).execute();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        postResult(result);
    }

    /**
     * Posts completed only for a true result, but refreshes the content URIs either way.
     */
    protected void postResult(Boolean result) {
        if (result) notifyStatus(BundleResult.Status.completed, null);
        clearStatus();
    }

    @Override
    protected void onCancelled() {
        // Content observers are notified before the canceled event is posted, and the base handler
        // runs last.
        clearStatus();
        notifyStatus(BundleResult.Status.canceled, null);
        super.onCancelled();
    }

    private void clearStatus() {
        statusStore.notifyChanged(ProviderContract.poiUri,
                ProviderContract.tourUri, ProviderContract.bundleUri);
    }

    /**
     * Parses ids from the bundle id and queries the store once; later calls return the same list,
     * even if the store has since changed.
     */
    public List<TourRecord> getTours() {
        if (tours != null) {
            return tours;
        }
        Long[] ids = IdParser.parseIds(bundleId);
        tours = tourRepository.findTours(ids).toList();
        return tours;
    }

    @Override
    protected void onError(Throwable error) {
        BundleResult.Status status;
        // DownloadSizeException is tested first, so it maps to notEnoughSpace before the network
        // check. An IOException counts as a network error only when connectivity is missing at
        // that moment; a timeout while online, for example, becomes unknownError.
        if (error instanceof DownloadSizeException) {
            status = BundleResult.Status.notEnoughSpace;
        } else if (error instanceof IOException
                && !internetAvailable.isSatisfied()) {
            status = BundleResult.Status.noNetworkError;
        } else {
            status = BundleResult.Status.unknownError;
        }
        notifyStatus(status, error);
    }

    protected void reportProgress(Integer... progress) {
        // After cancellation nothing reaches the listener, and the base class handler is not
        // called either.
        if (isCancelled())
            return;

        // Values that match neither marker skip the listener but are still passed to the base
        // handler below.
        switch (progress[0]) {
            case 6598:
                // Download progress
                progressListener.update(MAX_PROGRESS, progress[1]);
                break;

            case 1:
                progressListener.update(MAX_PROGRESS, 1);
                break;
        }
        super.onProgressUpdate(progress);
    }

    private void notifyStatus(BundleResult.Status status, Throwable e) {
        eventBus.post(new BundleResult(bundleId, status, cityId, e));
    }

    @Override
    protected City getCity() {
        return city;
    }
}
