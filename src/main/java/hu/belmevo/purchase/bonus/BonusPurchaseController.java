/*
 * Turns a bundle selection or swap into a background registration of a bonus bundle with the
 * remote service, then announces the outcome on the event bus and runs a caller-supplied command.
 * Each listener call starts a RegisterBonusTask: it shows a progress dialog, calls the remote
 * service and the DAO off the main thread, and back on the main thread dismisses the dialog and
 * branches on whether the resulting bundle is owned. The progress dialog is added and removed
 * under the shared TAG, so showing and dismissing address the same fragment. A failure with no
 * supplied command falls back to BonusPurchaseFailedDefaultAction, which shows an alert.
 */
package hu.belmevo.purchase.bonus;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.condition.Condition;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.listener.price.PriceAmount;
import com.dordalix.sdk.media.MediaQueue;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.event.PurchaseFailedEvent;
import hu.belmevo.purchase.event.PurchaseSucceededEvent;
import hu.belmevo.remote.RemoteService;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Registers bonus bundles with the remote service and posts the outcome as a purchase event.
 */
public class BonusPurchaseController implements BundleListener {
  /**
   * Used both as the log tag and as the fragment tag of the progress dialog.
   */
  static final String TAG = BonusPurchaseController.class.getCanonicalName();

  private final RemoteService remoteService;

  private final EventBus eventBus;

  private final BundleOwnershipUpdateStrategy ownershipStrategy;

  private final Activity activity;

  private final FragmentHelper fragmentHelper;

  private final BundleDao bundleDao;

  private final MediaQueue mediaHelper;

  @Inject
  public BonusPurchaseController(
    final RemoteService remoteService,
    final EventBus eventBus,
    final BundleOwnershipUpdateStrategy ownershipStrategy,
    final Activity activity,
    final FragmentHelper fragmentHelper,
    final BundleDao bundleDao,
    final MediaQueue mediaHelper) {

    this.remoteService = remoteService;
    this.eventBus = eventBus;
    this.ownershipStrategy = ownershipStrategy;
    this.activity = activity;
    this.fragmentHelper = fragmentHelper;
    this.bundleDao = bundleDao;
    this.mediaHelper = mediaHelper;

    // Removes any progress dialog still held under TAG, so a new controller does not start with a
    // leftover one on screen.
    this.dismissProgressDialog();

  }

  /**
   * Supplies the failure command used when a caller passes none; a subclass can override it to
   * change that default.
   */
  protected BonusPurchaseFailedDefaultAction createFailedAction() {
      return new BonusPurchaseFailedDefaultAction();
  }

  @Override
  public void onBundleSwapped(final Bundle2 bundle, ActivityCommand successAction,
      ActivityCommand failedAction) {
    // Each call starts a separate task; a null failure action is replaced by the default inside
    // the task.
    new RegisterBonusTask(bundle, successAction, failedAction).execute();
  }

  @Override
  public void onBundleSelected(final Bundle2 bundle, ActivityCommand successAction) {
    // Passes a null failure action, so a failed selection shows the default alert.
    onBundleSwapped(bundle, successAction, null);

  }

  private void showProgressDialog() {

    final ProgressDialogFragment dialog = new ProgressDialogFragment();
    dialog.setMessageResId(R.string.waiting);
    // Not cancelable, so the user cannot dismiss it while the registration is running.
    dialog.setCancelable(false);

    fragmentHelper.replaceFragmentWithTag(TAG, dialog);
  }

  private void dismissProgressDialog() {

    fragmentHelper.removeFragmentByTag(TAG);
  }

  /**
   * Inner, not static, so it can reach the controller's services, dialog helpers and activity.
   */
  final class RegisterBonusTask extends AsyncTask<Void, Void, Bundle2> {

    private final Bundle2 bundle;

    private final ActivityCommand successAction;

    private final ActivityCommand failureAction;

    public RegisterBonusTask(final Bundle2 bundle, ActivityCommand successAction,
        ActivityCommand failureAction) {
      this.bundle = bundle;
      this.successAction = successAction;
      // Resolved once here, so handleResult never sees a null failure action.
      this.failureAction =
          failureAction == null ? createFailedAction() : failureAction;

    }

    @Override
    protected Bundle2 doInBackground(final Void... params) {

      // AsyncTask runs this on a worker thread, which keeps the network and database calls off the
      // main thread.
      return registerBundle(params);
    }

    @Override
    protected void onPostExecute(final Bundle2 result) {
      handleResult(result);
    }

    @Override
    protected void onPreExecute() {

      showProgressDialog();
    }

    protected Bundle2 registerBundle(final Void... params) {
      final String bundleId = bundle.getBundleId();

      try {
        // Only a true reply changes ownership: ownership is recorded first and the bundle is then
        // reloaded from the DAO, so the returned copy reflects it.
        if (remoteService.registerBonusBundle(bundleId)) {
          ownershipStrategy.markBonusOwned(bundleId);
          return bundleDao.findBundleById(bundleId);
        }
      } catch (final Throwable t) {
        // Any failure, including runtime errors, is logged and then handled like a false reply.
        Log.w(TAG, "Failed to register bonus bundle", t);
      }

      // Returns the input unchanged: if the service answers false for an unowned bundle, isOwned()
      // stays false and handleResult takes the failure branch, while an already owned bundle still
      // takes the success branch.
      return bundle;
    }

    protected void handleResult(final Bundle2 result) {
      // Runs on the main thread; the dialog is dismissed before either branch, so it does not
      // outlive the task.
      dismissProgressDialog();

      if (result.isOwned()) {

        mediaHelper.clear();

        // A sticky post keeps the latest amount available to subscribers that register later.
        eventBus.postSticky(
          PriceAmount.deductFrom(eventBus, result
            .getPrice()));

        // The success event is posted before the callback runs.
        eventBus.post(new PurchaseSucceededEvent(result));
        runCallback(successAction);

      } else {
        eventBus.post(new PurchaseFailedEvent(result));
        runCallback(failureAction);

      }

    }

    private void runCallback(final ActivityCommand callback) {

      // The success action is passed through from callers without a check, so it may be null.
      if (callback != null) {
        callback.execute(activity);
      }
    }

  }

  public static class BonusPurchaseFailedDefaultAction implements ActivityCommand {

    /**
     * Kept apart from the controller's tag, so the alert neither replaces nor is removed along
     * with the progress dialog.
     */
    private static final String TAG =
        BonusPurchaseFailedDefaultAction.class.getCanonicalName();

    @Inject
    FragmentHelper helper;

    @Inject
    @Named("INTERNET_AVAILABLE")
    Condition internetAvailable;

    @Override
    public void execute(final Activity t) {
      // The fields are filled only here, from the injector of the given activity, so they are null
      // until the first execute.
      SdkInjectors.getInjector(t).inject(this);

      String message = t.getString(R.string.bonus_purchase_failed);
      // Appends the connectivity hint only when the condition reports that the internet is not
      // available.
      if (!internetAvailable.isSatisfied()) {
        message += " " + t.getString(R.string.check_internet);
      }

      helper.replaceFragmentWithTag(TAG,
        createAlertDialog(message, R.string.purchase_failed_title));

    }

    private Fragment createAlertDialog(String message, int titleId) {
      final AlertDialogFragment alertDialog = new AlertDialogFragment();
      alertDialog.setTitleResId(titleId);
      alertDialog.setPositiveButton(message);
      return alertDialog;
    }
  }
}
