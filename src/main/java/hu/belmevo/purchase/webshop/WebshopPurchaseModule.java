/*
 * Binds the webshop variants. The REAL_PURCHASE bundle listener resolves to
 * SuggestInAppBillingPurchaseController, and RestorePurchaseTask resolves to
 * WebshopRestorePurchaseTask.
 */
package hu.belmevo.purchase.webshop;

import com.dordalix.sdk.di.SdkScope;
import com.dordalix.sdk.listener.BundleListener;

import dagger.Module;
import dagger.Provides;

import hu.belmevo.purchase.restore.RestorePurchaseTask;

import javax.inject.Named;

@Module
public class WebshopPurchaseModule {

    @SdkScope
    @Provides
    @Named("REAL_PURCHASE")
    BundleListener getRealPurchaseController(SuggestInAppBillingPurchaseController controller) {
        return controller;
    }

    /**
     * Unscoped, so each injection of RestorePurchaseTask gets a new task.
     */
    @Provides
    RestorePurchaseTask getRestorePurchaseTask(WebshopRestorePurchaseTask task) {
        return task;
    }
}
