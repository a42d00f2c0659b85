/*
 * Moves stored analytics events into compressed batch files. buildBatches repeatedly loads a chunk
 * of events from the DAO, puts them in a batch with the shared header, and serialises the batch to
 * JSON. It then wraps the JSON in an envelope and writes it with the gzip archiver to a file named
 * after the batch id. After that it deletes the archived events from the store and posts
 * BatchSentEvent. Once shouldArchive rejects a chunk, the loop ends and the instant-archiving
 * setting is reset to false.
 */
package hu.belmevo.analytics.batch;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.archive.GZipArchiver;
import com.dordalix.sdk.security.JsonEnvelopeFactory;
import com.dordalix.sdk.util.ResultIterable;

import de.greenrobot.event.EventBus;

import hu.belmevo.analytics.dao.EventDao;
import hu.belmevo.analytics.events.BatchSentEvent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

public class BatchBuilder {

    private final EventBus eventBus;
    private final ObjectMapper objectMapper;
    private final EventDao eventLogDao;
    private final BatchFolder batchFolder;
    private final EventLogBatchHeader header;
    private final JsonEnvelopeFactory envelopeFactory;
    private final GZipArchiver gzipArchiver;
    private SettingsStore settings;

    @Inject
    public BatchBuilder(EventBus eventBus, ObjectMapper objectMapper, EventDao eventLogDao, BatchFolder batchFolder, EventLogBatchHeader header, JsonEnvelopeFactory envelopeFactory, GZipArchiver gzipArchiver, SettingsStore settings) {
        this.eventBus = eventBus;
        this.objectMapper = objectMapper;
        this.eventLogDao = eventLogDao;
        this.batchFolder = batchFolder;
        this.envelopeFactory = envelopeFactory;
        this.gzipArchiver = gzipArchiver;
        this.header = header;
        this.settings = settings;
    }

    public void buildBatches() throws FileNotFoundException, IOException {
        ResultIterable<RawEvent> events;
        // Archive events chunk by chunk until too few remain.
        while (true) {
            events = loadEvents();
            if (!shouldArchive(events)) {
                break;
            }
            EventLogBatch batch = createBatch(events);
            File batchFile = batchFile(batch);
            String encodedBatch = encodeBatch(batch);
            gzipArchiver.archive(batchFile, encodedBatch);
            // Deletion comes after the file is written, so if any earlier step throws, these
            // events remain in the store for a later run.
            markArchived(batch.getEvents());
            eventBus.post(BatchSentEvent.INSTANCE);
        }
        events.close();
        // This reset is reached only when the loop exits normally. If any step throws, the flag
        // stays set, and the next run archives even a single event.
        settings.putString("key_instant_archiving", String.valueOf(Boolean.FALSE));
    }

    protected boolean shouldArchive(ResultIterable<RawEvent> events) {
        // With 0 events nothing is archived and with 2 or more a batch is always made. With
        // exactly 1, a batch is made only while the instant-archiving flag is true.
        return events.size() > 0
            && (events.size() >= 2 || settings.getBoolean("key_instant_archiving", false));
    }

    private ResultIterable<RawEvent> loadEvents() {
        // Each pass queries again, and the rows deleted by the previous pass are gone by then, so
        // the next query returns later events.
        return eventLogDao.queryEvents(150);
    }

    private EventLogBatch createBatch(ResultIterable<RawEvent> events) {
        EventLogBatch batch = new EventLogBatch(header);
        // markArchived later reads this same array back through getEvents, so the ids deleted are
        // exactly those written to the file.
        batch.setEvents(events.toArray());
        return batch;
    }

    private String encodeBatch(EventLogBatch batch) throws JsonProcessingException {
        String json = toJson(batch);
        // The file content is the envelope's output, not the plain JSON.
        String encodedContent = envelopeFactory.createEnvelope(json);
        return encodedContent;
    }

    private String toJson(Object content) throws JsonProcessingException {
        return objectMapper.writeValueAsString(content);
    }

    private File batchFile(EventLogBatch batch) {
        return batchFolder.fileFor(batch);
    }

    private void markArchived(RawEvent[] events) {
        // Ids are copied in array order into a boxed array of the same length for deleteEvents.
        Long[] eventIds = new Long[events.length];
        int i = 0;
        for (RawEvent event : events) {
            eventIds[i++] = event.getId();
        }
        eventLogDao.deleteEvents(eventIds);
    }

}
