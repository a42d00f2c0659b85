/*
 * Declares the storage operations for POI records: loading one by id, querying by Condition with
 * or without a projection, the largest radius matching a condition, marking and listing visited
 * POIs, listing the ids in a city, clearing, and saving. It also takes part in database setup
 * through DatabaseInitializer.
 */
package com.dordalix.sdk.poi;

import android.content.ContentValues;

import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.util.ResultIterable;

import java.util.List;
import java.util.Set;

public interface PoiDao extends DatabaseInitializer {

  PoiRecord loadPoi(long id);

  int maxRadius(Condition condition);

  ResultIterable<PoiRecord> query(String[] projection, Condition condition);

  ResultIterable<PoiRecord> query(Condition condition);

  void markVisited(long poiId);

  ResultIterable<Long> findVisitedInCity(long cityId);

  List<Long> findPoiIds(long cityId);

  void clear();

  /**
   * tourId may be null.
   */
  void savePoi(ContentValues cv, Set<Long> ids, Long tourId);
}
