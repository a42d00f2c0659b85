/*
 * Stores and reads points of interest in the poi table through DatabaseRepository helpers. Each
 * row becomes a PoiRecord that is given the lazily resolved CitySelection and ResourceFactory.
 * Saving inserts a row, falls back to an update on a constraint clash, and may link the poi to a
 * tour, all in one transaction. Other methods find attraction ids per city, the largest radius,
 * and the visited flag.
 */
package com.dordalix.sdk.poi;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.Columns;
import com.dordalix.sdk.city.CitySelection;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.filter.AndCondition;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.util.CursorIterator;
import com.dordalix.sdk.util.ResultIterable;
import com.dordalix.sdk.util.ValueCursorIterator;

import dagger.Lazy;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class DaoPoiImpl extends DatabaseRepository implements PoiDao {

	/**
	 * These are lazy, so CitySelection and ResourceFactory are resolved on the first mapCursor
	 * call, not when the DAO is built.
	 */
	private final Lazy<CitySelection> cityProvider;
	private final Lazy<ResourceFactory> resourceProvider;

	@Inject
	DaoPoiImpl(DatabaseProvider databaseProvider, Lazy<CitySelection> cityProvider,
			Lazy<ResourceFactory> resourceProvider) {
		super(databaseProvider);
		this.cityProvider = cityProvider;
		this.resourceProvider = resourceProvider;
	}

	@Override
	public PoiRecord loadPoi(long poiId) {
		return findById("poi", poiId, PoiRecord.class);
	}

	/**
	 * Maps the cursor to the result object for the {@link DatabaseRepository}.
	 *
	 * @param resultType The type to map the result to.
	 */
	@Override
	protected <T> T mapCursor(Cursor cursor, Class<T> resultType) {
		// The cast ignores resultType: every mapped row becomes a PoiRecord, whatever type is
		// asked for.
		return (T) new PoiRecord(cityProvider.get(), resourceProvider.get(), cursor);
	}


	@Override
	public ResultIterable<PoiRecord> query(Condition selection) {
		return query((String[]) null, selection);
	}

	@Override
	public ResultIterable<PoiRecord> query(String[] columns, Condition selection) {
	    return new CursorIterator<PoiRecord>(querySelection("poi", columns, selection), PoiRecord.class) {
            @Override
            protected PoiRecord readRow(Cursor cursor) {
                // Delegates to mapRow, which calls the outer mapCursor with the iterator's type,
                // so queries and findById share one mapping path.
                return mapRow(cursor);
            }
            protected PoiRecord mapRow(Cursor cursor) {
                return DaoPoiImpl.this.mapCursor(cursor, type);
            }
        };
	}

	@Override
	public List<Long> findPoiIds(final long cityId) {
		AndCondition selection = SqlConditions.and(SqlConditions.equalTo("city", cityId),
		        SqlConditions.equalTo("category", Poi.PoiCategory.Attraction));

		Cursor cursor = queryWhereSelection("poi", Columns.idProjection, selection, null);
		// Reads the single id column of each row into a list, which is empty when the city has no
		// attractions.
		return new ValueCursorIterator<Long>(cursor, Long.class).toList();

	}
	public void insertOrUpdate(ContentValues contentValues, Set<Long> liveIds) {
        try {
            insert("poi", contentValues);
        } catch (SQLiteConstraintException error) {
            // A constraint error such as a duplicate _id turns into an update, unless the id is in
            // liveIds, in which case the row stays as it is.
            long id = contentValues.getAsLong("_id");
            if (!liveIds.contains(id)) {
                // The poi exists already so this means that it just needs to be updated.
                updateById("poi", contentValues, id);
            }
        }		
	}

	@Override
	public void savePoi(ContentValues contentValues, Set<Long> liveIds, Long tourId) {
		SQLiteDatabase db = writableDatabase();
		db.beginTransaction();

		try {
			insertOrUpdate(contentValues, liveIds);

			// A null tourId saves the poi without any tour link.
			if (tourId != null)
				linkToTour(contentValues.getAsLong("_id"), tourId);

			// Without this mark, endTransaction rolls back both the poi write and the tour link.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

    private void linkToTour(Long poiId, Long tourId) {

		ContentValues contentValues = new ContentValues();
		contentValues.put("tourId", tourId);
		contentValues.put("poiId", poiId);
		try {
		    insertIgnoringConflict("tour_pois", contentValues);
		} catch (Exception e) {
			// a failed link is ignored
		}
	}

	@Override
	public int maxRadius(Condition selection) {
		Cursor cursor = queryWhereSelection("poi", new String[]{"MAX(radius)"}, selection, null);
		try {
			// Returns the first column of the first row, or 0 when the cursor has no row.
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	@Override
	public void markVisited(long poiId) {
		updateVisited(1, SqlConditions.equalTo("_id", poiId));
	}

	private void updateVisited(int value, Condition selection) {
		ContentValues contentValues = new ContentValues(1);
		contentValues.put("visited", value);
		updateSelection("poi", contentValues, selection);
	}

	@Override
	public ResultIterable<Long> findVisitedInCity(long cityId) {
		// Ids come back ordered by rank, and any nonzero visited value counts as visited.
		Cursor cursor = queryWithOrder("poi",
				Columns.idProjection,
				"city = " + cityId + " AND visited <> 0", null, "rank");
		return new ValueCursorIterator<Long>(cursor, Long.class);
	}

	@Override
	public void clear() {
		// Unlike markVisited, this builds no id condition and passes null as the selection.
		updateVisited(0, null);
	}

}
