// Part of the stand-in server for the app's remote services (see StandInServer): one HTTP request as
// the stand-in reads it (path, query, form, multipart parts) and the answers it gives, with ETag,
// If-None-Match, Range/If-Range and gzip handled as HTTP defines them.
package hu.belmevo.standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

final class Exchange {

    private final HttpExchange http;
    private final String[] path;
    private Map<String, String> query;
    private Map<String, String> form;
    private Map<String, byte[]> parts;
    private byte[] body;
    private int status;

    Exchange(HttpExchange http) {
        this.http = http;
        String raw = http.getRequestURI().getRawPath();
        List<String> segments = new ArrayList<>();
        for (String segment : raw.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(decode(segment));
            }
        }
        this.path = segments.toArray(new String[0]);
    }

    String method() {
        return http.getRequestMethod();
    }

    boolean isGet() {
        return "GET".equals(method()) || "HEAD".equals(method());
    }

    boolean isPost() {
        return "POST".equals(method());
    }

    /** Path segment i, or null past the end. */
    String segment(int i) {
        return i < path.length ? path[i] : null;
    }

    int segments() {
        return path.length;
    }

    /** The segments from i on, joined with '/'. */
    String pathFrom(int i) {
        return i < path.length ? String.join("/", Arrays.copyOfRange(path, i, path.length)) : "";
    }

    String header(String name) {
        return http.getRequestHeaders().getFirst(name);
    }

    String query(String name) {
        if (query == null) {
            query = parseUrlEncoded(http.getRequestURI().getRawQuery());
        }
        return query.get(name);
    }

    /** A field of an application/x-www-form-urlencoded body. */
    String form(String name) throws IOException {
        if (form == null) {
            form = parseUrlEncoded(new String(body(), StandardCharsets.UTF_8));
        }
        return form.get(name);
    }

    /** A part of a multipart/form-data body, or null. */
    byte[] part(String name) throws IOException {
        if (parts == null) {
            parts = parseMultipart(header("Content-Type"), body());
        }
        return parts.get(name);
    }

    byte[] body() throws IOException {
        if (body == null) {
            body = readAll(http.getRequestBody());
        }
        return body;
    }

    int status() {
        return status;
    }

    void sendStatus(int code) throws IOException {
        status = code;
        http.sendResponseHeaders(code, -1);
        http.close();
    }

    void send(int code, String contentType, byte[] data) throws IOException {
        http.getResponseHeaders().set("Content-Type", contentType);
        writeBody(code, data);
    }

    void sendText(int code, String text) throws IOException {
        send(code, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    void sendJson(int code, Object json) throws IOException {
        send(code, "application/json; charset=utf-8", Content.JSON.writeValueAsBytes(json));
    }

    void setHeader(String name, String value) {
        http.getResponseHeaders().set(name, value);
    }

    /**
     * Answers a GET or HEAD for a resource: 304 when If-None-Match names its ETag, 206 with the
     * asked range when Range is given and If-Range (if any) still matches, else the whole body,
     * gzip-encoded when compressible and the client accepts gzip.
     */
    void sendEntity(byte[] data, String contentType, long lastModified, boolean compressible)
            throws IOException {
        String etag = etagOf(data);
        String modified = httpDate(lastModified);
        Headers headers = http.getResponseHeaders();
        headers.set("ETag", etag);
        headers.set("Last-Modified", modified);
        headers.set("Accept-Ranges", "bytes");
        headers.set("Content-Type", contentType);

        if (matchesAny(header("If-None-Match"), etag)) {
            sendStatus(304);
            return;
        }

        String range = header("Range");
        String ifRange = header("If-Range");
        if (range != null && (ifRange == null || ifRange.equals(etag) || sameDate(ifRange, lastModified))) {
            long[] bounds = parseRange(range, data.length);
            if (bounds != null) {
                if (bounds[0] >= data.length) {
                    headers.set("Content-Range", "bytes */" + data.length);
                    sendStatus(416);
                    return;
                }
                int start = (int) bounds[0];
                int end = (int) Math.min(bounds[1], data.length - 1);
                headers.set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
                writeBody(206, Arrays.copyOfRange(data, start, end + 1));
                return;
            }
        }

        String acceptEncoding = header("Accept-Encoding");
        // Accept-Encoding is only searched for the text gzip and its q-values are not read, so
        // "gzip;q=0" still gets a gzip body, whereas HTTP treats q=0 as refusing that coding.
        if (compressible && acceptEncoding != null && acceptEncoding.contains("gzip")) {
            headers.set("Content-Encoding", "gzip");
            writeBody(200, gzip(data));
        } else {
            writeBody(200, data);
        }
    }

    private void writeBody(int code, byte[] data) throws IOException {
        status = code;
        if ("HEAD".equals(method())) {
            http.sendResponseHeaders(code, -1);
        } else {
            http.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
            OutputStream out = http.getResponseBody();
            out.write(data);
            out.close();
        }
        http.close();
    }

    static String etagOf(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder hex = new StringBuilder("\"");
            for (int i = 0; i < 10; i++) {
                hex.append(String.format("%02x", digest[i]));
            }
            return hex.append('"').toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean matchesAny(String ifNoneMatch, String etag) {
        if (ifNoneMatch == null) {
            return false;
        }
        for (String candidate : ifNoneMatch.split(",")) {
            String tag = candidate.trim();
            if (tag.startsWith("W/")) {
                tag = tag.substring(2);
            }
            if (tag.equals("*") || tag.equals(etag)) {
                return true;
            }
        }
        return false;
    }

    /** One range "bytes=a-b", "bytes=a-" or "bytes=-n"; null when it is not of that form. */
    private static long[] parseRange(String range, long length) {
        // A Range naming several ranges gets null here, and so the whole body with 200, which HTTP
        // allows because a server may ignore Range; this code never answers with the
        // multipart/byteranges form that HTTP defines for several ranges.
        if (!range.startsWith("bytes=") || range.contains(",")) {
            return null;
        }
        String spec = range.substring("bytes=".length()).trim();
        int dash = spec.indexOf('-');
        if (dash < 0) {
            return null;
        }
        try {
            String first = spec.substring(0, dash).trim();
            String last = spec.substring(dash + 1).trim();
            if (first.isEmpty()) {
                long suffix = Long.parseLong(last);
                return new long[] {Math.max(0, length - suffix), length - 1};
            }
            long start = Long.parseLong(first);
            long end = last.isEmpty() ? length - 1 : Long.parseLong(last);
            return end < start ? null : new long[] {start, end};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String httpDate(long millis) {
        return DateTimeFormatter.RFC_1123_DATE_TIME.format(
                ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC));
    }

    private static boolean sameDate(String httpDate, long millis) {
        try {
            ZonedDateTime date = ZonedDateTime.parse(httpDate, DateTimeFormatter.RFC_1123_DATE_TIME);
            return date.toEpochSecond() == millis / 1000;
        } catch (RuntimeException e) {
            return false;
        }
    }

    static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        gzip.close();
        return out.toByteArray();
    }

    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return text;
        }
    }

    private static Map<String, String> parseUrlEncoded(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                values.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                values.put(name, value);
            }
        }
        return values;
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static Map<String, byte[]> parseMultipart(String contentType, byte[] body) {
        Map<String, byte[]> result = new HashMap<>();
        if (contentType == null || !contentType.toLowerCase(Locale.US).startsWith("multipart/")) {
            return result;
        }
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return result;
        }
        String boundary = contentType.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = dispositionName(headers);
            if (name != null) {
                result.put(name, Arrays.copyOfRange(body, headersEnd + 4, next));
            }
            pos = next + 2;
        }
        return result;
    }

    private static String dispositionName(String headers) {
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase(Locale.US).startsWith("content-disposition:")) {
                int n = line.indexOf("name=\"");
                if (n >= 0) {
                    int end = line.indexOf('"', n + 6);
                    return line.substring(n + 6, end);
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
