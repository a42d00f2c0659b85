/*
 * Sends a bundle purchase to the web shop. It builds a product URL carrying the bundle's purchase
 * item id, the partner id and the app shop id, and opens it with an ACTION_VIEW intent. It then
 * posts a PurchaseRestoredEvent on the event bus. The base URL and both ids are injected once and
 * stay fixed for the instance.
 */
package hu.belmevo.purchase.webshop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.listener.BundleListener;

import de.greenrobot.event.EventBus;

import hu.belmevo.purchase.event.PurchaseRestoredEvent;

import javax.inject.Inject;
import javax.inject.Named;

public class WebshopPurchaseController implements BundleListener {

    private final Activity activity;

    private final EventBus eventBus;

    private final String purchaseUrl;

    private final String partnerId;

    private final String appShopId;

    @Inject
    public WebshopPurchaseController(Activity activity, EventBus eventBus,
            @Named("SHOP_API_URL") String shopApiUrl, @Named("PARTNER_ID") String partnerId,
                                     @Named("APP_SHOP_ID") String appShopId) {
        this.activity = activity;
        this.eventBus = eventBus;
        this.partnerId = partnerId;
        this.appShopId = appShopId;
        // No separator is inserted: a base ending in /api/ gives /api/product, while a base ending
        // in /api gives /apiproduct.
        purchaseUrl = shopApiUrl + "product";
    }

    @Override
    public void onBundleSwapped(Bundle2 bundle, ActivityCommand successCallback,
                                ActivityCommand failureCallback) {
        Uri uri = buildPurchaseUri(bundle);
        openInBrowser(uri);
        // Posted straight after the browser activity is started, before anything is known about
        // the shop's result.
        eventBus.post(new PurchaseRestoredEvent(bundle));
    }

    @Override
    public void onBundleSelected(Bundle2 bundle, ActivityCommand successCallback) {
        onBundleSwapped(bundle, successCallback, null);
    }

    private void openInBrowser(Uri uri) {
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException, and
        // nothing in this class catches it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private Uri buildPurchaseUri(Bundle2 bundle) {
        Uri.Builder builder = Uri.parse(purchaseUrl).buildUpon();
        // appendQueryParameter encodes each value; for item 42, partner 7 and app shop 3 the URI
        // ends in product?p=42&partner=7&inapp=3.
        builder.appendQueryParameter("p", bundle.getPurchaseItemId());
        builder.appendQueryParameter("partner", partnerId);
        builder.appendQueryParameter("inapp", appShopId);
        return builder.build();
    }
}
