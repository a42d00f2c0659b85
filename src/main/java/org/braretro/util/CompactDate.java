/*
 * A Date that reads and writes itself as four big-endian bytes of whole seconds since the epoch.
 * The stream constructor rebuilds a date from the bytes that writeTo or toBytes produce, and
 * toString prints the local date and time as year-month-day hh:mm:ss.
 */
package org.braretro.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

public class CompactDate extends Date {
    private static long readEpochSeconds(InputStream input) throws IOException {
        long t = 0;
        // Builds the value most significant byte first; for example, bytes 00 00 01 00 give 256
        // seconds, which is 256000 ms.
        for ( int i = 0; i < 4; i ++ ) {
            t <<= 8;
            t |= input.read();
        }
        return t;
    }
    public CompactDate() {
        super();
    }
    public CompactDate(InputStream in) throws IOException {
        super(1000L * readEpochSeconds(in));
    }

    public byte[] toBytes() {
        // Integer division drops the milliseconds, and only the low 32 bits of the seconds are
        // kept.
        long t = getTime() / 1000;
        byte[] ret = {(byte)(t >> 24),(byte)(t >> 16),(byte)(t >> 8),(byte)(t)};
        return ret;
    }

    public void writeTo(OutputStream output) throws IOException {
        long u = getTime() / 1000;
        output.write((int)(u >> 24) & 0xff);
        output.write((int)(u >> 16) & 0xff);
        output.write((int)(u >> 8) & 0xff);
        output.write((int)(u) & 0xff);
    }

    private static String padTwo(int t) {
        return (t < 10) ? "0" + t : String.valueOf(t);
    }
    private static String formatTime(Calendar c) {
        return padTwo(c.get(Calendar.HOUR_OF_DAY)) + ":" + 
            padTwo(c.get(Calendar.MINUTE)) + ":" +
            padTwo(c.get(Calendar.SECOND));
    }

    public String toString() {
        Calendar c = Calendar.getInstance();
        c.setTime(this);
        // Calendar months count from zero, hence the +1, and every field follows the default time
        // zone.
        return c.get(Calendar.YEAR) + "-" + 
            padTwo(c.get(Calendar.MONTH) + 1) + "-" +
            padTwo(c.get(Calendar.DATE)) + " " + formatTime(c);
    }
}
