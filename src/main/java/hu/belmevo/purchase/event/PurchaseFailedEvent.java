/*
 * Bus event carrying a bundle whose purchase failed; BonusPurchaseController posts it when the
 * result is not owned.
 */
package hu.belmevo.purchase.event;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.listener.price.BundleEntry;

/**
 * Sent when a purchase fails.
 */
public class PurchaseFailedEvent extends BundleEntry {
	public PurchaseFailedEvent(final Bundle2 bundle) {
		super(bundle);
	}
}
