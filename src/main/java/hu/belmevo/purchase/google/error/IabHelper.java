/*
 * Wraps the Google Play billing service for a single caller. startSetup binds to the service and
 * reports whether billing is supported. launchPurchaseFlow and queryInventory then use the bound
 * service, and dispose unbinds it. The service reference is written by the connection callbacks
 * and read by every request, so each request reads it once and reports RESPONSE_ERROR when it is
 * absent. A purchase flow has two halves: launchPurchaseFlow stores the request code and listener,
 * and the activity's result must then reach handleActivityResult, which matches the code and
 * verifies the returned data.
 */
package hu.belmevo.purchase.google.error;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to Google Play's in-app billing service: binds to it, asks whether billing is supported,
 * lists the items owned and runs a purchase flow. A purchase counts only when its signature
 * verifies with the app's public key; any other is dropped.
 */
public class IabHelper {
    private static final String TAG = IabHelper.class.getCanonicalName();

    /**
     * These codes are compared with the service's answers, and RESPONSE_OK alone means success.
     * The other three are also produced locally: 1 for a screen closed without a result, 3 for a
     * failed bind and 6 for local failures.
     */
    public static final int RESPONSE_OK = 0;
    public static final int RESPONSE_USER_CANCELED = 1;
    public static final int RESPONSE_BILLING_UNAVAILABLE = 3;
    public static final int RESPONSE_ERROR = 6;

    public interface OnSetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface OnPurchaseFinishedListener {
        /**
         * purchase is null unless the result is a success.
         */
        void onInventoryReady(IabResult result, Purchase purchase);
    }

    private final Context context;
    private final String publicKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ServiceConnection connection;
    /**
     * Each request copies this into a local, so a disconnect in the middle of a call can't null it
     * between the check and the use. volatile makes the latest write visible to whichever thread
     * reads it.
     */
    private volatile InAppBillingService service;
    /**
     * These two fields hold one open purchase flow. Launching another flow overwrites both, and
     * the earlier listener then never hears back.
     */
    private int purchaseRequestCode;
    private OnPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    /**
     * Binds to the billing service; the listener hears the result once it is connected, or at
     * once when the service can't be bound.
     */
    public void startSetup(final OnSetupFinishedListener listener) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = InAppBillingService.asInterface(binder);
                // This runs inside the callback, on the main thread, where Android delivers
                // ServiceConnection events.
                int response = service.isBillingSupported();
                listener.onSetupFinished(new IabResult(response, response == RESPONSE_OK ? "Setup successful" : "Billing not supported"));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The connection stays set, so dispose still unbinds. If the service comes back,
                // onServiceConnected runs again and the setup listener hears a second result.
                service = null;
            }
        };
        // setPackage makes the intent explicit, which bindService requires from Android 5.0 on.
        Intent intent = new Intent(InAppBillingService.ACTION_BIND).setPackage(InAppBillingService.PACKAGE);
        // A false return means no callback will ever come, so the listener hears the failure
        // before startSetup returns.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onSetupFinished(new IabResult(RESPONSE_BILLING_UNAVAILABLE, "Billing service unavailable"));
        }
    }

    /**
     * Opens the store's purchase screen for sku; its result comes back through
     * handleActivityResult with requestCode. When the store won't sell the item the listener hears
     * so on the main thread after this returns, as it would hear the screen's result.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener) {
        InAppBillingService service = this.service;
        if (service == null) {
            purchaseRefused(listener, new IabResult(RESPONSE_ERROR, "Billing service not connected"));
            return;
        }
        Bundle answer = service.getBuyIntent(sku);
        int response = answer.getInt(InAppBillingService.RESPONSE_CODE);
        if (response != RESPONSE_OK) {
            purchaseRefused(listener, new IabResult(response, "Unable to buy " + sku));
            return;
        }
        PendingIntent buyIntent = answer.getParcelable(InAppBillingService.BUY_INTENT);
        // These are stored before the screen opens, because the screen's result can only be
        // matched against them later, in handleActivityResult.
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        try {
            // The result arrives in the activity's onActivityResult with requestCode. The activity
            // must pass it on to handleActivityResult, or the listener is never called.
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // Cleared so that a later result with the same code isn't taken for this failed flow.
            purchaseListener = null;
            purchaseRefused(listener, new IabResult(RESPONSE_ERROR, "Unable to open the purchase screen"));
        }
    }

    private void purchaseRefused(final OnPurchaseFinishedListener listener, final IabResult result) {
        // The result and listener are captured when the refusal is posted, and dispose does not
        // cancel a refusal that is already posted.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInventoryReady(result, null);
            }
        });
    }

    /**
     * Returns false when the result is not the one of this helper's open purchase flow.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        OnPurchaseFinishedListener listener = purchaseListener;
        // Example: with a flow opened under code 10001, a result for 42 returns false and leaves
        // the flow open.
        if (listener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        // Cleared before the listener runs, so the flow is closed even if the listener throws. A
        // listener that starts a new flow keeps its new listener.
        purchaseListener = null;
        // Any result code other than RESULT_OK, or missing data, is reported as a user cancel,
        // whatever the store said.
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onInventoryReady(new IabResult(RESPONSE_USER_CANCELED, "Purchase cancelled"), null);
            return true;
        }
        int response = data.getIntExtra(InAppBillingService.RESPONSE_CODE, RESPONSE_ERROR);
        Purchase purchase = response == RESPONSE_OK ? verifiedPurchase(data.getStringExtra(InAppBillingService.PURCHASE_DATA), data.getStringExtra(InAppBillingService.SIGNATURE)) : null;
        if (purchase != null) {
            listener.onInventoryReady(new IabResult(RESPONSE_OK, "Purchase successful"), purchase);
        } else {
            // Example: response 0 with a bad signature is reported as 6, so isSuccess is false. A
            // store code other than 0, such as 3, passes through unchanged.
            listener.onInventoryReady(new IabResult(response == RESPONSE_OK ? RESPONSE_ERROR : response, "Purchase failed"), null);
        }
        return true;
    }

    /**
     * The owned items. This helper keeps no SKU details, so querySkuDetails and moreSkus ask for
     * nothing more.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws PurchaseResultException {
        InAppBillingService service = this.service;
        if (service == null) {
            throw new PurchaseResultException(RESPONSE_ERROR, "Billing service not connected");
        }
        Bundle answer = service.getPurchases();
        int response = answer.getInt(InAppBillingService.RESPONSE_CODE);
        if (response != RESPONSE_OK) {
            throw new PurchaseResultException(response, "Unable to list the owned items");
        }
        List<String> data = answer.getStringArrayList(InAppBillingService.PURCHASE_DATA_LIST);
        List<String> signatures = answer.getStringArrayList(InAppBillingService.SIGNATURE_LIST);
        List<Purchase> purchases = new ArrayList<>();
        // Entries that fail verification are dropped after a log line. With three entries and a
        // bad second signature, the inventory holds two.
        for (int i = 0; i < data.size(); i++) {
            Purchase purchase = verifiedPurchase(data.get(i), signatures.get(i));
            if (purchase != null) {
                purchases.add(purchase);
            }
        }
        return new Inventory(purchases);
    }

    /**
     * Afterwards, requests fail as not connected and a late activity result returns false. A
     * second call finds connection null and skips the unbind.
     */
    public void dispose() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
        purchaseListener = null;
    }

    private Purchase verifiedPurchase(String purchaseData, String signature) {
        if (purchaseData == null || signature == null || !verify(purchaseData, signature)) {
            Log.w(TAG, "Purchase signature does not verify: " + purchaseData);
            return null;
        }
        try {
            // A missing productId or purchaseToken throws JSONException here, and that purchase is
            // dropped just like one with a bad signature.
            return new Purchase(purchaseData);
        } catch (JSONException e) {
            Log.w(TAG, "Unreadable purchase data: " + purchaseData, e);
            return null;
        }
    }

    /**
     * The purchase data is signed by the store (SHA1 with RSA) with the key whose public half,
     * Base64 X.509, the app holds.
     */
    private boolean verify(String purchaseData, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            // The key is decoded and rebuilt on every call. A malformed Base64 string throws
            // IllegalArgumentException, which is why the catch below names it.
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            verifier.update(purchaseData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.w(TAG, "Unable to verify a purchase signature", e);
            return false;
        }
    }
}
