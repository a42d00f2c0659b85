/*
 * Routes a selected bundle to a purchase flow: free bundles go straight to the bonus purchase
 * listener, and others trigger a bonus-balance refresh followed by a buy dialog. The inherited
 * state field tracks the flow: it is 1 while a background BalanceUpdateTask runs behind a
 * non-cancelable progress dialog, 2 while the buy dialog is shown, and 0 otherwise. The pending
 * bundle and its success and failure actions are kept across these steps and saved into and
 * restored from the activity's state bundle. When onPurchaseCancelled is called, they are handed
 * to the bonus or real purchase listener. Activity results are forwarded to whichever listener
 * accepts them.
 */
package hu.belmevo.purchase;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager.OnActivityResultListener;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import com.dordalix.sdk.BelmeVo;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.controller.EventActivityController;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.listener.price.PriceAmount;
import com.dordalix.sdk.text.PriceFormat;

import de.greenrobot.event.EventBus;

import hu.belmevo.CityActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.fragment.dialogs.CityBuyDialog;
import hu.belmevo.purchase.event.PurchaseRestoredEvent;
import hu.belmevo.remote.RemoteService;

import java.io.IOException;
import java.math.BigDecimal;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Controller that opens purchase (normal or bonus) depending on user bonus balance<br />
 * <br />
 * By default the bundle is downloaded after the purchase -> {@link DownloadBundleAction}
 *
 */
public class CompositePurchaseController extends EventActivityController
														implements OnActivityResultListener, BundleListener, PurchaseCallback {

	private final RemoteService remote;

	/**
	 * Application event bus
	 */
	final EventBus eventBus7;

	private final BundleDao bundleDao;

	private final BundleListener bonusPurchase;

	final BundleListener realPurchase;

	/**
	 * The bundle awaiting the buy decision. It is null outside a purchase flow and is read by
	 * createBuyDialog, so the dialog must not be built while it is null.
	 */
	Bundle2 pendingBundle;

	private ActivityCommand onSuccessAction;
	private ActivityCommand onFailedAction;

	private final PriceFormat priceFormat;

	private final BelmeVo belmeVo;

	/**
	 * Serves both as the log tag and as the controller tag handed to the base class.
	 */
	static final String TAG = CompositePurchaseController.class.getCanonicalName();

	@Override
	public void onBundleSelected(Bundle2 bundle, ActivityCommand onSuccessAction) {
		onBundleSwapped(bundle, onSuccessAction ,null);
	}

	@Override
	public void onBundleSwapped(Bundle2 bundle, ActivityCommand onSuccessAction, ActivityCommand onFailedAction) {
		// Free bundles skip the balance check and the dialog and never become pendingBundle. While
		// the buy dialog is up (state 2), the dialog is shown again for the existing
		// pendingBundle, and the new bundle and actions are ignored.
		if (bundle.isFree()) {
			bonusPurchase.onBundleSwapped(bundle, onSuccessAction, onFailedAction);
		} else if (2 == state) {
			// the buy dialog is already shown
			showPurchaseDialog();
		} else {
			pendingBundle = bundle;
			// A null success action defaults to downloading the bundle by its row id after
			// purchase.
			this.onSuccessAction =
					null == onSuccessAction ? new DownloadBundleAction(pendingBundle.getRowId()) : onSuccessAction;
			this.onFailedAction = onFailedAction;
			// The task shows the progress dialog first, so state becomes 1 before the refresh
			// starts.
			startBalanceUpdate();
		}
	}

	private void startBalanceUpdate() {
		new BalanceUpdateTask().execute();
	}

	private void showProgress() {
		// waiting for the balance update
		state = 1;
		ProgressDialogFragment progress = new ProgressDialogFragment();
		progress.setMessageResId(R.string.waiting);
		// Not cancelable, so the user cannot leave the flow while state is 1; only onPostExecute
		// dismisses it.
		progress.setCancelable(false);
		showDialog(progress);
	}

	private void hideProgress() {
		dismiss();
		state = 0;
	}

	private void showPurchaseDialog() {
		// buy dialog shown
		state = 2;
		showDialog(buildDialog());
	}

	/**
	 * @return dialog fragment to display
	 */
	private DialogFragment buildDialog() {
		// Only a CityActivity host gets the city title, and any other activity shows the bundle
		// name.
		return createBuyDialog(activity instanceof CityActivity);
	}

	/**
	 * @param isCity true when shown from the city screen
	 */
	private DialogFragment createBuyDialog(boolean isCity) {
		final String name = isCity ? activity.getString(R.string.download_city, belmeVo.getCity().getName()) : pendingBundle.getName();
		final boolean allowBonus = canPayWithBonus();
		// The bonus label shows the raw price, while the cash label formats it through
		// priceFormat, which may convert the currency.
		final String button = allowBonus
				? activity.getString(R.string.buy_for_bonus, pendingBundle.getPrice())
				: activity.getString(R.string.buy, priceFormat.format(pendingBundle.getPrice()));
		final int tours = pendingBundle.getTourCount();
		// Each tour is counted as 14 sights for display, so 3 tours give the text "42".
		final String sights = String.valueOf(tours * 14);
		return CityBuyDialog.newInstance(
				name,
				activity.getString(R.string.sights_with_audio, sights),
				activity.getString(R.string.guided_tours, String.valueOf(tours)),
				button,
				activity.getString(R.string.cancel));
	}

	/**
	 * Compares user credit with price
	 */
	private boolean canPayWithBonus() {
		// Equality counts as affordable: a balance of 5 and a price of 5 give true. compareTo also
		// ignores scale, so 5.0 equals 5.00.
		return getBonusBalance().compareTo(pendingBundle.getPrice()) >= 0;
	}


	/**
	 * Reads the last known bonus balance
	 */
	private BigDecimal getBonusBalance() {
		// Reads the sticky PriceAmount from the application bus, so the result reflects the last
		// amount posted there, such as by BalanceUpdateTask.
		return PriceAmount.fromEvents(eventBus7).getAmount();
	}

	@Inject
	public CompositePurchaseController(Activity activity, FragmentHelper fragmentHelper,
			RemoteService remote, EventBus appEventBus,
			@Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus, BundleDao bundleDao,
			@Named("BONUS_PURCHASE") BundleListener bonusPurchase,
			@Named("REAL_PURCHASE") BundleListener realPurchase,
			BelmeVo belmeVo,
			PriceFormat priceFormat) {
		// The activity-scoped bus goes to the base class, while the application bus is kept in
		// eventBus7 for balance and purchase events.
		super(activity, fragmentHelper, activityEventBus, TAG);
		this.remote = remote;
		this.eventBus7 = appEventBus;
		this.bundleDao = bundleDao;
		this.bonusPurchase = bonusPurchase;
		this.realPurchase = realPurchase;
		this.priceFormat = priceFormat;
		this.belmeVo = belmeVo;
	}


	@Override
	public void onPurchaseCancelled() {
		// Routes the pending bundle to the bonus listener when the balance covers its price and
		// otherwise to the real purchase listener, then clears the flow.
		if (canPayWithBonus()) {
			bonusPurchase.onBundleSwapped(pendingBundle, onSuccessAction, onFailedAction);
		} else {
			realPurchase.onBundleSwapped(pendingBundle, onSuccessAction, onFailedAction);
		}
		resetState();
	}

	private void resetState() {
		// onFailedAction is not cleared here; the next non-free onBundleSwapped overwrites it.
		state = 0;
		pendingBundle = null;
		onSuccessAction = null;
	}

	@Override
	public void onPurchaseFinished() {
		// Must run before resetState, which nulls the pendingBundle that the event carries.
		postPurchaseCancelled();
		resetState();
	}

	private void postPurchaseCancelled() {
		eventBus7.post(new PurchaseRestoredEvent(pendingBundle));
	}

	@Override
	public void saveState(Bundle outState) {
		super.saveState(outState);

		if (null != pendingBundle) {
			// Only the bundle id is saved, and restoreBundle reloads the row through the DAO.
			outState.putString("bundleRef", pendingBundle.getBundleId());
		}
		if (null != onSuccessAction) {
			outState.putSerializable("onPurchaseSuccessAction", onSuccessAction);
		}
		if (null != onFailedAction) {
			outState.putSerializable("onPurchaseFailedAction", onFailedAction);
		}
	}

	@Override
	protected void restoreState(Bundle savedInstanceState) {
		pendingBundle = restoreBundle(savedInstanceState);
		onSuccessAction = getSerializedAction(savedInstanceState, "onPurchaseSuccessAction");
		onFailedAction = getSerializedAction(savedInstanceState, "onPurchaseFailedAction");
		// the balance update was running
		if (1 == state) {
			// Restarts the balance refresh if it was running when state was saved; the new task
			// shows its own progress dialog and ends in the buy dialog.
			startBalanceUpdate();
		}
	}

	private ActivityCommand getSerializedAction(Bundle savedInstanceState, String key) {
		return (ActivityCommand) savedInstanceState.getSerializable(key);
	}

	private Bundle2 restoreBundle(final Bundle savedInstanceState) {
		final String bundleId = savedInstanceState.getString("bundleRef");
		// Returns null when no id was saved, and otherwise whatever the DAO finds for that id.
		return null == bundleId ? null : bundleDao.findBundleById(bundleId);
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// The real purchase listener gets the first chance, and the bonus listener is asked only
		// if the first did not consume the result.
		return dispatchResult(realPurchase, requestCode, resultCode, data)
				|| dispatchResult(bonusPurchase, requestCode, resultCode, data);
	}

	private boolean dispatchResult(final BundleListener bundleListener, final int requestCode, final int resultCode, final Intent data) {
		if (bundleListener instanceof OnActivityResultListener) {
			return ((OnActivityResultListener) bundleListener).onActivityResult(requestCode, resultCode, data);
		}
		// Listeners that do not handle activity results never consume one.
		return false;
	}

	final class BalanceUpdateTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			showProgress();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				updateBonusBalance();
			} catch (final Throwable e) {
				// Any failure, including network errors, is only logged, so onPostExecute still
				// opens the buy dialog with the last known balance.
				Log.w(TAG,"Failed to update bonus balance", e);
			}
			return null;
		}

		private void updateBonusBalance()
				throws IOException {
			final PriceAmount oldBalance = PriceAmount.fromEvents(eventBus7);
			final PriceAmount newBalance = new PriceAmount(oldBalance, remote.getBonusBalance());
			// Posts only when there was no earlier balance or the amount changed by compareTo, so
			// subscribers are not woken by an unchanged value. The sticky post replaces the value
			// that getBonusBalance reads.
			if (null == oldBalance || 0 != newBalance.getAmount().compareTo(oldBalance.getAmount())) {
				eventBus7.postSticky(newBalance);
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs back on the UI thread: state goes from 1 to 0 on dismiss, then to 2 with the
			// buy dialog.
			hideProgress();
			showPurchaseDialog();
		}

	}

}
