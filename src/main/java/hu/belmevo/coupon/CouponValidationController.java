/*
 * Validates a coupon through the remote service and returns that service's result unchanged, so
 * callers must inspect its status themselves. Only an Ok status triggers side effects. The issuer
 * and campaign are first written to the settings store. Then either the returned bundle is marked
 * as owned or the balance is posted on the event bus.
 */
package hu.belmevo.coupon;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.listener.price.PriceAmount;
import de.greenrobot.event.EventBus;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;

import java.io.IOException;

import javax.inject.Inject;

public class CouponValidationController {
    private final RemoteService api;
    private final BundleOwnershipUpdateStrategy bundleStrategy;
    private final EventBus eventBus;
    private final SettingsStore analytics;

    @Inject
    public CouponValidationController(final RemoteService api,
            BundleOwnershipUpdateStrategy bundleStrategy,
            EventBus eventBus,
            SettingsStore analytics) {
        this.api = api;
        this.bundleStrategy = bundleStrategy;
        this.eventBus = eventBus;
        this.analytics = analytics;
    }

    /**
     * An IOException from the remote call propagates before any setting is written.
     */
    public CouponValidationResult validate(String couponCode) throws IOException {
        CouponValidationResult result = api.validateCoupon(couponCode);
        if (result.isSuccess()) {
            analytics.putString("PARTNER_FOR_VIDEO", result.getIssuer());
            // The campaign is a long, so it is stored as its decimal string.
            analytics.putString("CURRENT_CAMPAIGN", String.valueOf(result.getCampaign()));
            if (result.hasBundle()) {
                applyBundle(result.getBundle());
            } else {
                postBalance(result.getBalanceInCents());
            }
        }
        return result;
    }

    protected void applyBundle(final String bundle) {
        bundleStrategy.markBonusOwned(bundle);
    }

    protected void postBalance(final int balanceInCents) {
        // A sticky post keeps this amount available to subscribers that register later. The first
        // constructor argument comes from PriceAmount.fromEvents on the same bus.
        eventBus.postSticky(new PriceAmount(PriceAmount.fromEvents(eventBus), balanceInCents));
    }
}
