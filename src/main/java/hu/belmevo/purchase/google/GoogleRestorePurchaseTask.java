/*
 * Restores purchases after the base restore step. If the billing helper's setup succeeded, it
 * queries the inventory of owned purchases. It collects the purchased SKUs and marks every bundle
 * that bundleDao maps to them as owned in-app. A failed setup or an empty inventory ends the task
 * silently.
 */
package hu.belmevo.purchase.google;

import com.dordalix.sdk.bundle.dao.BundleDao;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.google.error.IabResult;
import hu.belmevo.purchase.google.error.Inventory;
import hu.belmevo.purchase.google.error.Purchase;
import hu.belmevo.purchase.google.error.PurchaseResultException;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;
import hu.belmevo.purchase.restore.RestorePurchaseTask;

import java.util.Collection;

import javax.inject.Inject;

public class GoogleRestorePurchaseTask extends RestorePurchaseTask {

    private final IabHelperProxy iabHelper;
    private final BundleOwnershipUpdateStrategy ownershipStrategy;
    private final BundleDao bundleDao;

    @Inject
    public GoogleRestorePurchaseTask(RestoreController controller, RestoreBundlesOwnedByThisDeviceStrategy ownedBundlesStrategy, IabHelperProxy iabHelper, BundleOwnershipUpdateStrategy ownershipStrategy, BundleDao bundleDao) {
        super(controller, ownedBundlesStrategy);
        this.iabHelper = iabHelper;
        this.ownershipStrategy = ownershipStrategy;
        this.bundleDao = bundleDao;
    }

    @Override
    protected void restore() throws Exception {
        // Runs the base restore before the billing-based restore.
        super.restore();
        restoreOwnedBundles();
    }

    private void restoreOwnedBundles() throws PurchaseResultException {
        // Blocks until the helper's setup finishes.
        IabResult iabResult = iabHelper.getHelper();
        if (iabResult.isSuccess()) {
            // false skips SKU details, and null adds no extra SKUs to the query; a failure
            // surfaces as PurchaseResultException.
            Inventory result = iabHelper.queryInventory(false, null);
            if (result.hasPurchases()) {
                Collection<Purchase> purchaseHistory = result.getAllPurchases();
                final String[] skus = extractSkus(purchaseHistory);
                grantBundles(skus);
            }
        }
    }

    /**
     * The array is sized from the collection and filled in iteration order; for example, two
     * purchases give a two-element array of their SKUs.
     */
    private String[] extractSkus(Collection<Purchase> purchaseHistory) {
        String[] skus = new String[purchaseHistory.size()];
        int i = 0;
        for (Purchase bundles : purchaseHistory) {
            skus[i] = bundles.getSku();
            i++;
        }
        return skus;
    }

    private void grantBundles(String... skus) {
        // One SKU can map to several bundle ids, and all of them are marked owned.
        final String[] bundleIds = bundleDao.findBundleIdsByPurchaseItemIds(skus);
        ownershipStrategy.markInAppOwned(bundleIds);
    }
}
