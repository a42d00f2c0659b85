/*
 * Receives purchase results from JavaScript in a web page and turns both outcomes into a
 * BooleanFlag posted on the event bus: true for success, false for failure.
 */
package hu.belmevo.tickets;

import android.webkit.JavascriptInterface;

import hu.belmevo.purchase.PurchaseJavascriptInterface;

import javax.inject.Inject;

public class TicketsJavascriptInterface implements PurchaseJavascriptInterface {

    private de.greenrobot.event.EventBus eventBus;

    @Inject
    public TicketsJavascriptInterface(de.greenrobot.event.EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    @JavascriptInterface
    public void purchaseSuccessful() {
        logTicketsPurchased(true);
    }

    @Override
    @JavascriptInterface
    public void purchaseFailed() {
        logTicketsPurchased(false);
    }

    private void logTicketsPurchased(boolean success) {
        this.eventBus.post(new BooleanFlag(success));
    }

}
