/*
 * Validates a coupon code and turns the outcome into queued screens or a one-button dialog.
 * validateCoupon asks the controller, first queues the bundle's city and view screens when the
 * result names a bundle and no primary bundle id is set, then either completes the callback state
 * or shows a dialog whose click completes it. setCallback must run before validateCoupon; all
 * dialogs use one fragment tag, which the constructor clears of any earlier dialog. openTour and
 * openBundle are public and queue through the same priority-75 path.
 */
package hu.belmevo.apploader.states;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;
import com.dordalix.sdk.tour.model.TourRecord;
import com.dordalix.sdk.tour.model.TourStore;

import hu.belmevo.CityActivity;
import hu.belmevo.TourInfoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.coupon.CouponValidationController;
import hu.belmevo.coupon.CouponValidationResult;
import hu.belmevo.util.ActivityQueue;
import hu.belmevo.util.IntentQueueItem;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.EnumMap;

import javax.inject.Inject;
import javax.inject.Named;

public class CouponValidationStateHelper {
	/**
	 * Statuses whose messages include the coupon code map to format strings here; a status absent
	 * from the map uses its own message resource with no argument.
	 */
	private static final EnumMap<CouponValidationResult.CouponStatus, Integer> statusMessages =
		new EnumMap<CouponValidationResult.CouponStatus, Integer>(CouponValidationResult.CouponStatus.class);

	private final Context context;
	private final BundleDao bundleDao;
	private final TourStore tourRepository;
	private final ActivityQueue preferences;
	private final CouponValidationController couponController;
	private final FragmentHelper fragmentHelper;
	/**
	 * Null or empty means no primary bundle, the only case in which a coupon's bundle is opened.
	 */
	private final CharSequence primaryBundleId;

	/**
	 * Set through setCallback; validateCoupon calls complete on it directly for results with a
	 * bundle, so it must be set first.
	 */
	private LoaderState callback;

	static {
		statusMessages.put(CouponValidationResult.CouponStatus.PartnerNotInCampaign,
			R.string.partner_not_in_campaign_simple);

		statusMessages.put(CouponValidationResult.CouponStatus.AlreadyUsed,
			R.string.coupon_already_used_with_code);

		statusMessages.put(CouponValidationResult.CouponStatus.Invalid,
			R.string.invalid_coupon_with_code);
	}

	@Inject
	public CouponValidationStateHelper(Context context, BundleDao bundleDao,
									   TourStore tourRepository, ActivityQueue preferences, CouponValidationController couponController,
									   FragmentHelper fragmentHelper,
									   @Named("PRIMARY_BUNDLE") String primaryBundleId) {
		this.context = context;
		this.bundleDao = bundleDao;
		this.tourRepository = tourRepository;
		this.preferences = preferences;
		this.couponController = couponController;
		this.fragmentHelper = fragmentHelper;
		this.primaryBundleId = primaryBundleId;

		fragmentHelper.removeFragmentByTag("CouponValidationStateBase");
	}

	public void setCallback(LoaderState callback) {
		this.callback = callback;
	}

	public void validateCoupon(String coupon) throws IOException {
		final CouponValidationResult result = couponController.validate(coupon);

		// Runs for every status, so an Ok or AlreadyUsed result with a bundle has its screens
		// queued, when no primary bundle id is set, before the callback completes.
		handleResult(result);

		switch (result.getStatus()) {
			case Ok:
				handleValidResult(result);
				break;
			// With a bundle this completes like Ok; without one it falls through to the failure
			// dialog.
			case AlreadyUsed:
				if (result.hasBundle()) {
					callback.complete();
					break;
				}
			default:
				showFailure(result);
				break;
		}
	}

	private void handleResult(CouponValidationResult result) {
		if (result.hasBundle()
			&& TextUtils.isEmpty(primaryBundleId)) {
			openBundle(result.getBundle());
		}
	}

	private void handleValidResult(CouponValidationResult result) {
		if (result.hasBundle()) {
			callback.complete();
			return;
		}

		showBalance(result.getBalanceInCents());
	}

	private void showBalance(int balanceInCents) {
		// Exact decimal shift with no float rounding: 1250 cents becomes 12.50.
		BigDecimal balanceInEuros = new BigDecimal(balanceInCents).movePointLeft(2);

		showDialog(context.getString(R.string.balance_changed_to, balanceInEuros));
	}

	private void showFailure(CouponValidationResult result) {
		showDialog(buildFailureMessage(result));
	}

	private String buildFailureMessage(CouponValidationResult result) {
		final CouponValidationResult.CouponStatus status = result.getStatus();
		final Integer messageId = statusMessages.get(status);

		// For example Invalid formats invalid_coupon_with_code with the coupon text, while an
		// unmapped status shows its plain message.
		return messageId == null
			? getStringResource(status.getMessageResId())
			: context.getString(messageId, result.getCoupon());
	}

	private String getStringResource(int id) {
		return context.getString(id);
	}

	private void showDialog(String message) {
		AlertDialog dialog = createDialog();
		// Clicking the dialog button completes the callback state.
		dialog.setListener(callback);

		dialog.setPositiveButton(message);

		showFragment(dialog);
	}

	protected AlertDialog createDialog() {
		return new AlertDialog();
	}

	public void showFragment(DialogFragment fragment) {
		fragmentHelper.replaceFragmentWithTag("CouponValidationStateBase", fragment);
	}

	public void openBundle(String bundleId) {
		Bundle2 bundle = bundleDao.findBundleById(bundleId);

		if (bundle != null) {
			openCity(bundle.getId());
			startBundle(bundle);
		}
	}

	private void openCity(long cityId) {
		launch(new Intent(Intent.ACTION_VIEW, ProviderContract.buildCityUri(cityId))
			.setClass(context, CityActivity.class));
	}

	private void startBundle(Bundle2 bundle) {

		Intent intent = bundleDao.createViewIntent(bundle);

		// Only the bundle view intent carries EXTRA_GAINED_BONUS_BUNDLE set to true; the city
		// intent does not.
		intent.putExtra("EXTRA_GAINED_BONUS_BUNDLE", true);
		launch(intent);
	}

	private void launch(Intent intent) {
		// Screens are only queued here at priority 75, not started.
		preferences.add(IntentQueueItem.create(75, false, intent));
	}

	public void openTour(long tourId) {
		TourRecord t = tourRepository.findTour(tourId);

		if (t != null) {
			openCity(t.getId());
			launch(new Intent(Intent.ACTION_VIEW, t.getUri(),
				context, TourInfoActivity.class));
		}
	}

	public static class AlertDialog extends AlertDialogFragment {
		/**
		 * Null leaves button clicks doing nothing.
		 */
		LoaderState listener;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (listener != null) {
				listener.complete();
			}
		}

		public void setListener(LoaderState listener) {
			this.listener = listener;
		}
	}
}
