/*
 * Handles a bundle purchase request by storing the bundle and callbacks, then showing a payment
 * method selection dialog. Two later paths read that stored state. startPurchase forwards it to
 * the webshop controller. showPurchaseDialog opens the app store listing and posts a
 * PurchaseRestoredEvent for the bundle. onBundleSwapped or onBundleSelected must run first;
 * otherwise the fields are still null.
 */
package hu.belmevo.purchase.webshop;

import android.app.Activity;

import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.listener.BundleListener;

import de.greenrobot.event.EventBus;

import hu.belmevo.fragment.dialogs.PaymentMethodSelectionDialog;
import hu.belmevo.purchase.event.PurchaseRestoredEvent;
import hu.belmevo.store.StoreLauncher;

import javax.inject.Inject;

public class SuggestInAppBillingPurchaseController
        implements BundleListener, WebshopPurchaseFlow {

    /**
     * Tag under which the payment method dialog fragment is placed.
     */
    final static String TAG = SuggestInAppBillingPurchaseController.class.getCanonicalName();

    private final Activity activity;

    private final FragmentHelper fragmentHelper;

    private final EventBus eventBus;

    /**
     * Set together with both callbacks by each onBundleSwapped call; a later request overwrites
     * them, so only the latest is forwarded.
     */
    private Bundle2 bundle;

    private ActivityCommand successCallback;

    private ActivityCommand failureCallback;

    private final WebshopPurchaseController webshopPurchaseController;

    @Inject
    public SuggestInAppBillingPurchaseController(
            Activity activity, FragmentHelper fragmentHelper, EventBus eventBus,
            WebshopPurchaseController webshopPurchaseController) {
        this.activity = activity;
        this.fragmentHelper = fragmentHelper;
        this.eventBus = eventBus;
        this.webshopPurchaseController =  webshopPurchaseController;
    }

    @Override
    public void onBundleSwapped(Bundle2 bundle, ActivityCommand successCallback,
            ActivityCommand failureCallback) {
        this.bundle = bundle;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
        fragmentHelper.replaceFragmentWithTag(TAG, new PaymentMethodSelectionDialog());
    }

    @Override
    public void onBundleSelected(Bundle2 bundle, ActivityCommand successCallback) {
        // A selection carries no failure callback, so null is stored and later forwarded by
        // startPurchase.
        onBundleSwapped(bundle, successCallback, null);
    }

    @Override
    public void postPurchaseEvent() {
        eventBus.post(new PurchaseRestoredEvent(bundle));
    }

    @Override
    public void showPurchaseDialog() {
        StoreLauncher.openAppStoreListing(activity);
        // Posted right after the store listing is launched, not after any purchase result.
        postPurchaseEvent();
    }

    @Override
    public void startPurchase() {
        webshopPurchaseController.onBundleSwapped(bundle, successCallback, failureCallback);
    }
}
