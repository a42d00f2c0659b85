/*
 * One stored event as read from a database row: its id, its timestamp and the event's JSON text.
 * Jackson writes the object as that text, inserted verbatim rather than as a quoted string, so
 * each entry of a batch's events array is the original JSON.
 */
package hu.belmevo.analytics.batch;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonRawValue;
import com.fasterxml.jackson.annotation.JsonValue;
import com.dordalix.sdk.db.CursorReader;
import com.dordalix.sdk.util.Marker;

public class RawEvent implements Marker {

    private final long id;
    private final long timestamp;
    private final String eventInJson;

    public RawEvent(Cursor cursor) {
        this(new CursorReader(cursor));
    }

    public RawEvent(CursorReader reader) {
        // Reads the _id, timestamp and event columns. The id is what markArchived later uses to
        // delete the row.
        this(reader.getLong("_id"), reader.getLong("timestamp"), reader.getString("event"));
    }

    public RawEvent(long id, long timestamp, String eventInJson) {
        this.id = id;
        this.timestamp = timestamp;
        this.eventInJson = eventInJson;
    }

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @JsonRawValue
    @JsonValue
    @Override
    public String toString() {
        return eventInJson;
    }

}
