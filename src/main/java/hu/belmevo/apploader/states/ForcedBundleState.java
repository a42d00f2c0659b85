/*
 * Applies a configured forced bundle during loading and queues a task that opens it. The checker
 * picks the route. A fully available bundle is queued only if it is ready. Otherwise applyBundle
 * records the id, relies on ownership or redeems the configured coupon, and queues the resolved
 * bundle. Any failure is swallowed and the state completes in every case, so a forced bundle
 * cannot stop startup.
 */
package hu.belmevo.apploader.states;

import android.content.Context;
import android.text.TextUtils;

import com.dordalix.sdk.SettingsStore;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.listener.price.PriceAmount;

import de.greenrobot.event.EventBus;

import hu.belmevo.apploader.AppLoader;
import hu.belmevo.bundle.forced.ForcedBundle;
import hu.belmevo.bundle.forced.ForcedBundleChecker;
import hu.belmevo.coupon.CouponValidationResult;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.remote.RemoteService;
import hu.belmevo.util.ActivityQueue;
import hu.belmevo.util.CityQueueItem;
import hu.belmevo.util.IntentQueueItem;

import java.io.IOException;

import javax.inject.Provider;

public class ForcedBundleState extends LoaderState {

    private final RemoteService couponApi;
    private final BundleDao bundleDao;
    private final SettingsStore preferences;
    private final BundleOwnershipUpdateStrategy ownershipStrategy;
    private final Context context;
    private final ActivityQueue taskQueue;
    private final String bundleSource;
    private final Provider<ForcedBundle> forcedBundleProvider;

    public ForcedBundleState(final AppLoader appLoader, final RemoteService couponApi, final BundleDao bundleDao,
            final SettingsStore preferences, final EventBus eventBus, final BundleOwnershipUpdateStrategy ownershipStrategy,
            final Context context, final ActivityQueue taskQueue, final String bundleSource,
            final Provider<ForcedBundle> forcedBundleProvider) {
        super(appLoader, eventBus, 90);
        this.couponApi = couponApi;
        this.bundleDao = bundleDao;
        this.preferences = preferences;
        this.ownershipStrategy = ownershipStrategy;
        this.context = context;
        this.taskQueue = taskQueue;
        this.bundleSource = bundleSource;
        this.forcedBundleProvider = forcedBundleProvider;
    }

    @Override
    public void enter() {
        super.enter();

        try {
            // Throwables from the lookup, the coupon call or queueing are ignored, and complete
            // runs in every case.
            checkForcedBundle();

        } catch (Throwable e) {
            // proceed without forced bundle
        }

        complete();
    }

    private void checkForcedBundle() throws IOException {

        final ForcedBundle forcedBundle = forcedBundleProvider.get();

        ForcedBundleChecker checker = new ForcedBundleChecker(bundleDao, forcedBundle);
        Bundle2 umbrella = checker.getForcedBundle();
        // In the fully available case the bundle is queued only when the checker also reports it
        // ready. A bundle that is not ready is left alone, and nothing is applied.
        if (checker.isFullyAvailable()) {
            if (checker.isForcedBundleReady()) {
                queueBundleTask(checker.getForcedBundle());
            }

        } else {
            applyBundle(forcedBundle, umbrella);
        }
    }

    /** Apply bundle from forced bundle config. */
    private void applyBundle(final ForcedBundle forcedBundle, Bundle2 umbrella) throws IOException {
        boolean canQueueTask = false;
        String forcedBundleId = forcedBundle.forcedBundleId;
        // The id is stored before any ownership or coupon check, so it is recorded even when
        // coupon validation later fails.
        preferences.putString("FORCED_BUNDLE", forcedBundleId);

        if (umbrella.isOwned()) {
            // already owned
            canQueueTask = true;

        } else {
            // validate coupon
            String couponCode = forcedBundle.couponCode;
            CouponValidationResult result = couponApi.validateCoupon(couponCode);
            // An AlreadyUsed status takes the same path as a success below.
            boolean alreadyOwned = result.getStatus() == CouponValidationResult.CouponStatus.AlreadyUsed;

            if (result.isSuccess() || alreadyOwned) {

                String id = result.getBundle();

                // For a used coupon the configured id overrides the one in the result. Example:
                // result bundle "A", forced id "B". A success keeps "A" and looks it up, while
                // AlreadyUsed switches to "B" and keeps the checker's bundle.
                if (alreadyOwned && !TextUtils.isEmpty(forcedBundleId)) {
                    id = forcedBundleId;
                }

                // An empty id means the coupon carried a balance instead of a bundle. In that case
                // a sticky PriceAmount is posted, built from the current amount on the bus and the
                // result's balance in cents.
                if (!TextUtils.isEmpty(id)) {
                    if (!id.equals(forcedBundleId)) {
                        // new reference
                        umbrella = bundleDao.findBundleById(id);
                    }

                    // If the lookup finds no bundle, canQueueTask stays false, so nothing is
                    // marked owned or queued.
                    if (umbrella != null) {
                        ownershipStrategy.markBonusOwned(id);
                        canQueueTask = true;
                    }

                } else {
                    // no bundle in the result, update balance
                    eventBus.postSticky(new PriceAmount(PriceAmount.fromEvents(eventBus), result.getBalanceInCents()));
                }

                // set partner name
                preferences.putString("PARTNER_FOR_VIDEO", result.getIssuer());
            }
        }

        if (canQueueTask) {
            queueBundleTask(umbrella);
        }
    }

    void queueBundleTask(Bundle2 umbrella) {

        // The intent item and bundleSource travel with the bundle in a CityQueueItem that is added
        // to the activity queue.
        IntentQueueItem intentItem = IntentQueueItem.create(75, true);

        CityQueueItem bundleTask = new CityQueueItem(context, umbrella, bundleDao, intentItem, bundleSource);
        taskQueue.add(bundleTask);
    }
}
