/*
 * Wraps one ZipEntry read by ArchiveReader and exposes its name, its extracted size and its
 * compressed size. Only code in this package can create one.
 */
package com.dordalix.sdk.archive;

import java.util.zip.ZipEntry;

/**
 * One entry of an archive read by {@link ArchiveReader}. Sizes a stream does not give up front
 * read -1 until the entry's data has been read.
 */
public class ArchiveEntry {

    private final ZipEntry entry;

    ArchiveEntry(ZipEntry entry) {
        this.entry = entry;
    }

    public String getName() {
        return entry.getName();
    }

    /**
     * Size of the extracted data.
     */
    public long getSize() {
        return entry.getSize();
    }

    /**
     * Bytes the entry takes in the archive, for progress against the archive's length.
     */
    public long getLength() {
        // This is the compressed size, so summing it over the entries tracks progress against the
        // archive's own byte length, not against the extracted total.
        return entry.getCompressedSize();
    }
}
