/*
 * Queues, for each given tour, the download and import steps of a JSON-based batch. Every path and
 * key is built from the current tour's id, a language-selected key and the target file. Callers
 * set the target file, and optionally the language, through the chainable setters, then call
 * importTours. Each loop pass overwrites the fields tourId and tourKey, and the private path
 * helpers read them, so those helpers give correct results only inside the loop after both fields
 * are set.
 */
package com.dordalix.sdk.provisioning.batch;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.util.LanguageFallback;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class JsonTourImportBatch extends JsonBatch {

  private final LanguageFallback languageFallback;

  /**
   * This is the preferred language handed to LanguageFallback. It stays "en" unless setLanguage is
   * called before importTours.
   */
  private String language = "en";

  private File targetFile;

  private String tourKey;

  private long tourId;

  @Inject
  protected JsonTourImportBatch(
      EventBus bus,
      DatabaseProvider dp,
      CityDao cityDao,
      TourStore tourRepository,
      DownloadFactory dm,
      ZippedJsonImporter zji,
      PathFactory pathFactory,
      LanguageFallback languageFallback,
      PoiDao poiStore,
      TimeProvider preferences,
      TourGraphStore tourCatalog,
      RatingDao ratingStore,
      JsonFactory jsonFactory,
      FileTagStore fileStore,
      NetworkProxy networkClient,
      BundleDao bundleDao,
      ZippedWebPageFactory downloadConfig) {
    // The superclass takes the shared collaborators in its own parameter order. Only
    // languageFallback is kept in this class.
    super(
        bus,
        dp,
        cityDao,
        tourRepository,
        dm,
        zji,
        poiStore,
        preferences,
        tourCatalog,
        ratingStore,
        jsonFactory,
        pathFactory,
        fileStore,
        networkClient,
        bundleDao,
        downloadConfig);
    this.languageFallback = languageFallback;
  }

  public JsonTourImportBatch setTargetFile(File targetFile) {
    this.targetFile = targetFile;
    return this;
  }

  public JsonTourImportBatch setLanguage(String language) {
    this.language = language;
    return this;
  }

  /**
   * Each pass queues four steps in a fixed order: the JSON import of getDownloadKey() into
   * getTourDirectory(), the files and attractions for that directory, the JSON import of
   * getRemoteKey() into getArchiveFile(), and the GRAPH-level import step that also carries the
   * tour step. An empty list queues nothing and still returns this.
   */
  public JsonTourImportBatch importTours(List<TourRecord> tours) {
    for (TourRecord tour : tours) {
      tourId = tour.getTourId();
      tourKey = getLocalizedName(tour);

      addJsonImport(getDownloadKey(), getTourDirectory());
      addFileAndAttractions(getTourDirectory(), tourId);
      addJsonImport(getRemoteKey(), getArchiveFile());
      addImportStep(getArchiveFile(), tourId, DownloadLevel.GRAPH, tourKey, createTourStep(tour, tourKey));
    }

    return this;
  }

  private File getTourDirectory() {
    return pathFactory.getPoisFile(tourKey, targetFile);
  }

  private File getArchiveFile() {
    return pathFactory.getTourFile(tourKey, targetFile);
  }

  /**
   * cityId is read from the superclass at call time, alongside the current tourId and tourKey.
   */
  private String getDownloadKey() {
    return pathFactory.getPoisJsonZipPath(cityId, tourId, tourKey);
  }

  private String getRemoteKey() {
    return pathFactory.getTourJsonZipPath(cityId, tourId, tourKey);
  }

  /**
   * The key is whatever selectLanguage returns for the tour's languages and the preferred
   * language, so two tours can share a key only if that call gives the same value.
   */
  private String getLocalizedName(TourRecord tour) {
    return languageFallback.selectLanguage(tour.getLanguages(), language);
  }
}
