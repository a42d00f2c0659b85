/*
 * Parses one tour from a JSON stream and writes it to the database as a tour row plus its paths
 * and each path's nodes, reporting progress from 0 to 100. importArray reads the tour, clears the
 * earlier nodes and paths for that tour id, saves the tour and hands off to importPaths.
 * importPaths inserts every path and node while a TourNodeSorter collects grouping data. This
 * object is that sorter's EdgeListener, and onEdge writes a group id onto a stored node.
 * setSelectedLanguage must be called before importArray to affect the parsed tour.
 */
package com.dordalix.sdk.provisioning.batch;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.bundle.TourNodeSorter;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.importer.JsonImportStep;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.tour.model.NodeJsonObject;
import com.dordalix.sdk.tour.model.PathJsonObject;
import com.dordalix.sdk.tour.model.TourJsonObject;
import com.dordalix.sdk.tour.model.TourStore;
import com.dordalix.sdk.tour.model.TourGraphStore;
import com.dordalix.sdk.tour.value.LongKey;

import java.io.IOException;
import java.util.HashSet;

import org.json.JSONException;

/** Reads a tour from JSON and inserts it, its paths and its nodes into the database. */
public class TourJsonImporter implements TourNodeSorter.EdgeListener, JsonImportStep {
  private final de.greenrobot.event.EventBus eventBus;
  private final TourStore tourRepository;
  private final TourGraphStore nodeStore;

  private JsonImportContext importSource;
  private IntListener progressListener;

  private long tourId;
  private TourJsonObject tourJson;
  /**
   * Stays null unless setSelectedLanguage is called before importArray, and is passed to the
   * parsed tour unchanged.
   */
  private String selectedLanguage;

  public TourJsonImporter(
      final de.greenrobot.event.EventBus eventBus,
      final DatabaseProvider databaseHelper,
      final TourStore tourRepository,
      final TourGraphStore nodeStore) {

    this.eventBus = eventBus;
    this.tourRepository = tourRepository;
    this.nodeStore = nodeStore;

    // Both stores are initialized with the same readable database before any import, and the
    // helper itself is not kept.
    final SQLiteDatabase tourDatabase = databaseHelper.getReadableDatabase();

    tourRepository.initialize(tourDatabase);
    nodeStore.initialize(tourDatabase);
  }

  @Override
  public void importArray(final JsonImportContext importSource)
      throws InterruptedException, IOException {

    this.importSource = importSource;

    final JsonParser parser = importSource.getParser();
    progressListener = importSource.getProgress();

    try {

      // Progress goes to 0 before parsing, 30 after parsing, 40 to 98 while nodes are inserted,
      // and 100 once the event has been posted.
      reportProgress(0);

      this.tourJson = parser.readValueAs(TourJsonObject.class);
      this.tourJson.setSelectedLanguage(selectedLanguage);
      this.tourId = tourJson.getId();

      reportProgress(30);

      // Clearing first makes a repeated import of the same tour id replace its nodes and paths
      // instead of adding to them.
      nodeStore.deleteNodesAndPaths(tourId);

      tourRepository.saveTour(tourJson.getValues(null));
      importPaths(tourJson.getPaths(), 40, 98);

      // Posted only after every insert, so listeners see the complete tour.
      eventBus.post(new LongKey(tourId));

      reportProgress(100);

    } catch (final JSONException exception) {
      // A JSONException raised while building row values is rethrown as an IOException with a
      // fixed message.
      throw new IOException("bad json");
    } finally {
      parser.close();
    }
  }

  private void importPaths(
      final PathJsonObject[] pathList, final int progressStart, final int progressEnd)
      throws InterruptedException, JSONException {

    final long startPathId = tourJson.getStartPathRef();
    final int size = pathList.length;

    final TourNodeSorter nodeSorter =
        new TourNodeSorter(this, startPathId, size, tourJson.isAutoGroup());

    // A single ContentValues is reused for every path and node row, and whatever each getValues
    // call returns is what gets inserted.
    ContentValues values = new ContentValues();
    final HashSet<Long> visitedPoisIds = new HashSet<Long>();
    final double progressWeightPerNode =
        estimateStepWeight(pathList, progressStart, progressEnd);

    double progress = progressStart;
    double updateStart = 0;

    for (PathJsonObject line : pathList) {

      // Checked once per path rather than once per node, so cancellation takes effect only at a
      // path boundary, after earlier paths are already written.
      importSource.checkCancelled();

      final long pathId = line.getId();
      final boolean isStartPathId = pathId == startPathId;

      line.updateGroupManager(nodeSorter);

      nodeStore.insertRecord(line.getValues(values, tourId));

      int nodeIndex = 0;

      for (NodeJsonObject node : line.getNodes()) {

        node.setGroupManager(nodeSorter);

        values = node.getValues(values, pathId, tourId, nodeIndex);
        node.iterateCommands(visitedPoisIds, isStartPathId);
        node.updateGroupManager(nodeIndex, pathId);

        nodeStore.insert(values);

        nodeIndex += 1;
        progress += progressWeightPerNode;

        // Reports are throttled to steps of at least 5 points. With 29 nodes each node adds 58/29
        // = 2. Because updateStart starts at 0, the first node reports 42, and after that a report
        // goes out every third node: 48, 54 and so on.
        if (progress - updateStart >= 5) {
          reportProgress((int) progress);
          updateStart = progress;
        }
      }
    }

    values.clear();

    // Saved once after all paths, because visitedPoisIds is filled across every node of every
    // path.
    tourRepository.saveVisitedPois(tourId, visitedPoisIds, tourJson.getRoamingPoiIds());
    nodeSorter.sortAndGroup();
  }

  private double estimateStepWeight(
      final PathJsonObject[] pathList, final int progressStart, final int progressEnd) {

    double weight = 0;

    for (PathJsonObject path : pathList) {
      final NodeJsonObject[] nodeList = path.getNodes();
      weight += nodeList.length;
    }

    // Divides the progress span by the total node count. With no nodes this gives an infinite
    // double, which is harmless because the node loop never runs and never adds it.
    return (progressEnd - progressStart) / weight;
  }

  @Override
  public void onEdge(final long nodeRef, final long groupRef) {

    final ContentValues update = new ContentValues();
    update.put("groupId", groupRef);

    nodeStore.updateNode(update, nodeRef);
  }

  /**
   * Reports new progress percentage.
   *
   * @param percent a new progress percentage
   */
  private void reportProgress(final int percent) {
    if (progressListener != null) {
      progressListener.update(100, percent);
    }
  }

  public void setSelectedLanguage(final String selectedLanguage) {
    this.selectedLanguage = selectedLanguage;
  }
}
