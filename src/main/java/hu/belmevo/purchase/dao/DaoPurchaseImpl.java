/*
 * Stores and reads purchase records in the "purchase" table through the DatabaseRepository
 * helpers. Reads return distinct pairs of tx_id and purchaseItemId, deletes match on tx_id, and
 * inserts use the record's own ContentValues.
 */
package hu.belmevo.purchase.dao;

import android.database.Cursor;

import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseRepository;
import com.dordalix.sdk.db.InClauseBuilder;
import com.dordalix.sdk.util.ConstructorCursorIterator;
import com.dordalix.sdk.util.ResultIterable;

import hu.belmevo.purchase.PurchaseRecord;

import javax.inject.Inject;

public class DaoPurchaseImpl extends DatabaseRepository implements PurchaseDao {

    /**
     * The cursor delivers the columns in this order to the iterator that builds each record.
     */
    private static final String[] COLUMNS = new String[] {
        "tx_id",
        "purchaseItemId" };

    @Inject
    public DaoPurchaseImpl(final DatabaseProvider dbProvider) {
        super(dbProvider);
    }

    @Override
    public ResultIterable<PurchaseRecord> getPurchases() {
        // The first argument true requests DISTINCT, so duplicate pairs come back once; selection,
        // grouping, having, ordering and limit are all null.
        final Cursor cursor = queryDistinct(true, "purchase", COLUMNS,
                null, null, null, null, null, null);

        return new ConstructorCursorIterator<PurchaseRecord>(cursor, PurchaseRecord.class);
    }

    @Override
    public void deleteByIds(String... purchaseTxIds) {
        // Builds one placeholder per id and binds the ids in order; for example, three ids yield
        // an IN clause on tx_id with three placeholders.
        deleteWhere("purchase",
            InClauseBuilder.placeholderInClause(purchaseTxIds.length,
                "tx_id"), purchaseTxIds);
    }

    @Override
    public void addPurchase(PurchaseRecord record) {
        insert("purchase", record.toContentValues());
    }

}
