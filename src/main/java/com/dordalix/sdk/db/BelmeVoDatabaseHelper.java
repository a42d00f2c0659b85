/*
 * Opens the app's main database file at schema version 41 and defines how it is built and
 * upgraded. A fresh database is built by applying each SchemaStep from getSteps in array order. An
 * upgrade from below version 15 drops the listed tables and rebuilds from scratch, while one from
 * 15 to 40 runs a fall-through switch from the old version's case to the end, each step adding
 * columns, indexes or tables or rewriting rows. All of it runs in the single transaction the base
 * class opens, so any thrown exception undoes the whole upgrade.
 */
package com.dordalix.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.content.LocationMode;
import com.dordalix.sdk.db.migration.PoiLinkStep;
import com.dordalix.sdk.db.migration.TourStatusStep;
import com.dordalix.sdk.db.columns.AcuRatingColumns;
import com.dordalix.sdk.db.table.BundleColumns;
import com.dordalix.sdk.db.table.BundleTagTable;
import com.dordalix.sdk.db.table.BundleTourTable;
import com.dordalix.sdk.db.table.CityInfoTable;
import com.dordalix.sdk.db.table.CityTable;
import com.dordalix.sdk.db.table.FeedItemTable;
import com.dordalix.sdk.db.table.KeyValueTable;
import com.dordalix.sdk.db.table.NodeTable;
import com.dordalix.sdk.db.table.PathTable;
import com.dordalix.sdk.db.table.PoiTable;
import com.dordalix.sdk.db.table.PurchaseTable;
import com.dordalix.sdk.db.columns.RatingColumns;
import com.dordalix.sdk.db.schema.SchemaStep;
import com.dordalix.sdk.db.table.TableDefinition;
import com.dordalix.sdk.db.table.TagTable;
import com.dordalix.sdk.db.schema.TourColumns;
import com.dordalix.sdk.db.table.TourPoisTable;
import com.dordalix.sdk.db.table.TracklogItemTable;
import com.dordalix.sdk.db.schema.legacy.LegacyTableStep;
import com.dordalix.sdk.db.schema.venue.VenueRatingTable;
import com.dordalix.sdk.db.schema.venue.VenueTable;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.map.city.CityImporter;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.util.ValueCursorIterator;

import java.io.FileNotFoundException;

import org.springframework.util.ObjectUtils;

public class BelmeVoDatabaseHelper extends AbstractDatabaseHelper {

    /**
     * Kept so importMapIds can open an asset.
     */
    private final Context context;

    BelmeVoDatabaseHelper(Context context) {
        // 41 is the current version; an installed database below it is passed to upgradeSchema
        // with its own version number.
        super(context, "belmevo.db", null, 41);
        this.context = context;
    }

    @Override
    protected void createSchema(SQLiteDatabase db) {
        for(SchemaStep step : getSteps()) {
            step.apply(db);
        }
    }

    /**
     * The steps are applied in this array order; a new array is built on each call, and being
     * protected it can be overridden to change the schema.
     */
    protected SchemaStep[] getSteps() {
        return new SchemaStep[]{new CityTable(), new BundleColumns(),new PoiTable(), new TourColumns(),
                new BundleTourTable(), new NodeTable(), new PathTable(), new CityInfoTable(),
                new KeyValueTable(), new FeedItemTable(), new TracklogItemTable(), new PurchaseTable(), new TagTable(),
                new BundleTagTable(), new TourPoisTable(), new AcuRatingColumns(), new RatingColumns(), new VenueTable(),
                new VenueRatingTable()};
    }

    private static final String TAG2 = BelmeVoDatabaseHelper.class.getCanonicalName();

    @Override
    protected void upgradeSchema(final SQLiteDatabase db, int oldVersion) {
        // Databases older than 15 are not migrated: their tables are dropped and onCreate rebuilds
        // an empty schema, so their rows are lost; onCreate's own transaction nests inside the
        // upgrade's.
        if(oldVersion < 15) {
            //recreate schema (run onCreate)
            Log.i(TAG2, "Recreating database...");
            dropTable(db, "bundle_tour");
            dropTable(db, "city_info");
            dropTable(db, "node");
            dropTable(db, "path");
            dropTable(db, "tour");
            dropTable(db, "poi");
            dropTable(db, "bundle");
            dropTable(db, "city");
            dropTable(db, "key_value");
            dropTable(db, "tag");
            dropTable(db, "feed_item");
            dropTable(db, "purchase");
            dropTable(db, "tracklog_item");
            onCreate(db);
            return;
        }

        // No case has a break, so execution starts at the old version's case and falls through to
        // the last one; for example oldVersion 38 runs addRoamingBundleColumn, runNestedSteps and
        // addPoiLockedColumn. A version above 40 matches no case and nothing runs.
        switch (oldVersion) {
            case 15: addHiddenAndRoamingColumns(db);
            case 16: createBundleTourIndex(db);
            case 17: addViatorUrlColumn(db);
            case 18: createSearchIndexes(db);
            case 19: addPoiRankColumn(db);
            case 20: addRoamingRefsAndRadius(db);
            case 21: addCityStatusColumns(db);
            case 22: addHtmlDetailsColumns(db);
            case 23: addBuyForOlUseColumn(db);
            case 24: addIgpColumns(db);
            case 25: addToursPoisColumn(db);
            case 26: runLegacyMigration(db);
            case 27: setPoiRadiusDefault(db);
            case 28: setOwnershipDefault(db);
            case 29: createTourPoisAndStatus(db);
            case 30: dropCouponTable(db);
            case 31: resetVisitedFlags(db);
            case 32: runBundleStep(db);
            case 33: runNewSteps(db);
            case 34: addExploreRankColumn(db);
            case 35: addShouldBeImportedColumn(db);
            case 36: importMapIds(db);
            case 37: addTourLangColumn(db);
            case 38: addRoamingBundleColumn(db);
            case 39: runNestedSteps(db);
            case 40: addPoiLockedColumn(db);
        }
    }

    private void addPoiLockedColumn(SQLiteDatabase db) {
        addColumnIfMissing(db, "poi", "locked", "INTEGER NOT NULL DEFAULT 1");
        new PoiLinkStep().migrate(db);
    }

    private void runNestedSteps(SQLiteDatabase db) {
        new VenueTable().apply(db);
        new VenueRatingTable().apply(db);
    }

    private void addRoamingBundleColumn(SQLiteDatabase db) {
        addColumnIfMissing(db, "city", "roamingBundle", "TEXT");
        new TourStatusStep().migrate(db);
    }

    private void addTourLangColumn(SQLiteDatabase db) {
        addColumnIfMissing(db, "tour", "lang", "TEXT");
    }

    private final static String MAP_FILE = "map-ids.json";
    private void importMapIds(SQLiteDatabase db) {
        addColumnIfMissing(db, "city", "mapId", "TEXT");
        // A missing map-ids.json asset is ignored and the upgrade goes on with only the new
        // column; any other failure is rethrown unchecked, which aborts the upgrade transaction
        // and rolls back every earlier step.
        try {
            new CityImporter(db).importArray(new JsonImportContext(new ObjectMapper().getFactory().createParser(
                    context.getAssets().open(MAP_FILE)),
                    IntListener.NO_OP, 0, Conditions.NEVER));
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void addShouldBeImportedColumn(SQLiteDatabase db) {
        addColumnIfMissing(db, "city", "shouldBeImportedFromStore",
                "INTEGER DEFAULT 0");
    }

    private void addExploreRankColumn(SQLiteDatabase db) {
        // addColumn throws if bundle already has explore_rank, and that would roll back the whole
        // upgrade.
        addColumn(db, "bundle", "explore_rank", "INTEGER DEFAULT 0");
    }

    private void runNewSteps(SQLiteDatabase db) {
        new AcuRatingColumns().apply(db);
        new RatingColumns().apply(db);
    }

    private void runBundleStep(SQLiteDatabase db) {
        new LegacyTableStep().migrate(db);
    }

    /**
     * Recomputes the visited flags of node rows against tour resets, then of poi rows against city
     * resets.
     */
    private void resetVisitedFlags(SQLiteDatabase db) {
        markVisited(db, "tour", "node", "reset", "visited");
        markVisited(db, "city", "poi", "reset", "visited");
    }

    /**
     * The visited ids are collected before the column is zeroed, because the comparison reads that
     * same column; zeroing first would lose the values being compared. Every row then gets 0 and
     * only the collected ids get 1.
     */
    private void markVisited(SQLiteDatabase db, String scannedTable, String updatedTable, String scannedColumn, String updatedColumn) {
        Long[] visited = findVisitedIds(db, scannedTable, updatedTable, scannedColumn, updatedColumn);
        ContentValues values = new ContentValues(1);
        values.put(updatedColumn, 0);
        db.update(updatedTable, values, null, null);
        // This check matters because inClause returns an empty string when there are no ids, and
        // an update with an empty where clause would set the flag to 1 on every row.
        if(!ObjectUtils.isEmpty(visited)) {
            values.put(updatedColumn, 1);
            db.update(updatedTable, values, InClauseBuilder.inClause(BaseColumns._ID, visited), null);
        }
    }

    private Long[] findVisitedIds(SQLiteDatabase db, String scannedTable, String updatedTable, String scannedColumn, String updatedColumn) {
        // The query is a DISTINCT cross join of both tables, so an id comes back once if its
        // visited value exceeds the reset value of any row in the scanned table; e.g. a node with
        // visited 150 against tour resets 100 and 200 is selected.
        String where = qualifiedName(updatedTable, updatedColumn) + " > " + qualifiedName(scannedTable, scannedColumn);
        String[] columns = {qualifiedName(updatedTable, BaseColumns._ID)};
        Cursor cursor = db.query(true, commaJoin(scannedTable, updatedTable), columns, where, null, null, null, null, null);
        return new ValueCursorIterator<>(cursor, Long.class).toArray();
    }

    private String qualifiedName(String table, String column) {
        return table + "." + column;
    }

    private String commaJoin(String s1, String s2) {
        return s1 + "," + s2;
    }

    private void dropCouponTable(SQLiteDatabase db) {
        // Drops the COUPON table if present, then adds tourPoiType to tour_pois and fills it from
        // each tour's stored poi lists.
        dropTable(db, "COUPON");
        migrateTourPois(db);
    }

    private void migrateTourPois(SQLiteDatabase db) {
        // Existing rows get the UNKNOWN location mode as their type through the column default.
        addColumn(db, "tour_pois", "tourPoiType", "INTEGER DEFAULT " + LocationMode.UNKNOWN.getValue());

        Cursor cursor = db.query("tour", new String[]{BaseColumns._ID, "pois", "roamingPoiRefs"}, null, null, null, null, null);
        linkTourPois(db, cursor);
    }

    /**
     * pois and roamingPoiRefs hold JSON arrays of poi ids, and each id becomes a tour_pois row. A
     * parse or insert error for one tour ends that tour's work, and the loop moves on to the next;
     * the cursor is closed even if the loop throws.
     */
    private void linkTourPois(SQLiteDatabase db, Cursor cursor) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            while(cursor.moveToNext()) {
                try {
                    String tourId = cursor.getString(0);
                    // In-tour ids are written before roaming ids, so an id in both lists ends up
                    // with the ROAMING type through the update path of insertTourPoiLinks.
                    insertTourPoiLinks(db, mapper.readValue(cursor.getString(1), Long[].class), tourId, LocationMode.IN_TOUR);
                    if(!cursor.isNull(2)) {
                        insertTourPoiLinks(db, mapper.readValue(cursor.getString(2), Long[].class), tourId, LocationMode.ROAMING);
                    }
                } catch (Exception e) {

                }
            }
        } finally {
            cursor.close();
        }
    }

    private void runLegacyMigration(SQLiteDatabase db) {
        new TourPoiRefWriter(db).linkPoisToTours();
    }

    private void createTourPoisAndStatus(SQLiteDatabase db) {
        createTourPoisTable(db);
        // Tours at the ATTRACTIONS download level are moved to NONE once the link table exists.
        updateTourStatus(db, DownloadLevel.ATTRACTIONS, DownloadLevel.NONE);
    }

    private void createTourPoisTable(SQLiteDatabase db) {
        // The composite primary key is passed inside the last column's type text, which makes each
        // (tourId, poiId) pair unique.
        new TableDefinition("tour_pois", new String[]{"tourId", "poiId"},
                new String[]{"INTEGER", "INTEGER, PRIMARY KEY (tourId,poiId)"})
                .apply(db);

    }

    /**
     * One ContentValues is reused, and each put replaces the previous value for that key. If the
     * insert fails, as it does for a pair already under the primary key, the existing row is
     * updated instead, so its tourPoiType becomes the new mode.
     */
    private void insertTourPoiLinks(SQLiteDatabase db, Long[] pois, String tourId, LocationMode locationMode) {
        ContentValues cv = new ContentValues();
        for(Long poi : pois) {
            cv.put("tourId", tourId);
            cv.put("poiId", poi);
            cv.put("tourPoiType", locationMode.getValue());
            try {
                db.insertOrThrow("tour_pois", null, cv);
            } catch (Exception e) {
                db.update("tour_pois", cv, "tourId=" + tourId + " AND "
                        + "poiId=" + poi, null);
            }
        }
    }

    private void updateTourStatus(SQLiteDatabase db, DownloadLevel before, DownloadLevel after) {
        ContentValues cv = new ContentValues(1);
        cv.put("status", after.getValue());
        db.update("tour", cv, "status = " + before, null);
    }

    private void setOwnershipDefault(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("ownership", 1);
        // Only rows with ownership 200 change, to 1, in both tour and bundle.
        db.update("tour", cv, "ownership=200", null);
        db.update("bundle", cv, "ownership=200", null);
    }

    private void setPoiRadiusDefault(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();
        cv.put("radius", 40);
        // Only pois without a radius get 40; existing radii stay as they are.
        db.update("poi", cv, "radius is null", null);
    }

    private void addToursPoisColumn(SQLiteDatabase db) {
        addColumn(db, "tour", "pois", "TEXT");
    }

    private void addIgpColumns(SQLiteDatabase db) {
        addColumn(db, "poi", "igpUrl", "TEXT");
        addColumn(db, "poi", "igpBtn", "TEXT");
        addColumn(db, "poi", "igpAudio", "TEXT");
    }

    private void addBuyForOlUseColumn(SQLiteDatabase db) {
        addColumn(db, "tour", "buyForOlUse", "INTEGER DEFAULT 0");
    }

    private void addHtmlDetailsColumns(SQLiteDatabase db) {
        addColumn(db, "city", "htmlDetails", "INTEGER DEFAULT 0");
        addColumn(db, "poi", "address", "TEXT");
        addColumn(db, "tour", "lastModified", "INTEGER");
    }

    /**
     * Alter CITY table:
     add column status: default NONE
     add column languages (TEXT)
     add column attractions (TEXT)
     Alter TOUR table:
     add column languages (TEXT)
     add column sessionKey (TEXT)
     Then clears the store modification keys and rebuilds the city attractions.
     */
    private void addCityStatusColumns(SQLiteDatabase db) {
        // statusColumnType is NOT NULL with a default, which SQLite requires when a NOT NULL
        // column is added to a table that may already hold rows.
        addColumn(db, "city", "status", statusColumnType);
        addColumn(db, "city", "languages", "TEXT");
        addColumn(db, "city", "attractions", "TEXT");

        String tourFields[] = new String[]{"languages", "sessionKey"};
        for(String f : tourFields) {
            addColumn(db, "tour", f, "TEXT");
        }
        deleteKeyValues(db, "STORE_MODIFICATION_LAST_CHECKED", "STORE_LAST_MODIFIED");
        new CityAttractionIndexer(db).rebuild();
    }


    private void addRoamingRefsAndRadius(SQLiteDatabase db) {
        addColumn(db, "tour", "roamingPoiRefs", "TEXT");
        addColumn(db, "city", "radius", " INTEGER DEFAULT 30000");
    }

    private void addPoiRankColumn(SQLiteDatabase db) {
        addColumn(db, "poi", "rank", "INTEGER DEFAULT 0");
    }

    private void createSearchIndexes(SQLiteDatabase db) {
        // Each old index is dropped with IF EXISTS, so a name that was never created raises no
        // error.
        dropIndexes(db, "idx_poi_city_dist", "idx_poi_city_dist_name", "idx_poi_city_cat_dist_name", "idx_poi_city_distts",
                "idx_tour_city_dist", "idx_tour_city_dist_name", "idx_tour_city_distts");
        createLatLonIndexes(db);
    }

    private void createLatLonIndexes(SQLiteDatabase db) {
        createIndex(db, "idx_poi_lat", "poi", new String[]{"lat"});
        createIndex(db, "idx_poi_lon", "poi", new String[]{"lon"});
    }

    private void addViatorUrlColumn(SQLiteDatabase db) {
        addColumn(db, "city", "viatorUrl", "TEXT");
    }

    private void createBundleTourIndex(SQLiteDatabase db) {
        createIndex(db, "idx_bundletour_bundle_ref", "bundle_tour", "id");
    }

    /**
     * Built once from DownloadLevel.NONE's string form, so city rows, existing and new, default to
     * that level.
     */
    private final static String statusColumnType = "INTEGER NOT NULL DEFAULT " + DownloadLevel.NONE;
    private void addHiddenAndRoamingColumns(SQLiteDatabase db) {
        //bundle hidden default 0, poi roaming default 1, poi and tour icon+marker: string
        addColumn(db, "bundle", "hidden", "INTEGER DEFAULT 0");
        addColumn(db, "poi", "roaming", "INTEGER DEFAULT 1");
        addColumn(db, "poi", "icon", "TEXT");
        addColumn(db, "poi", "marker", "TEXT");
        addColumn(db, "tour", "icon", "TEXT");
        addColumn(db, "tour", "marker", "TEXT");
    }
}
