/*
 * Turns one POI object at a time from a Jackson parser into column values for PoiImporter. It
 * renames some JSON keys to column names and, in reset, stamps every record with the city id. A
 * category field is looked up in categoryKeys, and an unknown category calls stop(), which makes
 * PoiImporter skip that record.
 */
package com.dordalix.sdk.poi.json;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.importer.JsonRecordParser;
import com.dordalix.sdk.poi.Poi.PoiCategory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PoiJsonRecordParser extends JsonRecordParser {
    private static final String[] FIELD_NAMES =
        {"title", "desc", "voiceRef", "lat", "lon", "radius", "roaming",
            "icon", "marker", "rank", "address", "igpBtn", "igpUrl", "igpAudio" };

    private final long cityId;

    /**
     * Each PoiCategory key maps to itself, plus one alias: "poicategory.restaurant" is stored as
     * the Food key.
     */
    private static Map<String, String> categoryKeys = buildCategoryKeys();

    private static Map<String, String> buildCategoryKeys() {
        Map<String, String> keys = new HashMap<>();
        for (PoiCategory category : PoiCategory.values()) {
            String key = category.getKey();
            keys.put(key, key);
        }
        keys.put("poicategory.restaurant", PoiCategory.Food.getKey());
        return keys;
    }

    public PoiJsonRecordParser(JsonParser parser, long cityId) {
        super(FIELD_NAMES, parser);
        this.cityId = cityId;

        // JSON field names -> database column names
        columnMap.put("id", "_id");
        columnMap.put("cityId", "city");
        columnMap.put("videoRef", "voiceRef");
        columnMap.put("media", "images");
    }

    @Override
    public void reset() {
        super.reset();

        values.put("city", cityId);
    }

    @Override
    protected void skipField(String name) throws JsonParseException, IOException {
        if ("category".equals(name)) {
            putCategory(parser.getText());
        }
    }

    private void putCategory(String jsonKey) {
        String category = categoryKeys.get(jsonKey);

        // Any string missing from the map stops the record; a record with no category field is
        // never stopped here.
        if (category == null) {
            stop();
        } else {
            values.put("category", category);
        }
    }
}
