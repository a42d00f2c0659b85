/*
 * Parses one product record for ProductImporter, building on the city filtering and ownership of
 * OwnershipParser. Listed keys go to the base parser, while tourIds, tags, cityId and images are
 * handled in skipField. tourIds and tags are kept as JSON trees for later linking. indexTours
 * records, for each tour, the product with the fewest tours in the map shared with the importer.
 * isKnownProduct and getUri look the product up in the bundle row id map.
 */
package com.dordalix.sdk.store;

import android.net.Uri;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.dordalix.sdk.ProviderContract;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

public class ProductParser extends OwnershipParser {

    private final Map<String, Long> productIds;
    private final Map<Long, TourBundleInfo> tourEntries;

    private JsonNode tourIds;
    private JsonNode tags;

    public ProductParser(JsonParser parser, boolean ownershipGranted, Set<Long> ownedCityIds,
                         Map<String, Long> productIds, Map<Long, TourBundleInfo> tourEntries, long requiredCityId) {
        super(propertyKeys, parser, ownershipGranted, ownedCityIds, requiredCityId);
        this.productIds = productIds;
        this.tourEntries = tourEntries;
    }

    @Override
    public void reset() {
        super.reset();
        // Defaults are set before the record's fields are read; the 0 price means getPriceInCents
        // has a value to unbox even when the record has no price field.
        if (ownershipGranted) {
            values.put("purchaseCode", "TESTER");
        }
        values.put("priceInCents", Integer.valueOf(0));
        values.put("purchaseItemId", "TEST");
        tourIds = null;
        tags = null;
    }

    @Override
    protected void skipField(String field) throws JsonParseException, IOException {
        if ("tourIds".equals(field)) {
            tourIds = parser.readValueAsTree();
            values.put("tour_count", tourIds.size());
        } else if ("tags".equals(field)) {
            tags = parser.readValueAsTree();
        } else if ("cityId".equals(field)) {
            long cityId = parser.getLongValue();
            setCityId(cityId);

            // check stopped
            if (!isStopped()) {
                // Skipped once setCityId has stopped the record for another city; an owned city
                // replaces the purchase code with FREE_COUNTRY.
                values.put("city", cityId);
                if (isOwned()) {
                    values.put("ownership", 1);
                    values.put("purchaseCode", "FREE_COUNTRY");
                }
            }
        } else if ("images".equals(field)) {
            JsonNode images = parser.readValueAsTree();
            values.put("images", images.toString());
        } else {
            parser.skipChildren();
        }
    }

    private static final String[] propertyKeys = new String[] {
            "id", "name", "priceInCents", "purchaseItemId", "shortDesc", "longDesc",
            "languages", "html", "recommended", "hidden"
    };

    public JsonNode getTourIds() {
        return tourIds;
    }

    public JsonNode getTags() {
        return tags;
    }

    public boolean isKnownProduct() {
        return productIds.containsKey(getProductId());
    }

    public String getProductId() {
        return values.getAsString("id");
    }

    public int getPriceInCents() {
        return values.getAsInteger("priceInCents");
    }

    public Uri getUri() {
        // Only meaningful when isKnownProduct is true, since otherwise the row id lookup yields
        // null.
        return ProviderContract.buildBundleUri(productIds.get(getProductId()));
    }

    public void indexTours() {
        int tourCount = tourIds.size();
        String productId = getProductId();
        int price = getPriceInCents();
        for (JsonNode tourId : tourIds) {
            addTourEntry(productId, tourCount, price, tourId.asLong());
        }
    }

    private void addTourEntry(String productId, int tourCount, int price, Long tourId) {
        TourBundleInfo entry = tourEntries.get(tourId);
        if (entry == null) {
            entry = new TourBundleInfo(productId, price, tourCount);
            tourEntries.put(tourId, entry);
        } else {
            // Keeps the product with fewer tours for each tour id. E.g. tour 7 is first seen in a
            // 5-tour product, then in a 2-tour product: the offset is 2 - 5 = -3, so the 2-tour
            // product replaces it. An equal count keeps the first.
            int offset = tourCount - entry.getTourCount();
            if (offset < 0) {
                entry.setProductId(productId);
                entry.setPrice(price);
                entry.setTourCount(tourCount);
            }
        }
    }
}
