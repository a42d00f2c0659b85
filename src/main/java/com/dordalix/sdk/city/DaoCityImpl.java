/*
 * Reads and writes the city table and its city_info side table through the DatabaseRepository
 * helpers. The POI display level is stored as an integer in the status column. A set of ids is
 * stored as a JSON list in the attractions column, and map ids go into city_info.voiceRef.
 * findNearest first narrows rows with a SQL radius filter, then checks each candidate's distance
 * against that city's own radius column. The delete methods only set the shouldBeImportedFromStore
 * flag and never remove rows.
 */
package com.dordalix.sdk.city;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.InClauseBuilder;
import com.dordalix.sdk.db.filter.AndCondition;
import com.dordalix.sdk.db.filter.SqlConditions;
import com.dordalix.sdk.geo.GeoUtils;
import com.dordalix.sdk.util.ResultIterable;
import com.dordalix.sdk.util.ValueCursorIterator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class DaoCityImpl extends DatabaseRepository implements CityDao {
    private final ObjectMapper mapper;

    @Inject
    public DaoCityImpl(DatabaseProvider db, ObjectMapper mapper) {
        super(db);
        this.mapper = mapper;
    }

    @Override
    public City findById(long id) {
        return findById("city", id, City.class);
    }

    @Override
    public PoiDisplayLevel getPoiLevel(long id) {
        // The Integer result is unboxed to int, so a missing value would throw
        // NullPointerException before fromValue runs.
        int poiLevelValue = findColumnById("city", "status", id, Integer.class);
        return PoiDisplayLevel.fromValue(poiLevelValue);
    }

    @Override
    public void setPoiLevel(PoiDisplayLevel level, long id) {
        final ContentValues values = new ContentValues();
        values.put("status", level.getValue());
        updateById("city", values, id);
    }

    @Override
    public void setCampaignBlacklist(long cityId, Collection<Long> ids){
        // Stored and new ids are merged in a set, so duplicates collapse. For example, stored
        // [1,2] plus ids [2,3] gives {1,2,3}. A HashSet keeps no order, so the JSON order is not
        // fixed.
        final Set<Long> value = new HashSet<>(getNeighbourIds(cityId));
        value.addAll(ids);
        ContentValues values = new ContentValues();
        values.put("attractions", toJson(value));
        updateById("city", values, cityId);
    }

    @Override
    public List<Long> getNeighbourIds(long cityId) {
        String json = findColumnById("city", "attractions", cityId, String.class);
        return fromJson(json);
    }

    private String toJson(Object value){
        try {
            // If serialization fails, null is returned and the attractions column is written as
            // null.
            return mapper.writeValueAsString(value);
        } catch (JsonProcessingException ignored) {}
        return null;
    }

    private List<Long> fromJson(String json) {
        try {
            // The anonymous TypeReference keeps the List<Long> element type for Jackson. Any
            // failure, including null or malformed JSON, gives an empty list instead.
            return mapper.readValue(json, new TypeReference<List<Long>>() {});
        } catch (Exception ignored) {}

        return Collections.emptyList();
    }

    @Override
    public void insert(ContentValues values) {
        upsertById("city", values);
    }

    @Override
    public ResultIterable<String> getMapId(long cityId) {
        // The cursor is handed to ValueCursorIterator, and this method does not close it.
        Cursor cursor = queryByColumnId("city_info", new String[]{"voiceRef"}, "city", cityId);
        return new ValueCursorIterator<>(cursor, String.class);
    }

    @Override
    public void setMapId(long cityId, String mapId){
        ContentValues cv = new ContentValues(2);
        cv.put("city", cityId);
        cv.put("voiceRef", mapId);
        insertIgnoringConflict("city_info", cv);
    }

    @Override
    public City findNearest(double lat, double lon, double scale) {
        Cursor result = buildNearbyCursor(lat, lon, scale);
        try {
            // An empty result returns null without scanning. The finally block closes the cursor
            // in both cases, so pickNearest must build its City before returning.
            return result.moveToFirst() ? pickNearest(result, lat, lon) : null;
        } finally{
            result.close();
        }
    }

    protected Cursor buildNearbyCursor(double lat, double lon, double scale){
        AndCondition searchFilter = SqlConditions.withinRadius("lat", "lon", lat, lon, scale);

        // find all the cities that are within that radius
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setDistinct(true);
        builder.setTables("city");
        // DISTINCT over city.* drops duplicate rows from the SQL radius filter before the
        // in-memory check.
        return builder.query(readableDatabase(), new String[]{"city.*"}, selectionClause(searchFilter), selectionArgs(searchFilter), null, null, null);
    }

    private City pickNearest(Cursor result, double lat, double lon) {
        // pick the nearest city that's actually within the radius
        int bMin = Integer.MAX_VALUE;
        int indexToUse = -1;

        int latIndex = result.getColumnIndex("lat");
        int lonIndex = result.getColumnIndex("lon");
        int radIndex = result.getColumnIndex("radius");

        // do-while is used because the caller's moveToFirst already placed the cursor on the first
        // row.
        do{
            int dist = GeoUtils.distance(lat, lon, result.getDouble(latIndex), result.getDouble(lonIndex));
            // A row must beat the best distance so far and also lie inside its own radius. For
            // example, with (distance, radius) rows (500,400), (800,1000) and (600,700): the first
            // is rejected, the second sets bMin to 800, and the third replaces it with 600.
            if(dist < bMin && dist < result.getInt(radIndex)) {
                indexToUse = result.getPosition();
                bMin = dist;
            }
        }while(result.moveToNext());

        // -1 means no candidate lay within its own radius, so the method returns null.
        if (indexToUse > -1){
            result.moveToPosition(indexToUse);
            return new City(result);
        }

        return null;
    }

    @Override
    public void deleteByIds(Collection<Long> ids) {
        // An empty collection skips the update entirely.
        if (!ids.isEmpty())
            updateImportFlag(0, InClauseBuilder.inClause("_id", ids));
    }

    private void updateImportFlag(int flag, String selection) {
        ContentValues cv = new ContentValues(1);
        cv.put("shouldBeImportedFromStore", flag);
        updateWhere("city", cv, selection, null);
    }

    @Override
    public void deleteAll() {
        // Sets the flag to 1 with no selection, while deleteByIds sets it to 0 for the chosen ids.
        updateImportFlag(1, (String)null);
    }
}
