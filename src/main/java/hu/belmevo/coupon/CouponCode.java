/*
 * Wraps one coupon code string in a holder that cannot be changed.
 */
package hu.belmevo.coupon;

public class CouponCode {
    private final String code;

    public CouponCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
