package hu.belmevo.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.standin.StandInServer;
import hu.belmevo.tickets.viator.BookingActivity;
import hu.belmevo.tickets.viator.ProductsActivity;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A booking made through the screens against the stand-in server: product list, product,
 * availability, travel date, traveller details, hotel pickup, questions, card entry (where a bad
 * number is refused), summary and booking, which the server stores.
 *
 * Pending: needs the real graph (the merged DaggerApplicationComponent and BelmeVoApplication as
 * the manifest's application, which inject the screens) and BaseBelmeVoActivity (start-up helper),
 * and the stand-in server on the test class path (server helper). The server also needs to answer
 * taxonomy/categories (ProductsActivity's category selector). The bundle tab's start, through
 * BundleInfoActivity and TicketsTabController, needs the sample city imported into the database.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsBookingFlowTest {

    private static final String DESTINATION_URL =
            "http://belmevo.m.viator.com/things-to-do/Daytona-Beach/5188-0-0-1-0/all-tours.htm";

    @Before
    public void startServer() {
        StandInServer.start();
    }

    @Test
    public void productIsBookedThroughEveryStepAndABadCardIsRefused() {
        Activity list = start(ProductsActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(DESTINATION_URL)));
        RecyclerView products = (RecyclerView) list.findViewById(R.id.recycler_view);
        await(() -> products.getAdapter().getItemCount() > 0);
        products.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 480, 800);
        products.getChildAt(0).performClick();

        Activity product = next(list);
        await(() -> product.findViewById(R.id.fab).isEnabled());
        product.findViewById(R.id.fab).performClick();

        Activity availability = next(product);
        RadioGroup grades = (RadioGroup) availability.findViewById(R.id.tour_grades);
        await(() -> grades.getChildCount() > 0);
        grades.check(0);
        availability.findViewById(R.id.fab).performClick();

        Activity travellers = next(availability);
        type(travellers, R.id.first_name, "Ann");
        type(travellers, R.id.last_name, "Lee");
        type(travellers, R.id.email, "ann@example.com");
        travellers.findViewById(R.id.fab).performClick();

        // the first sample product has no hotel pickup, so the pickup screen goes straight on
        Activity pickup = next(travellers);
        Activity questions = next(pickup);
        ViewGroupText.fill(questions.findViewById(R.id.questions), "555-0100");
        questions.findViewById(R.id.fab).performClick();

        Activity card = next(questions);
        type(card, R.id.card_number, "4111 1111 1111 1112");
        type(card, R.id.card_name, "Ann Lee");
        type(card, R.id.expiry, "12/49");
        type(card, R.id.cvc, "123");
        card.findViewById(R.id.fab).performClick();
        assertNull(shadowOf(card).getNextStartedActivity());

        type(card, R.id.card_number, "4111 1111 1111 1111");
        card.findViewById(R.id.fab).performClick();

        Activity summary = next(card);
        await(() -> summary.findViewById(R.id.fab).isEnabled());
        summary.findViewById(R.id.fab).performClick();

        Activity booking = next(summary);
        assertEquals(BookingActivity.class, booking.getClass());
        TextView header = (TextView) booking.findViewById(R.id.header);
        await(() -> booking.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        assertEquals(booking.getString(R.string.congratulations_viator), header.getText().toString());
        assertTrue(((TextView) booking.findViewById(R.id.desc)).getText().toString().contains("ann@example.com"));
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Activity next(Activity current) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(current).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId).findViewById(R.id.edit_text)).setText(text);
    }

    /**
     * Runs the main looper until the condition holds; the API calls answer on background threads.
     */
    private static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static final class ViewGroupText {
        /**
         * Types the text into every question field under the container.
         */
        static void fill(View container, String text) {
            if (container instanceof EditText) {
                ((EditText) container).setText(text);
            } else if (container instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) container;
                for (int i = 0; i < group.getChildCount(); i++) {
                    fill(group.getChildAt(i), text);
                }
            }
        }
    }
}
