/*
 * Builds three kinds of import task for a bundle id: a graph provisioning task, a UAR provisioning
 * task and a tour import task. Each create method looks the bundle up through the bundle DAO when
 * the task is created, not when it runs. It hands that bundle and the caller's progress listener
 * to a new task, along with the services injected here. The one lock instance held by this factory
 * goes to every task it creates, while the status update strategy is drawn from its provider once
 * per task. Nothing is cached between calls, so each call returns a new task object.
 */
package com.dordalix.sdk.remote;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.bundle.BundleStatusUpdateStrategy;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.network.InternetAvailable;
import com.dordalix.sdk.provisioning.GraphProvisionTask;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.UarProvisionTask;
import com.dordalix.sdk.provisioning.batch.BatchFactory;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.tour.TourImportTask;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.util.LanguageFallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.concurrent.locks.Lock;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class RemoteImporterFactory {
    private final BundleDao bundleRepository;
    private final TourStore tourRecordService;
    private final InternetAvailable internetAvailable;
    private final DatabaseProvider databaseSession;
    private final FileSystem fileStore;
    private final SharedPreferences preferences;
    private final EventBus eventBus;
    private final CityDao cityRepository;
    /**
     * The same LOCK_PROVISIONING instance is passed to every task this factory creates.
     */
    private final Lock lock;
    /**
     * Kept as a provider rather than an instance, so get() is called once per created task;
     * whether that yields a new object depends on the binding's scope.
     */
    private final Provider<BundleStatusUpdateStrategy> bundleStatusUpdateStrategyProvider;
    private final PathFactory pathFactory;
    private final LanguageFallback languageFallback;
    /**
     * Remote JSON source, passed only to tour import tasks.
     */
    private final JsonSource testRemoteService;
    private final ZippedWebPageFactory downloadManager;
    /**
     * Directory handed to UAR and tour import tasks, but not to graph tasks.
     */
    private final File factoryPath;
    private final BatchFactory provisioningBatch;
    /**
     * Passed on to the tasks as a provider, so each task obtains importers from it itself rather
     * than receiving one here.
     */
    private final Provider<StoreFileImporter> storeFileImporterProvider;
    private final ObjectMapper objectMapper;
    /**
     * API base URL, used only by createUarTask.
     */
    private final String apiUrl;

    @Inject
    public RemoteImporterFactory(BundleDao bundleRepository, TourStore tourRecordService, InternetAvailable internetAvailable,
                                 FileSystem fileStore, DatabaseProvider databaseSession, SharedPreferences preferences, EventBus eventBus, CityDao cityRepository, @Named("LOCK_PROVISIONING") Lock lock, Provider<BundleStatusUpdateStrategy> bundleStatusUpdateStrategyProvider, PathFactory pathFactory, LanguageFallback languageFallback, JsonSource testRemoteService, ZippedWebPageFactory downloadManager,
                                 @Named("FACTORY_PATH") File factoryPath, BatchFactory provisioningBatch, Provider<StoreFileImporter> storeFileImporterProvider, ObjectMapper objectMapper, @Named("") String apiUrl) {
        this.bundleRepository = bundleRepository;
        this.tourRecordService = tourRecordService;
        this.internetAvailable = internetAvailable;
        this.databaseSession = databaseSession;
        this.fileStore = fileStore;
        this.preferences = preferences;
        this.eventBus = eventBus;
        this.cityRepository = cityRepository;
        this.lock = lock;
        this.bundleStatusUpdateStrategyProvider = bundleStatusUpdateStrategyProvider;
        this.pathFactory = pathFactory;
        this.languageFallback = languageFallback;
        this.testRemoteService = testRemoteService;
        this.downloadManager = downloadManager;
        this.factoryPath = factoryPath;
        this.provisioningBatch = provisioningBatch;
        this.storeFileImporterProvider = storeFileImporterProvider;
        this.objectMapper = objectMapper;
        this.apiUrl = apiUrl;
    }

    /**
     * The bundle is looked up here at creation time; how an unknown id is handled depends on the
     * DAO and on the task.
     */
    public GraphProvisionTask createGraphTask(String bundleId, IntListener listener) {
        return new GraphProvisionTask(bundleRepository.findBundleById(bundleId),
                bundleRepository, tourRecordService, listener,
                internetAvailable, databaseSession, fileStore, cityRepository, lock,
                bundleStatusUpdateStrategyProvider.get(), pathFactory, languageFallback, eventBus, provisioningBatch, storeFileImporterProvider, downloadManager, objectMapper);
    }

    /**
     * Same bundle lookup as createGraphTask, but this task also receives the shared preferences,
     * the factory path and the API URL.
     */
    public UarProvisionTask createUarTask(String bundleId, IntListener listener) {
        return new UarProvisionTask(
                bundleRepository.findBundleById(bundleId),
                fileStore, listener, databaseSession,
                bundleRepository, tourRecordService, preferences, internetAvailable,
                cityRepository, lock, bundleStatusUpdateStrategyProvider.get(), eventBus, downloadManager, pathFactory, languageFallback, factoryPath, provisioningBatch, storeFileImporterProvider,
                objectMapper, apiUrl);
    }

    /**
     * Tour import gets fewer services than the other tasks: no connectivity check, file system,
     * database, city DAO or object mapper. In their place it receives the remote JSON source and
     * the factory path.
     */
    public TourImportTask createTourImportTask(String bundleId, IntListener listener) {
        return new TourImportTask(bundleRepository.findBundleById(bundleId),
                testRemoteService, listener,
                tourRecordService, bundleRepository, lock, bundleStatusUpdateStrategyProvider.get(), pathFactory, eventBus, provisioningBatch,
                factoryPath);
    }
}
