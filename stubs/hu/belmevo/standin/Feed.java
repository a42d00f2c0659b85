// Part of the stand-in server for the app's remote services (see StandInServer): the backend's feed
// host. It keeps the travel diaries the app uploads (feed metadata, media files, search, trailer,
// delete), the ratings of tours and POIs (upload, per-ratable ratings, city summaries and reviews)
// and the analytics event batches the app uploads.
package hu.belmevo.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

final class Feed {

    private final Content content;
    private final Envelopes envelopes;

    private final Map<String, JsonNode> feeds = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<ObjectNode> ratings = new ArrayList<>();
    private final Map<Long, Long> ratableCities = new HashMap<>();
    private final Set<String> batchIds = new LinkedHashSet<>();
    private final List<JsonNode> events = new ArrayList<>();

    Feed(Content content, Envelopes envelopes) throws IOException {
        this.content = content;
        this.envelopes = envelopes;
        JsonNode reviews = content.json("ratings/reviews.json");
        if (reviews != null) {
            for (JsonNode review : reviews) {
                ratings.add(rating(review));
            }
        }
        indexRatables();
    }

    /** Tours (from the stores) and POIs (from the city files) are what the app rates. */
    private void indexRatables() throws IOException {
        for (Path file : content.files("")) {
            String name = content.relative(file);
            boolean store = name.startsWith("store_") && name.endsWith(".json");
            if (store || (name.startsWith("city/") && name.endsWith(".json"))) {
                JsonNode json = Content.JSON.readTree(file.toFile());
                for (JsonNode record : store ? json.path("tours") : json) {
                    if (record.has("id") && record.has("cityId")) {
                        ratableCities.put(record.get("id").asLong(), record.get("cityId").asLong());
                    }
                }
            }
        }
    }

    void handle(Exchange ex) throws IOException {
        String action = ex.segment(1);
        if ("feed".equals(action) && ex.isPost() && ex.segments() == 2) {
            uploadFeed(ex);
        } else if ("feed".equals(action) && "DELETE".equals(ex.method()) && ex.segments() == 3) {
            deleteFeed(ex, ex.segment(2));
        } else if ("search".equals(action) && ex.isPost()) {
            search(ex);
        } else if ("trailer".equals(action) && ex.isGet() && "json".equals(ex.segment(3))) {
            trailer(ex, ex.segment(2));
        } else if ("file".equals(action) && "PUT".equals(ex.method()) && ex.segments() > 2) {
            putFile(ex, ex.pathFrom(2));
        } else if (("media".equals(action) || "thumbs".equals(action)) && ex.isGet()) {
            getFile(ex, ex.pathFrom(2));
        } else if ("rating".equals(action) && ex.isPost()) {
            uploadRatings(ex);
        } else if ("ratable".equals(action) && ex.isGet() && "ratings".equals(ex.segment(3))) {
            ratableRatings(ex, ex.segment(2));
        } else if ("pgaEvent".equals(action) && "batch".equals(ex.segment(2)) && ex.isPost()) {
            uploadBatch(ex);
        } else {
            ex.sendStatus(404);
        }
    }

    /** Form: feed (the diary as JSON), partner, kml. The diary is kept under its uuid. */
    private void uploadFeed(Exchange ex) throws IOException {
        JsonNode feed = parse(ex.form("feed"));
        String uuid = feed == null ? null : uuidOf(feed);
        if (uuid == null) {
            ex.sendText(400, "feed without uuid");
            return;
        }
        synchronized (this) {
            feeds.put(uuid, feed);
        }
        ex.sendText(200, uuid);
    }

    private static String uuidOf(JsonNode feed) {
        if (feed.hasNonNull("uuid")) {
            return feed.get("uuid").asText();
        }
        for (JsonNode item : feed.path("items")) {
            if (item.hasNonNull("uuid")) {
                return item.get("uuid").asText();
            }
        }
        return null;
    }

    private void deleteFeed(Exchange ex, String uuid) throws IOException {
        JsonNode removed;
        synchronized (this) {
            removed = feeds.remove(uuid);
        }
        ex.sendStatus(removed == null ? 404 : 200);
    }

    /** Form: size, device, scope (MY). The items of the device's diaries, newest upload last. */
    private void search(Exchange ex) throws IOException {
        String device = ex.form("device");
        int size = parseInt(ex.form("size"), 20);
        ArrayNode result = Content.JSON.createArrayNode();
        synchronized (this) {
            for (JsonNode feed : feeds.values()) {
                if (device != null && device.equals(feed.path("deviceId").asText(null))) {
                    for (JsonNode item : feed.has("items") ? feed.get("items") : Content.JSON.createArrayNode().add(feed)) {
                        if (result.size() < size) {
                            result.add(item);
                        }
                    }
                }
            }
        }
        ex.sendJson(200, result);
    }

    /** A diary's trailer exists once the diary has been uploaded. */
    private void trailer(Exchange ex, String uuid) throws IOException {
        boolean known;
        synchronized (this) {
            known = feeds.containsKey(uuid);
        }
        if (!known) {
            ex.sendStatus(404);
            return;
        }
        ObjectNode trailer = Content.JSON.createObjectNode();
        trailer.put("id", "trailer-" + uuid);
        ex.sendJson(200, trailer);
    }

    private void putFile(Exchange ex, String path) throws IOException {
        byte[] data = ex.body();
        synchronized (this) {
            files.put(path.substring(path.lastIndexOf('/') + 1), data);
        }
        ex.sendStatus(200);
    }

    /** Uploaded media by file name; a thumbnail is the file itself. */
    private void getFile(Exchange ex, String name) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(name);
        }
        if (data == null) {
            ex.sendStatus(404);
        } else {
            ex.sendEntity(data, Downloads.contentType(name), content.lastModified(), false);
        }
    }

    /**
     * Form: ratings, a JSON array of {ratable, rating (1-5), comment, title, nick, imeiHash,
     * creationTime}. A device's new rating of a ratable replaces its earlier one.
     */
    private void uploadRatings(Exchange ex) throws IOException {
        JsonNode uploaded = parse(ex.form("ratings"));
        if (uploaded == null || !uploaded.isArray()) {
            ex.sendText(400, "ratings expected");
            return;
        }
        List<ObjectNode> accepted = new ArrayList<>();
        for (JsonNode item : uploaded) {
            int stars = item.path("rating").asInt();
            if (!item.has("ratable") || stars < 1 || stars > 5) {
                ex.sendText(400, "bad rating " + item);
                return;
            }
            accepted.add(rating(item));
        }
        synchronized (this) {
            for (ObjectNode rating : accepted) {
                ratings.removeIf(old -> old.get("ratable").asLong() == rating.get("ratable").asLong()
                        && !rating.path("imeiHash").asText().isEmpty()
                        && old.path("imeiHash").asText().equals(rating.path("imeiHash").asText()));
                ratings.add(rating);
            }
        }
        ex.sendText(200, String.valueOf(accepted.size()));
    }

    private static ObjectNode rating(JsonNode item) {
        ObjectNode rating = Content.JSON.createObjectNode();
        rating.put("ratable", item.path("ratable").asLong());
        rating.put("rating", item.path("rating").asInt());
        rating.put("comment", item.path("comment").asText(""));
        rating.put("title", item.path("title").asText(""));
        rating.put("nick", item.path("nick").asText(""));
        rating.put("imeiHash", item.path("imeiHash").asText(""));
        rating.put("creationTime", item.path("creationTime").asLong(System.currentTimeMillis()));
        return rating;
    }

    /** One ratable's summary with its comments, newest first. */
    private void ratableRatings(Exchange ex, String ratable) throws IOException {
        long id;
        try {
            id = Long.parseLong(ratable);
        } catch (NumberFormatException e) {
            ex.sendStatus(404);
            return;
        }
        ObjectNode summary;
        synchronized (this) {
            summary = summary(id);
            List<ObjectNode> comments = comments(id);
            comments.sort((a, b) -> Long.compare(b.get("creationTime").asLong(), a.get("creationTime").asLong()));
            summary.putArray("comments").addAll(comments);
        }
        ex.sendJson(200, summary);
    }

    synchronized ArrayNode citySummaries(long cityId) {
        ArrayNode result = Content.JSON.createArrayNode();
        for (long ratable : ratablesOf(cityId)) {
            result.add(summary(ratable));
        }
        return result;
    }

    synchronized ArrayNode cityReviews(long cityId) {
        ArrayNode result = Content.JSON.createArrayNode();
        for (long ratable : ratablesOf(cityId)) {
            result.addAll(comments(ratable));
        }
        return result;
    }

    private Set<Long> ratablesOf(long cityId) {
        Set<Long> ids = new LinkedHashSet<>();
        for (ObjectNode rating : ratings) {
            long ratable = rating.get("ratable").asLong();
            if (Long.valueOf(cityId).equals(ratableCities.get(ratable))) {
                ids.add(ratable);
            }
        }
        return ids;
    }

    private ObjectNode summary(long ratable) {
        int count = 0;
        int comments = 0;
        int sum = 0;
        for (ObjectNode rating : ratings) {
            if (rating.get("ratable").asLong() == ratable) {
                count++;
                sum += rating.get("rating").asInt();
                if (hasText(rating)) {
                    comments++;
                }
            }
        }
        ObjectNode summary = Content.JSON.createObjectNode();
        summary.put("ratable", ratable);
        summary.put("rating", count == 0 ? 0.0 : Math.round(10.0 * sum / count) / 10.0);
        summary.put("numOfRatings", count);
        summary.put("numOfComments", comments);
        return summary;
    }

    private List<ObjectNode> comments(long ratable) {
        List<ObjectNode> result = new ArrayList<>();
        for (ObjectNode rating : ratings) {
            if (rating.get("ratable").asLong() == ratable && hasText(rating)) {
                result.add(rating.deepCopy());
            }
        }
        return result;
    }

    private static boolean hasText(JsonNode rating) {
        return !rating.get("comment").asText().isEmpty() || !rating.get("title").asText().isEmpty();
    }

    /**
     * Multipart part "batch": a gzipped envelope whose payload is the batch JSON (batchId, events,
     * ver). A batch sent again is acknowledged without being kept twice.
     */
    private void uploadBatch(Exchange ex) throws IOException {
        byte[] batch = ex.part("batch");
        JsonNode json;
        try {
            String envelope = new String(Exchange.readAll(new GZIPInputStream(new ByteArrayInputStream(batch))),
                    StandardCharsets.UTF_8);
            json = Content.JSON.readTree(envelopes.open(envelope));
        } catch (IOException | RuntimeException e) {
            ex.sendText(400, "bad batch: " + e);
            return;
        }
        String batchId = json.path("batchId").asText(null);
        if (batchId == null || !json.path("events").isArray()) {
            ex.sendText(400, "batch without batchId or events");
            return;
        }
        synchronized (this) {
            if (batchIds.add(batchId)) {
                for (JsonNode event : json.get("events")) {
                    events.add(event);
                }
            }
        }
        ex.sendText(200, batchId);
    }

    private static JsonNode parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return Content.JSON.readTree(json);
        } catch (IOException e) {
            return null;
        }
    }

    static int parseInt(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
