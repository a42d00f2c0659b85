package com.dordalix.sdk.importer;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * JsonArrayImporter imports a single array.
 * <p/>
 * The next token of the parser must start the array; the array is imported, and the parser is
 * left at the end of the array.
 * <p/>
 * JsonArrayImporter maps one JSON object onto one record.
 */
public abstract class JsonArrayImporter<T extends JsonRecordParser> implements JsonImportStep {

    protected final T recordMapper;

    protected JsonArrayImporter(final T recordMapper) {
        this.recordMapper = recordMapper;
    }

    @Override
    public void importArray(final JsonImportContext context)
            throws JsonParseException, IOException, InterruptedException {
        // Progress is throttled by wall-clock time rather than by record count.
        long lastTime = System.currentTimeMillis();
        context.expect(JsonToken.START_ARRAY);
        // Each token read here must be the START_OBJECT of a record, because parseRecord then
        // reads fields up to END_OBJECT.
        while (context.nextToken() != JsonToken.END_ARRAY) {
            recordMapper.parseRecord();
            // A stopped record is fully consumed by the parser but never handed to importRecord.
            if (!recordMapper.isStopped()) {
                importRecord();
            }
            // check for cancellation and report progress at most every 100 ms
            long currentTime = System.currentTimeMillis();
            // With a 100 ms gap, a fast import of about one second reports progress roughly ten
            // times; a very short array may never report or check for cancellation.
            if (currentTime - lastTime > 100L) {
                context.checkCancelled();
                context.reportProgress();
                lastTime = currentTime;
            }
        }
    }

    /**
     * Handles the record that was just parsed. Not called for stopped records.
     */
    abstract protected void importRecord();

}
