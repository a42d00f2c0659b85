package hu.belmevo.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.sdk.condition.Conditions;
import com.dordalix.sdk.di.SdkInjectors;
import com.dordalix.sdk.ramp.IntListener;
import com.dordalix.sdk.store.PurchaseCallback;

import hu.belmevo.BundleInfoActivity;
import hu.belmevo.bonus.BonusBalance;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.standin.StandInServer;
import hu.belmevo.tickets.viator.BookingActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/**
 * A ticket booked through the screens against the stand-in server: the bundle's tickets tab lists
 * the products of the attractions near its tours, then product, availability, travel date,
 * traveller details, hotel pickup, questions, card entry (where a bad number is refused), summary
 * and booking, which the server stores and returns.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsBookingFlowTest {

    private static final String BUNDLE = "3501_3502";

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /**
     * The content and the bonus balance as the app's start loads them, on a device whose user
     * granted the storage.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void loadStore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        app.getContentResolver().acquireContentProviderClient(app.getPackageName()).close();
        Object component = field(SdkInjectors.getInjector(app), "component");
        Provider<PurchaseCallback> store = (Provider<PurchaseCallback>) field(component, "purchaseCallbackProvider");
        store.get().purchase(IntListener.NO_OP, IntListener.NO_OP, Conditions.NEVER, false);
        ((Provider<BonusBalance>) field(component, "bonusBalanceProvider")).get().requestBalance();
    }

    @Test
    public void ticketOfTheBundlesTabIsBookedThroughEveryStepAndABadCardIsRefused() {
        Activity bundle = start(BundleInfoActivity.class, new Intent(Intent.ACTION_VIEW,
                ProviderContract.buildBundleUri(bundleRowId())));
        TabLayout tabs = (TabLayout) bundle.findViewById(R.id.sliding_tabs);
        assertEquals(bundle.getString(R.string.tickets_tab), tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        idle();
        System.out.println("FRAGS " + ((android.support.v4.app.FragmentActivity) bundle).getSupportFragmentManager().getFragments() + " content=" + bundle.findViewById(R.id.tab_content) + " vis=" + bundle.findViewById(R.id.tab_content).getVisibility());
        final RecyclerView products = (RecyclerView) bundle.findViewById(R.id.recycler_view);
        await(() -> products.getAdapter().getItemCount() >= 2);
        products.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 480, 800);
        assertEquals("Daytona Beach Trolley Tour", ((TextView) products.getChildAt(1).findViewById(R.id.title)).getText().toString());
        products.getChildAt(1).performClick();

        Activity product = next();
        await(() -> product.findViewById(R.id.fab).isEnabled());
        product.findViewById(R.id.fab).performClick();

        Activity availability = next();
        await(() -> availability.findViewById(R.id.date).isEnabled());
        availability.findViewById(R.id.date).performClick();
        Activity date = next();
        ListView dates = (ListView) date.findViewById(R.id.list);
        dates.performItemClick(null, 1, 1);
        assertTrue(date.isFinishing());
        shadowOf(availability).receiveResult(shadowOf(availability).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        RadioGroup grades = (RadioGroup) availability.findViewById(R.id.tour_grades);
        await(() -> grades.getChildCount() == 2);
        grades.check(1);
        availability.findViewById(R.id.fab).performClick();

        Activity travellers = next();
        type(travellers, R.id.first_name, "Ann");
        type(travellers, R.id.last_name, "Lee");
        type(travellers, R.id.email, "ann@example.com");
        travellers.findViewById(R.id.fab).performClick();

        Activity pickup = next();
        RecyclerView hotels = (RecyclerView) pickup.findViewById(R.id.recycler_view);
        await(() -> hotels.getAdapter() != null && hotels.getAdapter().getItemCount() == 3);
        hotels.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        hotels.layout(0, 0, 480, 800);
        hotels.getChildAt(0).performClick();

        Activity questions = next();
        fill(questions.findViewById(R.id.questions), "555-0100");
        questions.findViewById(R.id.fab).performClick();

        Activity card = next();
        type(card, R.id.card_number, "4111 1111 1111 1112");
        type(card, R.id.card_name, "Ann Lee");
        type(card, R.id.expiry, "12/49");
        type(card, R.id.cvc, "123");
        card.findViewById(R.id.fab).performClick();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        type(card, R.id.card_number, "4111 1111 1111 1111");
        card.findViewById(R.id.fab).performClick();

        Activity summary = next();
        await(() -> summary.findViewById(R.id.fab).isEnabled());
        summary.findViewById(R.id.fab).performClick();

        Activity booking = next();
        assertEquals(BookingActivity.class, booking.getClass());
        await(() -> booking.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        assertEquals(booking.getString(R.string.congratulations_viator),
                ((TextView) booking.findViewById(R.id.header)).getText().toString());
        String description = ((TextView) booking.findViewById(R.id.desc)).getText().toString();
        assertTrue(description, description.contains("Daytona Beach Trolley Tour"));
        assertTrue(description, description.contains("ann@example.com"));
    }

    private static Long bundleRowId() {
        android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                ProviderContract.bundleUri, new String[] {"_id"}, "id=?", new String[] {BUNDLE}, null);
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** As Android does, a screen that finishes in onCreate is not started or resumed. */
    private static Activity start(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** The screen the last one started. */
    private Activity next() {
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        System.out.println("NEXT " + intent);
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId).findViewById(R.id.edit_text)).setText(text);
    }

    /** Types the text into every field under the view. */
    private static void fill(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fill(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the API calls answer on background threads. */
    private static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                Thread.sleep(20);
                idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
