/*
 * A singleton that holds the current IabHelper inside a SetupListener. It starts the helper's
 * setup at construction and lets callers block until the setup result arrives. Purchase,
 * activity-result and inventory calls go to whichever helper is current. resetHelper disposes of
 * that helper and replaces it with a fresh one whose setup starts at once. The volatile field lets
 * a replacement made on one thread be seen by the others.
 */
package hu.belmevo.purchase.google;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import hu.belmevo.purchase.google.error.IabHelper;
import hu.belmevo.purchase.google.error.IabResult;
import hu.belmevo.purchase.google.error.Inventory;
import hu.belmevo.purchase.google.error.PurchaseResultException;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IabHelperProxy {
    private static final String TAG = IabHelperProxy.class.getCanonicalName();
    private final IabHelperProvider provider;
    /**
     * Replaced as a whole on reset, so callers always see one helper together with its own setup
     * result.
     */
    private volatile SetupListener helper;

    @Inject
    public IabHelperProxy(IabHelperProvider provider) {
        this.provider = provider;
        // Setup therefore starts as soon as the singleton is constructed.
        createHelper();
    }

    private void createHelper() {
        this.helper = new SetupListener(provider.createHelper());
    }

    public IabResult getHelper() {
        // Blocks on the current listener's latch and returns that helper's setup result.
        return helper.awaitHelper();
    }

    public boolean isReady() {
        // Does not block; it reads whatever setup result has arrived so far.
        return helper.isReady();
    }

    public void resetHelper() {
        // The old helper is disposed before the new one is built, and the new helper's setup
        // starts inside createHelper.
        helper.dispose();
        createHelper();
    }

    public void launchPurchase(Activity activity, String bundleId, int requestCode, IabHelper.OnPurchaseFinishedListener listener) {
        helper.launchPurchase(activity, bundleId, requestCode, listener);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return helper.handleResult(requestCode, resultCode, data);
    }

    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws PurchaseResultException {
        return helper.queryInventory(querySkuDetails, moreSkus);
    }

    private static class SetupListener implements IabHelper.OnSetupFinishedListener {
        /**
         * Count of one, released once by onSetupFinished, so every later await returns
         * immediately.
         */
        private final CountDownLatch setupLatch = new CountDownLatch(1);
        private volatile IabResult result;
        private final IabHelper helper;

        public SetupListener(IabHelper helper) {
            this.helper = helper;
            // The listener registers itself while it is being constructed, and onSetupFinished may
            // arrive later on another thread.
            helper.startSetup(this);
        }

        @Override
        public void onSetupFinished(IabResult iabResult) {
            // The result is written before the countdown, so a thread that wakes from await sees
            // it.
            result = iabResult;
            setupLatch.countDown();
        }

        public IabResult awaitHelper() {
            try {
                // If interrupted, the wait is only logged, and the method returns whatever result
                // holds, which can still be null.
                setupLatch.await();
            } catch (InterruptedException e) {
                Log.e(TAG, "Setting up IabHelper interrupted", e);
            }
            return result;
        }

        public boolean isReady() {
            // True only when a result exists, it is not a success, and its response code is not 5.
            return result != null && !result.isSuccess() && !isSetupFailed();
        }

        private boolean isSetupFailed() {
            // Must only be called when result is non-null, which isReady checks first.
            return result.getResponse() == 5;
        }

        public void launchPurchase(Activity activity, String bundleId, int requestCode, IabHelper.OnPurchaseFinishedListener listener) {
            helper.launchPurchaseFlow(activity, bundleId, requestCode, listener);
        }

        public boolean handleResult(int requestCode, int resultCode, Intent data) {
            return helper.handleActivityResult(requestCode, resultCode, data);
        }

        public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws PurchaseResultException {
            return helper.queryInventory(querySkuDetails, moreSkus);
        }

        public void dispose() {
            // Releases the wrapped helper; the proxy then builds a new listener around a new
            // helper.
            helper.dispose();
        }
    }

}
