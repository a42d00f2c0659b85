/*
 * Feeds zip entries into a JsonImportStep. ZippedFileImporter opens the archive and hands each
 * chosen entry's stream and size to a handler. The handler wraps that stream in a fresh Jackson
 * parser and context and runs the step on it. Every entry's context shares the same listener and
 * cancellation condition, and each parser is closed once its entry is done.
 */
package com.dordalix.sdk.importer;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.dordalix.sdk.archive.ZippedFileImporter;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.ramp.IntListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * ZippedJsonImporter extracts JSON documents from a zip file and parses them.
 */
public class ZippedJsonImporter {

    private final ZippedFileImporter fileImporter;
    private final JsonFactory jsonFactory;

    @Inject
    public ZippedJsonImporter(final ZippedFileImporter fileImporter,
                              final JsonFactory jsonFactory) {
        this.fileImporter = fileImporter;
        this.jsonFactory = jsonFactory;
    }

    public void importFile(final JsonImportStep step,
                           final IntListener listener,
                           final Condition condition,
                           final File zipFile)
            throws IOException, InterruptedException {
        // Imports only the first entry of the archive.
        importFile(step, listener, condition, zipFile, true);
    }

    public void importFile(final JsonImportStep step,
                           final IntListener listener,
                           final Condition condition,
                           final File zipFile,
                           final boolean firstEntryOnly)
            throws IOException, InterruptedException {
        final ZippedFileImporter.EntryHandler handler = new ZippedFileImporter.EntryHandler() {
            @Override
            public void handle(InputStream stream, long fileSize)
                    throws InterruptedException, IOException {
                JsonParser parser = jsonFactory.createParser(stream);
                try {
                    // The entry size is narrowed to int and becomes the progress total. Exceptions
                    // from the step, including cancellation, pass on to the caller after the
                    // finally block has closed the parser.
                    JsonImportContext context = new JsonImportContext(parser, listener, (int) fileSize, condition);
                    step.importArray(context);
                } finally {
                    parser.close();
                }
            }
        };
        fileImporter.importEntries(handler, zipFile, firstEntryOnly);
    }
}
