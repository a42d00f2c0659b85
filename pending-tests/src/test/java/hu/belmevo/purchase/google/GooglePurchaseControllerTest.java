package hu.belmevo.purchase.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.db.DatabaseProvider;
import com.dordalix.sdk.db.DatabaseProxyImpl;
import com.dordalix.sdk.fragment.FragmentHelper;
import com.dordalix.sdk.tour.model.DaoTourImpl_Factory;

import dagger.internal.MembersInjectors;

import de.greenrobot.event.EventBus;

import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.PurchaseController;
import hu.belmevo.purchase.dao.DaoPurchaseImpl;
import hu.belmevo.purchase.event.PurchaseCancelledEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying a bundle through Google Play, whose stand-in answers unpaid: the purchase ends not bought.
 * <p/>
 * PENDING until the SDK classes it stands on compile: Bundle2 (CursorReader), BundleDao and
 * DaoBundleImpl, TourStore / DaoTourImpl, listener.BundleListener, MediaQueue (MediaItem), and the
 * dialog bases ProgressDialogFragment / AlertDialogFragment (DialogModel's fields and build,
 * BaseDialogFragment's SdkInjectors.getActivityInjector). It needs no graph and no server.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePurchaseControllerTest {

    private final List<PurchaseCancelledEvent> cancelled = new ArrayList<>();

    public void onEvent(PurchaseCancelledEvent event) {
        cancelled.add(event);
    }

    @Test
    public void buyingEndsNotBought() {
        Application app = RuntimeEnvironment.getApplication();
        final DatabaseProvider database = new DatabaseProxyImpl(app, Runnable::run);
        BundleDao bundleDao = DaoBundleImpl_Factory.create(MembersInjectors.noOp(), () -> database).get();
        bundleDao.saveBundle(values("id", "b1", "city", 1L, "name", "Beach walks", "tour_count", 1,
                "priceInCents", 299, "purchaseItemId", "42"));
        EventBus eventBus = new EventBus();
        eventBus.register(this);
        BundleOwnershipUpdateStrategy ownership = new BundleOwnershipUpdateStrategy(database, bundleDao,
                DaoTourImpl_Factory.create(MembersInjectors.noOp(), () -> database, () -> null).get(), eventBus);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DaoPurchaseImpl purchases = new DaoPurchaseImpl(database);
        IabHelperProxy iabHelper = new IabHelperProxy(new IabHelperProvider(app, "GOOGLE_PUBLIC_KEY_PLACEHOLDER"));
        shadowOf(Looper.getMainLooper()).idle();
        Executor direct = Runnable::run;
        // the settings, the purchase reporter and the media queue serve a bought bundle only
        GooglePurchaseController controller = new GooglePurchaseController(null, eventBus, new EventBus(), bundleDao,
                ownership, activity, new FragmentHelper(activity.getSupportFragmentManager()), purchases, null,
                direct, direct, iabHelper, null);

        final boolean[] outcome = new boolean[2];
        controller.onBundleSwapped(bundleDao.findBundleById("b1"), new ActivityCommand() {
            @Override
            public void execute(Activity a) {
                outcome[0] = true;
            }
        }, new ActivityCommand() {
            @Override
            public void execute(Activity a) {
                outcome[1] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse("bought", outcome[0]);
        assertTrue("told it is not bought", outcome[1]);
        assertEquals("b1", cancelled.get(0).getBundle().getBundleId());
        assertFalse(bundleDao.findBundleById("b1").isOwned());
        assertFalse(purchases.getPurchases().iterator().hasNext());
        // the waiting dialog shown while Google Play answered is gone
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PurchaseController.TAG));
    }

    private static ContentValues values(Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        return values;
    }
}
