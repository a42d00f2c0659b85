/*
 * Drives one in-app purchase at a time for a selected bundle and delivers its outcome. A selection
 * or swap stores the bundle with its success and failure commands, then passes the bundle to the
 * subclass through onPurchaseStarted. The subclass later calls purchaseAsync or completePurchase,
 * which posts an owned or cancelled event and runs the matching command only for the current
 * bundle. Events on the activity bus save and restore the pending state across activity
 * recreation.
 */
package hu.belmevo.purchase;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.event.BundleEvent;
import com.dordalix.sdk.event.ExtrasEvent;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.media.MediaQueue;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.purchase.dao.PurchaseDao;
import hu.belmevo.purchase.event.BundleItemEvent;
import hu.belmevo.purchase.event.PurchaseCancelledEvent;
import hu.belmevo.purchase.event.PurchaseRestoredEvent;

import java.util.concurrent.Executor;

public abstract class PurchaseController implements BundleListener {


    public static final String TAG = PurchaseController.class.getCanonicalName();


    /**
     * Volatile, so a write on the main thread is visible to completePurchase when purchaseAsync
     * runs it on the background executor.
     */
    protected volatile Bundle2 currentBundle;
    protected BundleDao bundleDao;
    protected final BundleOwnershipUpdateStrategy ownershipStrategy;
    protected final Activity activity;
    protected final FragmentHelper fragmentHelper;
    protected final PurchaseDao purchaseDao;
    protected final PurchaseReporter purchaseReporter;
    protected final Executor mainExecutor;
    protected final Executor backgroundExecutor;
    protected final EventBus eventBus;
    protected final SettingsStore analytics;
    private final MediaQueue mediaPlayer;
    /**
     * Both commands belong to currentBundle and are cleared together with it once that bundle's
     * purchase completes.
     */
    private ActivityCommand onPurchaseSuccessAction;
    private ActivityCommand onPurchaseFailedAction;

    protected PurchaseController(SettingsStore analytics, EventBus eventBus, EventBus activityEventBus, BundleDao bundleDao,
                                 BundleOwnershipUpdateStrategy ownershipStrategy,
                                 Activity activity, FragmentHelper fragmentHelper,
                                 PurchaseDao purchaseDao, PurchaseReporter purchaseReporter,
                                 Executor mainExecutor,
                                 Executor backgroundExecutor, MediaQueue mediaPlayer) {
        this.analytics = analytics;
        this.eventBus = eventBus;
        this.bundleDao = bundleDao;
        this.ownershipStrategy = ownershipStrategy;
        this.activity = activity;
        this.fragmentHelper = fragmentHelper;
        this.purchaseDao = purchaseDao;
        this.purchaseReporter = purchaseReporter;
        this.mainExecutor = mainExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.mediaPlayer = mediaPlayer;
        // Registers on the activity bus rather than the purchase bus, so the onEventMainThread
        // handlers receive the hosting activity's save and restore events.
        activityEventBus.register(this);
    }

    protected void updateOwnership(String ... ids) {
        ownershipStrategy.markInAppOwned(ids);
    }

    /**
     * Selecting is a swap with no failure command, so a failed purchase then runs nothing.
     */
    @Override
    public void onBundleSelected(Bundle2 bundle, ActivityCommand onPurchaseSuccessAction) {
        onBundleSwapped(bundle, onPurchaseSuccessAction, null);
    }

    /**
     * Overwrites any earlier pending bundle and commands, so only the latest selection gets its
     * commands run.
     */
    @Override
    public void onBundleSwapped(Bundle2 bundle, ActivityCommand onPurchaseSuccessAction, ActivityCommand onPurchaseFailedAction) {
        this.onPurchaseSuccessAction = onPurchaseSuccessAction;
        this.onPurchaseFailedAction = onPurchaseFailedAction;
        this.currentBundle = bundle;
        onPurchaseStarted(bundle);
    }

    /**
     * Called after the fields are set, so the subclass can rely on currentBundle being the bundle
     * passed in.
     */
    protected abstract void onPurchaseStarted(Bundle2 bundle);

    protected void postBundleEvent() {
        eventBus.post(new PurchaseRestoredEvent(currentBundle));
    }

    protected void showWaitingDialog() {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setMessageResId(R.string.waiting);
        dialog.setCancelable(false);
        showDialog(dialog);
    }

    protected void dismissDialog() {
        fragmentHelper.removeFragmentByTag(TAG);
    }

    /**
     * Every dialog uses this controller's TAG, so showing one replaces whichever is open and
     * dismissDialog removes it.
     */
    protected void showDialog(DialogFragment dialog) {
        fragmentHelper.replaceFragmentWithTag(TAG, dialog);
    }

    public void onEventMainThread(BundleEvent event) {
        saveState(event.getExtras());
    }

    /**
     * Only non-null values are written, so restoring an idle controller finds nothing; the bundle
     * is saved by id and reloaded through bundleDao, the commands are saved serialized.
     */
    protected void saveState(Bundle out) {
        if (currentBundle != null) {
            out.putString("bundleRef", currentBundle.getBundleId());
        }
        if (onPurchaseSuccessAction != null) {
            out.putSerializable("onPurchaseSuccessAction", onPurchaseSuccessAction);
        }
        if (onPurchaseFailedAction != null) {
            out.putSerializable("onPurchaseFailedAction", onPurchaseFailedAction);
        }
    }

    public void onEventMainThread(ExtrasEvent extrasEvent) {
        Bundle extras = extrasEvent.getExtras();
        if (extras != null) {
            restoreState(extras);
        }
    }

    /**
     * Reads each key unconditionally, so a missing key clears the matching field to null.
     */
    protected void restoreState(Bundle savedInstanceState) {
        currentBundle = readBundle(savedInstanceState);
        onPurchaseSuccessAction = readPurchaseSuccessAction(savedInstanceState);
    }

    private ActivityCommand readPurchaseSuccessAction(Bundle savedInstanceState) {
        return (ActivityCommand) savedInstanceState.getSerializable("onPurchaseSuccessAction");
    }

    /**
     * A missing id yields null without touching the DAO.
     */
    private Bundle2 readBundle(Bundle savedInstanceState) {
        String bundleRef = savedInstanceState.getString("bundleRef");
        if (bundleRef != null) {
            return bundleDao.findBundleById(bundleRef);
        }
        return null;
    }

    /**
     * Any Throwable is logged and swallowed, so callers never see a reporting failure; the
     * reporter deletes records only after a successful upload, so a failure leaves them for a
     * later call.
     */
    protected void uploadPurchases() {
        try {
            purchaseReporter.reportPendingPurchases();
        } catch (Throwable e) {
            Log.e(TAG, "Failed to upload purchases", e);
        }
    }

    protected void purchaseAsync(final Bundle2 bundle, final String tx) {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                completePurchase(bundle, tx);

            }
        });
    }

    /**
     * Outcome comes from bundle.isOwned() at this moment, so ownership must already be updated.
     * Example: an owned bundle that is current posts BundleItemEvent with tx, runs the success
     * command and clears all three pending fields; an unowned bundle that is not current only
     * posts PurchaseCancelledEvent and keeps the pending state. A null bundle only dismisses the
     * dialog.
     */
    protected void completePurchase(Bundle2 bundle, String tx) {
        dismissDialog();
        if (bundle != null) {
            boolean purchased = bundle.isOwned();
            if (purchased) {
                // Stores a partner value in the settings store and clears the media queue before
                // announcing the owned bundle.
                analytics.putString("PARTNER_FOR_VIDEO", "_ExampleTours_");
                mediaPlayer.clear();
                eventBus.post(new BundleItemEvent(bundle, tx));
            } else {
                eventBus.post(new PurchaseCancelledEvent(bundle));
            }
            // the pending actions belong to the current bundle only
            if (bundle.equals(currentBundle)) {
                if (purchased) {
                    runAction(onPurchaseSuccessAction);
                } else {
                    runAction(onPurchaseFailedAction);
                }
                currentBundle = null;
                onPurchaseSuccessAction = null;
                onPurchaseFailedAction = null;
            }
        }
    }

    /**
     * Null commands are skipped, which covers selections made without a failure command.
     */
    private void runAction(ActivityCommand action) {
        if (action != null) {
            action.execute(activity);
        }
    }
}
