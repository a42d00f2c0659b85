/*
 * Event that carries a Deal together with whether its purchase succeeded, as posted by
 * DealJavascriptInterface.
 */
package hu.belmevo.igp.deal;

import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.deal.event.DealHolder;

public class DealPurchaseResult extends DealHolder {

    private final boolean success;

    public DealPurchaseResult(Deal deal,boolean success) {
        super(deal);
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

}
