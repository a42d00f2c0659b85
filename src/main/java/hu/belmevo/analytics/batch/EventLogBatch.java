/*
 * A batch of raw events as Jackson serialises it. It writes a random UUID as batchId, puts the
 * header's fields inline at the top level through @JsonUnwrapped, and adds the events array and a
 * fixed ver of 1.
 */
package hu.belmevo.analytics.batch;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.dordalix.sdk.util.Marker;

import java.util.UUID;

public class EventLogBatch implements Marker {

    private static final int SERIAL_VERSION = 1;

    private final String batchUuid;
    private final EventLogBatchHeader header;
    /**
     * Starts as an empty array, so a batch serialises with an empty events list until setEvents is
     * called.
     */
    private RawEvent[] events = new RawEvent[0];

    public EventLogBatch(EventLogBatchHeader header) {
        this.header = header;
        // A fresh random id per batch also gives each batch its own file name in BatchFolder.
        batchUuid = UUID.randomUUID().toString();
    }

    @JsonProperty("batchId")
    public String getBatchUuid() {
        return batchUuid;
    }

    @JsonUnwrapped
    public EventLogBatchHeader getHeader() {
        return header;
    }

    @JsonProperty("events")
    public RawEvent[] getEvents() {
        return events;
    }

    @JsonProperty("events")
    public void setEvents(RawEvent[] events) {
        this.events = events;
    }

    @JsonProperty("ver")
    public int getSerialVersion() {
        return SERIAL_VERSION;
    }

}
