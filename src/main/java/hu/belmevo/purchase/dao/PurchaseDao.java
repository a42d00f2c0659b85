/*
 * Storage contract for purchase records: list them all, delete by transaction ID, add one.
 */
package hu.belmevo.purchase.dao;

import com.dordalix.sdk.util.ResultIterable;

import hu.belmevo.purchase.PurchaseRecord;

public interface PurchaseDao {
    ResultIterable<PurchaseRecord> getPurchases();

    void deleteByIds(String... purchaseTxIds);

    void addPurchase(PurchaseRecord rec);
}
