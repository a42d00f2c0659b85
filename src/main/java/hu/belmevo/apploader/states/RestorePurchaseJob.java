/*
 * Runs three startup steps in a fixed order: import store data if any exists, restore purchases
 * until a SharedPreferences flag records success, then report pending purchases. Each step wraps
 * its work in a catch of Throwable, so a failure inside one step is logged and the next step still
 * runs. call and execute wrap run for executor use and return null. A JSON parse error during
 * import gets extra reporting: the file named by the parser's source reference is reread and up to
 * 2000 characters around the error column go to the Crashlytics log along with the exception.
 */
package hu.belmevo.apploader.states;

import android.content.SharedPreferences;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParseException;
import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.listener.price.Unset;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.StoreFileImporter;
import com.dordalix.sdk.util.PermissionUtil;

import de.greenrobot.event.EventBus;

import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;
import hu.belmevo.purchase.restore.RestoreStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

public class RestorePurchaseJob implements Runnable, Callable<Void> {
	private final static String TAG = RestorePurchaseJob.class.getCanonicalName();

	private final SharedPreferences preferences;

	private final RestoreStrategy restoreStrategy;

	private final EventBus eventBus;
	private final String partnerId;

	private final SettingsStore analytics;
	private final PurchaseReporter purchaseReporter;
	private final StoreFileImporter storeFileImporter;

	@Inject
	public RestorePurchaseJob(SharedPreferences preferences, SettingsStore analytics,
							  RestoreBundlesOwnedByThisDeviceStrategy restoreStrategy,
							  PurchaseReporter purchaseReporter, @Named("PARTNER_ID") String partnerId,
							  StoreFileImporter storeFileImporter, EventBus eventBus) {

		this.preferences = preferences;
		this.analytics = analytics;
		this.restoreStrategy = restoreStrategy;
		this.purchaseReporter = purchaseReporter;
		this.partnerId = partnerId;
		this.storeFileImporter = storeFileImporter;
		this.eventBus = eventBus;
	}

	@Override
	public Void call() throws Exception {
		return execute();
	}

	public Void execute() throws Exception {
		run();

		return null;
	}

	@Override
	public void run() {
		importStore();

		autoRestorePurchase();

		logExternalPurchases();
	}

	private void importStore() {
		try {
			if (storeFileImporter.hasStoreData()) {
				storeFileImporter.importStore(IntListener.NO_OP, Conditions.NEVER, true);
			}
		} catch (JsonParseException e) {
			final Crashlytics crashlytics = Crashlytics.getInstance();
			final CrashlyticsCore crashlyticsCore = crashlytics.core;
			try {
				JsonLocation jsonLocation = e.getLocation();
				Object sourceRef = jsonLocation.getSourceRef();
				// If the source reference is not a readable file path, opening fails and the inner
				// catch reports that instead.
				File storeFile = new File("" + sourceRef);
				StringBuilder content = new StringBuilder();
				FileInputStream inputStream = new FileInputStream(storeFile);
				try {
					PermissionUtil.readInto(content, inputStream);
					String storeContent = content.toString();
					int storeContentLength = storeContent.length();
					crashlyticsCore.log(Log.ERROR, TAG, "Store json length:  "
						+ storeContentLength + " chars, " + storeFile.length() + " bytes");

					// Jackson columns are 1-based, hence the minus one; a position past the end is
					// clamped to the last character.
					long faultyCharPos = jsonLocation.getColumnNr() - 1;
					if (faultyCharPos >= storeContentLength) {
						faultyCharPos = storeContentLength - 1;
					}

					final int windowSize = 2000;
					// For a length of 5000, position 300 gives 0..1300 and position 4900 gives
					// 3900..5000.
					final int subStart = (int) Math.max(0, faultyCharPos - windowSize / 2);
					final int subEnd = (int) Math.min(storeContentLength, faultyCharPos + windowSize / 2);

					final String errorRegion = storeContent.substring(subStart, subEnd);

					crashlyticsCore.log(Log.ERROR, TAG, "... " + errorRegion + " ...");
					crashlyticsCore.logException(e);
				} finally {
					inputStream.close();
				}
			} catch (Throwable t) {
				Log.d(TAG, "Could not log parsing error", t);
				crashlyticsCore.logException(t);
			}
		} catch (Throwable t) {
			Log.d(TAG, "Background store import failed", t);
			Crashlytics.getInstance().core.logException(t);
		}
	}

	private void logExternalPurchases() {
		try {
			purchaseReporter.reportPendingPurchases();
		} catch (Throwable t) {
			Log.d(TAG, "Log external purchases failed", t);
		}
	}

	private void autoRestorePurchase() {
		try {
			// The flag is written only after restore and the bus post succeed, so a failed restore
			// is tried again on the next run.
			if (isPurchaseNotRestored()) {
				restoreStrategy.restore();

				eventBus.post(Unset.INSTANCE);

				markPurchaseRestored();

				reportPartner();
			}
		} catch (Throwable t) {
			Log.d(TAG, "Automatic restore purchase failed", t);
		}
	}

	private boolean isPurchaseNotRestored() {
		return !preferences.getBoolean("purchaseAlreadyRestored", false);
	}

	private void reportPartner() {
		analytics.putString("PARTNER_FOR_VIDEO", partnerId);
	}

	private void markPurchaseRestored() {
		// commit writes synchronously; its boolean result is not checked.
		preferences.edit().putBoolean("purchaseAlreadyRestored", true).commit();
	}
}
