/*
 * Opens a zip file through the FileSystem and streams each non-directory entry, one at a time, to
 * an EntryHandler together with its extracted size. Each entry stream is closed after its handler
 * returns, and the zip file is closed after the loop, even when the handler or an interrupt
 * throws.
 */
package com.dordalix.sdk.archive;

import com.dordalix.sdk.file.FileSystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

/**
 * Hands the file entries of a zip archive, in archive order, to a handler.
 */
public class ZippedFileImporter {

    /**
     * Receives one entry's data and its extracted size.
     */
    public interface EntryHandler {
        /**
         * fileSize comes from ZipEntry.getSize, so it is -1 when the archive does not record the
         * entry's size.
         */
        void handle(InputStream stream, long fileSize) throws InterruptedException, IOException;
    }

    private final FileSystem fileSystem;

    @Inject
    public ZippedFileImporter(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    /**
     * Directory entries are skipped. With firstEntryOnly only the first file entry is handled.
     */
    public void importEntries(EntryHandler handler, File zipFile, boolean firstEntryOnly)
            throws IOException, InterruptedException {
        ZipFile zip = fileSystem.openZipFile(zipFile);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    continue;
                }
                // Checked before each file entry, so a cancelled worker stops between entries.
                // Thread.interrupted also clears the flag, and the thrown exception reports the
                // interrupt in its place.
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                InputStream stream = zip.getInputStream(entry);
                try {
                    handler.handle(stream, entry.getSize());
                } finally {
                    stream.close();
                }
                // The break comes after handling, so with firstEntryOnly exactly one file entry is
                // handled, or none when the archive holds only directories.
                if (firstEntryOnly) {
                    break;
                }
            }
        } finally {
            zip.close();
        }
    }
}
