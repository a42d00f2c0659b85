// Part of the stand-in server for the app's remote services (see StandInServer): the Foursquare API
// (version 2: venues/explore, venues/<id> and multi, as the fi.jalbevia.foursquare client calls
// it). It explores the sample venues by section, distance from ll within radius, open-now and
// limit, and answers each venue with its tips, in the API's {meta, response} form.
package hu.belmevo.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Foursquare {

    /** Parts of a complete venue that a compact venue (as explore gives it) leaves out. */
    private static final List<String> COMPLETE_ONLY =
            Arrays.asList("description", "tags", "attributes", "canonicalUrl", "phrases", "tips");

    private final Content content;
    private final String baseUrl;
    private final JsonNode venues;

    Foursquare(Content content, String baseUrl) throws IOException {
        this.content = content;
        this.baseUrl = baseUrl;
        this.venues = content.json("foursquare/venues.json");
    }

    void handle(Exchange ex) throws IOException {
        if ("photos".equals(ex.segment(1)) && ex.isGet() && ex.segments() == 4) {
            // <prefix><size><suffix>: every size is the one sample image
            byte[] photo = content.bytes("foursquare/photos/" + ex.segment(3));
            if (photo == null) {
                ex.sendStatus(404);
            } else {
                ex.sendEntity(photo, Downloads.contentType(ex.segment(3)), content.lastModified(), false);
            }
            return;
        }
        if (!"v2".equals(ex.segment(1))) {
            ex.sendStatus(404);
            return;
        }
        Map<String, String> params = new HashMap<>();
        for (String name : new String[] {"client_id", "client_secret", "v", "requests", "ll", "radius",
                "section", "limit", "openNow", "locale"}) {
            String value = ex.query(name);
            if (value == null && ex.isPost()) {
                value = ex.form(name);
            }
            if (value != null) {
                params.put(name, value);
            }
        }
        ObjectNode result;
        // Only client_id and client_secret count as credentials in this stub, so a request that
        // carries just a user's oauth_token gets 401 invalid_auth, unlike the Foursquare API,
        // which accepts an oauth_token in their place.
        if (params.getOrDefault("client_id", "").isEmpty() || params.getOrDefault("client_secret", "").isEmpty()) {
            result = error(401, "invalid_auth", "Missing access credentials.");
        } else if ("multi".equals(ex.pathFrom(2))) {
            result = multi(params.getOrDefault("requests", ""));
        } else {
            result = call(ex.pathFrom(2), params);
        }
        ex.sendJson(result.path("meta").path("code").asInt(), result);
    }

    /** requests: the sub-requests' paths (each starting with '/'), separated by commas. */
    private ObjectNode multi(String requests) {
        ObjectNode result = ok();
        ArrayNode responses = ((ObjectNode) result.get("response")).putArray("responses");
        // This stub answers any number of comma-separated sub-requests, while the Foursquare API
        // takes at most five in one multi call.
        for (String request : requests.split(",(?=/)")) {
            if (request.isEmpty()) {
                continue;
            }
            int q = request.indexOf('?');
            Map<String, String> params = new HashMap<>();
            if (q >= 0) {
                for (String pair : request.substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
                    }
                }
            }
            responses.add(call((q < 0 ? request : request.substring(0, q)).replaceFirst("^/", ""), params));
        }
        return result;
    }

    private ObjectNode call(String path, Map<String, String> params) {
        if ("venues/explore".equals(path)) {
            return explore(params);
        }
        if (path.startsWith("venues/") && path.indexOf('/', "venues/".length()) < 0) {
            String id = path.substring("venues/".length());
            for (JsonNode venue : venues) {
                if (venue.path("id").asText().equals(id)) {
                    ObjectNode result = ok();
                    ((ObjectNode) result.get("response")).set("venue", apiVenue(venue, true));
                    return result;
                }
            }
            return error(400, "param_error", "Value " + id + " is invalid for venue id");
        }
        return error(404, "endpoint_error", "Endpoint not found");
    }

    private ObjectNode explore(Map<String, String> params) {
        String[] ll = params.getOrDefault("ll", "").split(",");
        if (ll.length != 2) {
            return error(400, "param_error", "Must provide parameter ll");
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(ll[0]);
            lng = Double.parseDouble(ll[1]);
        } catch (NumberFormatException e) {
            return error(400, "param_error", "Bad parameter ll");
        }
        double radius = parse(params.get("radius"), 0);
        // The limit has no upper bound in this stub, whereas the Foursquare API's venues/explore
        // returns at most 50 items however large the limit asked.
        int limit = (int) parse(params.get("limit"), 30);
        String section = params.get("section");
        boolean openNow = "1".equals(params.get("openNow")) || "true".equals(params.get("openNow"));

        ObjectNode result = ok();
        ObjectNode group = ((ObjectNode) result.get("response")).putArray("groups").addObject();
        group.put("type", "Recommended Places");
        group.put("name", "recommended");
        ArrayNode items = group.putArray("items");
        for (JsonNode venue : venues) {
            JsonNode location = venue.path("location");
            boolean inSection = section == null || section.equals(venue.path("section").asText());
            boolean near = radius <= 0 || distance(lat, lng, location.path("lat").asDouble(), location.path("lng").asDouble()) <= radius;
            boolean open = !openNow || venue.path("hours").path("isOpen").asBoolean();
            if (inSection && near && open && items.size() < limit) {
                ObjectNode item = items.addObject();
                item.set("venue", apiVenue(venue, false));
                ArrayNode tips = item.putArray("tips");
                for (JsonNode tipGroup : venue.path("tips").path("groups")) {
                    for (JsonNode tip : tipGroup.path("items")) {
                        if (tips.size() == 0) {
                            tips.add(tip.deepCopy());
                        }
                    }
                }
                resolvePhotoPrefixes(tips);
            }
        }
        group.put("count", items.size());
        return result;
    }

    private ObjectNode apiVenue(JsonNode venue, boolean complete) {
        ObjectNode copy = venue.deepCopy();
        copy.remove("section");
        if (!complete) {
            copy.remove(COMPLETE_ONLY);
        }
        resolvePhotoPrefixes(copy);
        return copy;
    }

    /** Photo prefixes in the sample are paths on this server; the API gives URLs. */
    private void resolvePhotoPrefixes(JsonNode node) {
        if (node.isObject() && node.path("prefix").isTextual() && !node.get("prefix").asText().contains("://")) {
            ((ObjectNode) node).put("prefix", baseUrl + node.get("prefix").asText());
        }
        for (JsonNode child : node) {
            resolvePhotoPrefixes(child);
        }
    }

    /** Metres between two points on a sphere of the earth's mean radius. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double parse(String text, double fallback) {
        try {
            return text == null ? fallback : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static ObjectNode ok() {
        ObjectNode result = Content.JSON.createObjectNode();
        result.putObject("meta").put("code", 200);
        result.putObject("response");
        return result;
    }

    private static ObjectNode error(int code, String type, String detail) {
        ObjectNode result = Content.JSON.createObjectNode();
        ObjectNode meta = result.putObject("meta");
        meta.put("code", code);
        meta.put("errorType", type);
        meta.put("errorDetail", detail);
        result.putObject("response");
        return result;
    }
}
