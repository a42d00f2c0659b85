/*
 * Shows the outcome of a booking. On creation it submits a callback to the injected controller
 * that loads an itinerary, preferring a result already stored in the shared context over the
 * context's itinerary. It then stores that result, fills the header and summary text, reveals the
 * button and posts a success event. A validation or exception error event instead shows a failure
 * message and posts a false flag. The button's visibility is the only success marker the back
 * handling reads, and the stored result is cleared only when the page is finishing.
 */
package hu.belmevo.tickets.viator;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.ViatorException;
import com.dordalix.viatorsdk.model.BookingItemSummary;
import com.dordalix.viatorsdk.model.Itinerary;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.BooleanFlag;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.keys.DerivedTypedKey;
import hu.belmevo.tickets.viator.events.BookingSuccessEvent;

import javax.inject.Inject;

public class BookingActivity extends BaseBelmeVoActivity {

    @Inject
    ViatorApi viator;

    @Inject
    ViatorContext viatorContext;

    @Inject
    ViatorApiCallController viatorController;

    private ProgressBar progressBar;
    private TextView descriptionView;
    private TextView headerView;

    /**
     * Hidden in onCreate and made visible only by showItinerary, so its visibility tells
     * handleBackPress whether the booking succeeded; a failure event leaves it hidden.
     */
    private View fabView;

    public BookingActivity() {
        super(DeliveryMode.NORMAL, false, ToolbarMode.TOOLBAR);
    }

    void handleBackPress() {
        /**
         * Once the booking succeeded (the button is shown) the user returns to the
         * product page, otherwise this page is just closed.
         */
        if (fabView.getVisibility() == View.VISIBLE) {
            openProductList();
        } else {
            finish();
        }
    }

    @Override
    protected boolean onBackKeyPressed() {
        handleBackPress();
        return true;
    }

    /**
     * The back key is caught here too and true is returned, which keeps Activity's default
     * handling from finishing the page before handleBackPress decides; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void openProductList() {
        /**
         * Go to the product activity, clearing the activities above it.
         */
        viatorContext.setProduct(null);

        // After the line above the context holds no product, so pages that read getProduct() need
        // a new selection first. CLEAR_TOP with SINGLE_TOP finishes the activities stacked above
        // an existing ProductActivity and delivers this intent to that instance instead of
        // creating another one.
        Intent intent = new Intent(this, ProductActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        descriptionView = (TextView) findViewById(R.id.desc);
        headerView = (TextView) findViewById(R.id.header);

        setupToolbar(true, false);

        fabView = findViewById(R.id.fab);
        // The button stays hidden until a result is shown, so by the time it can be clicked
        // handleBackPress always takes the product-list branch.
        fabView.setVisibility(View.GONE);
        fabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackPress();
            }
        });
        progressBar.setVisibility(View.VISIBLE);

        // call produces the value that the controller passes to onResult.
        viatorController.submit(new ViatorCallback<Itinerary>() {

            @Override
            public Itinerary call() throws Exception {
                return loadItinerary();
            }

            @Override
            public void onResult(final Itinerary itinerary) {
                showItinerary(itinerary);
            }

            public void showItinerary(final Itinerary itinerary) {
                // Storing the result first makes loadItinerary return it on a recreated page, so
                // the booking is shown again instead of being loaded from the itinerary.
                viatorContext.setBookingResult(itinerary);
                progressBar.setVisibility(View.GONE);
                headerView.setText(R.string.congratulations_viator);
                descriptionView.setText(buildSummary(itinerary));
                fabView.setVisibility(View.VISIBLE);
                eventBus.post(BookingSuccessEvent.INSTANCE);
            }

            @NonNull
            public CharSequence buildSummary(final Itinerary itinerary) {
                SpannableStringBuilder summary = new SpannableStringBuilder();
                // Only the first item summary is described; an empty list makes get(0) throw.
                BookingItemSummary item = itinerary.getItemSummaries().get(0);
                summary.append(getString(R.string.thank_you_for_purchasing, item.getProductTitle())).append("\n\n");
                String email = viatorContext.getBooker().getEmail();
                int hours = item.getHoursConfirmed();
                // Zero confirmed hours selects the free-sale wording with just the email; any
                // other value, e.g. 48, selects the on-request wording formatted with the email
                // and 48.
                if (hours == 0) {
                    summary.append(getString(R.string.email_will_be_sent_freesale, email));
                } else {
                    summary.append(getString(R.string.email_will_be_sent_onrequest,
                            email, hours));
                }
                return summary;
            }

            public Itinerary loadItinerary() throws Exception {
                Itinerary booking = viatorContext.getBookingResult();
                // Falls back to the context itinerary only while no booking result has been
                // stored.
                return (booking != null) ? booking : viatorContext.getItinerary();
            }

        });

    }

    @Override
    protected void onDestroy() {
        // Cleared before super, only when the page is closed, so the next booking on a new page
        // starts from the context itinerary while a page recreated after rotation reuses the result.
        if (isFinishing()) {
            viatorContext.setBookingResult(null);
        }
        super.onDestroy();
    }

    @Override
    public void setupToolbar(boolean homeEnabled, boolean homeAsUpEnabled) {
        super.setupToolbar(homeEnabled, homeAsUpEnabled);
        toolbar.setTitle(R.string.order_summary);
    }

    /**
     * Named after the EventBus main-thread handler convention. Only VALIDATION and EXCEPTION types
     * change the page; any other type is ignored and the spinner keeps running. A null or empty
     * message falls back to the generic failure text. The button stays hidden, so back then just
     * closes the page.
     */
    public void onEventMainThread(final DerivedTypedKey event) {
        ViatorException.ErrorType type = event.getComponent().getErrorType();
        if (ViatorException.ErrorType.VALIDATION == type || ViatorException.ErrorType.EXCEPTION == type) {
            headerView.setText(R.string.booking_failure);
            String message = event.getComponent().getMessage();
            if (TextUtils.isEmpty(message)) {
                descriptionView.setText(R.string.booking_failure_message);
            } else {
                descriptionView.setText(message);
            }
            progressBar.setVisibility(View.GONE);
            eventBus.post(new BooleanFlag(false));
        }
    }
}
