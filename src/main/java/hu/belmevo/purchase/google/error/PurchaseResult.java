/*
 * An immutable pair set once in the constructor. Subclasses such as IabResult give the code a
 * meaning; this class only stores it.
 */
package hu.belmevo.purchase.google.error;

/**
 * A billing response code with a message telling what it means to the caller.
 */
public class PurchaseResult {
    private final int response;
    private final String message;

    public PurchaseResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public int getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
