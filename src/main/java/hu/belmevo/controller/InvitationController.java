/*
 * Lets a user send an invitation carrying a coupon, either a basic one or one tied to the set
 * bundle. sendInvitation starts a background task only when no bundle is set or the bundle is
 * owned, and otherwise shows an explanation dialog. The task shows a progress dialog, reads the
 * bundle's names and requests a coupon off the main thread. Back on the main thread it dismisses
 * the progress and, based on the coupon's usages left, shows a dialog or starts an email. The
 * inherited state field is 1 while a request runs, so restoreState can dismiss a leftover progress
 * dialog.
 */
package hu.belmevo.controller;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.city.City;
import com.dordalix.sdk.city.CityDao;
import com.dordalix.sdk.controller.EventActivityController;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;
import com.dordalix.sdk.util.AssetHelper;
import com.dordalix.sdk.util.PermissionUtil;

import de.greenrobot.event.EventBus;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.coupon.CouponUsage;
import hu.belmevo.fragment.dialogs.BundleInvitationDialog;
import hu.belmevo.remote.RemoteService;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

public class InvitationController extends EventActivityController {

  private final AssetHelper assetHelper;

  // injected
  private Bundle2 bundle;

  private final RemoteService couponService;

  private final CityDao cityRepository;

  private InvitationListener listener;

  public interface InvitationListener {

    void onFinished();
  }

  String logTag = InvitationController.class.getCanonicalName();

  @Inject
  public InvitationController(Activity activity, FragmentHelper fragmentHelper,
      RemoteService couponService, AssetHelper assetHelper,
      @Named("ACTIVITY_EVENT_BUS") EventBus eventBus,
      CityDao cityRepository) {

    super(activity, fragmentHelper, eventBus, "invitationTag");

    this.couponService = couponService;
    this.assetHelper = assetHelper;
    this.cityRepository = cityRepository;
  }

  public void sendInvitation() {
    // A null bundle means a basic invitation. A bundle that is not owned cannot be sent this way
    // and gets the send-as-gift explanation instead.
    if (bundle == null || bundle.isOwned()) {
      new CouponInvitationTask().execute();
    } else {
      AlertDialogFragment alert = new AlertDialogFragment();
      alert.setMessageResId(R.string.send_as_gift_explanation).setTitleResId(R.string.send_as_gift);
      showDialog(alert);
    }
  }

  public void setBundle(Bundle2 bundle) {
    this.bundle = bundle;
  }

  /**
   * Only state 1, which is set in onPreExecute and cleared in handleResult, leads to dismissing
   * the progress dialog.
   */
  @Override
  protected void restoreState(Bundle savedInstanceState) {
    // 1: a coupon request was in progress
    if (state == 1) {
      dismiss();
    }
  }

  protected void showProgress() {
    showDialog(new ProgressDialogFragment().setMessageResId(R.string.waiting));
  }

  /**
   * Its fields are written in doInBackground and read in onPostExecute, and AsyncTask runs those
   * calls one after the other, so no locking is used.
   */
  class CouponInvitationTask extends AsyncTask<Void, Void, Void> {

    private CouponUsage coupon;

    // assume basic invitation by default
    private String bundleId;

    private String bundleName;

    private String cityName;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      // Set before the progress dialog appears, so a state save during the request records that a
      // request is running.
      state = 1;
      showProgress();
    }

    @Override
    protected Void doInBackground(Void... params) {
      return fetchCoupon(params);
    }

    protected Void fetchCoupon(Void... params) {
      try {
        if (bundle != null) {
          bundleId = bundle.getBundleId();
          bundleName = bundle.getName();

          // The city is looked up by the bundle's id, not by its bundle id. A missing city gives
          // an empty city name in the email.
          City city = cityRepository.findById(bundle.getId());
          cityName = city == null ? "" : city.getName();
        }

        // Without a bundle, bundleId is still null here, so createCoupon receives null. Any
        // failure leaves coupon null and is reported later as a download error.
        coupon = couponService.createCoupon(bundleId);
      } catch (Throwable e) {
        // coupon will be null here
        Log.e(logTag, "Failed to create coupon", e);
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      handleResult(result);
    }

    protected void handleResult(Void result) {
      // Reset before dismissing so the finished request no longer counts as running.
      state = 0;
      dismiss();
      if (coupon == null) {
        showDownloadError();
      } else {
        // A value of 0 shows the no-more-invitations alert. A positive value such as 3 opens the
        // invitation dialog with that count. Any negative value, such as -1, skips the dialog and
        // starts the email directly.
        int couponUsagesLeft = getCouponUsagesLeft();
        if (couponUsagesLeft == 0) {
          showNoInvitationsLeft();
        } else if (couponUsagesLeft > 0) {
          showInvitationEmail();
        } else {
          sendEmailDirectly();
        }
      }

      // The listener is told after every outcome, including a failed coupon request.
      if (listener != null) {
        listener.onFinished();
      }
    }

    private void showDownloadError() {
      AlertDialogFragment alert =
          new AlertDialogFragment().setMessageResId(R.string.download_error)
              .setPositiveButtonResId(R.string.cancel);

      showDialog(alert);
    }

    private void showInvitationEmail() {
      try {
        // If the email asset cannot be read, no dialog appears and only a log entry remains.
        showDialog(BundleInvitationDialog.newInstance(getEmailSubject(), buildEmailBody(),
            getCouponUsagesLeft()));
      } catch (IOException e) {
        // log and ignore
        Log.e(logTag, "Failed to fetch invitation email", e);
      }
    }

    private int getCouponUsagesLeft() {
      return coupon.getUsagesLeft();
    }

    private void showNoInvitationsLeft() {
      AlertDialogFragment alert = new AlertDialogFragment()
          .setMessageResId(R.string.invitation_no_more_invitations);
      showDialog(alert);
    }

    private void sendEmailDirectly() {
      try {
        // Any failure, unchecked ones included, is logged and swallowed, so the user sees nothing.
        PermissionUtil.sendEmail(activity, getEmailSubject(), buildEmailBody());
      } catch (Throwable t) {
        // just log it
        Log.e(logTag, "Could not send email", t);
      }
    }

    private String getEmailSubject() {
      return activity.getString(R.string.invitation_email_subject);
    }

    private String buildEmailBody() throws IOException {
      // A null bundleId picks the basic template, which gets only the coupon code. Otherwise the
      // template gets the city name, the bundle name and the coupon code, in that order.
      return bundleId == null ? buildBasicEmailBody() : buildBundleEmailBody();
    }

    private String buildBundleEmailBody() throws IOException {
      return formatAsset(R.string.asset_bundle_invitation_email, cityName, bundleName,
          coupon.getCoupon());
    }

    private String buildBasicEmailBody() throws IOException {
      return formatAsset(R.string.asset_basic_invitation_email, coupon.getCoupon());
    }

    private String formatAsset(int assetId, Object... args) throws IOException {
      // The asset text is used as the format string, so its placeholders must follow the argument
      // order. A placeholder with no argument makes String.format throw an unchecked exception,
      // not an IOException.
      return String.format(assetHelper.readAsset(assetId), args);
    }
  }
}
