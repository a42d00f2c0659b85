/*
 * Drives buying, coupons and restore through the app's screens with the real graph, against
 * StandInServer and InAppBillingService, and checks that none of them leaves the bundle owned.
 * setUp saves the default uncaught handler and collects background failures in uncaught. It then
 * creates the content provider and pulls the bonus balance and store-load bindings out of the
 * injector's component by reflection, running them by hand. Last, it builds BonusActivity and
 * subscribes the test to its event bus for cancel and restore events. Tests click through dialogs
 * and poll the main looper with await until a dialog shows, an event arrives or a failure is
 * caught. A refusal is recognised by a NoClassDefFoundError naming JsonEnvelopeFactory anywhere in
 * the cause chain, and tearDown unregisters, clears recorded purchases and puts the handler back.
 */
package hu.belmevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Base64;
import android.widget.EditText;

import com.android.vending.billing.InAppBillingService;
import com.dordalix.sdk.bundle.Bundle2;
import com.dordalix.sdk.bundle.dao.BundleDao;
import com.dordalix.sdk.bundle.dao.DaoBundleImpl_Factory;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.fragment.dialogs.AlertDialogFragment;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.security.JsonEnvelopeFactory;
import com.dordalix.sdk.store.PurchaseCallback;

import dagger.internal.MembersInjectors;

import hu.belmevo.bonus.BonusBalance;
import hu.belmevo.bonus.EnterCouponFragment;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.fragment.dialogs.CityBuyDialog;
import hu.belmevo.purchase.CompositePurchaseController;
import hu.belmevo.purchase.PurchaseController;
import hu.belmevo.purchase.dao.DaoPurchaseImpl;
import hu.belmevo.purchase.event.PurchaseCancelledEvent;
import hu.belmevo.purchase.event.PurchaseRestoredEvent;
import hu.belmevo.purchase.restore.RestoreStrategy;
import hu.belmevo.settings.SettingsActivity;
import hu.belmevo.standin.StandInServer;
import hu.belmevo.view.PriceButton;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Purchases as a user meets them on the app's screens (the bonus screen with its coupon entry and
 * the bundle's price button, the settings' restore), from the real graph, against the stand-in
 * server and Google Play's stand-in, which answers unpaid. The shop's coupon, bonus and purchase
 * calls travel in signed envelopes, which the copy protection refuses (JsonEnvelopeFactory's key
 * is the placeholder): those jobs run up to that call and grant nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    /** The stand-in store's one bundle and its Google Play item. */
    private static final String BUNDLE = "3501_3502";
    /**
     * Product id recorded as owned on the Google Play account in the restore test.
     */
    private static final String ITEM = "daytona_beach_walking_tours";

    private Application app;
    private BonusActivity activity;
    /**
     * A DAO made by the test over the activity's database proxy, so bundle state is read as the
     * app stored it.
     */
    private BundleDao bundleDao;
    /**
     * Cancel and restore events in arrival order; tests index into it by position, so registration
     * must come before any click.
     */
    private final List<Object> events = new ArrayList<>();
    /** What background tasks died of: the copy protection's refusal surfaces there. */
    private final List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<Throwable>());
    /**
     * The handler in place before setUp, put back in tearDown so later tests' threads are not
     * collected here.
     */
    private Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        // Replaces the default handler for all threads, so a background task that dies is recorded
        // for await to pick up instead of only being printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        app = RuntimeEnvironment.getApplication();
        // a device with its storage mounted and room on it, and the storage permission granted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 100000 blocks each on the storage root, so space checks before a download pass.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as at a process's start, the manifest's content provider is made before anything else
        app.getContentResolver().acquireContentProviderClient(app.getPackageName()).release();
        // what the start behind the copy protection leaves out: the eager singletons' start
        // requests the bonus balance, the start-up sequence loads the store
        ((BonusBalance) graph("bonusBalanceProvider")).requestBalance();
        ((PurchaseCallback) graph("purchaseCallbackProvider"))
                .purchase(IntListener.NO_OP, IntListener.NO_OP, Conditions.NEVER, false);

        // The activity's injected eventBus and databaseProxy are used by the DAO and the
        // subscription below.
        activity = Robolectric.buildActivity(BonusActivity.class).setup().get();
        // The factory gets no members injection and a provider that returns the activity's
        // databaseProxy.
        bundleDao = DaoBundleImpl_Factory.create(MembersInjectors.noOp(), () -> activity.databaseProxy).get();
        // Registering this instance makes the bus call the two onEvent methods below.
        activity.eventBus.register(this);
    }

    @After
    public void tearDown() {
        activity.eventBus.unregister(this);
        InAppBillingService.clearPurchases();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * The bus picks these by method name and event type; each event is appended in order.
     */
    public void onEvent(PurchaseCancelledEvent event) {
        events.add(event);
    }

    public void onEvent(PurchaseRestoredEvent event) {
        events.add(event);
    }

    @Test
    public void aBundleBoughtThroughGooglePlayIsNotBought() {
        // A fresh button bound to the bundle as stored, showing its price.
        PriceButton price = priceButton();
        price.performClick();
        // no bonus to pay with: the buy dialog offers the price; cancelled, no payment starts
        String shownPrice = price.getSingleLinePresentation().replace(" " + activity.getString(R.string.for_offline_use), "");
        // The buy dialog is tagged with CompositePurchaseController's canonical name and is taken
        // only once it is showing.
        DialogFragment buy = awaitDialog(activity.getSupportFragmentManager(), CompositePurchaseController.class.getCanonicalName(), CityBuyDialog.class);
        assertEquals(activity.getString(R.string.buy, shownPrice), button(buy, DialogInterface.BUTTON_POSITIVE));
        click(buy, DialogInterface.BUTTON_NEGATIVE);
        // Cancelling posts a PurchaseRestoredEvent, and no waiting dialog is left under
        // PurchaseController.TAG.
        assertTrue(events.get(0) instanceof PurchaseRestoredEvent);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PurchaseController.TAG));

        // Second round: the positive button starts the Google Play payment, which answers unpaid.
        price.performClick();
        click(awaitDialog(activity.getSupportFragmentManager(), CompositePurchaseController.class.getCanonicalName(), CityBuyDialog.class),
                DialogInterface.BUTTON_POSITIVE);
        // The event at index 1 must be the cancel, since index 0 came from the first round.
        PurchaseCancelledEvent notBought = (PurchaseCancelledEvent) await(() -> events.size() > 1 ? events.get(1) : null);

        assertEquals(BUNDLE, notBought.getBundle().getBundleId());
        assertFalse(bundle().isOwned());
        // Nothing was written to the purchases table either.
        assertEquals(0, new DaoPurchaseImpl(activity.databaseProxy).getPurchases().size());
        // the waiting dialog is gone, the download that follows a purchase never starts, and the
        // button still offers the price
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PurchaseController.TAG));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A new button built from the stored bundle shows the same text, so the stored state
        // behind it did not change.
        assertEquals(price.getSingleLinePresentation(), priceButton().getSingleLinePresentation());
    }

    @Test
    public void couponsAreRefusedAtTheirSignedCallAndGrantNothing() {
        // this lite build's bonus screen is a page saying coupons are not for lite; the coupon
        // entry is the full build's bonus screen
        assertTrue(shadowOf(AppRun.webView(activity.findViewById(android.R.id.content))).getLastLoadData().data.contains("lite version"));
        showCouponEntry();
        // the bundle's coupon, the same coupon once more, and a coupon the shop doesn't know
        for (String code : new String[] {"DAYTONA-FREE", "DAYTONA-FREE", "NO-SUCH-COUPON"}) {
            enterCoupon(code);
            // Each entry's background failure is taken off the list, so the next round waits for a
            // failure of its own.
            Throwable refusal = await(() -> uncaught.isEmpty() ? null : uncaught.remove(0));
            // The failure's text is the assertion message, shown when it is not the refusal.
            assertTrue(String.valueOf(refusal), refusedByCopyProtection(refusal));
        }

        assertFalse(bundle().isOwned());
        // The refused calls leave no error on the input field.
        assertNull(((TextInputLayout) activity.findViewById(R.id.input_container)).getError());
        // the bundle page that a granted coupon opens never opens
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noCouponIsSentWithoutACodeOrAConnection() {
        EnterCouponFragment coupons = showCouponEntry();
        // An empty code is rejected before any call and shown as the input's error.
        enterCoupon("");
        assertEquals(activity.getString(R.string.invalid_coupon),
                ((TextInputLayout) activity.findViewById(R.id.input_container)).getError().toString());

        // With no active network, the next entry stops at the connection check and shows an alert
        // in the fragment's child manager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        enterCoupon("DAYTONA-FREE");
        DialogFragment offline = awaitDialog(coupons.getChildFragmentManager(), EnterCouponFragment.class.getCanonicalName(),
                AlertDialogFragment.class);

        assertEquals(activity.getString(R.string.check_internet), message(offline));
        // The field is emptied even though nothing was sent.
        assertEquals("", ((EditText) activity.findViewById(R.id.coupon_editor)).getText().toString());
        // No background task failed, so no signed call was attempted.
        assertTrue(uncaught.isEmpty());
    }

    @Test
    public void restoreIsRefusedAtItsSignedCallAndGrantsNoGooglePurchase() throws Exception {
        // the Google Play account owns the bundle's item
        String data = "{\"productId\":\"" + ITEM + "\",\"purchaseToken\":\"token-1\"}";
        // The data is recorded as a purchase of the item together with a signature over it.
        InAppBillingService.recordPurchase(ITEM, data, signedByTheStore(data));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.restore).performClick();
        // the restore asks the shop first for the bundles it vouches for, in a signed envelope
        DialogFragment done = awaitDialog(settings.getSupportFragmentManager(), "restoreTag", AlertDialogFragment.class);

        // The restore reports failure in an alert tagged restoreTag.
        assertEquals(activity.getString(R.string.restore_failed), message(done));
        assertFalse(bundle().isOwned());
        // the step that asks the shop is refused by the copy protection
        try {
            ((RestoreStrategy) graph("restoreBundlesOwnedByThisDeviceStrategyProvider")).restore();
            // Returning normally from restore fails the test.
            fail();
        } catch (LinkageError refused) {
            // NoClassDefFoundError is a LinkageError, hence this catch, with the cause chain
            // checked for the refusal.
            assertTrue(refusedByCopyProtection(refused));
        }
    }

    private Bundle2 bundle() {
        // Read fresh from the database on each call, so ownership reflects the latest write.
        return bundleDao.findBundleById(BUNDLE);
    }

    /** The bundle's price button, as the bundle page's menu holds it. */
    private PriceButton priceButton() {
        PriceButton price = new PriceButton(activity);
        price.setBundle(bundle());
        // Called after setBundle so the text reflects the bundle just set.
        price.refreshView();
        return price;
    }

    private EnterCouponFragment showCouponEntry() {
        EnterCouponFragment coupons = new EnterCouponFragment();
        // commitNow attaches the fragment at once, so its views can be found right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, coupons).commitNow();
        return coupons;
    }

    private void enterCoupon(String code) {
        ((EditText) activity.findViewById(R.id.coupon_editor)).setText(code);
        activity.findViewById(R.id.enter_coupon).performClick();
        // Runs the work the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The graph's binding that no screen is given: the start that would use it is behind the check. */
    private Object graph(String provider) throws ReflectiveOperationException {
        // Reads the injector's private component field and then the named Provider field on it;
        // get() yields the binding as the graph scopes it.
        Object component = field(SdkInjectors.getInjector(app), "component");
        return ((Provider<?>) field(component, provider)).get();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static boolean refusedByCopyProtection(Throwable e) {
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof NoClassDefFoundError && cause.getMessage().contains(JsonEnvelopeFactory.class.getName())) {
                return true;
            }
        }
        return false;
    }

    private static DialogFragment awaitDialog(final FragmentManager manager, final String tag, final Class<?> type) {
        return await(() -> {
            Fragment dialog = manager.findFragmentByTag(tag);
            // A dialog counts only once it is of the given type, its Dialog exists and that Dialog
            // is showing.
            return type.isInstance(dialog) && ((DialogFragment) dialog).getDialog() != null
                    && ((DialogFragment) dialog).getDialog().isShowing() ? (DialogFragment) dialog : null;
        });
    }

    private static String button(DialogFragment dialog, int which) {
        // Reads the label of the AlertDialog's button for the given BUTTON_ constant.
        return ((AlertDialog) dialog.getDialog()).getButton(which).getText().toString();
    }

    private static void click(DialogFragment dialog, int which) {
        ((AlertDialog) dialog.getDialog()).getButton(which).performClick();
        // Idled so that the click's dismissal and follow-up work have run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(DialogFragment dialog) {
        // The dialog's message as the shadow recorded it.
        return shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString();
    }

    /** Runs the main looper until the answer is there: AsyncTasks and the server answer on other threads. */
    private static <T> T await(Callable<T> answer) {
        try {
            // Up to 1000 rounds of idle, check and a 10 ms sleep, so at least 10 s before giving
            // up.
            for (int i = 0; i < 1000; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                T value = answer.call();
                if (value != null) {
                    return value;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Any exception from the check or the sleep fails the test, wrapped in an
            // AssertionError.
            throw new AssertionError(e);
        }
        throw new AssertionError("no answer in 10 s");
    }

    /**
     * Signs the data with SHA1withRSA under a freshly generated 1024-bit key pair made on every
     * call, and returns the signature as Base64 without line breaks.
     */
    private static String signedByTheStore(String data) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(generator.generateKeyPair().getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
    }
}
