/*
 * Immutable pair of a coupon validation result and a bundle, both set once in the constructor and
 * returned unchanged by the getters; neither is checked for null.
 */
package hu.belmevo.log.flurry.params;

import com.dordalix.sdk.bundle.Bundle2;

import hu.belmevo.coupon.CouponValidationResult;

public class CouponEvent {

    private final CouponValidationResult result;

    private final Bundle2 bundle;

    public CouponEvent(final CouponValidationResult result,
            final Bundle2 bundle) {
        this.result = result;
        this.bundle = bundle;
    }

    public CouponValidationResult getResult() {
        return result;
    }

    public Bundle2 getBundle() {
        return bundle;
    }
}
