/*
 * Writes into each tour's pois column a JSON array of the poiRef values from showPoi commands in
 * that tour's nodes. Nodes whose commands text contains showPoi are read sorted by tour, so each
 * tour's rows arrive together. Refs accumulate in one array that is flushed to the tour row when
 * the tour id changes and once after the last row. Tours without any such ref are left untouched.
 */
package com.dordalix.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.dordalix.sdk.db.filter.SqlConditions;

public class TourPoiRefWriter {
    private final SQLiteDatabase database;

    ObjectMapper mapper;

    public TourPoiRefWriter(final SQLiteDatabase database) {
        this.database = database;
        this.mapper = new ObjectMapper();
    }

    public void linkPoisToTours() {
        final String selection = buildCommandsQuery();
        final String[] projection = { "commands", "tour" };
        final String sortOrder = "tour";

        final Cursor cursor = database.query("node", projection, selection, null, null, null, sortOrder);

        try {
            // -1 marks that no tour has been seen yet; the first flush gets a null array and
            // writes nothing.
            long prevTourId = -1;
            ArrayNode poisPerTour = null;

            while (cursor.moveToNext()) {
                final long tourId = cursor.getLong(1);
                if (tourId != prevTourId) {
                    // Rows for tours 3, 3, 7 flush tour 3 when 7 arrives; tour 7 is flushed after
                    // the loop.
                    saveTourPois(prevTourId, poisPerTour);
                    prevTourId = tourId;
                    poisPerTour = mapper.createArrayNode();
                }

                final JsonNode commands = parseTree(cursor.getString(0));
                appendShowPoiRefs(commands, poisPerTour);
            }

            saveTourPois(prevTourId, poisPerTour);
        } finally {
            cursor.close();
        }
    }

    private String buildCommandsQuery() {
        final StringBuilder sb = new StringBuilder();
        SqlConditions.containsText("commands", "showPoi").appendTo(sb);
        return sb.toString();
    }

    private JsonNode parseTree(String jsonString) {
        try {
            return mapper.readTree(jsonString);
        } catch (final Exception e) {
            // Unparseable commands become an empty array and contribute no refs.
            return mapper.createArrayNode();
        }
    }

    private void appendShowPoiRefs(JsonNode commandList, ArrayNode poiList) {
        for (JsonNode n : commandList) {
            if (isShowPoi(n)) {
                // Duplicates are kept, in node and command order.
                poiList.add(getPoiRef(n));
            }
        }
    }

    private boolean isShowPoi(final JsonNode jsonNode) {
        return "showPoi".equals(jsonNode.get("type").textValue());
    }

    private long getPoiRef(final JsonNode jsonNode) {
        final JsonNode poiRef = jsonNode.get("poiRef");
        return poiRef.asLong();
    }

    private void saveTourPois(long tourId, ArrayNode poisOfTour) {
        if (poisOfTour != null && poisOfTour.size() > 0) {
            final ContentValues cv = new ContentValues();
            cv.put("pois", poisOfTour.toString());
            database.update("tour", cv, "_id=" + tourId, null);
        }
    }
}
