// Part of the stand-in server for the app's remote services (see StandInServer): the sample content
// it serves (the /standin folder of the test data on the class path), and the archives it builds
// from it in the formats the app's importers read: zip, and the .uar archive (POSIX ustar).
package hu.belmevo.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Content {

    static final ObjectMapper JSON = new ObjectMapper();

    /** Folders a media file named in the content is looked up in. */
    private static final String[] MEDIA_FOLDERS = {"factory/img", "factory/audio", "factory/video", "factory/icon"};

    private final Path root;
    private final long lastModified;

    private Content(Path root) {
        this.root = root;
        try (Stream<Path> files = Files.walk(root)) {
            long newest = 0;
            for (Path file : files.collect(Collectors.toList())) {
                newest = Math.max(newest, Files.getLastModifiedTime(file).toMillis());
            }
            // whole seconds, as HTTP dates carry no more
            this.lastModified = newest / 1000 * 1000;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Content fromClassPath() {
        URL marker = Content.class.getResource("/standin/store_en.json");
        if (marker == null) {
            throw new IllegalStateException("the sample content /standin is not on the class path");
        }
        try {
            return new Content(Paths.get(marker.toURI()).getParent());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Time the content last changed; every answer built from it carries this as Last-Modified. */
    long lastModified() {
        return lastModified;
    }

    /** The regular file at this relative path, or null; paths leaving the content are refused. */
    Path file(String relative) {
        Path file = root.resolve(relative).normalize();
        return file.startsWith(root) && Files.isRegularFile(file) ? file : null;
    }

    Path dir(String relative) {
        Path dir = root.resolve(relative).normalize();
        return dir.startsWith(root) && Files.isDirectory(dir) ? dir : null;
    }

    byte[] bytes(String relative) throws IOException {
        Path file = file(relative);
        return file == null ? null : Files.readAllBytes(file);
    }

    JsonNode json(String relative) throws IOException {
        byte[] data = bytes(relative);
        return data == null ? null : JSON.readTree(data);
    }

    List<Path> files(String relativeDir) throws IOException {
        Path dir = dir(relativeDir);
        if (dir == null) {
            return new ArrayList<>();
        }
        try (Stream<Path> files = Files.walk(dir)) {
            return files.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
    }

    String relative(Path file) {
        return root.relativize(file).toString().replace('\\', '/');
    }

    /** The media files (by name) that the text values of this JSON name. */
    Map<String, byte[]> mediaNamedIn(JsonNode json) throws IOException {
        Map<String, byte[]> media = new LinkedHashMap<>();
        collectMedia(json, media);
        return media;
    }

    private void collectMedia(JsonNode node, Map<String, byte[]> media) throws IOException {
        if (node.isTextual()) {
            String name = node.textValue();
            if (!name.isEmpty() && name.indexOf('/') < 0 && !media.containsKey(name)) {
                for (String folder : MEDIA_FOLDERS) {
                    byte[] data = bytes(folder + "/" + name);
                    if (data != null) {
                        media.put(name, data);
                        break;
                    }
                }
            }
        } else {
            for (Iterator<JsonNode> children = node.elements(); children.hasNext(); ) {
                collectMedia(children.next(), media);
            }
        }
    }

    /** A zip holding one entry. */
    byte[] zip(String entryName, byte[] data) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        entries.put(entryName, data);
        return zip(entries);
    }

    /** A zip of every file under dir, each under folder/ and its path below dir. */
    byte[] zipTree(String folder, Path dir) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                String name = dir.relativize(file).toString().replace('\\', '/');
                entries.put(folder + "/" + name, Files.readAllBytes(file));
            }
        }
        return zip(entries);
    }

    private byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                ZipEntry zipEntry = new ZipEntry(entry.getKey());
                // a fixed time keeps the bytes, and so the ETag, the same while the content is
                zipEntry.setTime(lastModified);
                zip.putNextEntry(zipEntry);
                zip.write(entry.getValue());
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /**
     * A .uar archive: the entries one after the other, each a 512-byte POSIX ustar header (name,
     * octal size, checksum) and its data padded to 512 bytes, closed by two zero blocks.
     */
    byte[] uar(Map<String, byte[]> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
            byte[] data = entry.getValue();
            byte[] header = new byte[512];
            put(header, 0, 100, entry.getKey());
            put(header, 100, 8, "0000644");
            put(header, 108, 8, "0000000");
            put(header, 116, 8, "0000000");
            put(header, 124, 12, String.format("%011o", data.length));
            put(header, 136, 12, String.format("%011o", lastModified / 1000));
            header[156] = '0';
            put(header, 257, 6, "ustar");
            put(header, 263, 2, "00");
            for (int i = 148; i < 156; i++) {
                header[i] = ' ';
            }
            int checksum = 0;
            for (byte b : header) {
                checksum += b & 0xff;
            }
            put(header, 148, 6, String.format("%06o", checksum));
            header[154] = 0;
            out.write(header, 0, header.length);
            out.write(data, 0, data.length);
            out.write(new byte[(512 - data.length % 512) % 512], 0, (512 - data.length % 512) % 512);
        }
        out.write(new byte[1024], 0, 1024);
        return out.toByteArray();
    }

    private static void put(byte[] header, int offset, int length, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        if (bytes.length > length) {
            throw new IllegalArgumentException("too long for an archive header: " + text);
        }
        System.arraycopy(bytes, 0, header, offset, bytes.length);
    }
}
