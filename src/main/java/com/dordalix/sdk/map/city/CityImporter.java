/*
 * Reads a JSON object whose field names are city ids and whose values are map ids from the shared
 * import parser, and stores each pair in the "city" table. importArray walks the tokens of that
 * one object and hands each pair to upsertCity. upsertCity updates the existing row for the id, or
 * inserts a new row when none matched, reusing a single ContentValues across all pairs.
 */
package com.dordalix.sdk.map.city;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.importer.JsonImportStep;

import java.io.IOException;

public class CityImporter implements JsonImportStep {
    private final SQLiteDatabase database;

    public CityImporter(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void importArray(JsonImportContext context) throws InterruptedException, IOException {
        JsonParser jsonParser = context.getParser();
        JsonToken first = jsonParser.nextToken();
        // If the next token does not open an object, nothing is consumed beyond that one token and
        // nothing is written.
        if (first != JsonToken.START_OBJECT) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        // Each pass starts on a field name: getText gives the city id, then one nextToken moves
        // onto the value, whose text is the map id, so values are read as single scalar tokens.
        for (JsonToken token = jsonParser.nextToken();
             token != JsonToken.END_OBJECT;
             token = jsonParser.nextToken()) {
            String cityId = jsonParser.getText();
            jsonParser.nextToken();
            String mapId = jsonParser.getText();
            upsertCity(cityId, mapId, contentValues);
        }
    }

    private void upsertCity(String cityId, String mapId, ContentValues contentValues) {
        contentValues.clear();
        // A non-numeric key makes parseLong throw NumberFormatException before any database call.
        long id = Long.parseLong(cityId);
        contentValues.put("_id", id);
        contentValues.put("mapId", mapId);
        // Example: key "42" with value "m7" runs an update of _id=42 to mapId "m7"; zero changed
        // rows means no such city, so the same values are inserted.
        int updated = database.update("city", contentValues, "_id=" + cityId, null);
        if (updated == 0) {
            database.insert("city", null, contentValues);
        }

    }
}
