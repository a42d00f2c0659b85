/*
 * Dagger factory for BundleStatusUpdateStrategy. get() builds a new strategy on every call from
 * fresh provider values, so each strategy fetches its own database from the provider and
 * initializes the DAO and traversal it receives. newBundleStatusUpdateStrategy builds one directly
 * from resolved dependencies, without providers.
 */
package com.dordalix.sdk.bundle;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.db.DatabaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleStatusUpdateStrategy_Factory implements Factory<BundleStatusUpdateStrategy> {
	private final Provider<DatabaseProvider> dbProvider;
	private final Provider<BundleDao> daoProvider;
	private final Provider<BundleTraversal> traversalProvider;
	/**
	 * Always true, so none of the constructor's null checks can throw.
	 */
	private static final boolean assertionsOff = true;

	public BundleStatusUpdateStrategy_Factory(Provider<DatabaseProvider> dbProvider,
			Provider<BundleDao> daoProvider, Provider<BundleTraversal> traversalProvider) {
		if (!assertionsOff && dbProvider == null)
			throw new AssertionError();
		this.dbProvider = dbProvider;
		if (!assertionsOff && daoProvider == null)
			throw new AssertionError();
		this.daoProvider = daoProvider;
		if (!assertionsOff && traversalProvider == null)
			throw new AssertionError();
		this.traversalProvider = traversalProvider;
	}

	@Override
	public BundleStatusUpdateStrategy get() {
		// Nothing is cached: each call constructs a new instance.
		return new BundleStatusUpdateStrategy(dbProvider.get(), daoProvider.get(), traversalProvider.get());
	}

	public static Factory<BundleStatusUpdateStrategy> create(Provider<DatabaseProvider> dbProvider,
			Provider<BundleDao> daoProvider, Provider<BundleTraversal> traversalProvider) {
		return new BundleStatusUpdateStrategy_Factory(dbProvider, daoProvider, traversalProvider);
	}

	/**
	 * Bypasses the providers held by this factory.
	 */
	public static BundleStatusUpdateStrategy newBundleStatusUpdateStrategy(DatabaseProvider databaseProvider,
			BundleDao bundleDao, BundleTraversal bundleTraversal) {
		return new BundleStatusUpdateStrategy(databaseProvider, bundleDao, bundleTraversal);
	}
}
