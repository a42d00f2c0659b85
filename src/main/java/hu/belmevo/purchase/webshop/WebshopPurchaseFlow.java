/*
 * Steps of a webshop purchase: start it, show the dialog, post the event.
 */
package hu.belmevo.purchase.webshop;

public interface WebshopPurchaseFlow {

    void startPurchase();

    void showPurchaseDialog();

    void postPurchaseEvent();
}
