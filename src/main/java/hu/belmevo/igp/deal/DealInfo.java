/*
 * Event that carries a Deal through DealHolder and adds nothing of its own.
 */
package hu.belmevo.igp.deal;

import com.dordalix.sdk.deal.Deal;
import com.dordalix.sdk.deal.event.DealHolder;

public class DealInfo extends DealHolder {

    public DealInfo(Deal deal) {
        super(deal);
    }

}
