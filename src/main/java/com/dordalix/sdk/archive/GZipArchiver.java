/*
 * Compresses a string into a file. The FileSystem opens the target, a GZIPOutputStream wraps it,
 * and a UTF-8 writer encodes the text into that stream.
 */
package com.dordalix.sdk.archive;

import com.dordalix.sdk.file.FileSystem;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.zip.GZIPOutputStream;

import javax.inject.Inject;

/**
 * Writes text to a file as gzip-compressed UTF-8, replacing what the file held.
 */
public class GZipArchiver {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final FileSystem fileSystem;

    @Inject
    public GZipArchiver(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public void archive(File file, String content) throws IOException {
        OutputStream output = fileSystem.openOutputStream(file);
        Writer writer = new OutputStreamWriter(new GZIPOutputStream(output), UTF_8);
        try {
            writer.write(content);
        } finally {
            // Closing the writer closes the gzip stream, which writes the gzip trailer, and then
            // closes the file stream. Without this the file lacks its trailer.
            writer.close();
        }
    }
}
