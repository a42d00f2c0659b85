/*
 * Reads and writes two SQLite tables: rating, with one row per client and ratable, and acu_rating,
 * with one summary row per ratable. Writes pass through upsert with their key columns. Reads build
 * Condition trees from SqlConditions for queryWhereSelection. The hashed device id from DeviceInfo
 * stands for this device's client id, so own-rating and nickname lookups filter on it.
 */
package com.dordalix.sdk.rating;

import static com.dordalix.sdk.db.filter.SqlConditions.and;
import static com.dordalix.sdk.db.filter.SqlConditions.equalTo;
import static com.dordalix.sdk.db.filter.SqlConditions.inNumbers;
import static com.dordalix.sdk.db.filter.SqlConditions.nonEmpty;
import static com.dordalix.sdk.db.filter.SqlConditions.nonZero;
import static com.dordalix.sdk.db.filter.SqlConditions.notEqualTo;
import static com.dordalix.sdk.db.filter.SqlConditions.or;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.v4.util.LongSparseArray;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.columns.AcuRatingColumns;
import com.dordalix.sdk.db.columns.RatingColumns;
import com.dordalix.sdk.db.filter.AndCondition;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.model.DeviceInfo;
import com.dordalix.sdk.rating.pojo.RatingItem;
import com.dordalix.sdk.rating.pojo.RatingSummary;
import com.dordalix.sdk.util.ConstructorCursorIterator;

import java.util.List;

import javax.inject.Inject;

public class DaoRatingImpl extends DatabaseRepository implements RatingDao {
	private final DeviceInfo session;
	
	@Inject
	protected DaoRatingImpl(DatabaseProvider sqLite, DeviceInfo session) {
		super(sqLite);
		
		this.session = session;
	}
	
	@Override
	public void saveAcuRating(ContentValues values) {
		// ratableId is passed as the only key column, matching one summary row per ratable.
		upsert("acu_rating", values, "ratableId");
	}
	
	@Override
	public void saveRating(ContentValues values) {
		// The key is the pair clientId and ratableId, so a client rating the same ratable again
		// targets the same row.
		upsert("rating", values, "clientId", "ratableId");
	}
	
	@Override
	public long getTimeCommentsUpdated(long ratableId) {
		Cursor c = queryByColumnId("acu_rating", new String[] { "timeCommentsUpdated" },
				"ratableId", ratableId);
		try {
			// With no summary row the result is 0, so the refresher treats the ratable as never
			// updated and fetches it.
			return c.moveToFirst() ? c.getLong(0) : 0;
		} finally {
			c.close();
		}
	}
	
	@Override
	public LongSparseArray<RatingSummary> getRatingsByRatableId(Long... ratableIds) {
		Cursor c = queryWhereSelection("acu_rating", AcuRatingColumns.COLUMNS,
				inNumbers("ratableId", ratableIds), null);
		LongSparseArray<RatingSummary> array;
		try {
			// The array is sized to the row count. Keys come from the first selected column, and a
			// duplicate key keeps the last row read.
			array = new LongSparseArray<RatingSummary>(c.getCount());
			while (c.moveToNext()) {
				array.put(c.getLong(0), new RatingSummary(c));
			}
		} finally {
			c.close();
		}
		return array;
	}
	
	@Override
	public List<RatingItem> getRatingItems(long ratableId, boolean onlyWithDataOrPending, boolean filterOutOwnIfHeHasRating) {
		AndCondition c = and(equalTo("ratableId", ratableId));
		if (filterOutOwnIfHeHasRating) {
			// Excludes rows whose clientId is this device's hashed id.
			c.add(notEqualTo("clientId", session.getHashedDeviceId()));
		}
		if (onlyWithDataOrPending) {
			// Keeps only rows whose comment or title is non-empty.
			c.add(or(nonEmpty("comment"), nonEmpty("title")));
		}
		c.appendTo(new StringBuilder());
		return queryRatingItems(c);
	}
	
	private List<RatingItem> queryRatingItems(Condition c) {
		// All three callers get rows newest first by creationTime.
		Cursor cursor = queryWhereSelection("rating", RatingColumns.COLUMNS, c, "creationTime DESC ");
		return new ConstructorCursorIterator<RatingItem>(cursor, RatingItem.class).toList();
	}
	
	@Override
	public List<RatingSummary> getAcuRatings(Long... ids) {
		Condition where = inNumbers("ratableId", ids);
		Cursor cursor = queryWhereSelection("acu_rating", AcuRatingColumns.COLUMNS, where, null);
		return new ConstructorCursorIterator<RatingSummary>(cursor, RatingSummary.class).toList();
	}
	
	@Override
	public List<RatingItem> getPendingRatings() {
		// New ratings are stored with pending set, and markRatingsSynced clears it, so this
		// returns ratings not yet marked as uploaded.
		return queryRatingItems(nonZero("pending"));
	}
	
	@Override
	public RatingItem getRatingItem(long ratableId) {
		AndCondition c = and(equalTo("ratableId", ratableId), equalTo("clientId", session.getHashedDeviceId()));
		
		List<RatingItem> items = queryRatingItems(c);
		// This device may hold at most one row per ratable. Finding two throws instead of picking
		// one, and finding none yields null.
		if (items.size() > 1) {
			throw new IllegalArgumentException("More than one rating for same ratable!");
		}
		return items.isEmpty() ? null : items.get(0);
	}
	
	@Override
	public void markRatingsSynced(List<RatingItem> ratingsUploaded) {
		ContentValues toInsert = new ContentValues();
		for (RatingItem item : ratingsUploaded) {
			// One ContentValues is reused, so it is cleared on each pass. Only the two key columns
			// and pending=0 are put.
			toInsert.clear();
			toInsert.put("clientId", item.getClientId());
			toInsert.put("ratableId", item.getRatableId());
			toInsert.put("pending", 0);
			
			upsert("rating", toInsert, "clientId", "ratableId");
		}
	}
	
	@Override
	public String getClientNickname() {
		AndCondition condition = and(equalTo("clientId", session.getHashedDeviceId()), nonEmpty("nickname"));
		// The limit rides on the order string, so only this device's newest non-empty nickname is
		// read. The result is null when none exists.
		Cursor cursor = queryWhereSelection("rating", new String[] { "nickname" }, condition,
				"creationTime DESC limit 1");
		try {
			return !cursor.moveToFirst() ? null : cursor.getString(0);
		} finally {
			cursor.close();
		}
	}
}
