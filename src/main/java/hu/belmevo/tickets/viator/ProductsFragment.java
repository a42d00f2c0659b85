/*
 * Lists the products sold for a list of attractions in a RecyclerView, fetching one attraction's
 * products per page through the injected ViatorApi. setAttractions resets the shared state.
 * loadMore tells the injected EndlessRecyclerViewAdapter whether attractions remain and starts the
 * next page. onPageLoaded merges each page into the products list that ProductAdapter reads,
 * skipping product codes already seen, then moves nextAttraction on. The adapter's loader exists
 * only once onCreateView has run, so loading starts either there or in setAttractions after the
 * view exists. A failed page ends loading, and a ViatorException is posted on the event bus.
 */
package hu.belmevo.tickets.viator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.fragment.BaseFragment;
import com.dordalix.sdk.image.ImageProvider;
import com.dordalix.sdk.threading.ResultCallback;
import com.dordalix.sdk.util.PermissionUtil;
import com.dordalix.sdk.view.ItemAdapter;
import com.dordalix.viatorsdk.ViatorApi;
import com.dordalix.viatorsdk.ViatorException;
import com.dordalix.viatorsdk.model.Attraction;
import com.dordalix.viatorsdk.model.Product;

import hu.belmevo.adapter.EndlessRecyclerViewAdapter;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.viator.keys.DerivedTypedKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Tickets tab: the products sold for the given attractions, in the attractions' order. The products
 * of one attraction are loaded at a time, the next ones as the list is scrolled to its end; a
 * product offered for several attractions is listed once.
 */
public class ProductsFragment extends BaseFragment {

    @Inject
    ViatorApi viator;

    @Inject
    ImageProvider imageProvider;

    @Inject
    EndlessRecyclerViewAdapter adapter;

    /**
     * Starts empty, so a loadMore before setAttractions finds no attraction left and requests
     * nothing.
     */
    private List<Attraction> attractions = Collections.emptyList();
    /**
     * The same list instance is handed to ProductAdapter, so it is only cleared and appended to,
     * never replaced; the rows show whatever it holds at the moment.
     */
    private final List<Product> products = new ArrayList<>();
    /**
     * Codes of the products already listed. HashSet.add returns false for a code already present,
     * so pages with codes X,Y and then Y,Z leave the rows X,Y,Z.
     */
    private final Set<String> productCodes = new HashSet<>();
    /**
     * Index of the attraction whose products the next page fetches; once it reaches
     * attractions.size(), every page has been loaded.
     */
    private int nextAttraction;
    private RecyclerView recyclerView;

    public ProductsFragment() {
        super(DeliveryMode.NONE);
    }

    /**
     * May be called before the fragment is created; a new list starts the products over.
     */
    public void setAttractions(List<Attraction> attractions) {
        this.attractions = attractions;
        products.clear();
        productCodes.clear();
        nextAttraction = 0;
        // Without a view the adapter has no loader yet; onCreateView calls loadMore itself, so the
        // reset state is picked up there.
        if (recyclerView != null) {
            loadMore();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.viator_products_fragment, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The Callable fetches one page, the products of the attraction at nextAttraction looked
        // up by its SEO id, and the callback passes the result, a list or a Throwable, to
        // onPageLoaded.
        adapter.setLoader(ItemAdapter.EMPTY, new ProductAdapter(getActivity(), imageProvider, viator, products),
                new Callable<List<Product>>() {
                    @Override
                    public List<Product> call() throws Exception {
                        // Reads nextAttraction when the page runs; onPageLoaded advances it only
                        // after a successful page, so a failed attraction is not skipped silently.
                        return viator.searchProductsBySeoId(attractions.get(nextAttraction).getSeoId());
                    }
                }, new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        onPageLoaded(result);
                    }
                });
        recyclerView.setAdapter(adapter);
        loadMore();
        return recyclerView;
    }

    private void loadMore() {
        // With 3 attractions and nextAttraction 3, the check 3 < 3 is false and no page starts; an
        // empty attraction list gives the same result.
        adapter.setMoreAvailable(nextAttraction < attractions.size());
        // Redraws the rows after setAttractions has emptied products.
        adapter.notifyDataSetChanged();
        if (adapter.isMoreAvailable()) {
            adapter.loadNextPage();
        }
    }

    /**
     * The result is the page's products, or the Throwable that ended the load, which stops it.
     */
    private void onPageLoaded(Object result) {
        if (result instanceof List) {
            int before = products.size();
            for (Product product : (List<Product>) result) {
                if (productCodes.add(product.getCode())) {
                    products.add(product);
                }
            }
            // Advances even when every product was a duplicate, so the same attraction is never
            // fetched twice.
            nextAttraction++;
            // After the third page of 3 attractions, nextAttraction is 3 and loading stops here.
            adapter.setMoreAvailable(nextAttraction < attractions.size());
            // Only a bound row asks for the next page, so a page that added none asks for it here,
            // once this load has finished.
            if (products.size() == before && adapter.isMoreAvailable()) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.loadNextPage();
                    }
                });
            }
        } else {
            // Any result that is not a list ends loading, and nextAttraction stays where it was.
            // Only a ViatorException is reported, wrapped in a DerivedTypedKey together with
            // ProductsActivity.class.
            adapter.setMoreAvailable(false);
            if (result instanceof ViatorException) {
                eventBus.post(new DerivedTypedKey((ViatorException) result, ProductsActivity.class));
            }
        }
    }

    /**
     * Product rows; a tap opens the product page on the product's info URL.
     */
    static class ProductAdapter implements ItemAdapter {
        private final Activity activity;
        private final ImageProvider imageProvider;
        private final ViatorApi viator;
        /**
         * The fragment's own products list, so getItemCount and the rows follow each merged page
         * without a copy.
         */
        private final List<Product> products;

        ProductAdapter(Activity activity, ImageProvider imageProvider, ViatorApi viator, List<Product> products) {
            this.activity = activity;
            this.imageProvider = imageProvider;
            this.viator = viator;
            this.products = products;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.viator_product_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ProductViewHolder) holder).bind(products.get(position));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The layout id serves as the only view type, and supportsViewType accepts exactly
            // this id, so the two methods must change together.
            return R.layout.viator_product_item;
        }

        @Override
        public boolean supportsViewType(int viewType) {
            return viewType == R.layout.viator_product_item;
        }

        @Override
        public void attachAdapter(RecyclerView.Adapter adapter) {
        }

        private class ProductViewHolder extends RecyclerView.ViewHolder {
            private final ImageView imageView;
            private final TextView titleView;
            private final TextView priceView;
            private Product product;

            ProductViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image);
                titleView = (TextView) itemView.findViewById(R.id.title);
                priceView = (TextView) itemView.findViewById(R.id.price);
                // The listener is set once per holder and reads the product field that bind
                // replaces, so a recycled row opens the product it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens ProductActivity explicitly, passing the product's info URL from
                        // ViatorApi as the intent's data.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(viator.getProductInfoUrl(product)), activity, ProductActivity.class));
                    }
                });
            }

            void bind(Product product) {
                this.product = product;
                titleView.setText(product.getTitle());
                priceView.setText(PermissionUtil.formatPrice(product.getPriceFormatted()));
                // Cleared first so that a reused row does not keep the previous product's picture
                // while the new one loads, or when this product has no thumbnail URL.
                imageView.setImageDrawable(null);
                if (!TextUtils.isEmpty(product.getThumbnailURL())) {
                    imageProvider.loadImage(product.getThumbnailURL(), imageView);
                }
            }
        }
    }
}
