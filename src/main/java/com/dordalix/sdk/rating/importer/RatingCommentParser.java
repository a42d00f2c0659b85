/*
 * Reads rating comment records, keeping the listed fields and renaming the JSON keys ratable,
 * imeiHash and nick to the columns ratableId, clientId and nickname.
 */
package com.dordalix.sdk.rating.importer;

import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.importer.JsonRecordParser;

/**
 * Parses comments and their ratings.
 */

public class RatingCommentParser extends JsonRecordParser {
    private static final String[] COMMENT_FIELDS = {"rating", "comment", "creationTime", "title", "pending"};

    public RatingCommentParser(JsonParser parser) {
        super(COMMENT_FIELDS, parser);
        columnMap.put("ratable", "ratableId");
        columnMap.put("imeiHash", "clientId");
        columnMap.put("nick", "nickname");
    }

    @Override
    public void reset() {
        super.reset();
        // Runs after the base reset, so each record starts with pending 0.
        values.put("pending", 0);
    }
}
