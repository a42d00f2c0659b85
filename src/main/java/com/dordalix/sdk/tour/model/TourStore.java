/*
 * Storage contract for tours, on top of DatabaseInitializer. It covers single and varargs batch
 * lookups by id, setters for status, export job id, bundle and price, visited and roaming POI
 * sets, and download levels. A tour row is saved as ContentValues.
 */
package com.dordalix.sdk.tour.model;

import android.content.ContentValues;
import android.net.Uri;

import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.util.ResultIterable;
import com.dordalix.sdk.util.ValueCursorIterator;

import java.util.Set;

public interface TourStore
    extends DatabaseInitializer
{

	TourRecord findTour(long id);

	ResultIterable<TourRecord> findTours(Long... ids);

	Set<Long> getTourIds();

	/**
	 * Takes the status before the id, unlike the other setters, which take the id first.
	 */
	void setStatus(int status, long id);

	void saveJobId(long id, String exportJobId);

	void saveVisitedPois(long id, Set<Long> visitedPois,
			Set<Long> roamingPois);

	long getMaxDownloadLevel(Long... ids);

	ValueCursorIterator<String> getLanguages(Long... tourIds);

	void setTourEntry(long id, String bundleRef, int priceInCents);

	String findJobId(long id);

	Long[] getVisitedPoiIds(Long... ids);

	Long[] findPoiIdsByTourIds(Long... ids);

	Long[] mapTourIds(Long... ids);

	void saveTour(ContentValues values);

	int getDownloadLevel(long id);

	TourRecord findTourByUri(Uri uri);

}
