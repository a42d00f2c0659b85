/*
 * Parses one tour record for TourStoreImporter. On top of the city filter in OwnershipParser,
 * skipField stores the city id and ownership and keeps media as a JSON string. Each record starts
 * with a zoom level of 14 and the given languages. When the record's id is already in the cityIds
 * set, getValues drops the basic text and size fields before handing the values on.
 */
package com.dordalix.sdk.store;

import android.content.ContentValues;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Set;

public class TourParser extends OwnershipParser {

    private final Set<Long> cityIds;
    private final String languages;

    public TourParser(JsonParser parser, boolean ownershipGranted, Set<Long> cityIds,
                      Set<Long> ownedCityIds, String languages, long requiredCityId) {
        super(tourKeys, parser, ownershipGranted, ownedCityIds, requiredCityId);
        this.cityIds = cityIds;
        this.languages = languages;

        columnMap.put("id", "_id");
    }

    @Override
    public void reset() {
        super.reset();
        // Preset before fields are read; since both keys are in tourKeys, a record's own value can
        // replace them.
        values.put("birdsEyeZoomLevel", 14);
        values.put("languages", languages);
    }

    @Override
    protected void skipField(String field) throws JsonParseException, IOException {
        if ("cityId".equals(field)) {
            long cityId = parser.getLongValue();
            setCityId(cityId);
            if (!isStopped()) {
                values.put("city", cityId);
                if (isOwned()) {
                    // Unlike ProductParser, an owned city only sets ownership and no purchase
                    // code.
                    values.put("ownership", 1);
                }
            }
        } else if ("media".equals(field)) {
            JsonNode images = parser.readValueAsTree();
            values.put("media", images.toString());
        } else {
            parser.skipChildren();
        }
    }

    private static final String[] tourKeys = new String[] {
            "name", "shortDesc", "longDesc", "duration", "length",
            "birdsEyeLat", "birdsEyeLon", "birdsEyeZoomLevel",
            "startPathRef", "startLat", "startLon",
            "videoId", "html", "icon", "marker", "languages", "buyForOlUse"
    };

    // fields left untouched for tours that are already stored
    private static final String[] basicKeys = new String[] {
        "name", "shortDesc", "longDesc", "duration", "length"
    };

    public boolean isInCity() {
        // TourStoreImporter fills cityIds from tourModel.getTourIds(), so this tests the record's
        // id against those ids.
        return cityIds.contains(getId());
    }

    private void removeBasicKeys() {
        for (String key : basicKeys) {
            values.remove(key);
        }
    }

    @Override
    public ContentValues getValues() {
        if (isInCity()) {
            removeBasicKeys();
        }
        return super.getValues();
    }

}
