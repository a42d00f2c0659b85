/*
 * Pending purchase row pairing a transaction id with a numeric item id; the cursor constructor and
 * toContentValues use the same two column names, so a written row reads back unchanged.
 */
package hu.belmevo.purchase;

import android.content.ContentValues;
import android.database.Cursor;

public class PurchaseRecord {
    private final String txId;
    private final long purchaseItemId;

    /**
     * Parses the item id, so a null or non-numeric string throws NumberFormatException; "42"
     * becomes 42.
     */
    public PurchaseRecord(String txId, String purchaseItemId) {
        this.txId = txId;
        this.purchaseItemId = Long.parseLong(purchaseItemId);
    }

    public PurchaseRecord(Cursor cursor) {
        txId = cursor.getString(cursor.getColumnIndex("tx_id"));
        purchaseItemId = cursor.getLong(cursor.getColumnIndex("purchaseItemId"));
    }

    public long getPurchaseItemId() {
        return purchaseItemId;
    }

    public String getTxId() {
        return txId;
    }

    
    public ContentValues toContentValues(){
        ContentValues cv = new ContentValues(2);
        cv.put("tx_id", txId);
        cv.put("purchaseItemId", purchaseItemId);
        return cv;
    }
}
