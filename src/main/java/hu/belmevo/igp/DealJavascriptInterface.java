/*
 * Bridge exposed to a WebView's JavaScript, whose purchase success or failure callbacks post a
 * DealPurchaseResult for the deal given at construction.
 */
package hu.belmevo.igp;

import android.webkit.JavascriptInterface;

import com.dordalix.sdk.deal.Deal;

import de.greenrobot.event.EventBus;

import hu.belmevo.igp.deal.DealPurchaseResult;
import hu.belmevo.purchase.PurchaseJavascriptInterface;

public class DealJavascriptInterface implements PurchaseJavascriptInterface {

    private final EventBus eventBus;

    private final Deal deal;

    public DealJavascriptInterface(EventBus eventBus, Deal deal) {
        this.eventBus = eventBus;
        this.deal = deal;
    }

    @Override
    @JavascriptInterface
    public void purchaseSuccessful() {
        postDealPurchaseEvent(true);
    }

    @Override
    @JavascriptInterface
    public void purchaseFailed() {
        postDealPurchaseEvent(false);
    }

    /**
     * With a null deal nothing is posted. The JavascriptInterface methods run on the WebView's
     * JavaScript thread, so event subscribers are reached from that thread unless they use a
     * main-thread handler.
     */
    private void postDealPurchaseEvent(boolean success) {
        if (deal!=null) {
            eventBus.post(new DealPurchaseResult(deal, success));
        }
    }
}
