package com.dordalix.sdk.provisioning.batch;

import com.fasterxml.jackson.core.JsonFactory;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.city.PoiDisplayLevel;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.download.ZippedWebPageFactory;
import com.dordalix.sdk.file.FileTagStore;
import com.dordalix.sdk.importer.ZippedJsonImporter;
import com.dordalix.sdk.network.NetworkProxy;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.provisioning.PathFactory;
import com.dordalix.sdk.provisioning.steps.CompositeStep;
import com.dordalix.sdk.provisioning.steps.Step;
import com.dordalix.sdk.provisioning.steps.TourBundleStep;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.ramp.RangeSplitter;
import com.dordalix.sdk.rating.RatingDao;
import com.dordalix.sdk.rating.tasks.RatingCommentsTask;
import com.dordalix.sdk.rating.tasks.RatingSummaryTask;
import com.dordalix.sdk.remote.tasks.BatchImportTask;
import com.dordalix.sdk.remote.tasks.CityUpdateTask;
import com.dordalix.sdk.remote.tasks.PoiImportTask;
import com.dordalix.sdk.remote.tasks.TourSetTask;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.util.ArrayUtils;
import com.dordalix.sdk.util.TimeProvider;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * {@link Step} container that can be sized and dispatched as a single unit. A Batch executes a
 * series of {@link Step} objects in order, reporting progress through a {@link RangeSplitter}.
 *
 */
public class Batch implements Step {
  protected RangeSplitter limiter;
  protected long cityId;
  private Set<Long> filterIds;
  /**
   * Defaults to NEVER, and setCondition maps null back to NEVER, so tasks always get a non-null
   * condition.
   */
  protected Condition condition = Conditions.NEVER;
  /**
   * Defaults to an empty set, so import tasks get an empty exclusion set unless one is set;
   * filterIds has no such default and stays null until set.
   */
  private Set<Long> excludeIds = Collections.emptySet();
  /**
   * Steps run in insertion order; each addSteps call adds one composite step, which becomes one
   * progress segment.
   */
  private final List<Step> steps = new ArrayList<>(4);

  protected final EventBus eventBus;
  protected final CityDao cityRepository;
  protected final TourStore tourFactory;
  protected final PoiDao poiRepository;
  protected final TimeProvider settings;
  protected final TourGraphStore tourStore;
  protected final DatabaseProvider database;
  protected final ZippedJsonImporter importer;
  private final RatingDao ratingService;
  private final JsonFactory jsonFactory;
  protected final PathFactory pathFactory;
  protected final FileTagStore fileStore;
  private final NetworkProxy networkClient;
  private BundleDao bundleDao;
  private ZippedWebPageFactory downloader;

  @Inject
  protected Batch(
      EventBus eventBus,
      DatabaseProvider database,
      CityDao cityRepository,
      TourStore tourFactory,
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
    this.eventBus = eventBus;
    this.cityRepository = cityRepository;
    this.tourFactory = tourFactory;
    this.poiRepository = poiRepository;
    this.settings = settings;
    this.tourStore = tourStore;
    this.database = database;
    this.importer = importer;
    this.ratingService = ratingService;
    this.jsonFactory = jsonFactory;
    this.pathFactory = pathFactory;
    this.fileStore = fileStore;
    this.networkClient = networkClient;
    this.bundleDao = bundleDao;
    this.downloader = downloader;
  }

  public Batch setCityId(long cityId) {
    this.cityId = cityId;
    return this;
  }

  /**
   * Sets the condition for the operations performed by this Batch
   *
   * @param condition The condition
   * @return this {@link Batch}
   */
  public Batch setCondition(Condition condition) {
    this.condition =  (condition == null) ? Conditions.NEVER : condition;
    return this;
  }

  /**
   * Sets the {@link IntListener} that this Batch reports progress to, through a new
   * {@link RangeSplitter}.
   *
   * @param listener      {@link IntListener} that receives the progress of this Batch
   * @param progressBegin The beginning of the progress range
   * @param progressEnd   The end of the progress range
   * @param defaultDelta  The default delta of the {@link RangeSplitter}
   * @return this {@link Batch}
   */
  public Batch setLimiter(IntListener listener, int progressBegin, int progressEnd, int defaultDelta) {
    // Must be called before any task-creating method or execute, because those read limiter and
    // would otherwise get null.
    this.limiter = new RangeSplitter(listener, progressBegin, progressEnd, defaultDelta);
    return this;
  }

  /**
   * Apply the given limits to the underlying {@link RangeSplitter}
   *
   * @param segmentWeights The limits
   */
  public Batch applyLimits(int... segmentWeights) {
    // Weights refer to the segments of the limiter, one per added step; execute re-splits evenly
    // if the step count no longer matches.
    limiter.setWeights(segmentWeights);
    return this;
  }

  public Batch addStep(Step step) {
    steps.add(step);
    return this;
  }

  public Batch addSteps(Step... steps) {
    // Wraps the group into one step, so the group shares a single progress segment.
    return addStep(createCompositeStep(steps));
  }

  protected CompositeStep createCompositeStep(Step... steps) {
    return new CompositeStep(steps);
  }

  /**
   * Adds the import of the given file, followed by the selection of all POIs of the city.
   */
  public Batch addFileStep(File file) {
    return addSteps(
        createFileDownloadStep(file), createPoiSelectionStep(PoiDisplayLevel.ALL_POIS));
  }

  public Step createPoiSelectionStep(PoiDisplayLevel poiDisplayLevel) {
    return new CityUpdateTask(cityRepository, cityId, poiDisplayLevel);
  }

  /**
   * Creates the {@link Step} that performs the import for {@link #addFileStep(File)}
   *
   * @param url The file to import
   * @return The {@link Step} to add to the Batch
   */
  protected PoiImportTask createFileDownloadStep(File url) {
    return createDownloadStep(url, null);
  }

  /**
   * Creates an import task for the given file.
   *
   * @param url       The file to import
   * @param poiTypeId The id of the selected tour, or null
   * @return The {@link PoiImportTask}
   */
  public PoiImportTask createDownloadStep(File url, Long poiTypeId) {

    // The task captures cityId, condition and limiter as they are now, so setters called after
    // this line do not affect it.
    PoiImportTask importTask = new PoiImportTask(
        database, importer, cityId, condition, url, limiter, poiRepository, tourFactory, settings);
    importTask.setSelectedTourId(poiTypeId);
    // Filter and exclusion ids are handed over as references, so later changes to the sets may be
    // visible to the task.
    importTask.setPoiIds(filterIds);
    importTask.setTourIds(excludeIds);
    return importTask;
  }

  /**
   * Creates the {@link RatingSummaryTask} of the current city.
   *
   * @throws MalformedURLException
   */
  protected RatingSummaryTask createRatingStep() throws MalformedURLException {

    return new RatingSummaryTask(jsonFactory, ratingService, database, limiter, condition,
        pathFactory.getRatingsUrl(cityId), fileStore, networkClient,
        eventBus);
  }

  protected RatingCommentsTask createRatingDetailStep() throws
      MalformedURLException {

    return new RatingCommentsTask(jsonFactory, ratingService, database, limiter, condition,
        pathFactory.getReviewsUrl(cityId), fileStore, networkClient, eventBus);
  }

  /**
   * Sets the POI ids handed to the import tasks of this Batch.
   *
   * @param filterTours The ids
   */
  public Batch setFilterIds(Set<Long> filterTours) {
    this.filterIds = filterTours;
    return this;
  }

  public Batch setExcludeIds(Set<Long> tourIds) {
    this.excludeIds = tourIds;
    return this;
  }

  public Batch addFileAndAttractions(File tourFile, long tourId, Step... steps) {
    return addSteps(
        createDownloadStep(tourFile, tourId),
        createPoiTypeStep(tourId, DownloadLevel.ATTRACTIONS),
        createCompositeStep(steps));
  }

  public Step build() throws MalformedURLException {
    // Adds the rating summary and rating comment steps as one final composite step; calling build
    // twice would add them twice.
    return ArrayUtils.cast(addSteps(createRatingStep(), createRatingDetailStep()), Step.class);
  }

  protected Step createPoiTypeStep(long tourId, DownloadLevel level) {
    return new TourSetTask(tourFactory, tourId, level.getValue());
  }

  public Batch addImportStep(File file, long tourId, DownloadLevel level, String displayName, Step... steps) {
    return addSteps(
        new BatchImportTask(eventBus, database, importer, condition, file, limiter, tourId,
            tourFactory, level, tourStore, displayName), createCompositeStep(steps));
  }

  /**
   * Execute the steps in this {@link Batch}.
   */
  @Override
  public void execute() throws IOException, InterruptedException {
    // If the segment count differs from the step count, for example 3 steps but 2 weights,
    // progress is split evenly into 3 segments and the weights are dropped.
    if (steps.size() != limiter.getSegmentCount()) {
      limiter.splitEvenly(steps.size());
    }

    // Runs the steps in order, and the first exception ends the batch.
    for (Step step : steps) {
      step.execute();
    }
  }

  protected TourBundleStep createTourStep(TourRecord tour, String displayName) {
    // The displayName argument becomes the request language of the tour step.
    return new TourBundleStep(tour, bundleDao, downloader, displayName, condition);
  }
}
