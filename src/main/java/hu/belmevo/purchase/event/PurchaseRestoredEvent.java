package hu.belmevo.purchase.event;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.listener.price.BundleEntry;

/**
 * Sent when a purchase is restored.
 */
public class PurchaseRestoredEvent extends BundleEntry {
	/**
	 * Carries only the bundle; the type distinguishes a restore from a fresh purchase.
	 */
	public PurchaseRestoredEvent(final Bundle2 bundle) {
		super(bundle);
	}
}
