/*
 * Dagger module that chooses the purchase controller and the restore task the app uses, and builds
 * the two controllers. Both choice methods ask IabHelperProxy.isReady(). When it is true they
 * return the webshop variant, and otherwise the Google variant. Because they receive Providers,
 * only the chosen implementation is built. The two controller builders are SdkScope-scoped, so one
 * instance is reused within that scope.
 */
package hu.belmevo.purchase.google;

import android.app.Activity;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.di.SdkScope;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.listener.BundleListener;
import com.dordalix.sdk.media.MediaQueue;

import de.greenrobot.event.EventBus;

import dagger.Module;
import dagger.Provides;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.PurchaseReporter;
import hu.belmevo.purchase.dao.PurchaseDao;
import hu.belmevo.purchase.restore.RestorePurchaseTask;
import hu.belmevo.purchase.webshop.WebshopPurchaseController;
import hu.belmevo.purchase.webshop.WebshopRestorePurchaseTask;

import java.util.concurrent.Executor;

import javax.inject.Named;
import javax.inject.Provider;

@Module
public class GooglePurchaseModule {

    @Provides
    @Named("REAL_PURCHASE")
    public BundleListener getRealPurchaseController(IabHelperProxy iabHelperProvider, Provider<WebshopPurchaseController> webshopPurchaseControllerProvider, Provider<GooglePurchaseController> googlePurchaseControllerProvider) {
        // isReady() does not wait for setup. While the setup result is still null it is false, so
        // a call made before setup finishes yields the Google controller.
        return iabHelperProvider.isReady() ? webshopPurchaseControllerProvider.get() : googlePurchaseControllerProvider.get();
    }

    @Provides
    public RestorePurchaseTask getRestorePurchaseTask(IabHelperProxy iabHelperProvider, Provider<WebshopRestorePurchaseTask> webshopRestorePurchaseTaskProvider, Provider<GoogleRestorePurchaseTask> googleRestorePurchaseTaskProvider) {
        // Uses the same isReady() rule as the controller choice, so both choices agree only if the
        // helper's state has not changed between the two calls.
        return iabHelperProvider.isReady() ? webshopRestorePurchaseTaskProvider.get() : googleRestorePurchaseTaskProvider.get();
    }

    @Provides
    @SdkScope
    public GooglePurchaseController provideGooglePurchaseController(Activity activity, SettingsStore sdk, EventBus eventBus, @Named("ACTIVITY_EVENT_BUS") EventBus activityEventBus, BundleDao dao, BundleOwnershipUpdateStrategy ownershipUpdateStrategy, FragmentHelper fragmentHelper, PurchaseDao purchaseDao, PurchaseReporter reporter, Executor mainExecutor, Executor backgroundExecutor, IabHelperProxy iabHelper, MediaQueue mediaQueue) {
        // The constructor's parameter order differs from this method's: activity moves to sixth
        // place, after ownershipUpdateStrategy.
        return new GooglePurchaseController(sdk, eventBus, activityEventBus, dao, ownershipUpdateStrategy, activity, fragmentHelper, purchaseDao, reporter, mainExecutor, backgroundExecutor, iabHelper, mediaQueue);
    }

    @Provides
    @SdkScope
    public WebshopPurchaseController provideWebshopPurchaseController(Activity activity, EventBus eventBus, @Named("SHOP_API_URL") String shopApiUrl, @Named("PARTNER_ID") String partnerId, @Named("APP_SHOP_ID") String applicationId) {
        // Built only from the activity, the event bus and three named string settings, with no
        // billing helper involved.
        return new WebshopPurchaseController(activity, eventBus, shopApiUrl, partnerId, applicationId);
    }
}
