// Stands in for Google Play's in-app billing service, the Play Store's bound service that the app's
// billing helper (hu.belmevo.purchase.google.error.IabHelper) binds to. Google Play can't be had
// here, so this plain stand-in answers unpaid: billing is there, nothing is owned, and every
// purchase flow ends with "item unavailable". Only a test's own call to recordPurchase may add an
// owned item; no app code calls it.
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InAppBillingService {

    /** The helper binds with this action to the Play Store's package. */
    public static final String ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    /** Keys of the answers: the response code, and the owned items with their signatures. */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String PURCHASE_DATA_LIST = "PURCHASE_DATA_LIST";
    public static final String SIGNATURE_LIST = "SIGNATURE_LIST";
    /**
     * Keys a store that sells the item answers with: its purchase screen in the buy answer, and the
     * bought item with its signature in that screen's result. This stand-in sells nothing.
     */
    public static final String BUY_INTENT = "BUY_INTENT";
    public static final String PURCHASE_DATA = "PURCHASE_DATA";
    public static final String SIGNATURE = "SIGNATURE";

    public static final int RESULT_OK = 0;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;

    private static final InAppBillingService INSTANCE = new InAppBillingService();

    /** Owned items by SKU: {purchase data, signature}. */
    private final Map<String, String[]> owned = new LinkedHashMap<>();

    private InAppBillingService() {
    }

    /**
     * The Play Store's end of the binding can't be had, whatever binder the bind delivers: this
     * process's stand-in answers instead.
     */
    public static InAppBillingService asInterface(IBinder binder) {
        return INSTANCE;
    }

    /** For tests only: the account owns sku, as purchaseData signed with signature. */
    public static void recordPurchase(String sku, String purchaseData, String signature) {
        synchronized (INSTANCE) {
            INSTANCE.owned.put(sku, new String[]{purchaseData, signature});
        }
    }

    /** For tests only: the account owns nothing again. */
    public static void clearPurchases() {
        synchronized (INSTANCE) {
            INSTANCE.owned.clear();
        }
    }

    public int isBillingSupported() {
        // Always OK here, with no arguments; Google Play's service can answer that billing is
        // unavailable.
        return RESULT_OK;
    }

    public synchronized Bundle getPurchases() {
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        // Every owned item comes back in one answer, in the order recorded. The Play service can
        // instead split a long list and add a continuation token for the rest.
        for (String[] purchase : owned.values()) {
            data.add(purchase[0]);
            signatures.add(purchase[1]);
        }
        Bundle answer = new Bundle();
        answer.putInt(RESPONSE_CODE, RESULT_OK);
        answer.putStringArrayList(PURCHASE_DATA_LIST, data);
        answer.putStringArrayList(SIGNATURE_LIST, signatures);
        return answer;
    }

    public synchronized Bundle getBuyIntent(String sku) {
        Bundle answer = new Bundle();
        answer.putInt(RESPONSE_CODE, owned.containsKey(sku) ? RESULT_ITEM_ALREADY_OWNED : RESULT_ITEM_UNAVAILABLE);
        return answer;
    }
}
