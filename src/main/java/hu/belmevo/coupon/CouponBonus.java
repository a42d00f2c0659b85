/*
 * Exposes a coupon bonus amount as a whole number of cents.
 */
package hu.belmevo.coupon;

public interface CouponBonus {
    int getBonusInCents();
}
