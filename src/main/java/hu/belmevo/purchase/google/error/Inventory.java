/*
 * Keeps the list it is given without copying it, so later changes to that list show through both
 * getters.
 */
package hu.belmevo.purchase.google.error;

import java.util.List;

/**
 * The items the billing service reports owned whose signatures verify.
 */
public class Inventory {
    private final List<Purchase> purchases;

    public Inventory(List<Purchase> purchases) {
        this.purchases = purchases;
    }

    public boolean hasPurchases() {
        return !purchases.isEmpty();
    }

    public List<Purchase> getAllPurchases() {
        return purchases;
    }
}
