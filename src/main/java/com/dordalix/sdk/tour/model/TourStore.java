package com.dordalix.sdk.tour.model;

import android.content.ContentValues;
import android.net.Uri;

import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.util.ResultIterable;
import com.dordalix.sdk.util.ValueCursorIterator;

import java.util.Set;

/**
 * Persistence operations for tours, keyed by tour id. The varargs methods take several ids at
 * once.
 */
public interface TourStore
    extends DatabaseInitializer
{

	TourRecord findTour(long id);

	ResultIterable<TourRecord> findTours(Long... ids);

	Set<Long> getTourIds();

	void updateSortIndex(int position, long id);

	void setPendingLanguage(long id, String pendingLanguage);

	void saveNavState(long id, Set<Long> visitedCache,
			Set<Long> roamingCache);

	long countTours(Long... ids);

	ValueCursorIterator<String> getLanguages(Long... tourIds);

	void setLanguage(long id, String lang, int status);

	String getLang(long id);

	Long[] getNodeIds(Long... ids);

	Long[] getPoiIds(Long... ids);

	Long[] getCityIds(Long... ids);

	void insertTour(ContentValues values);

	int deleteTour(long id);

	TourRecord findTourByUri(Uri uri);

}
