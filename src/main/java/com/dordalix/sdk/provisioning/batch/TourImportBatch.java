/*
 * Queues, for each given tour, the steps that fetch a UAR archive, place its files and
 * attractions, and run a COMPLETE-level import. Every path is built from the tour's id, a
 * language-selected key, and the inherited mediaFile and cityId. Callers may set a provisioning
 * mode and language through the chainable setters before calling importTours. tourId and tourKey
 * are overwritten on each pass and read by the private path helpers, so those helpers give correct
 * results only after both fields are set for the current tour.
 */
package com.dordalix.sdk.provisioning.batch;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.DownloadFactory;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.file.FileSystem;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.steps.CityIdStep;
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

public class TourImportBatch extends UarBatch {

  private final LanguageFallback languageFallback;

  /**
   * Stays "en" unless setLanguage is called before importTours. It is read once per tour.
   */
  private String language = "en";

  /**
   * Stays null unless setProvisioningMode is called. It is passed unchanged to
   * addFileAndAttractions for every tour.
   */
  private CityIdStep provisioningMode;

  private String tourKey;

  private long tourId;

  @Inject
  TourImportBatch(
           EventBus bus,
           DatabaseProvider dp,
           CityDao cityDao,
           BundleDao bundleDao,
           TourStore tourRepository,
           FileSystem fileSystem,
           ZippedJsonImporter zji,
           DownloadFactory dm,
           ZippedWebPageFactory downloadConfig,
           PathFactory pathFactory,
           LanguageFallback languageFallback,
           PoiDao poiStore,
           TimeProvider preferences,
           TourGraphStore tourCatalog,
           RatingDao ratingStore,
           JsonFactory jsonFactory,
           FileTagStore fileStore,
           NetworkProxy networkClient) {
    // UarBatch expects the download factory second and also takes the FileSystem, which this class
    // does not keep.
    super(bus, dm, dp, cityDao, tourRepository, fileSystem, zji, poiStore, preferences, tourCatalog, ratingStore,
        jsonFactory, pathFactory, fileStore, networkClient, bundleDao, downloadConfig);
    this.languageFallback = languageFallback;
  }

  public TourImportBatch setProvisioningMode(CityIdStep mode) {
    provisioningMode = mode;
    return this;
  }

  public TourImportBatch setLanguage(String language) {
    this.language = language;
    return this;
  }

  public TourImportBatch importTours(List<TourRecord> tours) {
    for (TourRecord tour : tours) {
      tourId = tour.getTourId();
      tourKey = getLocalizedName(tour);

      // The key is computed once and reused for both the URL task and the lookup task, so both
      // refer to the same archive path.
      String cacheKey = getDownloadKey();
      queueUrlTask(cacheKey);
      queueFileTask();

      // The target and cache directories both derive from tourKey and mediaFile, but through
      // different PathFactory methods: getPoisFile and getTourFile.
      addFileAndAttractions(getTargetDirectory(), tourId, provisioningMode);
      addImportStep(
          getCacheDirectory(), tourId, DownloadLevel.COMPLETE, tourKey, createLookupTask(cacheKey),
          createTourStep(tour, tourKey));
    }
    // An empty list queues nothing. In every case the same instance is returned for chaining.
    return this;
  }

  private File getTargetDirectory() {
    return pathFactory.getPoisFile(tourKey, mediaFile);
  }

  private File getCacheDirectory() {
    return pathFactory.getTourFile(tourKey, mediaFile);
  }

  private String getDownloadKey() {
    // cityId comes from the superclass and is read at call time, together with the current tourId
    // and tourKey.
    return pathFactory.getTourUarPath(cityId, tourId, tourKey);
  }

  private String getLocalizedName(TourRecord tour) {
    return languageFallback.selectLanguage(tour.getLanguages(), language);
  }
}
