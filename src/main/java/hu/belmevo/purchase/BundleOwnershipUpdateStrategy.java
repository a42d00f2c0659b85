/*
 * Marks bundles as owned in the local database under one of three purchase codes, and unlocks the
 * points of interest of the affected tours. Each public mark method only picks the code.
 * setOwnership wraps applyOwnership in a single transaction, posts EmptyBundle on the event bus,
 * and notifies observers of the bundle, tour and own-city URIs once the transaction has ended.
 * applyOwnership first binds the DAO and the tour store to the transaction's database. It then
 * walks the bundle tree so that sub-bundles and their tours are updated along with the requested
 * bundles.
 */
package hu.belmevo.purchase;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.BundleTraversal;
import com.dordalix.sdk.bundle.EmptyBundle;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.InClauseBuilder;
import com.dordalix.sdk.tour.model.TourStore;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.springframework.util.ObjectUtils;

/**
 * Sets the ownership flag.
 */
public class BundleOwnershipUpdateStrategy {

	private final BundleDao bundleDao;
	private final DatabaseProvider databaseProvider;
	private final TourStore tourModel;
	private final EventBus eventBus;

	@Inject
	public BundleOwnershipUpdateStrategy(DatabaseProvider databaseProvider,
			BundleDao bundleDao, TourStore tourModel, EventBus eventBus) {
		this.databaseProvider = databaseProvider;
		this.bundleDao = bundleDao;
		this.tourModel = tourModel;
		this.eventBus = eventBus;
	}

	public void markInAppOwned(String... bundleIds) {
		setOwnership("IN_APP", bundleIds);
	}

	public void markBonusOwned(String... bundleIds) {
		setOwnership("BONUS", bundleIds);
	}

	public void markTemporaryOwned(String... bundleIds) {
		setOwnership("TEMPORARY_ACCESS", bundleIds);
	}

	private void setOwnership(String purchaseCode, String... bundleIds) {
		// A null or zero-length array does nothing at all: there is no transaction, no event and
		// no change notification.
		if (!ObjectUtils.isEmpty(bundleIds)) {
			final SQLiteDatabase db = databaseProvider.getReadableDatabase();
			db.beginTransaction();
			try {
				applyOwnership(db, purchaseCode, bundleIds);
				db.setTransactionSuccessful();
				// The event is posted after the transaction is marked successful but before
				// endTransaction commits it, so if post throws, the commit still happens in the
				// finally block.
				eventBus.post(EmptyBundle.INSTANCE);
			} finally {
				db.endTransaction();
			}
			// Runs after endTransaction so observers re-query committed rows, and is skipped when
			// an exception escapes the try block.
			databaseProvider.notifyChanged(ProviderContract.bundleUri,
					ProviderContract.tourUri, ProviderContract.ownCityUri);
		}
	}

	private void applyOwnership(SQLiteDatabase db, String purchaseCode,
			String... bundleIds) {
		// initialize DAO's
		bundleDao.initialize(db);
		// Both stores must be bound to this db before any query so that their reads and writes
		// join the open transaction.
		tourModel.initialize(db);

		// find subbundles
		final BundleTraversal traversal = traverseBundles(db, bundleIds);
		final Long[] bundleIdsToUpdate = traversal.getBundleIds();
		// When the traversal finds no bundle ids, nothing is written, not even the purchase code
		// of the requested bundles.
		if (bundleIdsToUpdate.length > 0) {
			bundleDao.setOwnershipForTours(true, bundleIdsToUpdate);
			// purchase
			bundleDao.setOwnershipByPurchaseCode(true, purchaseCode, bundleIds);
			// implicit update
			final String[] subBundles = traversal.getSubBundles();
			if (subBundles.length > 0) {
				bundleDao.updateImplicitOwnership(true, subBundles);
			}
			// unlock the POIs of the owned bundles
			final Long[] poiIds = tourModel.findPoiIdsByTourIds(bundleIdsToUpdate);
			// Skipped when no tour of the updated bundles has POIs, so no update is issued with an
			// empty id list.
			if (!ObjectUtils.isEmpty(poiIds)) {
				final ContentValues cv = new ContentValues();
				cv.put("locked", 0);
				db.update("poi", cv,
						InClauseBuilder.inClause(BaseColumns._ID, poiIds), null);
			}
		}
	}

	private BundleTraversal traverseBundles(SQLiteDatabase db,
			String... bundleIds) {
		// A new traversal is built per call, sharing this class's DAO and the caller's transaction
		// database; its results are read only after traverse returns.
		final BundleTraversal traversal = new BundleTraversal(bundleDao);
		traversal.initialize(db);
		traversal.traverse(bundleIds);
		return traversal;
	}

}
