/*
 * Stores and reads tour rows and the links between tours and pois in the local SQLite database,
 * using the inherited DatabaseRepository helpers. Reads of whole tours go through queryTours,
 * which wraps a cursor on the tour table in a lazy iterator. That iterator turns each row into a
 * TourRecord built with the injected TourIndexFactory. Single-column lookups and updates of
 * status, export job id, languages and price entry work on the tour table by _id. The poi methods
 * read and rewrite the tour_pois table, where each row links a tourId to a poiId with a
 * LocationMode value.
 */
package com.dordalix.sdk.tour.model;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.dordalix.sdk.Columns;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.content.LocationMode;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.InClauseBuilder;
import com.dordalix.sdk.db.schema.TourColumns;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.util.CursorIterator;
import com.dordalix.sdk.util.ResultIterable;
import com.dordalix.sdk.util.ValueCursorIterator;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.springframework.util.ObjectUtils;

public class DaoTourImpl extends DatabaseRepository implements TourStore {
  /**
   * Handed to each TourRecord that queryTours builds from a cursor row.
   */
  private final TourIndexFactory tourRowFactory;

  @Inject public DaoTourImpl(DatabaseProvider dbProvider, TourIndexFactory trb) {
    super(dbProvider);
    tourRowFactory = trb;
  }

  /**
   * The finally block closes the iterator, so the cursor is released whether or not a row is
   * found; the result is the first matching record, or null when no row has that _id.
   */
  @Override public TourRecord findTour(long tourId) {
    ResultIterable<TourRecord> items = queryTours(SqlConditions.equalTo("_id", tourId));

    try {
      if (items.hasNext()) {
        return items.next();
      }
    }
    finally{
      items.close();
    }

    return null;
  }

  @Override public TourRecord findTourByUri(Uri uri) {
    // ContentUris.parseId reads the last path segment of the uri as the id, so a uri ending in /42
    // looks up tour 42.
    return findTour(ContentUris.parseId(uri));
  }

  @Override public ResultIterable<TourRecord> findTours(Long... ids) {
    return queryTours(SqlConditions.inNumbers("_id", ids));
  }

  private ResultIterable<TourRecord> queryTours(Condition condition) {
    // The returned iterator keeps this cursor open and reads rows only as they are requested, so
    // callers must close it, as findTour does.
    Cursor cursor = querySelection("tour", TourColumns.projection, condition);

    return new CursorIterator<TourRecord>(cursor, TourRecord.class) {
      @Override protected TourRecord readRow(Cursor row) {
        return new TourRecord(tourRowFactory, row);
      }
    };
  }

  @Override public int getDownloadLevel(long tourId) {
    String selection = "_id=" + tourId;
    Cursor cursor = queryWithOrder("tour", new String[]{"status"}, selection, null, null);

    // Stays -1 when no tour row has this id; otherwise it becomes the stored status integer.
    int status = -1;
    try {
      if (cursor.moveToFirst()) {
        status = cursor.getInt(0);
      }
    }
    finally {
      cursor.close();
    }
    return status;
  }

  @Override public long getMaxDownloadLevel(Long... tours) {
    // A null or empty id list gives the NONE level without touching the database.
    if (ObjectUtils.isEmpty(tours)) {
      return DownloadLevel.NONE.getValue();
    }

    // Selects the smallest status among the listed tours, e.g. stored statuses 3 and 1 give 1.
    String query = "SELECT MIN(status) FROM tour WHERE " + InClauseBuilder.inClause("_id", tours);

    return DatabaseUtils.longForQuery(readableDatabase(), query, null);
  }

  @Override public void setStatus(int status, long tourId) {
    ContentValues values = new ContentValues(1);
    values.put("status", status);

    updateById("tour", values, tourId);
  }

  @Override public void saveJobId(long tourId, String exportJobId) {
    ContentValues values = new ContentValues(1);
    values.put("exportJobId", exportJobId);

    updateById("tour", values, tourId);
  }

  @Override public String findJobId(long tourId) {
    return findColumnById("tour", "exportJobId", tourId, String.class);
  }

  @Override public ValueCursorIterator<String> getLanguages(Long... tourIds) {
    String query = InClauseBuilder.inClause("_id", tourIds);
    // The returned iterator reads the languages column of each listed tour and wraps this open
    // cursor.
    Cursor cursor = queryWithOrder("tour", new String[]{"languages"}, query, null, null);

    return new ValueCursorIterator<String>(cursor, String.class);
  }

  @Override public void setTourEntry(long tourId, String bundleRef, int cents) {
    ContentValues cv = new ContentValues(2);
    cv.put("bundleRef", bundleRef);
    cv.put("priceInCents", cents);

    // Writes bundleRef and priceInCents together in one update of the row with this id.
    updateById("tour", cv, tourId);
  }

  @Override public void saveTour(ContentValues tour) {
    upsertById("tour", tour);
  }

  @Override public Set<Long> getTourIds() {
    Set<Long> result;
    // Keeps only tours whose status is greater than the ATTRACTIONS level value.
    String filter = "status>" + DownloadLevel.ATTRACTIONS.getValue();
    Cursor cursor = queryWithOrder("tour", Columns.idProjection, filter, null, null);

    try {
      // Sized to the row count with load factor 1.0, so the set does not grow while every id is
      // added.
      result = new HashSet<Long>(cursor.getCount(), 1.0f);
      while (cursor.moveToNext()) {
        result.add(cursor.getLong(0));
      }
    }
    finally {
      cursor.close();
    }

    return result;
  }

  @Override public Long[] findPoiIdsByTourIds(Long... tourId) {
    // Passing no type returns the poi ids linked to these tours with any tourPoiType.
    return queryPoiIds(null, tourId);
  }

  @Override public Long[] getVisitedPoiIds(Long... tourId) {
    // Returns only the poi ids linked to these tours with the IN_TOUR type.
    return queryPoiIds(LocationMode.IN_TOUR, tourId);
  }

  @Override public Long[] mapTourIds(Long... tourId) {
    // Returns the poi ids linked to these tours with the ROAMING type.
    return queryPoiIds(LocationMode.ROAMING, tourId);
  }

  // a null type selects the pois of every type
  private Long[] queryPoiIds(LocationMode tourPoiType, Long... tourId) {
    // Null or empty input returns the shared empty array and runs no query.
    if (ObjectUtils.isEmpty(tourId)) {
      return EMPTY_LONG_ARRAY;
    }
    String query = InClauseBuilder.inClause("tourId", tourId);
    // Narrows the IN condition on tourId to one link type; for example, IN_TOUR appends its
    // numeric value as tourPoiType.
    if (tourPoiType != null) {
      query += " AND tourPoiType=" + tourPoiType.getValue();
    }
    Cursor cursor = queryWithOrder("tour_pois", new String[]{"poiId"}, query, null, null);

    ValueCursorIterator<Long> iterable = new ValueCursorIterator<Long>(cursor, Long.class);
    // toArray reads every poiId row into a Long array.
    return iterable.toArray();
  }

  @Override public void saveVisitedPois(long tourId, Set<Long> inTourPoi, Set<Long> roamingPoi) {
    SQLiteDatabase db = writableDatabase();
    // Replaces all links of the tour in one transaction: old rows are deleted first, then the
    // in-tour and roaming sets are inserted. If anything throws before setTransactionSuccessful,
    // endTransaction rolls back and the old links remain.
    db.beginTransaction();

    try {
      db.delete("tour_pois", "tourId=" + tourId, null);

      insertPois(tourId, inTourPoi, db, LocationMode.IN_TOUR);
      insertPois(tourId, roamingPoi, db, LocationMode.ROAMING);

      db.setTransactionSuccessful();
    }
    finally {
      db.endTransaction();
    }
  }

  private void insertPois(long tourId, Set<Long> ids, SQLiteDatabase db, LocationMode mode) {
    // One ContentValues serves every row: tourId and type stay fixed, and poiId is overwritten
    // before each insert. An empty set inserts nothing.
    ContentValues cv = new ContentValues();
    cv.put("tourId", tourId);
    cv.put("tourPoiType", mode.getValue());
    for (long id : ids) {
      cv.put("poiId", id);
      db.insert("tour_pois", null, cv);
    }
  }
}
