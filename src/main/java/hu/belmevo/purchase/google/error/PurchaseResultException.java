/*
 * Checked exception that wraps a PurchaseResult, using its message as the exception message and
 * keeping an optional cause.
 */
package hu.belmevo.purchase.google.error;

public class PurchaseResultException extends Exception {
  PurchaseResult result;

  public PurchaseResultException(PurchaseResult result) {
    this(result, (Exception)null);
  }

  public PurchaseResultException(PurchaseResult result, Exception cause) {
    // A null result throws a NullPointerException here, before super runs.
    super(result.getMessage(), cause);
    this.result = result;
  }

  public PurchaseResultException(int response, String message, Exception cause) {
    this(new PurchaseResult(response, message), cause);
  }

  public PurchaseResultException(int response, String message) {
    this(new PurchaseResult(response, message));
  }
}
