/*
 * Shows the reviews of the product held by the injected ViatorContext as a vertical list, or
 * closes at once when no product is set. onCreate wraps a ReviewAdapter in a SectionListAdapter.
 * ReviewAdapter creates one RatingItemView per row, and ReviewViewHolder copies each Review into a
 * RatingItem, turning the HTML review text into plain text.
 */
package hu.belmevo.tickets.viator;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.dordalix.sdk.event.DeliveryMode;
import com.dordalix.sdk.rating.pojo.RatingItem;
import com.dordalix.sdk.rating.view.RatingItemView;
import com.dordalix.sdk.view.ItemAdapter;
import com.dordalix.sdk.view.SectionListAdapter;
import com.dordalix.viatorsdk.model.Product;
import com.dordalix.viatorsdk.model.Review;

import hu.belmevo.BaseBelmeVoActivity;
import hu.belmevo.bundle.DaytonaBeach_lite.R;
import hu.belmevo.tickets.ViatorContext;

import java.util.List;

import javax.inject.Inject;

public class ViatorReviewsActivity extends BaseBelmeVoActivity {

    /**
     * onCreate calls getProduct() on this without a null check, so it must already be set when
     * onCreate reaches that line.
     */
    @Inject
    ViatorContext viatorContext;
    private RecyclerView recyclerView;
    /**
     * Spacing in whole pixels, set in onCreate before the decoration is added. getDimension
     * returns a float and the cast truncates it, so 16.75 becomes 16.
     */
    private int keyline;

    public ViatorReviewsActivity() {
        super(DeliveryMode.NONE, false, ToolbarMode.TOOLBAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_viator_reviews);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // With no product the activity calls finish() after the layout is set but before the
        // toolbar or adapter is configured, so nothing is bound.
        Product product = viatorContext.getProduct();
        if (product != null) {
            setupToolbar(true, true);
            toolbar.setTitle(R.string.reviews);
            keyline = (int) getResources().getDimension(R.dimen.keyline_1);

            recyclerView.setAdapter(new SectionListAdapter(new ReviewAdapter(product.getReviews())));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // Keyline spacing above the first review and below every review
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view,
                                           RecyclerView parent, RecyclerView.State state) {
                    // With keyline 16, the first row gets 16 above and 16 below, and later rows
                    // only 16 below. Rows are therefore 16 apart, not 32.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.top = keyline;
                    }
                    outRect.bottom = keyline;
                }
            });
        } else {
            finish();
        }
    }

    private static class ReviewViewHolder extends RecyclerView.ViewHolder {

        private RatingItemView ratingItemView;

        public ReviewViewHolder(RatingItemView itemView) {
            super(itemView);
            ratingItemView = itemView;
        }

        /**
         * Builds a new RatingItem on every bind, so a recycled view never keeps fields from the
         * review it showed before.
         */
        void bindReview(Review review) {
            RatingItem item = new RatingItem();
            item.setComment(htmlToText(review.getReview()));
            item.setNickname(review.getOwnerName());
            item.setFormattedCreationTime(review.getPublishedDate());
            item.setRating(review.getRating());

            ratingItemView.setRating(item);
        }

        @NonNull
        private String htmlToText(String html) {
            // Html.fromHtml turns tags and entities into styled text. Block tags such as a closing
            // paragraph leave trailing newlines, which trim() removes, so "<p>Great</p>" becomes
            // "Great".
            Spanned spanned = Html.fromHtml(html);
            return spanned.toString().trim();
        }
    }

    public static class ReviewAdapter implements ItemAdapter {

        /**
         * Holds the list passed in, not a copy. getItemCount and onBindViewHolder read it live,
         * and no change notification is sent here.
         */
        private List<Review> reviews;

        public ReviewAdapter(List<Review> reviews) {
            this.reviews = reviews;
        }

        @Override
        public boolean supportsViewType(int i) {
            return true;
        }

        @Override
        public void attachAdapter(RecyclerView.Adapter recyclerViewAdapter) {

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ReviewViewHolder(new RatingItemView(viewGroup.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
            ((ReviewViewHolder) vh).bindReview(reviews.get(i));
        }

        @Override
        public int getItemCount() {
            return reviews.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A single constant view type, so every row is created by onCreateViewHolder as a
            // ReviewViewHolder. The cast in onBindViewHolder depends on that.
            return 1;
        }
    }
}
