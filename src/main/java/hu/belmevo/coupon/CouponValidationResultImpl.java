/*
 * Holds a coupon check result that Jackson fills through its setters and that can be passed in an
 * Android Parcel. The status arrives as an integer and is turned into the enum by declaration
 * order. Success means exactly the Ok status. writeToParcel and the Parcel constructor must keep
 * the same field order: status ordinal, coupon, balance, bundle, issuer.
 */
package hu.belmevo.coupon;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dordalix.sdk.util.Marker;

public class CouponValidationResultImpl implements Marker, CouponValidationResult {
    private CouponStatus status;
    private String coupon;
    /**
     * These defaults remain when the JSON omits a field: balance -1, an empty bundle so hasBundle
     * is false, and a fixed issuer string.
     */
    private int balance = -1;
    private String bundle = "";
    private String issuer = "_BelmeVo_";
	private long campaign;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The status must be set before parcelling, because a null status throws here.
        dest.writeInt(status.getOrdinal());
        dest.writeString(coupon);
        dest.writeInt(balance);
        dest.writeString(bundle);
        dest.writeString(issuer);
    }

    public CouponValidationResultImpl() {
    }

    public CouponValidationResultImpl(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. The status goes through fromOrdinal, so
        // an out-of-range value throws.
        setStatusCode(in.readInt());
        coupon = in.readString();
        balance = in.readInt();
        bundle = in.readString();
        issuer = in.readString();
    }

    public static final Parcelable.Creator<CouponValidationResultImpl> CREATOR =
            new Parcelable.Creator<CouponValidationResultImpl>() {
        @Override
        public CouponValidationResultImpl createFromParcel(Parcel in) {
            return new CouponValidationResultImpl(in);
        }

        @Override
        public CouponValidationResultImpl[] newArray(int size) {
            return new CouponValidationResultImpl[size];
        }
    };

    @Override
    public CouponStatus getStatus() {
        return status;
    }

    @Override
    public String getCoupon() {
        return coupon;
    }

    @Override
    public int getBalanceInCents() {
        return balance;
    }

    @Override
    public String getBundle() {
        return bundle;
    }

    @Override
    public boolean hasBundle() {
        // Both null and the empty string count as no bundle.
        return !TextUtils.isEmpty(bundle);
    }

    @Override
    public String getIssuer() {
        return issuer;
    }

    @Override
    public boolean isSuccess() {
        return status == CouponStatus.Ok;
    }

    /**
     * Bound to the integer JSON status field. setStatus is ignored by Jackson, so only this setter
     * claims that property.
     */
    @JsonProperty("status")
    public void setStatusCode(int statusCode) {
        this.setStatus(CouponStatus.fromOrdinal(statusCode));
    }

    @JsonIgnore
    public void setStatus(CouponStatus status) {
        this.status = status;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long getCampaign() {
        return campaign;
    }

    @JsonProperty("campaign")
    public void setCampaign(long campaign) {
        this.campaign = campaign;
    }

    @Override
    public String toString() {
        // Example: coupon ABC, status Ok, balance 500 and an empty bundle give "ABC Ok 500 ", with
        // a trailing space.
        final StringBuilder result = new StringBuilder();
        result.append(coupon).append(" ")
        .append(status).append(" ")
        .append(balance).append(" ")
        .append(bundle);
        return result.toString();
    }

}
