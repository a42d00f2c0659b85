/*
 * Starts two requests together in onCreate: the destination's products and its categories.
 * Products go into allProducts and categories into the selector. showProducts copies the matching
 * part of allProducts into shownProducts, the list the adapter was built with, and notifies the
 * adapter. A loaded product list and a new category choice both run the filter again, so the two
 * responses may arrive in either order.
 */
package hu.belmevo.tickets.viator;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.view.SectionListAdapter;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.model.LabelledOption;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.ViatorCategory;
import com.dordalix.viatorsdk.util.BookingDateFormat;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.creditcard.view.SpinnerLikeButton;
import hu.belmevo.tickets.viator.keys.CodeKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The products of a destination, opened on the destination's tickets URL, with a category
 * selector that narrows the list to the products of one category.
 */
public class ProductsActivity extends BaseBelmeVoActivity {

    @Inject
    ViatorApi viator;

    @Inject
    ViatorApiCallController viatorController;

    /**
     * Empty until the products arrive, so a category chosen earlier filters nothing and shows an
     * empty list.
     */
    private List<Product> allProducts = Collections.emptyList();
    /**
     * Final because the adapter holds this exact list; it is refilled in place and never replaced.
     */
    private final List<Product> shownProducts = new ArrayList<>();
    /**
     * Null shows every product; otherwise it holds a category id as decimal text.
     */
    private String categoryCode;

    private RecyclerView recyclerView;
    private View progressBar;

    public ProductsActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viator_products);
        setupToolbar(true, true);
        toolbar.setTitle(R.string.tickets);

        // Only the destination id of the parsed intent data is used, for both requests.
        final int destinationId = BookingDateFormat.parseSearchTarget(getIntent().getDataString()).getDestinationId();

        progressBar = findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // ProductAdapter is wrapped in a SectionListAdapter, and that outer adapter is the one
        // showProducts notifies.
        recyclerView.setAdapter(new SectionListAdapter(new ProductsFragment.ProductAdapter(this, imageProvider, viator, shownProducts)));

        SpinnerLikeButton categoryButton = (SpinnerLikeButton) findViewById(R.id.category);
        categoryButton.setListener(new SpinnerLikeButton.ItemSelectedListener() {
            @Override
            public void onItemSelected(View spinner, Serializable item) {
                categoryCode = ((LabelledOption) item).getCode();
                // A CodeKey goes on the event bus only for a real category, never for the
                // all-categories option.
                if (categoryCode != null) {
                    eventBus.post(new CodeKey(Integer.parseInt(categoryCode)));
                }
                showProducts();
            }
        });

        viatorController.execute(new ViatorCallback<List<Product>>() {
            @Override
            public List<Product> call() throws Exception {
                return viator.searchProductsByDestination(destinationId);
            }

            @Override
            public void onLoaded(List<Product> products) {
                progressBar.setVisibility(View.GONE);
                allProducts = products;
                showProducts();
            }
        });

        // Unlike the products request, this callback is built with the element class
        // ViatorCategory.
        viatorController.execute(new ViatorCallback<List<ViatorCategory>>(ViatorCategory.class) {
            @Override
            public List<ViatorCategory> call() throws Exception {
                return viator.getCategories(destinationId);
            }

            @Override
            public void onLoaded(List<ViatorCategory> categories) {
                showCategories(categories);
            }
        });
    }

    /**
     * The first item, with no code, stands for all categories.
     */
    private void showCategories(List<ViatorCategory> categories) {
        List<LabelledOption> options = new ArrayList<>();
        // Its null code is what makes showProducts skip the filter.
        options.add(new LabelledOption(null, getString(R.string.filter_all_viator)));
        for (ViatorCategory category : categories) {
            // Ids become strings here and are parsed back in showProducts; e.g. id 12 becomes "12"
            // and then matches the products whose getCatIds contains 12.
            options.add(new LabelledOption(String.valueOf(category.getId()), category.getCategoryName()));
        }
        ((SpinnerLikeButton) findViewById(R.id.category)).setItems(options.toArray(new LabelledOption[options.size()]));
    }

    private void showProducts() {
        // Cleared and refilled, so the order follows allProducts and no product from a previous
        // filter remains.
        shownProducts.clear();
        for (Product product : allProducts) {
            if (categoryCode == null || product.getCatIds().contains(Integer.valueOf(categoryCode))) {
                shownProducts.add(product);
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }
}
