/*
 * Bundles a Jackson parser with a progress listener, the expected input size and a cancellation
 * condition, so an import step can pull tokens, check structure, skip unwanted values and report
 * progress through one object. Steps move the parser only through nextToken, expect and skipValue.
 * reportProgress and checkCancelled read the parser position or the condition without moving the
 * parser.
 */
package com.dordalix.sdk.importer;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.ramp.IntListener;

import java.io.IOException;

public class JsonImportContext {

    private final JsonParser parser;
    private final IntListener progress;
    private final int size;
    private final Condition cancelCheck;

    public JsonImportContext(JsonParser parser,
                             IntListener progress,
                             int size,
                             Condition cancelCheck) {
        this.parser = parser;
        this.progress = progress;
        this.size = size;
        this.cancelCheck = cancelCheck;
    }

    public JsonParser getParser() {
        return parser;
    }

    public IntListener getProgress() {
        return progress;
    }

    /**
     * Consumes exactly one token. Any other token, including the null that nextToken returns at
     * end of input, raises JsonParseException at the position just reached.
     */
    public void expect(final JsonToken token) throws IOException, JsonParseException {
        JsonToken first = nextToken();
        if (first != token) {
            throw new JsonParseException("Bad token", getLocation());
        }
    }

    public JsonLocation getLocation() {
        return parser.getCurrentLocation();
    }

    public void reportProgress() {
        JsonLocation location = getLocation();
        // Jackson reports -1 when the byte offset is unknown, as with character-based input; the
        // long offset is narrowed to int.
        int pos = (int) location.getByteOffset();
        if (pos < 0) {
            // No byte offset available; fall back to the character offset.
            pos = Math.max(0, (int) location.getCharOffset());
        }
        progress.update(size, pos);
    }

    public JsonToken nextToken() throws JsonParseException, IOException {
        return parser.nextToken();
    }

    public String getCurrentName() throws JsonParseException, IOException {
        return parser.getCurrentName();
    }

    /**
     * Expects the parser on a field name: the first call moves to its value, and skipChildren then
     * jumps past a whole object or array, while a scalar value stays as it is.
     */
    public void skipValue() throws IOException, JsonParseException {
        parser.nextToken();
        parser.skipChildren();
    }

    public void close() throws IOException {
        parser.close();
    }

    public void checkCancelled() throws InterruptedException {
        // Cancellation is raised as InterruptedException so it leaves importArray and the caller's
        // loop without any extra checks.
        if (cancelCheck.isSatisfied()) {
            throw new InterruptedException();
        }
    }

}
