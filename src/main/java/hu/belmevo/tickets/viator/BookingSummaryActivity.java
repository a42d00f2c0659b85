/*
 * Checkout summary shown before booking. It fills date, activity, option, travelers, code,
 * currency and price from the selections held in the shared ViatorContext, and shows the product's
 * terms when there are any. It then submits a callback that reads the offer from that context.
 * Only when the offer arrives is the spinner hidden, the three bullets filled from the offer's
 * first item, and the continue button enabled and wired to open BookingActivity.
 */
package hu.belmevo.tickets.viator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.util.PermissionUtil;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.model.BookingItemSummary;
import com.dordalix.viatorsdk.model.Offer;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.TourGrade;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.ViatorContext;
import hu.belmevo.tickets.viator.view.BulletItem;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

public class BookingSummaryActivity extends BaseBelmeVoActivity {

    @Inject
    ViatorApi viator;

    @Inject
    ViatorContext viatorContext;

    @Inject
    ViatorApiCallController viatorController;

    private ProgressBar progressBar;

    private View continueButton;

    public BookingSummaryActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_summary);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        TextView date = (TextView) findViewById(R.id.date);
        TextView activity = (TextView) findViewById(R.id.activity);
        TextView option = (TextView) findViewById(R.id.option);
        TextView travelers = (TextView) findViewById(R.id.travelers);
        TextView product = (TextView) findViewById(R.id.product_code);
        TextView currency = (TextView) findViewById(R.id.currency);
        TextView price = (TextView) findViewById(R.id.price);
        TextView termsAndCond = (TextView) findViewById(R.id.spec_term_and_condition);
        findViewById(R.id.terms_cond_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the API's terms URL in whichever app handles ACTION_VIEW for it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(viator.getTermsUrl()));
                startActivity(intent);
            }
        });

        // The context must hold a product here; getProduct() is called three times on this page,
        // and the booking page sets it to null when it returns to the product list.
        String terms = viatorContext.getProduct().getTermsAndConditions();
        // TextUtils.isEmpty is true for both null and empty text, so the terms view is hidden in
        // either case and only filled when there is text.
        Boolean hasTerms = !TextUtils.isEmpty(terms);
        if (hasTerms) {
            termsAndCond.setText(PermissionUtil.toHtml(terms));
        }
        termsAndCond.setVisibility(hasTerms ? View.VISIBLE : View.GONE);

        Date purchaseDate = viatorContext.getDate();
        date.setText(
                DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(purchaseDate));
        Product selectedActivity = viatorContext.getProduct();
        activity.setText(selectedActivity.getTitle());
        TourGrade selectedGrade = viatorContext.getTourGrade();
        String gradeTitle = selectedGrade.getGradeTitle();
        // The grade title is shown when isValid accepts it; otherwise the grade's departure time
        // is shown as the option.
        option.setText(!selectedGrade.isValid(gradeTitle) ? selectedGrade.getGradeDepartureTime() : gradeTitle);
        travelers.setText(viatorContext.describeAgeBands());
        product.setText(selectedActivity.getCode());
        currency.setText(selectedGrade.getCurrencyCode());
        price.setText(PermissionUtil.formatPrice(selectedGrade.getRetailPriceFormatted()));

        setupToolbar(true, false);

        continueButton = findViewById(R.id.fab);
        // Disabled, and without a click listener, until showOffer runs, so booking cannot start
        // before the offer is loaded.
        continueButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        viatorController.submit(new ViatorCallback<Offer>() {
            @Override
            public Offer call() throws Exception {
                return loadOffer();
            }

            @Override
            public void onResult(final Offer offer) {
                showOffer(offer);
            }

            public void showOffer(final Offer offer) {
                progressBar.setVisibility(View.GONE);
                // Only the first item summary is read; an empty list makes get(0) throw.
                BookingItemSummary item = offer.getItinerary().getItemSummaries().get(0);
                int hours = item.getHoursConfirmed();
                // Zero confirmed hours gives the free-sale text; any other count, e.g. 24, gives
                // the on-request text formatted with 24.
                setBullet(R.id.bullet1, (hours == 0) ?
                        getString(R.string.free_sale) : getString(R.string.on_request, hours));
                setBullet(R.id.bullet2, getString(R.string.email_will_be_sent,
                        viatorContext.getBooker().getEmail()));
                setBullet(R.id.bullet3, PermissionUtil.toHtml(viatorContext.getProduct()
                        .getVoucherRequirements()));
                continueButton.setEnabled(true);
                continueButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // BookingActivity then reads its itinerary from the same shared context
                        // rather than from intent extras.
                        startActivity(new Intent(getApplicationContext(), BookingActivity.class));
                    }
                });
            }

            // Each id must refer to a BulletItem in the layout, or the cast fails.
            private void setBullet(final int id, final CharSequence text) {
                ((BulletItem) findViewById(id)).setText(text);
            }

            // Returns whatever offer the context already holds; nothing here requests a new one.
            public Offer loadOffer() throws Exception {
                return viatorContext.getOffer();
            }

        });
    }

    @Override
    public void setupToolbar(boolean homeEnabled, boolean homeAsUpEnabled) {
        super.setupToolbar(homeEnabled, homeAsUpEnabled);
        toolbar.setTitle(R.string.checkout);
    }
}
