/*
 * Lets the user type a coupon code, then takes one of three paths: a real coupon is redeemed
 * through a background CouponValidationTask, a code starting with "@" imports a tester tour, and
 * the literal "(html)" opens an HTML tester. A validation result becomes a bundle details screen,
 * a balance dialog, an install dialog or an inline error on the input container. The current bonus
 * balance arrives as a PriceAmount event and is formatted into the points view. All dialogs are
 * shown and removed under one TAG, and the background tasks touch the UI only after checking
 * registerEvents or the nulled view fields.
 */
package hu.belmevo.bonus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;
import com.dordalix.sdk.fragment.dialogs.ProgressDialogFragment;
import com.dordalix.sdk.listener.price.PriceAmount;
import com.dordalix.sdk.remote.TestTourImporter;

import hu.belmevo.HtmlTesterActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.bundle.ProvisioningActivity;
import hu.belmevo.coupon.CouponValidationController;
import hu.belmevo.coupon.CouponValidationResult;
import hu.belmevo.fragment.dialogs.InstallDefaultBelmeVoDialog;
import hu.belmevo.log.flurry.params.CouponEvent;
import hu.belmevo.log.flurry.params.NamedValue;
import hu.belmevo.log.flurry.params.ParamGroup;

import java.text.NumberFormat;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Fragment that enables the user to enter coupon code.
 *
 */
public class EnterCouponFragment extends BaseFragment implements View.OnClickListener,
    TextView.OnEditorActionListener
{

    /**
     * Used both for logging and as the single tag under which showDialog and dismissDialog
     * register dialogs.
     */
    private static final String TAG = EnterCouponFragment.class.getCanonicalName();

    @Inject
    @Named("CONDENSED_BOLD")
    Typeface condensedBold;

    @Inject
    ConnectivityManager connectivityManager;

    @Inject
    BundleDao daoBundle;

    @Inject
    TestTourImporter testTourImporter;

    @Inject
    CouponValidationController couponValidationController;

    @Inject
    InputMethodManager inputMethodManager;

    /**
     * Bonus points total view.
     */
    private TextView bonusPointsView;

    /**
     * Coupon text input layout.
     */
    private TextInputLayout inputContainer;

    /**
     * Coupon entry: Code.
     */
    private EditText couponEditor;

    /**
     * Coupon entry: button.
     */
    private View enterButton;

    /**
     * Asynchronous web service task.
     */
    private AsyncTask<?, ?, ?> validationTask;

    /**
     * The bundle found for the validated coupon.
     */
    private Bundle2 selectedBundle;

    public EnterCouponFragment()
    {
        // Passes DeliveryMode.STICKY to the base fragment. BonusBalance posts the cached balance
        // as a sticky PriceAmount, and onEventMainThread here handles it.
        super(DeliveryMode.STICKY);
    }

    /**
     * @return true if the activity is gone or finishing
     */
    public boolean registerEvents()
    {
        final Activity activity = getActivity();
        // Callers treat false as leave to touch dialogs and start activities, because the host
        // activity still exists and is not finishing.
        return activity == null || activity.isFinishing();
    }

    public void hideKeyboard()
    {
        if (couponEditor != null)
        {
            // couponEditor is null between onDestroyView and the next onCreateView, and its window
            // token is needed to close the keyboard.
            inputMethodManager.hideSoftInputFromWindow(couponEditor.getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bonus, container, false);
        bonusPointsView = (TextView) view.findViewById(R.id.bonus_points);

        inputContainer = (TextInputLayout) view.findViewById(R.id.input_container);
        couponEditor = (EditText) view.findViewById(R.id.coupon_editor);
        // Routes editor actions to onEditorAction, so the IME Done key or Enter submits the same
        // way the button does.
        couponEditor.setOnEditorActionListener(this);
        couponEditor.clearFocus();

        couponEditor.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(final CharSequence s, final int start,
                final int before,
                final int count)
            {
                // Any edit clears a previously shown error, so a message set by submitCoupon or
                // handleValidationResult lasts only until the user types again.
                inputContainer.setError(null);
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start,
                final int count,
                final int after)
            {

            }

            @Override
            public void afterTextChanged(final Editable s)
            {

            }
        });

        enterButton = view.findViewById(R.id.enter_coupon);
        enterButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // SHOW_FORCED opens the soft keyboard as soon as the view exists; hideKeyboard closes it
        // after a successful coupon.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onDestroyView()
    {
        // Nulling the views marks the view as gone. CouponValidationTask checks couponEditor for
        // null before it handles a result that arrives late.
        bonusPointsView = null;
        couponEditor = null;
        enterButton = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        // Only a task in the RUNNING state is cancelled. cancel(true) may interrupt the worker
        // thread and makes AsyncTask skip onPostExecute, so no result callback runs after
        // destruction.
        if (validationTask != null && validationTask.getStatus() == AsyncTask.Status.RUNNING)
        {
            if (!validationTask.isCancelled())
            {
                validationTask.cancel(true);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onClick(final View view)
    {
        // Only the enter button is handled; other views passed here are ignored.
        if (view == enterButton)
        {
            submitCoupon();
        }
    }

    public void onEventMainThread(final PriceAmount details)
    {
        // NumberFormat.getInstance uses the default locale, so an amount of 1234567 shows as
        // "1,234,567" under an English locale and as "1.234.567" under a German one.
        final NumberFormat numberFormat = NumberFormat.getInstance();
        final String formattedAmount = numberFormat.format(details.getAmount());
        bonusPointsView.setText(formattedAmount);
    }

    private void startProvisioning(Uri bundleUri)
    {
        // Explicit intent to ProvisioningActivity that still carries ACTION_VIEW and the tour's
        // URI as its data.
        startActivity(new Intent(Intent.ACTION_VIEW, bundleUri, getActivity(),
            ProvisioningActivity.class));
    }

    /**
     * @return an intent that causes the bundle details page to be shown
     */
    private Intent getBundleIntent()
    {
        // Depends on selectedBundle having been set by handleValidationResult just before this
        // call.
        return daoBundle.createViewIntent(selectedBundle);
    }

    /**
     * Look up the entered coupon via the web service, assuming we have connectivity.
     */
    void submitCoupon()
    {
        // Empty text shows the invalid-coupon error without checking the network. Non-empty text
        // is routed: an "@" prefix marks a tester code, "(html)" opens the HTML tester, and
        // anything else is a real coupon. With no connected network, tester codes get the
        // validation error dialog, and everything else, including "(html)", goes to
        // onNoConnection.
        if (couponEditor.getText().length() > 0)
        {
            inputContainer.setError(null);

            final String code = couponEditor.getText().toString();
            final boolean tester = code.startsWith("@");

            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected())
            {
                if (tester)
                {
                    // Strips the marker, so "@abc123" looks up "abc123" and a bare "@" looks up an
                    // empty code.
                    final String testerCode = code.substring("@".length());
                    final TesterCodeLookupTask task = new TesterCodeLookupTask(testerCode);
                    // validationTask keeps only the newest task for onDestroy to cancel; a second
                    // submit replaces the reference to the earlier task.
                    validationTask = task.execute();
                }
                else if (code.equals("(html)"))
                {
                    startActivity(new Intent(getActivity(), HtmlTesterActivity.class));
                }
                else
                {
                    final CouponValidationTask task = new CouponValidationTask(code);
                    validationTask = task.execute();
                }
            }
            else
            {
                if (tester)
                {
                    showValidationErrorDialog();
                }
                else
                {
                    onNoConnection(code);
                }
            }
        }
        else
        {
            inputContainer.setError(getString(R.string.invalid_coupon));
        }
    }

    /**
     * Response handler for the coupon validation.
     *
     * @param couponCode
     *            original coupon
     * @param result
     *            validation result from the service
     */
    void handleValidationResult(final String couponCode, final CouponValidationResult result)
    {
        // CouponValidationTask returns null when validate threw, so any failure is reported as
        // missing connectivity, and a NamedValue carrying the code is posted to the bus.
        if (result == null)
        {
            onNoConnection(couponCode);

            eventBus.post(new NamedValue(couponCode));
        }
        else
        {
            final CouponValidationResult.CouponStatus status = result.getStatus();
            switch (status)
            {
                case Ok:
                    hideKeyboard();
                    final String partnerId = result.getBundle();
                    // A null or empty bundle id means the coupon only changed the balance.
                    // Otherwise the id is looked up locally: the bundle's details open when it is
                    // found, and the install dialog appears when it is not.
                    if (TextUtils.isEmpty(partnerId))
                    {
                        couponEditor.setText(null);
                        showBalanceChangedDialog();
                    }
                    else
                    {
                        selectedBundle = daoBundle.findBundleById(partnerId);
                        if (selectedBundle != null)
                        {
                            couponEditor.setText(null);
                            final Intent intent = getBundleIntent();
                            intent.putExtra("EXTRA_GAINED_BONUS_BUNDLE", true);
                            startActivity(intent);
                        }
                        else
                        {
                            showInstallDialog();
                        }
                    }
                    break;

                case PartnerNotInCampaign:
                    showInstallDialog();
                    break;

                default:
                    // Every other status supplies its own message resource, which is shown inline
                    // on the input container.
                    inputContainer.setError(getString(status.getMessageResId()));
                    break;
            }

            // Posted for every non-null result. selectedBundle is reassigned only on the Ok path
            // with a bundle id, so other outcomes carry whatever it held before, which is null if
            // no lookup has happened yet.
            eventBus.post(new CouponEvent(result, selectedBundle));
        }
    }

    /**
     * Event handler for no connection.
     *
     * @param couponCode
     *            coupon code the lookup was done for
     */
    void onNoConnection(final String couponCode)
    {
        // Clears the typed code before asking the user to check the connection.
        couponEditor.setText(null);
        showCheckInternetDialog();
    }

    /**
     * Convenience method for getting the notice to the user that no network is available.
     */
    private void showCheckInternetDialog()
    {
        showDialog(new AlertDialogFragment().setMessageResId(R.string.check_internet));
    }

    /**
     * Convenience method for getting the notice to the user that the validation failed.
     */
    private void showValidationErrorDialog()
    {
        showDialog(new AlertDialogFragment().setMessageResId(R.string.validation_error)
                                            .setTitleResId(R.string.bonus_validation_error_title));
    }

    /**
     * Shows a dialog that offers to install the default BelmeVo.
     */
    private void showInstallDialog()
    {
        showDialog(new InstallDefaultBelmeVoDialog());
    }

    /**
     * Show bonus balance value changed dialog.
     */
    private void showBalanceChangedDialog()
    {
        // The text is built from the amount that PriceAmount.fromEvents reads from the bus, and it
        // is set as the positive button text under the approved title.
        showDialog(new AlertDialogFragment().setPositiveButton(getString(R.string.balance_changed_to, PriceAmount.fromEvents(eventBus)
                                                                                                                  .getAmount()))
                                            .setTitleResId(R.string.bonus_approved_title));
    }

    @Override
    public boolean onEditorAction(final TextView textView, final int actionId,
        final KeyEvent keyEvent)
    {
        // Either the IME Done action or an Enter key event submits. Returning false leaves the
        // event unconsumed, so the editor's default handling still runs.
        if ((actionId == EditorInfo.IME_ACTION_DONE)
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        {
            submitCoupon();
        }
        return false;
    }

    /**
     * Show the progress dialog while the coupon is validated.
     */
    private void showValidatingDialog()
    {
        final ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setMessageResId(R.string.validating_coupons);
        // Not cancelable, so the user cannot dismiss it while validation runs; onCouponValidated
        // removes it through dismissDialog.
        dialog.setCancelable(false);
        showDialog(dialog);
    }

    /**
     * Parallel task to perform the coupon validation so the UI remains responsive.
     */
    class CouponValidationTask extends AsyncTask<Void, Void, CouponValidationResult>
    {
        /**
         * The typed coupon code to validate.
         */
        private final String couponCode;

        public CouponValidationTask(final String couponCode)
        {
            this.couponCode = couponCode;
        }

        @Override
        protected void onPreExecute()
        {
            showValidatingDialog();
            // Runs on the UI thread before the background work starts, together with the progress
            // dialog.
            eventBus.post(new ParamGroup());
        }

        @Override
        protected CouponValidationResult doInBackground(final Void... params)
        {
            try
            {
                // Any exception from the controller becomes a null result, which
                // handleValidationResult treats as no connection.
                return couponValidationController.validate(couponCode);
            }
            catch (final Exception e)
            {
                return null;
            }
        }

        @Override
        protected void onPostExecute(final CouponValidationResult result)
        {
            onCouponValidated(result);
        }

        protected void onCouponValidated(final CouponValidationResult validationResult)
        {
            // The dialog is dismissed only while the activity is alive, and the result is handled
            // only while the view exists.
            if (!registerEvents())
            {
                dismissDialog();
            }

            if (couponEditor != null)
            {
                handleValidationResult(couponCode, validationResult);
            }
        }
    }

    /**
     * Parallel task to perform the tester code lookup so the UI remains responsive.
     */
    public class TesterCodeLookupTask extends AsyncTask<Void, Void, Uri>
    {
        /**
         * The typed tester code to look up.
         */
        private final String testerCode;

        public TesterCodeLookupTask(final String testerCode)
        {
            this.testerCode = testerCode;
        }

        @Override
        protected void onPreExecute()
        {
            showProgressDialog();
        }

        @Override
        protected Uri doInBackground(final Void... params)
        {
            try
            {
                // The cancel condition is tied to this task, so cancel(true) from onDestroy can
                // reach the importer. A failure is logged with the tester code and turns into
                // null.
                return testTourImporter.importTour(testerCode, Conditions.whenCancelled(this));
            }
            catch (final Exception e)
            {
                Log.w(TAG, "Failed to get bundle details for tester code: " + testerCode, e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(final Uri bundleUri)
        {
            onBundleResolved(bundleUri);
        }

        protected void onBundleResolved(final Uri bundleUri)
        {
            // Unlike the coupon path, everything here, including the error dialog and
            // provisioning, is skipped once the activity is gone or finishing, and the view fields
            // are not checked.
            if (!registerEvents())
            {
                dismissDialog();
                if (bundleUri == null)
                {
                    showLookupError();
                }
                else
                {
                    startProvisioning(bundleUri);
                }
            }
        }

        private void showLookupError()
        {
            // Uses the same validation error message as the offline tester case, but with no
            // title.
            final AlertDialogFragment notification =
                new AlertDialogFragment().setMessageResId(R.string.validation_error);
            showDialog(notification);
        }

        private void showProgressDialog()
        {
            // The same non-cancelable progress dialog that showValidatingDialog uses.
            final ProgressDialogFragment dialog = new ProgressDialogFragment();
            dialog.setMessageResId(R.string.validating_coupons);
            dialog.setCancelable(false);
            showDialog(dialog);
        }
    }

    protected void showDialog(final DialogFragment fragment)
    {
        // Every dialog in this fragment goes through this one TAG, which dismissDialog later uses
        // to remove whichever one is registered.
        fragmentHelper.replaceFragmentWithTag(TAG, fragment);
    }

    protected void dismissDialog()
    {
        fragmentHelper.removeFragmentByTag(TAG);
    }
}
