/*
 * Reads one line of text from a Reader and keeps its newline.
 */
package org.braretro.util;

import java.io.IOException;
import java.io.Reader;

public class LineReader {
    public final static byte[] crlf = {(byte) 0xd, (byte) 0x0a};

    public static String readLine(Reader in) throws IOException {
        StringBuffer buf = new StringBuffer();
        int c = 0;
        while ((c = in.read()) != '\n' && c != -1) {
            buf.append((char) c);
        }
        // c is '\n' when a newline ended the loop and -1 at end of stream, so a blank line returns
        // "\n" and only an exhausted stream throws.
        if (c > 0) 
            buf.append('\n');
        if (buf.length() == 0)
            throw new IOException("EOF");
        return buf.toString();
    }
}
