/*
 * Provisions a city bundle to the COMPLETE level from UAR archives by running its steps in
 * doImport, and posts ownership and result events on the event bus. The steps run in order:
 * download city, guide and (for HTML bundles) bundle content; import bundle texts; import the
 * bundle's tours, optionally narrowed by a language filter; fetch the service POI UAR file; then
 * mark the bundle complete and increment a stored download counter. Once the task is cancelled,
 * each remaining step is skipped. Progress uses a 0–10000 scale, and one id set is shared between
 * the city-id step and the tour import filter.
 */
package com.dordalix.sdk.provisioning;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleStatusUpdateStrategy;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.event.BundleOwnership;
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
import com.dordalix.sdk.provisioning.batch.TourImportBatch;
import com.dordalix.sdk.provisioning.batch.UarBatch;
import com.dordalix.sdk.provisioning.steps.CityIdStep;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

import org.json.JSONException;

public class UarProvisionTask extends BaseProvisioningTask {

    /**
     * Each batch maps its work into a slice of this total: 2500–3000 for content, 3000–9000 for
     * tours and 9000–10000 for the POI file.
     */
    private static final int MAX_PROGRESS = 10000;

    private final TourStore tourRepository;
    private final Bundle2 bundle;
    private final InternetAvailable internetAvailable;
    private final SharedPreferences preferences;
    private final DatabaseProvider statusStore;
    private final IntListener progressListener;
    private final City city;
    protected final CityDao cityRepository;
    private final BundleStatusUpdateStrategy statusUpdater;
    private final File uarFile;
    private final de.greenrobot.event.EventBus eventBus;
    private final LanguageFallback languageFallback;
    private final ZippedWebPageFactory downloadManager;
    private final File bundleFile;
    private final BatchFactory batchFactory;
    private final String language;
    private final byte[] buffer;
    /**
     * Insertion-ordered set given both to cityIdStep and to the tour batch as its filter, so both
     * hold the same set instance.
     */
    private final Set<Long> selectedIds = new LinkedHashSet<>();
    private final CityIdStep cityIdStep;
    private final ObjectMapper objectMapper;
    /**
     * Language code that a tour must list to be imported; null or empty turns the filter off.
     */
    private final String nameFilter;

    public UarProvisionTask(Bundle2 bundle, FileSystem fileSystem,
                            IntListener progressListener, DatabaseProvider statusStore,
                            BundleDao bundleDao, TourStore tourRepository,
                            SharedPreferences preferences,
                            InternetAvailable internetAvailable,
                            CityDao cityRepository, Lock lock,
                            BundleStatusUpdateStrategy statusUpdater,
                            de.greenrobot.event.EventBus eventBus,
                            ZippedWebPageFactory downloadManager,
                            PathFactory pathFactory,
                            LanguageFallback languageFallback,
                            File bundleFile,
                            BatchFactory batchFactory,
                            Provider<StoreFileImporter> storeImporterProvider,
                            ObjectMapper objectMapper,
                            String nameFilter) {
        super(lock, storeImporterProvider, pathFactory, bundleDao);
        this.bundle = bundle;
        this.statusUpdater = statusUpdater;
        this.eventBus = eventBus;
        this.downloadManager = downloadManager;
        this.languageFallback = languageFallback;
        this.bundleFile = bundleFile;
        this.batchFactory = batchFactory;

        this.progressListener = progressListener;
        this.statusStore = statusStore;
        this.tourRepository = tourRepository;
        this.preferences = preferences;
        this.internetAvailable = internetAvailable;
        this.cityRepository = cityRepository;
        this.objectMapper = objectMapper;
        // The archive path sits in external storage and is bundleFile's path plus a .uar suffix,
        // so tours/x becomes tours/x.uar.
        uarFile = fileSystem.resolveInExternalStorage(bundleFile.getPath() + ".uar");

        // city must be non-null here, because getCityId dereferences it while cityIdStep is built
        // below.
        city = cityRepository.findById(bundle.getId());
        language = resolveLanguage(city, bundle);
        buffer = new byte[1024 * 1024];

        cityIdStep = new CityIdStep(cityRepository, getCityId(), selectedIds);
        this.nameFilter = nameFilter;
    }

    /**
     * Any exception yields an empty language instead of aborting construction.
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
    protected Boolean doImport() throws Exception {
        // Puts the listener at 1 of 10000 before any step runs.
        publishProgress(1);

        if (!isCancelled()) downloadUarFiles();

        if (!isCancelled()) importBundleTexts(bundle, objectMapper);

        // Import Tours
        if (!isCancelled()) importTours();

        // markComplete runs only if downloadBundle returns normally; if it throws, the bundle
        // keeps its previous level and the counter is left unchanged.
        if (!isCancelled()) {
            downloadBundle();
            markComplete();
        }
        return true;
    }

    /**
     * UAR batches receive both bundleFile and its .uar archive, plus the shared buffer.
     */
    private UarBatch createBatch(int minProgress, int maxProgress) {
        return batchFactory.createUarBatch(minProgress, maxProgress,
                MAX_PROGRESS, getCityId(), this, conditionHolder, buffer,
                bundleFile, uarFile);
    }

    private void downloadUarFiles()
            throws IOException, InterruptedException {
        ContentBatchGroup batch = new ContentBatchGroup(downloadManager,
                2500, 3000, MAX_PROGRESS, this, conditionHolder);
        long cityId = getCityId();
        batch.addCityTask(cityId, language);
        batch.addGuideTask(cityId, language);
        // Only HTML bundles also fetch the bundle's own content in this group.
        if (bundle.isHtml()) {
            batch.addBundleTask(bundle.getBundleId(), language);
        }
        batch.execute();
    }

    @Override
    public void update(int i, int progress) {
        // Only the progress value is forwarded and i is dropped, so every batch reports onto the
        // single 0–10000 scale.
        publishProgress(progress);
    }
    
    protected void downloadBundle() throws FileNotFoundException,
            HttpStatusException, DownloadSizeException, IOException,
            InterruptedException, JSONException {
        // Both the URL and the target file use the resolved language; the target is derived from
        // bundleFile.
        final String url = pathFactory.getServicePoisUarPath(getCityId(), language);
        final File file = pathFactory.getServicePoisFile(language, bundleFile);
        createBatch(9000, 10000).queueUrlTask(url).queueFileTask()
                .addFileStep(file).execute();
    }

    protected void importTours() throws JSONException, IOException,
            InterruptedException {
        // Receives the raw bundle language, not the resolved one, together with cityIdStep.
        TourImportBatch batch = batchFactory.createTourImportBatch(
                3000, 9000, MAX_PROGRESS, getCityId(),
                this, conditionHolder, buffer, bundleFile, uarFile,
                bundle.getLanguage(), cityIdStep);
        batch.setFilterIds(selectedIds);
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

    protected void postResult(Boolean result) {

        // Ownership is posted for every result, true or false, before the completed status;
        // observers are refreshed next and the base handler runs last.
        eventBus.post(new BundleOwnership(bundle, result));

        if (result) {
            notifyStatus(BundleResult.Status.completed, null);
        }

        clearStatus();
        super.onPostExecute(result);
    }

    @Override
    protected void onCancelled() {
        // Ownership is released with false, and the canceled event goes out before content
        // observers are notified.
        eventBus.post(new BundleOwnership(bundle, false));
        notifyStatus(BundleResult.Status.canceled, null);
        clearStatus();
    }

    /**
     * Notifies only the POI and tour URIs, whereas the graph task's clearStatus also includes the
     * bundle URI.
     */
    private void clearStatus() {
        statusStore.notifyChanged(ProviderContract.poiUri,
                ProviderContract.tourUri);
    }

    /**
     * Queries the store on every call, with no caching. With nameFilter "de", a tour whose
     * languages are [en] is removed and one with [en, de] is kept; removal goes through the
     * iterator, so the list is never modified outside it during iteration.
     */
    public List<TourRecord> getTours() {
        Long[] ids = IdParser.parseIds(bundle.getBundleId());
        List<TourRecord> records = tourRepository.findTours(ids).toList();
        if (!TextUtils.isEmpty(nameFilter)) {
            Iterator<TourRecord> iterator = records.iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().getLanguages().contains(nameFilter)) {
                    iterator.remove();
                }
            }
        }
        return records;
    }

    @Override
    protected void onError(Throwable error) {
        BundleResult.Status status;
        // DownloadSizeException is tested first; an IOException counts as a network error only
        // while connectivity is reported missing, and anything else becomes unknownError.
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
        // After cancellation the listener gets no further updates; otherwise progress[0] is passed
        // on as the position out of 10000.
        if (isCancelled())
            return;
        progressListener.update(MAX_PROGRESS, progress[0]);
    }

    private void markComplete() {
        statusUpdater.updateStatus(DownloadLevel.COMPLETE,
                bundle.getBundleId());

        // The counter is incremented only here, so only runs that reach markComplete are counted.
        incrementDownloadCount();
    }

    private void incrementDownloadCount() {
        // A read-modify-write with a default of 0: the first completed download stores 1, and a
        // stored 4 becomes 5. commit writes synchronously on the calling thread.
        final int count = preferences
                .getInt("num_bundle_downloaded", 0);
        final SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("num_bundle_downloaded", count + 1);
        edit.commit();
    }

    private long getCityId() {
        // The id comes from the loaded city record, while notifyStatus reports bundle.getId()
        // instead.
        return city.getCityId();
    }

    @Override
    protected City getCity() {
        return city;
    }

    private void notifyStatus(BundleResult.Status status, Throwable e) {
        // Uses bundle.getId(), the id the city was looked up by, as the event's city id.
        eventBus.post(new BundleResult(bundle.getBundleId(), status, bundle.getId(), e));
    }
}
