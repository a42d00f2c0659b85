/*
 * Defines the parcelable result of a coupon check: a status, the coupon, a balance in cents, an
 * optional bundle, the issuer and a campaign id. The nested enum pairs each outcome with the
 * string resource that describes it.
 */
package hu.belmevo.coupon;

import android.annotation.SuppressLint;
import android.os.Parcelable;

import hu.belmevo.bundle.DaytonaBeach_lite.R;

@SuppressLint("ParcelCreator")
public interface CouponValidationResult extends Parcelable {

    enum CouponStatus {
        Ok(R.string.ok),
        PartnerNotInCampaign(R.string.partner_not_in_campaign),
        Invalid(R.string.invalid_coupon),
        AlreadyUsed(R.string.coupon_already_used),
        UserNotAllowed(R.string.not_allowed_to_use_this_bonus_code),
        /**
         * This constant reuses the invalid-coupon message, so both outcomes show the same text.
         */
        CampaignNotYetStarted(R.string.invalid_coupon);

        public int getOrdinal() {
            return ordinal();
        }

        /**
         * Maps a numeric status to a constant by declaration order, so inserting or reordering
         * constants changes what received codes mean. An index outside 0 to 5 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static CouponStatus fromOrdinal(int index) {
            return values()[index];
        }

        private final int messageResId;

        CouponStatus(int messageResId) {
            this.messageResId = messageResId;
        }

        public int getMessageResId() {
            return messageResId;
        }
    }

    CouponStatus getStatus();

    String getCoupon();

    int getBalanceInCents();

    String getBundle();

    boolean hasBundle();

    String getIssuer();

    boolean isSuccess();

    long getCampaign();
}
