/*
 * Takes a bundle purchase through the billing helper held by IabHelperProxy and turns the billing
 * outcome into local ownership. onPurchaseStarted shows a waiting dialog. If the helper's setup
 * succeeded, it launches the purchase flow at once. Otherwise it first rebuilds the helper and
 * shows a conflict dialog if setup still fails. Activity results are passed on to the helper. When
 * onInventoryReady reports success, the purchase is recorded and ownership is updated, and for the
 * bundle being bought purchaseAsync continues with the purchase token. Dismissing the conflict
 * dialog rebuilds the helper again.
 */
package hu.belmevo.purchase.google;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.media.MediaQueue;

import de.greenrobot.event.EventBus;

import hu.belmevo.log.flurry.params.IntValue;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.PurchaseController;
import hu.belmevo.purchase.PurchaseRecord;
import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.dao.PurchaseDao;
import hu.belmevo.purchase.google.error.IabHelper;
import hu.belmevo.purchase.google.error.IabResult;
import hu.belmevo.purchase.google.error.Purchase;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Named;

public class GooglePurchaseController extends PurchaseController implements PreferenceManager.OnActivityResultListener, IabHelper.OnPurchaseFinishedListener {

    /**
     * Passed with every launch, so that the helper can tell its own result apart from other
     * activity results in handleActivityResult.
     */
    private static final int REQUEST_CODE = 2356;
    /**
     * Static, so the count is shared by every controller instance for the life of the process.
     */
    private static int conflictCount = 0;
    private final IabHelperProxy iabHelper;

    @Inject
    public GooglePurchaseController(SettingsStore sdk, EventBus eventBus, @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus, BundleDao dao, BundleOwnershipUpdateStrategy ownershipUpdateStrategy, Activity activity, FragmentHelper fragmentHelper, PurchaseDao purchaseDao, PurchaseReporter reporter, Executor mainExecutor, Executor backgroundExecutor, IabHelperProxy iabHelper, MediaQueue mediaQueue) {
        super(sdk, eventBus, activityEventBus, dao, ownershipUpdateStrategy, activity, fragmentHelper, purchaseDao, reporter, mainExecutor, backgroundExecutor, mediaQueue);
        this.iabHelper = iabHelper;
    }

    @Override
    protected void onPurchaseStarted(final Bundle2 bundle) {
        showWaitingDialog();
        final String purchaseItemId = bundle.getPurchaseItemId();
        if (isBillingSupported()) {
            launchPurchase(purchaseItemId);
        } else {
            mainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Disposes the current helper, builds a new one and blocks until its setup
                    // result arrives.
                    final IabResult iabResult = reconnectHelper();
                    backgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Only a successful setup of the rebuilt helper leads to a purchase;
                            // any other result ends with the conflict dialog.
                            if (iabResult.isSuccess()) {
                                launchPurchase(purchaseItemId);
                            } else {
                                showConflictDialog();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Blocks until the current helper's setup has finished, and is true only when that setup
     * succeeded.
     */
    private boolean isBillingSupported() {
        return iabHelper.getHelper().isSuccess();
    }

    private void launchPurchase(String purchaseItemId) {
        iabHelper.launchPurchase(activity, purchaseItemId, REQUEST_CODE, this);
    }

    /**
     * Resetting first is needed so that getHelper waits on the fresh helper's setup and does not
     * return the old helper's cached result.
     */
    private IabResult reconnectHelper() {
        iabHelper.resetHelper();
        return iabHelper.getHelper();
    }

    private void showConflictDialog() {
        showDialog(new IabConflictDialog());
        // Pre-increment, so the first conflict posts 1, the second posts 2, and so on.
        eventBus.post(new IntValue(++conflictCount));
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The return value is the helper's answer on whether it handled this request code.
        return iabHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInventoryReady(IabResult result, final Purchase purchase) {
        // On failure there is no token, so the current bundle's purchase is completed with the
        // literal "n/a".
        if (result.isSuccess()) {
            processInventory(purchase);
        } else {
            completePurchase(currentBundle, "n/a");
        }
    }

    private void processInventory(final Purchase purchase) {
        mainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Stores the token and SKU through purchaseDao as the first step of the task.
                recordPurchase(purchase);
                final String purchaseItemId = purchase.getSku();
                // currentBundleId() gives null when no bundle is current, and equals(null) is
                // false, so this takes the other path.
                final boolean isCurrentBundleItem = purchaseItemId.equals(currentBundleId());
                final String currentBundleId = currentBundle.getBundleId();
                // Example: if the SKU matches the current bundle's purchase item id, only that
                // bundle's id is updated. Otherwise every bundle id that bundleDao maps to the SKU
                // is updated.
                final String[] purchasedIds = isCurrentBundleItem ? new String[]{currentBundleId} : bundleDao.findBundleIdsByPurchaseItemIds(new String[]{purchaseItemId});
                updateOwnership(purchasedIds);

                if (isCurrentBundleItem) {
                    // reload the current bundle and continue its purchase with the purchase token
                    currentBundle = bundleDao.findBundleById(currentBundleId);
                    purchaseAsync(currentBundle, purchase.getToken());
                }
                // Runs for every processed purchase, whether or not it matched the current bundle.
                uploadPurchases();
            }
        });
    }

    private void recordPurchase(Purchase purchase) {
        purchaseDao.addPurchase(new PurchaseRecord(purchase.getToken(), purchase.getSku()));
    }

    /**
     * Returns the current bundle's purchase item id, or null when there is no current bundle.
     */
    private String currentBundleId() {
        return currentBundle != null ? currentBundle.getPurchaseItemId() : null;
    }

    public void onConflictDialogDismissed() {
        // A fresh helper starts its setup before the waiting dialog is dismissed.
        iabHelper.resetHelper();
        dismissDialog();
    }

}
