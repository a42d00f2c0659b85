/*
 * Walks a zip stream with nextEntry, and between those calls extractTo copies the current entry's
 * bytes to disk through the FileSystem. Both methods share one ZipInputStream, so the caller must
 * call nextEntry first and then extract only the entry it just got. The stream closes itself when
 * nextEntry reaches the end.
 */
package com.dordalix.sdk.archive;

import com.dordalix.sdk.file.FileSystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads a zip archive from a stream entry by entry and writes entries into a directory. The
 * stream is closed once the last entry has been read.
 */
public class ArchiveReader {

    private final FileSystem fileSystem;
    private final ZipInputStream input;
    /**
     * A 64 KiB copy buffer that every extraction of this reader reuses, so one reader must not
     * extract on two threads at once.
     */
    private final byte[] buffer = new byte[65536];

    public ArchiveReader(FileSystem fileSystem, InputStream input) {
        this.fileSystem = fileSystem;
        this.input = new ZipInputStream(input);
    }

    /**
     * The next entry, or null after the last one.
     */
    public ArchiveEntry nextEntry() throws IOException {
        ZipEntry entry = input.getNextEntry();
        if (entry == null) {
            input.close();
            return null;
        }
        return new ArchiveEntry(entry);
    }

    /**
     * Writes the current entry's data to name under targetDir; a name ending in "/" makes a
     * directory. The data is copied to the entry's end, so a length of -1 (not known up front)
     * extracts the whole entry too.
     */
    public void extractTo(File targetDir, String name, long length) throws IOException {
        File target = new File(targetDir, name);
        String basePath = targetDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Canonical paths resolve "..". An entry "../x" under /data/out resolves to /data/x, which
        // is neither the base nor under "/data/out/", so it is rejected. The separator suffix also
        // keeps /data/outer from passing as inside /data/out.
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Entry name outside target directory: " + name);
        }
        // Only a trailing "/" marks a directory, and nothing is read from the stream for it.
        if (name.endsWith("/")) {
            fileSystem.mkdirs(target);
            return;
        }
        // The parent is created here because a file entry need not follow an entry for its
        // directory.
        File parent = target.getParentFile();
        if (parent != null) {
            fileSystem.mkdirs(parent);
        }
        OutputStream output = fileSystem.openOutputStream(target);
        try {
            int count;
            // read returns -1 at the end of the current entry, not of the archive, so this loop
            // copies exactly one entry and never looks at length.
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
        } finally {
            // The output is closed even when a read or write throws, while the zip stream stays
            // open for the next entry.
            output.close();
        }
    }
}
