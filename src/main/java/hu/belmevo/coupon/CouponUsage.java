/*
 * Read-only view of a coupon string and how many usages remain.
 */
package hu.belmevo.coupon;

public interface CouponUsage {
    String getCoupon();

    int getUsagesLeft();
}
