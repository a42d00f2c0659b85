/*
 * Bus event carrying the bundle after a successful purchase; BonusPurchaseController posts it
 * before running the success callback.
 */
package hu.belmevo.purchase.event;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.listener.price.BundleEntry;

/**
 * Sent when a purchase succeeds.
 */
public class PurchaseSucceededEvent extends BundleEntry {
	public PurchaseSucceededEvent(final Bundle2 bundle) {
		super(bundle);
	}
}
