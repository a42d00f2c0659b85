/*
 * SQLite-backed store for a tour's graph. It reads the tour's paths and nodes, keeps the
 * navigation resume point in the tour row, and tracks which nodes were visited. Path and node
 * reads return cursor-backed iterables. POI reads take ids from the tour POI index and query the
 * POI DAO with them. Changes that touch both tour and node rows, or both node and path rows, run
 * in a single transaction, so a failure leaves both tables untouched.
 */
package com.dordalix.sdk.tour.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.InClauseBuilder;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.model.GeoPoint;
import com.dordalix.sdk.poi.PoiDao;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.util.CursorIterator;
import com.dordalix.sdk.util.EmptyIterator;
import com.dordalix.sdk.util.ResultIterable;

import javax.inject.Inject;

import org.springframework.util.ObjectUtils;

public class DaoTourGraphImpl extends DatabaseRepository implements TourGraphStore {

    private final PoiDao poiDao;
    private final TourStore tourPoiIndex;

    @Inject
    DaoTourGraphImpl(DatabaseProvider db, PoiDao poiDao, TourStore tourPoiIndex) {
        super(db);
        this.poiDao = poiDao;
        this.tourPoiIndex = tourPoiIndex;
    }

    @Override
    public ResultIterable<PoiRecord> loadPois(TourRecord record) {
        // POI lookups are keyed by the tour's getTourId(), not by getId().
        Long[] ids = this.tourPoiIndex.findPoiIdsByTourIds(Long.valueOf(record.getTourId()));
        return queryPois(ids);
    }

    private ResultIterable<PoiRecord> queryPois(Long[] ids) {
        // Null or zero-length id arrays return an empty iterable without touching the database.
        if (ObjectUtils.isEmpty(ids)) {
            return EmptyIterator.empty();
        }
        return poiDao.query(SqlConditions.inNumbers("_id", ids));
    }

    @Override
    public ResultIterable<PoiRecord> loadVisitedPois(TourRecord record) {
        // Same lookup as loadPois, but using the ids returned by getVisitedPoiIds.
        Long[] ids = this.tourPoiIndex.getVisitedPoiIds(Long.valueOf(record.getTourId()));
        return queryPois(ids);
    }

    @Override
    public ResultIterable<ChoiceGroup> loadForks(TourRecord record) {
        String where = "tour=" + record.getTourId();
        // Columns are read by position, so this projection order must match the indexes 0 and 1
        // used in toChoiceGroup.
        Cursor cursor = queryWithOrder("path", new String[] { "_id", "connectorNodeRef" }, where, null, null);
        return new CursorIterator<ChoiceGroup>(cursor, ChoiceGroup.class) {
            @Override
            protected ChoiceGroup readRow(Cursor cursor) {
                return toChoiceGroup(cursor);
            }

            protected ChoiceGroup toChoiceGroup(Cursor cursor) {
                long id = cursor.getLong(0);
                // A NULL connectorNodeRef becomes a null altId rather than 0.
                Long altId = cursor.isNull(1) ? null : Long.valueOf(cursor.getLong(1));
                return new ChoiceGroup(id, altId);
            }
        };
    }

    @Override
    public ResultIterable<NodeBuilder> loadLeaves(TourRecord record) {
        String where = "tour=" + record.getTourId();
        // Ordering by path then seq yields the nodes path by path, each in sequence. The nine
        // projected columns are read by position below, so reordering them means changing those
        // indexes too.
        Cursor cursor = queryWithOrder("node",
                new String[] { "_id", "lat", "lon", "isStop", "groupId", "radius", "commands", "visited", "path" },
                where, null, "path,seq");
        return new CursorIterator<NodeBuilder>(cursor, NodeBuilder.class) {
            @Override
            protected NodeBuilder readRow(Cursor cursor) {
                return toNodeBuilder(cursor);
            }

            protected NodeBuilder toNodeBuilder(Cursor cursor) {
                CursorReader r = new CursorReader(cursor);
                long id = cursor.getLong(0);
                GeoPoint point = r.getLatLngAt(1, 2);
                boolean stop = r.getBooleanAt(false, 3);
                // These reader calls pass fallbacks of false, -1 and -1 for the stop flag, group
                // id and radius.
                long groupId = r.getLongAt(-1L, 4);
                int radius = r.getIntAt(-1, 5);
                String commands = cursor.getString(6);
                // Any non-zero value counts as visited, matching the 1 written by markVisited and
                // the 0 written on reset.
                boolean visited = cursor.getInt(7) != 0;
                long pathId = cursor.getLong(8);
                return new NodeBuilder(id, pathId, point, radius, stop, groupId, commands, visited);
            }
        };
    }

    @Override
    public TourNavState getNavState(long tourId) {
        // A tour with no row still yields a state object, just without resume values set.
        TourNavState entity = new TourNavState(tourId, this);
        Cursor cursor = queryById("tour", new String[] { "recentlyTriggeredNode", "targetNode" }, tourId);
        try {
            if (cursor.moveToFirst()) {
                CursorReader r = new CursorReader(cursor);
                // recentlyTriggeredNode and targetNode feed the resume node and the alternative,
                // with -1 passed as the fallback.
                entity.setResumeNodeId(r.getLong("recentlyTriggeredNode", -1L));
                entity.setResumeAltId(r.getLong("targetNode", -1L));
            }
        } finally {
            cursor.close();
        }
        return entity;
    }

    @Override
    public void removeRecord(long id) {
        // Resets one tour: its resume columns become NULL and every node with that tour id is
        // marked unvisited, while the tour row itself is kept.
        updateTourAndNodes(SqlConditions.equalTo("_id", Long.valueOf(id)),
                SqlConditions.equalTo("tour", Long.valueOf(id)));
    }

    private void updateTourAndNodes(Condition tourCondition, Condition nodeCondition) {
        SQLiteDatabase db = writableDatabase();
        // Both updates share one transaction; if an exception skips setTransactionSuccessful,
        // endTransaction rolls back both updates.
        db.beginTransaction();
        try {
            ContentValues toursUpdate = new ContentValues(2);
            toursUpdate.putNull("recentlyTriggeredNode");
            toursUpdate.putNull("targetNode");
            updateSelection("tour", toursUpdate, tourCondition);
            // The same ContentValues is reused, so clear() keeps the NULL resume columns out of
            // the node update.
            toursUpdate.clear();
            toursUpdate.put("visited", Integer.valueOf(0));
            updateSelection("node", toursUpdate, nodeCondition);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void clear() {
        // Resets every tour whose status is not DownloadLevel.NONE; the node condition passed is
        // null, leaving updateSelection to decide which nodes it touches.
        updateTourAndNodes(SqlConditions.notEqualTo("status", DownloadLevel.NONE), null);
    }

    @Override
    public void deleteNodesAndPaths(long tourId) {
        SQLiteDatabase db = writableDatabase();
        db.beginTransaction();
        try {
            // The tour's nodes and paths are removed together, or on failure neither.
            db.delete("node", "tour=" + tourId, null);
            db.delete("path", "tour=" + tourId, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void initialize(SQLiteDatabase db) {
        super.initialize(db);
        // The POI DAO gets the same database, since loadPois and loadVisitedPois query through it.
        this.poiDao.initialize(db);
    }

    @Override
    public void insert(ContentValues values) {
        // insert writes node rows and insertRecord writes path rows, both through upsertById.
        upsertById("node", values);
    }

    @Override
    public void insertRecord(ContentValues values) {
        upsertById("path", values);
    }

    @Override
    public void updateNode(ContentValues values, long id) {
        updateById("node", values, id);
    }

    @Override
    public void save(TourNavState state) {
        saveTourState(state);
        Long[] visited = state.getVisitedIds();
        // Nodes are marked only when the state lists visited ids; this path only sets visited
        // flags, and only the reset methods clear them.
        if (!ObjectUtils.isEmpty(visited)) {
            markVisited(visited);
        }
    }

    private void markVisited(Long[] ids) {
        ContentValues values = new ContentValues(1);
        values.put("visited", Integer.valueOf(1));
        updateWhere("node", values, InClauseBuilder.inClause("_id", ids), null);
    }

    private void saveTourState(TourNavState state) {
        ContentValues values = new ContentValues(2);
        putNullableLong(values, "recentlyTriggeredNode", state.getResumeNodeId());
        putNullableLong(values, "targetNode", state.getResumeAltId());
        updateById("tour", values, state.getNodeId());
    }

    // -1 stands for a missing node reference and is stored as NULL
    private void putNullableLong(ContentValues values, String column, long value) {
        // For example, a resume node of 42 is stored as 42, while -1 is stored as NULL.
        if (value == -1L) {
            values.putNull(column);
        } else {
            values.put(column, Long.valueOf(value));
        }
    }

}
