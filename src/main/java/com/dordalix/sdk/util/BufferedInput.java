/*
 * Buffered stream whose start can be read again after reset(); the cap in mark() also applies to
 * any later mark a caller sets.
 */
package com.dordalix.sdk.util;

import java.io.BufferedInputStream;
import java.io.InputStream;

/**
 * Buffered input for archive extraction. The buffer starts at bufferSize bytes. The stream starts
 * marked, so the first markLimit bytes can be read again after reset(); no mark keeps more than
 * maxMarkLimit bytes.
 */
public class BufferedInput extends BufferedInputStream {

    private final int maxMarkLimit;

    public BufferedInput(InputStream in, int bufferSize, int markLimit, int maxMarkLimit) {
        super(in, bufferSize);
        // maxMarkLimit must be set before mark() runs, because the overridden mark() clamps by it
        // and would otherwise see 0; e.g. markLimit 8192 with maxMarkLimit 4096 marks 4096 bytes.
        this.maxMarkLimit = maxMarkLimit;
        mark(markLimit);
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(Math.min(readLimit, maxMarkLimit));
    }
}
