// Part of the stand-in server for the app's remote services (see StandInServer): the backend's
// download hosts. It serves the store, city, tour and service-POI archives (zipped JSON and .uar
// archives built from the sample content), bundle texts, zipped HTML pages, news, city cards, map
// packages, static media and the city rating files, each with ETag, If-None-Match and Range.
package hu.belmevo.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

final class Downloads {

    private final Content content;
    private final Feed feed;
    private final String baseUrl;

    Downloads(Content content, Feed feed, String baseUrl) {
        this.content = content;
        this.feed = feed;
        this.baseUrl = baseUrl;
    }

    void handle(Exchange ex) throws IOException {
        if (!ex.isGet()) {
            // Answers 405 without the Allow header that HTTP requires on a 405 response, so the
            // client is not told that this host takes only GET and HEAD.
            ex.sendStatus(405);
            return;
        }
        String top = ex.segment(0);
        String path = ex.pathFrom(0);
        byte[] data = null;
        boolean compressible = false;
        switch (top) {
            case "store":
                data = store(ex.pathFrom(1));
                break;
            case "city":
                data = city(path);
                break;
            case "html":
                data = html(ex.pathFrom(1));
                break;
            case "news":
                data = "news-android.json".equals(ex.pathFrom(1)) ? newsLookup() : content.bytes(path);
                break;
            case "ratings":
                data = ratings(ex.segment(1), ex.pathFrom(2));
                compressible = true;
                break;
            case "factory":
                data = media(ex.segment(1), ex.pathFrom(2));
                break;
            case "forced":
            case "bundles":
            case "city-cards":
            case "maps":
            case "i18n":
                data = content.bytes(path);
                break;
            default:
                break;
        }
        if (data == null) {
            ex.sendStatus(404);
        } else {
            ex.sendEntity(data, contentType(path), content.lastModified(), compressible);
        }
    }

    /** store_<lang>.v2.zip: the store JSON of that language as the zip's first entry. */
    private byte[] store(String name) throws IOException {
        if (!name.startsWith("store_") || !name.endsWith(".v2.zip")) {
            return null;
        }
        String lang = name.substring("store_".length(), name.length() - ".v2.zip".length());
        byte[] json = content.bytes("store_" + lang + ".json");
        return json == null ? null : content.zip("store.json", json);
    }

    /**
     * Under city/: X.json.zip is the content's X.json zipped; X.uar holds X.json.zip (and for a
     * tour_<lang> also the tour's pois_<lang>.json.zip) with every media file those JSON files
     * name; other files are served as they are.
     */
    private byte[] city(String path) throws IOException {
        if (path.endsWith(".json.zip")) {
            String json = path.substring(0, path.length() - ".zip".length());
            byte[] data = content.bytes(json);
            return data == null ? null : content.zip(fileName(json), data);
        }
        if (path.endsWith(".uar")) {
            String base = path.substring(0, path.length() - ".uar".length());
            Map<String, byte[]> entries = new LinkedHashMap<>();
            Map<String, byte[]> media = new LinkedHashMap<>();
            if (!addZippedJson(base + ".json", entries, media)) {
                return null;
            }
            String name = fileName(base);
            if (name.startsWith("tour_")) {
                String dir = base.substring(0, base.length() - name.length());
                addZippedJson(dir + "pois_" + name.substring("tour_".length()) + ".json", entries, media);
            }
            entries.putAll(media);
            return content.uar(entries);
        }
        return content.bytes(path);
    }

    private boolean addZippedJson(String json, Map<String, byte[]> entries, Map<String, byte[]> media)
            throws IOException {
        byte[] data = content.bytes(json);
        if (data == null) {
            return false;
        }
        String name = fileName(json);
        entries.put(name + ".zip", content.zip(name, data));
        media.putAll(content.mediaNamedIn(Content.JSON.readTree(data)));
        return true;
    }

    /**
     * <name>_<suffix>.zip: the page folder html/<name>_<suffix>/ zipped under a top folder <name>,
     * the folder the app unpacks it from.
     */
    private byte[] html(String file) throws IOException {
        if (!file.endsWith(".zip") || file.indexOf('/') >= 0) {
            return null;
        }
        String folder = file.substring(0, file.length() - ".zip".length());
        int underscore = folder.lastIndexOf('_');
        Path dir = content.dir("html/" + folder);
        if (underscore <= 0 || dir == null) {
            return null;
        }
        return content.zipTree(folder.substring(0, underscore), dir);
    }

    /** The news lookup table, its page locations made absolute URLs on this server. */
    private byte[] newsLookup() throws IOException {
        JsonNode lookup = content.json("news/news-android.json");
        if (lookup == null) {
            return null;
        }
        resolveNewsUrls(lookup);
        return Content.JSON.writeValueAsBytes(lookup);
    }

    private void resolveNewsUrls(JsonNode node) {
        if (!node.isObject()) {
            return;
        }
        ObjectNode object = (ObjectNode) node;
        for (Iterator<String> names = object.fieldNames(); names.hasNext(); ) {
            String name = names.next();
            JsonNode value = object.get(name);
            if (value.isTextual()) {
                String text = value.textValue();
                if (!text.isEmpty() && !"REMOVE".equals(text) && !text.contains("://")) {
                    object.put(name, baseUrl + "news/" + text);
                }
            } else {
                resolveNewsUrls(value);
            }
        }
    }

    /** <cityId>/ratings.json.gz and <cityId>/reviews-0.json.gz, from the ratings held now. */
    private byte[] ratings(String city, String file) throws IOException {
        long cityId;
        try {
            cityId = Long.parseLong(city);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
        if ("ratings.json.gz".equals(file)) {
            return Content.JSON.writeValueAsBytes(feed.citySummaries(cityId));
        }
        if ("reviews-0.json.gz".equals(file)) {
            return Content.JSON.writeValueAsBytes(feed.cityReviews(cityId));
        }
        return null;
    }

    /** factory/<kind>/<file>; thumbnails are the images themselves, the samples being tiny. */
    private byte[] media(String kind, String file) throws IOException {
        if (kind == null || file.indexOf('/') >= 0) {
            return null;
        }
        switch (kind) {
            case "img":
            case "thumbs":
                return content.bytes("factory/img/" + file);
            case "icon":
            case "audio":
            case "video":
                return content.bytes("factory/" + kind + "/" + file);
            default:
                return null;
        }
    }

    private static String fileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static String contentType(String path) {
        if (path.endsWith(".json") || path.endsWith(".json.gz")) {
            return "application/json; charset=utf-8";
        } else if (path.endsWith(".zip")) {
            return "application/zip";
        } else if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (path.endsWith(".wav")) {
            return "audio/wav";
        } else if (path.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (path.endsWith(".mp4")) {
            return "video/mp4";
        } else if (path.endsWith(".html")) {
            return "text/html; charset=utf-8";
        } else if (path.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
