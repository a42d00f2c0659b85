/*
 * Lets the user choose a payment method. Checkout calls showPurchaseDialog, PayPal calls
 * startPurchase, and cancelling calls postPurchaseEvent. Each happens only when the injected
 * REAL_PURCHASE controller is a WebshopPurchaseFlow.
 */
package hu.belmevo.fragment.dialogs;

import android.content.DialogInterface;

import com.dordalix.sdk.fragment.dialogs.ConfirmationDialogFragment;
import com.dordalix.sdk.listener.BundleListener;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.purchase.webshop.WebshopPurchaseFlow;

import javax.inject.Inject;
import javax.inject.Named;

public class PaymentMethodSelectionDialog extends ConfirmationDialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    /**
     * The qualifier selects which BundleListener binding is injected.
     */
    @Inject @Named("REAL_PURCHASE") BundleListener controller;

    public PaymentMethodSelectionDialog() {
        setTitleResId(R.string.choose_payment_method);
        setMessageResId(R.string.paypal_or_google);
        setPositiveButtonResId(R.string.pay_via_checkout);
        setNegativeButtonResId(R.string.pay_via_paypal);
    }

    @Override
    protected void onPositive() {
        // instanceof is also false for null, so an uninjected or non-webshop controller turns
        // every action into a no-op instead of a crash.
        if (controller instanceof WebshopPurchaseFlow) {
            ((WebshopPurchaseFlow)controller).showPurchaseDialog();
        }
    }

    @Override
    protected void onNegative() {
        if (controller instanceof WebshopPurchaseFlow) {
            ((WebshopPurchaseFlow)controller).startPurchase();
        }
    }

    @Override
    public void onCancel(DialogInterface di) {
        if (controller instanceof WebshopPurchaseFlow) {
            ((WebshopPurchaseFlow)controller).postPurchaseEvent();
        }
    }

}
