package com.dordalix.sdk.poi;

import android.content.ContentValues;

import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.util.ResultIterable;

import java.util.List;
import java.util.Set;

/**
 * Access to stored POI records.
 */
public interface PoiDao extends DatabaseInitializer {

  PoiRecord loadPoi(long id);

  int count(Condition condition);

  ResultIterable<PoiRecord> query(String[] projection, Condition condition);

  ResultIterable<PoiRecord> query(Condition condition);

  void delete(long cityId);

  ResultIterable<Long> queryIds(long cityId);

  List<Long> listIds(long cityId);

  void refreshAll();

  /**
   * addForCity may be null.
   */
  void update(ContentValues cv, Set<Long> ids, Long addForCity);
}
