/*
 * Rebuilds each city's attraction list from its downloaded tours. loadTours records the city of
 * every tour at or above the GRAPH level in cityByTour and merges the tour's roaming POI refs into
 * that city's set in poisByCity. loadNodeCommands then adds the poiRef of each showPoi command
 * found in those tours' nodes. writeAttractions stores each city's set as a JSON array in its city
 * row with status ALL_POIS. The maps filled by the first step are read by the later ones, so the
 * steps must run in that order.
 */
package com.dordalix.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.city.PoiDisplayLevel;
import com.dordalix.sdk.content.DownloadLevel;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Indexes the attractions for all installed cities.
 */
public class CityAttractionIndexer {
    private static final String TAG = CityAttractionIndexer.class.getCanonicalName();
    
    // poi refs by city id
    private final Map<Long, Set<Long>> poisByCity = new HashMap<Long, Set<Long>>(10);
    // city id by tour id
    private final Map<Long, Long> cityByTour = new HashMap<Long, Long>(20);
    
    private final SQLiteDatabase database;
    
    private final ObjectMapper mapper;

    public CityAttractionIndexer(final SQLiteDatabase database) {
        this.database = database;
        mapper = new ObjectMapper();
    }

    /**
     * Runs the steps in the order they depend on; the maps are never cleared, so a second call on
     * the same instance keeps the refs collected before.
     */
    public void rebuild() {
        loadTours();
        loadNodeCommands();
        writeAttractions();
    }

    protected void loadTours() {
        final String[] projection = new String[] {
                "_id",
                "roamingPoiRefs",
                "city",
        };
        
        // Tours below the GRAPH download level are never registered, so neither they nor their
        // nodes reach any city.
        final String selection = "status>=" + DownloadLevel.GRAPH;
        
        final Cursor cursor = database.query("tour", projection, selection, null, null, null, null);
        
        try {
            while (cursor.moveToNext()) {
                // A null or unparseable roaming list becomes an empty list, so the tour is still
                // registered for the node scan.
                final List<Long> tourRefs = parseList(cursor.getString(1));

                addCityPois(cursor.getLong(2), cursor.getLong(0), tourRefs);
            }
        } finally {
            cursor.close();
        }
    }
    
    /**
     * Merges per city: tours 5 and 6 of city 1 with refs [10, 11] and [11, 12] leave city 1 with
     * {10, 11, 12}.
     */
    protected void addCityPois(long cityId, long tourId, List<Long> roamingPoiRefs) {
        cityByTour.put(tourId, cityId);
        
        // add roaming poi refs for future consolidation with tour poi refs
        Set<Long> poiRefs = poisByCity.get(cityId);
        if (poiRefs == null) {
            poisByCity.put(cityId, new HashSet<Long>(roamingPoiRefs));
        } else {
            poiRefs.addAll(roamingPoiRefs);
        }
    }

    private void loadNodeCommands() {
        final String[] projection = new String[] {
                "commands",
                "tour",
        };
        
        // Only tours registered by loadTours are scanned, which is what lets collectPoiRefs find a
        // city and a set for every node row.
        final String selection = InClauseBuilder.inClause("tour", cityByTour.keySet());
        
        final Cursor cursor = database.query("node", projection, selection, null, null, null, null);
        
        try {
            while (cursor.moveToNext()) {
                parseCommands(cursor.getString(0), cursor.getLong(1));
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Any exception while parsing or reading a command is swallowed; refs added before it stay and
     * the node's remaining commands are dropped.
     */
    private void parseCommands(final String command, final long tourId) {
        try {
            // skip nodes that cannot contain a showPoi command; false positives are harmless
            if (command.contains("showPoi")) {
                final JsonNode tree = mapper.readTree(command);
                collectPoiRefs(tree, tourId);
            }
        } catch (Exception ignored) {
        }
    }

    private void collectPoiRefs(final JsonNode tree, final long tourId) {
        // city id for tour
        final Long cityId = cityByTour.get(tourId);
        
        // poi refs for city
        final Set<Long> poiRefs = poisByCity.get(cityId);

        for (JsonNode n : tree) {
            if (isShowPoi(n)) {
                final long poiRef = getPoiRef(n);
                poiRefs.add(poiRef);
            }
        }
    }

    protected boolean isShowPoi(final JsonNode jsonNode) {
        // A command without a type field throws here, which parseCommands catches; a non-text type
        // gives null and so false.
        return "showPoi".equals(jsonNode.get("type").textValue());
    }

    protected long getPoiRef(final JsonNode jsonNode) {
        final JsonNode poiRef = jsonNode.get("poiRef");
        return poiRef.asLong();
    }

    /**
     * One ContentValues is reused: status is set once and attractions is overwritten for each city
     * before its update.
     */
    private void writeAttractions() {
        final ContentValues cv = new ContentValues(2);
        
        // store the poi refs of each city as a JSON array and mark the city as showing all pois
        cv.put("status", PoiDisplayLevel.ALL_POIS.toString());
        
        for (final Map.Entry<Long, Set<Long>> entry : poisByCity.entrySet()) {
            try {
                // A set {10, 11, 12} is written as a JSON array like [10,11,12], in the HashSet's
                // iteration order.
                final String poiRefsJson = toJson(entry.getValue());
                cv.put("attractions", poiRefsJson);
                
                final Long cityId = entry.getKey();
                
                if (1 == AbstractDatabaseHelper.updateById(database, "city", cv, cityId)) {
                    Log.v(TAG, "City updated installed pois: " + poiRefsJson);
                } else {
                    Log.e(TAG, "City update failed city: " + cityId);
                }
            } catch (JsonProcessingException ignored) {
            }
        }
    }
    
    private String toJson(Object value) throws JsonProcessingException {
        return mapper.writeValueAsString(value);
    }
    
    /**
     * Returns an immutable empty list when the JSON is null, malformed or not an array;
     * addCityPois only copies from it.
     */
    private <T> List<T> parseList(String json) {
        try {
            return mapper.readValue(json, new TypeReference<List<T>>(){});
        } catch (final Exception ignored) {
            return Collections.emptyList();
        }
    }
}
