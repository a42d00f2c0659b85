// Part of the stand-in server for the app's remote services (see StandInServer): the Viator partner
// API (the calls of com.dordalix.viatorsdk.ViatorImpl). It searches the sample products and
// attractions, lists a destination's product categories, works out booking dates, tour grades and
// prices from each product's availability and age-band prices, lists pickup hotels, and stores
// each booking it accepts and returns it as an itinerary awaiting confirmation (no card is charged).
package hu.belmevo.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Viator {

    /** Sample fields the server works from that are not part of a product as the API sends it. */
    private static final List<String> SERVER_FIELDS =
            Arrays.asList("attractions", "availability", "tourGrades", "hotels", "hoursConfirmed");

    private final Content content;
    private final JsonNode products;
    private final JsonNode attractions;
    private final JsonNode categories;
    private final List<ObjectNode> bookings = new ArrayList<>();

    Viator(Content content) throws IOException {
        this.content = content;
        this.products = content.json("viator/products.json");
        this.attractions = content.json("viator/attractions.json");
        this.categories = content.json("viator/categories.json");
    }

    void handle(Exchange ex) throws IOException {
        if ("terms.html".equals(ex.pathFrom(1)) && ex.isGet()) {
            ex.sendEntity(content.bytes("viator/terms.html"), "text/html; charset=utf-8", content.lastModified(), false);
            return;
        }
        String call = "service".equals(ex.segment(1)) ? ex.pathFrom(2) : "";
        if (!isKnownCall(call)) {
            ex.sendStatus(404);
            return;
        }
        String apiKey = ex.query("apiKey");
        if (apiKey == null || apiKey.isEmpty()) {
            // Any non-empty apiKey is accepted here, whereas the Viator API checks that the key is
            // valid.
            ex.sendJson(200, failure("EXCEPTION", "apiKey missing"));
            return;
        }
        JsonNode request = ex.isPost() && ex.body().length > 0 ? Content.JSON.readTree(ex.body()) : null;
        if (request == null) {
            request = Content.JSON.createObjectNode();
        }
        ObjectNode response;
        try {
            response = answer(call, ex, request);
        } catch (IllegalArgumentException e) {
            response = failure("VALIDATION", e.getMessage());
        }
        ex.sendJson(200, response);
    }

    private static boolean isKnownCall(String call) {
        return Arrays.asList("search/products", "seo/products", "product", "search/attractions",
                "booking/availability/dates", "booking/availability/tourgrades", "booking/hotels",
                "booking/calculateprice", "booking/book", "taxonomy/categories").contains(call);
    }

    private ObjectNode answer(String call, Exchange ex, JsonNode request) {
        switch (call) {
            case "search/products":
                return productsWhere("primaryDestinationId", request.path("destId").asLong());
            case "seo/products":
                return productsWhere("attractions", Long.parseLong(ex.query("seoId")));
            case "product":
                return success(apiProduct(product(ex.query("code"))));
            case "search/attractions":
                return attractions(request.path("destId").asLong());
            case "taxonomy/categories":
                return categories(Long.parseLong(ex.query("destId")));
            case "booking/availability/dates":
                return success(availableDates(product(ex.query("productCode"))));
            case "booking/availability/tourgrades":
                return tourGrades(request);
            case "booking/hotels":
                return hotels(product(ex.query("productCode")));
            case "booking/calculateprice":
                return success(Content.JSON.createObjectNode().set("itinerary", itinerary(request, false)));
            default:
                return success(book(request));
        }
    }

    private ObjectNode productsWhere(String field, long value) {
        ArrayNode result = Content.JSON.createArrayNode();
        for (JsonNode product : products) {
            JsonNode match = product.path(field);
            boolean matches = match.isArray() ? contains(match, value) : match.asLong() == value;
            if (matches) {
                result.add(apiProduct(product));
            }
        }
        return success(result);
    }

    private static boolean contains(JsonNode array, long value) {
        for (JsonNode element : array) {
            if (element.asLong() == value) {
                return true;
            }
        }
        return false;
    }

    /** Attractions of the destination, each with the number of products it has. */
    private ObjectNode attractions(long destId) {
        ArrayNode result = Content.JSON.createArrayNode();
        for (JsonNode attraction : attractions) {
            if (attraction.path("primaryDestinationId").asLong() == destId) {
                ObjectNode copy = attraction.deepCopy();
                int count = 0;
                for (JsonNode product : products) {
                    count += contains(product.path("attractions"), attraction.path("seoId").asLong()) ? 1 : 0;
                }
                copy.put("productCount", count);
                result.add(copy);
            }
        }
        return success(result);
    }

    /** The categories the destination's products are in, each with the number of those products. */
    private ObjectNode categories(long destId) {
        ArrayNode result = Content.JSON.createArrayNode();
        for (JsonNode category : categories) {
            int count = 0;
            for (JsonNode product : products) {
                count += product.path("primaryDestinationId").asLong() == destId
                        && contains(product.path("catIds"), category.path("id").asLong()) ? 1 : 0;
            }
            if (count > 0) {
                ObjectNode copy = category.deepCopy();
                result.add(copy.put("productCount", count));
            }
        }
        return success(result);
    }

    private JsonNode product(String code) {
        for (JsonNode product : products) {
            if (product.path("code").asText().equals(code)) {
                return product;
            }
        }
        throw new IllegalArgumentException("Unknown product code " + code);
    }

    /** The product as the API sends it, priced from its cheapest tour grade for an adult. */
    private static ObjectNode apiProduct(JsonNode product) {
        ObjectNode copy = product.deepCopy();
        copy.remove(SERVER_FIELDS);
        int cents = Integer.MAX_VALUE;
        for (JsonNode grade : product.path("tourGrades")) {
            cents = Math.min(cents, grade.path("prices").path(adultBand(product)).asInt());
        }
        return cents == Integer.MAX_VALUE ? copy : copy.put("priceFormatted", formatUsd(cents));
    }

    /** The product's weekdays in the coming days, as {"yyyy-M": [day, ...]}. */
    private static ObjectNode availableDates(JsonNode product) {
        Map<String, List<Integer>> months = new TreeMap<>();
        ObjectNode result = Content.JSON.createObjectNode();
        // Dates come only from the sample's weekdays and daysAhead, counted from tomorrow, rather
        // than from any real availability.
        LocalDate day = LocalDate.now().plusDays(1);
        LocalDate last = LocalDate.now().plusDays(product.path("availability").path("daysAhead").asInt());
        for (; !day.isAfter(last); day = day.plusDays(1)) {
            if (isAvailable(product, day)) {
                String month = day.getYear() + "-" + day.getMonthValue();
                months.computeIfAbsent(month, key -> new ArrayList<>()).add(day.getDayOfMonth());
            }
        }
        for (Map.Entry<String, List<Integer>> month : months.entrySet()) {
            ArrayNode days = result.putArray(month.getKey());
            month.getValue().forEach(days::add);
        }
        return result;
    }

    private static boolean isAvailable(JsonNode product, LocalDate day) {
        JsonNode availability = product.path("availability");
        return day.isAfter(LocalDate.now())
                && !day.isAfter(LocalDate.now().plusDays(availability.path("daysAhead").asInt()))
                && contains(availability.path("weekdays"), day.getDayOfWeek().getValue());
    }

    /** Request: {productCode, bookingDate, currencyCode, ageBands: [{bandId, count}]}. */
    private ObjectNode tourGrades(JsonNode request) {
        JsonNode product = product(request.path("productCode").asText());
        LocalDate date = date(request.path("bookingDate").asText());
        if (!isAvailable(product, date)) {
            throw new IllegalArgumentException(product.get("code").asText() + " is not available on " + date);
        }
        ArrayNode grades = Content.JSON.createArrayNode();
        for (JsonNode grade : product.path("tourGrades")) {
            int cents = 0;
            int travellers = 0;
            for (JsonNode band : request.path("ageBands")) {
                int count = band.path("count").asInt();
                cents += count * grade.path("prices").path(band.path("bandId").asText()).asInt();
                travellers += count;
            }
            if (travellers == 0) {
                throw new IllegalArgumentException("no travellers");
            }
            ObjectNode result = grades.addObject();
            result.put("gradeCode", grade.get("gradeCode").asText());
            result.put("gradeTitle", grade.path("gradeTitle").asText());
            result.put("gradeDepartureTime", grade.path("gradeDepartureTime").asText());
            result.put("currencyCode", "USD");
            result.put("retailPriceFormatted", formatUsd(cents));
        }
        return success(grades);
    }

    private ObjectNode hotels(JsonNode product) {
        JsonNode hotels = product.path("hotelPickup").asBoolean() ? product.path("hotels") : Content.JSON.createArrayNode();
        return success(hotels.deepCopy());
    }

    /**
     * Request: a BookingRequest. Each item's product, tour grade and date are checked, and when
     * booking, the booker's email, the travellers, the required questions and the card details.
     */
    private ObjectNode itinerary(JsonNode request, boolean booking) {
        JsonNode items = request.path("items");
        if (items.size() == 0) {
            throw new IllegalArgumentException("no items");
        }
        if (booking && request.path("booker").path("email").asText().isEmpty()) {
            throw new IllegalArgumentException("booker email missing");
        }
        if (booking && !request.path("demo").asBoolean() && request.path("ccPayDetail").path("ccnumber").asText().isEmpty()) {
            throw new IllegalArgumentException("card details missing");
        }
        ObjectNode itinerary = Content.JSON.createObjectNode();
        ArrayNode summaries = itinerary.putArray("itemSummaries");
        for (JsonNode item : items) {
            JsonNode product = product(item.path("productCode").asText());
            JsonNode grade = grade(product, item.path("tourGradeCode").asText());
            LocalDate date = date(item.path("travelDate").asText());
            if (!isAvailable(product, date)) {
                throw new IllegalArgumentException(product.get("code").asText() + " is not available on " + date);
            }
            if (booking) {
                checkBooking(product, item);
            }
            ObjectNode summary = summaries.addObject();
            summary.put("productCode", product.get("code").asText());
            summary.put("productTitle", product.path("title").asText());
            summary.put("tourGradeCode", grade.get("gradeCode").asText());
            summary.put("travelDate", date.toString());
            summary.put("hoursConfirmed", product.path("hoursConfirmed").asInt());
            summary.put("priceFormatted", formatUsd(price(product, grade, item.path("travellers"))));
        }
        return itinerary;
    }

    private static void checkBooking(JsonNode product, JsonNode item) {
        if (item.path("travellers").size() == 0) {
            throw new IllegalArgumentException("no travellers");
        }
        for (JsonNode question : product.path("bookingQuestions")) {
            if (question.path("required").asBoolean() && !answered(item, question.path("questionId").asLong())) {
                throw new IllegalArgumentException("question " + question.path("title").asText() + " not answered");
            }
        }
        if (product.path("hotelPickup").asBoolean() && item.path("hotelId").asText().isEmpty()) {
            throw new IllegalArgumentException("pickup hotel missing");
        }
    }

    private static boolean answered(JsonNode item, long questionId) {
        for (JsonNode answer : item.path("bookingQuestionAnswers")) {
            if (answer.path("questionId").asLong() == questionId && !answer.path("answer").asText().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private ObjectNode book(JsonNode request) {
        ObjectNode itinerary = itinerary(request, true);
        synchronized (bookings) {
            // Ids simply count up from 700001, and bookings live only in this object's memory, so
            // they are lost when the server stops. The Viator API assigns its own itinerary ids.
            itinerary.put("itineraryId", 700001 + bookings.size());
            bookings.add(itinerary);
        }
        return itinerary.deepCopy();
    }

    private static JsonNode grade(JsonNode product, String code) {
        for (JsonNode grade : product.path("tourGrades")) {
            if (grade.get("gradeCode").asText().equals(code)) {
                return grade;
            }
        }
        throw new IllegalArgumentException("Unknown tour grade " + code);
    }

    /** Travellers without a band pay the adult price. */
    private static int price(JsonNode product, JsonNode grade, JsonNode travellers) {
        int cents = 0;
        for (JsonNode traveller : travellers) {
            String band = traveller.path("bandId").asInt() > 0 ? traveller.path("bandId").asText() : adultBand(product);
            cents += grade.path("prices").path(band).asInt();
        }
        return cents;
    }

    private static String adultBand(JsonNode product) {
        String adultBand = "1";
        for (JsonNode band : product.path("ageBands")) {
            if (band.path("adult").asBoolean()) {
                adultBand = band.path("bandId").asText();
            }
        }
        return adultBand;
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new IllegalArgumentException("bad date " + text);
        }
    }

    private static String formatUsd(int cents) {
        return String.format(Locale.US, "$%d.%02d", cents / 100, cents % 100);
    }

    private static ObjectNode success(JsonNode data) {
        ObjectNode response = Content.JSON.createObjectNode();
        response.put("success", true);
        response.put("dateStamp", LocalDate.now().toString());
        response.put("totalCount", data.isArray() ? data.size() : 1);
        response.set("data", data);
        return response;
    }

    private static ObjectNode failure(String type, String message) {
        ObjectNode response = Content.JSON.createObjectNode();
        response.put("success", false);
        response.put("errorType", type);
        response.putArray("errorMessageText").add(message);
        return response;
    }

}
