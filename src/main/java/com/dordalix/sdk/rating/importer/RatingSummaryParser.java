/*
 * Reads one rating summary record with its rating and counts, renaming the JSON key ratable to the
 * column ratableId.
 */
package com.dordalix.sdk.rating.importer;

import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.importer.JsonRecordParser;

/**
 * Parses one rating summary record.
 */

public class RatingSummaryParser extends JsonRecordParser {
    private static final String[] SUMMARY_FIELDS = {"rating", "numOfRatings", "numOfComments"};


    public RatingSummaryParser(JsonParser parser) {
        super(SUMMARY_FIELDS, parser);
        columnMap.put("ratable", "ratableId");
    }

}
