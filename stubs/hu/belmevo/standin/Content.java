// Part of the stand-in server for the app's remote services (see StandInServer): the sample content
// it serves (the /standin folder of the test data on the class path), and the archives it builds
// from it in the formats the app's importers read: zip, and the .uar archive (a zip of stored entries).
package hu.belmevo.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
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
import java.util.zip.CRC32;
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
     * A .uar archive: a zip whose entries are stored, not deflated (their JSON is zipped already and
     * the media compressed), so each entry's local header gives its size up front.
     */
    byte[] uar(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
                byte[] data = entry.getValue();
                ZipEntry zipEntry = new ZipEntry(entry.getKey());
                zipEntry.setMethod(ZipEntry.STORED);
                zipEntry.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                zipEntry.setCrc(crc.getValue());
                zipEntry.setTime(lastModified);
                zip.putNextEntry(zipEntry);
                zip.write(data);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }
}
