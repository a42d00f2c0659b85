/*
 * Redeems a coupon code taken from the operator label at most once per operator key, with the used
 * state saved in the settings store. The remote validation result decides the outcome: a bonus
 * bundle is marked owned, or a balance is turned into sticky price events, and any definite
 * rejection also marks the coupon used. Errors during validation are logged and leave the coupon
 * unmarked, so a later call tries again.
 */
package hu.belmevo.controller;

import android.util.Log;

import de.greenrobot.event.EventBus;

import hu.belmevo.coupon.CouponValidationResult;
import hu.belmevo.operator.Operator;
import hu.belmevo.operator.OperatorPrice;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.listener.price.PriceAmount;

import java.io.IOException;
import java.math.BigDecimal;

import javax.inject.Inject;

import org.json.JSONException;

public class CampaignController {

    private static final String TAG = CampaignController.class.getCanonicalName();
    private final Operator operator;
    private final SettingsStore preferences;
    private final EventBus eventBus;
    private final RemoteService remoteApi;
    private final BundleOwnershipUpdateStrategy ownershipUpdater;

    @Inject
    public CampaignController(RemoteService remoteApi, EventBus eventBus, Operator operator, SettingsStore preferences, BundleOwnershipUpdateStrategy ownershipUpdater) {
        this.remoteApi = remoteApi;
        this.eventBus = eventBus;
        this.operator = operator;
        this.preferences = preferences;
        this.ownershipUpdater = ownershipUpdater;
    }

    public void applyCoupon() {
        String couponCode = operator.getLabel();
        // A null label means there is no coupon; an operator already marked in the settings is
        // skipped without a network call.
        if (couponCode != null && shouldValidate()) {
            operator.refresh();
            try {
                validateCoupon(couponCode);
            } catch (Throwable t) {
                Log.d(TAG, "Coupon validation threw ", t);
            }
        }
    }

    boolean shouldValidate() {
        // The saved value "1" under the operator's key means done; an absent or different value
        // means validate.
        return !"1".equals(preferences.getString(operator.getKey()));
    }

    void markCouponUsed() {
        preferences.putString(operator.getKey(), "1");
    }

    private void validateCoupon(String couponCode) throws IOException, JSONException {
        CouponValidationResult result = remoteApi.validateCoupon(couponCode);
        Log.d("CAMPAIGN", "isCustomer: " + operator.isAvailable() + " couponcode: " + couponCode + " result: " + result.getStatus());

        switch (result.getStatus()) {
            case Ok:
                applyBundleResult(result);
                break;
            case UserNotAllowed:
            case PartnerNotInCampaign:
            case Invalid:
            case AlreadyUsed:
                // Definite rejections are saved as used so the same code is not sent again; any
                // other status leaves the coupon unmarked and open to retry.
                markCouponUsed();
                break;
        }
    }

    void applyBundleResult(CouponValidationResult result) {
        if (result.hasBundle()) {
            ownershipUpdater.markBonusOwned(result.getBundle());
        } else {
            applyBalanceResult(result);
        }
        // Marked after either branch, so a successful coupon is redeemed only once whether it gave
        // a bundle or a balance.
        markCouponUsed();
    }

    private void applyBalanceResult(CouponValidationResult result) {
        PriceAmount current = PriceAmount.fromEvents(eventBus);
        BigDecimal amount = current.getAmount();
        // The balance arrives in cents; for example 500 becomes 5.00.
        BigDecimal discount = new BigDecimal(result.getBalanceInCents()).movePointLeft(2);
        // Discount minus current price: with a 5.00 discount and a current amount of 3.00, the
        // operator price is 2.00; it goes negative when the price is higher than the discount.
        BigDecimal operatorPrice = discount.subtract(amount);

        eventBus.postSticky(new OperatorPrice(operatorPrice, operator));
        // Both are posted sticky, so subscribers that register later still get the adjusted
        // prices.
        eventBus.postSticky(new PriceAmount(current, discount));
    }
}
