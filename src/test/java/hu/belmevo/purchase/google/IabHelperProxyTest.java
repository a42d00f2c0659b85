/*
 * Builds the billing proxy over a new helper provider for each key and drains the main looper so
 * the service connection arrives. It then checks purchase and inventory outcomes against the
 * in-process billing service. Recorded purchases are kept by static methods of that service, so
 * they are cleared after every test. For the restore checks, the test makes its own RSA key pair,
 * signs purchase data with the private key, and gives the app either the matching public key or
 * another one.
 */
package hu.belmevo.purchase.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;

import hu.belmevo.purchase.google.error.IabHelper;
import hu.belmevo.purchase.google.error.IabResult;
import hu.belmevo.purchase.google.error.Inventory;
import hu.belmevo.purchase.google.error.Purchase;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The billing helper, as the shared proxy holds it, against Google Play's stand-in, which answers
 * unpaid: setup succeeds, a purchase flow ends not bought, and restoring finds only purchases whose
 * signature the app's key verifies.
 */
@RunWith(RobolectricTestRunner.class)
public class IabHelperProxyTest {

    /**
     * Used both to launch the purchase and to offer a result back to handleActivityResult.
     */
    private static final int REQUEST_CODE = 2356;

    @After
    public void forgetPurchases() {
        // Recorded purchases are static in the billing service and would otherwise carry into the
        // next test.
        InAppBillingService.clearPurchases();
    }

    @Test
    public void purchaseFlowEndsNotBought() {
        IabHelperProxy proxy = connectedProxy("GOOGLE_PUBLIC_KEY_PLACEHOLDER");
        assertTrue(proxy.getHelper().isSuccess());
        // billing works, so the Google Play controller is the one chosen
        assertFalse(proxy.isReady());

        final IabResult[] result = new IabResult[1];
        final Purchase[] purchase = new Purchase[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener only stores what it receives, so the asserts can check whether and when it
        // was called.
        proxy.launchPurchase(activity, "3501", REQUEST_CODE, new IabHelper.OnPurchaseFinishedListener() {
            @Override
            public void onInventoryReady(IabResult iabResult, Purchase bought) {
                result[0] = iabResult;
                purchase[0] = bought;
            }
        });
        // as a purchase screen's result would, the answer comes after the launch has returned
        assertNull(result[0]);
        shadowOf(Looper.getMainLooper()).idle();

        // The purchase ends with the service's item-unavailable response and no Purchase.
        assertFalse(result[0].isSuccess());
        assertEquals(InAppBillingService.RESULT_ITEM_UNAVAILABLE, result[0].getResponse());
        assertNull(purchase[0]);
        // no purchase screen was opened, so a result with that request code is left to others
        assertFalse(proxy.handleActivityResult(REQUEST_CODE, Activity.RESULT_OK, null));
    }

    @Test
    public void restoreFindsNothingUnpaid() throws Exception {
        Inventory inventory = connectedProxy("GOOGLE_PUBLIC_KEY_PLACEHOLDER").queryInventory(false, null);

        assertFalse(inventory.hasPurchases());
    }

    @Test
    public void restoreKeepsOnlyPurchasesTheAppKeyVerifies() throws Exception {
        // This key pair signs the recorded purchase, so only its public half should verify it.
        KeyPair store = rsaKeys();
        String data = "{\"productId\":\"3501\",\"purchaseToken\":\"token-1\"}";
        // Records the purchase as the billing service will return it: SKU, JSON data and a Base64
        // signature.
        InAppBillingService.recordPurchase("3501", data, sign(store, data));

        // Neither the key string used in the other tests nor a freshly generated unrelated key
        // verifies the signature, so both inventories are empty.
        assertFalse(connectedProxy("GOOGLE_PUBLIC_KEY_PLACEHOLDER").queryInventory(false, null).hasPurchases());
        assertFalse(connectedProxy(publicKey(rsaKeys())).queryInventory(false, null).hasPurchases());

        // With the signing key's public half, the purchase is kept, and its SKU and token are read
        // from the JSON.
        Inventory inventory = connectedProxy(publicKey(store)).queryInventory(false, null);
        assertEquals(1, inventory.getAllPurchases().size());
        assertEquals("3501", inventory.getAllPurchases().get(0).getSku());
        assertEquals("token-1", inventory.getAllPurchases().get(0).getToken());
    }

    private static IabHelperProxy connectedProxy(String publicKey) {
        IabHelperProxy proxy = new IabHelperProxy(new IabHelperProvider(RuntimeEnvironment.getApplication(), publicKey));
        // the service connection is delivered on the main looper
        shadowOf(Looper.getMainLooper()).idle();
        return proxy;
    }

    private static KeyPair rsaKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key keeps generation quick in tests.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    private static String publicKey(KeyPair keys) {
        // The X.509-encoded public key in Base64 without line breaks, the form passed to the
        // helper provider as the app key.
        return Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    private static String sign(KeyPair keys, String data) throws Exception {
        // SHA1withRSA over the UTF-8 bytes of the exact data string. Verification needs the same
        // bytes the service returns.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }
}
