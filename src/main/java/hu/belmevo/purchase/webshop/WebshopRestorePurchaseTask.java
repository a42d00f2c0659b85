/*
 * Runs the base restore. On success it also opens the shop's restore page in a browser before
 * notifying the controller. Failure and cancellation keep the base class behaviour.
 */
package hu.belmevo.purchase.webshop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;
import hu.belmevo.purchase.restore.RestorePurchaseTask;

import javax.inject.Inject;
import javax.inject.Named;

public class WebshopRestorePurchaseTask extends RestorePurchaseTask {

    private final Activity activity;

    private final String restoreUrl;

    @Inject
    public WebshopRestorePurchaseTask(RestoreController restoreController,
            RestoreBundlesOwnedByThisDeviceStrategy restoreStrategy,
            Activity activity, @Named("SHOP_API_URL") String shopApiUrl,
            @Named("APP_SHOP_ID") String appShopId) {
        super(restoreController, restoreStrategy);
        this.activity = activity;
        // Plain concatenation: no separator is added and appShopId is not encoded, so id 3 gives
        // …member/myBundles/restore?mi=MY_BUNDLES&inapp=3.
        restoreUrl = shopApiUrl + "member/myBundles/restore?mi=MY_BUNDLES&inapp=" + appShopId;
    }

    @Override
    protected void onRestoreSuccess() {
        // Runs on the main thread from onPostExecute; the browser is launched before the
        // controller hears of success.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(restoreUrl)));
        super.onRestoreSuccess();
    }
}
