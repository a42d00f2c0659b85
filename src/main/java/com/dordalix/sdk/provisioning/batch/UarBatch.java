/*
 * Extends Batch with steps for one downloaded archive. The payload, tour file and media file are
 * set through chained setters, and each queue method appends a step built from those values as
 * they stand when it is queued. The download step and any lookup step share one AtomicReference,
 * so a value stored by either is visible to the other.
 */
package com.dordalix.sdk.provisioning.batch;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.remote.tasks.ArchiveExtractTask;
import com.dordalix.sdk.remote.tasks.DownloadToRefTask;
import com.dordalix.sdk.remote.tasks.FileWriteTask;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.util.TimeProvider;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class UarBatch extends Batch {
  private final DownloadFactory downloadManager;
  private final FileSystem fileManager;

  /**
   * Set through the chained setters. Each must be assigned before the matching queue method is
   * called, because the step receives the field's value at queue time.
   */
  protected byte[] payload;
  protected File tourFile;
  protected File mediaFile;
  /**
   * Created once per batch and handed both to the download step and to every lookup step built by
   * createLookupTask.
   */
  private final AtomicReference<String> pendingUrl;

  @Inject
  protected UarBatch(
      de.greenrobot.event.EventBus eventBus,
      DownloadFactory downloadManager,
      DatabaseProvider databaseHelper,
      CityDao cityRepository,
      TourStore tourRepository,
      FileSystem fileManager,
      ZippedJsonImporter jsonImporter,
      PoiDao poiRepository,
      TimeProvider settingsStore,
      TourGraphStore tourNodeStore,
      RatingDao ratingRepository,
      JsonFactory jsonFactory,
      PathFactory pathFactory,
      FileTagStore fileStore,
      NetworkProxy networkClient,
      BundleDao bundleRepository,
      ZippedWebPageFactory downloadTaskFactory) {
    super(
        eventBus,
        databaseHelper,
        cityRepository,
        tourRepository,
        jsonImporter,
        poiRepository,
        settingsStore,
        tourNodeStore,
        ratingRepository,
        jsonFactory,
        pathFactory,
        fileStore,
        networkClient,
        bundleRepository,
        downloadTaskFactory);
    this.downloadManager = downloadManager;
    this.fileManager = fileManager;
    pendingUrl = new AtomicReference<String>();
  }

  /**
   * Each setter returns this, so the values can be set and the steps queued in one chain.
   */
  public UarBatch setPayload(byte[] payload) {
    this.payload = payload;
    return this;
  }

  public UarBatch setTourFile(File tourFile) {
    this.tourFile = tourFile;
    return this;
  }

  public UarBatch setMediaFile(File mediaFile) {
    this.mediaFile = mediaFile;
    return this;
  }

  public UarBatch queueFileTask() {
    // limiter is inherited from Batch and is the same object the download step receives.
    addStep(new ArchiveExtractTask(fileManager, tourFile, mediaFile, limiter));
    return this;
  }

  /**
   * Returns the step without queuing it, so the caller decides whether and where it runs.
   */
  public Step createLookupTask(String contentType) {
    return new FileWriteTask(fileStore, contentType, pendingUrl);
  }

  public UarBatch queueUrlTask(String contentType) {
    // condition and limiter come from Batch. If tourFile or payload has not been set yet, the step
    // receives null for it.
    addStep(
        new DownloadToRefTask(
            downloadManager, contentType, tourFile, payload, limiter, pendingUrl, condition));
    return this;
  }
}
