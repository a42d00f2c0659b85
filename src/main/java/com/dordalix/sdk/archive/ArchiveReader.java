package com.dordalix.sdk.archive;

import com.dordalix.sdk.file.FileSystem;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Reads a .uar archive (POSIX ustar: each entry a 512-byte header with its name and octal size,
 * then its data padded to a 512-byte block; a zero block ends it) from a stream entry by entry and
 * writes entries into a directory. The stream is closed once the last entry has been read.
 */
public class ArchiveReader {

    private static final int BLOCK = 512;
    private static final Charset ASCII = Charset.forName("US-ASCII");

    private final FileSystem fileSystem;
    private final InputStream input;
    private final byte[] buffer = new byte[65536];
    private final byte[] header = new byte[BLOCK];
    /** Bytes of the current entry (data and padding) not read yet. */
    private long remaining;

    public ArchiveReader(FileSystem fileSystem, InputStream input) {
        this.fileSystem = fileSystem;
        this.input = input;
    }

    /**
     * The next entry, or null after the last one.
     */
    public ArchiveEntry nextEntry() throws IOException {
        skip(remaining);
        int read = read(header, header.length);
        if (read == 0 || isZero(header)) {
            input.close();
            return null;
        }
        if (read < header.length) {
            throw new EOFException("archive header cut off");
        }
        String name = text(0, 100);
        String prefix = text(345, 155);
        if (prefix.length() > 0) {
            name = prefix + "/" + name;
        }
        if (header[156] == '5' && !name.endsWith("/")) {
            name += "/";
        }
        long size = Long.parseLong(text(124, 12).trim(), 8);
        long padded = (size + BLOCK - 1) / BLOCK * BLOCK;
        remaining = padded;
        return new ArchiveEntry(name, size, BLOCK + padded);
    }

    /**
     * Writes length bytes of the current entry's data to name under targetDir; a name ending in
     * "/" makes a directory.
     */
    public void extractTo(File targetDir, String name, long length) throws IOException {
        File target = new File(targetDir, name);
        if (name.endsWith("/")) {
            fileSystem.mkdirs(target);
            return;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            fileSystem.mkdirs(parent);
        }
        OutputStream output = fileSystem.openOutputStream(target);
        try {
            long left = length;
            while (left > 0) {
                int count = read(buffer, (int) Math.min(buffer.length, left));
                if (count == 0) {
                    throw new EOFException("archive entry " + name + " cut off");
                }
                output.write(buffer, 0, count);
                left -= count;
            }
        } finally {
            output.close();
        }
        remaining -= length;
    }

    /** Reads up to length bytes into data, fewer only at the end of the stream. */
    private int read(byte[] data, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int count = input.read(data, total, length - total);
            if (count < 0) {
                break;
            }
            total += count;
        }
        return total;
    }

    private void skip(long count) throws IOException {
        while (count > 0) {
            int skipped = read(buffer, (int) Math.min(buffer.length, count));
            if (skipped == 0) {
                throw new EOFException("archive cut off");
            }
            count -= skipped;
        }
    }

    private String text(int offset, int length) {
        int end = offset;
        while (end < offset + length && header[end] != 0) {
            end++;
        }
        return new String(header, offset, end - offset, ASCII);
    }

    private static boolean isZero(byte[] block) {
        for (byte b : block) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }
}
