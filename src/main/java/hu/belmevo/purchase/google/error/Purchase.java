/*
 * Parses the JSON once in the constructor and keeps only productId and purchaseToken. If either
 * key is missing, getString throws JSONException, so no Purchase exists without both.
 */
package hu.belmevo.purchase.google.error;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item bought through the billing service, read from the purchase data it signed.
 */
public class Purchase {
    private final String sku;
    private final String token;

    public Purchase(String purchaseData) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        sku = json.getString("productId");
        token = json.getString("purchaseToken");
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
