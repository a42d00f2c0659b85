/*
 * Reads and writes bundle rows and their links to tours and tags through the inherited
 * DatabaseRepository helpers. The bundle_tour table keeps each link under both the bundle's
 * numeric row id (bundleId) and its string id (id), so lookups can start from either key. Several
 * finders chain through these, for example city to bundle row ids to tour ids. City queries show a
 * bundle only when it is not hidden or is owned under a purchase code other than IMPLICIT. The
 * insert path of upsertBundle and every updateStatusBelow call notify ProviderContract.bundleUri.
 */
package com.dordalix.sdk.bundle.dao;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.dordalix.sdk.Columns;
import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleLink;
import com.dordalix.sdk.city.Identifiable;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.InClauseBuilder;
import com.dordalix.sdk.db.filter.AndCondition;
import com.dordalix.sdk.db.filter.Condition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.db.table.BundleColumns;
import com.dordalix.sdk.db.table.BundleTagTable;
import com.dordalix.sdk.poi.PoiRecord;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.util.ConstructorCursorIterator;
import com.dordalix.sdk.util.ResultIterable;
import com.dordalix.sdk.util.ValueCursorIterator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Default implementation of {@link BundleDao}
 */
public class DaoBundleImpl extends DatabaseRepository implements BundleDao {

    /**
     * Single-column projection that reads tour ids out of bundle_tour through queryIds.
     */
    private static final String[] TOUR_COLUMNS = {"tourId"};
    /**
     * Projection of bundle_tour.bundleId, which holds bundle row ids rather than string ids.
     */
    private static final String[] BUNDLE_ID_COLUMNS = {"bundleId"};
    /**
     * Projection for mapTourIdsById: column 0 is the tour id and column 1 is the string bundle id.
     */
    private static final String[] TOUR_ID_AND_ID_COLUMNS = {"tourId", "id"};

    /**
     * Injection constructor; the provider goes to DatabaseRepository, which supplies the query and
     * update helpers used below.
     */
    @Inject
    DaoBundleImpl(DatabaseProvider dbProvider) {
        super(dbProvider);
    }

    @Override
    public Long[] findTourIdsByBundleIds(String... bundleIds) {
        // String ids are bound as ? arguments against bundle_tour.id, one placeholder for each id.
        return queryTourIds(InClauseBuilder.placeholderInClause(bundleIds.length, "id"), bundleIds);
    }

    @Override
    public Long[] findTourIdsByBundleRowIds(Long... bundleRowIds) {
        // Row ids are numbers, so they are written straight into the clause and no selection
        // arguments are passed.
        return queryTourIds(InClauseBuilder.inClause("bundleId", bundleRowIds), null);
    }

    /**
     * Shared by both tour-id finders; returns the tourId of every matching bundle_tour row as
     * Longs.
     */
    public Long[] queryTourIds(String selection, String[] selectionArgs) {
        return queryIds("bundle_tour", TOUR_COLUMNS, selection, selectionArgs);
    }

    @Override
    public void setOwnershipForTours(boolean owned, Long... tourIds) {
        ContentValues content = new ContentValues(1);
        content.put("ownership", owned ? 1 : 0);
        // The ownership test is glued in front of the column name, so the clause built from it
        // starts with that test. Only tours below the new state change: owned=true turns 0 into 1,
        // while owned=false matches only ownership below 0.
        String ownership = ownershipClause(owned ? 1 : 0);
        String selection = InClauseBuilder.inClause(ownership + "_id", tourIds);
        updateWhere("tour", content, selection, null);
    }

    /**
     * Builds the prefix "ownership<N AND ". The trailing AND needs a column name joined after it.
     */
    private String ownershipClause(int ownershipState) {
        return "ownership<" + ownershipState + " AND ";
    }

    @Override
    public void setOwnershipByPurchaseCode(boolean owned, String purchaseCode, String... bundleIds) {
        // Applies the same below-the-new-state rule as setOwnershipForTours, but to bundle rows,
        // and also stores the given purchase code.
        String ownershipClause = ownershipClause(owned ? 1 : 0);
        int ownedState = owned ? 1 : 0;
        updateBundlesPurchase(ownershipClause, ownedState, purchaseCode, bundleIds);
    }

    @Override
    public void updateImplicitOwnership(boolean owned, String... bundleIds) {
        // Only bundles still at ownership 0 are touched, so rows already at 1 keep their existing
        // purchase code.
        String ownershipClause = "ownership = 0 AND ";
        int ownedState = owned ? 1 : 0;
        updateBundlesPurchase(ownershipClause, ownedState, "IMPLICIT", bundleIds);
    }

    /**
     * Writes purchaseCode and ownership on bundles whose string id is listed and that also pass
     * ownershipClause. The clause is glued in front of "id" the same way as for tours.
     */
    private void updateBundlesPurchase(String ownershipClause, int ownedState, String purchaseCode, String... bundleIds) {
        ContentValues values = new ContentValues(2);
        values.put("purchaseCode", purchaseCode);
        values.put("ownership", ownedState);
        String idClause = ownershipClause + "id";
        String selection = InClauseBuilder.placeholderInClause(bundleIds.length, idClause);
        String[] selectionArgs = bundleIds;
        updateWhere("bundle", values, selection, selectionArgs);
    }

    @Override
    public void setLanguage(long bundleRowId, String language) {
        ContentValues values = new ContentValues(1);
        values.put("lang", language);
        updateById("bundle", values, bundleRowId);
    }

    @Override
    public Long[] findBundleIdsByTourIds(Long... tourIds) {
        // Returns bundle row ids, because bundle_tour.bundleId stores row ids.
        String selection = InClauseBuilder.inClause("tourId", tourIds);
        return queryBundleIds(selection, null);
    }

    private Long[] queryBundleIds(String selection, String[] selectionArgs) {
        return queryIds("bundle_tour", BUNDLE_ID_COLUMNS, selection, selectionArgs);
    }

    @Override
    public Map<String, Set<Long>> mapTourIdsById(Long... bundleRowIds) {
        Map<String, Set<Long>> map = new HashMap<String, Set<Long>>();

        String selection = InClauseBuilder.inClause("bundleId", bundleRowIds);
        // Distinct rows drop repeated pairs, and each tour id is grouped under the string bundle
        // id from column 1. For example, rows (7,"a") and (9,"a") give {"a": {7, 9}}.
        Cursor cursor = queryDistinct(true, "bundle_tour", TOUR_ID_AND_ID_COLUMNS, selection, null,
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String bundleId = cursor.getString(1);
                addToSetMap(map, id, bundleId);
            }
        } finally {
            cursor.close();
        }
        return map;
    }


    /**
     * Creates the set the first time a key is seen; a repeated value collapses in the HashSet.
     */
    private void addToSetMap(Map<String, Set<Long>> map, Long value, String key) {
        Set<Long> set = map.get(key);
        if (set == null) {
            set = new HashSet<Long>();
            map.put(key, set);
        }
        set.add(value);
    }

    /**
     * Row ids of the city's visible bundles, ordered by name.
     */
    public Long[] findBundleIdsByCity(long cityId) {
        Cursor cursor = queryBundlesByCity(cityId, Columns.idProjection);
        ValueCursorIterator<Long> result = new ValueCursorIterator<Long>(cursor, Long.class);
        return result.toArray();
    }

    @Override
    public ResultIterable<Bundle2> getBundlesByCity(long cityId) {
        // The cursor is not closed here; it is handed to the returned iterable, which builds a
        // Bundle2 from each row.
        Cursor cursor = queryBundlesByCity(cityId, BundleColumns.projection);
        return new ConstructorCursorIterator<Bundle2>(cursor, Bundle2.class);
    }

    /**
     * Shared by both city queries: the city must equal cityId and the bundle must pass the
     * visibility condition.
     */
    private Cursor queryBundlesByCity(long cityId, String[] projections) {
        // ordered by bundle name
        return queryWhereSelection("bundle", projections,
                SqlConditions.and(
                        SqlConditions.equalTo("city", cityId),
                        buildVisibilityCondition()
                ), "name");
    }

    /**
     * A bundle is visible when hidden is zero, or when it has ownership 1 under a purchase code
     * other than IMPLICIT. A hidden bundle that is owned only implicitly stays out.
     */
    private Condition buildVisibilityCondition() {
        final AndCondition ownedBundles = buildImplicitOwnershipCondition();
        return SqlConditions.or(SqlConditions.isZero("hidden"), ownedBundles);
    }

    private AndCondition buildImplicitOwnershipCondition() {
        return SqlConditions.and(
                SqlConditions.equalTo("ownership", 1),
                SqlConditions.notEqualTo("purchaseCode", (Object) "IMPLICIT")

        );
    }

    @Override
    public Long[] findTourIdsByCity(long cityId) {
        Long[] bundleIds = findBundleIdsByCity(cityId);
        // With no bundles, the empty array is returned as is, so no IN clause is built from zero
        // ids.
        return bundleIds.length > 0 ? findTourIdsByBundleRowIds(bundleIds) : bundleIds;
    }

    @Override
    public Long[] findCompletedBundleIds() {
        // Returns, as Longs, the city column of each bundle whose status equals
        // DownloadLevel.COMPLETE.
        return queryIds("bundle", new String[]{"city"}, "status = " + DownloadLevel.COMPLETE, null);
    }

    @Override
    public Bundle2 findBundleByIdWithColumns(String bundleId, String[] columns) {
        // A null or empty id returns null without a query. findBundleForCity relies on this when a
        // city has no roaming bundle.
        if (TextUtils.isEmpty(bundleId)) {
            return null;
        }
        Cursor cursor = queryWithOrder("bundle", columns, "id=?", new String[]{bundleId},
                null);
        try {
            Bundle2 result = null;
            // Only the first matching row is read, and the finally block closes the cursor on
            // every path.
            if (cursor.moveToFirst()) {
                result = new Bundle2(cursor);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public Bundle2 findBundleById(String bundleId) {
        return findBundleByIdWithColumns(bundleId, BundleColumns.projection);
    }

    @Override
    public Bundle2 findBundleByRowId(long bundleRowId) {
        return findById("bundle", bundleRowId, Bundle2.class);
    }

    @Override
    public Bundle2 findBundleForCity(long cityId) {
        // Prefers the bundle named by the city's roamingBundle column. When that is absent or
        // unknown, it falls back to the visible bundle with the most tours.
        String bundleId = getRoamingBundleId(cityId);
        Bundle2 bundle = findBundleById(bundleId);
        if (bundle == null) {
            bundle = findTopBundleForCity(cityId);
        }
        return bundle;
    }

    private Bundle2 findBundleForPoi(long poiId) {
        // Joins tour to tour_pois on the tour's _id and keeps tours that contain poiId. Ordering
        // by priceInCents ascending means the cheapest such tour's bundleRef decides the bundle.
        Cursor cursor = readableDatabase().rawQuery(SQLiteQueryBuilder.buildQueryString(false,
                "tour,tour_pois", new String[]{"tour.bundleRef"},
                "tour._id=tourId AND poiId=" + poiId, null, null,
                "priceInCents", null), null);
        try {
            // Returns null when no tour contains the POI, or when the referenced bundle is not
            // found.
            return cursor.moveToNext() ? findBundleById(cursor.getString(0)) : null;
        } finally {
            cursor.close();
        }
    }

    private Bundle2 findTopBundleForCity(long cityId) {
        AndCondition condition = SqlConditions.and(SqlConditions.equalTo("city", cityId),
                buildVisibilityCondition());
        // "Limit 1" is appended to the ordering text, so only the visible bundle with the highest
        // tour_count comes back.
        Cursor cursor = queryWhereSelection("bundle", BundleColumns.projection, condition,
                "tour_count DESC Limit 1");
        try {
            return cursor.moveToFirst() ? new Bundle2(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    private String getRoamingBundleId(long cityId) {
        // Reads the roamingBundle column of the city row with that id.
        return findColumnById("city", "roamingBundle", cityId, String.class);
    }

    private ResultIterable<Bundle2> queryBundles(String selection, String[] selectionArgs) {
        // A null projection selects every column; the cursor is handed to the iterable without
        // being closed.
        Cursor cursor = queryWithOrder("bundle", null, selection, selectionArgs, null);
        return new ConstructorCursorIterator<Bundle2>(cursor, Bundle2.class);
    }

    @Override
    public ResultIterable<Bundle2> findBundlesByIds(String... ids) {
        return queryBundles(InClauseBuilder.placeholderInClause(ids.length, "id"), ids);
    }

    @Override
    public Long findBundleRowId(String id) {
        String selection = "id=?";
        String[] selectionArgs = {id};
        Long[] ids = queryIds("bundle", Columns.idProjection, selection, selectionArgs);
        // Returns the first matching row id, or null when no bundle has that string id. saveBundle
        // uses the null to choose between insert and update.
        return ids.length > 0 ? ids[0] : null;
    }

    @Override
    public String[] findBundleIdsByPurchaseItemIds(String... purchaseItemIds) {
        String selection = InClauseBuilder.placeholderInClause(purchaseItemIds.length, "purchaseItemId");
        String[] selectionArgs = purchaseItemIds;
        // Returns the string ids of bundles whose purchaseItemId is among the arguments, one
        // placeholder for each argument.
        return queryStrings("bundle", "id", selection, selectionArgs);
    }

    @Override
    public ResultIterable<BundleLink> findTagsByBundleIds(Long... uniqueIds) {
        // The arguments are bundle row ids matched against bundle_tag.bundleId. The cursor goes
        // unclosed to the returned iterable.
        String selection = InClauseBuilder.inClause("bundleId", uniqueIds);
        Cursor cursor = queryWithOrder("bundle_tag", BundleTagTable.projection, selection, null, null);
        return new ConstructorCursorIterator<BundleLink>(cursor, BundleLink.class);
    }

    @Override
    public Intent createViewIntent(Bundle2 bundle) {
        if (bundle == null) {
            return null;
        }
        Uri data;
        // A bundle with exactly one tour opens that tour directly; any other count uses the
        // bundle's own URI. On the one-tour path, bundle_tour must hold a link for the bundle,
        // because element 0 is read directly.
        if (bundle.getTourCount() == 1) {
            Long[] tourIds = findTourIdsByBundleRowIds(bundle.getRowId());
            long tourId = tourIds[0];
            data = ProviderContract.buildTourUri(tourId);
        } else {
            data = bundle.getUri();
        }

        return new Intent(Intent.ACTION_VIEW, data);
    }

    @Override
    public void upsertBundle(String id, String username, String purchaseCode, String purchaseItemId,
                             String validationUrl, String languages) {
        // Every upsert sets ownership to 1 and overwrites username, purchaseCode, validationUrl
        // and languages.
        ContentValues values = new ContentValues();
        values.put("ownership", 1);
        values.put("username", username);
        values.put("purchaseCode", purchaseCode);
        values.put("validationUrl", validationUrl);
        values.put("languages", languages);
        // Zero updated rows means no bundle has this id yet, so the id is added and the row
        // inserted. The change notification is sent only on this insert path.
        if (updateBundleById(values, id) == 0) {
            values.put("id", id);
            insert("bundle", values);
            notifyChanged(ProviderContract.bundleUri);
        }
    }

    private int updateBundleById(ContentValues values, String id) {
        String selection = "id=?";
        String[] selectionArgs = {id};
        // Returns the number of rows changed, which upsertBundle tests for zero.
        return updateWhere("bundle", values, selection, selectionArgs);
    }

    @Override
    public void updateStatusBelow(int status, String... bundleIds) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        String idClause = InClauseBuilder.placeholderInClause(bundleIds.length, "id");
        // Status only ever moves up. With status 3, bundles at 1 become 3 and bundles at 5 stay at
        // 5. The notification below fires on every call, even when no row changed.
        String statusClause = "status" + " < " + status;
        String selection = idClause + " AND " + statusClause;
        updateWhere("bundle", values, selection, bundleIds);
        notifyChanged(ProviderContract.bundleUri);
    }

    @Override
    public long saveBundle(ContentValues bundle) {
        // The string id inside the values picks the row. An existing bundle is updated in place by
        // row id; otherwise the values are inserted. Either way the row id is returned.
        String id = bundle.getAsString("id");
        Long rowId = findBundleRowId(id);
        if (rowId == null) {
            rowId = insert("bundle", bundle);
        } else {
            updateById("bundle", bundle, rowId);
        }
        return rowId;
    }

    @Override
    public void addBundleTour(long bundleRowId, String bundleId, long tourId) {
        // Both keys are stored, so the link can be found by row id or by string id. Any
        // SQLiteConstraintException is dropped here, not only one caused by a repeated link, so
        // repeat calls have no effect.
        try {
            final ContentValues contentValues = new ContentValues(3);
            contentValues.put("bundleId", bundleRowId);
            contentValues.put("id", bundleId);
            contentValues.put("tourId", tourId);
            insert("bundle_tour", contentValues);
        } catch (SQLiteConstraintException e) {
            // Duplicate, ignore
        }
    }

    @Override
    public void addBundleTag(long bundleRowId, long tagId) {
        ContentValues values = new ContentValues(2);
        values.put("bundleId", bundleRowId);
        values.put("tagId", tagId);
        // Constraint failures are swallowed as in addBundleTour, so adding a known tag link again
        // does nothing.
        try {
            insert("bundle_tag", values);
        } catch (SQLiteConstraintException e) {
            // Duplicate, ignore
        }
    }

    @Override
    public Map<String, Long> getBundleIdToRowIdMap() {
        // Only bundles whose status is above DownloadLevel.ATTRACTIONS are included, and the map
        // is sized to the row count.
        Cursor cursor = queryWithOrder("bundle", new String[]{"id", "_id"},
                "status>" + DownloadLevel.ATTRACTIONS, null, null);
        try {
            Map<String, Long> result = new HashMap<String, Long>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The key is the string id from column 0; the value is the row id from column 1.
                result.put(cursor.getString(0), cursor.getLong(1));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public ResultIterable<String> getVisibleBundleIds() {
        String[] projection = {"id"};
        // Unlike the city queries, this keeps only bundles owned under a purchase code other than
        // IMPLICIT. It ignores the hidden flag and applies no ordering.
        Cursor cursor = queryWhereSelection("bundle", projection, buildImplicitOwnershipCondition(), null);
        return new ValueCursorIterator<String>(cursor, String.class);
    }

    @Override
    public Bundle2 resolveBundle(Identifiable item) {
        Bundle2 result = null;
        // Resolution order: a Bundle2 resolves to itself, a tour uses its bundleRef, and a POI
        // uses the bundle of the cheapest tour that contains it.
        if (item instanceof Bundle2) {
            result = (Bundle2) item;
        } else if (item instanceof TourRecord) {
            TourRecord tour = ((TourRecord) item);
            result = findBundleById(tour.getBundleRef());
        } else if (item instanceof PoiRecord) {
            PoiRecord poi = ((PoiRecord) item);
            result = findBundleForPoi(poi.getPoiId());
        }
        // When nothing is found, the item's own id is passed to findBundleForCity as a city id.
        // item must not be null, because a null falls through every instanceof check and reaches
        // getId here.
        if (result == null) {
            result = findBundleForCity(item.getId());
        }
        return result;
    }
}
