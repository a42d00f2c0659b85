/*
 * Startup command that carries a coupon code, an optional bundle reference and a bonus, bound to
 * the JSON keys coupon, bundle and bonus, and that offers the bonus through the CouponBonus
 * contract.
 */
package hu.belmevo.remote.vo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import hu.belmevo.coupon.CouponBonus;

public class ValidateCouponCommand extends AbstractClientStartupCommand implements CouponBonus {

    private String couponCode;
    private String bundleRef;
    private int bonusInCents;

    @JsonProperty ("coupon")
    public String getCouponCode() {
        return couponCode;
    }

    @JsonProperty ("coupon")
    public void setCouponCode(final String couponCode) {
        this.couponCode = couponCode;
    }

    @JsonProperty ("bundle")
    public String getBundleRef() {
        return bundleRef;
    }

    @JsonProperty ("bundle")
    public void setBundleRef(final String bundleRef) {
        this.bundleRef = bundleRef;
    }

    @Override
    @JsonProperty("bonus")
    public int getBonusInCents() {
        return bonusInCents;
    }

    @JsonProperty("bonus")
    public void setBonusInCents(final int bonusInCents) {
        this.bonusInCents = bonusInCents;
    }

    /**
     * True only when bundleRef is neither null nor empty, because TextUtils.isEmpty treats both
     * alike.
     */
    public boolean hasBundle() {
        return !TextUtils.isEmpty(bundleRef);
    }

    /**
     * JsonIgnore keeps this check out of the JSON; a null or empty coupon code makes the command
     * invalid.
     */
    @JsonIgnore
    public boolean isValid() {
        return !TextUtils.isEmpty(couponCode);
    }
}
