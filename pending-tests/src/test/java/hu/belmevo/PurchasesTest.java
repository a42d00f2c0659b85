package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.android.vending.billing.InAppBillingService;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.controller.ActivityCommand;
import com.dordalix.sdk.tour.model.DaoTourImpl_Factory;

import dagger.internal.MembersInjectors;

import hu.belmevo.bonus.EnterCouponFragment;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.coupon.CouponValidationResult.CouponStatus;
import hu.belmevo.di.BuildTimeParams;
import hu.belmevo.purchase.BundleOwnershipUpdateStrategy;
import hu.belmevo.purchase.CompositePurchaseController;
import hu.belmevo.purchase.RestoreController;
import hu.belmevo.purchase.event.PurchaseCancelledEvent;
import hu.belmevo.purchase.event.PurchaseSucceededEvent;
import hu.belmevo.purchase.google.GoogleRestorePurchaseTask;
import hu.belmevo.purchase.google.IabHelperProvider;
import hu.belmevo.purchase.google.IabHelperProxy;
import hu.belmevo.purchase.restore.RestoreBundlesOwnedByThisDeviceStrategy;
import hu.belmevo.purchase.restore.RestorePurchaseTask;
import hu.belmevo.standin.StandInServer;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyPair;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Purchases as a user meets them, through the real graph of a screen (BonusActivity's injected
 * fields) against the stand-in server and Google Play's stand-in, which answers unpaid.
 * <p/>
 * PENDING until these compile and run: the merged DaggerApplicationComponent (DI) with the real
 * Application in the manifest; BaseBelmeVoActivity (start-up); the SDK classes the purchase area
 * stands on: Bundle2 (CursorReader), BundleDao, listener.BundleListener, MediaQueue (MediaItem),
 * BaseFragment, the dialog bases AlertDialogFragment / ConfirmationDialogFragment /
 * ProgressDialogFragment (BaseDialogFragment, DialogModel), SdkInjectors.getActivityInjector
 * reachable from BaseFragment, BonusPurchaseController and BaseDialogFragment; RemoteService /
 * RemoteServiceImpl (feed model, remote.vo); SettingsStore.putString (BonusBalance); and the
 * stand-in server with BuildTimeParams (server part).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    /** The bundle the stand-in server's store sells and its DAYTONA-FREE coupon gives. */
    private static final String BUNDLE = "3501_3502";

    private BonusActivity activity;
    private BundleDao bundleDao;
    private final List<Object> events = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BonusActivity.class).setup().get();
        bundleDao = DaoBundleImpl_Factory.create(MembersInjectors.noOp(), () -> activity.databaseProxy).get();
        bundleDao.saveBundle(values("id", BUNDLE, "city", 563L, "name", "Daytona Beach Walking Tours",
                "tour_count", 2, "priceInCents", 299, "purchaseItemId", "3501"));
        activity.eventBus.register(this);
    }

    @After
    public void tearDown() {
        activity.eventBus.unregister(this);
        InAppBillingService.clearPurchases();
    }

    public void onEvent(PurchaseCancelledEvent event) {
        events.add(event);
    }

    public void onEvent(PurchaseSucceededEvent event) {
        events.add(event);
    }

    @Test
    public void buyingWithGooglePlayEndsNotBought() {
        final boolean[] failed = new boolean[1];
        activity.purchaseController.onBundleSwapped(bundle(), null, new ActivityCommand() {
            @Override
            public void execute(Activity a) {
                failed[0] = true;
            }
        });
        // no bonus to pay with: the buy dialog offers the price, and the user buys
        clickPositive(awaitDialog(CompositePurchaseController.class.getCanonicalName()));
        await(() -> failed[0]);

        assertTrue(events.get(0) instanceof PurchaseCancelledEvent);
        assertFalse(bundle().isOwned());
    }

    @Test
    public void aBundleCouponGivesTheBundleOnceAndOtherCouponsAreRefused() {
        View coupon = showCouponEntry();

        enterCoupon(coupon, "DAYTONA-FREE");
        Intent bundlePage = await(() -> shadowOf(activity).getNextStartedActivity());
        assertTrue(bundlePage.getBooleanExtra("EXTRA_GAINED_BONUS_BUNDLE", false));
        assertTrue(bundle().isOwned());

        enterCoupon(coupon, "DAYTONA-FREE");
        assertEquals(activity.getString(CouponStatus.AlreadyUsed.getMessageResId()), awaitError(coupon));

        enterCoupon(coupon, "NO-SUCH-COUPON");
        assertEquals(activity.getString(CouponStatus.Invalid.getMessageResId()), awaitError(coupon));
    }

    @Test
    public void aBonusCouponPaysForABundle() {
        enterCoupon(showCouponEntry(), "BONUS-500");
        DialogFragment balance = awaitDialog(EnterCouponFragment.class.getCanonicalName());
        assertNotNull(balance);

        activity.purchaseController.onBundleSelected(bundle(), null);
        // 5.00 of bonus covers the 2.99 price: the buy dialog offers the bonus, and the user takes it
        clickPositive(awaitDialog(CompositePurchaseController.class.getCanonicalName()));
        await(() -> events.isEmpty() ? null : events.get(0));

        assertTrue(events.get(0) instanceof PurchaseSucceededEvent);
        assertTrue(bundle().isOwned());
    }

    @Test
    public void restoreGrantsNoGooglePurchaseTheAppKeyCannotVerify() throws Exception {
        String data = "{\"productId\":\"3501\",\"purchaseToken\":\"token-1\"}";
        InAppBillingService.recordPurchase("3501", data, signedByAnotherKey(data));
        IabHelperProxy iabHelper = new IabHelperProxy(new IabHelperProvider(activity.getApplication(),
                new BuildTimeParams().provide_GOOGLE_PUBLIC_KEY()));
        // the billing service connects on the main looper; the restore waits for it on its own thread
        shadowOf(Looper.getMainLooper()).idle();
        BundleOwnershipUpdateStrategy ownership = new BundleOwnershipUpdateStrategy(activity.databaseProxy, bundleDao,
                DaoTourImpl_Factory.create(MembersInjectors.noOp(), () -> activity.databaseProxy, () -> null).get(),
                activity.eventBus);
        final RestorePurchaseTask[] task = new RestorePurchaseTask[1];
        RestoreController restore = new RestoreController(activity, activity.fragmentHelper, new Provider<RestorePurchaseTask>() {
            @Override
            public RestorePurchaseTask get() {
                return task[0];
            }
        }, AsyncTask.THREAD_POOL_EXECUTOR, activity.activityScopeEventBus);
        task[0] = new GoogleRestorePurchaseTask(restore, new RestoreBundlesOwnedByThisDeviceStrategy(activity.remoteService, ownership),
                iabHelper, ownership, bundleDao);

        restore.startRestore();
        DialogFragment done = awaitDialog("restoreTag");

        assertEquals(activity.getString(R.string.restore_successful), message(done));
        assertFalse(bundle().isOwned());
    }

    private Bundle2 bundle() {
        return bundleDao.findBundleById(BUNDLE);
    }

    private View showCouponEntry() {
        EnterCouponFragment fragment = new EnterCouponFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static void enterCoupon(View coupon, String code) {
        ((EditText) coupon.findViewById(R.id.coupon_editor)).setText(code);
        coupon.findViewById(R.id.enter_coupon).performClick();
    }

    private static String awaitError(final View coupon) {
        return await(() -> {
            CharSequence error = ((TextInputLayout) coupon.findViewById(R.id.input_container)).getError();
            return error == null ? null : error.toString();
        });
    }

    private DialogFragment awaitDialog(final String tag) {
        return await(() -> {
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() ? dialog : null;
        });
    }

    private static void clickPositive(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(DialogFragment dialog) {
        return shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString();
    }

    /** Runs the main looper until the answer is there: AsyncTasks and the server answer on other threads. */
    private static <T> T await(Callable<T> answer) {
        try {
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = answer.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no answer in 10 s");
    }

    private static String signedByAnotherKey(String data) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }

    private static ContentValues values(Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], String.valueOf(columnsAndValues[i + 1]));
        }
        return values;
    }
}
