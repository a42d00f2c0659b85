/*
 * Validates the startup coupon through the helper, which holds this state as its callback while
 * the state is active. With no coupon the state completes at once. A throwable while starting
 * validation is reported through onFailure.
 */
package hu.belmevo.apploader.states;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.AppLoader;
import hu.belmevo.coupon.CouponCode;

public class CouponValidationState extends LoaderState {

	private final CouponCode coupon;
	private final CouponValidationStateHelper couponHelper;

	public CouponValidationState(AppLoader appLoader, EventBus eventBus, CouponCode coupon,
			CouponValidationStateHelper couponHelper) {
		super(appLoader, eventBus, 95);
		this.coupon = coupon;
		this.couponHelper = couponHelper;
	}

	@Override
	public void enter() {
		super.enter();

		couponHelper.setCallback(this);

		try {

			if (coupon != null) {
				couponHelper.validateCoupon(coupon.getCode());

			} else {
				complete();
			}

		} catch (Throwable e) {
			handleError(e);
		}
	}

	@Override
	public void exit() {
		couponHelper.setCallback(null);

		super.exit();
	}

	private void handleError(final Throwable e) {
		onFailure(e);
	}

}
