// Part of the stand-in server for the app's remote services (see StandInServer): the backend's shop
// API (the srv/* calls of RemoteServiceImpl). It registers clients and hands each its startup
// commands once, checks coupons against the coupons it holds and counts their uses, creates
// invitation coupons, keeps bonus balances and bonus bundles, logs reported purchases, and answers
// the inventory sync with "no inventory": it never vouches for a purchase.
package hu.belmevo.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Shop {

    // CouponValidationResult.CouponStatus, by ordinal
    private static final int OK = 0;
    private static final int PARTNER_NOT_IN_CAMPAIGN = 1;
    private static final int INVALID = 2;
    private static final int ALREADY_USED = 3;
    private static final int USER_NOT_ALLOWED = 4;
    private static final int CAMPAIGN_NOT_YET_STARTED = 5;

    private static final String ISSUER = "_BelmeVo_";

    private final Content content;
    private final Envelopes envelopes;
    private final JsonNode settings;
    private final Map<String, Integer> bundlePrices = new HashMap<>();
    private final Map<String, Client> clients = new HashMap<>();
    private final Map<String, Coupon> coupons = new HashMap<>();
    private final Map<String, Set<String>> webshopPurchases = new HashMap<>();
    private final List<JsonNode> purchaseLog = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    Shop(Content content, Envelopes envelopes) throws IOException {
        this.content = content;
        this.envelopes = envelopes;
        this.settings = content.json("shop/shop.json");
        for (JsonNode bundle : content.json("store_en.json").path("bundles")) {
            bundlePrices.put(bundle.get("id").asText(), bundle.path("priceInCents").asInt());
        }
        for (JsonNode json : content.json("shop/coupons.json")) {
            Coupon coupon = new Coupon(json.get("code").asText());
            coupon.bundle = json.path("bundle").asText(null);
            coupon.bonus = json.path("bonus").asInt();
            coupon.partner = json.path("partner").asText(null);
            coupon.campaign = json.path("campaign").asLong();
            coupon.startsOn = json.has("startsOn") ? LocalDate.parse(json.get("startsOn").asText()) : null;
            coupon.usesLeft = json.path("uses").asInt();
            coupons.put(coupon.code, coupon);
        }
    }

    void handle(Exchange ex) throws IOException {
        String call = "srv".equals(ex.segment(1)) ? ex.pathFrom(2) : "";
        try {
            switch (call) {
                case "client/register":
                    answer(ex, register(open(ex, "client")));
                    break;
                case "coupon/use":
                    answer(ex, useCoupon(open(ex, "coupon")));
                    break;
                case "coupon/create":
                    answer(ex, createCoupon(open(ex, "couponReq")));
                    break;
                case "bonusBalance":
                    ex.sendText(200, String.valueOf(client(ex.query("cli")).balance));
                    break;
                case "bonusBundles":
                    ex.sendJson(200, client(ex.query("cli")).bonusBundles);
                    break;
                case "bonusBundle":
                    registerBonusBundle(ex);
                    break;
                case "externalPurchase/bundles":
                    answer(ex, purchasedBundles(ex.query("cli")));
                    break;
                case "log/externalPurchase":
                    answer(ex, logPurchases(open(ex, "purchase")));
                    break;
                case "template":
                    template(ex, ex.query("ID"));
                    break;
                case "inventory":
                    // no inventory: nothing is vouched for
                    ex.sendStatus(204);
                    break;
                default:
                    ex.sendStatus(404);
            }
        } catch (IllegalArgumentException e) {
            ex.sendText(400, e.getMessage());
        }
    }

    /** The form field's envelope, opened; its payload as JSON. */
    private JsonNode open(Exchange ex, String field) throws IOException {
        if (!ex.isPost()) {
            throw new IllegalArgumentException("POST expected");
        }
        String envelope = ex.form(field);
        if (envelope == null) {
            throw new IllegalArgumentException("form field " + field + " missing");
        }
        return Content.JSON.readTree(envelopes.open(envelope));
    }

    /** Answers in a sealed envelope, as text so that only the app's envelope reader takes it. */
    private void answer(Exchange ex, JsonNode payload) throws IOException {
        ex.sendText(200, envelopes.seal(Content.JSON.writeValueAsString(payload)));
    }

    private synchronized Client client(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("cli missing");
        }
        Client client = clients.get(id);
        if (client == null) {
            client = new Client();
            clients.put(id, client);
        }
        return client;
    }

    /**
     * Request: {id, plat, partner, app, desc}. A client gets the startup commands of its partner
     * once, at its first registration.
     */
    private synchronized JsonNode register(JsonNode request) {
        String id = request.path("id").asText("");
        Client client = client(id);
        client.partner = request.path("partner").asText(null);
        ObjectNode response = Content.JSON.createObjectNode();
        ArrayNode commands = response.putArray("startupParams");
        if (!client.registered) {
            client.registered = true;
            JsonNode partnerCommands = settings.path("startupCommands").path(String.valueOf(client.partner));
            commands.addAll((ArrayNode) (partnerCommands.isArray() ? partnerCommands : Content.JSON.createArrayNode()));
        }
        return response;
    }

    /** Request: {cli, code, partner}. */
    private synchronized JsonNode useCoupon(JsonNode request) {
        String cli = request.path("cli").asText("");
        String code = request.path("code").asText("").trim().toUpperCase();
        String partner = request.path("partner").asText(null);
        Client client = client(cli);
        Coupon coupon = coupons.get(code);

        ObjectNode result = Content.JSON.createObjectNode();
        result.put("coupon", code);
        result.put("issuer", ISSUER);
        int status;
        if (coupon == null) {
            status = INVALID;
        } else {
            result.put("campaign", coupon.campaign);
            if (coupon.partner != null && !coupon.partner.equals(partner)) {
                status = PARTNER_NOT_IN_CAMPAIGN;
            } else if (coupon.startsOn != null && LocalDate.now().isBefore(coupon.startsOn)) {
                status = CAMPAIGN_NOT_YET_STARTED;
            } else if (cli.equals(coupon.sender)) {
                status = USER_NOT_ALLOWED;
            } else if (coupon.usedBy.contains(cli) || coupon.usesLeft == 0) {
                status = ALREADY_USED;
            } else {
                status = OK;
                coupon.usedBy.add(cli);
                coupon.usesLeft--;
                client.balance += coupon.bonus;
                if (coupon.sender != null) {
                    client(coupon.sender).balance += settings.path("invitationBonus").asInt();
                }
                if (coupon.bundle != null) {
                    result.put("bundle", coupon.bundle);
                }
            }
        }
        result.put("status", status);
        result.put("balance", client.balance);
        return result;
    }

    /**
     * Request: {invitationSender, app, partner, bundleHint}. A new coupon for the hinted bundle (if
     * the store sells it) that others, not the sender, may use a set number of times.
     */
    private synchronized JsonNode createCoupon(JsonNode request) {
        String sender = request.path("invitationSender").asText("");
        client(sender);
        String hint = request.path("bundleHint").asText(null);
        Coupon coupon;
        do {
            coupon = new Coupon("INV-" + Long.toString(Math.abs(random.nextLong()) % 2176782336L, 36).toUpperCase());
        } while (coupons.containsKey(coupon.code));
        coupon.sender = sender;
        coupon.partner = request.path("partner").asText(null);
        coupon.bundle = hint != null && bundlePrices.containsKey(hint) ? hint : null;
        coupon.usesLeft = settings.path("invitationUses").asInt();
        coupons.put(coupon.code, coupon);

        ObjectNode result = Content.JSON.createObjectNode();
        result.put("coupon", coupon.code);
        result.put("usagesLeft", coupon.usesLeft);
        return result;
    }

    /** Form: cli, bundle, partner, plat. The bundle's price is paid from the bonus balance. */
    private void registerBonusBundle(Exchange ex) throws IOException {
        if (!ex.isPost()) {
            ex.sendStatus(405);
            return;
        }
        String bundle = ex.form("bundle");
        int status;
        synchronized (this) {
            Client client = client(ex.form("cli"));
            Integer price = bundle == null ? null : bundlePrices.get(bundle);
            if (price == null) {
                status = 404;
            } else if (client.bonusBundles.contains(bundle)) {
                status = 200;
            } else if (client.balance < price) {
                status = 402;
            } else {
                client.balance -= price;
                client.bonusBundles.add(bundle);
                status = 200;
            }
        }
        ex.sendStatus(status);
    }

    private synchronized JsonNode purchasedBundles(String cli) {
        ArrayNode result = Content.JSON.createArrayNode();
        Set<String> bundles = webshopPurchases.get(cli);
        if (bundles != null) {
            for (String bundle : bundles) {
                result.addObject().put("bundle", bundle);
            }
        }
        return result;
    }

    /** Purchases the app reports are logged; the log grants nothing. */
    private synchronized JsonNode logPurchases(JsonNode purchases) {
        if (!purchases.isArray()) {
            throw new IllegalArgumentException("a list of purchases expected");
        }
        for (JsonNode purchase : purchases) {
            purchaseLog.add(purchase);
        }
        return Content.JSON.createObjectNode().put("logged", purchases.size());
    }

    private void template(Exchange ex, String id) throws IOException {
        byte[] template = id == null ? null : content.bytes("shop/" + id.toLowerCase() + ".txt");
        if (template == null) {
            ex.sendStatus(404);
        } else {
            ex.send(200, "text/plain; charset=utf-8", template);
        }
    }

    /** A bundle bought in the web shop; only a test's own call records one. */
    synchronized void recordWebshopPurchase(String cli, String bundle) {
        webshopPurchases.computeIfAbsent(cli, key -> new LinkedHashSet<>()).add(bundle);
    }

    private static final class Client {
        String partner;
        boolean registered;
        int balance;
        final Set<String> bonusBundles = new LinkedHashSet<>();
    }

    private static final class Coupon {
        final String code;
        String bundle;
        int bonus;
        String partner;
        long campaign;
        LocalDate startsOn;
        int usesLeft;
        String sender;
        final Set<String> usedBy = new HashSet<>();

        Coupon(String code) {
            this.code = code;
        }
    }
}
