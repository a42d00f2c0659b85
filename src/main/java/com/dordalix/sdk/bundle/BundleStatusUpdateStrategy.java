/*
 * Gives a download level to a set of bundles and to the sub-bundles the traversal finds under
 * them. updateStatus runs the traversal and the DAO update inside one transaction on the database
 * both received in the constructor, so the update is committed only if every step completes.
 */
package com.dordalix.sdk.bundle;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.content.DownloadLevel;
import com.dordalix.sdk.db.DatabaseProvider;

import java.util.Arrays;

import javax.inject.Inject;

import org.springframework.util.StringUtils;

public class BundleStatusUpdateStrategy {

	private final BundleTraversal bundleTraversal;

	private String[] bundleIds;

	private final SQLiteDatabase database;

	private static final String TAG = BundleStatusUpdateStrategy.class.getCanonicalName();

	private final BundleDao bundleDao;

	@Inject
	BundleStatusUpdateStrategy(DatabaseProvider databaseProvider, BundleDao bundleDao,
			BundleTraversal bundleTraversal) {
		this.bundleTraversal = bundleTraversal;
		// DAO and traversal get this same database, so their statements join the transaction
		// opened in updateStatus.
		this.database = databaseProvider.getReadableDatabase();
		bundleDao.initialize(database);
		bundleTraversal.initialize(database);
		this.bundleDao = bundleDao;
	}

	private boolean hasNoBundleIds() {
		return bundleIds == null || bundleIds.length == 0;
	}

	public void updateStatus(DownloadLevel level, String... bundleIds) {
		// A null or empty varargs array returns before any transaction is opened.
		this.bundleIds = bundleIds;
		if (hasNoBundleIds()) {
			return;
		}

		database.beginTransaction();
		try {
			bundleTraversal.traverse(bundleIds);
			// Given ids come first, then the sub-bundles, e.g. ["a"] and ["b","c"] give
			// ["a","b","c"]; getSubBundles is read only after traverse has run.
			String[] allBundleIds = combine(bundleIds);
			Log.v(TAG, "Updating status of bundles: " + formatArray(allBundleIds));
			bundleDao.updateStatusBelow(level.getValue(), allBundleIds);
			database.setTransactionSuccessful();
		} finally {
			// If a step throws, setTransactionSuccessful is skipped and endTransaction rolls the
			// work back.
			database.endTransaction();
		}
	}

	private String formatArray(Object[] arr) {
		return Arrays.toString(arr);
	}

	private String[] combine(String[] bundleIds) {
		return StringUtils.concatenateStringArrays(bundleIds, bundleTraversal.getSubBundles());
	}

}
