/*
 * UTF-8 text reading for streams.
 */
package com.dordalix.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Stream helpers.
 */
public final class IoUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private IoUtils() {
    }

    /**
     * Reads the stream to its end as UTF-8 text and appends it; the stream is left open.
     */
    public static void appendTo(StringBuilder content, InputStream inputStream) throws IOException {
        // The reader is not closed, because closing an InputStreamReader closes the stream beneath
        // it; bytes that are not valid UTF-8 come out as replacement characters.
        Reader reader = new InputStreamReader(inputStream, UTF_8);
        char[] buffer = new char[4096];
        int count;
        while ((count = reader.read(buffer)) != -1) {
            content.append(buffer, 0, count);
        }
    }
}
