/*
 * Base for bundle providers that wrap one fixed Bundle2; an entry counts as ready exactly when
 * that bundle reports it is owned.
 */
package com.dordalix.sdk.listener.price;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.BundleProvider;

public abstract class BundleEntry implements BundleProvider {

	protected final Bundle2 bundle;

	public BundleEntry(Bundle2 bundle) {
		this.bundle = bundle;
	}

	@Override
	public Bundle2 getBundle() {
		return bundle;
	}

	public boolean isReady() {
		return bundle.isOwned();
	}

}
