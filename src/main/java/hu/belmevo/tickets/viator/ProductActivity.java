/*
 * Parses the product code from the intent's data string with BookingDateFormat.parseSearchTarget
 * and fetches the product through the call controller. Until the product arrives, the reviews
 * button is hidden and the floating button disabled. showProduct fills the views first and
 * attaches the click listeners last, so no button can act before the product field is set.
 */
package hu.belmevo.tickets.viator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.resource.Resource;
import com.dordalix.sdk.resource.ResourceFactory;
import com.dordalix.sdk.util.PermissionUtil;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.util.BookingDateFormat;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.ViatorContext;

import javax.inject.Inject;

/**
 * One product, opened on its info URL. Reviews and the booking start from here; each of them
 * puts the product into the booking context, which starts a new booking.
 */
public class ProductActivity extends BaseBelmeVoActivity {

    @Inject
    ViatorApi viator;

    @Inject
    ViatorContext viatorContext;

    @Inject
    ViatorApiCallController viatorController;

    @Inject
    ResourceFactory resourceFactory;

    /**
     * Null until showProduct runs; the click listeners read it only after that.
     */
    private Product product;

    public ProductActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viator_product);
        setupToolbar(true, true);

        // Only the product code of the parsed target is used here.
        final String productCode = BookingDateFormat.parseSearchTarget(getIntent().getDataString()).getProductCode();
        findViewById(R.id.reviews_button).setVisibility(View.GONE);
        findViewById(R.id.fab).setEnabled(false);

        viatorController.execute(new ViatorCallback<Product>() {
            @Override
            public Product call() throws Exception {
                return viator.getProduct(productCode);
            }

            @Override
            public void onLoaded(Product product) {
                // The progress bar goes either way; with a null product the buttons stay hidden
                // and disabled.
                findViewById(R.id.progressBar).setVisibility(View.GONE);
                if (product != null) {
                    showProduct(product);
                }
            }
        });
    }

    private void showProduct(Product loaded) {
        product = loaded;
        toolbar.setTitle(product.getTitle());
        ((TextView) findViewById(R.id.title)).setText(product.getTitle());
        ((TextView) findViewById(R.id.price)).setText(PermissionUtil.formatPrice(product.getPriceFormatted()));
        ((TextView) findViewById(R.id.desc)).setText(PermissionUtil.toHtml(PermissionUtil.orEmpty(product.getShortDescription())));
        // TextUtils.isEmpty is true for null as well as "", so a product with no thumbnail URL
        // leaves the image view as laid out.
        if (!TextUtils.isEmpty(product.getThumbnailURL())) {
            imageProvider.loadImage(resourceFactory.getResource(product.getThumbnailURL(), Resource.ResourceType.HTTP),
                    findViewById(R.id.image));
        }

        View reviewsButton = findViewById(R.id.reviews_button);
        // The reviews button appears only when the product has at least one review.
        reviewsButton.setVisibility(product.getReviews().isEmpty() ? View.GONE : View.VISIBLE);
        reviewsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Intents carry no extras, so the product reaches the next screen only through
                // the context, set at click time.
                viatorContext.setProduct(product);
                startActivity(new Intent(ProductActivity.this, ViatorReviewsActivity.class));
            }
        });

        View availabilityButton = findViewById(R.id.fab);
        // Enabled only here, once the product is shown.
        availabilityButton.setEnabled(true);
        availabilityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viatorContext.setProduct(product);
                startActivity(new Intent(ProductActivity.this, CheckAvailabilityActivity.class));
            }
        });
    }
}
