/*
 * Extends Batch with steps that download from a URL, send a byte payload and write the result into
 * a target directory. The payload, limiter and condition are read when addJsonImport builds each
 * DownloadAndWriteTask, so setPayload, setLimiter and setCondition must come first;
 * BatchFactoryImpl's configureJsonBatch does this before returning the batch.
 */
package com.dordalix.sdk.provisioning.batch;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.remote.tasks.DownloadAndWriteTask;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import java.io.File;

import javax.inject.Inject;

/**
 * {@link Batch} whose JSON import steps send a payload through {@link DownloadFactory}.
 *
 */
public class JsonBatch extends Batch {
  /**
   * Used only by addJsonImport; extra dependency beyond those of Batch.
   */
  private final DownloadFactory downloadService;
  /**
   * Null until setPayload is called; an import added before then receives null.
   */
  private byte[] payload;

  @Inject
  protected JsonBatch(
      EventBus eventBus,
      DatabaseProvider database,
      CityDao cityRepository,
      TourStore tourFactory,
      DownloadFactory downloadService,
      ZippedJsonImporter importer,
      PoiDao poiRepository,
      TimeProvider settings,
      TourGraphStore tourStore,
      RatingDao ratingService,
      JsonFactory jsonFactory,
      PathFactory pathFactory,
      FileTagStore fileStore,
      NetworkProxy networkClient,
      BundleDao bundleDao,
      ZippedWebPageFactory downloader) {
    // downloadService, the fifth constructor parameter here, is kept by this class and left out of
    // the super call, whose parameter list does not include it.
    super(
        eventBus, database, cityRepository, tourFactory, importer, poiRepository, settings,
        tourStore, ratingService, jsonFactory, pathFactory, fileStore, networkClient,
        bundleDao, downloader);
    this.downloadService = downloadService;
  }

  /**
   * Set the payload that the JSON import steps of this Batch will send
   *
   * @param payload The payload.
   */
  public JsonBatch setPayload(byte[] payload) {
    // Replacing the array later does not change steps already added, which hold the earlier
    // reference.
    this.payload = payload;
    return this;
  }

  public JsonBatch addJsonImport(String url, File targetDirectory) {
    // Added as its own step, so during Batch.execute it gets one progress segment when the limiter
    // is split evenly across the step count.
    addStep(
        new DownloadAndWriteTask(
            downloadService, url, targetDirectory, payload, limiter, condition));

    return this;
  }
}
