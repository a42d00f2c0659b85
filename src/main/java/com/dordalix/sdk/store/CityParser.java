/*
 * Parses one city record at a time for the city importer. Listed property keys are handled by the
 * base parser, while id and country are handled in skipField. A required id other than -1 stops
 * every record whose id differs. The country is kept so the importer can call matchesCountry after
 * parsing.
 */
package com.dordalix.sdk.store;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.importer.JsonRecordParser;

import java.io.IOException;

public class CityParser extends JsonRecordParser {

    private final String expectedCountry;
    private final long expectedId;

    private String country;

    public CityParser(JsonParser parser, String acceptedCountryCode, long expectedId) {
        super(propertyKeys, parser);
        this.expectedCountry = acceptedCountryCode;
        this.expectedId = expectedId;

        columnMap.put("viatorUrl", "externalShopUrl");
    }


    @Override
    public void reset() {
        super.reset();
        // Cleared for each record so a city without a country field never inherits the previous
        // city's country.
        country = "";
    }

    @Override
    protected void skipField(String field) throws JsonParseException, IOException {
        if ("id".equals(field)) {

            long cityId = parser.getLongValue();
            // -1 turns the filter off; e.g. expectedId 42 stops a record with id 7 but stores id
            // 42 under _id.
            if (expectedId != -1l && cityId != expectedId) {
                stop();
            } else {
                values.put("_id", cityId);
            }
        } else if ("country".equals(field)) {

            country = parser.getText();
        } else {
            parser.skipChildren();
        }
    }

    private static final String[] propertyKeys = new String[] {
        "name", "lat", "lon", "html", "externalShopUrl", "radius", "languages", "htmlDetails", "mapId",
        "roamingBundle"
    };

    public boolean matchesCountry() {
        // False whenever no country code was accepted, even if the record's country is empty as
        // well.
        return !TextUtils.isEmpty(expectedCountry)
                && expectedCountry.equals(country);
    }

}
