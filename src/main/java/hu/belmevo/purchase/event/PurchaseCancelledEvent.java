package hu.belmevo.purchase.event;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.listener.price.BundleEntry;

/**
 * Sent when a purchase is cancelled.
 */
public class PurchaseCancelledEvent extends BundleEntry {
	/**
	 * Carries only the bundle; the type itself signals cancellation.
	 */
	public PurchaseCancelledEvent(final Bundle2 bundle) {
		super(bundle);
	}

}
