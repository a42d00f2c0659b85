/*
 * Drives the ticket screens end to end with Robolectric: each test opens a screen with start,
 * follows whatever it launches with next, and polls with await until API answers from background
 * threads reach the views. The tests narrow a city's products by category, show a product's price
 * and reviews, and book a ticket from a bundle's tickets tab through every step, including a
 * refused card. They also follow a page's tickets link to the web tickets screen and its
 * JavaScript bridge, and fill the ViatorContext of a product screen directly to check a refused
 * booking and a booking page recreated after success. The server starts once per class; the store
 * loads before each test.
 */
package hu.belmevo.tickets.viator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dordalix.sdk.ProviderContract;
import com.dordalix.viatorsdk.model.Booker;
import com.dordalix.viatorsdk.model.BookingQuestionAnswer;
import com.dordalix.viatorsdk.model.CcPayDetail;
import com.dordalix.viatorsdk.model.TourGrade;
import com.dordalix.viatorsdk.model.Traveller;

import hu.belmevo.AppRun;
import hu.belmevo.BundleInfoActivity;
import hu.belmevo.CityActivity;
import hu.belmevo.bonus.BonusBalance;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.view.SpinnerLikeButton;
import hu.belmevo.purchase.PurchaseJavascriptInterface;
import hu.belmevo.standin.StandInServer;
import hu.belmevo.tickets.ActivitiesAndTickets;
import hu.belmevo.tickets.TicketsJavascriptInterface;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tickets through the screens against the stand-in Viator API: the city's products narrowed to a
 * category; a ticket of the bundle's tickets tab booked through every step (product, availability
 * and price, travel date, traveller details, hotel pickup, questions, card entry where a bad number
 * is refused, summary, booking); and a booking the server refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {

    /**
     * A page's tickets link is "pg:tickets:" followed by this address, and the opened screen must
     * load exactly this address.
     */
    private static final String WEB_TICKETS_URL = "http://belmevo.m.viator.com/Daytona-Beach-attractions/d5188-a51882";
    /**
     * The product screen takes this address as its intent data; the product code inside it,
     * 5188SUNSET, is the one chooseAllButTheAnswer asks booking dates for.
     */
    private static final String SUNSET_CRUISE_URL =
            "http://belmevo.m.viator.com/tour/daytona-beach/sunset-cruise/0-5188SUNSET/info.htm";

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    /** The content and the bonus balance as the app's start loads them. */
    @Before
    public void loadStore() throws Exception {
        // Granted before the store loads, so code that checks this permission finds it held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.loadStore();
        AppRun.<BonusBalance>provided("bonusBalanceProvider").requestBalance();
    }

    @Test
    public void citysTicketsListItsProductsNarrowedToTheChosenCategory() {
        Activity city = start(CityActivity.class, new Intent(Intent.ACTION_VIEW, ProviderContract.buildCityUri(AppRun.CITY)));
        city.findViewById(R.id.button_tickets).performClick();
        Activity list = next();
        assertEquals(ProductsActivity.class, list.getClass());
        RecyclerView products = (RecyclerView) list.findViewById(R.id.recycler_view);
        SpinnerLikeButton categories = (SpinnerLikeButton) list.findViewById(R.id.category);
        // Waits for both the two products and the category items; clicking the category button
        // before its items arrive would open no list.
        await(() -> products.getAdapter().getItemCount() == 2 && categories.getItems() != null);

        categories.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Three categories are offered; item 2, the third, is "Tours & Sightseeing", which narrows
        // the list from two products to one.
        assertEquals(3, dialog.getListView().getCount());
        shadowOf(dialog).clickOnItem(2);
        idle();

        assertEquals("Tours & Sightseeing", text(categories, R.id.spinner_text));
        assertEquals(1, products.getAdapter().getItemCount());
        // Robolectric does not lay out the list by itself, and without a layout getChildAt finds
        // no child rows.
        layout(products);
        assertEquals("Daytona Beach Trolley Tour", text(products.getChildAt(0), R.id.title));
    }

    @Test
    public void productPageShowsTheProductItsPriceFromAndItsReviews() {
        Activity product = start(ProductActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(SUNSET_CRUISE_URL)));
        // The floating button turns enabled once the product has loaded, so the text checks after
        // it see loaded data.
        await(() -> product.findViewById(R.id.fab).isEnabled());
        assertEquals("Daytona Beach Sunset Cruise", text(product, R.id.title));
        assertEquals("$49.00", text(product, R.id.price));
        assertEquals("Two hours on the Halifax River at sunset.", text(product, R.id.desc));

        product.findViewById(R.id.reviews_button).performClick();
        Activity reviews = next();
        RecyclerView list = (RecyclerView) reviews.findViewById(R.id.recycler_view);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ann", text(list.getChildAt(0), R.id.rating_Name));
        assertEquals("A lovely sunset.", text(list.getChildAt(0), R.id.rating_Desc));
    }

    @Test
    public void ticketOfTheBundlesTabIsBookedThroughEveryStepAndABadCardIsRefused() {
        Activity bundle = start(BundleInfoActivity.class, new Intent(Intent.ACTION_VIEW,
                ProviderContract.buildBundleUri(bundleRowId())));
        TabLayout tabs = (TabLayout) bundle.findViewById(R.id.sliding_tabs);
        // Tab index 2 must be the tickets tab before it is selected.
        assertEquals(bundle.getString(R.string.tickets_tab), tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        idle();
        final RecyclerView products = (RecyclerView) bundle.findViewById(R.id.recycler_view);
        // At least two rows are needed because the second row, index 1, is read and clicked.
        await(() -> products.getAdapter().getItemCount() >= 2);
        layout(products);
        assertEquals("Daytona Beach Trolley Tour", text(products.getChildAt(1), R.id.title));
        assertEquals("$30.00", text(products.getChildAt(1), R.id.price));
        products.getChildAt(1).performClick();

        Activity product = next();
        await(() -> product.findViewById(R.id.fab).isEnabled());
        product.findViewById(R.id.fab).performClick();

        Activity availability = next();
        await(() -> availability.findViewById(R.id.date).isEnabled());
        availability.findViewById(R.id.date).performClick();
        Activity date = next();
        ListView dates = (ListView) date.findViewById(R.id.list);
        // Picks position 1; the date screen finishes itself, but Robolectric does not deliver its
        // result, so the next line hands RESULT_OK back to the availability screen.
        dates.performItemClick(null, 1, 1);
        assertTrue(date.isFinishing());
        shadowOf(availability).receiveResult(shadowOf(availability).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        RadioGroup grades = (RadioGroup) availability.findViewById(R.id.tour_grades);
        // Two grades are expected; check takes a view id, so it picks the button whose id is 1.
        await(() -> grades.getChildCount() == 2);
        assertEquals("Afternoon tour  USD $30.00", text(grades.getChildAt(1)));
        grades.check(1);
        availability.findViewById(R.id.fab).performClick();

        Activity travellers = next();
        type(travellers, R.id.first_name, "Ann");
        type(travellers, R.id.last_name, "Lee");
        type(travellers, R.id.email, "ann@example.com");
        travellers.findViewById(R.id.fab).performClick();

        Activity pickup = next();
        RecyclerView hotels = (RecyclerView) pickup.findViewById(R.id.recycler_view);
        // The adapter is null until the hotels arrive, so it is checked before the count of three.
        await(() -> hotels.getAdapter() != null && hotels.getAdapter().getItemCount() == 3);
        layout(hotels);
        hotels.getChildAt(0).performClick();

        Activity questions = next();
        // Types the number into every EditText under the questions, however many there are.
        fill(questions.findViewById(R.id.questions), "555-0100");
        questions.findViewById(R.id.fab).performClick();

        Activity card = next();
        // This number differs from the accepted one only in its last digit and must be refused:
        // after idle no screen has started.
        type(card, R.id.card_number, "4111 1111 1111 1112");
        type(card, R.id.card_name, "Ann Lee");
        type(card, R.id.expiry, "12/49");
        type(card, R.id.cvc, "123");
        card.findViewById(R.id.fab).performClick();
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        // Only the number is retyped; name, expiry and code keep what was typed above.
        type(card, R.id.card_number, "4111 1111 1111 1111");
        card.findViewById(R.id.fab).performClick();

        Activity summary = next();
        await(() -> summary.findViewById(R.id.fab).isEnabled());
        // The summary price is the chosen grade's $30.00.
        assertEquals("$30.00", text(summary, R.id.price));
        summary.findViewById(R.id.fab).performClick();

        Activity booking = next();
        assertEquals(BookingActivity.class, booking.getClass());
        await(() -> booking.findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        // The success header, and a description naming both the product and the booker's email.
        assertEquals(booking.getString(R.string.congratulations_viator), text(booking, R.id.header));
        String description = text(booking, R.id.desc);
        assertTrue(description, description.contains("Daytona Beach Trolley Tour"));
        assertTrue(description, description.contains("ann@example.com"));
    }

    @Test
    public void pagesTicketsLinkToOtherThanAViatorSearchOpensTheWebTicketsPageWithItsPurchaseBridge() {
        Activity bundle = start(BundleInfoActivity.class, new Intent(Intent.ACTION_VIEW,
                ProviderContract.buildBundleUri(bundleRowId())));
        // AppRun.webView finds the page's web view under the screen's decor view.
        WebView page = AppRun.webView(bundle.getWindow().getDecorView());
        // the link as a page has it, followed as the web view does when it is tapped
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "pg:tickets:" + WEB_TICKETS_URL));

        // Since shouldOverrideUrlLoading returned true, the app handled the link itself and
        // started this screen.
        Activity tickets = next();
        assertEquals(ActivitiesAndTickets.class, tickets.getClass());
        WebView ticketsPage = AppRun.webView(tickets.getWindow().getDecorView());
        assertEquals(WEB_TICKETS_URL, shadowOf(ticketsPage).getLastLoadedUrl());
        // The bridge is registered under the purchase interface's name but must be of the tickets
        // type.
        assertTrue(shadowOf(ticketsPage).getJavascriptInterface(PurchaseJavascriptInterface.INTERFACE_NAME)
                instanceof TicketsJavascriptInterface);
    }

    @Test
    public void bookingTheServerRefusesShowsItsReasonAndOnlyClosesOnBack() throws Exception {
        ProductActivity product = (ProductActivity) start(ProductActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(SUNSET_CRUISE_URL)));
        await(() -> product.findViewById(R.id.fab).isEnabled());
        product.findViewById(R.id.fab).performClick();
        // Takes the availability screen off the started queue; the booking screen is then opened
        // directly, without the availability steps.
        assertEquals(CheckAvailabilityActivity.class.getName(),
                shadowOf(product).getNextStartedActivity().getComponent().getClassName());
        // everything chosen but the answer to the cruise's required question
        chooseAllButTheAnswer(product);

        // Opened with an empty intent: the booking reads what was set on the product screen's
        // ViatorContext.
        BookingActivity refused = (BookingActivity) start(BookingActivity.class, new Intent());
        TextView header = (TextView) refused.findViewById(R.id.header);
        // Waits for the failure header; the reason shown is the server's message about the
        // unanswered phone question.
        await(() -> refused.getString(R.string.booking_failure).equals(header.getText().toString()));
        String reason = text(refused, R.id.desc);
        assertTrue(reason, reason.contains("Phone number not answered"));
        // On failure the continue button is hidden, so only back closes the screen, and it starts
        // no other screen.
        assertEquals(View.GONE, refused.findViewById(R.id.fab).getVisibility());

        refused.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
    }

    @Test
    public void bookingPageTurnedAfterTheBookingShowsItAndBooksNoMore() throws Exception {
        ProductActivity product = (ProductActivity) start(ProductActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(SUNSET_CRUISE_URL)));
        await(() -> product.findViewById(R.id.fab).isEnabled());
        product.findViewById(R.id.fab).performClick();
        ViatorContext booking = chooseAllButTheAnswer(product);
        BookingQuestionAnswer answer = new BookingQuestionAnswer();
        // Answers the product's first booking question, the phone question left open in the
        // refusal test.
        answer.setQuestionId(booking.getProduct().getBookingQuestions().get(0).getQuestionId());
        answer.setAnswer("555-0100");
        booking.setBookingQuestionAnswers(Collections.singletonList(answer));

        ActivityController<BookingActivity> page = Robolectric.buildActivity(BookingActivity.class, new Intent()).setup();
        await(() -> page.get().findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        // The booking screen stores its result on the same ViatorContext, so the first booking's
        // itinerary id can be read from it.
        int booked = booking.getBookingResult().getItineraryId();

        // After recreating the screen, an unchanged itinerary id and the success header show the
        // earlier booking again instead of making a new one.
        page.recreate();
        await(() -> page.get().findViewById(R.id.fab).getVisibility() == View.VISIBLE);
        assertEquals(booked, booking.getBookingResult().getItineraryId());
        assertEquals(page.get().getString(R.string.congratulations_viator), text(page.get(), R.id.header));
    }

    /** The cruise's date, grade, booker, one traveller and card chosen, as the booking steps do. */
    private static ViatorContext chooseAllButTheAnswer(ProductActivity product) throws Exception {
        ViatorContext booking = product.viatorContext;
        // Takes the first date the server offers for the cruise's product code.
        booking.setDate(product.viator.getAvailableBookingDates("5188SUNSET").get(0));
        TourGrade grade = new TourGrade();
        grade.setGradeCode("SUNSET");
        booking.setTourGrade(grade);
        Booker booker = new Booker();
        booker.setEmail("ann@example.com");
        booking.setBooker(booker);
        booking.setTravellers(Collections.singletonList(new Traveller()));
        CcPayDetail card = new CcPayDetail();
        // The card number typed without spaces, unlike the card screen's input.
        card.setCcnumber("4111111111111111");
        booking.setPayDetail(card);
        return booking;
    }

    private Long bundleRowId() {
        // Finds the content provider's _id row for the bundle AppRun.BUNDLE names, which the
        // bundle screen's URI needs.
        Cursor cursor = app.getContentResolver().query(
                ProviderContract.bundleUri, new String[] {"_id"}, "id=?", new String[] {AppRun.BUNDLE}, null);
        try {
            cursor.moveToFirst();
            return cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /** As Android does, a screen that finishes in onCreate is not started or resumed. */
    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // Only create runs first, so a screen that finishes in onCreate is never started or
        // resumed.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    /** The screen the last one started. */
    private Activity next() {
        // Runs posted work first so a click's pending launch has been recorded.
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        try {
            // Starts the class named by the intent's component, with that intent as its extras and
            // data.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Lays the list out at an exact 480 by 800 pixels so its first rows are created.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * Each form field is a container whose inner edit_text view holds the text.
     */
    private static void type(Activity activity, int fieldId, String text) {
        ((EditText) activity.findViewById(fieldId).findViewById(R.id.edit_text)).setText(text);
    }

    /** Types the text into every field under the view. */
    private static void fill(View view, String text) {
        // Walks the view tree depth first, setting text on each EditText and descending into each
        // ViewGroup.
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
        // Gives the condition ten seconds before failing.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                // Sleeping 20 ms lets background threads answer; idle then runs the results they
                // posted to the main looper.
                Thread.sleep(20);
                idle();
            }
        } catch (Exception e) {
            // Wraps an exception thrown by the condition or the sleep; the timeout's
            // AssertionError is an Error, so it is not caught here and keeps its "timed out"
            // message.
            throw new AssertionError(e);
        }
    }
}
