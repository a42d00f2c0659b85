/*
 * Turns a JSON object whose keys are year-month strings and whose values are arrays of day numbers
 * into one flat list of dates, one per array element, in the order read. Jackson calls deserialize
 * with the parser on the object's opening token, and the method walks keys and nested arrays
 * itself.
 */
package com.dordalix.viatorsdk.model;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.importer.JsonImportContext;
import com.dordalix.sdk.util.Marker;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Deserializes the surprising {"2014-12": [2, 3, 4], "2014-1": [1, 5]} map
 * representing available dates.
 */
public class AvailableDatesDeserializer extends JsonDeserializer<List<Date>> implements Marker {
  @Override
  public List<Date> deserialize(JsonParser p, DeserializationContext  ctxt) throws
      IOException {
    List<Date> dates = new LinkedList<>();
    JsonImportContext context = new JsonImportContext(p, IntListener.NO_OP, 0, Conditions.NEVER);
    while (p.nextToken() != JsonToken.END_OBJECT) {
      String name = p.getCurrentName();
      String[] parts = name.split("-");
      // Date's year argument counts from 1900 and its month from 0, so the key "2014-12" gives
      // year 114 and month 11; a key with no dash throws ArrayIndexOutOfBoundsException at
      // parts[1].
      int year = Integer.parseInt(parts[0]) - 1900;
      int month = Integer.parseInt(parts[1]) - 1;

      // The inner loop relies on the parser standing on the array's opening token here, so each
      // nextToken then yields one day value until END_ARRAY.
      context.expect(JsonToken.START_ARRAY);

      while (p.nextToken() != JsonToken.END_ARRAY) {
        int day = p.getValueAsInt();
        // Each date is midnight in the default time zone, and out-of-range days roll over, so day
        // 32 of month 11 becomes January 1 of the next year.
        dates.add(new Date(year, month, day));
      }
    }
    return dates;
  }
}
