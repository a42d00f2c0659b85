/*
 * Two purchase outcome callbacks exposed under a fixed interface name.
 */
package hu.belmevo.purchase;

import com.dordalix.sdk.util.Marker;

public interface PurchaseJavascriptInterface extends Marker {

    public static final String INTERFACE_NAME = "BelmeVoIGP";

    public void purchaseSuccessful();

    public void purchaseFailed();
}
