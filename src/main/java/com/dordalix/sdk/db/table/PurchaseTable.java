/*
 * Declares the purchase table for TableDefinition.
 */
package com.dordalix.sdk.db.table;

/**
 * The "purchase" table: purchases made in the store, by transaction id.
 */
public class PurchaseTable extends TableDefinition {
    public static final String[] COLUMNS = {"_id", "tx_id", "purchaseItemId"};

    /**
     * tx_id has no UNIQUE constraint, so the table itself does not stop a repeated transaction id.
     */
    private static final String[] TYPES = {"INTEGER PRIMARY KEY", "TEXT", "INTEGER"};

    public PurchaseTable() {
        super("purchase", COLUMNS, TYPES);
    }
}
