/*
 * Storage contract for tours. Raw inserts and node updates take ContentValues, navigation state is
 * saved and read per tour id, and the load methods return ResultIterable sequences of node
 * builders, fork groups and POI records for one TourRecord.
 */
package com.dordalix.sdk.tour.model;

import android.content.ContentValues;

import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.util.ResultIterable;

/**
 * Persists tours, their nodes and the per-tour navigation state, and loads the builders and
 * records a tour index is assembled from.
 */
public interface TourGraphStore extends DatabaseInitializer {

	void insert(ContentValues values);

	void insertRecord(ContentValues values);

	void save(TourNavState navState);

	/**
	 * Returns the saved navigation state for the given tour.
	 */
	TourNavState getNavState(long tourId);

	void updateNode(ContentValues values, long nodeId);

	ResultIterable<NodeBuilder> loadLeaves(TourRecord tour);

	ResultIterable<ChoiceGroup> loadForks(TourRecord tour);

	ResultIterable<PoiRecord> loadPois(TourRecord tour);

	/**
	 * Deletes the stored navigation record for the given tour.
	 */
	void removeRecord(long tourId);

	ResultIterable<PoiRecord> loadVisitedPois(
			TourRecord tour);

	void clear();

	/**
	 * Removes the nodes and paths of one tour, while clear takes no id.
	 */
	void deleteNodesAndPaths(long tourId);

}
