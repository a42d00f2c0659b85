/*
 * Persistence contract for per-client rating rows and per-ratable summaries, implemented by
 * DaoRatingImpl. RatingController uses it to save and read ratings. RatingItemRefresher reads
 * update times from it and hands it to the importer that stores fetched ratings.
 */
package com.dordalix.sdk.rating;

import android.content.ContentValues;
import android.support.v4.util.LongSparseArray;

import com.dordalix.sdk.db.DatabaseInitializer;
import com.dordalix.sdk.rating.pojo.RatingItem;
import com.dordalix.sdk.rating.pojo.RatingSummary;

import java.util.List;

public interface RatingDao extends DatabaseInitializer {
	
	void saveAcuRating(ContentValues values);
	
	void saveRating(ContentValues values);
	
	long getTimeCommentsUpdated(long ratableId);
	
	LongSparseArray<RatingSummary> getRatingsByRatableId(Long... ids);
	
	List<RatingItem> getRatingItems(long ratableId, boolean onlyWithDataOrPending, boolean filterOutOwnIfHeHasRating);
	
	List<RatingSummary> getAcuRatings(Long... ids);
	
	List<RatingItem> getPendingRatings();
	
	RatingItem getRatingItem(long ratableId);
	
	void markRatingsSynced(List<RatingItem> ratingsUploaded);
	
	String getClientNickname();
	
}
