package hu.belmevo.tickets.viator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordalix.viatorsdk.model.Booker;
import com.dordalix.viatorsdk.model.CcPayDetail;
import com.dordalix.viatorsdk.model.TourGrade;
import com.dordalix.viatorsdk.model.Traveller;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.view.SpinnerLikeButton;
import hu.belmevo.standin.StandInServer;
import hu.belmevo.tickets.ViatorContext;

import java.util.Collections;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The booking screens' own branches against the stand-in server: a destination's products
 * narrowed to a category, and a booking the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class ViatorScreensTest {

    private static final String DESTINATION_URL =
            "http://belmevo.m.viator.com/things-to-do/Daytona-Beach/5188-0-0-1-0/all-tours.htm";
    private static final String SUNSET_CRUISE_URL =
            "http://belmevo.m.viator.com/tour/daytona-beach/sunset-cruise/0-5188SUNSET/info.htm";

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void destinationsProductsNarrowToTheChosenCategory() {
        Activity list = start(ProductsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(DESTINATION_URL)));
        RecyclerView products = (RecyclerView) list.findViewById(R.id.recycler_view);
        SpinnerLikeButton categories = (SpinnerLikeButton) list.findViewById(R.id.category);
        await(() -> products.getAdapter().getItemCount() == 2 && categories.getItems() != null);

        categories.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(2);
        idle();

        assertEquals("Tours & Sightseeing", ((TextView) categories.findViewById(R.id.spinner_text)).getText().toString());
        assertEquals(1, products.getAdapter().getItemCount());
        products.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 480, 800);
        assertEquals("Daytona Beach Trolley Tour",
                ((TextView) products.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void bookingTheServerRefusesShowsItsReasonAndOnlyClosesOnBack() throws Exception {
        ProductActivity product = (ProductActivity) start(ProductActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(SUNSET_CRUISE_URL)));
        await(() -> product.findViewById(R.id.fab).isEnabled());
        product.findViewById(R.id.fab).performClick();
        assertEquals(CheckAvailabilityActivity.class.getName(),
                shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        // everything chosen but the answer to the cruise's required question
        ViatorContext booking = product.viatorContext;
        booking.setDate2(product.viator.getAvailableBookingDates("5188SUNSET").get(0));
        TourGrade grade = new TourGrade();
        grade.setGradeCode("SUNSET");
        booking.setTourGrade2(grade);
        Booker booker = new Booker();
        booker.setEmail("ann@example.com");
        booking.setBooker2(booker);
        booking.setTravellers2(Collections.singletonList(new Traveller()));
        CcPayDetail card = new CcPayDetail();
        card.setCcnumber("4111111111111111");
        booking.setPayDetail2(card);

        BookingActivity refused = (BookingActivity) start(BookingActivity.class, new Intent());
        TextView header = (TextView) refused.findViewById(R.id.header);
        await(() -> refused.getString(R.string.booking_failure).equals(header.getText().toString()));
        String reason = ((TextView) refused.findViewById(R.id.desc)).getText().toString();
        assertTrue(reason, reason.contains("Phone number not answered"));
        assertEquals(View.GONE, refused.findViewById(R.id.fab).getVisibility());

        refused.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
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
