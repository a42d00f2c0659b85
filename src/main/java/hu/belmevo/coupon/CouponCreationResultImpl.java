/*
 * Mutable holder for a coupon string and its remaining usage count. Setters fill it in, and
 * callers read it through the CouponUsage getters.
 */
package hu.belmevo.coupon;

import com.dordalix.sdk.util.Marker;

public class CouponCreationResultImpl implements Marker, CouponUsage {
    private String coupon;
    private int usagesLeft;


    @Override
    public String getCoupon() {
        return coupon;
    }

    @Override
    public int getUsagesLeft() {
        return usagesLeft;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setUsagesLeft(int usagesLeft) {
        this.usagesLeft = usagesLeft;
    }
}
