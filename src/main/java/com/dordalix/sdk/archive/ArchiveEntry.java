package com.dordalix.sdk.archive;

/**
 * One entry of an archive read by {@link ArchiveReader}.
 */
public class ArchiveEntry {

    private final String name;
    private final long size;
    private final long length;

    ArchiveEntry(String name, long size, long length) {
        this.name = name;
        this.size = size;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    /**
     * Size of the extracted data.
     */
    public long getSize() {
        return size;
    }

    /**
     * Bytes the entry takes in the archive (its header and its padded data), for progress against
     * the archive's length.
     */
    public long getLength() {
        return length;
    }
}
