/*
 * Callback signalling that a purchase flow either finished or was cancelled.
 */
package hu.belmevo.purchase;

public interface PurchaseCallback {

	public abstract void onPurchaseFinished();
	public abstract void onPurchaseCancelled();

}
