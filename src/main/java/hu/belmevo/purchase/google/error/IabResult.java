/*
 * Adds only isSuccess to PurchaseResult; it is true for RESPONSE_OK and false for every other
 * code.
 */
package hu.belmevo.purchase.google.error;

/**
 * Result of a setup or a purchase flow of IabHelper, handed to its listeners.
 */
public class IabResult extends PurchaseResult {

    public IabResult(int response, String message) {
        super(response, message);
    }

    public boolean isSuccess() {
        return getResponse() == IabHelper.RESPONSE_OK;
    }
}
