/*
 * Checked exception for purchase errors, optionally carrying a detail message.
 */
package hu.belmevo.purchase.google.error;

public class PurchaseException extends Exception {
  public PurchaseException() {
  }

  public PurchaseException(String detailMessage) {
    super(detailMessage);
  }
}
